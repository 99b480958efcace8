/*
 * An analytics event held as a JSONObject, along with a send count, the last send time and a
 * checked flag. The name-and-context constructor fills ev, log_id, time in seconds, the session id
 * and an optional server_time, then adds global params without overwriting those keys. Parceling
 * writes only the count and the JSON text, so timestamp and checked come back as their defaults
 * after crossing a parcel.
 */
package com.base.analytics.event2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.base.analytics.marker.Marker;
import com.ralradex.base.common.util.StringUtils;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打点事件
 *
 */
public class AnalyzeEvent implements Parcelable, Marker {

    /**
     * 一次session的标识，重启应该重新生成
     */
    static final String SESSION_ID = UUID.randomUUID().toString();

    /**
     * 计数上限
     */
    static final int MAX_COUNT = 10;
    /**
     * 当前计数
     */
    int count = 0;

    /**
     * Set by recordSend and not written to the parcel.
     */
    long timestamp = 0;
    JSONObject data = new JSONObject();
    /**
     * Not parceled, so it reads false again after the event crosses a parcel.
     */
    boolean checked = false;

    public AnalyzeEvent(String json) {
        try {
            // Invalid JSON leaves data as the empty object from the field initializer.
            data = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public AnalyzeEvent(String event, Context context) {

        try {
            // putOpt skips null values, so a null event name leaves no "ev" key.
            data.putOpt("ev", event);
            data.putOpt("log_id", UUID.randomUUID().toString());
            long timeStamp = AnalyzeUtils.currentTimeSeconds();
            data.putOpt("time", String.valueOf(timeStamp));
            data.putOpt("analyze_session_id", SESSION_ID);
            if(EventUploader.getInstance().getServerTime() != 0) {
                // Computed as serverTime minus timeDiff plus local seconds. For example, 5000 -
                // 4990 + 1000 gives "1010". It is added only when a server time is known
                // (non-zero).
                data.putOpt("server_time",String.valueOf(EventUploader.getInstance().getServerTime() - EventUploader.getInstance().getTimeDiff() + timeStamp));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Applied last, so global params never replace ev, log_id, time or the session keys.
        GlobalParams.applyGlobal(this);
    }


    /**
     * Reads in the same order that writeToParcel writes: the int first, then the JSON string.
     */
    protected AnalyzeEvent(Parcel in) {
        count = in.readInt();
        try {
            data = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<AnalyzeEvent> CREATOR = new Creator<AnalyzeEvent>() {
        @Override
        public AnalyzeEvent createFromParcel(Parcel in) {
            return new AnalyzeEvent(in);
        }

        @Override
        public AnalyzeEvent[] newArray(int size) {
            return new AnalyzeEvent[size];
        }
    };

    /**
     * Each send adds one to count, so isFull turns true after ten sends.
     */
    public void recordSend(long timestamp) {
        this.count ++;
        this.timestamp = timestamp;
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * 位当前的event添加参数
     */
    public boolean putOptIfAbsent(String key, Object value) {
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        try {
            // An existing key keeps its value, yet the method still returns true.
            if (!data.has(key)) {
                data.putOpt(key, value);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 位当前的event添加参数
     */
    public boolean putAllIfAbsent(Map<String, Object> params) {
        if (params == null) {
            return false;
        }
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {

                if (!data.has(entry.getKey())) {
                    data.putOpt(entry.getKey(), entry.getValue());
                }

            }
            // Returns true even if every key already existed. A JSONException stops the loop
            // partway and keeps the entries already added.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean hasLogId() {
        return !StringUtils.isEmpty(getLogId());
    }

    public String getLogId() {
        try {
            // A missing log_id throws and ends in "", which makes hasLogId false.
            return data.getString("log_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the live object, so changes made by callers alter this event.
     */
    public JSONObject getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 达到个数
     */
    public int getCount() {
        return count;
    }

    /**
     * 是否已经达到最大的count
     */
    public boolean isFull() {
        return this.count >= MAX_COUNT;
    }

    public long getTimestamp() {
        return timestamp;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeInt(count);
        dest.writeString(data.toString());
    }
}
