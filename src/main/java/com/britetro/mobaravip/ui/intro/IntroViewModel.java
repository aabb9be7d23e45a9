/*
 * Holds the intro screen's live data for the app update link and activation data on top of the
 * shared base view model. Activation loading is native, and received data is posted as a task to
 * the main looper, so it runs on the UI thread whichever thread delivers it.
 */
package com.britetro.mobaravip.ui.intro;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.t_2;

import repository.AppRepository;

import data.DataRepository;

import app.ui.base.BaseViewModel;

public class IntroViewModel extends BaseViewModel {

    public final MutableLiveData appUpdateUrl = new MutableLiveData(null);
    public final MutableLiveData activationData = new MutableLiveData(null);

    public IntroViewModel(AppRepository repository, DataRepository dataRepository) {
        super(repository, dataRepository);
    }

    public native void loadActivation(String username);

    public void onActivationDataReceived(String data) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new t_2(this, 26, data));
    }
}
