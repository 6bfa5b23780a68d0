// Part of the stand-in for the exam site's servers (see StubServer): the news host api.school.example that the
// app's NewsApi calls, here the area (city) list and the news home page. Areas are data/areas.json; news, banners
// (flash), specials and home course cards are data/news.json, each entry tagged with the subject's newsClassId
// ("classId", "0" = every subject) and, for news, the areaCode ("0" = nationwide); the home grid is
// data/columns.json.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewsHandlers {

    private static final String HOST = "api.school.example";

    private NewsHandlers() {
    }

    static void register() {
        StubServer.route(HOST, "/news/area", NewsHandlers::areas);
        StubServer.route(HOST, "/news/home/index", NewsHandlers::home);
    }

    // the cities to choose from, in their order
    static void areas(Call c) {
        c.ok(sorted(Store.array("areas"), "orderID", false));
    }

    // id (newsClassId of the subject), fsClassId (its courseClassId), did (areaCode), startTime, page, size
    static void home(Call c) {
        JSONObject news = Store.object("news");
        String classId = c.param("id");
        String area = c.param("did");
        int size = c.intParam("size", 10);
        JSONArray newsList = new JSONArray();
        JSONArray all = sorted(news.optJSONArray("news"), "addDate", true);
        for (int i = 0; i < all.length() && newsList.length() < size; i++) {
            JSONObject item = all.optJSONObject(i);
            String itemArea = item.optString("areaCode");
            if (forSubject(item, classId) && (itemArea.equals("0") || itemArea.equals(area) || area.length() == 0))
                newsList.put(item);
        }
        JSONArray flashList = new JSONArray();
        JSONArray specialList = new JSONArray();
        JSONArray courseList = new JSONArray();
        for (int i = 0; i < news.optJSONArray("flash").length(); i++)
            if (forSubject(news.optJSONArray("flash").optJSONObject(i), classId))
                flashList.put(news.optJSONArray("flash").optJSONObject(i));
        JSONArray specials = sorted(news.optJSONArray("special"), "addDate", true);
        for (int i = 0; i < specials.length(); i++)
            if (forSubject(specials.optJSONObject(i), classId))
                specialList.put(specials.optJSONObject(i));
        for (int i = 0; i < news.optJSONArray("courses").length(); i++) {
            JSONObject course = news.optJSONArray("courses").optJSONObject(i);
            if (course.optString("courseClassId").equals(c.param("fsClassId")) || course.optString("courseClassId").equals("0"))
                courseList.put(course);
        }
        JSONObject list = new JSONObject();
        Store.set(list, "newsList", newsList);
        Store.set(list, "flashList", flashList);
        Store.set(list, "courseList", courseList);
        Store.set(list, "specialList", specialList);
        Store.set(list, "navList", sorted(Store.array("columns"), "orderId", false));
        JSONObject answer = new JSONObject();
        Store.set(answer, "s", Call.OK);
        Store.set(answer, "S", 1);
        Store.set(answer, "msg", "操作成功");
        Store.set(answer, "count", newsList.length());
        Store.set(answer, "pgIndex", 1);
        Store.set(answer, "pgSize", size);
        Store.set(answer, "list", list);
        c.json(answer);
    }

    private static boolean forSubject(JSONObject item, String newsClassId) {
        return newsClassId.length() == 0 || item.optString("classId").equals("0") || item.optString("classId").equals(newsClassId);
    }

    /** A copy of the array ordered by key (numbers, also numeric text, as numbers; else as text). */
    static JSONArray sorted(JSONArray array, final String key, final boolean descending) {
        java.util.List<JSONObject> items = new java.util.ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++)
            items.add(array.optJSONObject(i));
        items.sort((a, b) -> {
            int order = Double.isNaN(a.optDouble(key)) || Double.isNaN(b.optDouble(key))
                    ? a.optString(key).compareTo(b.optString(key)) : Double.compare(a.optDouble(key), b.optDouble(key));
            return descending ? -order : order;
        });
        return new JSONArray(items);
    }
}
