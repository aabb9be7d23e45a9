/*
 * Handles the confirm click of a category menu dialog for three screens, chosen by kind: 0 for
 * LiveFragment, 1 for MoviesBaseFragment and any other value for BaseSeriesFragment, with owner
 * and category cast to the matching types. It closes the dialog it was given, then opens a second
 * one: a password prompt when passwordRequired is true, or a confirmation asking to add a lock
 * when it is false. That dialog's buttons receive listeners carrying the fragment, the category
 * and the new dialog, so the follow-up listener acts once the user answers.
 */
package com.britetro.mobaravip.ui.live;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.settings.DismissClickListener;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.ui.home.ActionClickListener;
import com.britetro.mobaravip.ui.movies.MoviesBaseFragment;
import com.britetro.mobaravip.ui.movies.MoviesClickListener;
import com.britetro.mobaravip.ui.movies.PasswordDialogListener;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;
import com.britetro.mobaravip.ui.series.SeriesLockDialogListener;
import com.britetro.mobaravip.ui.series.SeriesToolbarClickListener;

import androidx.fragment.app.Fragment;

public final class LockCategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;
    public final AlertDialog dialog;
    public final boolean passwordRequired;
    /**
     * Held as Object because its type depends on kind; a LiveCategory, MovieCategory or
     * SeriesCategory must be passed to match, or the cast in onClick throws ClassCastException.
     */
    public final Object category;

    public LockCategoryClickListener(Fragment owner, AlertDialog dialog,
                                     boolean passwordRequired, Object category, int kind) {
        this.kind = kind; this.owner = owner; this.dialog = dialog;
        this.passwordRequired = passwordRequired; this.category = category;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0:
            LiveFragment liveFragment = (LiveFragment) owner;
            LiveCategory liveCategory = (LiveCategory) category;
            // The triggering dialog closes before the next one opens, so only one is on screen at
            // a time.
            dialog.dismiss();
            if (passwordRequired) {
                AlertDialog.Builder builder = new AlertDialog.Builder(liveFragment.requireActivity());
                LayoutInflater inflater = liveFragment.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
                EditText passwordInput = dialogView.findViewById(R.id.password);
                // Focus alone does not raise the keyboard; a tap on the field does, through
                // EpgGuideClickListener kind 2, which calls showKeyboard.
                passwordInput.setShowSoftInputOnFocus(false);
                passwordInput.setOnClickListener(new EpgGuideClickListener(liveFragment, 2));
                Button enterButton = dialogView.findViewById(R.id.enter_password);
                Button cancelButton = dialogView.findViewById(R.id.cancel_button);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                // A transparent window background leaves only the inflated layout's own drawing
                // visible instead of the default window background.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                cancelButton.setOnClickListener(new DismissClickListener(alertDialog, 9));
                // Enter passes the field, the live category and this prompt to
                // PasswordDialogListener with kind 2, so that listener can read the text and close
                // the prompt; cancel only dismisses.
                enterButton.setOnClickListener(new PasswordDialogListener(liveFragment,
                    passwordInput, liveCategory, alertDialog, 2));
            } else {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(liveFragment.requireActivity());
                LayoutInflater inflater2 = liveFragment.getLayoutInflater();
                View dialogView2 = inflater2.inflate(R.layout.dialog_message, null);
                Button yesButton = dialogView2.findViewById(R.id.yes_button);
                Button cancelButton2 = dialogView2.findViewById(R.id.cancel_button);
                TextView dialogTitle = dialogView2.findViewById(R.id.dialog_title);
                TextView messageText = dialogView2.findViewById(R.id.dialog_text);
                // Without a password the user confirms adding a lock; the button, message and
                // title texts come from string resources by id.
                yesButton.setText(R.string.add_lock);
                messageText.setText(R.string.lock_message);
                dialogTitle.setText(R.string.lock_group_title);
                builder2.setView(dialogView2);
                AlertDialog alertDialog2 = builder2.create();
                alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog2.show();
                // Yes passes the live category to ActionClickListener kind 1; the movie and series
                // branches use kinds 2 and 3 for the same button.
                yesButton.setOnClickListener(new ActionClickListener(liveFragment, alertDialog2, liveCategory, 1));
                cancelButton2.setOnClickListener(new DismissClickListener(alertDialog2, 10));
            }
            return;
        case 1:
            MoviesBaseFragment moviesFragment = (MoviesBaseFragment) owner;
            MovieCategory movieCategory = (MovieCategory) category;
            dialog.dismiss();
            if (passwordRequired) {
                // Same flow as the live branch, but the builder uses requireContext() and a tap on
                // the field goes to MoviesClickListener kind 0.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(moviesFragment.requireContext());
                // The inflater comes from the fragment's host via requireActivity(), not from getLayoutInflater() as in the live
                // branch.
                LayoutInflater inflater3 = moviesFragment.requireActivity().getLayoutInflater();
                View dialogView3 = inflater3.inflate(R.layout.dialog_enter_password, null);
                EditText passwordInput2 = dialogView3.findViewById(R.id.password);
                passwordInput2.setShowSoftInputOnFocus(false);
                passwordInput2.setOnClickListener(new MoviesClickListener(moviesFragment, 0));
                Button enterButton2 = dialogView3.findViewById(R.id.enter_password);
                Button cancelButton3 = dialogView3.findViewById(R.id.cancel_button);
                builder3.setView(dialogView3);
                AlertDialog alertDialog3 = builder3.create();
                alertDialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog3.show();
                cancelButton3.setOnClickListener(new DismissClickListener(alertDialog3, 12));
                // The movie prompt uses kind 0 of the same PasswordDialogListener that the live
                // branch uses with kind 2.
                enterButton2.setOnClickListener(new PasswordDialogListener(moviesFragment,
                    passwordInput2, movieCategory, alertDialog3, 0));
            } else {
                AlertDialog.Builder builder4 = new AlertDialog.Builder(moviesFragment.requireContext());
                LayoutInflater inflater4 = moviesFragment.requireActivity().getLayoutInflater();
                View dialogView4 = inflater4.inflate(R.layout.dialog_message, null);
                Button yesButton2 = dialogView4.findViewById(R.id.yes_button);
                Button cancelButton4 = dialogView4.findViewById(R.id.cancel_button);
                TextView dialogTitle2 = dialogView4.findViewById(R.id.dialog_title);
                TextView messageText2 = dialogView4.findViewById(R.id.dialog_text);
                // Texts are resolved with getString here instead of being passed as resource ids;
                // the strings shown are the same.
                yesButton2.setText(moviesFragment.getString(R.string.add_lock));
                messageText2.setText(moviesFragment.getString(R.string.lock_message));
                dialogTitle2.setText(moviesFragment.getString(R.string.lock_group_title));
                builder4.setView(dialogView4);
                AlertDialog alertDialog4 = builder4.create();
                alertDialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog4.show();
                yesButton2.setOnClickListener(new ActionClickListener(moviesFragment, alertDialog4, movieCategory, 2));
                cancelButton4.setOnClickListener(new DismissClickListener(alertDialog4, 11));
            }
            return;
        default: {
            // Every kind other than 0 or 1 lands here, so an unexpected kind still casts owner to
            // BaseSeriesFragment and category to SeriesCategory.
            BaseSeriesFragment seriesFragment = (BaseSeriesFragment) owner;
            SeriesCategory seriesCategory = (SeriesCategory) category;
            dialog.dismiss();
            if (passwordRequired) {
                AlertDialog.Builder builder5 = new AlertDialog.Builder(seriesFragment.requireContext());
                LayoutInflater inflater5 = seriesFragment.requireActivity().getLayoutInflater();
                View dialogView5 = inflater5.inflate(R.layout.dialog_enter_password, null);
                EditText passwordInput3 = dialogView5.findViewById(R.id.password);
                passwordInput3.setShowSoftInputOnFocus(false);
                // Series prompts use SeriesToolbarClickListener kind 0 for the keyboard tap and
                // SeriesLockDialogListener for enter, not the listeners of the other two screens.
                passwordInput3.setOnClickListener(new SeriesToolbarClickListener(seriesFragment, 0));
                Button enterButton3 = dialogView5.findViewById(R.id.enter_password);
                Button cancelButton5 = dialogView5.findViewById(R.id.cancel_button);
                builder5.setView(dialogView5);
                AlertDialog alertDialog5 = builder5.create();
                alertDialog5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog5.show();
                // Each cancel button in the six dialogs uses DismissClickListener with its own
                // kind number.
                cancelButton5.setOnClickListener(new DismissClickListener(alertDialog5, 15));
                enterButton3.setOnClickListener(new SeriesLockDialogListener(seriesFragment,
                    passwordInput3, seriesCategory, alertDialog5, 0));
            } else {
                AlertDialog.Builder builder6 = new AlertDialog.Builder(seriesFragment.requireContext());
                LayoutInflater inflater6 = seriesFragment.requireActivity().getLayoutInflater();
                View dialogView6 = inflater6.inflate(R.layout.dialog_message, null);
                Button yesButton3 = dialogView6.findViewById(R.id.yes_button);
                Button cancelButton6 = dialogView6.findViewById(R.id.cancel_button);
                TextView dialogTitle3 = dialogView6.findViewById(R.id.dialog_title);
                TextView messageText3 = dialogView6.findViewById(R.id.dialog_text);
                yesButton3.setText(seriesFragment.getString(R.string.add_lock));
                messageText3.setText(seriesFragment.getString(R.string.lock_message));
                dialogTitle3.setText(seriesFragment.getString(R.string.lock_group_title));
                builder6.setView(dialogView6);
                AlertDialog alertDialog6 = builder6.create();
                alertDialog6.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog6.show();
                yesButton3.setOnClickListener(new ActionClickListener(seriesFragment, alertDialog6, seriesCategory, 3));
                cancelButton6.setOnClickListener(new DismissClickListener(alertDialog6, 18));
            }
            return;
        }
        }
    }
}
