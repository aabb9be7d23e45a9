/*
 * Runs the intro screen: it shows a TV or mobile intro fragment, starts the remote config fetch
 * and, once the permission result arrives, sets up the fragment's activation form, an optional VPN
 * state listener, the device MAC address and any app update link. Stored credentials decide
 * whether the activation form is shown or a background load starts. VPN state broadcasts drive the
 * status text and, through connectVpnOrOpenHome, the move to HomeActivity. The state receiver is
 * registered in onResume and released in onPause and onDestroy, while the flags below keep config
 * fetching and home navigation from repeating.
 */
package com.britetro.mobaravip.ui.intro;

import androidx.core.app.ActivityCompat;
import app.util.Toasts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.britetro.mobaravip.QuickPlayerApp;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.AppUpdateConfig;
import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.utils.FirebaseConfigManager;
import com.britetro.mobaravip.utils.NativeConfig;
import com.britetro.mobaravip.utils.NativeDecryption;

import de.blinkt.openvpn.core.OpenVPNService;

import app.db.dao.AtomicHelper;

import app.vpn.VpnConnector;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import viewmodel.ViewModelFactory;

import config.ConfigCallback;

import app.intro.IntroFragment;
import app.intro.MobileIntroFragment;
import app.intro.IntroView;
import app.intro.TvIntroFragment;
import app.intro.IntroCheckListener;

import listeners.FragmentClickListener;

import prefs.UserCredentials;

import repository.AppRepository;

public class IntroActivity extends BaseActivity implements IntroView {

    public static final int DEFAULT_ZERO = 0;
    public ViewModelFactory viewModelFactory;
    public IntroViewModel viewModel;
    public VpnConnector vpnController;
    /**
     * Set while a VPN start is under way; a refused VPN permission or a VPN_DISABLED state then
     * sends the user home instead of waiting.
     */
    public boolean vpnConnectPending = false;
    /**
     * Marked volatile so a write made on another thread is seen here; with configRequested it
     * stops onResume from fetching a second time.
     */
    public volatile boolean configLoaded = false;
    public volatile boolean configRequested = false;
    public boolean vpnRetryPending = false;

    /**
     * Asks for the six listed permissions under request code 1, the code
     * onRequestPermissionsResult filters on; that handler looks only at the first result, the
     * INTERNET grant.
     */
    public static void requestPermissions(IntroActivity introActivity) {
        ActivityCompat.requestPermissions(
                introActivity,
                new String[]{
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.REQUEST_INSTALL_PACKAGES
                },
                1
        );
    }


    /**
     * Clears vpnConnectPending first so the VPN_DISABLED branch of the state listener does not
     * navigate again, and finishes so Back does not return to the intro.
     */
    public final void openHomeActivity() {
        vpnConnectPending = false;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Sets configRequested before anything else, then reuses the application-wide
     * FirebaseConfigManager or builds one, and hands it a ConfigCallback bound to this activity.
     */
    public final void loadConfig() {
        configRequested = true;
        ConfigCallback callback = new ConfigCallback(this);

        FirebaseConfigManager cm = QuickPlayerApp.firebaseConfigManager;
        if (cm == null) {
            cm = new FirebaseConfigManager();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            cm.remoteConfig = remoteConfig;
            cm.nativeDecryption = new NativeDecryption();

            // Fetched values are kept for at least 60 seconds before another fetch.
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60L).build());
            // Kept on the application so later calls, including the update lookup in
            // onRequestPermissionsResult, use this same manager.
            QuickPlayerApp.firebaseConfigManager = cm;
        }
        cm.fetchConfig(callback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is handled here as the VPN permission result; any other code is left to
        // the superclass.
        if (requestCode != 1) return;

        // On approval the controller loads its server list; on refusal a pending connect gives way
        // to the home screen rather than leaving the user on the intro.
        if (resultCode == RESULT_OK) {
            if (vpnController != null) {
                vpnController.loadServers();
            }
        } else {
            Toasts.show(this, "VPN permission denied");
            if (vpnConnectPending) openHomeActivity();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Relies on viewModel having been set through createViewModel; later code reads this
        // activity back through the view model's activityRef.
        viewModel.attachActivity(this);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard its state.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction tx = fm.beginTransaction();
            tx.replace(R.id.fragment_container, this.isTelevision() ? new TvIntroFragment() : new MobileIntroFragment());
            tx.commit();
        }

        // The fetch starts on every creation, and because configRequested is now true onResume
        // does not start another one.
        loadConfig();
    }

