/*
 * Keeps the local record of downloaded course videos in four SQLite tables: classes per teacher,
 * chapters, per-video detail rows and download progress rows. saveCourse writes a detail row, then
 * its chapter, then the class with a count of its detail rows, and each insert is skipped when a
 * matching row already exists. The getters read these rows back, and two of them also delete the
 * parent chapter or class once nothing is left under it. The delete methods remove files named in
 * detail rows, and clearAll empties every table and wipes two folders on disk. Every method opens
 * the database itself and closes it before returning.
 */
package com.example.examda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.down.model.ChapterItem;
import com.example.examda.module.down.model.CourseItem;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.model.OrderItem;
import com.example.examda.store.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载的网校数据库
 * @ClassName: NetSchoolDbHelper 
 *
 */
public class NetSchoolDbHelper extends SQLiteOpenHelper {
	private static  NetSchoolDbHelper instance = null;
	private final String myClassTable = "EMyClassFile";
	private final String chapterTable = "EOffChapterFlle";
	private final String detailTable = "EOffDetall";
	private final String downloadTable = "DownloadMovieItem";
	/**
	 * Overwritten on every getInstance call, so it holds the context of the latest caller;
	 * clearAll reads the video folder through it.
	 */
	private static Context appContext;

	private NetSchoolDbHelper(Context context) {
		super(context, "newnetschool.db", null, 1);
	}

	/**
	 * Creates the single shared helper on the first call only, but stores the given context every
	 * time.
	 */
	public static NetSchoolDbHelper getInstance(Context context) {
		if(instance == null){
			instance = new NetSchoolDbHelper(context);
		}
		appContext = context;
		return instance;
	}
	
