import android.support.v4.media.MultiPurposeHolder;
import app.channel.TaskDispatcher;
import cue.Cue;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import subtitle.SubtitleResult;
import subtitle.TimedCues;
import webview.ApiHost;
import webview.FactoryBundle;
import webview.InstanceRegistry;

/** Does the host's part for a few jobs: the media player's and the message channel engine's. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    static byte[] box(String type, byte[]... children) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] child : children) {
            body.write(child);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.writeInt(8 + body.size());
        data.writeBytes(type);
        data.write(body.toByteArray());
        return out.toByteArray();
    }

    static byte[] text(String type, String text) throws IOException {
        return box(type, text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void run() throws IOException {
        byte[] sample = box("root", box("vttc", text("payl", "<b>Hello</b> &amp; welcome"), text("sttg", "align:start line:10%")),
                box("vttc", text("payl", "Second cue")));
        byte[] cues = Arrays.copyOfRange(sample, 8, sample.length);
        SubtitleResult result = new MultiPurposeHolder(16, 0).decodeSample(0, cues.length, cues);
        for (Cue cue : result.cues.get(0).cues) {
            System.out.println("decoded cue: \"" + cue.text + "\" align=" + cue.align + " line=" + cue.line);
        }
        MultiPurposeHolder timeline = new MultiPurposeHolder(14, 0);
        timeline.addSortedCue(new TimedCues(result.cues.get(0).cues.subList(0, 1), 0L, 1_000_000L), 0L);
        timeline.addSortedCue(new TimedCues(result.cues.get(0).cues.subList(1, 2), 2_000_000L, 1_000_000L), 0L);
        for (long timeUs : new long[] {500_000L, 2_500_000L}) {
            System.out.println("cues at " + timeUs + " us: " + texts(timeline.getCuesAt(timeUs)));
        }

        FactoryBundle bundle = new FactoryBundle();
        bundle.factory = new webviewfactory.ChannelFactory();
        bundle.api = new ApiHost();
        bundle.registry = new InstanceRegistry();
        new TaskDispatcher(bundle, 0).handleCall(new ArrayList<>(Arrays.asList(7L, "channel")),
                reply -> System.out.println("reply: " + reply));
        webview.ChannelHandler handler = (webview.ChannelHandler) bundle.registry.getInstance(7L);
        System.out.println("registered under 7: channel \"" + handler.channelName + "\"");
    }

    static String texts(java.util.List<Cue> cues) {
        StringBuilder out = new StringBuilder("[");
        for (Cue cue : cues) {
            out.append(out.length() > 1 ? ", " : "").append(cue.text);
        }
        return out.append("]").toString();
    }
}
