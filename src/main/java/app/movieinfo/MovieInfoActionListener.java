/*
 * Handles clicks for the movie details buttons, with the action code fixed at construction: 0
 * plays the movie, 1 toggles it as a favourite, and any other value opens the trailer. Play reads
 * the latest movie info from the activity's view model and picks the highest-quality non-empty
 * stream. It then records the movie as watched, either observes the existing watch-history entry
 * or inserts a new one, and launches the player chosen in settings. Each path reaches the activity
 * through the owner fragment's view model reference.
 */
package app.movieinfo;

import io.reactivex.rxjava3.core.Flowable;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.media3.common.x_2;

import com.google.android.gms.internal.measurement.a4_2;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.MovieInfoResponse;
import com.britetro.mobaravip.data.model.VodItem;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;
import com.britetro.mobaravip.ui.youtube.YouTubePlayerActivity;

import java.util.ArrayList;

import app.ui.base.BaseViewModel;
import data.DataRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import errors.ExceptionHelper;
import handlers.ResultHandler;
import observers.CallbackObserver;
import repository.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class MovieInfoActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the base fragment passes 0 for play, 1 for favourite and 2
     * for trailer.
     */
    public final int action;
    /**
     * Source of the activity reference; its viewModel must already be set when a click arrives,
     * which onViewCreated does.
     */
    public final MovieInfoFragmentBase owner;

    public MovieInfoActionListener(MovieInfoFragmentBase owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // "Play" handler
                // Casts to MovieInfoActivity, so the owner must be hosted by that activity.
                MovieInfoActivity movieInfoActivity =
                        (MovieInfoActivity) owner.viewModel.activityRef.get();
                MovieInfoResponse movieInfo = movieInfoActivity.viewModel.movieInfoUpdates.getValue();
                // If no movie info has loaded yet, the click does nothing.
                if (movieInfo != null) {
                    String movieId = movieInfoActivity.getIntent().getStringExtra("id");
                    // Stays empty if none of the four qualities is set; the checks run from 4K
                    // down, so with 4K empty and 1080p set, the 1080p URL wins.
                    String movieUrl = "";

                    // Select the stream URL based on available quality
                    if (!movieInfo.getStreamUrl().get_4k().equals("")) {
                        movieUrl = movieInfo.getStreamUrl().get_4k();
                    } else if (!movieInfo.getStreamUrl().get_1080p().equals("")) {
                        movieUrl = movieInfo.getStreamUrl().get_1080p();
                    } else if (!movieInfo.getStreamUrl().get_720p().equals("")) {
                        movieUrl = movieInfo.getStreamUrl().get_720p();
                    } else if (!movieInfo.getStreamUrl().get_480p().equals("")) {
                        movieUrl = movieInfo.getStreamUrl().get_480p();
                    }

                    // Mark as watched and save to history
                    movieInfoActivity.viewModel.observeItemSettings(
                            movieId,
                            "item_group_movie_stream",
                            "item_type_movies_watched",
                            "item_action_true");
                    BaseViewModel viewModel = movieInfoActivity.viewModel;
                    DataRepository scheduler = viewModel.scheduler;
                    AppRepository repository = viewModel.repository;

                    // An existing history row for this id and group is observed instead of
                    // written, so playing the same movie again does not insert a second row.
                    if (repository.dao.existsByKeys(movieId, "item_group_movie_stream")) {
                        CompositeDisposable disposable = viewModel.disposables;
                        Flowable observable = repository.dao.observeWatchHistoryByKeys(movieId, "item_group_movie_stream");

                        // The query runs on the IO scheduler, and results are delivered on the
                        // scheduler returned by DataRepository.createSubject().
                        Flowable ioScheduler = observable.subscribeOn(Schedulers.io());
                        Scheduler consumer = DataRepository.createSubject();

                        x_2 onNextAction = new x_2(26, viewModel);
                        ResultHandler onErrorLambda = new ResultHandler(3);
                        CallbackObserver observableResult = new CallbackObserver(onNextAction, 1, onErrorLambda);

                        // A NullPointerException from subscribing is rethrown as-is; any other
                        // throwable is wrapped with the message "subscribeActual failed".
                        try {
                            ioScheduler.observeOn(consumer).subscribe(observableResult);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable th) {
                            throw ExceptionHelper.wrap(th, "subscribeActual failed", th);
                        }

                        // Tracked in the view model's CompositeDisposable, so disposing that
                        // container also ends this subscription.
                        disposable.add(observableResult);
                    } else {
                        // Missing fields become empty strings, so the new history row never holds
                        // null for title, category, backdrop, icon, rating or genre; only the
                        // first backdrop image is kept.
                        String bg = "";
                        if (movieInfo.getBackdrop() != null && !movieInfo.getBackdrop().isEmpty()) {
                            bg = (String) movieInfo.getBackdrop().get(0);
                        }
                        String catid = "";
                        if (movieInfo.getCatid() != null) {
                            catid = String.valueOf(movieInfo.getCatid());
                        }

                        WatchHistory watchHistory =
                                new WatchHistory(
                                        movieId,
                                        movieInfo.getTitle() != null ? movieInfo.getTitle() : "",
                                        catid,
                                        bg,
                                        movieInfo.getIcon() != null ? movieInfo.getIcon() : "",
                                        movieInfo.getRating() != null ? movieInfo.getRating() : "",
                                        movieInfo.getGenre() != null ? movieInfo.getGenre() : "",
                                        "item_group_movie_stream",
                                        0,
                                        System.currentTimeMillis());
                        // The entry is stamped with the current wall-clock time in milliseconds,
                        // and its content position starts at 0.
                        watchHistory.setContentPosition(0L);
                        repository.insertHistory(watchHistory);
                    }

                    // Play video based on user's preference
                    ArrayList<VodItem> linkList = new ArrayList<>();
                    // Wraps the single chosen URL as a one-item list, which the built-in player
                    // receives as stream_items with start index 0.
                    linkList.add(new VodItem(Uri.parse(movieUrl), movieInfo.getTitle(), movieId));
                    // Player choice from settings: 0 is the built-in player, 1 is MX Player, and
                    // any other value goes to VLC.
                    int playType = movieInfoActivity.viewModel.repository.settings.getPlayerType();

                    switch (playType) {
                        case 0: // Default video player
                            Intent intent = new Intent(movieInfoActivity, VodActivity.class);
                            intent.putExtra("stream_items", linkList);
                            intent.putExtra("stream_position", 0);
                            intent.putExtra("selected_item_type", "item_type_movie_position");
                            movieInfoActivity.startActivity(intent);
                            break;

                        case 1: // MX Player
                            PackageManager pm = movieInfoActivity.getPackageManager();
                            // getPackageInfo throws NameNotFoundException when the player isn't
                            // installed; the catch hands the package name to a4_2.v and leaves the
                            // switch without playing.
                            try {
                                pm.getPackageInfo("com.mxtech.videoplayer.ad", 1);
                            } catch (PackageManager.NameNotFoundException e) {
                                a4_2.v(movieInfoActivity, "com.mxtech.videoplayer.ad");
                                break;
                            }
                            Uri mxUri = Uri.parse(movieUrl);
                            Intent mxIntent = new Intent("android.intent.action.VIEW");
                            // The MIME type marks the URL as an HLS playlist, so MX Player opens
                            // it as a stream.
                            mxIntent.setDataAndType(mxUri, "application/x-mpegURL");
                            mxIntent.setPackage("com.mxtech.videoplayer.ad");
                            movieInfoActivity.startActivity(mxIntent);
                            break;

                        default: // VLC Player
                            PackageManager vlcPm = movieInfoActivity.getPackageManager();
                            try {
                                // Same installed check as for MX Player; if the package is found,
                                // the URI goes to a4_2.y.
                                vlcPm.getPackageInfo("org.videolan.vlc", 1);
                            } catch (PackageManager.NameNotFoundException e) {
                                a4_2.v(movieInfoActivity, "org.videolan.vlc");
                                break;
                            }
                            a4_2.y(movieInfoActivity, Uri.parse(movieUrl));
                            break;
                    }
                }
                break;

            case 1: // "Fav" button handler
                // Looks up the fragment currently in R.id.fragment_container instead of using
                // owner, and casts it, so that container must hold a MovieInfoFragmentBase or be
                // empty.
                MovieInfoFragmentBase movieInfoFragment =
                        (MovieInfoFragmentBase) ((MovieInfoActivity)
                                owner.viewModel.activityRef.get())
                                .getSupportFragmentManager()
                                .findFragmentById(R.id.fragment_container);
                if (movieInfoFragment != null) {
                    String movieId = movieInfoFragment.requireActivity().getIntent().getStringExtra("id");
                    if (movieId != null) {
                        // Toggles against the stored state: a favourite is removed and the button
                        // then offers adding; otherwise the movie is added and the button offers
                        // removal. The label changes right away rather than after the write.
                        if (movieInfoFragment.viewModel.repository.dao.isMovieFavourite(movieId)) {
                            movieInfoFragment.viewModel.observeItemSettings(
                                    movieId, "item_group_movie_stream", "item_type_favourite", "item_action_false");
                            movieInfoFragment.favButton.setText(movieInfoFragment.getString(R.string.add_fav));
                        } else {
                            movieInfoFragment.viewModel.observeItemSettings(
                                    movieId, "item_group_movie_stream", "item_type_favourite", "item_action_true");
                            movieInfoFragment.favButton.setText(movieInfoFragment.getString(R.string.remove_fav));
                        }
                    }
                }
                break;

            default: // "Trailer" button handler
                // Any action other than 0 or 1 lands here; the trailer link is passed as the
                // trailer_link extra to the YouTube player screen.
                MovieInfoActivity movieInfoActivityForTrailer =
                        (MovieInfoActivity) owner.viewModel.activityRef.get();
                MovieInfoResponse movieInfoForTrailer = movieInfoActivityForTrailer.viewModel.movieInfoUpdates.getValue();
                if (movieInfoForTrailer != null) {
                    Intent trailerIntent = new Intent(movieInfoActivityForTrailer, YouTubePlayerActivity.class);
                    trailerIntent.putExtra("trailer_link", movieInfoForTrailer.getTrailer());
                    movieInfoActivityForTrailer.startActivity(trailerIntent);
                }
        }
    }
}
