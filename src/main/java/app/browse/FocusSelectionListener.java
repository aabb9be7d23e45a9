/*
 * Lets one focus listener class serve several kinds of list row. kind, fixed at construction,
 * decides which holder type target is cast to and which of its TextViews gets selected while the
 * row has focus and unselected when it loses focus.
 */
package app.browse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class FocusSelectionListener implements View.OnFocusChangeListener {
    /**
     * 0 is EpisodeViewHolder, 1 MovieViewHolder, 2 MenuViewHolder, 3 MoviePosterViewHolder, 4
     * SeriesViewHolder and 5 ItemViewHolder. target must be of the matching type or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FocusSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // A kind outside 0 to 5 matches no case, and the focus change has no effect.
        switch (this.kind) {
            case 0:
                EpisodeViewHolder holder = (EpisodeViewHolder) this.target;
                TextView nameText = holder.nameText;
                if (hasFocus) {
                    nameText.setSelected(true);
                } else {
                    nameText.setSelected(false);
                }

                return;
            case 1:
                MovieViewHolder movieViewHolder = (MovieViewHolder) this.target;
                TextView titleText = movieViewHolder.titleText;
                if (hasFocus) {
                    titleText.setSelected(true);
                } else {
                    titleText.setSelected(false);
                }

                return;
            case 2:
                MenuViewHolder menuViewHolder = (MenuViewHolder) this.target;
                TextView label = menuViewHolder.label;
                // Passing hasFocus straight through has the same effect as the if/else used in the
                // other cases.
                label.setSelected(hasFocus);
                return;
            case 3:
                MoviePosterViewHolder viewHolder = (MoviePosterViewHolder) this.target;
                TextView movieName = viewHolder.movieName;
                if (hasFocus) {
                    movieName.setSelected(true);
                } else {
                    movieName.setSelected(false);
                }

                return;
            case 4:
                SeriesViewHolder seriesViewHolder = (SeriesViewHolder) this.target;
                TextView seriesName = seriesViewHolder.seriesName;
                if (hasFocus) {
                    seriesName.setSelected(true);
                } else {
                    seriesName.setSelected(false);
                }
                return;
            case 5:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.target;
                itemViewHolder.label.setSelected(hasFocus);
                return;
        }
    }
}
