package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import repository.AppRepository;
import vod.VodPlayerFragment;

public class VodTest extends ServerTest {
    private static VodPlayerFragment player(ActivityController<VodActivity> vod) {
        return (VodPlayerFragment) vod.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static WatchHistory history(AppRepository repository) {
        return (WatchHistory) repository.dao.observeWatchHistoryByKeys("1002", "item_group_movie_stream").firstElement().blockingGet();
    }

    @Test
    public void aMoviePlaysFromItsSavedPositionAndLeavingSavesWhereItStopped() throws Exception {
        MovieInfoActivity info = MoviesTest.open(MoviesTest.open(HomeTest.openHome(), "Movies", MoviesActivity.class), "Night Shift", MovieInfoActivity.class);
        Screen.clickable(info, "Play").performClick();
        Intent intent = AppRun.started(info, VodActivity.class);
        ActivityController<VodActivity> first = AppRun.launch(VodActivity.class, intent);
        VodPlayerFragment fragment = player(first);
        assertEquals(server.baseUrl() + "/movie/demo/demo123/1002.mkv", fragment.player.getCurrentMediaItem().localConfiguration.uri.toString());
        fragment.player.seekTo(8000);
        first.pause().stop().destroy();
        AppRepository repository = fragment.viewModel.repository;
        WatchHistory saved = history(repository);
        assertEquals(8000, saved.getContentPosition());

        // The stand-in's stream has no duration, so the row says 0 %; a partly watched movie resumes.
        saved.setWatchPercent(40);
        repository.saveWatchHistory(saved);

        ActivityController<VodActivity> again = AppRun.launch(VodActivity.class, intent);
        assertEquals(8000, player(again).player.getCurrentPosition());
    }
}
