/*
 * Keeps the last chosen light settings in one SQLite row. onCreate builds the table and seeds row
 * 1 with defaults, update overwrites that row, and select reads it back as a map keyed neon, stick
 * and blink.
 */
package com.norvevex.park.exolightstick;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DBManager extends SQLiteOpenHelper {
    public DBManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE RECENT_SPEC( id INTEGER PRIMARY KEY, neon TEXT, stick TEXT, blink TEXT );");
        // Seeding row 1 on creation lets update's WHERE id=1 match on the first save and gives
        // select values to return on first launch.
        sqLiteDatabase.execSQL("INSERT INTO RECENT_SPEC VALUES(1, 'gray', 'black', 'not_blink');");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void update(String neon, String stick, String blink) {
        SQLiteDatabase db = getWritableDatabase();
        Log.i("###1", neon);
        Log.i("###1", stick);
        Log.i("###1", blink);
        // Values are bound as arguments, so color names need no quoting.
        db.execSQL("UPDATE RECENT_SPEC SET neon=?, stick=?, blink=? WHERE id=1;", new Object[]{neon, stick, blink});
        db.close();
    }

    public Map<String, String> select() {
        SQLiteDatabase db = getReadableDatabase();
        Map<String, String> result = new HashMap<String, String>();
        Cursor cursor = db.rawQuery("SELECT neon, stick, blink FROM RECENT_SPEC", null);
        // Only row 1 is inserted, so this runs once; with more rows the last row read would win.
        while (cursor.moveToNext()) {
            result.put("neon", cursor.getString(0));
            result.put("stick", cursor.getString(1));
            result.put("blink", cursor.getString(2));
        }
        cursor.close();
        return result;
    }
}
