/*
 * Holds the views of one episode row and, on click, records watch history before starting
 * playback. The click reads the selected season and the series data from the adapter's fragment,
 * then builds a key of the form seriesId_S<season>_E<episode>. It updates or creates the episode's
 * history record, then does the same for the series record under group "item_group_series_stream".
 * It then builds a playlist of every episode in the adapter and hands it to the player chosen in
 * preferences. Lookups of existing records run through RxJava, are subscribed on the io scheduler
 * and are observed on DataRepository.createSubject(). Their observers go into the view model's
 * CompositeDisposable.
 */
package app.browse;

import io.reactivex.rxjava3.core.Flowable;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.exoplayer.analytics.w_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.a4_2;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.Episode;
import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.Season;
import com.britetro.mobaravip.data.model.VodItem;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.data.model.series.SeriesInfoResponse;
import com.britetro.mobaravip.ui.series_info.SeriesInfoViewModel;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;

import app.ui.base.BaseViewModel;
import callbacks.EpisodeHistoryCallback;
import series.SeriesFragment;
import data.DataRepository;
import repository.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import observers.CallbackObserver;
import errors.ExceptionHelper;
import handlers.ResultHandler;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameText;
    public final TextView numberText;
    public final ImageView posterImage;
    public final ProgressBar progressBar;
    public final EpisodeAdapter adapter;

    /**
     * Caches the row's views once, so binding never searches the view tree again. The focus
     * listener of kind 0 makes nameText's selected state follow the row's focus.
     */
    public EpisodeViewHolder(EpisodeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameText = (TextView)itemView.findViewById(R.id.trend_name);
        this.numberText = (TextView)itemView.findViewById(R.id.trend_number);
        this.posterImage = (ImageView)itemView.findViewById(R.id.iv_poster);
        this.progressBar = (ProgressBar)itemView.findViewById(R.id.episode_progress);
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(new FocusSelectionListener(0, this));
    }

    public final void onClick(View view) {
        SeriesFragment fragment = this.adapter.listener;
        if (fragment != null) {
            int adapterPosition = this.getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or
            // updated, and such a click is ignored.
            if (adapterPosition != -1) {
                ArrayList streamItems = new ArrayList();
                int selectedSeasonIndex = fragment.selectedSeasonIndex;
                int tempSeasonId;
                // An index of -1 or one past the end of the season list falls back to season id 1.
                // Every key built below uses this value.
                if (selectedSeasonIndex >= 0 && selectedSeasonIndex < fragment.seriesInfo.getSeasons().size()) {
                    tempSeasonId = ((Season) fragment.seriesInfo.getSeasons().get(fragment.selectedSeasonIndex)).getId();
                } else {
                    tempSeasonId = 1;
                }

                Episode episode = fragment.episodeAdapter.getEpisode(adapterPosition);
                if (episode != null) {
                    BaseViewModel viewModel = fragment.viewModel;
                    String seriesId = fragment.seriesId;
                    // For series "42", season id 5 and episode 3 the key is "42_S5_E3". The same
                    // format is built again for lastEpisodeId and for each playlist item, so all
                    // of them refer to the same record.
                    String episodeId = seriesId + "_S" + tempSeasonId + "_E" + episode.getEpisodeNum();
                    AppRepository repository = viewModel.repository;
                    // With an existing record, the stored progress is observed and delivered to
                    // EpisodeHistoryCallback; ResultHandler(3) takes any error. With no record, a
                    // new one is saved with zero progress and the current time.
                    if (repository.dao.hasWatchHistory(episodeId)) {
                        CompositeDisposable disposables = viewModel.disposables;
                        Flowable observable = repository.dao.observeMovieProgress(episodeId);
                        Flowable subscribe = observable.subscribeOn(Schedulers.io());
                        Scheduler subject = DataRepository.createSubject();
                        EpisodeHistoryCallback onResult = new EpisodeHistoryCallback(viewModel);
                        ResultHandler onError = new ResultHandler(3);
                        CallbackObserver action = new CallbackObserver(onResult, 1, onError);
                        try {
                            // A NullPointerException from subscribe is rethrown unchanged. Any
                            // other throwable is wrapped by ExceptionHelper.wrap with the message
                            // "subscribeActual failed".
                            subscribe.observeOn(subject).subscribe(action);
                        } catch (NullPointerException npe) {
                            throw npe;
                        } catch (Throwable throwable) {
                            throw ExceptionHelper.wrap(throwable, "subscribeActual failed", throwable);
                        }

                        // Adding the observer to viewModel.disposables means that disposing the
                        // composite also ends this subscription.
                        disposables.add(action);
                    } else {
                        EpisodeWatchHistory episodeWatch = new EpisodeWatchHistory(episodeId, seriesId, String.valueOf(tempSeasonId), 0, 0L, System.currentTimeMillis());
                        repository.saveEpisodeWatchHistory(episodeWatch);
                    }

                    SeriesInfoViewModel viewModel2 = fragment.viewModel;
                    SeriesInfoResponse seriesInfo = fragment.seriesInfo;
                    String seriesId2 = fragment.seriesId;
                    AppRepository repository2 = viewModel2.repository;
                    List<String> backdrop = seriesInfo.getInfo().getBackdrop();
                    // The first backdrop URL is used as the icon, or "" when the list is null or
                    // empty.
                    String iconUrl = backdrop != null && !seriesInfo.getInfo().getBackdrop().isEmpty() ? (String)seriesInfo.getInfo().getBackdrop().get(0) : "";
                    String catId = seriesInfo.getInfo().getCatid() != null ? seriesInfo.getInfo().getCatid() : "";
                    String lastEpisodeId = seriesId2 + "_S" + tempSeasonId + "_E" + episode.getEpisodeNum();
                    // The series-level record is keyed by series id plus the group string. If it
                    // exists, w_2 receives the new last episode id, the season and the episode. If
                    // not, a WatchHistory is created in which every null info field becomes "",
                    // with position 0 and the current time.
                    if (repository2.dao.existsByKeys(seriesId2, "item_group_series_stream")) {
                        CompositeDisposable disposables2 = viewModel2.disposables;
                        Flowable observable2 = repository2.dao.observeWatchHistoryByKeys(seriesId2, "item_group_series_stream");
                        Flowable subscribe2 = observable2.subscribeOn(Schedulers.io());
                        Scheduler subject2 = DataRepository.createSubject();
                        w_2 onResult2 = new w_2(viewModel2, lastEpisodeId, tempSeasonId, episode);
                        ResultHandler onError2 = new ResultHandler(3);
                        CallbackObserver action2 = new CallbackObserver(onResult2, 1, onError2);
                        try {
                            subscribe2.observeOn(subject2).subscribe(action2);
                        } catch (NullPointerException npe2) {
                            throw npe2;
                        } catch (Throwable throwable) {
                            throw ExceptionHelper.wrap(throwable, "subscribeActual failed", throwable);
                        }

                        disposables2.add(action2);
                    } else {
                        WatchHistory history = new WatchHistory(seriesId2,
                                seriesInfo.getInfo().getTitle() != null ? seriesInfo.getInfo().getTitle() : "", catId, iconUrl,
                                seriesInfo.getInfo().getIcon() != null ? seriesInfo.getInfo().getIcon() : "",
                                seriesInfo.getInfo().getRating() != null ? seriesInfo.getInfo().getRating() : "",
                                seriesInfo.getInfo().getGenre() != null ? seriesInfo.getInfo().getGenre() : "",
                                "item_group_series_stream", 0, System.currentTimeMillis());
                        history.setLastEpisodeId(lastEpisodeId);
                        history.setSeasonId(String.valueOf(tempSeasonId));
                        history.setEpisodeNum(episode.getEpisodeNum());
                        history.setContentPosition(0L);
                        repository2.saveWatchHistory(history);
                    }

                    // Passes the series id with the group, type and action strings to
                    // observeItemSettings, every time an episode is clicked.
                    fragment.viewModel.observeItemSettings(fragment.seriesId, "item_group_series_stream", "item_type_series_watched", "item_action_true");
                    // The playlist holds every episode in the adapter, not just the clicked one,
                    // in adapter order. Because of that order, adapterPosition can be passed as
                    // stream_position and the player starts at the clicked episode.
                    for (Episode item : (List<Episode>) fragment.episodeAdapter.episodes) {
                        String itemId = fragment.seriesId + "_S" + tempSeasonId + "_E" + item.getEpisodeNum();
                        streamItems.add(new VodItem(Uri.parse(item.getStreamUrl()), item.getEpisodeName(), itemId));
                    }

                    // Player type 0 opens the built-in VodActivity with the whole playlist. Type 1
                    // and every other value each open one external package with only the clicked
                    // episode's URL.
                    int playerType = fragment.viewModel.repository.preferences.getPlayerType();
                    if (playerType == 0) {
                        Intent intent = new Intent(fragment.requireContext(), VodActivity.class);
                        intent.putExtra("stream_items", streamItems);
                        intent.putExtra("stream_position", adapterPosition);
                        intent.putExtra("selected_item_type", "item_type_episode_position");
                        fragment.startActivity(intent, null);
                        return;
                    }

                    if (playerType == 1) {
                        PackageManager packageManager = fragment.requireContext().getPackageManager();
                        try {
                            // getPackageInfo throws NameNotFoundException when the package is not
                            // installed. The activity and package name are then passed to a4_2.v
                            // and nothing plays.
                            packageManager.getPackageInfo("com.mxtech.videoplayer.ad", 1);
                        } catch (PackageManager.NameNotFoundException e) {
                            a4_2.v(fragment.requireActivity(), "com.mxtech.videoplayer.ad");
                            return;
                        }

                        Episode episode1 = fragment.episodeAdapter.getEpisode(adapterPosition);
                        Context context = fragment.requireActivity();
                        Uri uri = Uri.parse(episode1.streamUrl);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // A VIEW intent with MIME type "application/x-mpegURL", restricted by
                        // setPackage so that only that package can resolve it.
                        intent.setDataAndType(uri, "application/x-mpegURL");
                        intent.setPackage("com.mxtech.videoplayer.ad");
                        context.startActivity(intent);
                        return;
                    }

                    PackageManager packageManager = fragment.requireContext().getPackageManager();
                    try {
                        packageManager.getPackageInfo("org.videolan.vlc", 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        a4_2.v(fragment.requireActivity(), "org.videolan.vlc");
                        return;
                    }

                    // The episode is read again by position, and a4_2.y receives the activity and
                    // the parsed stream URI.
                    Episode episode2 = fragment.episodeAdapter.getEpisode(adapterPosition);
                    a4_2.y(fragment.requireActivity(), Uri.parse(episode2.streamUrl));
                }
            }
        }
    }
}
