/*
 * Keeps chat messages in a local SQLite database with two tables: customer chat, filtered by
 * resident, and nurse chat, which adds a family id and a status. Callers insert rows from
 * ChatModel objects and read them back as ChatModel lists ordered by message id. Reads map columns
 * by position, so the column order in onCreate and the setter order in the getters must stay in
 * step. Each insert and read opens a writable database and closes it before returning, and a nurse
 * row's status can be changed later by its message id.
 */
package com.norvitor.benesse.help;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvitor.benesse.model.ChatModel;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this with the version stored in the file; onCreate runs only when
     * no database file exists yet.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ChatMessages.db";

    /**
     * Customer table columns; their order in onCreate fixes the cursor positions 0 to 9 that
     * getCustomerChat reads.
     */
    public static final String TABLE_CUSTOMER          = "customer";
    private static final String COLUMN_MESSAGE_ID        = "column_message_id";
    private static final String COLUMN_FACILITY_ID       = "column_facility_id";
    private static final String COLUMN_APPUSER_ID        = "column_appuser_id";
    private static final String COLUMN_RESIDENT_ID       = "column_resident_id";
    private static final String COLUMN_MESSAGE           = "column_message";
    private static final String COLUMN_IMAGE             = "column_image";
    private static final String COLUMN_USER_TYPE         = "column_user_type";
    private static final String COLUMN_CHAT_ALIGN        = "column_chat_align";
    private static final String COLUMN_CREATED_AT        = "column_created_at";
    private static final String COLUMN_UPDATED_AT        = "column_updated_at";


    /**
     * Nurse table columns; the family id sits at position 4, so every later column is one position
     * further on than in the customer table, giving 0 to 11.
     */
    public static final String TABLE_NURSE             = "nurse";
    private static final String COLUMN_NURSE_MESSAGE_ID = "column_nurse_message_id";
    private static final String COLUMN_NURSE_FACILITY_ID = "column_nurse_facility_id";
    private static final String COLUMN_NURSE_APPUSER_ID = "column_nurse_appuser_id";
    private static final String COLUMN_NURSE_RESIDENT_ID = "column_nurse_resident_id";
    private static final String COLUMN_NURSE_FAMILY_ID = "column_nurse_family_id";
    private static final String COLUMN_NURSE_MESSAGE     = "column_nurse_message";
    private static final String COLUMN_NURSE_IMAGE       = "column_nurse_image";
    private static final String COLUMN_NURSE_USER_TYPE   = "column_nurse_user_type";
    private static final String COLUMN_NURSE_CHAT_ALIGN  = "column_nurse_chat_align";
    private static final String COLUMN_NURSE_CREATED_AT  = "column_nurse_created_at";
    private static final String COLUMN_NURSE_UPDATED_AT  = "column_nurse_updated_at";
    private static final String COLUMN_NURSE_STATUS  = "column_nurse_status";

    /**
     * Set by the insert methods only; the read and update methods open their own local handle
     * instead.
     */
    private SQLiteDatabase db;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Runs once, when the database file is first created. Each message id is an INTEGER PRIMARY
     * KEY and so aliases the rowid; inserting an id that is already stored is a constraint
     * conflict that db.insert reports by returning -1, and the existing row is kept.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CHAT_TABLE = "CREATE TABLE " + TABLE_CUSTOMER + "("
                + COLUMN_MESSAGE_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_FACILITY_ID + " INTEGER,"
                + COLUMN_APPUSER_ID + " INTEGER,"
                + COLUMN_RESIDENT_ID + " INTEGER,"
                + COLUMN_MESSAGE + " TEXT,"
                + COLUMN_IMAGE + " TEXT,"
                + COLUMN_USER_TYPE + " INTEGER,"
                + COLUMN_CHAT_ALIGN + " TEXT,"
                + COLUMN_CREATED_AT + " TEXT,"
                + COLUMN_UPDATED_AT + " TEXT" + ")";
        db.execSQL(CREATE_CHAT_TABLE);

        String CREATE_CHAT_NURSE_TABLE = "CREATE TABLE " + TABLE_NURSE + "("
                + COLUMN_NURSE_MESSAGE_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_NURSE_FACILITY_ID + " INTEGER,"
                + COLUMN_NURSE_APPUSER_ID + " INTEGER,"
                + COLUMN_NURSE_RESIDENT_ID + " INTEGER,"
                + COLUMN_NURSE_FAMILY_ID + " INTEGER,"
                + COLUMN_NURSE_MESSAGE + " TEXT,"
                + COLUMN_NURSE_IMAGE + " TEXT,"
                + COLUMN_NURSE_USER_TYPE + " INTEGER,"
                + COLUMN_NURSE_CHAT_ALIGN + " TEXT,"
                + COLUMN_NURSE_CREATED_AT + " TEXT,"
                + COLUMN_NURSE_UPDATED_AT + " TEXT,"
                + COLUMN_NURSE_STATUS + " INTEGER" + ")";
        db.execSQL(CREATE_CHAT_NURSE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        //do nothing
    }

    /**
     * Copies one model into a customer row under the model's own message id, so a repeated id does
     * not add or overwrite a row.
     */
    public void insertCustomerChat(ChatModel data){

        //Open connection to write data
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_MESSAGE_ID, data.getId());
        values.put(COLUMN_FACILITY_ID, data.getFacility_id());
        values.put(COLUMN_APPUSER_ID, data.getAppuserid());
        values.put(COLUMN_RESIDENT_ID, data.getResident_id());
        values.put(COLUMN_MESSAGE, data.getMessage());
        values.put(COLUMN_IMAGE, data.getImage());
        values.put(COLUMN_USER_TYPE, data.getUsertype());
        values.put(COLUMN_CHAT_ALIGN, data.getChat_align());
        values.put(COLUMN_CREATED_AT, data.getCreated_at());
        values.put(COLUMN_UPDATED_AT, data.getUpdated_at());

        // Inserting Row
        db.insert(TABLE_CUSTOMER, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    /**
     * Same as insertCustomerChat but for the nurse table, also storing the family id and status.
     */
    public void insertNurseChat(ChatModel data){

        //Open connection to write data
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NURSE_MESSAGE_ID, data.getId());
        values.put(COLUMN_NURSE_FACILITY_ID, data.getFacility_id());
        values.put(COLUMN_NURSE_APPUSER_ID, data.getAppuserid());
        values.put(COLUMN_NURSE_RESIDENT_ID, data.getResident_id());
        values.put(COLUMN_NURSE_FAMILY_ID, data.getFamily_id());
        values.put(COLUMN_NURSE_MESSAGE, data.getMessage());
        values.put(COLUMN_NURSE_IMAGE, data.getImage());
        values.put(COLUMN_NURSE_USER_TYPE, data.getUsertype());
        values.put(COLUMN_NURSE_CHAT_ALIGN, data.getChat_align());
        values.put(COLUMN_NURSE_CREATED_AT, data.getCreated_at());
        values.put(COLUMN_NURSE_UPDATED_AT, data.getUpdated_at());
        values.put(COLUMN_NURSE_STATUS, data.getStatus());

        // Inserting Row
        db.insert(TABLE_NURSE, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    /**
     * Returns every customer row for one resident in ascending message id order, which is numeric
     * because the key column is INTEGER; ids 7, 3 and 5 come back as 3, 5, 7. The list is empty,
     * not null, when nothing matches.
     */
    public ArrayList<ChatModel> getCustomerChat(String resi_id){

        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ChatModel> chatList = new ArrayList<ChatModel>();

        String query = "SELECT * FROM " + TABLE_CUSTOMER +" WHERE "+COLUMN_RESIDENT_ID +" LIKE ?"+ " order by " + COLUMN_MESSAGE_ID;

        // The id is bound rather than concatenated. With no wildcard, LIKE matches the id exactly.
        Cursor cursor = db.rawQuery(query, new String[]{resi_id});

        // moveToFirst is false for an empty result, which skips the loop entirely.
        if (cursor.moveToFirst()) {
            do {

                ChatModel chat = new ChatModel();

                // Indexes follow the column order in onCreate; getString on an INTEGER column
                // yields its text, so 42 becomes "42".
                chat.setId(cursor.getString(0));
                chat.setFacility_id(cursor.getString(1));
                chat.setAppuserid(cursor.getString(2));
                chat.setResident_id(cursor.getString(3));
                chat.setMessage(cursor.getString(4));
                chat.setImage(cursor.getString(5));
                chat.setUsertype(cursor.getString(6));
                chat.setChat_align(cursor.getString(7));
                chat.setCreated_at(cursor.getString(8));
                chat.setUpdated_at(cursor.getString(9));

                chatList.add(chat);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
        return chatList;
    }

    /**
     * Returns nurse rows where the family id column equals appuser_id and the resident id equals
     * resi_id, ordered by message id; the bound values follow the order of the two placeholders.
     */
    public ArrayList<ChatModel> getNurseChat(String appuser_id,String resi_id){

        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ChatModel> chatList = new ArrayList<ChatModel>();

        String query = "SELECT * FROM " + TABLE_NURSE +" WHERE "+ COLUMN_NURSE_FAMILY_ID+ " = ? AND "+COLUMN_NURSE_RESIDENT_ID +" = ?"+ " order by " + COLUMN_NURSE_MESSAGE_ID;

        Cursor cursor = db.rawQuery(query, new String[]{appuser_id,resi_id});

        if (cursor.moveToFirst()) {
            do {

                ChatModel chat = new ChatModel();

                chat.setId(cursor.getString(0));
                chat.setFacility_id(cursor.getString(1));
                chat.setAppuserid(cursor.getString(2));
                chat.setResident_id(cursor.getString(3));
                chat.setFamily_id(cursor.getString(4));
                chat.setMessage(cursor.getString(5));
                chat.setImage(cursor.getString(6));
                chat.setUsertype(cursor.getString(7));
                chat.setChat_align(cursor.getString(8));
                chat.setCreated_at(cursor.getString(9));
                chat.setUpdated_at(cursor.getString(10));
                chat.setStatus(cursor.getString(11));

                chatList.add(chat);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return chatList;
    }

    /**
     * Sets the status on the nurse row whose message id equals message_id; no row changes when
     * none matches. The column has INTEGER affinity, so a numeric string such as "1" is stored as
     * the integer 1.
     */
    public void updateNurseRewardStatus(String message_id, String status){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NURSE_STATUS, status);
        db.update(TABLE_NURSE, values, COLUMN_NURSE_MESSAGE_ID + "=?", new String[]{message_id});
    }
}
