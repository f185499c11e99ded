// Stand-in for the VolleyPlus HTTP client: a failed request (non-2xx reply, I/O or parse error).
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class VolleyError extends Exception {

    /** The reply, when there was one; null for I/O errors. */
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        this(cause, null);
    }

    public VolleyError(Throwable cause, NetworkResponse response) {
        super(cause);
        this.networkResponse = response;
    }
}
