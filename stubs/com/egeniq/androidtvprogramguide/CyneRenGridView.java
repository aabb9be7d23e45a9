package com.egeniq.androidtvprogramguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the guide's grid, one row per channel. */
public class CyneRenGridView extends VerticalGridView {
    public CyneRenGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean focusOutFront = true;
    private boolean focusOutEnd = true;

    /** Whether the focus may leave the grid past its first (front) or last (end) row. */
    public void setFocusOutAllowed(boolean throughFront, boolean throughEnd) {
        focusOutFront = throughFront;
        focusOutEnd = throughEnd;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        boolean leaves = next == null || next == this || !isAncestorOf(next);
        if (leaves && ((direction == FOCUS_UP && !focusOutFront) || (direction == FOCUS_DOWN && !focusOutEnd))) return focused;
        return next;
    }

    private boolean isAncestorOf(View view) {
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == this) return true;
        }
        return false;
    }
}
