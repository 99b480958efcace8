/*
 * Singleton tracker. Each builder collects params in its own new map and passes the event name and
 * that map to Analytics.customEvent when track is called. A repeated key overwrites the earlier
 * value.
 */
package app.ads.model;

import com.ralradex.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    static class TrackerHolder {
        static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    }

    public static AnalyticsTracker getInstance() {
        return TrackerHolder.INSTANCE;
    }

    public class EventBuilder {
        private Map<String, Object> params;
        private String eventName;

        EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new HashMap<>();
        }

        public EventBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Each call sends the event again; the params are not cleared after tracking.
         */
        public void track() {
            Analytics.customEvent(eventName, params);
        }
    }

    public EventBuilder createEvent(String eventName) {
        return new EventBuilder(eventName);
    }
}
