/*
 * Handles two click actions on the live screen, chosen by mode: cycling the player's resize mode,
 * or opening the side menu with the search field focused and the keyboard raised. Both reach the
 * LiveFragment through the target of the DispatchRunnable passed in.
 */
package com.britetro.mobaravip.ui.live;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.britetro.mobaravip.R;

import app.tasks.DispatchRunnable;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final DispatchRunnable owner;

    public PlayerClickListener(DispatchRunnable owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Cycle through the resize modes
                LiveFragment f = (LiveFragment) owner.target;
                // Media3 resize modes run from FIT (0) to ZOOM (4), so the value steps 0, 1, 2, 3,
                // 4 and then wraps back to FIT.
                int i = f.playerView.getResizeMode();
                if (i == 4) {
                    f.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                } else {
                    f.playerView.setResizeMode(i + 1);
                }
                return;
            }
            default: {
                LiveFragment f = (LiveFragment) owner.target;
                if (!f.isSideMenuVisible()) {
                    f.showMenu();
                }
                f.searchView.setVisibility(View.VISIBLE);
                f.searchView.requestFocus();
                // Hiding packageList leaves the search field as the visible content of the menu.
                f.packageList.setVisibility(View.GONE);
                // Open the on-screen keyboard for the search field
                View searchEditText = f.searchView.findViewById(R.id.search_src_text);
                InputMethodManager imm = (InputMethodManager) f.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // If getSystemService returns null, the search field is still shown and focused,
                // just without a keyboard.
                if (imm != null) {
                    imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
        }
    }
}
