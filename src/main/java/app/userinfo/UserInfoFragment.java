package app.userinfo;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import appinfo.AppInfoViewModel;
import app.binding.AppInfoBindingBase;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;
import com.google.android.gms.internal.measurement.a4_2;

import prefs.UserCredentials;
import viewmodel.ViewModelFactory;

/** The user-info page of the settings: account, expiry date, device and app version. */
public class UserInfoFragment extends BaseFragment<AppInfoBindingBase, AppInfoViewModel> {
    public ViewModelFactory viewModelFactory;
    public AppInfoViewModel viewModel2;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppInfoBindingBase info = (AppInfoBindingBase) binding;
        UserCredentials credentials = viewModel2.repository.credentials;
        // The binding's field names do not match its views: premiumDate is tv_userCode, daysLeft
        // tv_expireDate and deviceId tv_macAddress.
        info.premiumDate.setText(credentials.getUsername());
        info.daysLeft.setText(a4_2.q(credentials.getExpiryDate()));
        info.deviceId.setText(credentials.getMacAddress());
        try {
            info.version.setText(requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            info.version.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel2 = new ViewModelProvider(this, viewModelFactory).get(AppInfoViewModel.class);
        return viewModel2;
    }
}
