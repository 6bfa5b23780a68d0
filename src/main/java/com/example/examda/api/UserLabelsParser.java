/*
 * Reads the user's category labels and rebuilds the local mark store from them. For every
 * top-level CategoryNode in cateList, a child whose classId equals defautAppId becomes the
 * session's class mark through UserSession, and every other child is saved through
 * GetMarksDbHelper. It then checks that the current mark is among the marks from loadMarks. If
 * not, the first loaded mark becomes current and a CategorySyncThread reports it to the server.
 * The raw response is returned unchanged.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class UserLabelsParser implements ResponseParser {
    final TikuApi tikuApi;
    private final Context context;

    UserLabelsParser(TikuApi tikuapi, Context context) {
        tikuApi = tikuapi;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject obj) {
        List<CategoryNode> categories = new ArrayList<CategoryNode>();
        JSONObject o = obj.optJSONObject("list");
        JSONArray arr = o.optJSONArray("cateList");
        // An empty or missing cateList skips everything, leaving the stored classes and current
        // mark as they were. list itself must be an object.
        if (arr != null && arr.length() > 0) {
            // Clearing first means classes the server no longer sends do not survive from the last
            // sync.
            GetMarksDbHelper.getInstance(context).clearAll();
            for (int i = 0; i < arr.length(); i++) {
                CategoryNode node = CategoryNode.fromJson(
                        context, (JSONObject) arr.opt(i));
                categories.add(node);
                Iterator<CategoryNode> iter = node.getChildList().iterator();
                while (iter.hasNext()) {
                    CategoryNode node2 = iter.next();
                    // the server's default class becomes the current mark, the rest are stored
                    if (o.optString("defautAppId").equals(
                            node2.getClassId())) {
                        UserSession.getInstance().setClassMarks(
                                context, node2);
                    } else {
                        GetMarksDbHelper.getInstance(context).saveClass(
                                node2);
                    }
                }
            }

            List<CategoryNode> marks = UserSession.getInstance().loadMarks(
                    context);

            boolean exists = false;
            // The loop does not stop at a match. exists only records whether any loaded mark has
            // the current classId.
            for (int i = 0; i < marks.size(); i++) {
                if (UserSession
                        .getInstance().getClassMarks(context)
                        .getClassId()
                        .equals(marks.get(i).getClassId())) {
                    exists = true;
                }
            }
            // current mark no longer listed: fall back to the first one and tell the server
            if (!exists && marks.size() > 0) {
                // The thread reads marks.get(0), the same node made current on the next line, so
                // the server and local state name the same class.
                CategorySyncThread t = new CategorySyncThread(this, context, marks);
                t.start();
                UserSession.getInstance().setClassMarks(context, marks.get(0));
            }
        }
        return obj;
    }
}
