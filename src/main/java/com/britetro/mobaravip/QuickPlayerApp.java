/*
 * Sets up the application process. Before onCreate, the saved language is applied to the base
 * context. In onCreate it registers time-zone data, compares the SHA-256 digest of the APK signing
 * certificate with a hash supplied by native code, starts Firebase and a process lifecycle
 * observer, and assembles a dependency graph. The raw certificate bytes go to native code only
 * when the two hashes match. The graph ends in a map from twelve activity classes to their
 * injectors, wrapped in a handler that activityInjector() returns; instance and activityInjector
 * stay null until onCreate assigns them.
 */
package com.britetro.mobaravip;

import android.app.Activity;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.jakewharton.threetenabp.AndroidThreeTen;

import android.app.Application;

import binding.ProviderWithArgs;

import com.google.common.collect.ImmutableMap;

import com.britetro.mobaravip.ui.continue_watching.ContinueWatchingActivity;
import com.britetro.mobaravip.ui.favourite.FavouriteActivity;
import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.intro.IntroActivity;
import com.britetro.mobaravip.ui.live.LiveActivity;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;
import com.britetro.mobaravip.ui.settings.SettingsActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;
import com.britetro.mobaravip.ui.youtube.YouTubePlayerActivity;
import com.britetro.mobaravip.utils.FirebaseConfigManager;
import com.britetro.mobaravip.utils.NativeDecryption;

import component.AppComponent;
import component.ComponentProvider;

import container.DependencyContainer;

import app.delegate.DelegatingHandler;

import factory.CombinedFactory;

import com.google.firebase.FirebaseApp;

import dagger.android.AndroidInjector;

import dagger.android.HasActivityInjector;

import java.security.MessageDigest;

import module.ModuleFactory;
import module.SingletonModule;

import observer.AppLifecycleObserver;

import javax.inject.Provider;

import scope.ProviderWrapper;
import dagger.internal.DoubleCheck;

import app.util.LocaleUtils;

import app.db.schema.RepositoryFactory;

public class QuickPlayerApp extends Application implements HasActivityInjector {

    // Load native library
    static {
        // The library is loaded once, when the class is initialised, so it is in place before
        // onCreate creates NativeDecryption objects; if it cannot be found, class initialisation
        // fails with an UnsatisfiedLinkError.
        System.loadLibrary("app");
    }

