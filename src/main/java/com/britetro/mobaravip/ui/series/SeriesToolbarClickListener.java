/*
 * Dispatches toolbar clicks of the series fragment. Kinds 0 to 2 all call showKeyboard with the
 * clicked view, and any other kind opens a single-choice sort dialog.
 */
package com.britetro.mobaravip.ui.series;

import android.view.View;

import app.util.ChoiceDialog;
import com.britetro.mobaravip.R;

public final class SeriesToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseSeriesFragment fragment;

    public SeriesToolbarClickListener(BaseSeriesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button) {
        switch (this.kind) {
            case 0:
                this.fragment.showKeyboard(button);
                return;
            case 1:
                this.fragment.showKeyboard(button);
                return;
            case 2:
                this.fragment.showKeyboard(button);
                return;
            default: {
                BaseSeriesFragment fragment = this.fragment;
                // The dialog starts on the current sortMode, and the chosen index reaches
                // SeriesDataCallback as an OnPositionSelectedListener, which ignores the kind 0
                // given here.
                ChoiceDialog.show(fragment.requireContext(), fragment.getString(R.string.sort_by), fragment.sortOptions, fragment.sortMode, new SeriesDataCallback(fragment, 0));
                return;
            }
        }
    }
}
