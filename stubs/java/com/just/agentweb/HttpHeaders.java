package com.just.agentweb;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AgentWeb library's http header config (not served): extra headers sent with
 * each url.
 */
public class HttpHeaders {
    private final Map<String, String> headers = new HashMap<>();

    public static HttpHeaders create() {
        return new HttpHeaders();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isEmptyHeaders() {
        return headers.isEmpty();
    }
}
