/*
 * Immutable response summary: the HTTP status code, a redirect URL and a wait time in
 * milliseconds.
 */
package cct;

import java.net.URL;

public final class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long waitMillis;

    public HttpResponse(int code, URL redirectUrl, long waitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.waitMillis = waitMillis;
    }
}
