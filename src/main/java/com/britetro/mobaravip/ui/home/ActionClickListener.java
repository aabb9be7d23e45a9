/*
 * Routes clicks from several dialogs through one listener. kind picks a branch, and owner, dialog
 * and payload are cast to that branch's types, so the constructor arguments must match the kind or
 * onClick throws ClassCastException. Kind 0 starts an app update, 1 to 3 lock a live, movie or
 * series category, and 4 opens a day picker. Kind 5 deletes a watch-history entry, 6 and 7 apply
 * two checkbox options, and any other value opens a season picker.
 */
package com.britetro.mobaravip.ui.home;

import io.reactivex.rxjava3.core.Completable;
import app.browse.ChannelListAdapter;


import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import app.ui.base.BaseViewModel;

import handlers.ResultHandler;



import app.util.ChoiceDialog;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.AppUpdateConfig;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.data.model.series.SeriesInfoResponse;
import com.britetro.mobaravip.ui.live.LiveFragment;
import com.britetro.mobaravip.ui.movies.MoviesBaseFragment;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;


import data.DataRepository;



import favourites.MovieFragment;

import guidemodel.ProgramDay;

import java.util.ArrayList;
import java.util.List;


import cyneren.DaySelectListener;
import cyneren.CyneRenFragment;


import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import series.SeriesFragment;

import watching.ContinueWatchingBaseFragment;
import watching.ContinueWatchingCallback;
import watching.ContinueWatchingViewModel;

