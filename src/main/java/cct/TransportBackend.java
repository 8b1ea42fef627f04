/*
 * Holds a read timeout and a JsonEncoder of its own, created with each backend.
 */
package cct;

import encoders.JsonEncoder;

public final class TransportBackend {
    public final int readTimeout;
    public final JsonEncoder dataEncoder = new JsonEncoder();

    public TransportBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
