package app.binding;

import android.view.View;
import android.widget.Spinner;

/** The player settings page's binding, as the page reads it: one player choice per kind of stream. */
public abstract class PlayerSettingsBinding extends b1.l_2 {
    public final Spinner spinnerLive;
    public final Spinner spinnerMovies;
    public final Spinner spinnerSeries;
    public final Spinner spinnerTvArchive;

    protected PlayerSettingsBinding(View root, Spinner spinnerLive, Spinner spinnerMovies, Spinner spinnerSeries, Spinner spinnerTvArchive) {
        super(null, root, 0);
        this.spinnerLive = spinnerLive;
        this.spinnerMovies = spinnerMovies;
        this.spinnerSeries = spinnerSeries;
        this.spinnerTvArchive = spinnerTvArchive;
    }
}
