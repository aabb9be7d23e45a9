/*
 * Callback receiving the position and view of a tapped series poster.
 */
package app.browse;

import android.view.View;

public interface SeriesClickListener {
    void onSeriesClick(int position, View view);
}
