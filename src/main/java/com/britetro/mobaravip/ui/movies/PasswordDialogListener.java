/*
 * OK-button handler for the lock password dialog, with kind picking the case. Kind 0 unlocks a
 * movie category, and kind 1 only loads a locked movie category's movies. Any other kind unlocks a
 * live category in LiveFragment. Each case compares the typed text with the lock password from
 * repository preferences, acts on a match or shows a wrong-password toast, and then dismisses the
 * dialog.
 */
package com.britetro.mobaravip.ui.movies;

import app.util.Toasts;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.ui.live.LiveFragment;
import com.britetro.mobaravip.utils.NativeConfig;

import app.ui.base.BaseViewModel;
import app.browse.ChannelListAdapter;

import java.util.List;

import androidx.fragment.app.Fragment;

public final class PasswordDialogListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;
    public final EditText passwordField;
    /**
     * Holds a MovieCategory for kinds 0 and 1 and a LiveCategory otherwise; a mismatch with kind
     * makes the cast throw.
     */
    public final Object category;
    public final AlertDialog dialog;

    public PasswordDialogListener(Fragment frag, EditText editText, Object obj, AlertDialog alertDialog, int i) {
        kind = i;
        host = frag;
        passwordField = editText;
        category = obj;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MoviesBaseFragment frag = (MoviesBaseFragment) host;
                MovieCategory cat = (MovieCategory) category;
                AlertDialog dlg = dialog;
                String input = passwordField.getText().toString();
                String stored = frag.viewModel.repository.preferences.getLockPassword();
                // Empty input is always rejected, even if the stored value is empty; otherwise the
                // match must be exact and case-sensitive.
                boolean ok = !input.isEmpty() && input.equals(stored);
                if (ok) {
                    MoviesViewModel vm = frag.viewModel;
                    String catId = cat.getCatId();
                    // Special ids skip the stored change. Other ids record the lock action as
                    // false under the movie-category group.
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        vm.observeItemSettings(catId, "item_group_movie_category", "item_type_lock", "item_action_false");
                    }
                    ChannelListAdapter adapter = frag.categoriesAdapter;
                    List items = adapter.items;
                    // The in-memory flag is cleared only when the adapter has items, and
                    // notifyDataSetChanged rebinds the rows with the new flag.
                    if (items != null && !items.isEmpty()) {
                        cat.setLocked(Boolean.FALSE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    String pwd = NativeConfig.getInstance().getApplicationLockPassword();
                    String msg = frag.getString(R.string.wrong_password, new Object[]{pwd});
                    Toasts.show(frag.requireContext(), msg);
                }
                // The dialog closes on both outcomes, so after a wrong password the category must
                // be tapped again to retry.
                dlg.dismiss();
                return;
            }
            case 1: {
                MoviesBaseFragment frag = (MoviesBaseFragment) host;
                MovieCategory cat = (MovieCategory) category;
                AlertDialog dlg = dialog;
                String input = passwordField.getText().toString();
                String stored = frag.viewModel.repository.preferences.getLockPassword();
                boolean ok = !input.isEmpty() && input.equals(stored);
                if (ok) {
                    // A match only fetches the movies; this case makes no observeItemSettings
                    // call.
                    frag.viewModel.fetchMoviesForCategory(cat.getCatId());
                } else {
                    String pwd = NativeConfig.getInstance().getApplicationLockPassword();
                    String msg = frag.getString(R.string.wrong_password, new Object[]{pwd});
                    Toasts.show(frag.requireContext(), msg);
                }
                dlg.dismiss();
                return;
            }
            default: {
                LiveFragment frag = (LiveFragment) host;
                LiveCategory cat = (LiveCategory) category;
                String[] liveMimeTypes = LiveFragment.liveMimeTypes;
                AlertDialog dlg = dialog;
                String input = passwordField.getText().toString();
                String stored = frag.liveViewModel.repository.preferences.getLockPassword();
                boolean ok = !input.isEmpty() && input.equals(stored);
                if (ok) {
                    BaseViewModel bvm = frag.liveViewModel;
                    String id = cat.getId();
                    // As in kind 0, the special ids skip the stored change; other ids are recorded
                    // under the live-category group.
                    if (!"-1".equals(id) && !"-2".equals(id)) {
                        bvm.observeItemSettings(id, "item_group_live_category", "item_type_lock", "item_action_false");
                    }
                    ChannelListAdapter adapter = frag.categoryAdapter;
                    List items = adapter.items;
                    if (items != null && !items.isEmpty()) {
                        cat.setLocked(Boolean.FALSE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    String pwd = NativeConfig.getInstance().getApplicationLockPassword();
                    String msgKey = frag.getString(R.string.wrong_password, new Object[]{pwd});
                    // The live screen shows the message through its own toast helper, not Toasts.
                    frag.showToast(msgKey);
                }
                dlg.dismiss();
                return;
            }
        }
    }
}