    @Override
    public final void onDestroy() {
        // Released here as well as in onPause, so the receiver is let go whichever way the
        // activity ends.
        if (vpnController != null) {
            vpnController.unregisterStateReceiver();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (vpnController != null) {
            vpnController.unregisterStateReceiver();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) return;

        // Only the first grant is checked; an empty result array, which Android delivers when the
        // request is interrupted, also closes the activity.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            finish();
            return;
        }
        IntroFragment frag = getIntroFragment();
        // Everything below sets up the fragment's views, so nothing happens while no fragment is
        // attached.
        if (frag == null) return;
        // The controller is created once, and only when the native config enables VPN; later calls
        // keep the existing controller and its listener.
        if (NativeConfig.getInstance().isVpnEnabled() && vpnController == null) {
            vpnController = new VpnConnector(this);
            final IntroActivity activity = this;
            // Navigation is decided before the label changes, and finish does not stop this
            // method, so the label is still set. CONNECTED goes through connectVpnOrOpenHome,
            // while VPN_DISABLED opens home only while a connect is pending.
            vpnController.stateListener = state -> {
                if ("CONNECTED".equals(state)) {
                    connectVpnOrOpenHome();
                } else if (vpnConnectPending && "VPN_DISABLED".equals(state)) {
                    openHomeActivity();
                }

                IntroFragment frag2 = activity.getIntroFragment();
                if (frag2 == null) {
                    return;
                }
                if ("CONNECTED".equals(state)) {
                    frag2.vpnStatusText.setText(R.string.vpn_connected);
                } else if ("VPN_GENERATE_CONFIG".equals(state)) {
                    frag2.vpnStatusText.setText(R.string.detecting_best_server);
                } else if ("NONETWORK".equals(state)) {
                    frag2.vpnStatusText.setText(R.string.no_internet_connection);
                } else if ("RECONNECTING".equals(state)) {
                    frag2.vpnStatusText.setText(R.string.reconnecting);
                } else if ("AUTH_FAILED".equals(state)) {
                    frag2.vpnStatusText.setText(R.string.server_unavailable);
                } else if ("CONNECTING".equals(state)) {
                    frag2.vpnStatusText.setText(R.string.vpn_connecting);
                } else {
                    frag2.vpnStatusText.setText(R.string.vpn_idle);
                }
            };
            vpnController.registerStateReceiver();
        }

        String bgUrl = NativeConfig.getInstance().getBackgroundUrl();
        // The background loads only with a non-empty URL and an image view; the gradient drawable
        // covers both loading and failure.
        if (frag.backgroundImage != null && bgUrl != null && !bgUrl.isEmpty()) {
            Glide.with(frag).load(bgUrl)
                    .placeholder(R.drawable.bg_screen_gradient).error(R.drawable.bg_screen_gradient)
                    .centerCrop().into(frag.backgroundImage);
        }

        AppRepository associatedOrParent = frag.viewModel.repository;
        String user = associatedOrParent.credentials.getUsername();
        String pass = associatedOrParent.credentials.getPassword();
        // A missing username or password hides the loading and logo views and shows the activation
        // form and language button.
        if (user == null || pass == null) {
            frag.loadingView.setVisibility(View.GONE);
            frag.logoView.setVisibility(View.GONE);
            frag.activationLayout.setVisibility(View.VISIBLE);
            frag.languageButton.setVisibility(View.VISIBLE);
        }

        // Puts the form into username and password mode: the code toggle is hidden, the password
        // field and show-password box are shown, and the code field's hint becomes the username
        // label.
        frag.showPassCheckBox.setOnCheckedChangeListener(new IntroCheckListener(frag, DEFAULT_ZERO));
        if (frag.isCodeCheckBox != null) frag.isCodeCheckBox.setVisibility(View.GONE);
        frag.passwordEditText.setVisibility(View.VISIBLE);
        frag.showPassCheckBox.setVisibility(View.VISIBLE);
        frag.codeEditText.setHint(frag.getString(R.string.username));

        // Prefills saved values; the MAC label is set now and set again after any address is
        // derived below.
        if (frag.viewModel.repository.credentials.getUsername() != null) frag.codeEditText.setText(frag.viewModel.repository.credentials.getUsername());
        if (frag.viewModel.repository.credentials.getPassword() != null) frag.passwordEditText.setText(frag.viewModel.repository.credentials.getPassword());
        frag.macAddressText.setText(frag.viewModel.repository.credentials.getMacAddress());
        frag.codeEditText.requestFocus();

        // activate_btn is looked up through requireView, so the fragment's view must already exist
        // here.
        frag.requireView().findViewById(R.id.activate_btn)
                .setOnClickListener(new FragmentClickListener(6, frag));

        frag.updateVpnControls();
        AppRepository authCredentialsHolder = frag.viewModel.repository;
        String userusers = authCredentialsHolder.credentials.getUsername();
        String passpass = authCredentialsHolder.credentials.getPassword();
        // With saved credentials the VPN controls are hidden after updateVpnControls has
        // configured them.
        if (userusers != null && passpass != null) frag.vpnLayout.setVisibility(View.GONE);
        BaseViewModel repository = frag.viewModel;
        AppRepository authCredentialsHolder1 = repository.repository;
        UserCredentials props = authCredentialsHolder1.credentials;
        String macAddress = props.getMacAddress();
        // Runs only when no MAC address is stored, so the value derived below is worked out once
        // and reused on later launches.
        if (macAddress == null) {
            // Work out a device MAC address, trying several sources in turn
            String u = "";
            String mac;
            try {
                FileReader fr = new FileReader("/sys/class/net/eth0/address");
                StringBuilder sb = new StringBuilder();
                char[] cbuf = new char[4096];
                for (int i = fr.read(cbuf); i >= 0; i = fr.read(cbuf)) {
                    sb.append(cbuf, 0, i);
                }
                String rawMac = sb.toString();
                fr.close();
                // Seventeen characters hold six colon-separated pairs, which drops a trailing
                // newline: "aa:bb:cc:dd:ee:ff\n" becomes "AA:BB:CC:DD:EE:FF". A shorter read
                // throws, and the catch leaves mac empty.
                mac = rawMac.toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                mac = "";
            }

            if (AtomicHelper.isEmpty(mac)) {
                try {
                    // Reads the same file through a shell command and keeps only its first line,
                    // trimmed.
                    Process terminal = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address ");
                    InputStreamReader streamReader = new InputStreamReader(terminal.getInputStream());
                    LineNumberReader lnr = new LineNumberReader(streamReader);
                    String line = "";
                    while (line != null) {
                        line = lnr.readLine();
                        if (line != null) {
                            mac = line.trim();
                            break;
                        }
                    }
                    lnr.close();
                    terminal.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (AtomicHelper.isEmpty(mac)) mac = AtomicHelper.getInterfaceMac("eth0");

            // Each fallback in this Wi-Fi step assigns 02:00:00:00:00:00 instead of leaving mac
            // blank, and a SecurityException from the Wi-Fi service ends in the same value.
            if (AtomicHelper.isEmpty(mac)) {
                try {
                    WifiManager wifiMan = (WifiManager) QuickPlayerApp.instance.getApplicationContext().getSystemService("wifi");
                    if (wifiMan != null && wifiMan.isWifiEnabled()) {
                        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                        if (wifiInfo != null) mac = wifiInfo.getMacAddress();
                        else mac = "02:00:00:00:00:00";
                    } else {
                        mac = "02:00:00:00:00:00";
                    }
                } catch (SecurityException e) {
                    mac = "02:00:00:00:00:00";
                }
            }

            if (AtomicHelper.isEmpty(mac)) mac = AtomicHelper.getInterfaceMac("wlan0");

            String interfaceMac;
            // The eth0 and wlan0 interface addresses are read whatever the steps above produced.
            // Each block leaves 02:00:00:00:00:00 when its interface is absent or listing fails,
            // and an empty string when the interface has no hardware address.
            eth0Lookup:
            {
                try {
                    for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        if (intf.getName().equalsIgnoreCase("eth0")) {
                            byte[] macBytes = intf.getHardwareAddress();
                            if (macBytes == null) {
                                interfaceMac = "";
                                break eth0Lookup;
                            }
                            StringBuilder sb = new StringBuilder();
                            for (byte b : macBytes) {
                                // Masking with 255 turns the signed byte into 0 to 255, and single
                                // digits are padded: a byte of -1 gives ff, a byte of 10 gives 0a.
                                String hex = Integer.toHexString(b & 255);
                                if (hex.length() == 1) hex = "0" + hex;
                                sb.append(hex + ":");
                            }
                            // Drops the trailing colon; an empty address array leaves an empty
                            // string.
                            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                            interfaceMac = sb.toString();
                            break eth0Lookup;
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                // No eth0 interface found
                interfaceMac = "02:00:00:00:00:00";
            }

            wlan0Lookup:
            {
                try {
                    for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        if (intf.getName().equalsIgnoreCase("wlan0")) {
                            byte[] macBytes = intf.getHardwareAddress();
                            if (macBytes == null) {
                                u = "";
                                break wlan0Lookup;
                            }
                            StringBuilder sb = new StringBuilder();
                            for (byte b : macBytes) {
                                String hex = Integer.toHexString(b & 255);
                                if (hex.length() == 1) hex = "0" + hex;
                                sb.append(hex + ":");
                            }
                            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                            u = sb.toString();
                            break wlan0Lookup;
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                // No wlan0 interface found
                u = "02:00:00:00:00:00";
            }

            // Priority runs from the eth0 interface address to the value from the steps above,
            // then the wlan0 interface address, then an Android ID hash; null, empty and
            // 02:00:00:00:00:00 count as unusable at each step.
            if (interfaceMac != null && !interfaceMac.isEmpty() && !interfaceMac.equals("02:00:00:00:00:00")) {
                mac = interfaceMac;
            } else if (mac == null || mac.isEmpty() || mac.equals("02:00:00:00:00:00")) {
                if (u == null || u.isEmpty() || u.equals("02:00:00:00:00:00")) {
                    // Derive a locally administered address from the Android ID
                    Context context = QuickPlayerApp.instance.getApplicationContext();
                    try {
                        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                        if (androidId != null && !androidId.isEmpty()) {
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            byte[] hashBytes = digest.digest(androidId.getBytes("UTF-8"));
                            // Clears the lowest bit of the first byte (unicast) and sets the next
                            // one (locally administered): 0x5d becomes 0x5c, then 0x5e.
                            hashBytes[0] = (byte) ((hashBytes[0] & 254) | 2);

                            StringBuilder hexMac = new StringBuilder();
                            // Only the first six of the 32 hash bytes are used, written as
                            // lowercase hex pairs joined by colons.
                            for (int i = 0; i < 6; i++) {
                                if (i > 0) hexMac.append(":");
                                hexMac.append(String.format("%02x", hashBytes[i]));
                            }
                            mac = hexMac.toString();
                        } else {
                            // Without an Android ID, or when hashing fails,
                            // AtomicHelper.generateMac supplies the value.
                            mac = AtomicHelper.generateMac();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mac = AtomicHelper.generateMac();
                    }
                } else {
                    mac = u;
                }
            }

            // The same address is saved as both the MAC address and the device ID.
            authCredentialsHolder1.setMacAddress(mac);
            authCredentialsHolder1.setDeviceId(mac);
        }

        // Refreshes the MAC label through the activity held by the fragment's view model, so a
        // newly derived address shows at once.
        IntroView v = (IntroView) repository.activityRef.get();
        IntroFragment fr = ((IntroActivity) v).getIntroFragment();
        if (fr != null) {
            String macAddr = ((IntroActivity) v).viewModel.repository.credentials.getMacAddress();
            fr.macAddressText.setText(macAddr);
        }

        String captchaResponse = props.getUsername();
        String encodedCaptchaToken = props.getPassword();
        // With both credentials stored they are passed to NativeConfig, loading is switched on and
        // a background thread starts; otherwise loading is switched off.
        if (captchaResponse != null && encodedCaptchaToken != null) {
            NativeConfig.getInstance().setCredentials(captchaResponse, encodedCaptchaToken);
            repository.setLoading(true);
            new Thread(new androidx.core.app.a_2(29, repository)).start();
        } else {
            repository.setLoading(false);
        }

        IntroViewModel fragmentFactory = frag.viewModel;
        // The update lookup runs only if a manager exists, and appUrl is published to appUpdateUrl
        // only when appVersion exceeds 26; any exception is swallowed so this handler is not cut
        // short.
        try {
            FirebaseConfigManager configMgr = QuickPlayerApp.firebaseConfigManager;
            if (configMgr != null) {
                AppUpdateConfig cfg = configMgr.getAppUpdateConfig();
                if (cfg != null && cfg.appVersion > 26) {
                    MutableLiveData liveData = fragmentFactory.appUpdateUrl;
                    String url = cfg.appUrl;
                    liveData.setValue(url);
                }
            }
        } catch (Exception exception) {
            // ignore
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Fetches here only if no fetch was requested and no config has loaded.
        if (!configLoaded && !configRequested) {
            loadConfig();
        }

        if (vpnController != null) {
            // Re-registering undoes onPause, and OpenVPNService.V is passed to onStateChanged so
            // the controller sees the current value after the pause.
            vpnController.registerStateReceiver();
            vpnController.onStateChanged(OpenVPNService.V);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Kept in the field as well as returned, because onCreate and connectVpnOrOpenHome read
        // viewModel directly.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(IntroViewModel.class);
        return viewModel;
    }

    public final IntroFragment getIntroFragment() {
        // Returns null until a fragment sits in fragment_container, so callers check for null
        // before using it.
        return (IntroFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }



    /**
     * Goes straight home when there is no controller, when VPN is off in the native config or in
     * the saved credentials, or when the controller already reports connected. Otherwise it marks
     * a connect as pending, clears vpnRetryPending, shows the connecting text and starts the VPN;
     * a later CONNECTED state calls this method again.
     */
    public final void connectVpnOrOpenHome() {
        if (vpnController == null
                || !NativeConfig.getInstance().isVpnEnabled()
                || !viewModel.repository.credentials.isVpnEnabled()
                || vpnController.connected) {
            openHomeActivity();
            return;
        }

        vpnConnectPending = true;
        vpnRetryPending = false;
        IntroFragment frag = getIntroFragment();
        if (frag != null) {
            frag.vpnStatusText.setText(R.string.vpn_connecting);
        }
        vpnController.startVpn(this);
    }
}
