/*
 * Hosts the live TV screen. On creation it starts the stream load in the view model, installs a
 * shared cookie manager for HTTP connections, and adds a TV or mobile LiveFragment to the fragment
 * container. dispatchKeyEvent routes remote and keyboard input by reading and changing the
 * fragment's fields directly, so it can reorder categories, switch between channels, open or close
 * menus and type channel numbers. Back presses and touch gestures also go to the current fragment
 * first and reach the default activity behaviour only when no fragment state uses them.
 */
package com.britetro.mobaravip.ui.live;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import app.binding.LiveBindingBase;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;

import data.DataRepository;
import viewmodel.ViewModelFactory;
import observers.CallbackObserver;
import io.reactivex.rxjava3.core.Single;
import repository.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.List;

public class LiveActivity extends BaseActivity implements LiveNavigator {

    /**
     * One static instance serves every activity instance, so stored cookies survive the activity
     * being recreated within the process.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        // Only accept cookies from the server that set them
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * ViewModelProvider uses this factory in createViewModel to build LiveViewModel, so it has to
     * be assigned before that call.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Set by createViewModel. onCreate dereferences it right after super.onCreate, so it has to be
     * set by then.
     */
    public LiveViewModel viewModel;


    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProvider scoped to this activity returns the same LiveViewModel across
        // configuration changes, and this field is simply refreshed to it.
        LiveViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(LiveViewModel.class);
        this.viewModel = viewModel;
        return viewModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBackground(((LiveBindingBase) binding).backgroundImage);
        // Gives the view model a reference back to this activity. LiveResultConsumer later reads
        // it through activityRef to find the fragment and pick a starting category.
        viewModel.attachActivity(this);

        LiveViewModel model = viewModel;
        model.setLoading(true);
        model.setLoading(true);
        AppRepository appRepository = model.repository;
        // When the live-stream refresh is due, streams are fetched on a new thread by
        // LiveDataLoader mode 1. Otherwise a database query runs on the io scheduler and its
        // Boolean result is delivered on the main thread. Consumer kind 5 then either starts that
        // same fetch or moves on to categories, and kind 6 only clears the loading flag on error.
        if (appRepository.preferences.isRefreshDue("all", "live_streams")) {
            model.setLoading(true);
            new Thread(new LiveDataLoader(model, 1)).start();
        } else {
            Single source = appRepository.database.observeSeriesFavourites()
                    .subscribeOn(Schedulers.io())
                    .observeOn(DataRepository.mainThread());
            CallbackObserver observer = new CallbackObserver(
                    new LiveResultConsumer(model, 5), new LiveResultConsumer(model, 6));
            source.subscribe(observer);
            // The observer is tracked with the view model's other subscriptions.
            model.disposables.add(observer);
        }

        CookieHandler old = CookieHandler.getDefault();
        if (old != cookieManager) { // Install the shared cookie manager unless it is already the default
            CookieHandler.setDefault(cookieManager); // HttpURLConnection stores and sends cookies through the default handler
        }

