/*
 * Keeps the app's chosen language in the default shared preferences and applies it.
 * getSelectedLanguage seeds the choice from the device locale on its first call, and setLanguage
 * saves a code and returns a context configured for it. setupLanguagePicker shows the current
 * choice on a label and attaches a LanguageClickListener, passing it the display strings, the
 * starting index and the language list. The picker's list and SUPPORTED_LANGUAGES hold the same
 * ten codes in the same order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.britetro.mobaravip.data.model.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class LocaleUtils {

    /**
     * On first run, any device language not listed here falls back to "en".
     */
    public static final List<String> SUPPORTED_LANGUAGES =
            Arrays.asList("en", "ar", "de", "fr", "es", "hi", "bn", "pt", "ru", "tr");

    public static String getSelectedLanguage(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The flag is stored as false, but only its presence is checked, so device-locale seeding
        // happens once; every later call reads the stored value.
        if (!prefs.contains("first_run_language")) {
            String lang = Locale.getDefault().getLanguage();
            if (lang == null) lang = "en";
            // For example, a device language of "ja" is not listed, so "en" is stored and
            // returned.
            if (!SUPPORTED_LANGUAGES.contains(lang)) lang = "en";
            prefs.edit()
                    .putString("selected_language", lang)
                    .putBoolean("first_run_language", false)
                    .apply();
            return lang;
        }
        return prefs.getString("selected_language", "en");
    }

    /**
     * Persist and apply the chosen language, returning a context with new locale configuration.
     * On API >= 24 uses Configuration.setLocale + createConfigurationContext.
     * On API < 24 updates Resources in place and returns the same context.
     */
    public static Context setLanguage(Context context, String langCode) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // following getSelectedLanguage call already sees the new code.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("selected_language", langCode)
                .apply();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = new Locale(langCode);
            // Changes the process-wide default locale, not just this context's.
            Locale.setDefault(locale);
            Configuration config = context.getResources().getConfiguration();
            config.setLocale(locale);
            // Layout direction follows the locale, so "ar" switches views to right-to-left.
            config.setLayoutDirection(locale);
            // Callers must use the returned context; resources looked up through the one passed in
            // are not reconfigured on this path.
            return context.createConfigurationContext(config);
        } else {
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            config.setLayoutDirection(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            return context;
        }
    }

    /**
     * Shows the current language on the label and makes the anchor view open the language picker.
     *
     * @param anchorView      view that opens the picker on click
     * @param currentLabel    TextView that shows the selected language
     * @param listener        passed on to the click handler
     */
    public static void setupLanguagePicker(
            Context context,
            View anchorView,
            TextView currentLabel,
            Activity listener,
            boolean closeMobileSidebar) {

        final ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language("English",   "🇬🇧", "en"));
        languages.add(new Language("العربية",    "🇸🇦", "ar"));
        languages.add(new Language("Deutsch",    "🇩🇪", "de"));
        languages.add(new Language("Français",   "🇫🇷", "fr"));
        languages.add(new Language("Español",    "🇪🇸", "es"));
        languages.add(new Language("हिन्दी",      "🇮🇳", "hi"));
        languages.add(new Language("বাংলা",      "🇧🇩", "bn"));
        languages.add(new Language("Português",  "🇵🇹", "pt"));
        languages.add(new Language("Русский",    "🇷🇺", "ru"));
        languages.add(new Language("Türkçe",     "🇹🇷", "tr"));

        // Find the index of the current language for the label display
        String selected = getSelectedLanguage(context);
        // If the stored code matches no entry, index 0, English, is shown.
        int selectedIndex = 0;
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getCode().equals(selected)) { selectedIndex = i; break; }
        }
        Language cur = languages.get(selectedIndex);
        // Uses the same flag, two spaces and name format as the picker items, so the label matches
        // the chosen row.
        currentLabel.setText(cur.getFlag() + "  " + cur.getName());

        // Built in the same order as languages, so a row index in items maps to the same Language.
        final String[] items = new String[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            items[i] = languages.get(i).getFlag() + "  " + languages.get(i).getName();
        }
        final int initialSelection = selectedIndex;

        // The listener gets both the display strings and the Language objects, plus the label to
        // update.
        anchorView.setOnClickListener(new LanguageClickListener(
                context, items, initialSelection, languages, closeMobileSidebar, listener, currentLabel));
    }
}
