/*
 * Keeps analytics events in an in-memory list that is mirrored to a database through EventDao.
 * load opens the store and fills the list with the saved rows, and before that, adds and removes
 * change memory only. Each write goes to the store first, ignoring store exceptions, and then to
 * the list. Every method locks on the shared instance.
 */
package com.base.analytics.storage;

import android.content.Context;

import com.base.analytics.event2.AnalyzeEvent;
import com.ralradex.base.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class EventCache {


    static class InstanceHolder {
        static EventCache instance = new EventCache();
    }

    List<AnalyzeEvent> events = new ArrayList<>();
    public static final int MAX_BATCH_SIZE = 20;
    EventDao store;

    public static EventCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Scans from the front and takes each event whose timestamp plus overdue_duration is before
     * now, stopping at max_size. With 20000 ms, an event stamped at now-25000 qualifies and one
     * stamped at now-15000 does not.
     */
    public synchronized List<AnalyzeEvent> getOverdueEvents(int max_size, long overdue_duration) {
        List<AnalyzeEvent> overdues = new ArrayList<>();
        long now = System.currentTimeMillis();
        int size = events.size();

        for (int i = 0; i < size && overdues.size() < max_size; i++) {
            if (events.get(i).getTimestamp() + overdue_duration < now) {
                overdues.add(events.get(i));
            }
        }

        return overdues;
    }

    public synchronized void load(Context context) {
        store = new EventDao(context);
        // Replaces the list, so events added before load, which were never stored, are dropped.
        events = store.queryAll();

        LogUtil.debug("All Event " + events.size() + ":");
        for (AnalyzeEvent event : events) {
            LogUtil.debug("times:" + event.getCount() + " content:" + event.getData().toString());
        }
    }

    public synchronized void addEvent(AnalyzeEvent event) {
        if (store != null) {
            try {
                store.insert(event);
            } catch (Exception e) {
            }
        }
        events.add(event);
        LogUtil.debug("event size:" + events.size());
    }

    public synchronized void removeEvents(List<AnalyzeEvent> tray) {
        if (store != null) {
            try {
                store.deleteAll(tray);
            } catch (Exception e) {
            }
        }
        events.removeAll(tray);
        LogUtil.debug("event size:" + events.size());
    }

    public synchronized int getEventCount() {
        return events.size();
    }

    public synchronized void removeEvent(AnalyzeEvent event) {
        if (store != null) {
            try {
                store.delete(event);
            } catch (Exception e) {
            }
        }
        events.remove(event);
        LogUtil.debug("event size:" + events.size());
    }

    public synchronized List<AnalyzeEvent> getPendingEvents() {
        // 10 * 1000 * 2 is 20000 ms, so pending means older than 20 seconds, at most 20 per batch,
        // in list order.
        return getOverdueEvents(MAX_BATCH_SIZE, 10 * 1000 * 2);
    }
}
