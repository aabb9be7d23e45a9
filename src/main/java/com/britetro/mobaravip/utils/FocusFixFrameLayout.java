package com.britetro.mobaravip.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ignores clearFocus once the view has no parent.
 */
public class FocusFixFrameLayout extends FrameLayout {
    public FocusFixFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void clearFocus() {
        // Ne retire le focus que si la vue est encore attachée à un parent
        if (getParent() != null) {
            super.clearFocus();
        }
    }
}
