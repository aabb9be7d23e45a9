package app.browse;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.home.ActionClickListener;

import androidx.fragment.app.Fragment;

/**
 * The options dialog of the favourites and continue-watching screens: show movies, show series;
 * OK goes to the home click group's kind for that screen.
 */
public final class OptionsDialog {
    public static AlertDialog show(Fragment fragment, boolean movies, boolean series, int kind) {
        // The view is inflated with a null parent, so the XML root's layout params are dropped and
        // the dialog lays it out.
        View options = fragment.getLayoutInflater().inflate(R.layout.dialog_options, null);
        CheckBox moviesBox = options.findViewById(R.id.option_movies);
        CheckBox seriesBox = options.findViewById(R.id.option_series);
        moviesBox.setChecked(movies);
        seriesBox.setChecked(series);
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).setView(options).create();
        // The OK listener is attached after create() and before show(), so it is in place when the
        // dialog first appears. It gets the checkboxes themselves, not their starting values.
        options.findViewById(R.id.ok_button).setOnClickListener(new ActionClickListener(fragment, moviesBox, seriesBox, kind));
        dialog.show();
        return dialog;
    }
}
