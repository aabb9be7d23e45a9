/*
 * Feeds EpgParser a small XMLTV document through a byte stream and checks the programmes it
 * returns. The document holds one programme with every field, one whose start cannot be read, and
 * one in a +0200 zone on a channel that has no channel element. The Robolectric runner with a
 * plain Application gives the parser an Android environment without the app's own Application
 * class.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.britetro.mobaravip.data.model.epg.EpgProgram;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EpgParserTest {

    @Test
    public void parsesProgrammesWithTimeZonesAndSkipsMalformedOnes() {
        // The second programme's start attribute is not a timestamp, so only two of the three
        // programmes are expected back, in document order.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<tv>\n"
                + "  <channel id=\"news.uk\"><display-name>News</display-name></channel>\n"
                + "  <programme start=\"20240101000000 +0000\" stop=\"20240101003000 +0000\" channel=\"news.uk\">\n"
                + "    <title lang=\"en\">Headlines</title><desc>The day's news</desc><category>News</category>\n"
                + "  </programme>\n"
                + "  <programme start=\"not a date\" stop=\"20240101013000 +0000\" channel=\"news.uk\">\n"
                + "    <title>Broken</title>\n"
                + "  </programme>\n"
                + "  <programme start=\"20240101020000 +0200\" stop=\"20240101030000 +0200\" channel=\"sport.fr\">\n"
                + "    <title>Match</title>\n"
                + "  </programme>\n"
                + "</tv>\n";

        List<EpgProgram> programs = EpgParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        assertEquals(2, programs.size());
        EpgProgram news = programs.get(0);
        assertEquals("news.uk", news.channelId);
        assertEquals("Headlines", news.title);
        assertEquals("The day's news", news.description);
        assertEquals(1704067200L, news.startTimestamp);
        // Stop minus start is 1704069000 - 1704067200 = 1800 seconds, the half hour between 000000
        // and 003000 in the same zone.
        assertEquals(1704069000L, news.stopTimestamp);
        EpgProgram match = programs.get(1);
        assertEquals("sport.fr", match.channelId);
        assertEquals("Match", match.title);
        // Match has no desc element, and the parser is expected to give an empty string for it
        // rather than null.
        assertEquals("", match.description);
        // 020000 at +0200 is the same instant as 000000 at +0000, so Match starts on the same
        // second as Headlines; its stop is one hour later, 1704067200 + 3600 = 1704070800.
        assertEquals(1704067200L, match.startTimestamp);
        assertEquals(1704070800L, match.stopTimestamp);
    }
}