public final  class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read in onClick: values 0 to 7 have their own branches, and every other
     * value, negatives included, falls into the season branch.
     */
    public final int kind;
    /**
     * Untyped so one class can serve every branch; for kind 4 it holds the list of days rather
     * than a screen object.
     */
    public final Object owner;
    /**
     * Usually the dialog to dismiss, but for kind 4 it is the fragment, for kinds 6 and 7 the
     * first checkbox, and for the season branch the array of season names.
     */
    public final Object dialog;
    public final Object payload;

    public ActionClickListener(Object owner, Object dialog, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;

        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0: {
                // Kind 0: startUpdate dismisses the dialog itself, then either downloads right
                // away or first asks for install permission.
                HomeActivity activity = (HomeActivity) owner;
                AlertDialog dialogValue = (AlertDialog) dialog;
                AppUpdateConfig update = (AppUpdateConfig) payload;

                HomeActivity.startUpdate(activity,dialogValue,update);
                break;
            }
            case 1: {
                LiveFragment fragment = (LiveFragment) owner;
                AlertDialog dialogValue = (AlertDialog) dialog;
                LiveCategory categoria = (LiveCategory) payload;
                dialogValue.dismiss();
                BaseViewModel viewModel = fragment.liveViewModel;
                String id = categoria.getId();
                // Ids "-1" and "-2" are never written as a lock setting; for them only the
                // in-memory flag below changes. The movie and series branches keep the same rule.
                if (!"-1".equals(id) && !"-2".equals(id)) {
                    viewModel.observeItemSettings(id, "item_group_live_category", "item_type_lock", "item_action_true");
                }
                ChannelListAdapter adapter = fragment.categoryAdapter;
                List<LiveCategory> categorias = adapter.items;
                // The category is marked locked and the list redrawn only when the adapter holds
                // items; with a null or empty list nothing changes in memory, though the setting
                // above may already have been saved.
                if (categorias != null && !categorias.isEmpty()) {
                    categoria.setLocked(true);
                    adapter.notifyDataSetChanged();
                }
                break;

            }
            case 2:
            {
                MoviesBaseFragment fragment = (MoviesBaseFragment) owner;
                AlertDialog dialogValue = (AlertDialog) dialog;
                MovieCategory categoria = (MovieCategory) payload;



                dialogValue.dismiss();
                BaseViewModel viewModel = fragment.viewModel;
                String catId = categoria.getCatId();
                // Same as the live branch, but keyed by catId under the movie category group.
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    viewModel.observeItemSettings(catId, "item_group_movie_category", "item_type_lock", "item_action_true");
                }
                ChannelListAdapter adapter = fragment.categoriesAdapter;
                List<MovieCategory> categorias = adapter.items;
                if (categorias != null && !categorias.isEmpty()) {
                    categoria.setLocked(true);
                    adapter.notifyDataSetChanged();
                }

                break;
            }
            case 3: {
                BaseSeriesFragment fragment = (BaseSeriesFragment) owner;
                AlertDialog dialogValue = (AlertDialog) dialog;
                SeriesCategory categoria = (SeriesCategory) payload;



                dialogValue.dismiss();
                BaseViewModel viewModel = fragment.viewModel;
                String catId = categoria.getCatId();
                // Same as the live branch, but keyed by catId under the series category group.
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    viewModel.observeItemSettings(catId, "item_group_series_category", "item_type_lock", "item_action_true");
                }
                ChannelListAdapter adapter = fragment.categoryAdapter;
                List<SeriesCategory> categorias = adapter.items;
                if (categorias != null && !categorias.isEmpty()) {
                    categoria.setLocked(true);
                    adapter.notifyDataSetChanged();
                }

                break;
            }
            case 4: {
                // Kind 4 reuses the fields differently: owner is the day list, dialog is the
                // fragment, and payload is the view passed on to DaySelectListener.
                List<ProgramDay> days = (List<ProgramDay>) owner;
                CyneRenFragment fragment = (CyneRenFragment) dialog;
                View anchorView = (View) payload;
                final var builder = new AlertDialog.Builder(v.getContext());

                builder.setTitle(R.string.cyneren_day_time_selector_title);

                // Labels keep the order of days, so the checked index passed below and the index
                // DaySelectListener receives both point at the same position in days.
                final var names = new ArrayList<String>(days.size());
                for (final var day : days) names.add(day.label);

                final var items = names.toArray(new String[0]);

                // fragment.selectedDay decides which row starts checked; the listener gets the
                // fragment, the view and the same day list so it can map the chosen index back to
                // a day.
                builder.setSingleChoiceItems(items, fragment.selectedDay, new DaySelectListener(fragment, anchorView, days));
                builder.show();
                break;
            }
            case 5:{
                ContinueWatchingBaseFragment fragment = (ContinueWatchingBaseFragment) owner;
                AlertDialog dialogValue = (AlertDialog) dialog;
                WatchHistory history = (WatchHistory) payload;




                dialogValue.dismiss();
                ContinueWatchingViewModel viewModel = fragment.viewModel;
                // The entry is removed by its content id and content type together, so both must
                // match the stored setting.
                Completable removal =
                        viewModel.repository.dataSource.deleteSettingByKeys(history.getContentId(), history.getContentType());
                // Runs on the io scheduler and delivers the result on the main thread.
                Scheduler uiScheduler = DataRepository.mainThread();
                // Adding the subscription to the view model's disposables ties its lifetime to the
                // view model; success goes to ContinueWatchingCallback with argument 2, and errors
                // go to ResultHandler with argument 3.
                viewModel.disposables.add(removal.subscribeOn(Schedulers.io()).observeOn(uiScheduler)
                        .subscribe(new ContinueWatchingCallback(viewModel, 2), new ResultHandler(3)));


                break;
            }
            case 6:
            {
                ContinueWatchingBaseFragment fragment = (ContinueWatchingBaseFragment) owner;
                CheckBox dialogValue = (CheckBox) dialog;
                CheckBox history = (CheckBox) payload;

                // dialog is the first checkbox and payload the second; both states are stored on
                // the fragment before applyOptions runs, and the options dialog is closed last.
                fragment.firstOption = dialogValue.isChecked();
                fragment.secondOption =  history.isChecked();
                fragment.applyOptions();
                fragment.optionsDialog.dismiss();
                break;
            }
            case 7:
            {
                MovieFragment fragment = (MovieFragment) owner;
                CheckBox dialogValue = (CheckBox) dialog;
                CheckBox history = (CheckBox) payload;

                // Same steps as kind 6, applied to the movie list fragment.
                fragment.firstOption = dialogValue.isChecked();
                fragment.secondOption =  history.isChecked();
                fragment.applyOptions();
                fragment.optionsDialog.dismiss();
                break;
            }
            default: {
                // Reached by any kind other than 0 to 7; here dialog holds the season names and
                // payload holds the series info.
                SeriesFragment fragment = (SeriesFragment) owner;
                String[] seasons = (String[]) dialog;
                SeriesInfoResponse seriesInfo = (SeriesInfoResponse) payload;

                // The fragment's selectedSeasonIndex marks the checked row, and the selection
                // callback receives the fragment, the series info and the season names.
                ChoiceDialog.show(fragment.requireContext(), fragment.getString(R.string.season), seasons, fragment.selectedSeasonIndex, new androidx.media3.exoplayer.source.k_2(fragment, seriesInfo, seasons,5));
                break;
            }
        }
    }
}
