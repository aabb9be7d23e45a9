package o9;

/**
 * Stands for dagger-android-support's {@code HasSupportFragmentInjector}; R8 inlined its one method,
 * so fragments read {@code SettingsActivity.settingsHelper} directly.
 */
public interface a_2 {
}
