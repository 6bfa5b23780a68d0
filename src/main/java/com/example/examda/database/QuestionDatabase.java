/*
 * Keeps exam papers and their downloaded data in one local SQLite file. The data is a paper list
 * per class, detail JSON and question-list JSON per paper, the user's answer per exam id, and a
 * load record per paper. Each insert method first runs a count query on a key and inserts only
 * when the count is zero, so a repeat insert with the same key keeps the old row instead of
 * updating it. Each list method runs one parameterized select and copies rows into model objects
 * by column position. Every method opens the writable database and closes it before returning, so
 * getInstance is the only setup a caller needs.
 */
package com.example.examda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.model.KeyValue;
import com.example.examda.model.Item;
import com.example.examda.model.NameValue;
import com.example.examda.model.OptionItem;
import com.example.examda.model.PaperItem;

import java.util.ArrayList;
import java.util.List;

public class QuestionDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "netschoolquestion.db";
    /**
     * SQLiteOpenHelper calls onUpgrade only when this number is higher than the version recorded
     * in an existing database file.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * These names must match the table names written out literally in onCreate's SQL, because the
     * queries build their SQL from these fields.
     */
    private final String paperTable = "PaperList";
    private final String detailsTable = "DetailsDown";
    private final String questionListTable = "QuestionListDown";
    private final String answerTable = "QuestionAnswer";
    private final String loadTable = "QuestionLoad";
    private static QuestionDatabase instance = null;

    /**
     * The first caller's Context creates the single helper; later calls return that same instance
     * and ignore the Context they pass.
     */
    public static QuestionDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new QuestionDatabase(context);
        }
        return instance;
    }

    /**
     * Private, so every caller goes through getInstance and shares one helper.
     */
    private QuestionDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PaperList(classId TEXT,paperId TEXT,completedTf TEXT,clickNum TEXT,"
                + "addDate TEXT,isCourse TEXT,isNew TEXT,isRec TEXT,paperName TEXT)");

        db.execSQL("CREATE TABLE DetailsDown(paperId TEXT,json TEXT)");
        db.execSQL("CREATE TABLE QuestionListDown(paperId TEXT,json TEXT)");
        db.execSQL("CREATE TABLE QuestionAnswer(paperId TEXT,examId TEXT,userAnswer TEXT,examType TEXT)");
        db.execSQL("CREATE TABLE QuestionLoad(paperId TEXT,addTime TEXT,isLoad TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * Reads columns by position in the order PaperList was created, so column 0 (classId) lands in
     * extra and column 8 in paperName. With no matching rows, moveToFirst leaves the cursor after
     * the last row, the loop is skipped, and an empty list is returned.
     */
    public List listPapersByClass(String classId_) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + paperTable + " where classId =?";

        Cursor cursor = db.rawQuery(sql, new String[]{classId_});

        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        List result = new ArrayList();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            PaperItem ret = new PaperItem();
            ret.setExtra(cursor.getString(0));
            ret.setPaperId(cursor.getString(1));
            // completedTf and clickNum are stored in TEXT columns, and getInt relies on SQLite
            // converting the numeric text back, e.g. "3" becomes 3.
            ret.setCompletedTf(cursor.getInt(2));
            ret.setClickNum(cursor.getInt(3));
            //addDate
            ret.setAddDate(cursor.getString(4));
            ret.setIsCourse(cursor.getString(5));
            ret.setIsNew(cursor.getString(6));
            ret.setIsRec(cursor.getString(7));

            //paperName
            ret.setPaperName(cursor.getString(8));
            result.add(ret);
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return result;
    }

    // inserts only when no row with this paperId exists yet
    public void insertPaper(PaperItem paper, String classId_) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        // The duplicate check ignores classId, so a paper already stored under one class is not
        // added again under a second class.
        String sql = "select count(*) from " + paperTable + " where paperId =?";
        try {

            cursor = db.rawQuery(sql, new String[]{paper.getPaperId()});
            if (cursor != null && cursor.getCount() > 0)
                cursor.moveToFirst();
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                // A count(*) query always yields exactly one row, so this loop body runs once: a
                // count of 0 inserts, and 1 or more skips.
                if (cursor.getInt(0) <= 0) {
                    ContentValues values = new ContentValues();
                    values.put("classId", classId_);
                    values.put("paperId", paper.getPaperId());
                    values.put("completedTf", paper.getCompletedTf());
                    values.put("clickNum", paper.getClickNum());
                    values.put("addDate", paper.getAddDate());
                    // Appending "" turns these values into strings before they are stored in the
                    // TEXT columns.
                    values.put("isCourse", paper.getIsCourse()+"");
                    values.put("isNew", paper.getIsNew()+"");
                    values.put("isRec", paper.getIsRec()+"");
                    values.put("paperName",paper.getPaperName());
                    db.insert(paperTable, null, values);
                }
                cursor.moveToNext();
            }
        } finally {
            // The finally block closes the cursor even if the query or the insert throws.
            if (cursor != null)
                cursor.close();
        }
        db.close();
    }

    /**
     * Keeps one JSON string per paperId. A later call with new JSON for the same id leaves the
     * first JSON in place, so replacing it takes deleteDetails(id) followed by insertDetail.
     */
    public void insertDetail(String id, String str) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select count(*) from " + detailsTable + " where paperId =?";
        try {

            cursor = db.rawQuery(sql, new String[]{id});
            if (cursor != null && cursor.getCount() > 0)
                cursor.moveToFirst();
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                if (cursor.getInt(0) <= 0) {
                    ContentValues values = new ContentValues();
                    values.put("paperId", id);
                    values.put("json", str);
                    db.insert(detailsTable, null, values);
                }
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
    }

    /**
     * The int load is written into the TEXT column isLoad, and listLoadsByPaper reads it back with
     * getInt. Only the first call for a paperId is kept; addTime is not refreshed by later calls.
     */
    public void insertLoad(String id, String time, int load) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select count(*) from " + loadTable + " where paperId =?";
        try {

            cursor = db.rawQuery(sql, new String[]{id});
            if (cursor != null && cursor.getCount() > 0)
                cursor.moveToFirst();
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                if (cursor.getInt(0) <= 0) {
                    ContentValues values = new ContentValues();
                    values.put("paperId", id);
                    values.put("addTime", time);
                    values.put("isLoad", load);
                    db.insert(loadTable, null, values);
                }
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
    }

    /**
     * Unlike the other insert methods, the duplicate check keys on examId, not paperId. A second
     * answer for the same exam id is dropped even if it comes with a different paperId or answer.
     */
    public void insertAnswer(String eid, String pid, String ans, String type) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select count(*) from " + answerTable + " where examId =?";
        try {

            cursor = db.rawQuery(sql, new String[]{eid});
            if (cursor != null && cursor.getCount() > 0)
                cursor.moveToFirst();
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                if (cursor.getInt(0) <= 0) {
                    ContentValues values = new ContentValues();
                    values.put("paperId", pid);
                    values.put("examId", eid);
                    values.put("userAnswer",ans);
                    values.put("examType", type);
                    db.insert(answerTable, null, values);
                }
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
    }

    /**
     * Removes the paper's rows from PaperList in every class. Details, question list, answers and
     * load records for that paper stay until their own delete methods are called.
     */
    public void deletePaper(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from " + paperTable
                + " where paperId =?";
        db.execSQL(sql, new Object[]{id});
        db.close();
    }

    /**
     * Same count-then-insert rule as insertDetail: the first question-list JSON stored for a
     * paperId wins until deleteQuestionList removes it.
     */
    public void insertQuestionList(String id, String str) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select count(*) from " + questionListTable + " where paperId =?";
        try {

            cursor = db.rawQuery(sql, new String[]{id});
            if (cursor != null && cursor.getCount() > 0)
                cursor.moveToFirst();
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                if (cursor.getInt(0) <= 0) {
                    ContentValues values = new ContentValues();
                    values.put("paperId", id);
                    values.put("json", str);
                    db.insert(questionListTable, null, values);
                }
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
    }

    /**
     * Column 0 (paperId) becomes the key and column 1 (the JSON) the value. If rows are written
     * only through insertDetail, the list has at most one element.
     */
    public List listDetailsByPaper(String paperId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + detailsTable + " where paperId =?";

        Cursor cursor = db.rawQuery(sql, new String[]{paperId});

        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        List result = new ArrayList();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            KeyValue ret = new KeyValue();
            ret.setKey(cursor.getString(0));
            ret.setValue(cursor.getString(1));
            result.add(ret);
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return result;
    }

    /**
     * Clears the stored detail JSON so that a following insertDetail can store a new one for the
     * same paperId.
     */
    public void deleteDetails(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from " + detailsTable + " where paperId =?";
        db.execSQL(sql, new Object[]{id});
        db.close();
    }

    /**
     * Same mapping as listDetailsByPaper, but into NameValue objects: paperId goes to key and the
     * question-list JSON to value.
     */
    public List listQuestionListByPaper(String paperId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + questionListTable + " where paperId =?";

        Cursor cursor = db.rawQuery(sql, new String[]{paperId});

        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        List result = new ArrayList();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            NameValue ret = new NameValue();
            ret.setKey(cursor.getString(0));
            ret.setValue(cursor.getString(1));
            result.add(ret);
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return result;
    }

    /**
     * Clears the question-list JSON for this paperId, which lets insertQuestionList store a fresh
     * copy.
     */
    public void deleteQuestionList(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from " + questionListTable + " where paperId =?";
        db.execSQL(sql, new Object[]{id});
        db.close();
    }

    /**
     * Maps the QuestionAnswer columns by position: paperId to key, examId to value, userAnswer to
     * label and examType to extra. The list holds one element per exam id answered under this
     * paper.
     */
    public List listAnswersByPaper(String paperId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + answerTable + " where paperId =?";

        Cursor cursor = db.rawQuery(sql, new String[]{paperId});

        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        List result = new ArrayList();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            OptionItem ret = new OptionItem();
            ret.setKey(cursor.getString(0));
            ret.setValue(cursor.getString(1));
            ret.setLabel(cursor.getString(2));
            ret.setExtra(cursor.getString(3));
            result.add(ret);
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return result;
    }

    /**
     * Uses the same column mapping as listAnswersByPaper. Because insertAnswer keeps examId
     * unique, this list has zero or one element when rows come only from insertAnswer.
     */
    public List listAnswersByExam(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + answerTable + " where examId =?";

        Cursor cursor = db.rawQuery(sql, new String[]{id});

        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        List result = new ArrayList();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            OptionItem ret = new OptionItem();
            ret.setKey(cursor.getString(0));
            ret.setValue(cursor.getString(1));
            ret.setLabel(cursor.getString(2));
            ret.setExtra(cursor.getString(3));
            result.add(ret);
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return result;
    }

    /**
     * Deletes by paperId, so all answers of the paper go at once, even though insertAnswer checks
     * duplicates by examId. Changing a single answer therefore takes clearing the whole paper.
     */
    public void deleteAnswers(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from " + answerTable + " where paperId =?";
        db.execSQL(sql, new Object[]{id});
        db.close();
    }

    /**
     * Maps paperId to code, addTime to name, and the isLoad text to count through getInt. For
     * example, a row stored by insertLoad("p1", t, 1) comes back with count 1.
     */
    public List listLoadsByPaper(String paperId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + loadTable + " where paperId =?";

        Cursor cursor = db.rawQuery(sql, new String[]{paperId});

        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        List result = new ArrayList();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            Item ret = new Item();
            ret.setCode(cursor.getString(0));
            ret.setName(cursor.getString(1));
            ret.setCount(cursor.getInt(2));
            result.add(ret);
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return result;
    }

    /**
     * Removes the load record, after which insertLoad can record a new addTime and isLoad for the
     * same paperId.
     */
    public void deleteLoads(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from " + loadTable + " where paperId =?";
        db.execSQL(sql, new Object[]{id});
        db.close();
    }
}
