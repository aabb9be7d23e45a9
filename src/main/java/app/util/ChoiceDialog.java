package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.util.OnPositionSelectedListener;

import com.britetro.mobaravip.ui.live.MoveCategoryClickListener;

/** The app's single-choice list dialog. */
public final class ChoiceDialog {
    /** Shows one row per option, the current one checked; a tap on a row goes to the listener and closes the dialog. */
    public static void show(Context context, String title, String[] options, int checked, OnPositionSelectedListener listener) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(rows).create();
        for (int i = 0; i < options.length; i++) {
            RadioButton row = new RadioButton(context);
            row.setText(options[i]);
            row.setChecked(i == checked);
            row.setOnClickListener(new MoveCategoryClickListener(listener, i, dialog));
            rows.addView(row);
        }
        dialog.show();
    }
}
