/*
 * Immutable request description: a target URL, an API key and an untyped body to be encoded.
 */
package cct;

import java.net.URL;

public final class HttpRequest {
    public final URL url;
    public final String apiKey;
    public final Object requestBody;

    public HttpRequest(URL url, String apiKey, Object requestBody) {
        this.url = url;
        this.apiKey = apiKey;
        this.requestBody = requestBody;
    }
}
