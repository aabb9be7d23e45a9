/*
 * Settings screen. It connects the password, reset and language controls to their listeners and
 * shows an update button when remote config offers a newer app version. Updating may need a round
 * trip to the system's install-permission screen. The pending URL is kept across that round trip
 * and resumed in onActivityResult. Several listeners in this package read viewModel2 and binding2
 * directly, so those fields must be set before any of them fires.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.x_2;

import app.util.Toasts;
import com.britetro.mobaravip.QuickPlayerApp;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.AppUpdateConfig;
import com.britetro.mobaravip.utils.FirebaseConfigManager;

import appinfo.AppInfoViewModel;

import app.binding.UserSettingsBinding;
import viewmodel.ViewModelFactory;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.util.LocaleUtils;
import app.util.UpdateDownloader;

public class UserSettingsFragment extends BaseFragment<UserSettingsBinding, AppInfoViewModel> {

    /**
     * Passed to ViewModelProvider in createViewModel. It must be non-null before that call.
     */
    public ViewModelFactory viewModelFactory;
    public AppInfoViewModel viewModel2;
    /**
     * Assigned in onViewCreated. downloadUpdate and the DelayedAction steps dereference it, so
     * they must not run before the view exists.
     */
    public UserSettingsBinding binding2;
    /**
     * Non-null only while the install-permission screen is open. It is cleared on return so a
     * later result cannot start the same download again.
     */
    public String pendingAppUrl = null;

    public static void startAppUpdate(UserSettingsFragment fragment, AppUpdateConfig appUpdateConfig) {
        String appUrl = appUpdateConfig.appUrl;
        // Below API 26 no install-permission check is needed, and the download starts at once.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!fragment.requireActivity().getPackageManager().canRequestPackageInstalls()) {
                // Ask for the unknown-sources permission first; the download resumes in onActivityResult
                fragment.pendingAppUrl = appUrl;
                // The request code 9001 is what onActivityResult matches to know the result came
                // back from this permission screen.
                fragment.startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + fragment.requireActivity().getPackageName())), 9001);
                return;
            }
        }
        fragment.downloadUpdate(appUrl);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001 && this.pendingAppUrl != null) {
            String url = this.pendingAppUrl;
            // The URL is cleared before the permission is checked again, so a denial drops it, and
            // the user has to tap update again.
            this.pendingAppUrl = null;
            if (Build.VERSION.SDK_INT >= 26 && !requireActivity().getPackageManager().canRequestPackageInstalls()) {
                return;
            }
            downloadUpdate(url);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding2 = (UserSettingsBinding) binding;

        binding2.changePasswordButton.setOnClickListener(new PasswordDialogListener(this, 0));
        binding2.resetHistoryButton.setOnClickListener(new PasswordDialogListener(this, 1));
        // The integer codes 0, 1 and 2 select the change-password, reset-history and reset-app
        // dialogs in PasswordDialogListener.
        binding2.resetAppButton.setOnClickListener(new PasswordDialogListener(this, 2));

        View langBtn = binding2.rootLayout.findViewById(R.id.btn_language);
        TextView langLabel = langBtn.findViewById(R.id.language_label);
        LocaleUtils.setupLanguagePicker(requireContext(), langBtn, langLabel, requireActivity(), false);

        // Any exception from the remote config lookup is swallowed, so a config failure only skips
        // the update button and never breaks the settings screen.
        try {
            FirebaseConfigManager fbm = QuickPlayerApp.firebaseConfigManager;
            if (fbm == null) return;
            AppUpdateConfig update = fbm.getAppUpdateConfig();
            // A missing config returns early, and so does any appVersion of 26 or lower. For
            // example, 27 shows the button and 26 does not.
            if (update == null || update.appVersion <= 26) return;
            binding2.updateButton.setVisibility(View.VISIBLE);
            binding2.updateButton.setOnClickListener(new ActionClickListener(UserSettingsFragment.this, 0, update));
        } catch (Exception ignored) {
        }
    }

    @Override public int getLayoutId() { return R.layout.fragment_user_settings; }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel2 = new ViewModelProvider(this, viewModelFactory).get(AppInfoViewModel.class);
        return viewModel2;
    }

    public final void downloadUpdate(String url) {
        binding2.updateButton.setVisibility(View.GONE);
        binding2.progressBar.setVisibility(View.VISIBLE);
        // Hides the update button during the download so it cannot be tapped twice while the
        // progress bar shows.
        UpdateDownloader downloader = new UpdateDownloader(requireActivity(), new x_2(11, this));
        downloader.download(url);
    }

    /**
     * Does nothing once the fragment is detached, so toasts posted late from reset or validation
     * steps cannot crash.
     */
    public final void showToast(String msg) {
        if (getActivity() != null) Toasts.show(getActivity(), msg);
    }


}
