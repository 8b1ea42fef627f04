/*
 * Exercises TaskDispatcher with different targets and integer kinds: channel call handling against
 * instance registries, result forwarding, future waiting, and two MultiPurposeHolder adapters.
 * Replies from handleCall collect in out, and each reply is read as the first element of the most
 * recent list added there.
 */
package tests;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.media.MultiPurposeHolder;
import android.webkit.*;
import app.channel.TaskDispatcher;
import java.lang.reflect.InvocationHandler;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import org.chromium.support_lib_boundary.*;
import org.json.JSONObject;
import org.junit.Test;
import pigeon.*;
import webview.*;

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class ChannelJobsTest {
    /**
     * Expected text when a call on registered id 3 replies null and a call that fails replies with
     * the exception's class name.
     */
    private static final String E = "nullNullPointerException";
    private final List<Object> out = new ArrayList<>();
    /**
     * Passes a mutable copy of the arguments to handleCall and returns the first element of the
     * newest reply; a reply that is not a list fails the cast.
     */
    private Object call(Object t, int k, Object... a) {
        new TaskDispatcher(t, k).handleCall(new ArrayList<>(Arrays.asList(a)), out::add);
        return ((List<?>) out.get(out.size() - 1)).get(0);
    }
    /**
     * Builds a fresh registry holding only the given instance, under id 3.
     */
    private static InstanceRegistry reg(Object i) {
        InstanceRegistry r = new InstanceRegistry();
        r.addInstance(3L, i);
        return r;
    }
    @Test
    public void handleCall() {
        FactoryBundle b = new FactoryBundle();
        b.factory = new webviewfactory.ChannelFactory();
        b.registry = new InstanceRegistry();
        // Kind 0 on a FactoryBundle must reply null and register a ChannelHandler named c under id
        // 7.
        assertNull(call(b, 0, 7, "c"));
        assertEquals("c", ((ChannelHandler) b.registry.getInstance(7L)).channelName);
        ApiHost h = new ApiHost();
        // Kind 13 invokes the CustomViewCallback stored at id 3, which adds h; id 4 is absent, so
        // that call gives the exception reply.
        h.registry = reg((WebChromeClient.CustomViewCallback) () -> out.add("h"));
        assertEquals(E, call(h, 13, 3) + "" + call(h, 13, 4));
        h.registry = reg((GeolocationPermissions.Callback) (o, a, r) -> out.add(o + a + r));
        // Kind 18 passes origin, allow and retain to the permission callback, giving otruefalse; a
        // null allow flag gives the exception reply instead.
        assertEquals(E, call(h, 18, 3L, "o", true, false) + "" + call(h, 18, 3L, "o", null, false));
        RegistryOwner w = new RegistryOwner();
        InstanceRegistry r = w.registry = reg("a");
        // Kind 20 runs with no arguments on a dispatcher that wraps the owner, replies null, and
        // must empty all four registry maps.
        assertNull(call(new TaskDispatcher(w, 0), 20));
        assertTrue(r.idsByInstance.isEmpty() & r.weakById.isEmpty() & r.strongById.isEmpty() & r.weakReferences.isEmpty());
        webviewapi.RegistryHolder o = new webviewapi.RegistryHolder();
        r = o.registry = reg((Destroyable) () -> out.add("d"));
        // Kind 22 destroys the object at id 3; a null id gives the exception reply.
        assertEquals(E, call(o, 22, 3) + "" + call(o, 22, (Object) null));
        // After destroy, id 3 keeps only its weak entry while the strong table is empty.
        assertTrue(out.containsAll(Arrays.asList("h", "otruefalse", "d")) && r.weakById.containsKey(3L) && r.strongById.isEmpty());
        com.huawei.hms.support.api.a_2 a = new com.huawei.hms.support.api.a_2();
        // Kind 15 replies null and stores the argument 11 in the target's id field.
        assertEquals("null11", call(a, 15, 11) + "" + a.id);
    }
    @Test
    public void onResult() throws Exception {
        // k wraps a responder that appends each value it receives; the kind 5 dispatchers below
        // forward results to it.
        TaskDispatcher k = new TaskDispatcher((keyevent.KeyEventResponder) out::add, 0);
        // A handled flag of true maps to true, while an empty object and null both map to false.
        for (Object o : new Object[] {new JSONObject("{\"handled\":true}"), new JSONObject("{}"), null})
            new TaskDispatcher(k, 5).onResult(o);
        assertEquals("[true, false, false]", out + "");
        // A non-null prompt text confirms with that text; null cancels, so no.getResult() is
        // false.
        JsPromptResult ok = new JsPromptResult(x -> {}), no = new JsPromptResult(x -> {});
        new TaskDispatcher(ok, 0).onResult("t");
        new TaskDispatcher(no, 0).onResult(null);
        assertEquals("truetfalse", "" + ok.getResult() + ok.getStringResult() + no.getResult());
        handlers.IndexedCallback cb = new handlers.IndexedCallback(0);
        cb.reply = cb;
        // Kind 16 must clear the callback's reply field when a result arrives.
        new TaskDispatcher(cb, 16).onResult(cb);
        assertNull(cb.reply);
    }
    @Test
    public void awaitAndNotify() {
        // The VoidResult records success as ok and errors as code followed by message.
        TaskDispatcher t = new TaskDispatcher(new VoidResult() {
            public void success() { out.add("ok"); }
            public void error(ChannelError e) { out.add(e.code + e.getMessage()); }
        }, 0);
        t.awaitAndNotify(() -> null);
        // An ExecutionException is reported with its cause's message under the code exception.
        t.awaitAndNotify(() -> { throw new ExecutionException(new Exception("A")); });
        // Interruption is also reported as an error, and the thread's interrupt flag must be set
        // again afterwards.
        t.awaitAndNotify(() -> { throw new InterruptedException("B"); });
        // Thread.interrupted checks the restored flag and also clears it, so later tests start
        // uninterrupted.
        assertTrue(Thread.interrupted());
        assertEquals("[ok, exceptionA, exceptionB]", out + "");
    }
    @Test
    public void providerFactory() {
        // Every proxied call returns the invoked method's name, so concatenating a proxy calls
        // toString and yields "toString".
        InvocationHandler h = (p, m, a) -> m.getName();
        MultiPurposeHolder f = new MultiPurposeHolder(new WebViewProviderFactoryBoundaryInterface() {
            public String[] getSupportedFeatures() { return new String[] {"F"}; }
            public InvocationHandler getStatics() { return h; }
            public InvocationHandler getWebkitToCompatConverter() { return h; }
        }, 0);
        // Expects format version 2, the single feature F, and statics and converter that are
        // proxies routed to h.
        assertEquals("2FtoStringtoString", f.getFormatVersion() + f.getSupportedFeatures()[0] + f.getStatics() + f.getWebkitToCompatConverter());
    }
    /**
     * Fake window component that records each consumer passed to add or remove in itself, in call
     * order.
     */
    public static class Comp extends ArrayList<Object> {
        public void addWindowLayoutInfoListener(Activity a, Consumer<Object> c) { add(c); }
        public void removeWindowLayoutInfoListener(Consumer<Object> c) { add(c); }
    }
    @Test
    public void windowLayout() throws Exception {
        Comp c = new Comp();
        // Registers a String-typed listener through the class-loader adapter and removes it at
        // once.
        new MultiPurposeHolder(getClass().getClassLoader()).registerWindowLayoutListener(c,
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(String.class), new Activity(), out::add).remove();
        ((Consumer) c.get(0)).accept("L");
        assertEquals("[L]", out + "");
        // Removal must pass the very proxy object that was added.
        assertSame(c.get(0), c.get(1));
    }
}
