/*
 * One process-wide instance holds the reminders in memory and writes the whole list to a
 * Java-serialized file after each change. The file is read only once, when the instance is built,
 * so later reads come from memory. Every public method is synchronized on the instance.
 */
package com.example.examda.module.examinationRemind.manager;

import android.content.Context;

import com.example.examda.module.examinationRemind.model.RemindItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the exam reminders of this device in one private file, in the order they were added.
 */
public class ExamRemindManager {
    /**
     * At most this many reminders are kept; saveReminds refuses a batch that would go past it.
     */
    private static final int MAX_COUNT = 30;
    private static ExamRemindManager instance = null;
    private final File file;
    private List<RemindItem> reminds;

    private ExamRemindManager(Context context) {
        // The file lives in the app's private files directory.
        this.file = new File(context.getFilesDir(), "exam_remind.dat");
        this.reminds = load();
    }

    public static synchronized ExamRemindManager getInstance(Context context) {
        if (instance == null) {
            // The instance is built from the application context, and only that context's files
            // directory is used.
            instance = new ExamRemindManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A copy of every stored reminder.
     */
    public synchronized List<RemindItem> getAll() {
        return new ArrayList<RemindItem>(reminds);
    }

    /**
     * Adds the reminders, replacing stored ones with the same id. Returns false and stores
     * nothing when the new ones would not fit.
     */
    public synchronized boolean saveReminds(List<RemindItem> items) {
        // The batch is applied to a copy, so a refused batch leaves reminds untouched.
        List<RemindItem> result = new ArrayList<RemindItem>(reminds);
        for (RemindItem item : items) {
            // Dropping the old entry first moves a re-saved reminder to the end. For example,
            // stored [a, b] plus a new a gives [b, a].
            remove(result, item.getId());
            result.add(item);
        }
        // The limit is checked after replacements. With 30 stored, re-saving one of them still
        // fits, but adding one new id makes 31 and is refused.
        if (result.size() > MAX_COUNT) {
            return false;
        }
        reminds = result;
        store();
        return true;
    }

    /**
     * Writes the item in place of the stored reminder with that id; an unknown id changes
     * nothing.
     */
    public synchronized void update(RemindItem item, String id) {
        for (int i = 0; i < reminds.size(); i++) {
            // Only the first matching entry is replaced, and the file is written only when a match
            // is found.
            if (reminds.get(i).getId().equals(id)) {
                reminds.set(i, item);
                store();
                return;
            }
        }
    }

    /**
     * Removes the stored reminders with the ids of the given ones.
     */
    public synchronized void deleteReminds(List<RemindItem> items) {
        for (RemindItem item : items) {
            remove(reminds, item.getId());
        }
        // The file is rewritten even when no id matched.
        store();
    }

    private static void remove(List<RemindItem> list, String id) {
        // Walking backwards keeps the indexes of entries not yet visited valid while removing. It
        // also removes every entry with the id, not only the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<RemindItem> load() {
        // No file yet means no reminders.
        if (!file.exists()) {
            return new ArrayList<RemindItem>();
        }
        // Any failure to open, read or cast the stored object also starts from an empty list.
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return (List<RemindItem>) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return new ArrayList<RemindItem>();
        }
    }

    private void store() {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(new ArrayList<RemindItem>(reminds));
            } finally {
                out.close();
            }
        } catch (Exception e) {
        }
    }
}
