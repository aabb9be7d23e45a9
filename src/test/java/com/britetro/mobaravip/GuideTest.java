package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.britetro.mobaravip.ui.live.LiveActivity;
import com.britetro.mobaravip.ui.live.LiveFragment;
import com.britetro.mobaravip.ui.live.ProgramDetailFragment;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

public class GuideTest extends ServerTest {
    @Before
    public void start() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @Test
    public void theGuideListsTheCategorysChannelsAndShowsThePickedProgramme() throws Exception {
        LiveActivity live = LiveTest.openLive();
        LiveFragment fragment = (LiveFragment) live.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(AppRun.waitFor(() -> fragment.liveViewModel.epgByChannel != null && !fragment.liveViewModel.epgByChannel.isEmpty()
                && fragment.channelAdapter.getCount() == 2));
        fragment.epgGuideButton.performClick();
        ProgramDetailFragment guide = fragment.epgGuideFragment;
        assertTrue(AppRun.waitFor(() -> guide.W != null && Screen.clickable(guide.W, "Morning News") != null));
        Screen.clickable(guide.W, "Morning News").performClick();
        assertEquals("Morning News", ((TextView) guide.W.findViewById(R.id.cyneren_detail_title)).getText().toString());
        assertEquals("from 06:00 to 09:00", ((TextView) guide.W.findViewById(R.id.cyneren_detail_metadata)).getText().toString());
    }
}
