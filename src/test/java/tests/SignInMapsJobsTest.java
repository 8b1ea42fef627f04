/*
 * Each test sends an argument list through TaskDispatcher.handleCall, with the target and kind
 * choosing the handler. The one reply per call is recorded in replies, so reply indices follow
 * call order. The tests cover second-factor sign-in through a stored resolver, one-time maps
 * renderer setup, snapshot PNG encoding and failing a task. The handlers keep static maps and a
 * pending result, which reset clears after each test.
 */
package tests;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import org.robolectric.RuntimeEnvironment;
import app.channel.TaskDispatcher;
import authinternal.FactorInfo;
import authinternal.ResolverImpl;
import authinternal.SessionData;
import authmodel.TotpAssertion;
import com.google.android.gms.tasks.TaskCompletionSource;
import firebaseauth.MultiFactorHandler;
import firebaseauth.PhoneCredentialArgs;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import maps.InitializerHandler;
import maps.RendererChoice;
import maps.SnapshotResult;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInMapsJobsTest {
    private final List<Object> replies = new ArrayList<>();

    @After
    public void reset() {
        InitializerHandler.pendingResult = null;
        MultiFactorHandler.resolvers.clear();
        MultiFactorHandler.assertions.clear();
    }

    private void call(Object target, int kind, Object... args) {
        new TaskDispatcher(target, kind).handleCall(new ArrayList<>(Arrays.asList(args)), replies::add);
    }

    @Test
    public void resolvesSecondFactorSignIn() {
        MultiFactorHandler api = new MultiFactorHandler();
        MultiFactorHandler.resolvers.put("r1", new ResolverImpl("app1", new SessionData(), new FactorInfo("uid7")));
        MultiFactorHandler.assertions.put("a1", new TotpAssertion());
        PhoneCredentialArgs phone = new PhoneCredentialArgs();
        phone.verificationId = "v";
        phone.smsCode = "";
        // The phone credential takes precedence over the "a1" assertion, and its empty SMS code
        // makes FirebaseAuth.Service fail with "Invalid verification code".
        call(api, 6, "r1", phone, "a1");
        call(api, 6, "r1", null, "a1");
        call(api, 6, "nope", null, "a1");
        // An error reply is a list of the code "unknown", the message and null details.
        assertEquals(Arrays.asList("unknown", "Invalid verification code", null), replies.get(0));
        // A success reply is the app name and the factor's uid joined by a colon, as
        // FirebaseAuth.Service builds it.
        assertEquals(Arrays.asList("app1:uid7"), replies.get(1));
        assertEquals(Arrays.asList("unknown", "Resolver not found", null), replies.get(2));
    }

    @Test
    public void initializesRendererOnce() {
        InitializerHandler handler = new InitializerHandler(RuntimeEnvironment.getApplication());
        call(handler, 9, RendererChoice.LEGACY);
        // The second call fails without reinitializing. The first reply holds LEGACY because
        // MapsInitializer reports back the renderer that was asked for.
        call(handler, 9, RendererChoice.LATEST);
        assertTrue(handler.initialized);
        assertNull(InitializerHandler.pendingResult);
        assertEquals(Arrays.asList(RendererChoice.LEGACY), replies.get(0));
        assertEquals(Arrays.asList("Renderer already initialized", "Renderer initialization called multiple times", null), replies.get(1));
    }

    @Test
    public void snapshotBecomesPngBytes() {
        List<Object> got = new ArrayList<>();
        SnapshotResult result = new SnapshotResult() {
            public void success(byte[] bytes) { got.add(bytes); }
            public void error(Throwable error) { got.add(error.getMessage()); }
        };
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new TaskDispatcher(result, 0).onSnapshotReady(bitmap);
        // A null bitmap yields the "Unable to take snapshot" error instead of bytes.
        new TaskDispatcher(result, 0).onSnapshotReady(null);
        byte[] png = (byte[]) got.get(0);
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // The handler recycles the bitmap once it has been compressed.
        assertTrue(bitmap.isRecycled());
        assertEquals("Unable to take snapshot", got.get(1));
    }

    @Test
    public void failWithFailsTheTask() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new TaskDispatcher(source, 0).failWith("boom");
        assertFalse(source.getTask().isSuccessful());
        assertEquals("boom", source.getTask().getException().getMessage());
    }
}
