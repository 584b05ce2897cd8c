/*
 * Turns the JSON result of the speech recognizer into plain text.
 */
package com.jz.good.chongwu.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text helpers for the speech recognizer.
 */
public class StringUtils2 {

    /**
     * Joins the words of one recognizer result. The result is JSON of the form
     * {"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"天气"}]}]}; the first candidate word of each
     * segment is taken, so this example gives "今天天气". Text that is not such JSON gives "".
     */
    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Only candidate 0 of each segment is read; an empty cw array throws
                // JSONException.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // A segment without ws, cw or w ends the loop, and the words joined before it are
            // still returned.
            e.printStackTrace();
        }
        return text.toString();
    }
}
