/*
 * RecyclerView grid layout manager for when the normal focus search fails. It moves one cell
 * within the row or one whole row, and it keeps focus in place at the edges. It replaces a result
 * only when the default search found a view.
 */
package com.britetro.mobaravip.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        final View result = super.onFocusSearchFailed(focused, direction, recycler, state);

        // When the default search finds nothing, no replacement is attempted.
        if (result == null) return null;

        int currentPosition = getPosition(focused);
        // The span count is used as the number of items per row.
        int currentCount = getSpanCount();
        // Directions other than the four arrows leave delta at 0, which keeps focus on the current
        // item.
        int delta = 0;

        if (getOrientation() == VERTICAL) {
            switch (direction) {
                case View.FOCUS_RIGHT:
                    delta = 1;
                    break;
                case View.FOCUS_LEFT:
                    delta = -1;
                    break;
                case View.FOCUS_UP:
                    delta = -currentCount;
                    break;
                case View.FOCUS_DOWN:
                    delta = currentCount;
                    break;
            }
        } else if (getOrientation() == HORIZONTAL) {
            switch (direction) {
                case View.FOCUS_RIGHT:
                    delta = currentCount;
                    break;
                case View.FOCUS_LEFT:
                    delta = -currentCount;
                    break;
                case View.FOCUS_UP:
                    delta = -1;
                    break;
                case View.FOCUS_DOWN:
                    delta = 1;
                    break;
            }
        }

        // A step of one stays inside the current row; larger steps move a whole row
        int newPosition;
        if (Math.abs(delta) == 1) {
            // In a vertical grid with span 4, position 7 is in column 3; RIGHT gives 3 + 1 = 4,
            // outside the row, so focus stays on 7.
            newPosition = currentPosition % currentCount + delta;
            if (newPosition < 0 || newPosition >= currentCount) {
                newPosition = currentPosition;
            } else {
                newPosition = currentPosition + delta;
            }
        } else {
            newPosition = currentPosition + delta;
            // With span 4 and 12 items, DOWN from 10 gives 14, past the end, so focus stays; UP
            // from 2 gives -2 and also stays.
            if (newPosition < 0 || newPosition >= getItemCount()) {
                newPosition = currentPosition;
            } else {
                newPosition = currentPosition + delta;
            }
        }
        // Returns null when the target item is not currently laid out.
        return findViewByPosition(newPosition);
    }
}
