/*
 * Callback receiving the position and view of a tapped movie poster.
 */
package app.browse;

import android.view.View;

public interface MovieClickListener {
    void onMovieClick(int position, View view);
}
