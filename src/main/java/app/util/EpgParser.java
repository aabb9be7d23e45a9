/*
 * Turns an XMLTV stream into EpgProgram objects: parse walks pull-parser events and hands each
 * programme start tag to readProgramme, which reads the channel, start and stop attributes,
 * converts both times to epoch seconds and then consumes the element's children up to its closing
 * tag, taking title and desc text through readText. Entries lacking any of the three attributes,
 * or with a time that fails to parse, are dropped. An XML or I/O error ends parsing and returns
 * whatever was collected so far. Every call formats through the shared DATE_FORMAT instance.
 */
package app.util;

import android.util.Xml;

import com.britetro.mobaravip.data.model.epg.EpgProgram;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses XMLTV format EPG data from an InputStream.
 * Produces a list of EpgProgram objects.
 */
public abstract class EpgParser {

    // XMLTV date format: "20240101000000 +0000"
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.ENGLISH);

    public static ArrayList<EpgProgram> parse(InputStream inputStream) {
        ArrayList<EpgProgram> programs = new ArrayList<>();
        // A null stream yields an empty list instead of an exception.
        if (inputStream == null) return programs;

        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, getName returns the tag name as written, so the
            // "programme" match is against the raw name.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the stream itself.
            parser.setInput(inputStream, null);

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if ("programme".equals(parser.getName())) {
                        EpgProgram program = readProgramme(parser);
                        if (program != null) {
                            programs.add(program);
                        }
                    }
                }
                // When readProgramme builds an entry it leaves the parser on the programme's
                // END_TAG, so this call moves past it; when it returns null early, the loop steps
                // into the children, which are ignored because none is named "programme".
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // Parsing failure — return partial results
        }
        return programs;
    }

    public static EpgProgram readProgramme(XmlPullParser parser)
            throws IOException, XmlPullParserException {

        SimpleDateFormat sdf = DATE_FORMAT;
        String channelId = parser.getAttributeValue(null, "channel");
        String startStr = parser.getAttributeValue(null, "start");
        String stopStr = parser.getAttributeValue(null, "stop");

        if (channelId == null || startStr == null || stopStr == null) {
            return null;
        }

        long startTime = 0;
        long endTime = 0;

        try {
            // For example, "20240101000000 +0000" parses to 1704067200000 ms, which is stored as
            // 1704067200 seconds.
            Date d = sdf.parse(startStr.trim());
            if (d != null) startTime = d.getTime() / 1000;
        } catch (ParseException ignored) {}

        try {
            Date d = sdf.parse(stopStr.trim());
            if (d != null) endTime = d.getTime() / 1000;
        } catch (ParseException ignored) {}

        // A time that failed to parse is still 0, so the entry is skipped; a programme starting
        // exactly at the epoch is skipped as well.
        if (startTime == 0 || endTime == 0) return null;

        String title = "";
        String description = "";
        // Counts open elements, starting at 1 for the programme itself; the loop ends when the
        // programme's own END_TAG brings it to 0.
        int depth = 1;

        while (depth > 0) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                String tagName = parser.getName();
                if ("title".equals(tagName)) {
                    // readText consumes through the title's END_TAG, so depth is left unchanged
                    // for this child.
                    title = readText(parser);
                } else if ("desc".equals(tagName)) {
                    description = readText(parser);
                } else {
                    // Other child tag — its END_TAG will bring the depth back down
                    depth++;
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                depth--;
            }
        }

        return new EpgProgram(channelId, title, description, startTime, endTime);
    }

    /**
     * Appends TEXT events until the next END_TAG and returns the trimmed result, leaving the
     * parser positioned on that END_TAG.
     */
    public static String readText(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        StringBuilder result = new StringBuilder();
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.TEXT) {
                result.append(parser.getText());
            }
            eventType = parser.next();
        }
        return result.toString().trim();
    }

}
