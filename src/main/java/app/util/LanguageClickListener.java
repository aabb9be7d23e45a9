package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.britetro.mobaravip.data.model.Language;

import java.util.List;

/**
 * Opens the language picker; the chosen language is saved and applied, the label shows it and the
 * activity is recreated in that language.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final Context context;
    public final String[] items;
    public final int initialSelection;
    public final List<Language> languages;
    public final boolean closeMobileSidebar;
    public final Activity activity;
    public final TextView label;

    public LanguageClickListener(Context context, String[] items, int initialSelection, List<Language> languages,
                                 boolean closeMobileSidebar, Activity activity, TextView label) {
        this.context = context;
        this.items = items;
        this.initialSelection = initialSelection;
        this.languages = languages;
        this.closeMobileSidebar = closeMobileSidebar;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, initialSelection, (dialog, which) -> {
                    dialog.dismiss();
                    Language language = languages.get(which);
                    label.setText(items[which]);
                    LocaleUtils.setLanguage(context, language.getCode());
                    activity.recreate();
                })
                .show();
    }
}
