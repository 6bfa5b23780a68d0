/*
 * Keeps audio download records in one SQLite table whose columns are all TEXT, with the examId
 * column holding each item's paper id and serving as its key. insertDownload adds a row only when
 * no row carries that examId, and updateDownload rewrites progress and state by examId, so callers
 * insert first and update when the insert returns false. getAllDownloads parses the text columns
 * back into DownloadItem fields, and the instance from getInstance is shared by the service and
 * its callback.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.quesBank.model.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public class AudioDownloadDb extends SQLiteOpenHelper {
	private final String tableName = "AudioDownload";
	/**
	 * Created on the first getInstance call with that call's Context; contexts passed later are
	 * not used.
	 */
	private static AudioDownloadDb instance;

	public AudioDownloadDb(Context paramContext) {
		// Schema version 1; onUpgrade does nothing, so a higher version would keep the existing
		// table unchanged.
		super(paramContext, "audiodownload.db", null, 1);
	}

	public static AudioDownloadDb getInstance(Context paramContext) {
		if (instance == null)
			instance = new AudioDownloadDb(paramContext);
		return instance;
	}

	/**
	 * Columns are read by name: paperId fills chapterId, examId fills paperId, downlocalUrl fills
	 * name, netAddress fills description, progressCount fills fileSize, currentProgress fills
	 * downloaded and percentage fills url. A row whose numeric columns hold non-numeric text makes
	 * the parse calls throw.
	 */
	public List getAllDownloads() {
		SQLiteDatabase db = getWritableDatabase();
		ArrayList downloads = new ArrayList();
		Cursor cursor = db.rawQuery("select * from AudioDownload", null);
		if ((cursor != null) && (cursor.getCount() > 0))
			cursor.moveToFirst();
		try {
			// On an empty result moveToFirst fails and isAfterLast is true, so the loop is skipped
			// and an empty list is returned.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				DownloadItem item = new DownloadItem();
				item.setChapterId(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("paperId"))));
				item.setPaperId(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("examId"))));
				item.setName(cursor.getString(cursor.getColumnIndex("downlocalUrl")));
				item.setDescription(cursor.getString(cursor.getColumnIndex("netAddress")));
				item.setStatus(Integer.parseInt(cursor.getString(cursor
						.getColumnIndex("downloadState"))));
				item.setFileSize(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("progressCount"))));
				item.setDownloaded(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("currentProgress"))));
				item.setUrl(cursor.getString(cursor.getColumnIndex("percentage")));
				downloads.add(item);

				cursor.moveToNext();
			}
			return downloads;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	public void deleteByExamId(int paramInt) {
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		// The id is compared as text because examId is a TEXT column, e.g. 42 becomes where examId
		// ='42'.
		localSQLiteDatabase.execSQL("delete from AudioDownload where examId ='" + paramInt + "'");
		localSQLiteDatabase.close();
	}

	/**
	 * Returns true only when a row was written. A count(*) query yields exactly one row, so the
	 * loop body runs once and inserts only when that count is 0.
	 */
	public boolean insertDownload(DownloadItem downloadItem) {
		Cursor localCursor = null;
		boolean inserted = false;
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		String str = "select count(*) from AudioDownload where examId ='" + downloadItem.getPaperId() + "'";
		try {
			localCursor = localSQLiteDatabase.rawQuery(str, null);
			if ((localCursor != null) && (localCursor.getCount() > 0)) {
				localCursor.moveToFirst();
			}
			localCursor.moveToFirst();
			if (!localCursor.isAfterLast()) {
				do {
					if (localCursor.getInt(0) <= 0) {
						ContentValues contentValues = new ContentValues();
						contentValues.put("paperId", downloadItem.getChapterId() + "");
						contentValues.put("examId", downloadItem.getPaperId() + "");
						contentValues.put("downlocalUrl", downloadItem.getName());
						contentValues.put("netAddress", downloadItem.getDescription());
						// These values are put as numbers, but the TEXT columns store them as
						// text, which getAllDownloads parses back.
						contentValues.put("progressCount", downloadItem.getFileSize());
						contentValues.put("downloadState", downloadItem.getStatus());
						contentValues.put("currentProgress", downloadItem.getDownloaded());
						contentValues.put("percentage", downloadItem.getUrl());
						localSQLiteDatabase.insert("AudioDownload", null, contentValues);
						inserted = true;
					}
					localCursor.moveToNext();
				} while (!localCursor.isAfterLast());
			}
		} finally {
			if (localCursor != null) {
				localCursor.close();
			}
		}
		// The next getWritableDatabase call on the shared helper reopens the database.
		localSQLiteDatabase.close();
		return inserted;
	}

	/**
	 * 更新下载记录
	 */
	public void updateDownload(DownloadItem downloadItem) {
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
		// Only name, downloaded, url, fileSize and state are rewritten; chapterId and description
		// keep their insert-time values. String.valueOf turns a null name into the text "null",
		// which is why the service treats "null" like an absent name. No matching examId means no
		// row changes.
		localSQLiteDatabase.execSQL("UPDATE AudioDownload SET " + "downlocalUrl" + "=?," + "currentProgress" + "=?,"
				+ "percentage" + "=?," + "progressCount" + "=?," + "downloadState" + "=?" + " WHERE " + "examId"
				+ "=?;", new Object[] { String.valueOf(downloadItem.getName()),
				downloadItem.getDownloaded(), String.valueOf(downloadItem.getUrl()),
				String.valueOf(downloadItem.getFileSize()), downloadItem.getStatus(),
				String.valueOf(downloadItem.getPaperId()) });
		localSQLiteDatabase.close();
	}

	@Override
	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		// There is no primary key or unique constraint, so one row per examId depends on
		// insertDownload's count check.
		paramSQLiteDatabase.execSQL(
				"CREATE TABLE AudioDownload(" + "paperId" + " TEXT," + "examId" + " TEXT," + "downlocalUrl" + " TEXT,"
						+ "netAddress" + " TEXT," + "progressCount" + " TEXT," + "downloadState" + " TEXT,"
						+ "currentProgress" + " TEXT," + "percentage" + " TEXT" + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg1, int arg2, int arg3) {
	}

}
