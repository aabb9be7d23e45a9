package com.britetro.mobaravip.utils;

import androidx.media3.common.t_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import util.ConfigErrorHandler;
import util.ConfigSuccessHandler;

import com.britetro.mobaravip.data.model.AppUpdateConfig;

import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;

import config.ConfigCallback;


/**
 * Reads encrypted values from Firebase Remote Config, decrypts them natively and passes the plain
 * text to native initialisers. fetchConfig fetches and activates the remote values. loadConfigs
 * requires the main value and treats the VPN and domain values as optional. getAppUpdateConfig
 * reads a separate value that describes an app update. Failures come back as false or null instead
 * of exceptions.
 */
public class FirebaseConfigManager {
    public FirebaseRemoteConfig remoteConfig;
    public NativeDecryption nativeDecryption;

    private native void initializeDomainsConfig(String decryptedConfig);

    private native void initializeNativeConfig(String decryptedConfig);

    private native void initializeVpnConfig(String decryptedConfig);

    public static void completeFromTask(CompletableFuture<Boolean> future, Task task) {
        // On success the future gets the task's Boolean, which for fetchAndActivate tells whether
        // fetched values were newly activated; on failure it completes exceptionally with the
        // task's exception.
        if (task.isSuccessful()) {
            future.complete((Boolean) task.getResult());
        } else {
            task.getException();
            future.completeExceptionally(task.getException());
        }
    }


    /**
     * Charge et initialise les configurations
     */
    public final boolean loadConfigs() {
        try {
            // Charger et initialiser NativeConfig
            String encryptedConfig = remoteConfig.getString("encrypted_string");
            // Without the main value nothing is initialised and the load reports false.
            if (encryptedConfig.isEmpty()) {
                return false;
            }

            String decryptedConfig = nativeDecryption.decryptString(encryptedConfig);
            if (decryptedConfig == null || decryptedConfig.isEmpty()) {
                return false;
            }

            // The main config is initialised first, and only after it decrypts to non-empty text.
            initializeNativeConfig(decryptedConfig);

            // Charger et initialiser VpnConfig
            try {
                String encryptedVpnConfig = remoteConfig.getString("encrypted_string_vpn");
                if (!encryptedVpnConfig.isEmpty()) {
                    String decryptedVpnConfig = nativeDecryption.decryptString(encryptedVpnConfig);
                    if (decryptedVpnConfig != null && !decryptedVpnConfig.isEmpty()) {
                        initializeVpnConfig(decryptedVpnConfig);
                    }
                }
            } catch (Exception e) {
                // VPN config optionnelle, ne pas échouer
            }

            // Charger et initialiser la config des domaines
            try {
                String encryptedDomains = remoteConfig.getString("encrypted_string_domains");
                if (!encryptedDomains.isEmpty()) {
                    String decryptedDomains = nativeDecryption.decryptString(encryptedDomains);
                    if (decryptedDomains != null && !decryptedDomains.isEmpty()) {
                        initializeDomainsConfig(decryptedDomains);
                    }
                }
            } catch (Exception e) {
                // Domains config optionnelle, ne pas échouer
            }

            // Reaching here means the main config succeeded, whatever happened to the VPN and
            // domain values.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Récupère la config de l'application depuis Firebase Remote Config
     * @return AppUpdateConfig, ou null si absente, désactivée ou en cas d'erreur
     */
    public final AppUpdateConfig getAppUpdateConfig() {
        try {
            String encryptedConfig = remoteConfig.getString("encrypted_string_app");
            if (encryptedConfig.isEmpty()) {
                return null;
            }

            String decryptedConfig = nativeDecryption.decryptString(encryptedConfig);
            if (decryptedConfig == null || decryptedConfig.isEmpty()) {
                return null;
            }

            // Parser le JSON déchiffré
            JSONObject jsonObject = new JSONObject(decryptedConfig);

            // Vérifier si on doit vérifier la mise à jour
            boolean checkUpdate = jsonObject.optBoolean("checkUpdate", false);
            // A missing or false checkUpdate flag gives null before any other field is read.
            if (!checkUpdate) {
                return null;
            }

            // Both fields are required, since a missing appVersion or appUrl throws and the method
            // returns null. E.g. {"checkUpdate":true,"appVersion":42,"appUrl":"x"} gives version
            // 42 and URL "x".
            int versionCode = jsonObject.getInt("appVersion");
            String downloadUrl = jsonObject.getString("appUrl");

            return new AppUpdateConfig(versionCode, downloadUrl);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Récupère les configs Firebase (asynchrone)
     */
    public final void fetchConfig(ConfigCallback callback) {
        CompletableFuture fetchFuture = new CompletableFuture<>();

        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        // Fetch, then activate the fetched values; the outcome completes the future on the main
        // thread.
        remoteConfig.fetchAndActivate().addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> completeFromTask(fetchFuture, task));
        // One-element array used as a mutable flag, shared by the timer task and both handlers,
        // which also receive the timer thread.
        final boolean[] isCompleted = {false};
        Thread timeoutThread = new Thread(new t_2(isCompleted, 15, callback));
        timeoutThread.start();
        // thenAccept runs only on success; a failed future skips it and reaches exceptionally with
        // the error.
        fetchFuture
                .thenAccept(new ConfigSuccessHandler(this, isCompleted, timeoutThread, callback))
                .exceptionally(new ConfigErrorHandler(this, isCompleted, timeoutThread, callback));
    }

}
