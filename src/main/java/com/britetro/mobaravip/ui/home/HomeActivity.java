/*
 * Runs the home screen. After base setup it hands itself to HomeViewModel, starts loading the home
 * rows, places a TV or mobile fragment once, may show a non-cancellable update dialog from remote
 * config, and toasts the account expiry. Updating goes through startUpdate, which either downloads
 * at once or sends the user to the unknown-sources setting and resumes in onActivityResult using
 * pendingInstallUrl. onResume reloads the rows, and onBackPressed needs two quick presses to
 * leave.
 */
package com.britetro.mobaravip.ui.home;

import app.util.Toasts;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import com.google.android.gms.internal.measurement.a4_2;
import com.britetro.mobaravip.QuickPlayerApp;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.AppUpdateConfig;
import com.britetro.mobaravip.utils.FirebaseConfigManager;

import app.binding.HomeBindingBase;

import viewmodel.ViewModelFactory;

import javax.inject.Inject;

import app.util.UpdateDownloader;

public class HomeActivity extends BaseActivity {

    /**
     * onCreate uses this right after super.onCreate, so createViewModel must have assigned it by
     * then.
     */
    public HomeViewModel viewModel;
    @Inject
    public ViewModelFactory viewModelFactory;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HomeBindingBase b = (HomeBindingBase) binding;
        // attachActivity is called before any loading starts, so the view model already knows this
        // activity when loadHomeData begins.
        viewModel.attachActivity(this);
        viewModel.loadHomeData();
        loadBackground(b.backgroundImage);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            isTelevision() ? new HomeTvFragment() : new HomeMobileFragment())
                    .commit();
        }
        // Any exception while reading the config or building the dialog is caught and dropped, so
        // the home screen still opens, just without the dialog.
        try {
            FirebaseConfigManager configManager = QuickPlayerApp.firebaseConfigManager;
            if (configManager != null) {
                AppUpdateConfig update = configManager.getAppUpdateConfig();
                // The dialog appears only when a config exists and its appVersion is above 26; a
                // value of 26 or lower shows nothing.
                if (update != null && update.appVersion > 26) {
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);
                    Button yesButton = dialogView.findViewById(R.id.yes_button);
                    Button cancelButton = dialogView.findViewById(R.id.cancel_button);
                    TextView titleTv = dialogView.findViewById(R.id.dialog_title);
                    TextView textTv = dialogView.findViewById(R.id.dialog_text);

                    titleTv.setText(R.string.update_message_title);
                    textTv.setText(R.string.update_message);
                    yesButton.setText(R.string.update_available);

                    // The inflated layout is the whole dialog content; the transparent window
                    // background set below lets that layout's own background show instead of the
                    // default frame.
                    AlertDialog updateDialog = new AlertDialog.Builder(this)
                            .setView(dialogView)
                            .create();

                    if (updateDialog.getWindow() != null) {
                        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    // Not cancellable, so back or a tap outside won't close it; only the two
                    // buttons do.
                    updateDialog.setCancelable(false);
                    updateDialog.show();

                    // Listeners can be attached after show() because the buttons belong to the
                    // inflated view the dialog already holds.
                    yesButton.setOnClickListener(view -> startUpdate(HomeActivity.this, updateDialog, update));
                    cancelButton.setOnClickListener(view -> updateDialog.dismiss());

                }
            }
        } catch (Exception e) {
        }
        // Runs on every onCreate, so the expiry toast also appears again after a recreation such
        // as a rotation.
        String expiry = a4_2.q(viewModel.getRepo().getPreferencePlayer().getExpiryDate());
        String msg = getString(R.string.account_expire_message, expiry);
        Toasts.show(this, msg);

    }


    @Override
    public final void onResume() {
        super.onResume();
        // When the forced_refresh flag is set, the rows are fetched on a new thread, because
        // loadHomeDataFromApi does its work on the caller's thread; otherwise the normal loaders
        // run here.
        if (viewModel.getRepo().getPreferencePlayer().isFlagSet("all", "forced_refresh")) {
            new Thread(() -> {
                viewModel.loadHomeDataFromApi();
            }).start();
        } else {
            viewModel.loadHomeData();
            viewModel.loadWatchHistory();
        }
    }

      public static final int NO_REQUEST = 0;
      /**
       * Request code for the unknown-sources settings screen, matched in onActivityResult.
       */
      private final static int REQUEST_INSTALL_PERMISSION = 9001;
      /**
       * Holds the update URL while the user is in the settings screen; it is cleared on return so
       * one grant can't start a second download.
       */
      public String pendingInstallUrl = null;

    /**
     * Static so the kind 0 branch of ActionClickListener can call it with the dialog and update
     * config; the dialog is dismissed before either path is taken.
     */
    public static void startUpdate(HomeActivity activity, AlertDialog dialog, AppUpdateConfig update) {
        dialog.dismiss();
        String url = update.appUrl;

        // Verificação de permissão (Requisito para Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager()
                .canRequestPackageInstalls()) {

            // Stored before leaving the activity so onActivityResult can pick up the download.
            activity.pendingInstallUrl = url;

            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + activity.getPackageName())
            );

            // The result comes back to this activity's onActivityResult under
            // REQUEST_INSTALL_PERMISSION.
            activity.startActivityForResult(intent,
                    REQUEST_INSTALL_PERMISSION);

        } else {
            // Below Android 8.0, or once the permission is already granted, the download starts at
            // once.
            new UpdateDownloader(activity,null).download(url);
        }
    }

    @Override
    public final void onActivityResult(int IRequestCode, int resultCode, Intent intent) {
        super.onActivityResult(IRequestCode, resultCode, intent);

        // resultCode is ignored; the decision rests only on canRequestPackageInstalls, checked
        // again below.
        if (IRequestCode == REQUEST_INSTALL_PERMISSION) {
            if (pendingInstallUrl != null) {
                String url = pendingInstallUrl;
                // Cleared before the permission check, so if the user refused, the URL is gone and
                // the update has to be started again from the dialog.
                pendingInstallUrl = null;
                // Se a permissão foi concedida, inicia o download imediatamente
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !getPackageManager().canRequestPackageInstalls()) {
                    // Usuário não concedeu a permissão
                } else {
                    new UpdateDownloader(this, null).download(url);
                }
            }
        }
    }

    /**
     * Time of the last back press that did not exit, in milliseconds since the epoch; 0 means
     * there has been none yet.
     */
    public long lastBackPressTime = 0;

    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A press at 10000 ms stores the time and toasts; a
        // second press at 11500 ms is 1500 ms later and finishes. A press at 12500 ms instead is
        // 2500 ms later, so it only stores the new time and toasts again.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed();
            finish();
        } else {
            lastBackPressTime = currentTime;

            Toasts.show(this, R.string.press_back_again_to_exit);
        }

    }


}
