/*
 * Serves as the base for the intro screens: subclasses inflate a layout, and onViewCreated binds
 * views by id, gets the activity's view model and observes its update URL and activation data. An
 * update goes through startInstall. On Android O and later, if the app cannot yet request
 * installs, startInstall saves the URL in pendingInstallApk and opens the system setting.
 * onActivityResult resumes the download once permission exists. updateVpnControls shows or hides
 * the VPN section from the native config and wires its button and checkbox.
 */
package app.intro;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.intro.IntroActivity;
import com.britetro.mobaravip.ui.intro.IntroViewModel;
import com.britetro.mobaravip.utils.NativeConfig;

import app.settings.ActionClickListener;

import app.util.LocaleUtils;
import app.util.UpdateDownloader;

import app.vpn.VpnConnector;

import androidx.fragment.app.Fragment;

public abstract class IntroFragment extends Fragment {
    public IntroViewModel viewModel;
    public EditText codeEditText, passwordEditText;
    public CheckBox showPassCheckBox;
    public CheckBox isCodeCheckBox;
    public TextView activationMessage;
    public TextView macAddressText;
    public View activationLayout;
    public View languageButton;
    public TextView languageLabel;
    public View loadingView;
    public TextView loadingMessage;
    public View logoView;
    public Button updateAppButton;
    public ProgressBar downloadProgress;
    public ImageView backgroundImage;
    public View vpnLayout;
    public TextView vpnStatusText;
    public ImageView vpnStatusImage;
    public Button vpnConnectButton;
    public CheckBox vpnAutoConnectCheckBox;
    /**
     * Request code that lets onActivityResult pick out the return from the install-permission
     * setting.
     */
    private static final int REQ_INSTALL_PERMISSION = 9001;
    /**
     * URL kept while the settings screen is open; null means no install is waiting.
     */
    public String pendingInstallApk = null;

    public static void startInstall(IntroFragment f, String downloadUrl) {
        // canRequestPackageInstalls exists only from API 26, so older devices skip the permission
        // step and download straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !f.requireActivity().getPackageManager().canRequestPackageInstalls()) {
            f.pendingInstallApk = downloadUrl;
            f.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + f.requireActivity().getPackageName())),
                    REQ_INSTALL_PERMISSION);
            return;
        }
        f.downloadAndInstall(downloadUrl);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result that arrives with nothing pending, are ignored.
        if (requestCode == REQ_INSTALL_PERMISSION && pendingInstallApk != null) {
            String url = pendingInstallApk;
            // Cleared before use, so a second result with the same code does nothing.
            pendingInstallApk = null;
            // If the user did not grant permission, the URL is dropped and no download starts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || requireActivity().getPackageManager().canRequestPackageInstalls()) {
                downloadAndInstall(url);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The activity's view model, which the activity created with its factory.
        viewModel = new ViewModelProvider(requireActivity()).get(IntroViewModel.class);
        codeEditText = view.findViewById(R.id.code_editText);
        passwordEditText = view.findViewById(R.id.password_editText);
        showPassCheckBox = view.findViewById(R.id.show_pass_checkbox);
        isCodeCheckBox = view.findViewById(R.id.is_code_checkbox);
        activationMessage = view.findViewById(R.id.activation_message);
        macAddressText = view.findViewById(R.id.mac_address);
        activationLayout = view.findViewById(R.id.activation_layout);
        languageButton = view.findViewById(R.id.btn_language);
        languageLabel = view.findViewById(R.id.language_label);
        loadingView = view.findViewById(R.id.loading);
        loadingMessage = view.findViewById(R.id.loading_message);
        logoView = view.findViewById(R.id.logo);
        vpnLayout = view.findViewById(R.id.vpn_layout);
        vpnStatusText = view.findViewById(R.id.vpn_status_text);
        vpnStatusImage = view.findViewById(R.id.vpn_status_image);
        vpnConnectButton = view.findViewById(R.id.vpn_connect_btn);
        vpnAutoConnectCheckBox = view.findViewById(R.id.vpn_auto_connect_checkbox);
        updateAppButton = view.findViewById(R.id.update_app_btn);
        downloadProgress = view.findViewById(R.id.download_progress);
        backgroundImage = view.findViewById(R.id.background_image);

        // findViewById returns null when the inflated layout lacks this id, so the version text is
        // set only when the view exists.
        TextView appVersionText = view.findViewById(R.id.app_version_text);
        if (appVersionText != null) {
            appVersionText.setText("v1.25");
        }

        // Kind 0 shows the update button when a non-empty URL arrives.
        viewModel.appUpdateUrl.observe(getViewLifecycleOwner(), new IntroObserver(this, 0));
        // Kind 1 copies each value into the loading message, or hides the message when the value
        // is empty.
        viewModel.activationData.observe(getViewLifecycleOwner(), new IntroObserver(this, 1));
        LocaleUtils.setupLanguagePicker(
                requireContext(), languageButton, languageLabel, requireActivity(), true);

    }

    public final void downloadAndInstall(String downloadUrl) {
        // Hides the update button and shows the progress bar while the download runs.
        updateAppButton.setVisibility(8);
        downloadProgress.setVisibility(0);
        // The kind-2 observer acts as the downloader's listener; its showUpdateButton swaps the
        // two views back.
        new UpdateDownloader(requireActivity(), new IntroObserver(this, 2)).download(
                downloadUrl);
    }

    public final void updateVpnControls() {
        if (!NativeConfig.getInstance().isVpnEnabled()) {
            vpnLayout.setVisibility(View.GONE);
            return;
        }
        vpnLayout.setVisibility(View.VISIBLE);

        // Requires the host activity to be an IntroActivity; any other host throws
        // ClassCastException.
        VpnConnector vpnController = ((IntroActivity) requireActivity()).vpnController;
        // A null controller counts as disconnected, so the button offers to connect.
        boolean connected = vpnController != null && vpnController.connected;
        updateVpnButtonLabel(connected);

        // Syncs the box with the stored preference before the new listener is set; on the first
        // call no listener is attached yet, so nothing is written back.
        vpnAutoConnectCheckBox.setChecked(viewModel.repository.preferences.isVpnAutoConnect());

        vpnConnectButton.setOnClickListener(new ActionClickListener(this, 5, vpnController));
        vpnAutoConnectCheckBox.setOnCheckedChangeListener(new IntroCheckListener(this, 1));
    }

    public final void updateVpnButtonLabel(boolean connected) {
        // Connected shows the disconnect label; otherwise the connect label.
        vpnConnectButton.setText(connected ? R.string.vpn_disconnect : R.string.vpn_connect);
    }

}
