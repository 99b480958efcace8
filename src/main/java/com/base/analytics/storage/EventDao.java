package com.base.analytics.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.analytics.event2.AnalyzeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of tb_event in AnalyzeEvent.db: one per cached event, keyed by its log_id (uuid) and holding
 * the event's JSON (content).
 */
public class EventDao {

    private static final String TABLE = "tb_event";

    private final EventDbHelper helper;

    public EventDao(Context context) {
        helper = new EventDbHelper(context);
    }

    /**
     * Every stored event, oldest first. Send counts are not stored, so they start again at 0.
     */
    public List<AnalyzeEvent> queryAll() {
        List<AnalyzeEvent> events = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"content"},
                null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                events.add(new AnalyzeEvent(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    public void insert(AnalyzeEvent event) {
        ContentValues values = new ContentValues();
        values.put("uuid", event.getLogId());
        values.put("content", event.getData().toString());
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(AnalyzeEvent event) {
        delete(helper.getWritableDatabase(), event);
    }

    /**
     * Deletes the events in one transaction.
     */
    public void deleteAll(List<AnalyzeEvent> events) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (AnalyzeEvent event : events) {
                delete(db, event);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void delete(SQLiteDatabase db, AnalyzeEvent event) {
        db.delete(TABLE, "uuid = ?", new String[]{event.getLogId()});
    }
}
