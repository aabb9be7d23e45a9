package app.binding;

import android.view.View;
import android.widget.Spinner;

/** The base of the player settings page's generated binding (spinners: live, movies, series, TV archive). */
public abstract class SpinnerDialogBindingBase extends PlayerSettingsBinding {
    protected SpinnerDialogBindingBase(View root, Spinner spinnerLive, Spinner spinnerMovies, Spinner spinnerSeries, Spinner spinnerTvArchive) {
        // The series spinner becomes vlcPlayerSpinner, and the TV archive spinner becomes
        // catchupLivePlayerSpinner.
        super(root, spinnerLive, spinnerMovies, spinnerSeries, spinnerTvArchive);
    }
}