        if (savedInstanceState == null) { // Only add the fragment on first creation, not when it is restored
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment subclass is chosen by isTelevision. Both are LiveFragment, which is the
            // type every key, touch and back handler below casts the container's fragment to.
            LiveFragment fragment = isTelevision() ? new LiveTvFragment() : new LiveMobileFragment();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }


    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key goes to whatever fragment sits in fragment_container. With none attached the
        // event goes straight to the default dispatch at the end.
        LiveFragment frag = (LiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (frag != null) {
            Handler h = frag.uiHandler;
            // Only ACTION_DOWN is handled here, so the matching ACTION_UP and all other actions
            // always pass to the default dispatch.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // ── Category move mode: intercept D-pad keys for reorder ──
                if (frag.categoryMoveActive) {
                    int key = event.getKeyCode();
                    if (KeyEvent.KEYCODE_DPAD_UP == key) {
                        // Moving up stops at index 2, so a category can never be swapped into
                        // slots 0 and 1. For example, at index 3 it swaps with 2 and becomes 2,
                        // and further UP presses are swallowed without a change.
                        if (frag.movingCategoryIndex > 2) {
                            // An empty adapter list counts as absent, so nothing is swapped.
                            // Otherwise the same list object is swapped in place, reassigned and
                            // redrawn, and the selection follows the moved item.
                            List<LiveCategory> list = frag.categoryAdapter.items.isEmpty() ? null : frag.categoryAdapter.items;
                            if (list != null && frag.movingCategoryIndex < list.size()) {
                                Collections.swap(list, frag.movingCategoryIndex, frag.movingCategoryIndex - 1);
                                frag.movingCategoryIndex--;
                                frag.categoryAdapter.items = list;
                                frag.categoryAdapter.notifyDataSetChanged();
                                frag.packageList.setSelection(frag.movingCategoryIndex);
                            }
                        }
                        // While moving, the four keys UP, DOWN, confirm and BACK are always
                        // consumed, even when a swap is refused at either end. Any other key falls
                        // through to the normal handling below.
                        return true;
                    } else if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                        List<LiveCategory> list = frag.categoryAdapter.items.isEmpty() ? null : frag.categoryAdapter.items;
                        // Moving down is bounded only by the last index. With 5 categories, index
                        // 3 swaps to 4, and index 4 stays where it is.
                        if (list != null && frag.movingCategoryIndex >= 0 && frag.movingCategoryIndex < list.size() - 1) {
                            Collections.swap(list, frag.movingCategoryIndex, frag.movingCategoryIndex + 1);
                            frag.movingCategoryIndex++;
                            frag.categoryAdapter.items = list;
                            frag.categoryAdapter.notifyDataSetChanged();
                            frag.packageList.setSelection(frag.movingCategoryIndex);
                        }
                        return true;
                    } else if (KeyEvent.KEYCODE_DPAD_CENTER == key || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        // Confirm the move
                        frag.commitCategoryMove(true);
                        return true;
                    } else if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                        // Cancel the move
                        frag.commitCategoryMove(false);
                        return true;
                    }
                }

