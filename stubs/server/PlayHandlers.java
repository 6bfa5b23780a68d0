// Part of the stand-in for the exam site's servers (see StubServer): what the video player sends. The study log
// goes to the news host api.school.example (NewsApi.addStudyLog: the lesson and the seconds watched, kept per user
// and lesson, the latest wins; StubServer.studyTime reads it); a question asked at the current time and a note
// taken there go to the study host api.studyhost.example (StudyApi.askQuestion, addNote) and join data/qa.json's
// asks and data/notes.json, so they show in the course Q&A and my-notes lists. The videos themselves are files
// under data/files/video (placeholder bytes, each naming its lesson), served on any host.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class PlayHandlers {

    private static final String HOST = "api.school.example";
    private static final String STUDY_HOST = "api.studyhost.example";

    private PlayHandlers() {
    }

    static void register() {
        StubServer.route(HOST, "/study/addlog", PlayHandlers::addLog);
        StubServer.route(STUDY_HOST, "/study/myclassv1/ask", PlayHandlers::ask);
        StubServer.route(STUDY_HOST, "/study/myclass/noteadd", PlayHandlers::addNote);
    }

    // dcourseid (the lesson), Time (seconds watched)
    static void addLog(Call c) {
        JSONObject user = c.needUser();
        JSONArray logs = Store.array("studylogs");
        JSONObject log = studyLog(user.optString("userId"), c.param("dcourseid"));
        if (log == null) {
            log = new JSONObject();
            Store.set(log, "userId", user.optString("userId"));
            Store.set(log, "dcourseId", c.param("dcourseid"));
            logs.put(log);
        }
        Store.set(log, "time", c.param("Time"));
        Store.set(log, "date", Store.now());
        c.ok("学习记录已保存", "");
    }

    // classid, myclassid, dcourseid (the lesson), title, content (the app sends the title again), playtime (seconds)
    static void ask(Call c) {
        JSONObject user = c.needUser();
        String title = c.param("title").trim();
        if (title.length() == 0) {
            c.fail(Call.REFUSED, "请输入提问内容");
            return;
        }
        JSONObject qa = Store.object("qa");
        int id = 0;
        for (String key : new String[] {"asks", "answers"}) {
            for (int i = 0; i < qa.optJSONArray(key).length(); i++) {
                JSONObject o = qa.optJSONArray(key).optJSONObject(i);
                id = Math.max(id, Math.max(o.optInt("id"), o.optJSONArray("reviews") == null ? 0
                        : Store.nextId(o.optJSONArray("reviews"), "id") - 1));
            }
        }
        JSONObject course = Store.find(Store.array("shop"), "id", c.param("myclassid"));
        JSONObject ask = new JSONObject();
        Store.set(ask, "id", String.valueOf(id + 1));
        Store.set(ask, "userId", user.optString("userId"));
        Store.set(ask, "myClassId", c.param("myclassid"));
        Store.set(ask, "myClassName", course == null ? "" : course.optString("name"));
        Store.set(ask, "dcourseId", c.param("dcourseid"));
        Store.set(ask, "otherTitle", title);
        Store.set(ask, "playTime", c.param("playtime"));
        Store.set(ask, "date", Store.now());
        Store.set(ask, "isAnswered", false);
        Store.set(ask, "content", new JSONArray());
        qa.optJSONArray("asks").put(ask);
        c.ok("提问成功", "");
    }

    // dcourseid (the lesson), title (its name), content, notetime (seconds into the video), publicity (1 = shared)
    static void addNote(Call c) {
        JSONObject user = c.needUser();
        if (c.param("content").trim().length() == 0) {
            c.fail(Call.REFUSED, "请输入笔记内容");
            return;
        }
        JSONArray notes = Store.array("notes");
        JSONObject note = new JSONObject();
        Store.set(note, "id", String.valueOf(Store.nextId(notes, "id")));
        Store.set(note, "userId", user.optString("userId"));
        for (String key : new String[] {"myClassId", "myClassName", "classId", "teacherId", "teacherName"})
            Store.set(note, key, "");
        lessonClass(note, c.param("dcourseid"));
        Store.set(note, "dcourseId", c.param("dcourseid"));
        Store.set(note, "subject", c.param("title"));
        Store.set(note, "title", c.param("title"));
        Store.set(note, "content", c.param("content").trim());
        Store.set(note, "addDate", Store.now());
        Store.set(note, "noteTime", c.intParam("notetime", 0));
        Store.set(note, "publicNote", c.intParam("publicity", 0) == 1);
        Store.set(note, "digg", 0);
        Store.set(note, "orders", 1);
        Store.set(note, "isDel", false);
        notes.put(note);
        c.ok("笔记保存成功", "");
    }

    /** Fills the note's class and teacher from the class whose editions hold the lesson. */
    private static void lessonClass(JSONObject note, String dcourseId) {
        JSONArray classes = Store.object("courses").optJSONArray("classes");
        for (int i = 0; i < classes.length(); i++) {
            JSONArray editions = classes.optJSONObject(i).optJSONArray("editions");
            for (int e = 0; e < editions.length(); e++) {
                JSONArray teachers = editions.optJSONObject(e).optJSONArray("teachers");
                for (int t = 0; t < teachers.length(); t++) {
                    JSONArray chapters = teachers.optJSONObject(t).optJSONArray("chapters");
                    for (int h = 0; h < chapters.length(); h++) {
                        if (Store.find(chapters.optJSONObject(h).optJSONArray("lessons"), "dCourseId", dcourseId) == null)
                            continue;
                        String myClassId = classes.optJSONObject(i).optString("myClassId");
                        JSONObject product = Store.find(Store.array("shop"), "id", myClassId);
                        String teacherId = teachers.optJSONObject(t).optString("teacherId");
                        Store.set(note, "myClassId", myClassId);
                        Store.set(note, "myClassName", product == null ? "" : product.optString("name"));
                        Store.set(note, "classId", product == null ? "" : product.optString("classId"));
                        Store.set(note, "teacherId", teacherId);
                        Store.set(note, "teacherName", ReviewHandlers.teacherName(teacherId));
                        return;
                    }
                }
            }
        }
    }

    /** The user's log of the lesson, or null. */
    static JSONObject studyLog(String userId, String dcourseId) {
        JSONArray logs = Store.array("studylogs");
        for (int i = 0; i < logs.length(); i++) {
            JSONObject log = logs.optJSONObject(i);
            if (log.optString("userId").equals(userId) && log.optString("dcourseId").equals(dcourseId))
                return log;
        }
        return null;
    }
}