    /**
     * Get the signing certificate bytes from the package manager
     */
    public final byte[] getSigningCertificateBytes() {
        try {
            android.content.pm.PackageManager pm = getPackageManager();

            // Signing information moved to SigningInfo in API 28, and older releases only offer
            // the deprecated signatures array, hence the two branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 28+
                android.content.pm.PackageInfo packageInfo = pm.getPackageInfo(
                        getPackageName(),
                        android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES);
                android.content.pm.SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo != null) {
                    // Only the first signer is read in either branch, so the check in onCreate
                    // covers index 0 of the array alone.
                    Signature[] signatures = signingInfo.getApkContentsSigners();
                    if (signatures != null && signatures.length > 0) {
                        return signatures[0].toByteArray();
                    }
                }
            } else {
                // API 27 and below
                @SuppressWarnings("deprecation")
                android.content.pm.PackageInfo packageInfo = pm.getPackageInfo(
                        getPackageName(),
                        android.content.pm.PackageManager.GET_SIGNATURES);
                if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                    return packageInfo.signatures[0].toByteArray();
                }
            }
        } catch (Exception ignored) {
            // Ignore exceptions
        }
        // Reached when no signer is reported or any exception is thrown; onCreate treats null as
        // skipping both the hash check and key loading.
        return null;
    }

    /**
     * The context returned by LocaleUtils.setLanguage becomes the application's base context, so
     * the language choice must be made here, before super.attachBaseContext, because a base
     * context can be attached only once.
     */
    @Override
    public final void attachBaseContext(Context base) {
        // 1. Get saved language code
        String lang = LocaleUtils.getSelectedLanguage(base);

        // 2. Create a context that uses this language
        Context newContext = LocaleUtils.setLanguage(base, lang);

        // 3. Tell the Application class to use this context
        super.attachBaseContext(newContext);
    }

    /**
     * Assigned at the start of onCreate, giving static access to the application object; null
     * before that.
     */
    public static QuickPlayerApp instance;
    public static FirebaseConfigManager firebaseConfigManager;
    /**
     * Built on the last line of onCreate; until then activityInjector() returns null.
     */
    public DelegatingHandler activityInjector;

    @Override
    public final AndroidInjector<Activity> activityInjector() {
        // Raw cast from the handler type; the framework calls this for each activity it injects.
        return (AndroidInjector) activityInjector;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first, so code run by the later steps in onCreate can already reach the application
        // through instance.
        instance = this;

        // One-time registration of the time-zone rules
        AndroidThreeTen.init(this);

        // Integrity check: verify the signing certificate
        try {
            // A null or empty array skips the whole block, leaving the key material unset.
            byte[] certBytes = getSigningCertificateBytes();
            if (certBytes != null && certBytes.length > 0) {
                // Compute SHA-256 HASH of the certificate in Java
                boolean isValid = false;
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    // Digests the complete encoded certificate; SHA-256 always yields 32 bytes,
                    // which is the length required of the expected hash below.
                    byte[] actualHash = digest.digest(certBytes);

                    // Get the expected hash from native code
                    NativeDecryption nativeDecryption = new NativeDecryption();
                    byte[] expectedHash = nativeDecryption.getExpectedCertHash();

                    // A missing or wrong-length expected hash leaves isValid false instead of
                    // comparing arrays of different sizes.
                    if (expectedHash != null && expectedHash.length == 32) {
                        // Compare hashes in constant time
                        isValid = java.security.MessageDigest.isEqual(actualHash, expectedHash);
                    }
                } catch (Exception ignored) {
                    // If anything fails, certificate is invalid
                }

                // Only load key material if certificate is valid
                if (isValid) {
                    // Pass the RAW certificate bytes to native
                    new NativeDecryption().setKeyMaterial(certBytes);
                }
                // If invalid, key material is not loaded
            }
        } catch (Exception ignored) {
            // If something throws here, the key material is not set
        }

        // Initialize Firebase
        FirebaseApp.initializeApp(this);

        // Registered on the process-wide lifecycle, so the observer sees the app as a whole move
        // between foreground and background, not single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());

        // Build the dependency graph and the per-activity injectors
        DependencyContainer container = new DependencyContainer(8);
        AppComponent component = new AppComponent();
        // Every activity injector is a ComponentProvider over the same component with its own
        // index from 0 to 11; the indices are not assigned in the order of the map below, so the
        // pairing with activities rests on these field assignments, not on position.
        component.homeActivityInjector = new ComponentProvider(component, 3);
        component.introActivityInjector = new ComponentProvider(component, 4);
        component.seriesActivityInjector = new ComponentProvider(component, 5);
        component.seriesInfoActivityInjector = new ComponentProvider(component, 6);
        component.moviesActivityInjector = new ComponentProvider(component, 7);
        component.movieInfoActivityInjector = new ComponentProvider(component, 8);
        component.vodActivityInjector = new ComponentProvider(component, 9);
        component.liveActivityInjector = new ComponentProvider(component, 10);
        component.favouriteActivityInjector = new ComponentProvider(component, 11);
        component.continueWatchingActivityInjector = new ComponentProvider(component, 0);
        component.youTubePlayerActivityInjector = new ComponentProvider(component, 1);
        component.settingsActivityInjector = new ComponentProvider(component, 2);
        ProviderWrapper applicationWrapper = new ProviderWrapper(this);
        // DoubleCheck.provider memoises its delegate, so each binding wrapped this way creates its
        // object at most once and shares it afterwards.
        Provider contextProvider = component.contextProvider =
                DoubleCheck.provider(new ProviderWrapper(container, applicationWrapper, 1));
        ModuleFactory firstModule = new ModuleFactory(container, 0);
        Provider moduleBinding = DoubleCheck.provider(new ProviderWithArgs(container, firstModule, contextProvider));
        Provider derivedBinding = DoubleCheck.provider(new RepositoryFactory(moduleBinding));
        // Each provider's constructor takes the ones created before it, contextProvider then
        // moduleBinding then derivedBinding, so this order of steps cannot be rearranged.
        component.moduleProvider = DoubleCheck.provider(new RepositoryFactory(container, derivedBinding, 2));
        component.singletonProvider = DoubleCheck.provider(new SingletonModule());
        ModuleFactory secondModule = new ModuleFactory(container, 1);
        // Reads back the provider stored in the component at the contextProvider assignment, the
        // same memoised instance.
        Provider currentContextProvider = component.contextProvider;
        ProviderWithArgs contextBinding = new ProviderWithArgs(currentContextProvider, secondModule, 0);
        Provider wrappedBinding = DoubleCheck.provider(new ProviderWrapper(container, contextBinding, 2));
        Provider combinedContextProvider = component.contextProvider;
        Provider combinedModuleProvider = component.moduleProvider;
        Provider combinedSingletonProvider = component.singletonProvider;
        // CombinedFactory needs the context, module and singleton providers plus wrappedBinding,
        // so it can only be built after all four have been assigned.
        Provider combinedBinding = DoubleCheck.provider(new CombinedFactory(
                combinedContextProvider, combinedModuleProvider, combinedSingletonProvider, wrappedBinding));
        Provider derivedCombined = DoubleCheck.provider(new RepositoryFactory(container, combinedBinding, 1));
        ModuleFactory thirdModule = new ModuleFactory(container, 2);
        // Last provider in the chain, depending through derivedCombined on combinedBinding and
        // therefore on every provider above.
        component.provideViewModelFactoryProvider = DoubleCheck.provider(new ProviderWithArgs(derivedCombined, thirdModule, 1));
        // The expected size of 12 matches the twelve entries put below.
        ImmutableMap.Builder injectorsBuilder = ImmutableMap.builderWithExpectedSize(12);
        injectorsBuilder.put(HomeActivity.class, component.homeActivityInjector);
        injectorsBuilder.put(IntroActivity.class, component.introActivityInjector);
        injectorsBuilder.put(SeriesActivity.class, component.seriesActivityInjector);
        injectorsBuilder.put(SeriesInfoActivity.class, component.seriesInfoActivityInjector);
        injectorsBuilder.put(MoviesActivity.class, component.moviesActivityInjector);
        injectorsBuilder.put(MovieInfoActivity.class, component.movieInfoActivityInjector);
        injectorsBuilder.put(VodActivity.class, component.vodActivityInjector);
        injectorsBuilder.put(LiveActivity.class, component.liveActivityInjector);
        injectorsBuilder.put(FavouriteActivity.class, component.favouriteActivityInjector);
        injectorsBuilder.put(ContinueWatchingActivity.class, component.continueWatchingActivityInjector);
        injectorsBuilder.put(YouTubePlayerActivity.class, component.youTubePlayerActivityInjector);
        injectorsBuilder.put(SettingsActivity.class, component.settingsActivityInjector);
        // buildOrThrow throws IllegalArgumentException if the same activity class was put twice.
        ImmutableMap injectors = injectorsBuilder.buildOrThrow();
        // Assigned last, so activityInjector() never returns a handler without the full injector
        // map.
        activityInjector = new DelegatingHandler(20, injectors);
    }
}
