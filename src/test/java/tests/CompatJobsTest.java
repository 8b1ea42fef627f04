/*
 * Runs Robolectric checks of MultiPurposeHolder and TaskDispatcher adapters: a font provider
 * query, a font request built from package signatures, a metadata builder, committing input
 * content to a view, clearing collections, completing background work, and reflective
 * construction.
 */
package tests;

import static android.media.MediaMetadata.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.*;
import android.support.v4.media.session.ContentCompat;
import android.util.SparseArray;
import android.view.*;
import android.view.inputmethod.InputContentInfo;
import app.channel.*;
import com.transistorsoft.locationmanager.util.BackgroundTaskWorker;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import styled.StyledItem;
import work.Completer;

@RunWith(RobolectricTestRunner.class)
public class CompatJobsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Echoes the selection string and the first selection argument back as a one-row cursor, so
     * the test sees exactly what the client sent.
     */
    public static class Fonts extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String sel, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"sel", "arg"});
            // Reading args[0] requires the caller to pass at least one selection argument.
            c.addRow(new Object[] {sel, args[0]});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Its constructor always throws, so the test can check how construct wraps that failure.
     */
    public static class Boom { public Boom() { throw new IllegalStateException("boom"); } }
    /**
     * Its only constructor takes an int and adds one to it; the test expects construct to produce
     * x equal to 0.
     */
    static class NoDefault { final int x; NoDefault(int x) { this.x = x + 1; } }

    @Test public void fontProvider() {
        // Registers Fonts under fonts.test; missing.test has no provider.
        Robolectric.setupContentProvider(Fonts.class, "fonts.test");
        Uri uri = Uri.parse("content://fonts.test/x"), none = Uri.parse("content://missing.test/x");
        MultiPurposeHolder client = new MultiPurposeHolder(ctx, uri);
        Cursor c = client.queryProvider(uri, null, new String[] {"e"});
        c.moveToFirst();
        // Expects the client to send the selection "query = ?" and pass the argument e through
        // unchanged.
        assertEquals("query = ?|e", c.getString(0) + "|" + c.getString(1));
        c.close();
        client.close();
        // Querying an authority with no provider must return null instead of throwing.
        assertNull(new MultiPurposeHolder(ctx, none).queryProvider(none, null, new String[] {"a"}));
    }

    @Test public void emojiFontRequest() throws Exception {
        ProviderInfo prov = new ProviderInfo();
        // Two signatures should land in one certificate set as two byte arrays, in order.
        Signature[] sigs = {new Signature(new byte[] {1, 2}), new Signature(new byte[] {3})};
        PackageInfo pi = new PackageInfo();
        pi.packageName = prov.packageName = "f";
        pi.signingInfo = new SigningInfo();
        // The signatures go only into SigningInfo, so the request builder has to read them from
        // there.
        shadowOf(pi.signingInfo).setSignatures(sigs);
        PackageManager pm = ctx.getPackageManager();
        shadowOf(pm).installPackage(pi);
        prov.authority = "fp";
        support.FontQuery q = new MultiPurposeHolder(new WebvttSampleDecoder()).buildFontRequest(prov, pm);
        // Expects authority fp, package f, the fixed emoji query, and exactly one certificate set.
        assertEquals("fp|f|emojicompat-emoji-font|1",
                q.authority + "|" + q.packageName + "|" + q.query + "|" + q.certificates.size());
        assertArrayEquals(new byte[] {3}, q.certificates.get(0).get(1));
        // Package u is not installed, so the signature lookup must throw NameNotFoundException.
        prov.packageName = "u";
        assertThrows(PackageManager.NameNotFoundException.class, () -> new MultiPurposeHolder(new WebvttSampleDecoder()).buildFontRequest(prov, pm));
    }

    @Test public void mediaMetadataBuilder() {
        MediaMetadataCompat src = new MediaMetadataCompat(new Bundle());
        // The builder is seeded from source metadata whose bundle is empty.
        MultiPurposeHolder b = new MultiPurposeHolder(src);
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        b.putString(METADATA_KEY_TITLE, "Song");
        b.putBitmap(METADATA_KEY_ART, bmp);
        // putLong takes the value first and the key second.
        b.putLong(42L, METADATA_KEY_DURATION);
        Bundle out = (Bundle) b.getTarget();
        assertEquals("Song42", out.getCharSequence(METADATA_KEY_TITLE) + "" + out.getLong(METADATA_KEY_DURATION));
        assertSame(bmp, out.getParcelable(METADATA_KEY_ART));
        // Duration is a long key, so storing a string under it must be rejected.
        assertThrows(IllegalArgumentException.class, () -> b.putString(METADATA_KEY_DURATION, "x"));
        // Writes go to a separate bundle, and the source bundle stays empty.
        assertTrue(src.mBundle.isEmpty());
    }

    @Test public void commitContent() {
        View view = new View(ctx);
        List<ContentInfo> got = new ArrayList<>();
        // The image listener records each payload and consumes it by returning null.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> { got.add(p); return null; });
        Uri link = Uri.parse("http://l");
        InputContentInfo ici = new InputContentInfo(Uri.parse("content://i/1"), new ClipDescription("i", new String[] {"image/png"}), link);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // Commit succeeds because nothing is left over, and the delivered payload carries the link
        // URI, the caller's extras, and the InputContentInfo under the androidx key.
        assertTrue(new TaskDispatcher(view, 0).commitContent(new ContentCompat(new ContentInfoWrapper(ici)), 1, extras));
        Bundle sent = got.get(0).getExtras();
        assertEquals(link + "v", got.get(0).getLinkUri() + sent.getString("k"));
        assertSame(ici, sent.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // A listener that returns the payload leaves it unconsumed, so the commit reports false.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> p);
        assertFalse(new TaskDispatcher(view, 0).commitContent(new ContentCompat(new ContentInfoWrapper(ici)), 0, null));
    }

    @Test public void clearEntriesAndStyledItem() {
        // Kind 13 wraps a SparseArray and kind 14 wraps an ArrayList.
        MultiPurposeHolder sparse = new MultiPurposeHolder(13, 0), list = new MultiPurposeHolder(14, 0);
        ((SparseArray<Object>) sparse.getTarget()).put(1, "a");
        ((ArrayList<Object>) list.getTarget()).add("a");
        sparse.clearEntries();
        list.clearEntries();
        assertEquals(0, ((SparseArray<?>) sparse.getTarget()).size());
        // clearEntries empties the SparseArray but leaves the list's single entry in place.
        assertEquals(1, ((ArrayList<?>) list.getTarget()).size());
        StyledItem item = new StyledItem();
        item.count = 3; item.enabled = true;
        // getCount and isEnabled return the StyledItem's fields as set above.
        assertEquals(3, sparse.getCount(item));
        assertTrue(sparse.isEnabled(item));
    }

    @Test public void workerDoWorkAndFinish() {
        BackgroundTaskWorker w = new BackgroundTaskWorker();
        Completer c = new Completer();
        // Kind 2 must store the completer on the worker.
        new TaskDispatcher(w, 2).doWork(c);
        assertSame(c, w.completer);
        Notification n = new Notification();
        // Kind 0 on a Notification must set that notification as the completer's value.
        new TaskDispatcher(n, 0).doWork(c);
        assertSame(n, c.value);
        // onFinish replaces the completer's value with the string success.
        new TaskDispatcher(c, 0).onFinish();
        assertEquals("success", c.value);
    }

    @Test public void construct() throws Exception {
        // Kind 28 builds an instance from a Class; Class.class itself cannot be built, and the
        // error message starts with Unable to create instance of.
        assertEquals(0, ((NoDefault) new TaskDispatcher(NoDefault.class, 28).construct()).x);
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TaskDispatcher(Class.class, 28).construct());
        assertTrue(e.getMessage().startsWith("Unable to create instance of"));
        // For a wrapped Constructor, the exception thrown inside it must become the cause of the
        // RuntimeException.
        e = assertThrows(RuntimeException.class, () -> new TaskDispatcher(Boom.class.getDeclaredConstructor(), 0).construct());
        assertEquals("boom", e.getCause().getMessage());
    }
}
