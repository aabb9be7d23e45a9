/*
 * One Rx Consumer class acts as different LiveViewModel callbacks, selected by kind, and the
 * callers pair a success kind with an error kind in each CallbackObserver: 0 with 1, 3 with 4, 5
 * with 6, 8 with 9. Success kinds publish categories or streams to LiveData, turn history rows
 * into streams, or branch on a Boolean to start a background LiveDataLoader or read from the
 * database. Kinds 1, 4, 6 and 9 only clear the loading flag. The shown subscriptions deliver on
 * DataRepository.mainThread(), which setValue needs.
 */
package com.britetro.mobaravip.ui.live;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.LiveStreamHistory;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class LiveResultConsumer implements Consumer<Object> {
    public final int kind;
    public final LiveViewModel viewModel;

    public LiveResultConsumer(LiveViewModel vm, int kind) {
        this.kind = kind;
        this.viewModel = vm;
    }

    @Override
    public final void accept(Object data) {
        switch (kind) {
            case 0: { // onCategoriesLoaded
                // The cast is unchecked. A null or empty list leaves categories unchanged, but
                // loading is still cleared at the end.
                List<LiveCategory> categories = (List<LiveCategory>) data;
                LiveViewModel vm = viewModel;
                if (categories != null && !categories.isEmpty()) {
                    vm.categories.setValue(categories);

                    // A navigator that is gone selects nothing; a live one is a LiveActivity.
                    LiveActivity nav = (LiveActivity) (LiveNavigator) vm.activityRef.get();
                    LiveFragment frag = nav == null ? null : (LiveFragment) nav.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (frag != null) {
                        int index = 0;
                        // Without live history the first stream load starts at category 2, after
                        // History and Favourites, the same index the move guard protects.
                        if(frag.liveViewModel.repository.database.isListEmpty())index=2;

                        // The index is checked against the adapter. For example, with no history
                        // and only two categories, no streams are loaded.
                        if (index < frag.categoryAdapter.getCount()) {
                            frag.categoryListPosition = index;
                            frag.loadStreamsForCategory(frag.categoryAdapter.getLiveCategory(index).getId());
                        }
                    }
                }

                vm.setLoading(false);
                return;
            }
            case 1: {
                viewModel.setLoading(false);
                return;
            }
            case 2: { // onStreamsReceived
                List<LiveStream> streams = (List<LiveStream>) data;
                LiveViewModel vm = viewModel;
                if (streams != null) {
                    // Kinds 2 and 7 publish streams without touching the loading flag, whereas
                    // kind 3 also clears it.
                    vm.streams.setValue(streams);
                }
                return;
            }
            case 3: { // onStreamsReceived (duplicate)
                List<LiveStream> streams = (List<LiveStream>) data;
                LiveViewModel vm = viewModel;
                if (streams != null) {
                    vm.streams.setValue(streams);
                }
                vm.setLoading(false);
                return;
            }
            case 4: {
                viewModel.setLoading(false);
                return;
            }
            case 5: { // onSavedStreamsHandled
                // The Boolean is unboxed, so a null result would throw here.
                Boolean hasSaved = (Boolean) data;
                LiveViewModel vm = viewModel;
                // True starts the live-stream fetch on a new thread (mode 1), and false moves on
                // to the category step.
                if (hasSaved.booleanValue()) {
                    vm.setLoading(true);
                    Runnable loader = new LiveDataLoader(vm, 1);
                    new Thread(loader).start();
                } else {
                    vm.loadLiveCategories();
                }
                return;
            }
            case 6: {
                viewModel.setLoading(false);
                return;
            }
            case 7: { // onStreamsReceived
                List<LiveStream> streams = (List<LiveStream>) data;
                LiveViewModel vm = viewModel;
                if (streams != null) {
                    vm.streams.setValue(streams);
                }
                return;
            }
            case 8: { // onCategoriesHandled
                Boolean hasSaved = (Boolean) data;
                LiveViewModel vm = viewModel;
                // True fetches categories on a new thread (mode 2), and false reads the stored
                // categories from the database.
                if (hasSaved.booleanValue()) {
                    vm.setLoading(true);
                    Runnable loader = new LiveDataLoader(vm,2);
                    new Thread(loader).start();
                } else {
                    vm.loadSavedCategories();
                }
                return;
            }
            case 9: {
                Throwable err = (Throwable) data;
                viewModel.setLoading(false);
                return;
            }
            default: { // onHistoryStreamsReceived
                List<LiveStreamHistory> historyList = (List<LiveStreamHistory>) data;
                LiveViewModel vm = viewModel;
                if (historyList != null) {
                    // History entries are converted one by one with toLiveStream, keeping their
                    // order, and replace the whole stream list.
                    ArrayList<LiveStream> converted = new ArrayList();
                    for (LiveStreamHistory h : historyList) {
                        converted.add(h.toLiveStream());
                    }
                    vm.streams.setValue(converted);
                }
                return;
            }
        }
    }
}
