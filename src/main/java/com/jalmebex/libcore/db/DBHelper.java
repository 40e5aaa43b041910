/*
 * Holds one static SQLiteOpenHelper for a version-1 database whose onCreate and onUpgrade do
 * nothing, and offers a synchronized delete of the current user's rows. init must run first,
 * because it builds the helper and sets the flag that deleteAll checks. Each deleteAll makes sure
 * a helper exists, runs the delete, then closes the writable database.
 */
package com.jalmebex.libcore.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.utils.UIUtils;

/**
 * sqlite 帮助类
 */
public class DBHelper extends SQLiteOpenHelper {

	private static DBHelper instance;

	private static final String DB_NAME = "cq_fl_photoshop.db";

	/**
	 * Stays false until init runs, and while it is false deleteAll returns without touching the
	 * database.
	 */
	public static boolean isInitSuccess = false;

	public DBHelper(@Nullable Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}

	public static void init(Context context) {
		instance = new DBHelper(context);
		isInitSuccess = true;
	}

	/**
	 * Calling getWritableDatabase here opens the database. A missing helper is rebuilt from the
	 * application-wide context.
	 */
	private static void checkDBHelper() {
		if (instance == null || instance.getWritableDatabase() == null) {
			instance = new DBHelper(AppContext.getInstance().getContext());
		}
	}
	private static void closeDBHelper() {
		if (instance != null && instance.getWritableDatabase() != null) {
			instance.getWritableDatabase().close();
		}
	}
	public static synchronized void onClose(){
		instance.close();
	}

	/**
	 * 删除当前用户在表中的所有数据
	 * 
	 * @param tableName
	 */
	public synchronized static void deleteAll(String tableName) {
		if (!isInitSuccess)
			return;
		checkDBHelper();
		// The table name is concatenated into the SQL, while the user id is bound through the ?
		// placeholder.
		String sql = " DELETE FROM " + tableName + " WHERE user_id=?";
		instance.getWritableDatabase().execSQL(sql, new String[]{UIUtils.getUserID()});
		closeDBHelper();
	}
}
