/*
 * Singleton data-access object over userlogin.db, schema version 3, that stores saved account
 * names and passwords and login/logout timestamp rows. Each data method opens the database through
 * the shared DatabaseHelper, runs its query or statement, and closes it before returning, so no
 * connection is kept between calls. Reads treat the last cursor row as the newest: getLastUser
 * takes it, and getAllUsers walks backwards from it.
 */
package com.melsara.sdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsara.sdk.domain.WancmsUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserLoginDao {
	private static UserLoginDao instance;
	private DatabaseHelper dbHelper = null;
	private UserLoginDao(Context context) {
		dbHelper = new DatabaseHelper(context, "userlogin.db", null,3);
	}

	public static UserLoginDao getInstance(Context context) {
		if (instance == null) {
			// The first caller's context goes to the helper and is kept for the life of the
			// singleton.
			instance = new UserLoginDao(context);
		}
		return instance;
	}

	/**
	 * 查找所有用户
	 */
	public List getAllUsers() {
		SQLiteDatabase db = null;
		// Stays null, not an empty list, if the database did not open; it is an empty list when
		// the table has no rows.
		List<WancmsUserInfo> userList = null;
		db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from userlogin", null);
			userList = new ArrayList<WancmsUserInfo>();
			// 游标移动到最后一个位置
			try {
				// Builds the list newest first, so rows A, B, C give C, B, A. An exception while
				// reading the last row is swallowed, and the backward walk still runs from the
				// cursor's current position.
				if (cursor.moveToLast()) {
					WancmsUserInfo user = new WancmsUserInfo();
                    String username = cursor.getString(cursor.getColumnIndex("username"));
                    String password = cursor.getString(cursor.getColumnIndex("password"));
		            user.username=username;
		            user.password=password;
					userList.add(user);
				}
			} catch (Exception e) {
			}
			while (cursor.moveToPrevious()) {
				WancmsUserInfo user = new WancmsUserInfo();
				String username = cursor.getString(cursor.getColumnIndex("username"));
				String password = cursor.getString(cursor.getColumnIndex("password"));
	            user.username=username;
	            user.password=password;
				userList.add(user);

			}
			cursor.close();
		}
		db.close();
		return userList;
	}
	/**
	 * 保存时间戳记录，该时间戳已存在时只更新is_out_time
	 */
	public void saveLoginTime(String username, long time, String type,
			String is_out_time) {
		SQLiteDatabase db = null;
		// Matching is by timestamp alone: if any row, for any user, has this time, only its
		// is_out_time changes, and its username and type stay as stored.
		if (hasLoginTime(time)) {
			// 更新
			db = dbHelper.getWritableDatabase();
			if (db.isOpen()) {
				db.execSQL(
						"update userLoginTime set is_out_time=? where timestamp=?",
						new Object[] { is_out_time, time });
				db.close();
			}
		} else {
			// 插入保存
			db = dbHelper.getWritableDatabase();
			if (db.isOpen()) {
				db.execSQL(
						"insert into userLoginTime(username,timestamp,type,is_out_time) values(?,?,?,?)",
						new Object[] { username, time, type, is_out_time });
			}
			db.close();
		}

	}
	/**
	 * 保存账号与密码
	 */
	public void saveUser(String username, String password) {
		SQLiteDatabase db = null;
		db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Nothing here checks for duplicates, so saving the same name twice adds a second row.
			// getLastUser then returns whichever row came last.
			db.execSQL("insert into userlogin(username,password) values(?,?)",
					new Object[] { username,password });
		}
		db.close();
	}
	/**
	 * 判断当前用户的时间戳是否存在
	 * @param time 当前时间戳
	 */
	public boolean hasLoginTime(long time) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		boolean result = false;
		db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			cursor = db.rawQuery(
					"select * from userLoginTime where timestamp=?",
					new String[] { String.valueOf(time) });
			// Any matching row is enough; the number of matches is not counted.
			if (cursor.moveToNext()) {
				result = true;
			}
			cursor.close();
		}
		db.close();
		return result;

	}
	/**
	 * 判断用户名是否存在
	 * @param name 用户名
	 */
	public boolean hasUser(String name) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		boolean result = false;
		db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			cursor = db.rawQuery("select * from userlogin where username=?",new String[] { name });
			if (cursor.moveToNext()) {
				result = true;
			}
			cursor.close();
		}
		db.close();
		return result;

	}
	/**
	 * 得到最后保存的用户
	 */
	public WancmsUserInfo getLastUser() {
		// Never returns null: with an empty table the object comes back with both fields unset, so
		// callers must test its username, not the reference.
		WancmsUserInfo userInfo = new WancmsUserInfo();
		SQLiteDatabase db = null;
		db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from  userlogin", null);
			if (cursor.moveToLast()) {
				String username = cursor.getString(cursor
						.getColumnIndex("username"));
				String password = cursor.getString(cursor
						.getColumnIndex("password"));
				userInfo.username=username;
				userInfo.password=password;
			}
			cursor.close();
		}
		db.close();
		return userInfo;
	}
	/**
	 * 删除用户
	 * @param username 用户名
	 */
	public void deleteUser(String username) {
		SQLiteDatabase db = null;
		db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Removes every row with this name, including duplicates left by saveUser.
			db.execSQL("delete from userlogin where username=?", new String[]{username});
		}
		db.close();
	}
}
