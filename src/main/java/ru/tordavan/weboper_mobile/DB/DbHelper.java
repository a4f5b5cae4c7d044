/*
 * Defines the name and columns of the single Auth table that Db reads and writes. It creates the
 * table with one seed row holding empty strings, city -1 and status 0. On any version change it
 * drops the table and builds it again, so all stored values are lost.
 */
package ru.tordavan.weboper_mobile.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "weboper_mobileDB";
    public static final String TABLE_NAME = "Auth";
    /**
     * Autoincrement integer key; Db's updates find their row by matching this column.
     */
    public static final String KEY_ID = "_id";
    public static final String KEY_LOGIN = "login";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_CITY = "city";
    public static final String KEY_AUTH_STATUS = "auth_status";
    /**
     * Raising this number makes the next open run onUpgrade, which rebuilds the table from
     * scratch.
     */
    private static final int DATABASE_VERSION = 3;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + " (" + KEY_ID
                + " integer primary key autoincrement,"
                + KEY_LOGIN + " text,"
                + KEY_PASSWORD + " text,"
                + KEY_TOKEN + " text,"
                + KEY_CITY + " integer,"
                + KEY_AUTH_STATUS + " integer);");

        // The seed row gives Db's first-row lookups a row to find on a fresh database.
        ContentValues cv = new ContentValues();
        cv.put(KEY_LOGIN, "");
        cv.put(KEY_PASSWORD, "");
        cv.put(KEY_TOKEN, "");
        cv.put(KEY_CITY, -1);
        cv.put(KEY_AUTH_STATUS, 0);
        db.insert(TABLE_NAME, null, cv);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new versions are not checked, so every upgrade drops the data and writes a
        // new seed row.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