	/**
	 * 保存我的下载课程
	 * @param item
	 */
	private void insertMyClass(CourseItem item){
		SQLiteDatabase db = this.getWritableDatabase();
		// The lookup binds the same two getters that fill myClassId and teacherId below, so it
		// finds a row written earlier from an item with the same values.
		String sql = "select count(*) from "+myClassTable+" where myClassId =? and teacherId =?";
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(item.getCourseId()), String.valueOf(item.getChapterName()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {//判断游标是不是最后一个
				// count(*) returns one row, so this body runs once and inserts only when no match
				// exists; a repeated save leaves the stored row, downCount included, unchanged.
				if (cursor.getInt(0) <= 0) {
					ContentValues values = new ContentValues();
					values.put("myClassId", item.getCourseId());
					values.put("myClassName", item.getCourseName());
					values.put("teacherId", item.getChapterName());
					values.put("teacherName", item.getChapterId());
					values.put("yearTf", item.getTeacherName());
					values.put("downCount", item.getStatus());
					values.put("expireDate", item.getSize());

					db.insert(myClassTable, null, values);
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
	 * 保存课程章节信息
	 * @param chapterItem
	 */
	private void insertChapter(ChapterItem chapterItem){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select count(*) from "+chapterTable+" where id =?";
		Cursor cursor = null;
		try {
			// The id column is matched against getCourseId, the same value that is stored into id
			// below, so only one chapter row is kept per id.
			cursor = db.rawQuery(sql, new String[] { String.valueOf(chapterItem.getCourseId()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {//判断游标是不是最后一个
				if (cursor.getInt(0) <= 0) {

					ContentValues values = new ContentValues();
					values.put("id", chapterItem.getCourseId());
					values.put("chapterName", chapterItem.getCourseName());
					values.put("myClassId", chapterItem.getChapterName());
					values.put("teacherId", chapterItem.getChapterId());
					values.put("yearTf", chapterItem.getTeacherName());
					values.put("expireDate", chapterItem.getStatus());

					db.insert(chapterTable, null, values);
					db.close();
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
	 * 保存课程信息
	 * @param orderItem
	 */
	private void insertDetail(OrderItem orderItem){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select count(*)from "+detailTable+" where id =?";
		Cursor cursor = null;
		try {
			// The id column receives getOrderId below, so a second save with the same order id
			// writes nothing.
			cursor = db.rawQuery(sql, new String[] { String.valueOf(orderItem.getOrderId()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {//判断游标是不是最后一个
				if (cursor.getInt(0) <= 0) {

					ContentValues values = new ContentValues();
					values.put("id", orderItem.getOrderId());
					values.put("courseName", orderItem.getCourseName());
					values.put("chapterId", orderItem.getChapterName());
					values.put("myClassId", orderItem.getChapterId());
					values.put("teacherId", orderItem.getTeacherName());
					values.put("yearTf", orderItem.getStatus());
					values.put("orderId", orderItem.getSize());
					values.put("expireDate", orderItem.getPath());

					db.insert(detailTable, null, values);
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
	 * 获取章节下的课程信息，章节下没有课程时删除该章节
	 * @param chapterId
	 * @return
	 */
	public List getDetailsByChapter(String chapterId){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from "+detailTable+" where chapterId =? order by expireDate asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(chapterId) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		} else {
			// With no detail rows under this chapter, the chapter row whose id equals chapterId is
			// deleted, so this read also changes the database; the empty cursor then yields an
			// empty list.
			db.execSQL("delete from " + chapterTable+ " where id =?", new Object[] { String.valueOf(chapterId) });
		}
		List list = new ArrayList<OrderItem>();
		//遍历游标
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {//判断游标是不是最后一个
			OrderItem item = new OrderItem();
			// Column 0 is the INTEGER id, read as a number and turned back into text, e.g. 42
			// becomes "42".
			item.setOrderId(new StringBuilder(String.valueOf(cursor.getInt(0))).toString());
			item.setCourseName(cursor.getString(1));
			item.setChapterName(cursor.getString(2));
			item.setChapterId(cursor.getString(3));
			item.setTeacherName(cursor.getString(4));
			item.setStatus(cursor.getString(5));
			item.setSize(cursor.getString(6));
			item.setPath(cursor.getString(7));
			list.add(item);
			cursor.moveToNext();//游标移到下一个
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return list;
	}

	// 在chapter表里面，通过MyClass表的课程ID和老师的ID，查询所有章节；没有章节时删除该课程
	public List getChaptersByMyClass(String myClassId, String teacherId) {
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from " + chapterTable + " where myClassId =? and teacherId =? order by chapterName asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		} else {
			// With no chapters for this class and teacher the class row is deleted here, so an
			// empty result also means the class entry is gone.
			db.execSQL("delete from " + myClassTable+ " where myClassId =? and teacherId =?",
					new Object[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		}
		List<ChapterItem> list = new ArrayList<ChapterItem>();
		//遍历游标
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {//判断游标是不是最后一个
			ChapterItem item = new ChapterItem();
			// Same number-to-text step as for detail ids; columns 1 to 5 follow the chapter table
			// order in onCreate.
			item.setCourseId(new StringBuilder(String.valueOf(cursor.getInt(0))).toString());
			item.setCourseName(cursor.getString(1));
			item.setChapterName(cursor.getString(2));
			item.setChapterId(cursor.getString(3));
			item.setTeacherName(cursor.getString(4));
			item.setStatus(cursor.getString(5));
			list.add(item);
			cursor.moveToNext();//游标移到下一个
		}
		if (cursor != null) {//手动关闭Cursor
			cursor.close();
		}
		db.close();

		return list;
	}

	public void clearAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + myClassTable);
		db.execSQL("delete from " + chapterTable);
		db.execSQL("delete from " + detailTable);
		// The download progress table is emptied along with the other three, so no progress row
		// outlives its detail rows.
		db.execSQL("delete from " + downloadTable);
		db.close();

		PreferenceStore pref = new PreferenceStore(appContext);

		// The folder path comes from preferences read through appContext, which getInstance sets
		// on each call.
		String videoPath = pref.getVideoRoad();
		deleteRecursive(new File(videoPath));
		
		com.bravoza.library.methods.util.NetworkChecker storage = new com.bravoza.library.methods.util.NetworkChecker();
		// A fixed folder under the storage path reported by the library helper is deleted as well.
		String dbPath = storage.getStoragePath()+"/.233/233";
		deleteRecursive(new File(dbPath));

	}

	/**
	 * Deletes children before their directory, because File.delete cannot remove a directory that
	 * still holds entries; a path that is neither a file nor a directory, such as one that does
	 * not exist, is left alone.
	 */
	public void deleteRecursive(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}

		if (file.isDirectory()) {
			File[] childFile = file.listFiles();
			// listFiles gives null when the directory cannot be listed, in which case only the
			// directory itself is tried.
			if (childFile == null || childFile.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < childFile.length; i++) {
				deleteRecursive(childFile[i]);
			}
			file.delete();
		}
	}
	
	/**
	 * 删除章节
	 * @param myClassId
	 * @param teacherId
	 * @param chapterId
	 */
	public void deleteChapter(String myClassId,String teacherId,String chapterId){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from "+detailTable+" where chapterId =? order by expireDate asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(chapterId) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		//遍历游标
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {//判断游标是不是最后一个
			// Column 6 of the detail table is orderId, read here as the path of a file to remove;
			// a failed delete is not reported.
			File videoFile =  new File(cursor.getString(6));
			if(videoFile != null){
				videoFile.delete();
			}
			cursor.moveToNext();//游标移到下一个
		}

		// After the files, the chapter row with this id and every detail row of the chapter are
		// deleted; class rows and the download table stay.
		db.execSQL("delete from " + chapterTable+ " where id =?", new Object[] { String.valueOf(chapterId) });
		db.execSQL("delete from " + detailTable+ " where chapterId =?", new Object[] { String.valueOf(chapterId) });
		if (cursor != null) {//手动关闭Cursor
			cursor.close();
		}
		db.close();
	}

	
	/**
	 * 删除课程
	 * @param myClassId
	 * @param teacherId
	 * @param chapterId
	 * @param detailId
	 */
	public void deleteDetail(String myClassId,String teacherId,String chapterId,String detailId){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from "+detailTable+" where id =? order by expireDate asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(detailId) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		//遍历游标
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {//判断游标是不是最后一个
			// Only the single detail row whose id equals detailId has its file and row removed;
			// its chapter and class rows remain.
			File videoFile =  new File(cursor.getString(6));
			if(videoFile != null){
				videoFile.delete();
			}
			cursor.moveToNext();//游标移到下一个
		}

		db.execSQL("delete from " + detailTable+ " where id =?", new Object[] { String.valueOf(detailId) });
		
		if (cursor != null) {//手动关闭Cursor
			cursor.close();
		}
		db.close();
	}
	
	/**
	 * 保存课程
	 * @param orderId
	 * @param courseName
	 * @param chapterName
	 * @param chapterId
	 * @param myClassId
	 * @param myClassName
	 * @param teacherId
	 * @param teacherName
	 * @param yearTf
	 * @param status
	 * @param expireDate
	 */
	public void saveCourse(String orderId,String courseName,String chapterName,String chapterId,String myClassId,String myClassName,
			String teacherId,String teacherName,String yearTf,String status,String expireDate){
		// chapterId goes through String.valueOf, so a null arrives as the text "null".
		OrderItem detailItem = new OrderItem(orderId,courseName,
				new StringBuilder(String.valueOf(chapterId)).toString(), myClassId, teacherId, yearTf, status, expireDate);
		// The detail row is written first, so the count taken below includes it; for example the
		// first video saved for a class gives a count of "1".
		insertDetail(detailItem);
		ChapterItem chapterItem = new ChapterItem(chapterId,chapterName,myClassId,teacherId,yearTf,expireDate);
		insertChapter(chapterItem);
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from "+detailTable+" where myClassId =? and teacherId =?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		// Counts detail rows for this class and teacher and passes the number as text, or "0" when
		// the cursor is null.
		CourseItem myClassItem = new CourseItem(myClassId,myClassName,teacherId,teacherName,yearTf,new StringBuilder(String.valueOf(cursor != null ? cursor.getCount() : 0)).toString(),expireDate);
		insertMyClass(myClassItem);
		if (cursor != null) {//手动关闭Cursor
			cursor.close();
		}
		db.close();
	}
	
	/**
	 * 保存视频信息到数据库
	 * @return
	 */
	public boolean insertDownloadItem(DownloadMovieItem downloadItem) {
		boolean result = false;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		// These four columns together identify one download; a row is inserted only when none has
		// all four values.
		String sql = "select count(*) from "+downloadTable+" WHERE courseId=? and chapterId=? and myClassId=? and teacherId=?;";
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(downloadItem.getCourseId()),
					String.valueOf(downloadItem.getChapterId()), String.valueOf(downloadItem.getMyClassId()),
					String.valueOf(downloadItem.getTeacherId()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {//判断游标是不是最后一个
				if (cursor.getInt(0) <= 0) {

					ContentValues values = new ContentValues();
					values.put("courseId", downloadItem.getCourseId());
					values.put("courseName", downloadItem.getCourseName());
					values.put("chapterName", downloadItem.getChapterName());
					values.put("chapterId", downloadItem.getChapterId());
					values.put("myClassId", downloadItem.getMyClassId());
					values.put("myClassName", downloadItem.getMyClassName());
					values.put("teacherId", downloadItem.getTeacherId());
					values.put("teacherName", downloadItem.getTeacherName());
					values.put("yearTf", downloadItem.getYearTf());
					values.put("orderId", downloadItem.getOrderId());
					values.put("expireDate", downloadItem.getExpireDate());
					values.put("progressCount", downloadItem.getProgressCount());
					values.put("currentProgress", downloadItem.getCurrentProgress());
					values.put("downloadState", downloadItem.getDownloadState());
					values.put("downloadUrl", downloadItem.getDownloadUrl());
					values.put("percentage", downloadItem.getPercentage());

					db.insert(downloadTable, null, values);
					// true only when a new row was written; an existing download gives false and
					// is not changed, while updateDownloadItem matches on the same four columns to
					// change it.
					result = true;
				}
				cursor.moveToNext();//游标移到下一个
			}
		} finally {
			if (cursor != null) {//手动关闭Cursor
				cursor.close();
			}
		}
		db.close();

		return result;
	}
	
	/**
	 * 获取所有下载项
	 * @return
	 */
	public List getAllDownloadItems(){
		// Column positions: 1 to 9 run courseId through yearTf, 11 is expireDate, 14 the integer
		// downloadState and 15 downloadUrl, all passed to the constructor; id 0, orderId 10,
		// progressCount 12, currentProgress 13 and percentage 16 are set afterwards, and uuid 17
		// is not read.
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "select * from "+downloadTable;
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		List list = new ArrayList<DownloadMovieItem>();
		//遍历游标
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {//判断游标是不是最后一个
			DownloadMovieItem item = new DownloadMovieItem(
					cursor.getString(1), cursor.getString(2), 
					cursor.getString(3), cursor.getString(4), 
					cursor.getString(5), cursor.getString(6), 
					cursor.getString(7), cursor.getString(8), 
					cursor.getString(9), cursor.getString(11), 
					 cursor.getInt(14),cursor.getString(15));
			item.setId(cursor.getInt(0));
			item.setOrderId(cursor.getString(10));
			item.setProgressCount(cursor.getLong(12));
			item.setCurrentProgress(cursor.getLong(13));
			item.setPercentage(cursor.getString(16));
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
	 * 更新下载视频
	 * @param downloadItem
	 */
	public void updateDownloadItem(DownloadMovieItem downloadItem) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Rewrites only the six progress fields of the row matching the four identifying columns;
		// when no row matches, nothing changes.
		String sql = "UPDATE "+downloadTable+" SET orderId=?,currentProgress=?,percentage=?,downloadUrl=?,progressCount=?,downloadState=?"
				+ " WHERE courseId=? and chapterId=? and myClassId=? and teacherId=?;" ;
		// Progress counts and state are bound as numbers, everything else as text through
		// String.valueOf.
		db.execSQL(sql, new Object[] {
				String.valueOf(downloadItem.getOrderId()),
				downloadItem.getCurrentProgress(),
				String.valueOf(downloadItem.getPercentage()),
				String.valueOf(downloadItem.getDownloadUrl()),
				downloadItem.getProgressCount(),
				downloadItem.getDownloadState(),
				String.valueOf(downloadItem.getCourseId()),
				String.valueOf(downloadItem.getChapterId()),
				String.valueOf(downloadItem.getMyClassId()),
				String.valueOf(downloadItem.getTeacherId()) });
		db.close();
	}
	
	/**
	 * 删除我的课程
	 * @param myClassId
	 * @param teacherId
	 */
	public void deleteByMyClass(String myClassId,String teacherId){
		SQLiteDatabase db = this.getWritableDatabase();
		// Gathers every detail row of this class and teacher so their files can be deleted before
		// the rows go.
		String sql = "select * from "+detailTable+" where myClassId =? and teacherId =? order by expireDate asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		//遍历游标
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {//判断游标是不是最后一个
			File videoFile =  new File(cursor.getString(6));
			if(videoFile != null){
				videoFile.delete();
			}
			cursor.moveToNext();//游标移到下一个
		}

		Object[] args = new Object[] { String.valueOf(myClassId), String.valueOf(teacherId) };
		// The same pair of values clears the class, chapter and detail tables; the download
		// progress table is not touched here.
		db.execSQL("delete from " + myClassTable+ " where myClassId =? and teacherId =?", args);
		db.execSQL("delete from " + chapterTable+ " where myClassId =? and teacherId =?", args);
		db.execSQL("delete from " + detailTable+ " where myClassId =? and teacherId =?", args);
		
		
		if (cursor != null) {//手动关闭Cursor
			cursor.close();
		}
		db.close();
	}
	
	/**
	 * 获取所有下载的课程
	 * @return
	 */
	public List getAllDetails(){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from "+detailTable;
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		List list = new ArrayList<OrderItem>();
		//遍历游标
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {//判断游标是不是最后一个
			OrderItem item = new OrderItem();
			// Same column mapping as getDetailsByChapter, but over every detail row and without
			// deleting any chapter.
			item.setOrderId(new StringBuilder(String.valueOf(cursor.getInt(0))).toString());
			item.setCourseName(cursor.getString(1));
			item.setChapterName(cursor.getString(2));
			item.setChapterId(cursor.getString(3));
			item.setTeacherName(cursor.getString(4));
			item.setStatus(cursor.getString(5));
			item.setSize(cursor.getString(6));
			item.setPath(cursor.getString(7));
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
	 * 删除下载视频项
	 * @param downloadItem
	 */
	public void deleteDownloadItem(DownloadMovieItem downloadItem) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Uses the same four-column key as insertDownloadItem; no file on disk is removed here.
		String sql = "delete from "+downloadTable+" WHERE courseId=? and chapterId=? and myClassId=? and teacherId=?;" ;
		db.execSQL(sql, new Object[] {
				String.valueOf(downloadItem.getCourseId()),
				String.valueOf(downloadItem.getChapterId()),
				String.valueOf(downloadItem.getMyClassId()),
				String.valueOf(downloadItem.getTeacherId()) });
		db.close();
	}
	
	/**
	 * 获取用户的课程
	 * @return
	 */
	public List getAllMyClasses(){
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from " + myClassTable;
		Cursor cursor = null;
		List list = new ArrayList<CourseItem>();
		try {
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {//判断游标是不是最后一个
				CourseItem item = new CourseItem();
				// Column 0 is idAuto, the autoincrement key, kept as the item's position; columns
				// 1 to 7 follow the class table order.
				item.setPosition(cursor.getInt(0));
				item.setCourseId(cursor.getString(1));
				item.setCourseName(cursor.getString(2));
				item.setChapterName(cursor.getString(3));
				item.setChapterId(cursor.getString(4));
				item.setTeacherName(cursor.getString(5));
				item.setStatus(cursor.getString(6));
				item.setSize(cursor.getString(7));

				

				list.add(item);
				cursor.moveToNext();//游标移到下一个
			}
		} finally {
			if (cursor != null) {//手动关闭Cursor
				cursor.close();
			}
		}
		db.close();
		return list;
	}
	
	@Override
	public void onCreate(SQLiteDatabase arg0) {
		// creat myClass table
		String sql = "CREATE TABLE "+myClassTable+"(idAuto INTEGER PRIMARY KEY AUTOINCREMENT,myClassId TEXT,myClassName TEXT,teacherId TEXT,teacherName TEXT,yearTf TEXT,downCount TEXT,expireDate TEXT)";
		// idAuto gives each class row its own key, but myClassId and teacherId carry no unique
		// constraint, so only the count checks in the insert methods keep duplicates out.
		arg0.execSQL(sql);

		// creat chapter table
		sql = "CREATE TABLE "+chapterTable+"(id INTEGER ,chapterName TEXT,myClassId TEXT,teacherId TEXT,yearTf TEXT,expireDate TEXT)";
		arg0.execSQL(sql);

		// creat classDetail table
		sql = "CREATE TABLE "+detailTable+"(id INTEGER ,courseName TEXT,chapterId TEXT,myClassId TEXT,teacherId TEXT,yearTf TEXT,orderId TEXT,expireDate TEXT)";
		// This column order fixes the indexes the read methods use, for example orderId at 6 and
		// expireDate at 7.
		arg0.execSQL(sql);

		// creat download movie table
		sql = "CREATE TABLE "+downloadTable+"(id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "courseId TEXT,"
				+ "courseName TEXT,"
				+ "chapterName TEXT,"
				+ "chapterId TEXT,"
				+ "myClassId TEXT,"
				+ "myClassName TEXT,"
				+ "teacherId TEXT,"
				+ "teacherName TEXT,"
				+ "yearTf TEXT,"
				+ "orderId TEXT,"
				+ "expireDate TEXT,"
				+ "progressCount number,"
				+ "currentProgress number,"
                + "downloadState INTEGER,"
				+ "downloadUrl TEXT,"
				+ "percentage TEXT,"
				+ "uuid number)";
		arg0.execSQL(sql);
	}

	/**
	 * The version is fixed at 1 in the constructor, so this never runs and schema changes in
	 * onCreate reach only new databases.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}
}
