package settings;

/** The settings screen on TV boxes: the same menu and pages, reached with the D-pad. */
public class SettingsTvFragment extends SettingsFragment {
}
