/*
 * Stores course category entries in a six-column table of a local SQLite file, reached through one
 * lazily created shared helper. Each public method opens the writable database, runs its statement
 * and closes it before returning, so the calls need no particular order. saveClass writes an entry
 * only when its classId is not yet stored, getAllClasses reads every row back into CategoryNode
 * objects, and deleteClass and clearAll remove rows by classId or all at once.
 */
package com.example.examda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.model.CategoryNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 马上得数据
 * @ClassName: GetMarksDbHelper 
 *
 */
public class GetMarksDbHelper extends SQLiteOpenHelper {
	private static GetMarksDbHelper instance = null;
	private final String tableName = "GetMarks";
	private GetMarksDbHelper(Context context) {
		super(context, "GetMarks.db", null, 1);
	}

	/**
	 * The first call builds the helper from the given context; every later call returns that same
	 * instance and ignores its argument.
	 */
	public static GetMarksDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new GetMarksDbHelper(context);
		}
		return instance;
	}
	
	/**
	 * 获取所有已保存的课程
	 * @return
	 */
	public List getAllClasses(){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from " + tableName;
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		List list = new ArrayList<CategoryNode>();
		//遍历游标
		cursor.moveToFirst();
		// On an empty table the cursor reports after-last at once, so the loop is skipped and an
		// empty list is returned.
		while (!cursor.isAfterLast()) {//判断游标是不是最后一个
			CategoryNode item = new CategoryNode();
			// Indexes 0 to 5 follow the column order declared in onCreate, so reordering that
			// statement changes what each setter receives.
			item.setClassId(cursor.getString(0));
			item.setNewsClassId(cursor.getString(1));
			item.setClassCname(cursor.getString(2));
			item.setClassEname(cursor.getString(3));
			item.setCourseClassId(cursor.getString(4));
			item.setParentId(cursor.getString(5));

			list.add(item);
			cursor.moveToNext();//游标移到下一个
		}
		if (cursor != null) {//手动关闭Cursor
			cursor.close();
		}
		db.close();
		return list;
	}
	
	/**
	 * 保存课程信息
	 * @param item
	 */
	public void saveClass(CategoryNode item){
		SQLiteDatabase db = this.getWritableDatabase();
		// A count query always yields exactly one row, so the loop below runs once and inserts
		// only when that count is zero.
		String sql = "select count(*)from "+tableName+" where classId =?";
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(item.getClassId()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {//判断游标是不是最后一个
				if (cursor.getInt(0) <= 0) {
					ContentValues values = new ContentValues();
					values.put("classId", item.getClassId());
					values.put("newsClassId", item.getNewsClassId());
					values.put("classCname", item.getClassCname());
					values.put("classEname", item.getClassEname());
					values.put("courseClassId", item.getCourseClassId());
					values.put("parentId", item.getParentId());
					db.insert(tableName, null, values);
				}
				cursor.moveToNext();//游标移到下一个
			}
		} finally {
			if (cursor != null) {//手动关闭Cursor
				cursor.close();
			}
		}
		db.close();
	}
	
	/**
	 * 删除课程
	 * @param id
	 */
	public void deleteClass(String id){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "delete from "+tableName+" where classId =?";
		// The table has no key or unique column, so every row carrying this classId is removed.
		db.execSQL(sql, new Object[] { String.valueOf(id) });
		db.close();
	}
	
	/**
	 * 清空所有课程信息
	 */
	public void clearAll(){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "delete from "+tableName;
		db.execSQL(sql);
		db.close();
	}

	@Override
	public void onCreate(SQLiteDatabase arg0) {
		String sql = "CREATE TABLE "+tableName+"(classId TEXT,newsClassId TEXT,classCname TEXT,classEname TEXT,courseClassId TEXT,parentId TEXT)";
		arg0.execSQL(sql);
	}

	/**
	 * The version passed to the constructor is fixed at 1, so this never runs; a changed onCreate
	 * reaches only databases created afresh.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}
}
