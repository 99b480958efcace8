/*
 * Opens the version 1 "AnalyzeEvent.db" SQLite database and, when it is first created, makes the
 * table tb_event with an autoincrement id, a uuid text column and a content text column. onUpgrade
 * is empty, so a version change leaves the schema as it is.
 */
package com.base.analytics.storage;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventDbHelper extends SQLiteOpenHelper {
    EventDbHelper(Context context) {
        this(context, null);

    }

    EventDbHelper(Context context, DatabaseErrorHandler errorHandler) {
        super(context, "AnalyzeEvent.db", null, 1, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists tb_event(" +
                "_id integer primary key autoincrement," +
                "uuid text," +
                "content text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
