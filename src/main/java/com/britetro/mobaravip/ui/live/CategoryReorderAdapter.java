/*
 * Renders category rows for a list whose order can be changed, for live, movie or series
 * categories. Each row's label and highlight are read from the owning fragment rather than from
 * the adapter's own items. The kind value picks which fragment type owner is cast to, and which of
 * that fragment's category lists and focus index are read. So owner must match kind, or getView
 * throws a ClassCastException.
 */
package com.britetro.mobaravip.ui.live;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.ui.movies.MoviesBaseFragment;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

public final class CategoryReorderAdapter extends ArrayAdapter {
    public final Fragment owner;
    public final int kind; // 0 = Live, 1 = Movies, other = Series

    public CategoryReorderAdapter(Fragment owner, Context context, ArrayList items, int kind) {
        // simple_list_item_1 has a TextView as its root, which lets getView cast the returned
        // view. Because the text comes from the fragment's list at the same position, the items
        // passed here only set the row count, and the fragment's list must be at least that long.
        super(context, android.R.layout.simple_list_item_1, items);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        switch (kind) {
            case 0: {
                LiveFragment f = (LiveFragment) owner;
                view.setText(((LiveCategory) f.pendingStreams.get(position)).getCategoryName());
                view.setTextColor(Color.WHITE);
                view.setPadding(20, 20, 20, 20);
                // The row at the fragment's remembered index gets a translucent white background
                // and every other row is cleared. Clearing matters because recycled views would
                // otherwise keep the previous row's color.
                view.setBackgroundColor(position == f.lastPlayedChannelIndex ? Color.parseColor("#33FFFFFF") : Color.TRANSPARENT);
                return view;
            }
            case 1: {
                MoviesBaseFragment f = (MoviesBaseFragment) owner;
                view.setText(((MovieCategory) f.categoryBuffer.get(position)).getCatName());
                view.setTextColor(Color.WHITE);
                view.setPadding(20, 20, 20, 20);
                view.setBackgroundColor(position == f.lastFocusedIndex ? Color.parseColor("#33FFFFFF") : Color.TRANSPARENT);
                return view;
            }
            default: {
                BaseSeriesFragment f = (BaseSeriesFragment) owner;
                view.setText(((SeriesCategory) f.pendingList.get(position)).getCatName());
                view.setTextColor(Color.WHITE);
                view.setPadding(20, 20, 20, 20);
                view.setBackgroundColor(position == f.focusedPosition ? Color.parseColor("#33FFFFFF") : Color.TRANSPARENT);
                return view;
            }
        }
    }
}
