/*
 * Holds an error's numeric code, domain and message and renders them as a JSON object string.
 */
package com.zero.you.vip.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResult {
    private int code;

    private String domain;

    private String message;

    /**
     * Each put is guarded separately, so one failure does not drop the other fields. A null domain
     * or message is simply absent from the output, because JSONObject.put removes keys mapped to
     * null.
     */
    @Override
    public String toString() {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            result.put("domain", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            result.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    public ErrorResult(ResultCode code, String domain, String message) {
        // Stores only the enum's number; for example, ADS_PLAY_ERROR becomes 210.
        this.code = code.code;
        this.domain = domain;
        this.message = message;
    }
}
