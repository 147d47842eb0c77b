/*
 * Feeds WebVTT text through parseVtt with a base URL and checks the previews it returns: cue times
 * in whole seconds, image names joined to the base URL, and the xywh crop values.
 */
package com.draratro.exoplayer.seekpreview;

import static org.junit.Assert.assertEquals;

import com.draratro.exoplayer.seekpreview.models.SeekPreview;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekPreviewWebVttParserTest {

    private static List<SeekPreview> parse(String vtt) {
        return new SeekPreviewWebVttParser().parseVtt(
                new ByteArrayInputStream(vtt.getBytes(StandardCharsets.UTF_8)), "https://cdn/thumbs");
    }

    @Test
    public void parsesCuesIntoSecondsAndCropRegions() {
        List<SeekPreview> previews = parse("WEBVTT\n\n"
                + "00:00:00.000 --> 00:00:10.000\nsprite1.jpg#xywh=0,0,160,90\n\n"
                + "01:02:03.500 --> 01:02:13.000\nsprite2.jpg#xywh=160,90,160,90\n");

        assertEquals(2, previews.size());
        // 01:02:03.500 is 3600 + 120 + 3.5 = 3723.5 seconds and is expected as 3723, so the
        // fraction is dropped; the end time 01:02:13.000 gives 3733.
        assertEquals(3723, previews.get(1).getTimePosition().getStartTime());
        assertEquals(3733, previews.get(1).getTimePosition().getEndTime());
        // The base URL has no trailing slash, and a / is expected between it and the file name.
        assertEquals("https://cdn/thumbs/sprite2.jpg", previews.get(1).getImagePosition().getImageFileName());
        assertEquals(160, previews.get(1).getImagePosition().getX());
        assertEquals(90, previews.get(1).getImagePosition().getHeight());
    }

    @Test
    public void stopsAtABrokenImageLineAndKeepsWhatWasParsed() {
        // This text has no WEBVTT header, and the first cue is still accepted. The second cue's
        // xywh has only three values, and the third cue, though valid, is not returned.
        List<SeekPreview> previews = parse("00:00:00.000 --> 00:00:10.000\na.jpg#xywh=0,0,1,1\n\n"
                + "00:00:10.000 --> 00:00:20.000\nb.jpg#xywh=0,0,1\n\n"
                + "00:00:20.000 --> 00:00:30.000\nc.jpg#xywh=0,0,1,1\n");

        assertEquals(1, previews.size());
    }
}
