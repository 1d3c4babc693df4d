/*
 * SQLiteOpenHelper for the SDK's local store. onCreate makes the userlogin account table and the
 * userLoginTime record table. onUpgrade only adds userLoginTime if it is missing, so any version
 * jump keeps existing account rows.
 */
package com.melsara.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// The factory argument is ignored; null is always passed up.
		super(context, name, null, version);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		 db.execSQL("create table if not exists userlogin(_id integer primary key autoincrement,"
                 + "username String,password String)");
		 db.execSQL("create table if not exists userLoginTime(_id integer primary key autoincrement,"
                 + "username String,timestamp long,type String,is_out_time String)");
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 // "if not exists" makes this a no-op when the table is already there, so it is safe to
		 // run repeatedly.
		 db.execSQL("create table if not exists userLoginTime(_id integer primary key autoincrement,"
                 + "username String,timestamp long,type String,is_out_time String)");
	}

}
