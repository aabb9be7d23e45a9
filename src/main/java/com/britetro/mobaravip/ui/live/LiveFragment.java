/*
 * Runs the live-TV screen: a player, a side menu with a category list and a channel list, a search
 * box, and a channel banner that shows now and next EPG entries. onViewCreated gets the
 * activity-scoped LiveViewModel and binds the views. It may start an EPG load, then sets up the
 * adapters, the listeners and the categories observer, in that order. Picking a category goes
 * through loadStreamsForCategory, which re-observes the view model's streams. Picking a channel
 * goes through playChannel, which rebuilds the ExoPlayer, records history and fills the banner for
 * eight seconds. The player is released in onStop or onPause depending on API level and rebuilt in
 * onStart; subclasses only supply the layout.
 */
package com.britetro.mobaravip.ui.live;

import io.reactivex.rxjava3.core.Completable;
import errors.ExceptionHelper;
import io.reactivex.rxjava3.core.Flowable;
import observers.CallbackObserver;
import app.util.Toasts;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.util.EventLogger;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.epg.EpgProgram;
import com.britetro.mobaravip.utils.NativeConfig;

import com.bumptech.glide.Glide;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.browse.ChannelListAdapter;
import app.delegate.DelegatingHandler;
import handlers.ResultHandler;
import data.DataRepository;
import app.tasks.DispatchRunnable;
import util.DataSourceUtils;
import util.MediaUtils;

