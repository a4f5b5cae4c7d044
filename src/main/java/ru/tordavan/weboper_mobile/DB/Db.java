/*
 * Keeps the app's login state in a single row of a local SQLite table: login, password, token,
 * city and an authorization flag. Every update method opens a writable database, finds the id of
 * the row the unfiltered query returns first, and changes one column of only that row. Every
 * select method reads one column from that same first row. The db field is reassigned on each call
 * and is shared only so that close() can release the last handle. Callers create an instance, make
 * their calls and then call close().
 */
package ru.tordavan.weboper_mobile.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Db {

    /**
     * Owns the create, upgrade and open steps for the database; each Db instance has its own
     * helper.
     */
    private final DbHelper dbHelper;
    /**
     * Holds the handle from the most recent call, which close() then closes.
     */
    private SQLiteDatabase db;

    public Db(Context context) {
        dbHelper = new DbHelper(context);
    }

    /**
     * The query has no filter, so moveToFirst lands on the first row; its _id becomes the WHERE
     * argument, which limits the update to that one row even if insert() has added more. It relies
     * on a row existing, and DbHelper.onCreate seeds one on a fresh database.
     */
    public void updateLogin(String login){
        db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(DbHelper.KEY_LOGIN, login);
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        String id = cursor.getString(cursor.getColumnIndex(DbHelper.KEY_ID));
        cursor.close();
        String[] args = {id};
        db.update(DbHelper.TABLE_NAME, cv, DbHelper.KEY_ID + " = ?", args);
    }

    /**
     * Uses the same first-row lookup as updateLogin, writing only the password column.
     */
    public void updatePassword(String password){
        db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(DbHelper.KEY_PASSWORD, password);
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        String id = cursor.getString(cursor.getColumnIndex(DbHelper.KEY_ID));
        cursor.close();
        String[] args = {id};
        db.update(DbHelper.TABLE_NAME, cv, DbHelper.KEY_ID + " = ?", args);
    }

    /**
     * Uses the same first-row lookup; -1 is the value the seed row and DbWrapper.clearAll store
     * for no city.
     */
    public void updateCity(Integer city){
        db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(DbHelper.KEY_CITY, city);
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        String id = cursor.getString(cursor.getColumnIndex(DbHelper.KEY_ID));
        cursor.close();
        String[] args = {id};
        db.update(DbHelper.TABLE_NAME, cv, DbHelper.KEY_ID + " = ?", args);
    }

    /**
     * Uses the same first-row lookup, writing only the token column.
     */
    public void updateToken(String token){
        db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(DbHelper.KEY_TOKEN, token);
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        String id = cursor.getString(cursor.getColumnIndex(DbHelper.KEY_ID));
        cursor.close();
        String[] args = {id};
        db.update(DbHelper.TABLE_NAME, cv, DbHelper.KEY_ID + " = ?", args);
    }

    /**
     * The column is an SQLite integer, so true is stored as 1 and false as 0; selectAuth_status
     * turns it back into a boolean by comparing with 1.
     */
    public void updateAuth_status(boolean status){
        db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        if(status){
            cv.put(DbHelper.KEY_AUTH_STATUS, 1);
        }else{
            cv.put(DbHelper.KEY_AUTH_STATUS, 0);
        }
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        String id = cursor.getString(cursor.getColumnIndex(DbHelper.KEY_ID));
        cursor.close();
        String[] args = {id};
        db.update(DbHelper.TABLE_NAME, cv, DbHelper.KEY_ID + " = ?", args);
    }


    /**
     * Reads the login from the first row of the unfiltered query, which is the same row the update
     * methods change.
     */
    public String selectLogin(){
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        String login = cursor.getString(cursor.getColumnIndex(DbHelper.KEY_LOGIN));
        cursor.close();
        return login;
    }

    public String selectPassword(){
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        String password = cursor.getString(cursor.getColumnIndex(DbHelper.KEY_PASSWORD));
        cursor.close();
        return password;
    }

    public String selectToken(){
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        String token = cursor.getString(cursor.getColumnIndex(DbHelper.KEY_TOKEN));
        cursor.close();
        return token;
    }

    /**
     * Only a stored 1 gives true; 0 or any other number gives false.
     */
    public boolean selectAuth_status(){
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        int status = cursor.getInt(cursor.getColumnIndex(DbHelper.KEY_AUTH_STATUS));
        cursor.close();
        return status == 1;
    }

    /**
     * Read as a primitive int and boxed on return, so the result is never null; -1 means the seed
     * value or a cleared value.
     */
    public Integer selectCity(){
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null, null);
        cursor.moveToFirst();
        int city = cursor.getInt(cursor.getColumnIndex(DbHelper.KEY_CITY));
        cursor.close();
        return city;
    }

    /**
     * Adds a new row instead of changing the existing one, and leaves city unset, so city is NULL
     * in that row. The update and select methods keep working on whichever row the query returns
     * first.
     */
    public void insert(String login, String password, String token, boolean status) {
        db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(DbHelper.KEY_LOGIN, login);
        cv.put(DbHelper.KEY_PASSWORD, password);
        cv.put(DbHelper.KEY_TOKEN, token);
        cv.put(DbHelper.KEY_AUTH_STATUS, status ? 1 : 0);
        db.insert(DbHelper.TABLE_NAME, null, cv);
    }

    /**
     * Counts every row in the table; a fresh database that has only the seed row gives 1.
     */
    public int getItemCount() {
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_NAME, null, null, null, null, null,
                null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * A null where clause removes every row, including the seed row, so the first-row lookups find
     * nothing until insert() adds a row.
     */
    public void deleteAll() {
        db = dbHelper.getReadableDatabase();

        db.delete(DbHelper.TABLE_NAME, null, null);
    }

    /**
     * Closes the helper and then the handle from the last call; DbWrapper calls this after every
     * operation.
     */
    public void close(){
        dbHelper.close();
        db.close();
    }

}
