// Part of the stand-in for the exam site's servers (see StubServer): the news host api.school.example that the
// app's NewsApi calls: the area (city) list, the news home page, news by column, area and date, article details,
// comments (reviews) with replies and likes, special topics, collections, search, weekly news, the exam calendar,
// category navigation and the exam-check links. Areas are data/areas.json; news, banners (flash), specials and
// home course cards are data/news.json, each entry tagged with the subject's newsClassId ("classId", "0" = every
// subject) and, for news, the areaCode ("0" = nationwide); the home grid is data/columns.json, each column for
// every subject but those its "notFor" names (newsClassIds). Column articles
// (tagged with their column's "columnId"), the navigation trees by id, special-topic sections, comments,
// collections, exam calendars (dates without a year: the next cycle whose exam is still ahead) and exam-check
// links are data/consult.json. Comments live under a domain ("news" for every article here).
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
        StubServer.route(HOST, "/news/hotnews", NewsHandlers::hotNews);
        StubServer.route(HOST, "/news/column/index", NewsHandlers::columnNews);
        StubServer.route(HOST, "/news/NewsByArea", NewsHandlers::newsByArea);
        StubServer.route(HOST, "/news/details/index", NewsHandlers::details);
        StubServer.route(HOST, "/news/category/nav", NewsHandlers::categoryNav);
        StubServer.route(HOST, "/news/special/view", NewsHandlers::special);
        StubServer.route(HOST, "/news/review/view", NewsHandlers::reviews);
        StubServer.route(HOST, "/news/review/reply", NewsHandlers::replies);
        StubServer.route(HOST, "/news/review/add", NewsHandlers::addReview);
        StubServer.route(HOST, "/news/DiggReview", NewsHandlers::diggReview);
        StubServer.route(HOST, "/news/review/myview", NewsHandlers::myReviews);
        StubServer.route(HOST, "/news/collect/addcollect", NewsHandlers::addCollect);
        StubServer.route(HOST, "/news/collect/cancelcollect", NewsHandlers::cancelCollect);
        StubServer.route(HOST, "/news/collect/getmycollectnews", NewsHandlers::myCollects);
        StubServer.route(HOST, "/news/search/index", NewsHandlers::search);
        StubServer.route(HOST, "/news/weekly/index", NewsHandlers::weekly);
        StubServer.route(HOST, "/news/exam/calendar", NewsHandlers::calendar);
        StubServer.route(HOST, "/news/hook/getHookLocator", NewsHandlers::hooks);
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
        JSONArray specialList = new JSONArray();
        JSONArray courseList = new JSONArray();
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
        Store.set(list, "flashList", flashOf(classId));
        Store.set(list, "courseList", courseList);
        Store.set(list, "specialList", specialList);
        JSONArray navList = new JSONArray();
        JSONArray columns = sorted(Store.array("columns"), "orderId", false);
        for (int i = 0; i < columns.length(); i++)
            if (!columns.optJSONObject(i).optString("notFor").contains("\"" + classId + "\""))
                navList.put(columns.optJSONObject(i));
        Store.set(list, "navList", navList);
        c.okPaged(newsList.length(), 1, size, list);
    }

    // id (the subject's newsClassId), page, size: the subject's news, newest first, and its banners
    static void hotNews(Call c) {
        JSONObject news = Store.object("news");
        String classId = c.param("id");
        JSONArray all = new JSONArray();
        for (int i = 0; i < news.optJSONArray("news").length(); i++)
            if (forSubject(news.optJSONArray("news").optJSONObject(i), classId))
                all.put(withReviewNum(news.optJSONArray("news").optJSONObject(i)));
        all = sorted(all, "addDate", true);
        int page = Math.max(c.intParam("page", 1), 1);
        int size = c.intParam("size", 10) > 0 ? c.intParam("size", 10) : 10;
        JSONObject list = new JSONObject();
        Store.set(list, "newsList", Call.slice(all, page, size));
        Store.set(list, "flashList", flashOf(classId));
        c.okPaged(all.length(), page, size, list);
    }

    // id (a column's classId; -2 every column, -1 every local article), did, tagId, page, size
    static void columnNews(Call c) {
        String column = c.param("id");
        JSONArray all = new JSONArray();
        JSONArray articles = Store.object("consult").optJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            JSONObject item = articles.optJSONObject(i);
            if (item.optString("columnId").equals(column) || column.equals("-2")
                    || (column.equals("-1") && !item.optString("areaCode").equals("0")))
                all.put(withReviewNum(item));
        }
        c.okPage(sorted(all, "addDate", true));
    }

    // classid (the column or the subject's newsClassId), did (an area's id), page, size: that area's news
    static void newsByArea(Call c) {
        JSONObject area = Store.find(Store.array("areas"), "id", c.param("did"));
        String areaCode = area == null ? c.param("did") : area.optString("areaCode");
        JSONArray all = new JSONArray();
        for (JSONObject item : articlesAndNews()) {
            boolean inClass = item.optString("columnId").equals(c.param("classid")) || forSubject(item, c.param("classid"));
            if (inClass && item.optString("areaCode").equals(areaCode))
                all.put(withReviewNum(item));
        }
        c.okPage(sorted(all, "addDate", true));
    }

    // newsid, fsClassId (the subject's courseClassId): the article with its comment count, the signed-in user's
    // collect state, the subject's course cards and related news of the same subject or column
    static void details(Call c) {
        JSONObject item = article(c.param("newsid"));
        if (item == null) {
            c.fail(Call.NO_DATA, "资讯不存在");
            return;
        }
        JSONObject detail = Store.pick(item, "title", "subTitle", "summary", "picPath", "addDate", "specialFlag", "content");
        Store.set(detail, "newsID", item.optString("id"));
        Store.set(detail, "newsId", item.optString("id"));
        Store.set(detail, "domain", "news");
        Store.set(detail, "reviewNum", topReviews("news", item.optString("id")).length());
        Store.set(detail, "html", item.optString("content"));
        Store.set(detail, "newsUrl", "http://m.examsite.example/news/" + item.optString("id") + ".html");
        Store.set(detail, "shareUrl", "http://m.examsite.example/news/" + item.optString("id") + ".html");
        Store.set(detail, "collectState", c.user() != null && collect(c.user().optString("userId"), item.optString("id")) != null);
        Store.set(detail, "courseList", coursesOf(c.param("fsClassId")));
        JSONArray related = new JSONArray();
        for (JSONObject other : articlesAndNews()) {
            boolean same = other.has("columnId") ? other.optString("columnId").equals(item.optString("columnId"))
                    : other.optString("classId").equals(item.optString("classId"));
            if (same && !other.optString("id").equals(item.optString("id")) && related.length() < 3) {
                JSONObject r = Store.pick(other, "title", "subTitle", "summary", "picPath", "addDate");
                Store.set(r, "newsID", other.optString("id"));
                related.put(r);
            }
        }
        Store.set(detail, "relationNewsList", related);
        c.ok(detail);
    }

    // id (a navigation entry's id): its columns, with their children and tags. E04 sends its subject's newsClassId
    // instead: for a subject, every plain news column (no children, no tags) of the navigation entries, in id order.
    static void categoryNav(Call c) {
        JSONObject nav = Store.object("consult").optJSONObject("nav");
        JSONArray columns = nav.optJSONArray(c.param("id"));
        if (columns == null && isNewsClass(c.param("id"))) {
            columns = new JSONArray();
            java.util.TreeSet<String> ids = new java.util.TreeSet<String>();
            for (java.util.Iterator<String> keys = nav.keys(); keys.hasNext(); )
                ids.add(keys.next());
            for (String id : ids) {
                for (int i = 0; i < nav.optJSONArray(id).length(); i++) {
                    JSONObject column = nav.optJSONArray(id).optJSONObject(i);
                    if (!column.has("childList") && !column.has("classTagList"))
                        columns.put(column);
                }
            }
        }
        c.ok(columns == null ? new JSONArray() : columns);
    }

    // newsId, fsClassId: a special topic, its sections of news, the subject's courses and the collect state
    static void special(Call c) {
        JSONObject topic = Store.find(Store.object("news").optJSONArray("special"), "id", c.param("newsId"));
        JSONObject more = Store.object("consult").optJSONObject("specials").optJSONObject(c.param("newsId"));
        if (topic == null || more == null) {
            c.fail(Call.NO_DATA, "专题不存在");
            return;
        }
        JSONObject list = Store.pick(topic, "title", "subTitle", "summary", "addDate");
        Store.set(list, "content", "");
        Store.set(list, "specialUrl", more.optString("specialUrl"));
        Store.set(list, "description", more.optString("description"));
        Store.set(list, "collectState", c.user() != null && collect(c.user().optString("userId"), c.param("newsId")) != null);
        JSONArray sections = new JSONArray();
        for (int i = 0; i < more.optJSONArray("sections").length(); i++) {
            JSONObject section = more.optJSONArray("sections").optJSONObject(i);
            JSONArray newsList = new JSONArray();
            for (int j = 0; j < section.optJSONArray("newsIds").length(); j++) {
                JSONObject item = article(section.optJSONArray("newsIds").optString(j));
                if (item != null)
                    newsList.put(withReviewNum(item));
            }
            JSONObject s = new JSONObject();
            Store.set(s, "title", section.optString("title"));
            Store.set(s, "newsList", newsList);
            sections.put(s);
        }
        Store.set(list, "specialList", sections);
        Store.set(list, "courseList", coursesOf(c.param("fsClassId")));
        c.ok(list);
    }

    // domain, newsid, page, size: the article's comments, newest first, each with its thread of replies (oldest first)
    static void reviews(Call c) {
        JSONArray tops = topReviews(c.param("domain"), c.param("newsid"));
        JSONArray all = new JSONArray();
        for (int i = tops.length() - 1; i >= 0; i--) {
            JSONObject review = reviewJson(tops.optJSONObject(i));
            Store.set(review, "reviewList", repliesOf(tops.optJSONObject(i).optString("id")));
            all.put(review);
        }
        c.okPage(all);
    }

    // domain, replyId, newsid, page, size: every reply in one comment's thread, oldest first
    static void replies(Call c) {
        c.okPage(repliesOf(c.param("replyId")));
    }

    // Content, Towho (0 or the id of the comment replied to), Domain, NewsId; the author is the signed-in user
    static void addReview(Call c) {
        JSONObject user = c.needUser();
        String content = c.param("Content").trim();
        JSONArray reviews = Store.object("consult").optJSONArray("reviews");
        if (content.length() == 0) {
            c.fail(Call.REFUSED, "评论内容不能为空");
            return;
        }
        if (article(c.param("NewsId")) == null) {
            c.fail(Call.REFUSED, "资讯不存在");
            return;
        }
        if (c.intParam("Towho", 0) != 0 && Store.find(reviews, "id", c.param("Towho")) == null) {
            c.fail(Call.REFUSED, "回复的评论不存在");
            return;
        }
        JSONObject review = new JSONObject();
        Store.set(review, "id", String.valueOf(Store.nextId(reviews, "id")));
        Store.set(review, "domain", c.param("Domain"));
        Store.set(review, "newsId", c.param("NewsId"));
        Store.set(review, "userId", user.optString("userId"));
        Store.set(review, "content", content);
        Store.set(review, "addTime", Store.now());
        Store.set(review, "toWho", c.intParam("Towho", 0));
        Store.set(review, "digg", 0);
        reviews.put(review);
        c.ok("评论成功", review.optString("id"));
    }

    // id: one more like for a comment; the answer's msg is the comment's id and like count
    static void diggReview(Call c) {
        JSONObject review = Store.find(Store.object("consult").optJSONArray("reviews"), "id", c.param("id"));
        if (review == null) {
            c.fail(Call.REFUSED, "评论不存在");
            return;
        }
        Store.set(review, "digg", review.optInt("digg") + 1);
        JSONObject answer = new JSONObject();
        Store.set(answer, "s", Call.OK);
        Store.set(answer, "S", 1);
        Store.set(answer, "msg", Store.pick(review, "id", "digg"));
        c.json(answer);
    }

    // page, size: the signed-in user's comments, newest first, with the article's title
    static void myReviews(Call c) {
        JSONObject user = c.needUser();
        JSONArray reviews = Store.object("consult").optJSONArray("reviews");
        JSONArray mine = new JSONArray();
        for (int i = reviews.length() - 1; i >= 0; i--) {
            JSONObject review = reviews.optJSONObject(i);
            if (review.optString("userId").equals(user.optString("userId"))) {
                JSONObject o = reviewJson(review);
                JSONObject item = article(review.optString("newsId"));
                Store.set(o, "newsID", review.optString("newsId"));
                Store.set(o, "title", review.optString("content"));
                Store.set(o, "newsTitle", item == null ? "" : item.optString("title"));
                Store.set(o, "doMain", review.optString("domain"));
                mine.put(o);
            }
        }
        c.okPage(mine);
    }

    // newsId, typeId (0 news, 1 special topic): the signed-in user collects it
    static void addCollect(Call c) {
        JSONObject user = c.needUser();
        String newsId = c.param("newsId");
        if (article(newsId) == null && Store.find(Store.object("news").optJSONArray("special"), "id", newsId) == null) {
            c.fail(Call.REFUSED, "资讯不存在");
            return;
        }
        if (collect(user.optString("userId"), newsId) == null) {
            JSONObject collect = new JSONObject();
            Store.set(collect, "userId", user.optString("userId"));
            Store.set(collect, "newsId", newsId);
            Store.set(collect, "typeId", c.param("typeId"));
            Store.set(collect, "collectTime", Store.now());
            Store.object("consult").optJSONArray("collects").put(collect);
        }
        c.ok("收藏成功", "");
    }

    // newsIds (comma separated), typeId: the signed-in user's collections of those ids are dropped
    static void cancelCollect(Call c) {
        JSONObject user = c.needUser();
        JSONArray collects = Store.object("consult").optJSONArray("collects");
        for (String newsId : c.param("newsIds").split(",")) {
            JSONObject collect = collect(user.optString("userId"), newsId.trim());
            for (int i = collects.length() - 1; collect != null && i >= 0; i--)
                if (collects.optJSONObject(i) == collect)
                    collects.remove(i);
        }
        c.ok("已取消收藏", "");
    }

    // page, size, typeId: the signed-in user's collected news of that type, last collected first
    static void myCollects(Call c) {
        JSONObject user = c.needUser();
        JSONArray collects = Store.object("consult").optJSONArray("collects");
        JSONArray mine = new JSONArray();
        for (int i = collects.length() - 1; i >= 0; i--) {
            JSONObject collect = collects.optJSONObject(i);
            JSONObject item = article(collect.optString("newsId"));
            if (collect.optString("userId").equals(user.optString("userId"))
                    && collect.optString("typeId").equals(c.param("typeId")) && item != null) {
                JSONObject o = Store.pick(item, "title", "subTitle", "summary", "addDate", "picPath");
                Store.set(o, "newsID", item.optString("id"));
                Store.set(o, "collectTime", collect.optString("collectTime"));
                mine.put(o);
            }
        }
        c.okPage(sorted(mine, "collectTime", true));
    }

    // id (the subject's classId), key, page, size: the subject's news and the column articles whose title or
    // summary holds the key, newest first
    static void search(Call c) {
        String newsClassId = newsClassOf(c.param("id"));
        String key = c.param("key").trim();
        JSONArray found = new JSONArray();
        for (JSONObject item : articlesAndNews()) {
            if (key.length() > 0 && forSubject(item, newsClassId)
                    && (item.optString("title").contains(key) || item.optString("summary").contains(key)))
                found.put(withReviewNum(item));
        }
        c.okPage(sorted(found, "addDate", true));
    }

    // id (the subject's classId), leastDate (empty, or the start of the last week shown): the subject's news
    // grouped by week (Monday to Sunday), two weeks before leastDate, newest first
    static void weekly(Call c) throws java.text.ParseException {
        String newsClassId = newsClassOf(c.param("id"));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.util.TreeMap<String, JSONArray> weeks = new java.util.TreeMap<String, JSONArray>(java.util.Collections.reverseOrder());
        JSONArray news = sorted(Store.object("news").optJSONArray("news"), "addDate", true);
        for (int i = 0; i < news.length(); i++) {
            JSONObject item = news.optJSONObject(i);
            if (!forSubject(item, newsClassId))
                continue;
            java.util.Calendar monday = java.util.Calendar.getInstance();
            monday.setTime(day.parse(item.optString("addDate")));
            monday.add(java.util.Calendar.DATE, -((monday.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7));
            String start = day.format(monday.getTime());
            if (c.param("leastDate").length() > 0 && start.compareTo(c.param("leastDate")) >= 0)
                continue;
            if (!weeks.containsKey(start))
                weeks.put(start, new JSONArray());
            weeks.get(start).put(withReviewNum(item));
        }
        JSONArray list = new JSONArray();
        for (java.util.Map.Entry<String, JSONArray> week : weeks.entrySet()) {
            if (list.length() == 2)
                break;
            java.util.Calendar sunday = java.util.Calendar.getInstance();
            sunday.setTime(day.parse(week.getKey()));
            sunday.add(java.util.Calendar.DATE, 6);
            JSONObject bundle = new JSONObject();
            Store.set(bundle, "startTime", week.getKey() + " 00:00:00");
            Store.set(bundle, "endTime", day.format(sunday.getTime()) + " 23:59:59");
            Store.set(bundle, "newsList", week.getValue());
            list.put(bundle);
        }
        c.ok(list);
    }

    // classId (the subject's), areaId (the area's id): the area's exam dates for the next cycle whose exam is
    // still ahead, and the news of each step (1 sign-up, 2 exam, 3 results); an area without one gets an empty list
    static void calendar(Call c) {
        JSONObject exam = null;
        JSONArray calendars = Store.object("consult").optJSONArray("calendar");
        for (int i = 0; i < calendars.length(); i++)
            if (calendars.optJSONObject(i).optString("classId").equals(c.param("classId"))
                    && calendars.optJSONObject(i).optString("areaId").equals(c.param("areaId")))
                exam = calendars.optJSONObject(i);
        if (exam == null) {
            c.ok(new JSONObject());
            return;
        }
        // the cycle moves on once the exam is less than two days ahead (too late to be reminded of it)
        java.util.Calendar soon = java.util.Calendar.getInstance();
        soon.add(java.util.Calendar.DATE, 2);
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        if ((year + "-" + exam.optString("ksStartTime")).compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(soon.getTime())) < 0)
            year++;
        JSONObject siteTime = Store.pick(exam, "id", "areaName", "title", "summary", "bmMark", "ksMark", "cjMark");
        for (String key : new String[] {"bmStartTime", "bmEndTime", "ksStartTime", "ksEndTime", "cjTime"})
            Store.set(siteTime, key, year + "-" + exam.optString(key));
        JSONArray steps = new JSONArray();
        for (int i = 0; i < exam.optJSONArray("steps").length(); i++) {
            JSONObject step = exam.optJSONArray("steps").optJSONObject(i);
            JSONArray newList = new JSONArray();
            for (int j = 0; j < step.optJSONArray("newsIds").length(); j++) {
                JSONObject item = article(step.optJSONArray("newsIds").optString(j));
                if (item != null)
                    newList.put(Store.pick(item, "id", "title", "summary", "picPath"));
            }
            JSONObject s = new JSONObject();
            Store.set(s, "step", step.optInt("step"));
            Store.set(s, "newList", newList);
            steps.put(s);
        }
        JSONObject list = new JSONObject();
        Store.set(list, "siteTime", siteTime);
        Store.set(list, "stepList", steps);
        c.ok(list);
    }

    // classId (the subject's), areaId (the area's code): the score and certificate check links, local ones first
    static void hooks(Call c) {
        JSONArray hooks = Store.object("consult").optJSONArray("hooks");
        JSONArray local = new JSONArray();
        JSONArray nationwide = new JSONArray();
        for (int i = 0; i < hooks.length(); i++) {
            JSONObject hook = hooks.optJSONObject(i);
            if (!hook.optString("classId").equals(c.param("classId")))
                continue;
            if (hook.optString("areaCode").equals(c.param("areaId")))
                local.put(Store.pick(hook, "title", "url"));
            else if (hook.optString("areaCode").equals("0"))
                nationwide.put(Store.pick(hook, "title", "url"));
        }
        for (int i = 0; i < nationwide.length(); i++)
            local.put(nationwide.opt(i));
        c.ok(local);
    }

    /** The news of data/news.json and the column articles of data/consult.json. */
    private static java.util.List<JSONObject> articlesAndNews() {
        java.util.List<JSONObject> all = new java.util.ArrayList<JSONObject>();
        for (JSONArray array : new JSONArray[] {Store.object("news").optJSONArray("news"),
                Store.object("consult").optJSONArray("articles")})
            for (int i = 0; i < array.length(); i++)
                all.add(array.optJSONObject(i));
        return all;
    }

    private static JSONObject article(String id) {
        for (JSONObject item : articlesAndNews())
            if (item.optString("id").equals(id))
                return item;
        return null;
    }

    /** A copy of a news entry with its current comment count. */
    private static JSONObject withReviewNum(JSONObject item) {
        JSONObject copy = Store.copy(item);
        Store.set(copy, "reviewNum", topReviews("news", item.optString("id")).length());
        return copy;
    }

    /** The comments (not replies) on one article, oldest first. */
    private static JSONArray topReviews(String domain, String newsId) {
        JSONArray reviews = Store.object("consult").optJSONArray("reviews");
        JSONArray tops = new JSONArray();
        for (int i = 0; i < reviews.length(); i++) {
            JSONObject review = reviews.optJSONObject(i);
            if (review.optInt("toWho") == 0 && review.optString("domain").equals(domain)
                    && review.optString("newsId").equals(newsId))
                tops.put(review);
        }
        return tops;
    }

    /** The whole thread under one comment (replies and replies to them), oldest first, each naming the author replied to. */
    private static JSONArray repliesOf(String reviewId) {
        JSONArray reviews = Store.object("consult").optJSONArray("reviews");
        JSONArray replies = new JSONArray();
        java.util.Set<String> thread = new java.util.HashSet<String>(java.util.Collections.singleton(reviewId));
        for (int i = 0; i < reviews.length(); i++)
            if (thread.contains(reviews.optJSONObject(i).optString("toWho")) && thread.add(reviews.optJSONObject(i).optString("id")))
                replies.put(reviewJson(reviews.optJSONObject(i)));
        return replies;
    }

    /** A comment as the app reads it: its author's nick name and picture, and whom it answers. */
    private static JSONObject reviewJson(JSONObject review) {
        JSONObject o = Store.pick(review, "id", "content", "addTime", "toWho", "digg");
        JSONObject author = Store.userById(review.optString("userId"));
        Store.set(o, "userID", review.optString("userId"));
        Store.set(o, "nickName", author == null ? "" : author.optString("nickName"));
        Store.set(o, "picPath", author == null ? "" : author.optString("avatar"));
        Store.set(o, "ip", "127.0.0.1");
        Store.set(o, "location", author == null ? "" : author.optString("location"));
        JSONObject parent = Store.find(Store.object("consult").optJSONArray("reviews"), "id", review.optString("toWho"));
        JSONObject parentAuthor = parent == null ? null : Store.userById(parent.optString("userId"));
        Store.set(o, "toUserName", parentAuthor == null ? "" : parentAuthor.optString("nickName"));
        return o;
    }

    private static JSONObject collect(String userId, String newsId) {
        JSONArray collects = Store.object("consult").optJSONArray("collects");
        for (int i = 0; i < collects.length(); i++)
            if (collects.optJSONObject(i).optString("userId").equals(userId)
                    && collects.optJSONObject(i).optString("newsId").equals(newsId))
                return collects.optJSONObject(i);
        return null;
    }

    /** Whether the id is a subject's newsClassId (data/subjects.json). */
    private static boolean isNewsClass(String newsClassId) {
        JSONArray parents = Store.array("subjects");
        for (int i = 0; i < parents.length(); i++) {
            JSONArray children = parents.optJSONObject(i).optJSONArray("childList");
            if (children != null && Store.find(children, "newsClassId", newsClassId) != null)
                return true;
        }
        return false;
    }

    /** The news class of a subject's classId (data/subjects.json); a value that is no subject is kept. */
    private static String newsClassOf(String classId) {
        JSONArray parents = Store.array("subjects");
        for (int i = 0; i < parents.length(); i++) {
            JSONArray children = parents.optJSONObject(i).optJSONArray("childList");
            JSONObject subject = children == null ? null : Store.find(children, "classId", classId);
            if (subject != null)
                return subject.optString("newsClassId");
        }
        return classId;
    }

    /** The subject's banners (flash). */
    private static JSONArray flashOf(String newsClassId) {
        JSONArray flash = Store.object("news").optJSONArray("flash");
        JSONArray out = new JSONArray();
        for (int i = 0; i < flash.length(); i++)
            if (forSubject(flash.optJSONObject(i), newsClassId))
                out.put(flash.optJSONObject(i));
        return out;
    }

    /** The home course cards of a subject's courseClassId. */
    private static JSONArray coursesOf(String courseClassId) {
        JSONArray courses = Store.object("news").optJSONArray("courses");
        JSONArray out = new JSONArray();
        for (int i = 0; i < courses.length(); i++)
            if (courses.optJSONObject(i).optString("courseClassId").equals(courseClassId))
                out.put(courses.optJSONObject(i));
        return out;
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