                // DOWN switches channels only when the side menu is hidden, no category move is
                // active and the EPG guide is absent or not visible. It steps to the previous
                // channel and wraps: from position 0 it first jumps to getCount() and then
                // decrements, so with 20 channels 0 becomes 19.
                if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()
                        && (!frag.isSideMenuVisible())
                        && (!frag.categoryMoveActive)
                        && ((frag.epgGuideContainer == null || frag.epgGuideContainer.getVisibility() != View.VISIBLE))) {
                    frag.playerView.hideController();
                    int previousChannel = frag.channelListPosition;
                    frag.channelListPosition = previousChannel == 0
                            ? frag.channelAdapter.getCount()
                            : previousChannel;
                    frag.channelListPosition--;
                    frag.playChannel(frag.channelListPosition);
                    // The follow-up LiveDelayedAction is posted on the fragment's UI handler 150
                    // ms after the new channel starts, not run inline.
                    h.postDelayed(new LiveDelayedAction(frag, 3), 150);
                    return true;
                }
                // UP steps to the next channel under the same conditions and wraps from the last
                // position to 0. With 20 channels, 19 becomes 0 and any other position p becomes p
                // + 1.
                if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()
                        && (!frag.isSideMenuVisible())
                        && (!frag.categoryMoveActive)
                        && ((frag.epgGuideContainer == null || frag.epgGuideContainer.getVisibility() != View.VISIBLE))) {
                    frag.playerView.hideController();
                    int previousChannel = frag.channelListPosition;
                    frag.channelListPosition = previousChannel == frag.channelAdapter.getCount() - 1
                            ? 0
                            : previousChannel + 1;
                    frag.playChannel(frag.channelListPosition);
                    h.postDelayed(new LiveDelayedAction(frag, 4), 150);
                    return true;
                } else if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                    if (frag.infoVisible) {
                        frag.playerView.hideController();
                        frag.rootView.requestFocus();
                        return true;
                    } else if (frag.searchView.getVisibility() == View.VISIBLE) {
                        frag.hideSearch();
                        return true;
                    } else if (frag.isSideMenuVisible()) {
                        frag.menuLayout.setVisibility(View.GONE);
                        // Closing the menu drops any pending category choice (-1) and reloads
                        // streams for categoryListPosition, the category last actually selected.
                        frag.pendingCategoryIndex = -1;
                        frag.loadStreamsForCategory(
                                frag.categoryAdapter.getLiveCategory(frag.categoryListPosition).getId());
                        return true;
                    }
                } else if (KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()
                        || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // CENTER or ENTER opens the menu only when the menu, a category move and the
                    // info controller are all inactive. Otherwise the key is left to the default
                    // dispatch.
                    if (!frag.isSideMenuVisible()
                            && !frag.categoryMoveActive
                            && !frag.infoVisible) {
                        frag.showMenu();
                        return true;
                    }
                } else if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) {
                    // LEFT from the channel list moves focus to the category list but does not
                    // consume the key, so the default dispatch still receives it.
                    if (frag.channelList.isFocused()) {
                        frag.packageList.requestFocus();
                    } else if (!frag.infoVisible
                            && (!frag.isSideMenuVisible())
                            && (frag.playerView.getVisibility() == View.VISIBLE)
                            && ((frag.epgGuideContainer == null || frag.epgGuideContainer.getVisibility() != View.VISIBLE))) {
                        // With the player visible and no info, menu or guide showing, LEFT and
                        // RIGHT both hide the channel details and show the player controls with
                        // focus on them.
                        frag.channelDetailsLayout.setVisibility(View.GONE);
                        frag.playerView.showController();
                        frag.playerView.requestFocus();
                        return true;
                    }
                } else if (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()
                        && !frag.infoVisible
                        && (!frag.isSideMenuVisible())
                        && (frag.playerView.getVisibility() == View.VISIBLE)
                        && ((frag.epgGuideContainer == null || frag.epgGuideContainer.getVisibility() != View.VISIBLE))) {
                    frag.channelDetailsLayout.setVisibility(View.GONE);
                    frag.playerView.showController();
                    frag.playerView.requestFocus();
                    return true;
                } else {
                    // Check if the key pressed is a number key
                    int[] keys = {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9};
                    // Each array index equals its digit, so number serves as both the loop counter
                    // and the digit appended to the query.
                    for (int number = 0; number < 10; number++) {
                        // Digits are ignored while the side menu is visible and fall through to
                        // the default dispatch.
                        if (event.getKeyCode() == keys[number] && !frag.isSideMenuVisible()) {
                            if (frag.inputKeyText.getVisibility() == View.GONE) {
                                frag.inputKeyText.setVisibility(View.VISIBLE);
                            }
                            // Append the last digit pressed to the search query
                            frag.searchQuery += String.valueOf(number);
                            frag.inputKeyText.setText(frag.searchQuery);
                            // A number not found clears the query, so it never grows past int.
                            int index = Integer.parseInt(frag.searchQuery);
                            // Channel numbers start at 1: with 10 channels, 10 is accepted and 11
                            // shows the not-found text, and the next digit starts a new number.
                            if (index - 1 > frag.channelAdapter.getCount() - 1) {
                                String notFound = "No exist data";
                                frag.searchQuery = "";
                                frag.inputKeyText.setText(notFound);
                                return true;
                            }

                            // A number in range resets lastSelectedPosition, stores
                            // LiveDelayedAction 5 in hideInfoRunnable and runs it at once on this
                            // thread. The fragment keeps that same runnable object.
                            frag.lastSelectedPosition = 0;
                            frag.hideInfoRunnable = new LiveDelayedAction(frag, 5);
                            frag.hideInfoRunnable.run();
                            return true;
                        }
                    }
                }
            }
        }
        // Anything not consumed above, including key-up events and keys that only moved focus,
        // gets the activity's default dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        LiveFragment frag = (LiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's gesture detector sees touches first. If the detector is null or does not
        // use the gesture, the default handler runs.
        if (frag != null && frag.gestureDetector != null && frag.gestureDetector.onTouchEvent(event)) return true;
        return super.onTouchEvent(event);
    }

    @Override
    public final void onBackPressed() {
        LiveFragment frag = (LiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (frag != null) {
            // Back closes the topmost overlay in this order: EPG guide, info controller, search,
            // side menu. Only when none is open, or no fragment is attached, does the default back
            // behaviour run.
            if (frag.epgGuideContainer != null && frag.epgGuideContainer.getVisibility() == View.VISIBLE) {
                frag.removeEpgGuide();
            } else if (frag.infoVisible) {
                frag.playerView.hideController();
                frag.rootView.requestFocus();
            } else if (frag.searchView.getVisibility() == View.VISIBLE) {
                frag.hideSearch();
            } else if (frag.isSideMenuVisible()) {
                frag.menuLayout.setVisibility(View.GONE);
                frag.pendingCategoryIndex = -1;
                // As with the BACK key, closing the menu clears the pending choice and reloads the
                // streams of the last selected category.
                frag.loadStreamsForCategory(frag.categoryAdapter.getLiveCategory(frag.categoryListPosition).getId());
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
