/*
 * Starts moving a category, or reports a picked position, depending on kind. For kinds 0, 1 and 2
 * (LiveFragment, MoviesBaseFragment, BaseSeriesFragment) a television device enters an in-place
 * move mode on the fragment's list. On other devices the category list is copied into a buffer
 * field on the fragment and edited in a reorder dialog. The dialog's up, down, done and cancel
 * listeners and ReorderItemClickListener all read that buffer and a selected index kept on the
 * same fragment. Kind 3 forwards the position to an OnPositionSelectedListener.
 */
package com.britetro.mobaravip.ui.live;

import app.util.Toasts;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.ui.base.BaseActivity;
import app.browse.ChannelListAdapter;
import app.util.OnPositionSelectedListener;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.ui.movies.CategoryDialogClickListener;
import com.britetro.mobaravip.ui.movies.CategoryMoveClickListener;
import com.britetro.mobaravip.ui.movies.MoviesBaseFragment;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;
import com.britetro.mobaravip.ui.series.SeriesMoveClickListener;
import com.britetro.mobaravip.ui.series.SeriesOrderDialogListener;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

public final class MoveCategoryClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Declared as Object because the second constructor stores an OnPositionSelectedListener here.
     */
    public final Object owner;
    public final int position;
    public final AlertDialog dialog;

    public MoveCategoryClickListener(Fragment owner, AlertDialog dialog, int position, int kind) {
        this.kind = kind; this.owner = owner; this.dialog = dialog; this.position = position;
    }

    /**
     * This constructor always sets kind 3; through the first constructor, any kind above 2 also
     * reaches the default branch, which casts owner to OnPositionSelectedListener.
     */
    public MoveCategoryClickListener(OnPositionSelectedListener owner, int position, AlertDialog dialog) {
        this.kind = 3; this.owner = owner; this.dialog = dialog; this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0:
            LiveFragment liveFragment = (LiveFragment) owner;
            // In the three screen branches the menu dialog is closed before anything else happens.
            dialog.dismiss();
            // On TV the category is moved in place by focus; elsewhere a reorder dialog is shown
            if (liveFragment.requireActivity() instanceof BaseActivity && ((BaseActivity) liveFragment.requireActivity()).isTelevision()) {
                Toasts.show(liveFragment.requireContext(), liveFragment.getString(R.string.move_category_hint));
                // The flag and index stay on the fragment for its list handling to read; focus and
                // selection start on the category being moved.
                liveFragment.categoryMoveActive = true;
                liveFragment.movingCategoryIndex = position;
                liveFragment.packageList.requestFocus();
                liveFragment.packageList.setSelection(position);
            } else {
                ChannelListAdapter adapter = liveFragment.categoryAdapter;
                List<LiveCategory> base;
                // An empty item list becomes null, so the check below skips the dialog and the
                // click only closes the menu.
                if (adapter.items.isEmpty()) {
                    base = null;
                } else {
                    base = adapter.items;
                }
                if (base != null && !base.isEmpty()) {
                    // The dialog edits a copy, so the category adapter's own list is not reordered
                    // here; the copy sits on the fragment because the move, item and done
                    // listeners read it there.
                    liveFragment.pendingStreams = new ArrayList<>(base);
                    // Used here as the selected row of the reorder dialog: the move and item
                    // listeners change it, and ReorderDoneClickListener reads it, then resets it
                    // to -1.
                    liveFragment.lastPlayedChannelIndex = position;
                    AlertDialog.Builder builder = new AlertDialog.Builder(liveFragment.requireActivity());
                    android.view.LayoutInflater inflater = liveFragment.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.category_reorder_dialog, null);
                    ListView listView = dialogView.findViewById(R.id.reorder_list_view);
                    Button buttonUp = dialogView.findViewById(R.id.button_up);
                    Button buttonDown = dialogView.findViewById(R.id.button_down);
                    Button buttonDone = dialogView.findViewById(R.id.button_ok);
                    Button buttonCancel = dialogView.findViewById(R.id.button_cancel);
                    // The reorder adapter gets the fragment and the same buffer list, with 0 here
                    // and 1 and 2 in the movie and series branches.
                    CategoryReorderAdapter adapter2 = new CategoryReorderAdapter(liveFragment, liveFragment.requireContext(), liveFragment.pendingStreams, 0);
                    listView.setAdapter(adapter2);
                    listView.setSelection(position);
                    listView.setOnItemClickListener(new ReorderItemClickListener(liveFragment, adapter2, 0));
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    DisplayMetrics metrics = liveFragment.getResources().getDisplayMetrics();
                    // The dialog takes 85% of screen width and 80% of height, truncated to whole
                    // pixels; a 1920 by 1080 screen gives 1632 by 864.
                    int width = (int) (metrics.widthPixels * 0.85);
                    int height = (int) (metrics.heightPixels * 0.80);
                    alertDialog.getWindow().setLayout(width, height);
                    // Live wiring uses kind 0 for up and 1 for down, and ReorderDoneClickListener
                    // kind 0 to save and 1 to cancel.
                    buttonUp.setOnClickListener(new ReorderMoveClickListener(liveFragment, adapter2, listView, 0));
                    buttonDown.setOnClickListener(new ReorderMoveClickListener(liveFragment, adapter2, listView, 1));
                    buttonDone.setOnClickListener(new ReorderDoneClickListener(liveFragment, alertDialog, 0));
                    buttonCancel.setOnClickListener(new ReorderDoneClickListener(liveFragment, alertDialog, 1));
                }
            }
            return;
        case 1:
            MoviesBaseFragment moviesFragment = (MoviesBaseFragment) owner;
            dialog.dismiss();
            if (moviesFragment.requireActivity() instanceof BaseActivity && ((BaseActivity) moviesFragment.requireActivity()).isTelevision()) {
                Toasts.show(moviesFragment.requireContext(), moviesFragment.getString(R.string.move_category_hint));
                moviesFragment.reordering = true;
                moviesFragment.movingIndex = position;
                moviesFragment.categoryList.requestFocus();
                moviesFragment.categoryList.setSelection(position);
            } else {
                // Here the list comes from getItemList() and is checked for null as well as for
                // empty before copying.
                List<MovieCategory> list = moviesFragment.categoriesAdapter.getItemList();
                if (list != null && !list.isEmpty()) {
                    ArrayList<MovieCategory> bufferCopy = new ArrayList(list);
                    // The movie buffer and selected index live in categoryBuffer and
                    // lastFocusedIndex rather than the live fields.
                    moviesFragment.categoryBuffer = bufferCopy;
                    moviesFragment.lastFocusedIndex = position;
                    AlertDialog.Builder builder = new AlertDialog.Builder(moviesFragment.requireActivity());
                    android.view.LayoutInflater inflater = moviesFragment.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.category_reorder_dialog, null);
                    ListView listView2 = dialogView.findViewById(R.id.reorder_list_view);
                    Button buttonUp2 = dialogView.findViewById(R.id.button_up);
                    Button buttonDown2 = dialogView.findViewById(R.id.button_down);
                    View buttonDone2 = dialogView.findViewById(R.id.button_ok);
                    Button buttonCancel = dialogView.findViewById(R.id.button_cancel);
                    CategoryReorderAdapter adapter2 = new CategoryReorderAdapter(moviesFragment, moviesFragment.requireContext(), bufferCopy, 1);
                    listView2.setAdapter(adapter2);
                    listView2.setSelection(position);
                    listView2.setOnItemClickListener(new ReorderItemClickListener(moviesFragment, adapter2, 1));
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    DisplayMetrics metrics = moviesFragment.getResources().getDisplayMetrics();
                    int width = (int) (metrics.widthPixels * 0.85);
                    int height = (int) (metrics.heightPixels * 0.80);
                    alertDialog.getWindow().setLayout(width, height);
                    // In this branch CategoryMoveClickListener takes kind 1 for the up button and
                    // 0 for down, the reverse of the live and series wiring.
                    buttonUp2.setOnClickListener(new CategoryMoveClickListener(moviesFragment, adapter2, listView2, 1));
                    buttonDown2.setOnClickListener(new CategoryMoveClickListener(moviesFragment, adapter2, listView2, 0));
                    buttonDone2.setOnClickListener(new CategoryDialogClickListener(moviesFragment, alertDialog, 0));
                    buttonCancel.setOnClickListener(new CategoryDialogClickListener(moviesFragment, alertDialog, 1));
                }
            }
            return;
        case 2:
            BaseSeriesFragment seriesFragment = (BaseSeriesFragment) owner;
            dialog.dismiss();
            if (seriesFragment.requireActivity() instanceof BaseActivity && ((BaseActivity) seriesFragment.requireActivity()).isTelevision()) {
                Toasts.show(seriesFragment.requireContext(), seriesFragment.getString(R.string.move_category_hint));
                seriesFragment.moving = true;
                seriesFragment.pendingMovePosition = position;
                seriesFragment.packageList.requestFocus();
                seriesFragment.packageList.setSelection(position);
            } else {
                // Mirrors the movie branch, with pendingList and focusedPosition as buffer and
                // index and kind 2 for the adapter and item listener.
                List<SeriesCategory> base = seriesFragment.categoryAdapter.getItemList();
                if (base != null && !base.isEmpty()) {
                    ArrayList<SeriesCategory> copy = new ArrayList(base);
                    seriesFragment.pendingList = copy;
                    seriesFragment.focusedPosition = position;
                    AlertDialog.Builder builder = new AlertDialog.Builder(seriesFragment.requireActivity());
                    android.view.LayoutInflater inflater = seriesFragment.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.category_reorder_dialog, null);
                    ListView listView3 = dialogView.findViewById(R.id.reorder_list_view);
                    Button buttonUp3 = dialogView.findViewById(R.id.button_up);
                    Button buttonDown3 = dialogView.findViewById(R.id.button_down);
                    View buttonDone3 = dialogView.findViewById(R.id.button_ok);
                    Button buttonCancel = dialogView.findViewById(R.id.button_cancel);
                    CategoryReorderAdapter adapter2 = new CategoryReorderAdapter(seriesFragment, seriesFragment.requireContext(), copy, 2);
                    listView3.setAdapter(adapter2);
                    listView3.setSelection(position);
                    listView3.setOnItemClickListener(new ReorderItemClickListener(seriesFragment, adapter2, 2));
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    DisplayMetrics metrics = seriesFragment.getResources().getDisplayMetrics();
                    int width = (int) (metrics.widthPixels * 0.85);
                    int height = (int) (metrics.heightPixels * 0.80);
                    alertDialog.getWindow().setLayout(width, height);
                    // Series wiring uses kind 0 for up and 1 for down, and
                    // SeriesOrderDialogListener kind 0 for done and 1 for cancel.
                    buttonUp3.setOnClickListener(new SeriesMoveClickListener(seriesFragment, adapter2, listView3, 0));
                    buttonDown3.setOnClickListener(new SeriesMoveClickListener(seriesFragment, adapter2, listView3, 1));
                    buttonDone3.setOnClickListener(new SeriesOrderDialogListener(seriesFragment, alertDialog, 0));
                    buttonCancel.setOnClickListener(new SeriesOrderDialogListener(seriesFragment, alertDialog, 1));
                }
            }
            return;
        default:
            ((OnPositionSelectedListener) owner).onPositionSelected(position);
            dialog.dismiss();
            return;
        }
    }
}
