package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.britetro.mobaravip.data.model.VodItem;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SeriesTest extends ServerTest {
    @Test
    public void seriesInfoShowsTheSeasonsInOrderAndAnEpisodePlaysWithItsSeason() throws Exception {
        SeriesActivity series = MoviesTest.open(HomeTest.openHome(), "Series", SeriesActivity.class);
        assertTrue(AppRun.waitFor(() -> Screen.clickable(series, "Quiet Street") != null));
        SeriesInfoActivity info = MoviesTest.open(series, "Harbour Lights", SeriesInfoActivity.class);
        assertTrue(AppRun.waitFor(() -> Screen.lines(info).contains("text trend_name: Arrival")
                && Screen.lines(info).contains("text trend_name: The Storm")));
        Screen.clickable(info, "Season 1").performClick();
        Screen.clickIn(ShadowDialog.getLatestDialog(), "Season 2");
        assertTrue(AppRun.waitFor(() -> Screen.lines(info).contains("text trend_name: Return")));
        Screen.clickable(info, "Season 2").performClick();
        Screen.clickIn(ShadowDialog.getLatestDialog(), "Season 1");
        assertTrue(AppRun.waitFor(() -> Screen.clickable(info, "The Storm") != null));
        Screen.clickable(info, "The Storm").performClick();
        Intent vod = AppRun.started(info, VodActivity.class);
        ArrayList<VodItem> items = vod.getParcelableArrayListExtra("stream_items");
        assertEquals(2, items.size());
        assertEquals(server.baseUrl() + "/series/demo/demo123/20012.mp4", items.get(vod.getIntExtra("stream_position", -1)).getUri().toString());
    }
}
