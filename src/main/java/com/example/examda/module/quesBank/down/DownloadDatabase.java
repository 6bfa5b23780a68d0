/*
 * Stores download items in one SQLite table, AudioDownload, where every column is TEXT and rows
 * are found through the examId column. The column names cross over: an item's paper id goes into
 * examId and its chapter id into paperId, while name, description and url go into downlocalUrl,
 * netAddress and percentage. Callers go through one shared instance made on first use. The query
 * methods rebuild each DownloadItem by parsing text columns back into numbers, and insertIfAbsent,
 * updateTask and deleteByExamId close the handle after their work.
 */
package com.example.examda.module.quesBank.down;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.quesBank.model.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadDatabase extends SQLiteOpenHelper 
{
	/**
	 * Built from the context given to the first getInstance call; the contexts of later calls are
	 * ignored.
	 */
	private static DownloadDatabase instance;
	public DownloadDatabase(Context context) 
	{
		super(context, "audiodownload.db", null, 1);
	}
	private final String tableName = "AudioDownload";

	public static DownloadDatabase getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new DownloadDatabase(context);
		}
		return instance;
	}

	public DownloadItem queryByExamId(int examId) 
	{
		SQLiteDatabase db = getWritableDatabase();
		// The examId column is TEXT and values are written as decimal strings, so the id is
		// compared as quoted text.
		String sql = "select * from "+tableName+" where examId ="+"'"+examId+"'";
		// When no row matches, an empty DownloadItem is returned, never null.
		DownloadItem item = new DownloadItem();
		Cursor cr = db.rawQuery(sql, null);
        if (cr != null)
        {
	        try
	        {
	        	if (cr.getCount() > 0)
				{
					cr.moveToFirst();
					item.setChapterId(Long.parseLong(cr.getString(cr.getColumnIndex("paperId"))));
					item.setPaperId(Long.parseLong(cr.getString(cr.getColumnIndex("examId"))));
					item.setName(cr.getString(cr.getColumnIndex("downlocalUrl")));
					item.setDescription(cr.getString(cr.getColumnIndex("netAddress")));
					// Numeric fields are read as strings and parsed, so a row with a non-numeric
					// value in any of these columns throws NumberFormatException.
					item.setStatus(Integer.parseInt(cr.getString(cr.getColumnIndex("downloadState"))));
					item.setFileSize(Long.parseLong(cr.getString(cr.getColumnIndex("progressCount"))));
					item.setDownloaded(Long.parseLong(cr.getString(cr.getColumnIndex("currentProgress"))));
					item.setUrl(cr.getString(cr.getColumnIndex("percentage")));
				}
			} 
	        finally
			{
	        	if (cr != null)
				{
					cr.close();
				}
			}
        }	
        return item;
	}
	public List queryAll()
	{
		SQLiteDatabase db = getWritableDatabase();
		List list = new ArrayList<Object>();
		String selectSql = "select * from "+tableName;
		Cursor cur = db.rawQuery(selectSql, null);
		if (cur != null && cur.getCount() > 0)
		{
			cur.moveToFirst();
		}
		try 
		{
			// On an empty table moveToFirst fails and isAfterLast is true, so an empty list is
			// returned.
			cur.moveToFirst();
			while (!cur.isAfterLast()) {				
				DownloadItem item = new DownloadItem();
				item.setChapterId(Long.parseLong(cur.getString(cur
						.getColumnIndex("paperId"))));
				item.setPaperId(Long.parseLong(cur.getString(cur
						.getColumnIndex("examId"))));
				item.setName(cur.getString(cur.getColumnIndex("downlocalUrl")));
				item.setDescription(cur.getString(cur
						.getColumnIndex("netAddress")));
				item.setStatus(Integer.parseInt(cur.getString(cur
						.getColumnIndex("downloadState"))));
				item.setFileSize(Long.parseLong(cur.getString(cur
						.getColumnIndex("progressCount"))));
				item.setDownloaded(Long.parseLong(cur.getString(cur
						.getColumnIndex("currentProgress"))));

				item.setUrl(cur.getString(cur.getColumnIndex("percentage")));
				list.add(item);

				cur.moveToNext();
			}
		}
		finally
		{
			if(cur != null){
				cur.close();
			}
		}
		return list;
	}

	/**
	 * Counts the rows whose examId equals the item's paper id and inserts only when the count is
	 * zero. It returns true only when a row was added, which callers use to decide whether to call
	 * updateTask instead.
	 */
	public boolean insertIfAbsent(DownloadItem item){
		boolean inserted = false;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cur=null;
		String countSql = "select count(*) from "+tableName+" where examId ="+"'"+item.getPaperId()+"'";
		try {
			cur =db.rawQuery(countSql, null);
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
			}
			cur.moveToFirst();
			// count(*) always yields exactly one row, so this body runs once.
			while (!cur.isAfterLast()) {
				if(cur.getInt(0)<=0){
					ContentValues values = new ContentValues();
					values.put("paperId", item.getChapterId() + "");
					values.put("examId", item.getPaperId() + "");
					values.put("downlocalUrl", item.getName());
					values.put("netAddress", item.getDescription());
					// Numbers put into TEXT columns are stored as text through SQLite type
					// affinity, which is what the parsing readers expect.
					values.put("progressCount", item.getFileSize());
					values.put("downloadState", item.getStatus());
					values.put("currentProgress", item.getDownloaded());
					values.put("percentage", item.getUrl());
					db.insert(tableName, null, values);
					inserted = true;
				}
				cur.moveToNext();
			}
		}finally {
			if(cur!=null){
				cur.close();
			}
		}
		// Closing the shared handle is fine here because the next getWritableDatabase call reopens
		// it.
		db.close();
		return inserted;
	}

	/**
	 * The paperId column holds chapter ids, so this returns every stored item that has this
	 * chapter id.
	 */
	public List queryByPaperId(int paperId)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "select * from "+tableName+" where paperId ="+"'"+paperId+"'";
		List list = new ArrayList();
		Cursor cr = db.rawQuery(sql, null);
		if (cr != null && cr.getCount() > 0)
		{
			cr.moveToFirst();
		}
		try 
		{
			cr.moveToFirst();
			while (!cr.isAfterLast()) 
			{				
				DownloadItem item = new DownloadItem();
				item.setChapterId(Long.parseLong(cr.getString(cr.getColumnIndex("paperId"))));
				item.setPaperId(Long.parseLong(cr.getString(cr.getColumnIndex("examId"))));
				item.setName(cr.getString(cr.getColumnIndex("downlocalUrl")));
				item.setDescription(cr.getString(cr.getColumnIndex("netAddress")));
				item.setStatus(Integer.parseInt(cr.getString(cr.getColumnIndex("downloadState"))));
				item.setFileSize(Long.parseLong(cr.getString(cr.getColumnIndex("progressCount"))));
				item.setDownloaded(Long.parseLong(cr.getString(cr.getColumnIndex("currentProgress"))));
				item.setUrl(cr.getString(cr.getColumnIndex("percentage")));
				list.add(item);
				cr.moveToNext();
			}
		} 
		finally
		{
			if (cr != null)
			{
				cr.close();
			}
		}
		return list;
	}

	/**
	 * Matches on examId, the paper id, and leaves chapter id and description unchanged. When no
	 * row matches, nothing is written, so onSuccess and startPending call insertIfAbsent first and
	 * update only when a row already exists.
	 */
	public void updateTask(DownloadItem item)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		//更新单条任务
		String sql = "UPDATE "+tableName+" SET "
					+ "downlocalUrl=?"
					+",currentProgress=?"
					+",percentage=?"
					+",progressCount=?"
					+",downloadState=?"
					+" WHERE examId=?;";
		db.execSQL(sql, new Object[] {
				String.valueOf(item.getName()),
				item.getDownloaded(),
				String.valueOf(item.getUrl()),
				String.valueOf(item.getFileSize()),
				item.getStatus(),
				String.valueOf(item.getPaperId()) });
		db.close();
	}

	public void deleteByExamId(int examId)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		//删除单条任务
		String sql = "delete from "+tableName+" where examId ="+"'"+examId+"'";
		// Removes every row that has this paper id.
		db.execSQL(sql);
		db.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Runs only when the database file is first created; onUpgrade is empty at version 1.
		String sql = "CREATE TABLE AudioDownload(paperId TEXT,examId TEXT,downlocalUrl TEXT," +
				"netAddress TEXT,progressCount TEXT,downloadState TEXT,currentProgress TEXT,percentage TEXT)";
		
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}


}
