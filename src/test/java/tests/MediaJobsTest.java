/*
 * Each test builds a MultiPurposeHolder or TaskDispatcher around a media object and checks the job
 * that its target and int argument select. The jobs are WebVTT-in-MP4 decoding, a cue timeline,
 * cue sample output, timestamp scaling, codec matching, track lists, player event dispatch and
 * unsigned int reading. The helpers build MP4 boxes and single-cue TimedCues.
 */
package tests;

import static org.junit.Assert.*;

import android.support.v4.media.MultiPurposeHolder;
import app.channel.TaskDispatcher;
import java.nio.ByteBuffer;
import java.util.*;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.*;
import subtitle.*;
import trackselection.*;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    /**
     * The timeline returns this from getNextCueTime once no cue is left, and addSortedCue refuses
     * it as a cue start.
     */
    static final long UNSET = Long.MIN_VALUE + 1;

    /**
     * Writes a big-endian total size that counts the 8-byte header, then the type bytes, then the
     * children. For example, box("vtte") is 8 bytes whose size field is 8.
     */
    static byte[] box(String type, byte[]... kids) {
        int n = 8;
        for (byte[] k : kids) n += k.length;
        ByteBuffer b = ByteBuffer.allocate(n).putInt(n).put(type.getBytes());
        for (byte[] k : kids) b.put(k);
        return b.array();
    }

    static TimedCues cues(long start, long duration, String s) {
        return new TimedCues(Collections.singletonList(new cue.CueBuilder() {{ text = s; }}.build()), start, duration);
    }

    @Test public void decode() {
        byte[] a = box("vttc", box("payl", "<b>Hi</b> &amp; you".getBytes()), box("sttg", "align:start vertical:rl".getBytes()));
        byte[] data = box("mdat", a, box("vtte"), box("vttc"));
        // Offset 8 skips the mdat header, so only its three child boxes are decoded.
        List<cue.Cue> got = new MultiPurposeHolder(16, 0).decodeSample(8, data.length - 8, data).cues.get(0).cues;
        cue.Cue c = got.get(0);
        // Tags are stripped, &amp; is decoded and sttg supplies align start and vertical rl. The
        // empty vttc yields a second cue with empty text, and vtte yields none.
        assertEquals(2, got.size());
        assertEquals("Hi & you start rl ", c.text + " " + c.align + " " + c.vertical + " " + got.get(1).text);
        // A length of 4 cannot hold the 8-byte size-plus-type header.
        Exception e = assertThrows(IllegalArgumentException.class, () -> new MultiPurposeHolder(16, 0)
                .decodeWebvttSample(new byte[9], 0, 4, new ParseOptions(), new TaskDispatcher(null, 0)));
        assertEquals("Incomplete Mp4Webvtt Top Level box header found.", e.getMessage());
    }

    @Test public void timeline() {
        MultiPurposeHolder t = new MultiPurposeHolder(14, 0);
        assertFalse(t.addSortedCue(cues(100, UNSET, "b"), 10));
        assertTrue(t.addSortedCue(cues(0, 50, "a"), 10));
        assertEquals("a", t.getCuesAt(10).get(0).text);
        assertTrue(t.getCuesAt(60).isEmpty());
        // Only the sum of the two lookups is asserted.
        assertEquals(150, t.getNextCueStartUs(10) + t.getNextCueStartUs(60));
        assertEquals(50, t.getNextCueTime(60));
        // Drops "a"; "b", which has no duration, is still found well past its start.
        t.removeCuesBefore(60);
        assertEquals("b", t.getCuesAt(150).get(0).text);
        t.clear();
        assertEquals(UNSET, t.getNextCueTime(150));
        assertThrows(IllegalArgumentException.class, () -> t.addSortedCue(cues(UNSET, 5, "x"), 0));
    }

    @Test public void cueSamples() {
        CueSampleWriter w = new CueSampleWriter();
        TaskDispatcher d = new TaskDispatcher(w, 16);
        d.accept(cues(50, 10, "a"));
        w.outputStartTimeUs = 100;
        // "b" starts before the output start of 100 set just above, so it is sampled but not
        // output; "a" came in before that start was set.
        d.accept(cues(60, 10, "b"));
        d.accept(cues(100, 10, "c"));
        assertEquals(3, w.samples.size());
        assertEquals(Arrays.asList(w.samples.get(0), w.samples.get(2)), w.output);
    }

    @Test public void scaleTimestamp() {
        TaskDispatcher d = new TaskDispatcher(new extractor.StreamInfo(44100, 100000), 0);
        // 1.5 s at 44100 gives 66150. 9 s would give 396900, so the result is capped at 99999, one
        // below the second StreamInfo argument.
        assertEquals(66150, d.scaleTimestamp(1_500_000));
        assertEquals(99999, d.scaleTimestamp(9_000_000));
    }

    @Test public void matches() {
        assertEquals(1, new TaskDispatcher(new StreamFormat("audio/eac3-joc", null, 0, 0), 0).matches(new mediacodec.CodecInfo("audio/eac3", 0, 0)));
        TaskDispatcher avc = new TaskDispatcher(new StreamFormat("video/avc", null, 9, 9), 0);
        assertEquals(1, avc.matches(new mediacodec.CodecInfo("video/avc", 9, 9)));
        assertEquals(0, avc.matches(new mediacodec.CodecInfo("video/avc", 8, 8)));
    }

    @Test public void trackSamples() {
        List<?> l = new TaskDispatcher(new SelectionParameters(), 0).createTrackSamples(2, new TrackGroupInfo(3), new int[] {4, 5, 6});
        TrackInfo t = (TrackInfo) l.get(2);
        // 326 packs size 3, trackIndex 2 and support 6: one entry per track in the group, with the
        // third entry taking the third support value.
        assertEquals(326, l.size() * 100 + t.trackIndex * 10 + t.support);
    }

    @Test public void player() {
        List<Object> calls = new ArrayList<>();
        PlayerListener l = (PlayerListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlayerListener.class}, (p, m, a) -> calls.add(m.getName() + a[0]));
        VideoDimensions v = new VideoDimensions();
        new TaskDispatcher(v, 1).invoke(l);
        StateHolder h = new StateHolder();
        PlaybackSnapshot ps = h.state = new PlaybackSnapshot();
        ps.mediaInfo = new MediaInfo();
        new TaskDispatcher(h, 5).invoke(l);
        assertEquals(Arrays.asList("onVideoDimensionsChanged" + v, "onMediaInfoChanged" + ps.mediaInfo), calls);
        PlayerHolder ph = new PlayerHolder();
        TaskDispatcher g = new TaskDispatcher(ph, 1);
        // Set after the dispatcher was built, so get reads the holder's state when it is called.
        ph.sharedState = ps;
        assertSame(ps, g.get());
        assertSame(ps, new TaskDispatcher(ps, 0).get());
        calls.clear();
        new TaskDispatcher((PlayerCallback) calls::add, 21).onResult("x");
        Exception ex = new Exception();
        new TaskDispatcher(ex, 11).accept((drm.DrmEventDispatcher) calls::add);
        // onResult("x") hands null, not "x", to the callback, and kind 11 forwards the exception
        // itself.
        assertEquals(Arrays.asList(null, ex), calls);
    }

    @Test public void kinds9And10() {
        MultiPurposeHolder r = new MultiPurposeHolder(ByteBuffer.wrap(new byte[] {-1, -1, -1, -2, 9, 9, 0, 0, 1, 2}).order(java.nio.ByteOrder.LITTLE_ENDIAN));
        // Read big-endian despite the buffer's little-endian order: ff ff ff fe gives 4294967294,
        // and after skipping two bytes, 00 00 01 02 gives 258.
        assertEquals(4294967294L, r.readUnsignedInt());
        r.skipBytes(2);
        assertEquals(258, r.readUnsignedInt());
        audio.AudioSpec s = new audio.AudioSpec();
        s.capturePolicy = 3;
        s.spatialization = 1;
        android.media.AudioAttributes a = (android.media.AudioAttributes) new MultiPurposeHolder(s).getTarget();
        assertEquals(31, a.getAllowedCapturePolicy() * 10 + a.getSpatializationBehavior());
    }
}
