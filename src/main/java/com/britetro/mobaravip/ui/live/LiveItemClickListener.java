/*
 * Handles taps on two live-TV lists of a LiveFragment: kind 0 serves the category list and any
 * other kind serves the channel list. A tapped category either loads its streams at once or, when
 * locked, first asks for a password in a dialog whose confirm button receives the category and its
 * position. Tapping a channel plays it and commits the category position that was noted when that
 * category's streams were loaded.
 */
package com.britetro.mobaravip.ui.live;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import app.settings.DismissClickListener;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;

public final class LiveItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final LiveFragment fragment;

    public LiveItemClickListener(LiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int i, long id) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                LiveFragment f = fragment;
                LiveCategory category = f.categoryAdapter.getLiveCategory(i);
                if (!category.getLocked()) {
                    f.loadStreamsForCategory(category.getId());
                    // The index is only held as pending here, and categoryListPosition changes
                    // only once a channel is tapped, so browsing a category without playing keeps
                    // the earlier categoryListPosition.
                    f.pendingCategoryIndex = i;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(f.requireActivity());
                    View dialogView = f.getLayoutInflater().inflate(
                            R.layout.dialog_enter_password,
                            null
                    );

                    EditText password = dialogView.findViewById(R.id.password);
                    // Focus alone never raises the soft keyboard, and the dialog window also
                    // starts with the keyboard hidden, so input goes through the click listener
                    // set on the field.
                    password.setShowSoftInputOnFocus(false);

                    password.setOnClickListener(new EpgGuideClickListener(f, 1));

                    Button enter = dialogView.findViewById(R.id.enter_password);
                    Button cancel = dialogView.findViewById(R.id.cancel_button);

                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialog.show();

                    cancel.setOnClickListener(new DismissClickListener(dialog, 8));

                    enter.setOnClickListener(new PasswordConfirmClickListener(f, password, i, category, dialog));
                }
                return;
            }
            default: {
                LiveFragment f = fragment;

                f.channelListPosition = i;
                int prevPos = f.pendingCategoryIndex;
                // When the pending index is -1, only the channel changes: tapping row 4 sets
                // channelListPosition to 4 and plays it without touching categoryListPosition.
                if (prevPos != -1) {
                    f.categoryListPosition = prevPos;
                }
                f.playChannel(i);
            }
        }
    }
}
