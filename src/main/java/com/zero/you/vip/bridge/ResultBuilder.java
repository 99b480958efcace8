/*
 * Builds the JSON reply string sent to the page: an object holding a numeric code and a data
 * object of named values.
 */
package com.zero.you.vip.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBuilder {
    private JSONObject result = new JSONObject();
    private JSONObject data = new JSONObject();

    public ResultBuilder() {
        this(ResultCode.SUCCESS);
    }

    public ResultBuilder(ResultCode code) {
        try {
            // data is inserted before any params exist, and later putParam calls write into that
            // same object, so they still appear in toString. For example, new
            // ResultBuilder().putParam("state", "fail") renders data {"state":"fail"} with code 0.
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setCode(code.code);
    }

    /**
     * Overwrites any earlier code.
     */
    public ResultBuilder setCode(int code) {
        try {
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public <T> ResultBuilder putParam(String key, T value) {
        try {
            // putOpt skips null keys and values, so a null param leaves no entry. Values that
            // JSONObject rejects, such as NaN doubles, are logged and dropped.
            data.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    @Override
    public String toString() {
        return result.toString();
    }
}
