/*
 * Keeps a SQLite record of read news ids in table Newsmind of NewsDetail.db, each row holding the
 * local date it was added. addRead inserts an id once and reports whether it was new. getAllIds
 * returns every stored id as a string. deleteOld removes rows that are 15 or more days old. Each
 * method opens its own database through getWritableDatabase.
 */
package com.example.examda.module.consult.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ReadHistoryStore extends SQLiteOpenHelper {
	private static ReadHistoryStore instance = null;
	private final String tableName = "Newsmind";

	public ReadHistoryStore(Context context) {
		super(context, "NewsDetail.db", null, 1);
	}

	public List getAllIds() {
		List list = new ArrayList();
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = getWritableDatabase();
			c = db.rawQuery("select _id from Newsmind", null);
			// On a fresh cursor, moveToNext moves to the first row, so an empty table skips the
			// loop and the method returns an empty list.
			if (c != null && c.moveToNext())
				do {
					list.add(c.getString(0));
				} while (c.moveToNext());
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return list;
	}

	public boolean addRead(String id) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor c = db.rawQuery("select _id from Newsmind where _id= ?", new String[] { String.valueOf(id) });
		// _id is the primary key, so this lookup keeps duplicates from being inserted. The method
		// returns true only when a new row was added.
		if (!c.moveToNext()) {
			// SQLite's date() stores only the local calendar day, as YYYY-MM-DD, with no time of
			// day.
			db.execSQL("insert into Newsmind values(?," + "date(CURRENT_TIMESTAMP,'localtime'))", new Object[] { String.valueOf(id) });
			db.close();
			return true;
		} else {
			db.close();
			return false;
		}
	}

	public void deleteOld() {
		SQLiteDatabase db = getWritableDatabase();
		// The julianday difference is the number of whole days between today's local date and the
		// stored date. A row added 15 days ago gives 15 and is deleted; one added 14 days ago
		// gives 14 and is kept.
		Cursor c = db.rawQuery("SELECT _id from Newsmind where (SELECT julianday(date(CURRENT_TIMESTAMP,'localtime'))-julianday(news_bean_add_time) as t) >= 15", null);
		if (c != null && c.moveToNext()) {
			ArrayList list = new ArrayList();
			do {
				list.add(c.getString(0));
			} while (c.moveToNext());
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++)
					db.delete("Newsmind", "_id=?", new String[] { (String) list.get(i) });

			}
		} else {
			db.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Ids are stored as TEXT, which is why the queries bind them as strings.
		db.execSQL("CREATE TABLE Newsmind(_id TEXT PRIMARY KEY,news_bean_add_time DATE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
	}
}