import java.util.TimeZone;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class LiveFragment extends Fragment {

    // =========================================================================
    // Static Fields
    // =========================================================================
    public static final String[] liveMimeTypes = {null, "application/x-mpegURL", "application/dash+xml"};
    /**
     * Static, so every instance shares one cookie store, and initViews installs it as the
     * process-wide default CookieHandler.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    // =========================================================================
    // ViewModel
    // =========================================================================
    public LiveViewModel liveViewModel;

    // =========================================================================
    // Player & Media
    // =========================================================================
    public ExoPlayer exoPlayer;
    /**
     * Holds the single MediaItem built in playChannel; releasePlayer swaps it for an empty list.
     */
    public List mediaItems;
    /**
     * Built fresh in playChannel and read back from the player in releasePlayer just before
     * release.
     */
    public TrackSelectionParameters trackSelectionParameters;
    /**
     * Reset to Tracks.EMPTY each time a player is built.
     */
    public Tracks tracks;
    /**
     * Created per player build from DataSourceUtils and handed to the media source factory.
     */
    public DataSource.Factory dataSourceFactory;

    // =========================================================================
    // Views
    // =========================================================================
    public View rootView;
    public PlayerView playerView;
    public TextView inputKeyText;
    public View menuLayout;
    public ListView channelList;
    public ListView packageList;
    public SearchView searchView;
    public EditText searchEditText;
    public View channelDetailsLayout;
    public TextView channelNumberText;
    public TextView channelNameText;
    public TextView channelGroupText;
    public ImageView channelImage;
    public TextView channelResolutionText;
    public TextView epgNowText;
    public TextView epgNextText;
    public TextView programTimeText;
    public View epgInfoLayout;
    public ImageButton epgGuideButton;
    public View epgGuideContainer;
    /**
     * Child fragment placed in epgGuideContainer; removeEpgGuide removes it and sets this back to
     * null.
     */
    public ProgramDetailFragment epgGuideFragment;

    // =========================================================================
    // Adapters
    // =========================================================================
    public ChannelListAdapter channelAdapter;
    /**
     * Adapter built with mode 1 for packageList; commitCategoryMove saves its items in their
     * current order.
     */
    public ChannelListAdapter categoryAdapter;

    // =========================================================================
    // Gesture & UI
    // =========================================================================
    public GestureDetector gestureDetector;
    public int lastSelectedPosition;
    public boolean infoVisible;
    /**
     * A new instance per playChannel call, posted for 8000 ms; the old one is cancelled first so
     * it cannot hide the new banner early.
     */
    public Runnable hideInfoRunnable;
    /**
     * Reset to 0 each time a channel starts.
     */
    public int playbackRetryCount = 0;
    public String searchQuery = "";
    /**
     * No-arg Handler, bound to the looper of the thread that constructs the fragment; delayed UI
     * work goes through it so onDestroy can drop all of it at once.
     */
    public final Handler uiHandler = new Handler();

    // =========================================================================
    // Category Reordering State
    // =========================================================================
    public int pendingCategoryIndex = -1;
    public boolean categoryMoveActive = false;
    public int movingCategoryIndex = -1;

    // =========================================================================
    // State Tracking
    // =========================================================================
    public int channelListPosition = 0;
    /**
     * Category row used for the banner's group label and for menu focus.
     */
    public int categoryListPosition = 0;
    /**
     * Set by commitCategoryMove to the id of the category at the moved index.
     */
    public String selectedCategoryId = null;
    public ArrayList pendingStreams = null;
    public int lastPlayedChannelIndex = -1;
    public boolean autoPlay = true;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Obtain LiveViewModel from the host's view model store
        liveViewModel = new ViewModelProvider(requireActivity()).get(LiveViewModel.class);
        // initViews must run first because the EPG block below reads epgGuideButton, which it
        // looks up.
        initViews(view);

        // Enable EPG guide button if config exists
        String epgUrl = NativeConfig.getInstance().getEpgUrl();
        // Without a non-empty EPG URL the button keeps its layout visibility and no EPG load
        // starts.
        if (epgUrl != null && !epgUrl.isEmpty()) {
            if (epgGuideButton != null) {
                epgGuideButton.setVisibility(View.VISIBLE);
            }
            // Load EPG data on a background thread
            String epgConfigUrl = NativeConfig.getInstance().getEpgUrl();
            if (epgConfigUrl != null && !epgConfigUrl.isEmpty()) {
                // A plain thread, outside the view model's CompositeDisposable, so clearing those
                // disposables does not stop this load.
                new Thread(new LiveDataLoader(liveViewModel, 0)).start();
            }
            if (epgGuideButton != null) {
                epgGuideButton.setOnClickListener(new EpgGuideClickListener(this, 3));
            }
        }

        // Adapters exist before any listener or observer that reaches the lists is attached.
        setupAdapters();
        setupListeners();
        setupObservers();
    }

    // =========================================================================
    // Initialization
    // =========================================================================
    private void initViews(View view) {
        rootView = view;
        playerView = view.findViewById(R.id.player_view);
        menuLayout = view.findViewById(R.id.menu_layout);
        channelList = view.findViewById(R.id.rv_channels);
        packageList = view.findViewById(R.id.rv_packages);
        searchView = view.findViewById(R.id.channel_search_view);
        channelDetailsLayout = view.findViewById(R.id.channel_details_layout);
        channelNumberText = view.findViewById(R.id.channelNumber);
        channelNameText = view.findViewById(R.id.channelName);
        channelGroupText = view.findViewById(R.id.channelGroup);
        channelImage = view.findViewById(R.id.iv_channel_image);
        channelResolutionText = view.findViewById(R.id.channelResolution);
        epgNowText = view.findViewById(R.id.epg_now);
        epgNextText = view.findViewById(R.id.epg_next);
        programTimeText = view.findViewById(R.id.program_time);
        epgInfoLayout = view.findViewById(R.id.epg_info);
        inputKeyText = view.findViewById(R.id.input_key);
        epgGuideContainer = view.findViewById(R.id.epg_guide_container);
        // EPG guide button is in the player controller
        epgGuideButton = playerView.findViewById(R.id.btn_epg_guide);

        // The identity check avoids reinstalling on each view creation; setDefault affects all
        // HttpURLConnection traffic in the process.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        playerView.setVisibility(View.VISIBLE);
        playerView.setShowSubtitleButton(true);
        // The controller stays hidden when playback starts or ends until the user brings it up.
        playerView.setControllerAutoShow(false);
        playerView.setOnTouchListener(new PlayerTouchListener(0, this));
        playerView.setControllerVisibilityListener(new LiveListObserver(this, 2));
        // Focusable in touch mode so the root can take key events through ChannelKeyListener;
        // playChannel hands focus back here.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new ChannelKeyListener(this));
        gestureDetector = new GestureDetector(requireContext(), new SwipeGestureListener(this));
    }

    private void setupAdapters() {
        // Mode 0 serves channels and mode 1 categories; the context is assigned after construction
        // because the constructor takes only the mode.
        ChannelListAdapter adapter = new ChannelListAdapter(0);
        adapter.context = requireContext();
        channelAdapter = adapter;
        ChannelListAdapter adapter2 = new ChannelListAdapter(1);
        adapter2.context = requireContext();
        categoryAdapter = adapter2;
        channelList.setAdapter(channelAdapter);
        packageList.setAdapter(categoryAdapter);
        // The SearchView's inner text field, given white text and a light grey hint.
        searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(requireContext().getResources().getColor(R.color.white_color));
        searchEditText.setHintTextColor(requireContext().getResources().getColor(R.color.grey_light));
        searchEditText.setOnClickListener(new EpgGuideClickListener(this, 0));
        
        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white);
        // Expands the field, then clears focus right away so it does not take focus or raise the
        // keyboard on creation.
        searchView.setIconified(false);
        searchView.clearFocus();
    }

    private void setupListeners() {
        searchView.setOnQueryTextListener(new DelegatingHandler(4, this));
        // The two lists share two listener classes told apart by the int: channels use click mode
        // 1 and long-click mode 0, categories the reverse.
        channelList.setOnItemClickListener(new LiveItemClickListener(this, 1));
        channelList.setOnItemLongClickListener(new LiveItemLongClickListener(this, 0));
        packageList.setOnItemClickListener(new LiveItemClickListener(this, 0));
        packageList.setOnItemLongClickListener(new LiveItemLongClickListener(this, 1));
    }

    private void setupObservers() {
        // Tied to the view lifecycle, so category updates stop when the view is destroyed.
        liveViewModel.categories.observe(getViewLifecycleOwner(), new LiveListObserver(this, 1));
    }

    // =========================================================================
    // Category Reordering
    // =========================================================================

    public final void commitCategoryMove(boolean saveOrder) {
        // Both branches end the move: the flag and index are cleared first, and the index is kept
        // in origIndex for the save branch.
        categoryMoveActive = false;
        int origIndex = movingCategoryIndex;
        movingCategoryIndex = -1;

        // Saves only when asked and a move was in progress; otherwise the saved order is reloaded,
        // dropping the on-screen order.
        if (saveOrder && origIndex >= 0) {
            // Save the new order
            List<LiveCategory> items = categoryAdapter.items.isEmpty() ? null : categoryAdapter.items;
            // With no categories it returns without saving or a toast; the move state is already
            // cleared.
            if (items == null || items.isEmpty()) return;

            // Update selectedCategoryId to the moved category
            selectedCategoryId = items.get(origIndex).getId();

            // Stores 1-based positions as strings: for categories A, B, C, A gets "1", B "2" and C
            // "3" under key item_group_live_category.
            for (int i = 0; i < items.size(); i++) {
                liveViewModel.repository.saveItemValue(
                        items.get(i).getId(), "item_group_live_category", String.valueOf(i + 1));
            }

            // Reload after a delay
            Runnable reload = new LiveDelayedAction(this, 1);
            // Posted on uiHandler, so onDestroy cancels it if the fragment goes first.
            uiHandler.postDelayed(reload, 800);

            if (origIndex < items.size()) {
                categoryListPosition = origIndex;
            }
            showToast("Category order saved");
        } else {
            // Cancel: reload the saved order
            liveViewModel.loadSavedCategories();
            showToast("Move cancelled");
        }
    }

    // =========================================================================
    // EPG Guide
    // =========================================================================
    public final void removeEpgGuide() {
        if (epgGuideContainer != null) {
            epgGuideContainer.setVisibility(View.GONE);
        }
        if (epgGuideFragment != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(epgGuideFragment);
            transaction.commit();
            epgGuideFragment = null;
        }
    }

    // =========================================================================
    // Public API - UI Actions
    // =========================================================================
    public final void showToast(String msg) {
        Toasts.show(requireContext(), msg);
    }

    public final void showMenu() {
        // The banner is hidden and its hide timer cancelled, since the menu replaces it.
        channelDetailsLayout.setVisibility(View.GONE);
        uiHandler.removeCallbacks(hideInfoRunnable);
        menuLayout.setVisibility(View.VISIBLE);
        // Focus goes to the last channel row when the channel list has items, otherwise to the
        // saved category row.
        if (channelAdapter != null && channelAdapter.getCount() > 0) {
            channelList.requestFocus();
            channelList.setSelection(channelListPosition);
            channelList.smoothScrollToPosition(channelListPosition);
        } else {
            packageList.requestFocus();
            packageList.setSelection(categoryListPosition);
        }
    }

    public final void hideSearch() {
        // Closes search, empties its text and shows the category list again.
        searchView.setVisibility(View.GONE);
        searchEditText.setText("");
        searchView.clearFocus();
        packageList.setVisibility(View.VISIBLE);
    }

    public final void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(v, 0);
    }

    public final boolean isSideMenuVisible() {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    public final void loadStreamsForCategory(String categoryId) {
        // categoryId must be non-null; "-1" and "-2" select database-backed lists instead of the
        // view model's category load.
        if (categoryId.equals("-1")) {
            LiveViewModel viewModel = liveViewModel;
            CompositeDisposable disposables = viewModel.disposables;
            Flowable source = viewModel.repository.database.observeRecentLive();
            // The query runs on the io scheduler and results arrive on DataRepository's
            // main-thread scheduler.
            Flowable scheduledSource = source.subscribeOn(Schedulers.io());
            Scheduler mainScheduler = DataRepository.mainThread();
            LiveResultConsumer onResult = new LiveResultConsumer(viewModel, 7);
            ResultHandler onError = new ResultHandler(3);
            // Results go to LiveResultConsumer and errors to ResultHandler.
            CallbackObserver observer = new CallbackObserver(onResult, 1, onError);
            // Matches RxJava's own subscribe: a NullPointerException passes through as is, and any
            // other Throwable is wrapped with this message.
            try {
                scheduledSource.observeOn(mainScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
            }
            // Kept in the view model's disposables, so the subscription follows the view model's
            // life, not the view's.
            disposables.add(observer);
        } else if (categoryId.equals("-2")) {
            // History category
            LiveViewModel viewModel = liveViewModel;
            // The limit from NativeConfig is passed to observeByCategoryId.
            int limit = NativeConfig.getInstance().getLiveStreamHistoryLimit();
            CompositeDisposable disposables = viewModel.disposables;
            Flowable source = viewModel.repository.database.observeByCategoryId(limit);
            Flowable scheduledSource = source.subscribeOn(Schedulers.io());
            Scheduler mainScheduler = DataRepository.mainThread();
            LiveResultConsumer onResult = new LiveResultConsumer(viewModel, 10);
            ResultHandler onError = new ResultHandler(3);
            CallbackObserver observer = new CallbackObserver(onResult, 1, onError);
            try {
                scheduledSource.observeOn(mainScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
            }
            disposables.add(observer);
        } else {
            // Any other id is loaded by the view model itself.
            liveViewModel.loadStreamsForCategory(categoryId);
        }
        // The previous call's observer is removed, so each update is handled once.
        liveViewModel.streams.removeObservers(getViewLifecycleOwner());
        liveViewModel.streams.observe(getViewLifecycleOwner(), new LiveListObserver(this, 0));
    }

    // =========================================================================
    // ExoPlayer
    // =========================================================================

    // Restarts the current media item with the given MIME type
    public static void setPlaybackMimeType(LiveFragment fragment, String mimeType) {
        // Acts only when the current item has a local configuration; it stops, swaps in a copy
        // with the new MIME type and prepares again, keeping the item's other builder settings.
        Player player = fragment.exoPlayer;
        if (player != null) {
            MediaItem currentItem = player.getCurrentMediaItem();
            if (currentItem != null && currentItem.localConfiguration != null) {
                fragment.exoPlayer.stop();
                fragment.exoPlayer.setMediaItem(currentItem.buildUpon().setMimeType(mimeType).build());
                fragment.exoPlayer.prepare();
            }
        }
    }

    public final void playChannel(int channelIndex) {
        LiveStream stream = channelAdapter.getLiveStream(channelIndex);
        // A null stream ends the call before the old player is touched.
        if (stream == null) return;

        playbackRetryCount = 0;
        // Releasing first leaves exoPlayer null, so a new player is built for every channel.
        releasePlayer();
        if (exoPlayer == null) {
            tracks = Tracks.EMPTY;

            Uri streamUri = Uri.parse(NativeConfig.getInstance().resolveCredentialPlaceholders(stream.getStreamUrl()));
            mediaItems = new ArrayList();
            // The MIME type is worked out from the resolved URI and set on the item explicitly.
            String mimeType = MediaUtils.getMimeType(streamUri);
            MediaItem mediaItem = new MediaItem.Builder().setUri(streamUri).setMimeType(mimeType)
                    .setMediaMetadata(new MediaMetadata.Builder().build())
                    .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder().setStartPositionMs(0).build())
                    .build();
            mediaItems.add(mediaItem);

            dataSourceFactory = DataSourceUtils.createFactory(requireContext());
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(requireContext())
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(requireContext())
                            .setDataSourceFactory(dataSourceFactory));

            // EXTENSION_RENDERER_MODE_PREFER tries extension renderers, when present, before the
            // platform decoders.
            playerBuilder.setRenderersFactory(
                    new DefaultRenderersFactory(requireContext().getApplicationContext())
                            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER));
            trackSelectionParameters = new TrackSelectionParameters.Builder(requireContext()).build();
            exoPlayer = playerBuilder.build();
            exoPlayer.setTrackSelectionParameters(trackSelectionParameters);
            exoPlayer.addListener(new PlayerEventListener(this));
            exoPlayer.addAnalyticsListener(new EventLogger());
            // Passing true makes the player request and handle audio focus itself.
            exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
            exoPlayer.setPlayWhenReady(true);
            playerView.setPlayer(exoPlayer);
            playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider(this));
            playerView.setKeepScreenOn(true);
            // RESIZE_MODE_FILL stretches the video to the view's bounds, ignoring the aspect
            // ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            exoPlayer.setMediaItems(mediaItems);
            exoPlayer.prepare();
            // Posted to the view, so it runs after the current UI work.
            playerView.post(new DispatchRunnable(6, this));
        }

        // Add the stream to history on the io scheduler, observed on the main thread
        CompositeDisposable disposables = liveViewModel.disposables;
        // The history insert runs on every call; completion is ignored and errors go to
        // ResultHandler.
        Completable historyInsert = liveViewModel.repository.database.playbackSourceOf(stream);
        Scheduler mainScheduler = DataRepository.mainThread();
        Action onComplete = Functions.EMPTY_ACTION;
        ResultHandler onError = new ResultHandler(3);
        disposables.add(historyInsert.subscribeOn(Schedulers.io()).observeOn(mainScheduler).subscribe(onComplete, onError));

        final LiveStream resolvedStream = channelAdapter.getLiveStream(channelIndex);

        channelDetailsLayout.setVisibility(View.GONE);
        // Cancels the previous banner timer before the new runnable replaces it below.
        uiHandler.removeCallbacks(hideInfoRunnable);
        uiHandler.removeCallbacks(null);
        // Zero-padded to three digits: index 4 shows as "005 |"; Locale.ENGLISH keeps ASCII
        // digits.
        channelNumberText.setText(String.format(Locale.ENGLISH, "%03d |", Integer.valueOf(channelIndex + 1)));
        channelNameText.setText(resolvedStream.getStreamDisplayName());
        // The label comes from the selected category row, not from the stream's own category.
        channelGroupText.setText(categoryAdapter.getLiveCategory(categoryListPosition).getCategoryName());
        Glide.with(requireContext()).load(resolvedStream.getStreamIcon())
                .placeholder(R.drawable.app_logo).error(R.drawable.app_logo)
                .into(channelImage);
        channelDetailsLayout.setVisibility(View.VISIBLE);
        hideInfoRunnable = new LiveDelayedAction(this, 0);

        // Cleared first, so a channel without EPG data never shows the previous channel's entries.
        epgNowText.setText("");
        epgNextText.setText("");
        programTimeText.setText("");
        epgInfoLayout.setVisibility(View.GONE);

        String epgChannelId = resolvedStream.epgChannelId;
        if (epgChannelId != null && !epgChannelId.isEmpty()) {
            HashMap epgMap = liveViewModel.epgByChannel;
            if (epgMap != null && !epgMap.isEmpty()) {
                List programs = liveViewModel.getEpgPrograms(resolvedStream.epgChannelId);
                if (!programs.isEmpty()) {
                    // Epoch seconds, the unit that EPG timestamps use here; formatEpgTime
                    // multiplies by 1000.
                    long now = System.currentTimeMillis() / 1000L;
                    EpgProgram current = null;
                    EpgProgram next = null;
                    Iterator it = programs.iterator();
                    // Scans in list order: current is the last program spanning now, and next is
                    // the first later-starting program found after it. For example, at now=1000
                    // with A [900,1100) then B [1100,1200), A is current and B is next.
                    while (true) {
                        if (!it.hasNext()) break;
                        EpgProgram program = (EpgProgram) it.next();
                        if (program.startTimestamp <= now && program.stopTimestamp > now) {
                            current = program;
                        } else if (program.startTimestamp > now && current != null) {
                            next = program;
                            break;
                        }
                    }
                    if (current != null) {
                        String startStr = formatEpgTime(String.valueOf(current.startTimestamp));
                        String stopStr = formatEpgTime(String.valueOf(current.stopTimestamp));
                        epgNowText.setText(current.title);
                        programTimeText.setText(startStr + " - " + stopStr);
                        epgInfoLayout.setVisibility(View.VISIBLE);
                    }
                    if (next != null) {
                        epgNextText.setText(next.title);
                    }
                }
            }
        }

        // The banner hides after 8 seconds unless another channel or the menu cancels it.
        uiHandler.postDelayed(hideInfoRunnable, 8000L);
        menuLayout.setVisibility(View.GONE);
        rootView.requestFocus();
        searchQuery = "";
        // If search was open, it is closed and the stream's category is reloaded so the list
        // leaves the filtered results.
        if (searchView.getVisibility() == View.VISIBLE) {
            hideSearch();
            loadStreamsForCategory(stream.getCategoryId().toString());
        }
    }

    public final String formatEpgTime(String timestamp) {
        // Takes epoch seconds as a string and returns HH:mm in the preferences time zone, or in
        // the device default if none is set; "3600" in UTC gives "01:00".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (liveViewModel.repository.preferences.getTimeZone() != null) {
            sdf.setTimeZone(TimeZone.getTimeZone(liveViewModel.repository.preferences.getTimeZone()));
        }
        // Long.parseLong throws NumberFormatException for non-numeric input.
        return sdf.format(new Date(Long.parseLong(timestamp) * 1000L));
    }

    public final void releasePlayer() {
        Player p = exoPlayer;
        if (p != null) {
            // The parameters are read before release, since the player cannot be queried after it.
            trackSelectionParameters = p.getTrackSelectionParameters();
            exoPlayer.release();
            exoPlayer = null;
            mediaItems = Collections.emptyList();
        }
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================
    @Override
    public final void onStart() {
        super.onStart();
        // Above API 23 the player is released in onStop, at or below API 23 in onPause, both
        // handled below; a released player is built again here for the channel in the list.
        if (exoPlayer == null && channelListPosition < channelAdapter.getCount()) playChannel(channelListPosition);
        // The playerView.onResume counterpart runs only above API 23, matching the onStop release.
        if (Build.VERSION.SDK_INT > 23) {
            if (playerView != null) playerView.onResume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > 23) {
            if (playerView != null) playerView.onPause();
            releasePlayer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT <= 23) {
            if (playerView != null) playerView.onPause();
            releasePlayer();
        }
    }

    @Override
    public final void onDestroy() {
        // Drops every pending uiHandler callback, including the banner hide and the delayed
        // category reload, so none runs after destroy.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
