/*
 * Each test wraps a target in MultiPurposeHolder or TaskDispatcher and checks the job that the
 * target type and int argument select. The jobs are permission-gated location delivery, router
 * response forwarding, signing parameters, AES/GCM decryption with a fallback, OkHttp client
 * assembly and download version comparison. Robolectric supplies the Application and its
 * permission shadow. The location test clears the shared RequestCache map before and after use,
 * since that singleton outlives the test.
 */
package tests;

import static org.junit.Assert.*;

import android.app.Application;
import android.support.v4.media.MultiPurposeHolder;
import app.channel.TaskDispatcher;
import cipher.CipherUtils;
import com.huawei.hms.location.*;
import com.huawei.location.RequestUpdatesExTaskCall;
import com.huawei.location.lite.common.http.*;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.location.router.RouterResponse;
import dispatch.LocationDispatcher;
import httpcore.HttpSettings;
import httprequest.HttpRequestSpec;
import interceptor.*;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import okhttp3.Protocol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import requests.*;
import support.SignParams;
import vdr.VdrVersionChecker;

@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    /**
     * Every delivered result is appended to got, so the test can count deliveries across all
     * requests at once.
     */
    private static WrappedRequest req(List<HwLocationResult> got, String tag, int prio) {
        LocationRequest r = new LocationRequest();
        r.priority = prio;
        return new WrappedRequest(got::add, tag, r);
    }

    @Test
    public void onLocationChanged() {
        Application app = RuntimeEnvironment.getApplication();
        appcontext.ContextHolder.setContext(app);
        Map<String, WrappedRequest> map = RequestCache.getInstance().requestMap;
        // Process-wide singleton: stale entries from elsewhere would break the size checks.
        map.clear();
        List<HwLocationResult> got = new ArrayList<>();
        LocationDispatcher disp = new LocationDispatcher();
        WrappedRequest bad = req(got, "", 100);
        disp.requests.add(bad);
        map.put("a", req(got, "t", 100));
        map.put("b", req(got, "t", 999));
        map.put("c", bad);
        map.put("d", null);
        HwLocationResult loc = new HwLocationResult();
        MultiPurposeHolder r = new MultiPurposeHolder(disp, 0);
        // No location permission yet, so nothing is delivered and all four entries stay.
        r.onLocationChanged(loc);
        assertTrue(got.isEmpty() && map.size() == 4);
        Shadows.shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        // With the permission, exactly one request receives the result. The empty-tag request
        // leaves both the map and the dispatcher's list, while "a", "b" and the null "d" remain.
        r.onLocationChanged(loc);
        assertEquals(Collections.singletonList(loc), got);
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "d")), map.keySet());
        assertTrue(disp.requests.isEmpty());
        map.clear();
    }

    @Test
    public void dispatchAndComplete() {
        RequestUpdatesExTaskCall call = new RequestUpdatesExTaskCall();
        MultiPurposeHolder r = new MultiPurposeHolder(call, 0);
        RouterResponse resp = new RouterResponse("x", null);
        r.dispatchResponse(resp);
        // completeRequest does not reuse resp: onComplete gets a new success response with body
        // "{}", both codes 0 and reason "success".
        r.completeRequest();
        assertSame(resp, call.executed);
        com.huawei.location.router.entity.StatusInfo st = call.completed.statusInfo;
        assertEquals(Arrays.asList("{}", 0, 0, "success"), Arrays.asList(call.completed.body, st.statusCode, st.errorCode, st.errorReason));
    }

    @Test
    public void signParams() throws Exception {
        SignParams p = (SignParams) new MultiPurposeHolder("k", "v", "tok", "tid", 28).getTarget();
        assertEquals(Arrays.asList("k", "v", "tok", "tid"), Arrays.asList(p.kind, p.value, p.token, p.transId));
        // A null transId becomes a random UUID; the empty-string case is only checked to differ
        // from it.
        String a = ((SignParams) new MultiPurposeHolder("k", "v", "t", null, 28).getTarget()).transId;
        String b = ((SignParams) new MultiPurposeHolder("k", "v", "t", "", 28).getTarget()).transId;
        assertNotNull(UUID.fromString(a));
        assertNotEquals(a, b);
    }

    /**
     * Negative bytes print unsigned, so {7, 8, 9} gives "070809" and -1 gives "ff".
     */
    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    @Test
    public void decryptOrDefault() throws Exception {
        byte[] p1 = {1, 2}, p2 = {3, 4}, p3 = {5, 6}, salt = {7, 8, 9}, iv = new byte[12];
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, CipherUtils.deriveKey(p1, p2, p3, 5000, salt), new GCMParameterSpec(128, iv));
        // Expected input layout is the hex IV, then the hex ciphertext with the GCM tag appended.
        // "secret" is 6 + 16 = 22 bytes, so the text is 24 + 44 = 68 characters.
        String text = hex(iv) + hex(c.doFinal("secret".getBytes("UTF-8")));
        MultiPurposeHolder r = new MultiPurposeHolder(hex(p1), hex(p2), hex(p3), hex(salt), 1);
        assertEquals("secret", r.decryptOrDefault(text, "def"));
        assertEquals("def", r.decryptOrDefault("zz", "def"));
        // A different third part derives another key, so GCM authentication fails and the default
        // comes back.
        assertEquals("def", new MultiPurposeHolder(hex(p1), hex(p2), hex(p1), hex(salt), 1).decryptOrDefault(text, "def"));
        // A null first part returns the input text unchanged rather than the default.
        assertEquals(text, new MultiPurposeHolder(null, hex(p2), hex(p3), hex(salt), 1).decryptOrDefault(text, "def"));
    }

    @Test
    public void httpClient() {
        HttpSettings s = new HttpSettings();
        s.withTypeZeroInterceptor = s.withExtraInterceptor = true;
        MultiPurposeHolder r = new MultiPurposeHolder(s);
        a_2 h = (a_2) r.getTarget();
        // Expected order is CommonInterceptor type 1, then ExtraInterceptor, then
        // CommonInterceptor type 0.
        assertEquals(3, h.a.size());
        assertTrue(h.a.get(1) instanceof ExtraInterceptor);
        assertEquals(Arrays.asList(1, 0), Arrays.asList(((CommonInterceptor) h.a.get(0)).type, ((CommonInterceptor) h.a.get(2)).type));
        okhttp3.OkHttpClient f = h.f;
        assertSame(a_2.g, f.connectionPool());
        assertEquals(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1), f.protocols());
        assertFalse(f.retryOnConnectionFailure());
        assertEquals(Arrays.asList(30000, 30000, 30000),
                Arrays.asList(f.connectTimeoutMillis(), f.readTimeoutMillis(), f.writeTimeoutMillis()));
        assertEquals(1, ((a_2) new MultiPurposeHolder(27, 0).getTarget()).a.size());
        HttpRequestSpec spec = new HttpRequestSpec();
        d_2 task = r.createHttpTask(spec);
        assertTrue(task.spec == spec && task.executor == h);
    }

    @Test
    public void versionCheck() {
        VdrVersionChecker checker = new VdrVersionChecker();
        // Versions compare as strings: "10" sorts below "9" and is rejected, while "91" sorts
        // above and passes.
        checker.localVersion = "9";
        TaskDispatcher td = new TaskDispatcher(checker, 0);
        DownLoadFileBean bean = new DownLoadFileBean();
        bean.fileAccessInfo.version = "10";
        assertFalse(td.i(bean));
        bean.fileAccessInfo.version = "91";
        assertTrue(td.i(bean));
        VdrVersionChecker.versionCheckEnabled = false;
        bean.fileAccessInfo.version = "1";
        boolean off = td.i(bean);
        // Restored before asserting, so a failed assertion cannot leave the static check off for
        // later tests.
        VdrVersionChecker.versionCheckEnabled = true;
        assertTrue(off);
    }
}
