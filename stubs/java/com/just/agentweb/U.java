package com.just.agentweb;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AgentWeb library's http header config (not served): a() makes an empty one,
 * b() gives the headers, c() tells whether there are none.
 */
public class U {
    private final Map<String, String> headers = new HashMap<>();

    public static U a() {
        return new U();
    }

    public Map<String, String> b() {
        return headers;
    }

    public boolean c() {
        return headers.isEmpty();
    }
}
