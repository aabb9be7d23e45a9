/*
 * Checks the live screen's programme guide: how it is kept and grouped by channel id, the now/next
 * banner, the full guide panel and its empty state. fragmentWithGuide is the common entry point.
 * It waits until the view model's epgByChannel map has entries and the first category shows its
 * two channels. Some tests replace the downloaded data by calling indexEpgPrograms with programmes
 * built around the current hour or a fixed instant, so the expected text does not depend on when
 * the test runs. The default zone is forced to UTC so that displayed clock times equal hours
 * computed from epoch seconds.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.britetro.mobaravip.data.model.epg.EpgProgram;

import com.britetro.mobaravip.ui.live.LiveActivity;
import com.britetro.mobaravip.ui.live.LiveFragment;
import com.britetro.mobaravip.ui.live.LiveViewModel;
import com.britetro.mobaravip.ui.live.ProgramDetailFragment;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

import schedule.Program;

public class GuideTest extends ServerTest {
    @Before
    public void start() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    private static LiveFragment fragmentWithGuide(LiveActivity live) throws InterruptedException {
        LiveFragment fragment = (LiveFragment) live.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waiting on the guide alone could let a test act before the channel list holds its two
        // channels, and the reverse; later steps read or click both.
        assertTrue(AppRun.waitFor(() -> fragment.liveViewModel.epgByChannel != null && !fragment.liveViewModel.epgByChannel.isEmpty()
                && fragment.channelAdapter.getCount() == 2));
        return fragment;
    }

    @Test
    public void theDownloadedGuideIsSavedAndIndexedByChannel() throws Exception {
        fragmentWithGuide(LiveTest.openLive());
        // With the server closed before the second launch, any guide the second screen shows has
        // to come from what the first launch saved.
        server.close();
        // The second open reads the saved guide; it may open on History, which the first open played into.
        LiveActivity second = AppRun.launch(LiveActivity.class, null).get();
        LiveViewModel again = ((LiveFragment) second.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).liveViewModel;
        assertTrue(AppRun.waitFor(() -> again.epgByChannel != null && !again.epgByChannel.isEmpty()));
        Map<String, List<EpgProgram>> guide = again.epgByChannel;
        // Three channels carry programmes, and news.one's list is ordered with Morning News before
        // Midday Report.
        assertEquals(3, guide.size());
        assertEquals("Morning News", guide.get("news.one").get(0).title);
        assertEquals("Midday Report", guide.get("news.one").get(1).title);
        assertEquals("Match of the Day", guide.get("sport.one").get(0).title);
    }

    @Test
    public void theBannerShowsTheProgrammeOnAirAndTheNextOne() throws Exception {
        LiveActivity live = LiveTest.openLive();
        LiveFragment fragment = fragmentWithGuide(live);
        // now is the current epoch second rounded down to a whole hour, e.g. 1797168123 becomes
        // 1797166800, so On Air runs from now to now + 3600.
        long hour = 3600, now = System.currentTimeMillis() / 1000L / hour * hour;
        fragment.liveViewModel.indexEpgPrograms(List.of(new EpgProgram("news.one", "Earlier", "", now - 2 * hour, now),
                new EpgProgram("news.one", "On Air", "", now, now + hour), new EpgProgram("news.one", "Later", "", now + hour, now + 2 * hour)));
        // Zapping up and back down returns to the same channel; the banner is read after that
        // channel change rather than straight after indexEpgPrograms.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("On Air", fragment.epgNowText.getText().toString());
        assertEquals("Later", fragment.epgNextText.getText().toString());
        // In UTC the hour of day is now / 3600 mod 24, e.g. 499213 % 24 = 13 gives 13:00 - 14:00;
        // the second modulo turns an on-air hour of 23 into 23:00 - 00:00.
        String from = String.format("%02d:00", now / hour % 24), to = String.format("%02d:00", (now / hour + 1) % 24);
        assertEquals(from + " - " + to, fragment.programTimeText.getText().toString());
    }

    @Test
    public void theGuideOfACategoryWithoutProgrammesSaysSo() throws Exception {
        LiveActivity live = LiveTest.openLive();
        LiveFragment fragment = fragmentWithGuide(live);
        // Favourites is empty.
        fragment.packageList.performItemClick(null, 1, 0);
        assertTrue(AppRun.waitFor(() -> fragment.channelAdapter.getCount() == 0));
        fragment.epgGuideButton.performClick();
        // The guide panel still opens, and it shows this message in place of any programmes.
        assertTrue(AppRun.waitFor(() -> Screen.lines(live).contains("text cyneren_message: No programme data")));
    }

    @Test
    public void theGuideListsTheCategorysChannelsAndShowsThePickedProgramme() throws Exception {
        LiveFragment fragment = fragmentWithGuide(LiveTest.openLive());
        fragment.epgGuideButton.performClick();
        ProgramDetailFragment guide = fragment.epgGuideFragment;
        // The guide panel's view only exists after the click, so getView() is null until then; the
        // wait also covers the programme cell being drawn.
        assertTrue(AppRun.waitFor(() -> guide.getView() != null && Screen.clickable(guide.getView(), "Morning News") != null));
        Screen.clickable(guide.getView(), "Morning News").performClick();
        assertEquals("Morning News", ((TextView) guide.getView().findViewById(R.id.cyneren_detail_title)).getText().toString());
        // 06:00 and 09:00 are read in UTC, set in start(), so these times match the downloaded
        // programme whatever zone the machine running the test uses.
        assertEquals("from 06:00 to 09:00", ((TextView) guide.getView().findViewById(R.id.cyneren_detail_metadata)).getText().toString());
    }

    @Test
    public void shortProgrammesStretchedBeforeTheLastOneLeaveItAForwardSpan() throws Exception {
        LiveFragment fragment = fragmentWithGuide(LiveTest.openLive());
        // t is a whole hour in epoch seconds, 1797166800 = 3600 × 499213.
        long minute = 60, t = 1797166800L;
        // Three one-minute programmes push the last one, three minutes long, past its own end.
        fragment.liveViewModel.indexEpgPrograms(List.of(new EpgProgram("news.one", "A", "", t, t + minute),
                new EpgProgram("news.one", "B", "", t + minute, t + 2 * minute), new EpgProgram("news.one", "C", "", t + 2 * minute, t + 3 * minute),
                new EpgProgram("news.one", "D", "", t + 3 * minute, t + 6 * minute)));
        fragment.epgGuideButton.performClick();
        ProgramDetailFragment guide = fragment.epgGuideFragment;
        // The timeline must keep all four programmes, and each one, D included, must still end
        // after it starts; the failure message is the programme's title.
        assertTrue(AppRun.waitFor(() -> guide.timeline.programs.get("news.one") != null && guide.timeline.programs.get("news.one").size() == 4));
        for (Program program : guide.timeline.programs.get("news.one")) assertTrue(program.getDisplayTitle(), program.getStart() < program.getEnd());
    }
}
