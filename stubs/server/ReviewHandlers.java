// Part of the stand-in for the exam site's servers (see StubServer): the study host api.studyhost.example that
// the app's StudyApi calls for the cart, orders and payment, my courses, my notes, my course comments (taolun)
// and the course questions with their answers; and wx.studyhost.example, which builds the Alipay order string
// and takes Alipay's payment notice at the order string's notify_url.
// Seed data: data/shop.json (what can be bought, by myClassId; isMyClass 1 = course, 0 = book; a combined class
// names its sub-classes in subClasses, and its buyers have bought those too),
// data/courses.json (the coupons of the course home; the teachers; the packages (bz) of a subject's course
// class id with the shop ids they sell; per shop id the class with its editions (yearTh), their teachers,
// chapters and lessons; a lesson's video plays to all when "free", else only to buyers of the course),
// data/orders.json (stateTf 1 unpaid, 3 paid, 4 cancelled; items are shop ids), data/qa.json (asks and their
// answers; an answer's reviews are replies, type 4 = the asker's follow-up), data/taolun.json (course comments
// with their replies), data/notes.json. Records name their author by userId (data/users.json) or, for
// teachers, by nickName and avatar. The cart lives in the client's session ("cart", comma-joined ids).
// Paths that end in an id (orders/orderinfo/{id}, orders/getpay/{id}) are routed by their parent path.
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers the study host's and payment host's requests from the shared Store data. register binds
 * each path to a handler, and each handler reads its parameters from the Call, edits the Store's
 * records in place and replies through ok, okPage, okPaged, fail or bytes. Buying runs through
 * shared state in order: getshop keeps the cart in the client session, addorder turns the chosen
 * ids into an unpaid order (stateTf 1) and drops them from the cart, and a TRADE_SUCCESS notice
 * sets that order to 3. From then on, bought, myCourses and buyers count it. The private helpers
 * at the end build the reply objects and share the id, author, like and newest-first sorting
 * rules.
 */
final class ReviewHandlers {

    private static final String HOST = "api.studyhost.example";
    private static final String PAY_HOST = "wx.studyhost.example";

    private ReviewHandlers() {
    }

    static void register() {
        StubServer.route(HOST, "/study/orders/getshop", ReviewHandlers::shop);
        StubServer.route(HOST, "/study/orders/price", ReviewHandlers::price);
        StubServer.route(HOST, "/study/orders/delshop", ReviewHandlers::deleteShop);
        StubServer.route(HOST, "/study/orders/addorder", ReviewHandlers::addOrder);
        StubServer.route(HOST, "/study/orders/getorders", ReviewHandlers::orders);
        StubServer.route(HOST, "/study/orders/orderinfo", ReviewHandlers::orderInfo);
        StubServer.route(HOST, "/study/orders/getpay", ReviewHandlers::pay);
        StubServer.route(HOST, "/study/orders/delall", ReviewHandlers::cancelOrders);
        StubServer.route(PAY_HOST, "/course/alipay/buildsign", ReviewHandlers::alipayOrder);
        StubServer.route(PAY_HOST, "/course/alipay/notify", ReviewHandlers::alipayNotify);
        StubServer.route(HOST, "/study/course/courselist", ReviewHandlers::myCourses);
        StubServer.route(HOST, "/study/myclassv1/getqalist", ReviewHandlers::asks);
        StubServer.route(HOST, "/study/myclassv1/getanswerlist", ReviewHandlers::answers);
        StubServer.route(HOST, "/study/myclassv1/getmyanswerlist", ReviewHandlers::myAnswers);
        StubServer.route(HOST, "/study/myclass/answer", ReviewHandlers::answer);
        StubServer.route(HOST, "/study/myclass/answerreply", ReviewHandlers::replyAnswer);
        StubServer.route(HOST, "/study/myclass/answeragree", ReviewHandlers::agreeAnswer);
        StubServer.route(HOST, "/study/myclassv1/askmore", ReviewHandlers::askMore);
        StubServer.route(HOST, "/study/myclassv1/askappend", ReviewHandlers::appendAsk);
        StubServer.route(HOST, "/study/myclassv1/setanswer", ReviewHandlers::setAnswer);
        StubServer.route(HOST, "/study/myclassv1/gettaolun", ReviewHandlers::taolun);
        StubServer.route(HOST, "/study/myclassv1/gettaolunmore", ReviewHandlers::taolunReplies);
        StubServer.route(HOST, "/study/myclass/deletetaolun", ReviewHandlers::deleteTaolun);
        StubServer.route(HOST, "/study/myclass/taolunagree", ReviewHandlers::agreeTaolun);
        StubServer.route(HOST, "/study/myclass/reviewreply", ReviewHandlers::replyTaolun);
        StubServer.route(HOST, "/study/myclass/getnotelist", ReviewHandlers::notes);
        StubServer.route(HOST, "/study/myclass/getcoupon", ReviewHandlers::coupons);
        StubServer.route(HOST, "/study/myclass/receivecoupon", ReviewHandlers::receiveCoupon);
        StubServer.route(HOST, "/study/myclass/getmyclass", ReviewHandlers::courseTabs);
        StubServer.route(HOST, "/study/myclass/getbz", ReviewHandlers::packages);
        StubServer.route(HOST, "/study/course/detail", ReviewHandlers::courseDetail);
        StubServer.route(HOST, "/study/myclass/getmyclassinfo", ReviewHandlers::classInfo);
        StubServer.route(HOST, "/study/myclassv1/savetaolun", ReviewHandlers::saveTaolun);
        StubServer.route(HOST, "/study/myclass/getfree", ReviewHandlers::freeCourse);
        StubServer.route(HOST, "/study/myclass/getcontent", ReviewHandlers::courseContent);
    }

    // ---- cart ----

    // mid: the ids the app holds (its saved cart and the ones just added), comma-joined; unknown ids are dropped
    static void shop(Call c) {
        Map<String, String> session = c.session();
        List<String> cart = ids(session.get("cart"));
        for (String id : ids(c.param("mid"))) {
            if (!cart.contains(id) && product(id) != null)
                cart.add(id);
        }
        session.put("cart", String.join(",", cart));
        JSONObject user = c.user();
        JSONArray shopList = new JSONArray();
        List<String> courses = new ArrayList<String>();
        for (String id : cart) {
            JSONObject goods = goods(product(id), user);
            shopList.put(goods);
            if (goods.optInt("isMyClass") == 1)
                courses.add(id);
        }
        // The contact data of the user's last order, else of the account.
        JSONObject contact = user == null ? new JSONObject() : Store.pick(user, "trueName");
        if (user != null) {
            Store.set(contact, "tel", user.optString("mobile"));
            Store.set(contact, "address", "");
            for (JSONObject order : ordersOf(user)) {
                contact = Store.pick(order, "trueName", "tel", "address");
                break;
            }
        }
        JSONObject list = new JSONObject();
        Store.set(list, "shopList", shopList);
        Store.set(list, "myClassIdList", String.join(",", courses));
        Store.set(list, "trueName", contact.optString("trueName"));
        Store.set(list, "tel", contact.optString("tel"));
        Store.set(list, "address", contact.optString("address"));
        Store.set(list, "isLogin", user == null ? "0" : "1");
        c.ok(list);
    }

    // course, book: the chosen course and book ids; the discount is what the current prices save on the old ones
    static void price(Call c) {
        int courses = 0;
        int books = 0;
        int saved = 0;
        for (String id : ids(c.param("course") + "," + c.param("book"))) {
            JSONObject p = product(id);
            if (p == null)
                continue;
            if (p.optInt("isMyClass") == 1)
                courses += p.optInt("goodPrice");
            else
                books += p.optInt("goodPrice");
            saved += p.optInt("oldPrice") - p.optInt("goodPrice");
        }
        JSONObject list = new JSONObject();
        Store.set(list, "myClassPirce", courses);
        Store.set(list, "bookPirce", books);
        Store.set(list, "couponPirce", saved);
        c.ok(list);
    }

    // id (types 1 = cart)
    static void deleteShop(Call c) {
        Map<String, String> session = c.session();
        List<String> cart = ids(session.get("cart"));
        if (!cart.remove(c.param("id"))) {
            c.fail(Call.REFUSED, "购物车里没有这件商品");
            return;
        }
        session.put("cart", String.join(",", cart));
        c.ok("删除成功", "");
    }

    // ---- orders ----

    // course, book, tel, trueName, addres; the answer's msg is the new order's id
    static void addOrder(Call c) {
        JSONObject user = c.needUser();
        List<String> items = new ArrayList<String>();
        for (String id : ids(c.param("course") + "," + c.param("book"))) {
            if (product(id) != null && !items.contains(id))
                items.add(id);
        }
        if (items.isEmpty()) {
            c.fail(Call.REFUSED, "请选择要购买的课程");
            return;
        }
        if (c.param("trueName").trim().length() == 0) {
            c.fail(Call.REFUSED, "请填写真实姓名");
            return;
        }
        if (!c.param("tel").trim().matches("1\\d{10}")) {
            c.fail(Call.REFUSED, "请填写正确的手机号码");
            return;
        }
        JSONArray orders = Store.array("orders");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String ordersId = day + String.format("%05d", orders.length() + 1);
        JSONObject order = new JSONObject();
        Store.set(order, "ordersId", ordersId);
        Store.set(order, "userId", user.optString("userId"));
        Store.set(order, "stateTf", 1);
        Store.set(order, "bmTime", Store.now());
        Store.set(order, "trueName", c.param("trueName").trim());
        Store.set(order, "tel", c.param("tel").trim());
        Store.set(order, "address", c.param("addres").trim());
        Store.set(order, "items", new JSONArray(items));
        Store.set(order, "huoDongList", new JSONArray());
        Store.set(order, "appCutPirce", 0);
        Store.set(order, "yhqPirce", 0);
        Store.set(order, "preprice", 0);
        orders.put(order);
        // What was ordered leaves the cart.
        Map<String, String> session = c.session();
        List<String> cart = ids(session.get("cart"));
        cart.removeAll(items);
        session.put("cart", String.join(",", cart));
        c.ok(ordersId, ordersId);
    }

    // isPay 1: paid orders; 0: the others (unpaid and cancelled); newest first
    static void orders(Call c) {
        JSONObject user = c.needUser();
        boolean paid = c.intParam("isPay", 0) == 1;
        JSONArray list = new JSONArray();
        for (JSONObject order : ordersOf(user)) {
            if ((order.optInt("stateTf") == 3) == paid)
                list.put(orderJson(order, user));
        }
        c.ok(list);
    }

    // /study/orders/orderinfo/{ordersId}
    static void orderInfo(Call c) {
        JSONObject user = c.needUser();
        JSONObject order = ownOrder(user, lastSegment(c));
        if (order == null) {
            c.fail(Call.REFUSED, "订单不存在");
            return;
        }
        c.ok(orderJson(order, user));
    }

    // /study/orders/getpay/{ordersId}: only an unpaid order can be paid
    static void pay(Call c) {
        JSONObject user = c.needUser();
        JSONObject order = ownOrder(user, lastSegment(c));
        if (order == null || order.optInt("stateTf") != 1) {
            c.fail(Call.REFUSED, order == null ? "订单不存在" : "该订单不能支付");
            return;
        }
        c.ok(orderJson(order, user));
    }

    // d: comma-joined order ids; unpaid ones are cancelled (state 4)
    static void cancelOrders(Call c) {
        JSONObject user = c.needUser();
        int cancelled = 0;
        for (String id : ids(c.param("d"))) {
            JSONObject order = ownOrder(user, id);
            if (order != null && order.optInt("stateTf") == 1) {
                Store.set(order, "stateTf", 4);
                cancelled++;
            }
        }
        if (cancelled == 0) {
            c.fail(Call.REFUSED, "订单不能取消");
            return;
        }
        c.ok("订单已取消", "");
    }

    // ordersid, Usecode: the order string the Alipay client is given, URL-encoded in msg. There is no merchant
    // key here, so the string carries no signature.
    static void alipayOrder(Call c) throws UnsupportedEncodingException {
        JSONObject user = c.needUser();
        JSONObject order = ownOrder(user, c.param("ordersid"));
        if (order == null || order.optInt("stateTf") != 1) {
            c.fail(Call.REFUSED, order == null ? "订单不存在" : "该订单不能支付");
            return;
        }
        JSONObject json = orderJson(order, user);
        String info = "partner=\"2088000000000000\"&seller_id=\"pay@studyhost.example\"&out_trade_no=\""
                + order.optString("ordersId") + "\"&subject=\"课程订单" + order.optString("ordersId")
                + "\"&body=\"课程订单\"&total_fee=\"" + json.optString("payMoney")
                + "\"&notify_url=\"http://" + PAY_HOST + "/course/alipay/notify\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        c.ok(URLEncoder.encode(info, "UTF-8"), "");
    }

    // out_trade_no, trade_status: Alipay's payment notice; TRADE_SUCCESS marks the unpaid order paid (stateTf 3).
    // Alipay takes the answer "success" as the notice received.
    static void alipayNotify(Call c) {
        JSONObject order = Store.find(Store.array("orders"), "ordersId", c.param("out_trade_no"));
        boolean paid = order != null && order.optInt("stateTf") == 1 && c.param("trade_status").equals("TRADE_SUCCESS");
        if (paid)
            Store.set(order, "stateTf", 3);
        c.bytes("text/plain; charset=utf-8", (paid ? "success" : "fail").getBytes(StandardCharsets.UTF_8));
    }

    // from=mobile: the courses of the user's paid orders
    static void myCourses(Call c) {
        JSONObject user = c.needUser();
        JSONArray list = new JSONArray();
        List<String> seen = new ArrayList<String>();
        for (JSONObject order : ordersOf(user)) {
            if (order.optInt("stateTf") != 3)
                continue;
            JSONArray items = order.optJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject p = product(items.optString(i));
                if (p == null || p.optInt("isMyClass") != 1 || seen.contains(p.optString("id")))
                    continue;
                seen.add(p.optString("id"));
                list.put(myClassJson(p));
            }
        }
        c.ok(list);
    }

    /** A class of my courses (MyClass); a combined class (zhuheTf 1) with its sub-classes in myClassList. */
    private static JSONObject myClassJson(JSONObject p) {
        JSONArray subClasses = new JSONArray();
        for (int i = 0; p.optJSONArray("subClasses") != null && i < p.optJSONArray("subClasses").length(); i++)
            subClasses.put(myClassJson(product(p.optJSONArray("subClasses").optString(i))));
        JSONObject myClass = new JSONObject();
        Store.set(myClass, "myClassId", p.optString("id"));
        Store.set(myClass, "myClassName", p.optString("name"));
        Store.set(myClass, "courseNum", p.optInt("courseNum"));
        Store.set(myClass, "classId", p.optString("classId"));
        Store.set(myClass, "classCName", p.optString("classCName"));
        Store.set(myClass, "zhuheTf", subClasses.length() > 0 ? 1 : 0);
        Store.set(myClass, "endDateTime", p.optString("endDateTime"));
        Store.set(myClass, "teacher", p.optString("teacher"));
        Store.set(myClass, "multiVersion", 0);
        Store.set(myClass, "bzcName", "");
        Store.set(myClass, "xieyiId", 0);
        Store.set(myClass, "schedule", p.optString("schedule"));
        Store.set(myClass, "studyCount", "0");
        Store.set(myClass, "myClassList", subClasses);
        return myClass;
    }

    // ---- questions and answers ----

    // myclassid ("0" = all), decourseid, self (1 = my questions), page, pagesize; newest first
    static void asks(Call c) {
        JSONObject user = c.intParam("self", 0) == 1 ? c.needUser() : c.user();
        String myClassId = c.param("myclassid");
        String dcourseId = c.param("decourseid");
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray asks = Store.object("qa").optJSONArray("asks");
        for (int i = 0; i < asks.length(); i++) {
            JSONObject ask = asks.optJSONObject(i);
            if (given(myClassId) && !ask.optString("myClassId").equals(myClassId))
                continue;
            if (given(dcourseId) && !ask.optString("dcourseId").equals(dcourseId))
                continue;
            if (c.intParam("self", 0) == 1 && !mine(ask, user))
                continue;
            found.add(ask);
        }
        JSONArray list = new JSONArray();
        for (JSONObject ask : newestFirst(found, "date")) {
            JSONObject item = askJson(ask, user);
            JSONArray more = ask.optJSONArray("content");
            Store.set(item, "content", more.length() > 0 ? more.optString(more.length() - 1) : "");
            Store.set(item, "myClassName", ask.optString("myClassName"));
            list.put(item);
        }
        c.okPage(list, c.intParam("page", 1), c.intParam("pagesize", 10));
    }

    // askid, page, pagesize: the question and one page of its answers (best first, then oldest first)
    static void answers(Call c) {
        JSONObject ask = Store.find(Store.object("qa").optJSONArray("asks"), "id", c.param("askid"));
        if (ask == null) {
            c.fail(Call.REFUSED, "问题不存在");
            return;
        }
        JSONObject user = c.user();
        List<JSONObject> all = answersOf(ask.optString("id"));
        List<JSONObject> ordered = new ArrayList<JSONObject>();
        for (JSONObject answer : all)
            if (answer.optBoolean("isBest"))
                ordered.add(answer);
        for (JSONObject answer : all)
            if (!answer.optBoolean("isBest"))
                ordered.add(answer);
        int page = Math.max(c.intParam("page", 1), 1);
        int size = Math.max(c.intParam("pagesize", 10), 1);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < ordered.size() && i < page * size; i++)
            slice.put(answerJson(ordered.get(i)));
        JSONObject head = askJson(ask, user);
        Store.set(head, "from", ask.optString("myClassName"));
        Store.set(head, "content", ask.optJSONArray("content"));
        JSONObject list = new JSONObject();
        Store.set(list, "ask", head);
        Store.set(list, "answers", slice);
        c.okPaged(ordered.size(), page, size, list);
    }

    // page, pagesize: the user's answers, newest first
    static void myAnswers(Call c) {
        JSONObject user = c.needUser();
        List<JSONObject> mineList = new ArrayList<JSONObject>();
        JSONArray answers = Store.object("qa").optJSONArray("answers");
        for (int i = 0; i < answers.length(); i++)
            if (mine(answers.optJSONObject(i), user))
                mineList.add(answers.optJSONObject(i));
        JSONArray list = new JSONArray();
        for (JSONObject answer : newestFirst(mineList, "date")) {
            JSONObject ask = Store.find(Store.object("qa").optJSONArray("asks"), "id", answer.optString("askId"));
            JSONObject item = new JSONObject();
            Store.set(item, "id", answer.optString("id"));
            Store.set(item, "addtime", answer.optString("date"));
            Store.set(item, "content", answer.optString("content"));
            Store.set(item, "typeId", "1");
            Store.set(item, "myClassName", ask == null ? "" : ask.optString("myClassName"));
            list.put(item);
        }
        c.okPage(list, c.intParam("page", 1), c.intParam("pagesize", 10));
    }

    // id (the question), type, content
    static void answer(Call c) {
        JSONObject user = c.needUser();
        JSONObject ask = Store.find(Store.object("qa").optJSONArray("asks"), "id", c.param("id"));
        String content = c.param("content").trim();
        if (ask == null || content.length() == 0) {
            c.fail(Call.REFUSED, ask == null ? "问题不存在" : "请输入内容");
            return;
        }
        JSONObject answer = new JSONObject();
        Store.set(answer, "id", String.valueOf(nextQaId()));
        Store.set(answer, "askId", ask.optString("id"));
        Store.set(answer, "userId", user.optString("userId"));
        Store.set(answer, "content", content);
        Store.set(answer, "date", Store.now());
        Store.set(answer, "agree", 0);
        Store.set(answer, "agreedBy", new JSONArray());
        Store.set(answer, "isBest", false);
        Store.set(answer, "reviews", new JSONArray());
        Store.object("qa").optJSONArray("answers").put(answer);
        c.ok("回答成功", "");
    }

    // id (the answer), content: a reply to an answer
    static void replyAnswer(Call c) {
        JSONObject user = c.needUser();
        JSONObject answer = Store.find(Store.object("qa").optJSONArray("answers"), "id", c.param("id"));
        if (answer == null || c.param("content").trim().length() == 0) {
            c.fail(Call.REFUSED, answer == null ? "回答不存在" : "请输入内容");
            return;
        }
        answer.optJSONArray("reviews").put(reply(user, nickName(answer), 1, c.param("content").trim(), nextQaId()));
        c.ok("回复成功", "");
    }

    // id (the answer), type; once per user
    static void agreeAnswer(Call c) {
        JSONObject user = c.needUser();
        JSONObject answer = Store.find(Store.object("qa").optJSONArray("answers"), "id", c.param("id"));
        if (answer == null) {
            c.fail(Call.REFUSED, "回答不存在");
            return;
        }
        if (!agree(answer, user)) {
            c.fail(Call.REFUSED, "您已经赞过了");
            return;
        }
        c.ok("点赞成功", "");
    }

    // askid, content: the asker adds to the question
    static void askMore(Call c) {
        JSONObject user = c.needUser();
        JSONObject ask = Store.find(Store.object("qa").optJSONArray("asks"), "id", c.param("askid"));
        String content = c.param("content").trim();
        if (ask == null || !mine(ask, user) || content.length() == 0) {
            c.fail(Call.REFUSED, ask == null ? "问题不存在" : !mine(ask, user) ? "只有提问者可以补充问题" : "请输入内容");
            return;
        }
        ask.optJSONArray("content").put(content);
        c.ok("补充成功", "");
    }

    // answerid, content: the asker asks on under one answer (a type 4 reply)
    static void appendAsk(Call c) {
        JSONObject user = c.needUser();
        JSONObject answer = Store.find(Store.object("qa").optJSONArray("answers"), "id", c.param("answerid"));
        JSONObject ask = answer == null ? null
                : Store.find(Store.object("qa").optJSONArray("asks"), "id", answer.optString("askId"));
        String content = c.param("content").trim();
        if (ask == null || !mine(ask, user) || content.length() == 0) {
            c.fail(Call.REFUSED, ask == null ? "回答不存在" : !mine(ask, user) ? "只有提问者可以追问" : "请输入内容");
            return;
        }
        answer.optJSONArray("reviews").put(reply(user, nickName(answer), 4, content, nextQaId()));
        c.ok("追问成功", "");
    }

    // askid, answerid: the asker adopts one answer as the best; a question has one
    static void setAnswer(Call c) {
        JSONObject user = c.needUser();
        JSONObject ask = Store.find(Store.object("qa").optJSONArray("asks"), "id", c.param("askid"));
        JSONObject answer = Store.find(Store.object("qa").optJSONArray("answers"), "id", c.param("answerid"));
        if (ask == null || answer == null || !answer.optString("askId").equals(ask.optString("id"))) {
            c.fail(Call.REFUSED, "回答不存在");
            return;
        }
        if (!mine(ask, user) || ask.optBoolean("isAnswered")) {
            c.fail(Call.REFUSED, !mine(ask, user) ? "只有提问者可以采纳答案" : "该问题已有最佳答案");
            return;
        }
        Store.set(answer, "isBest", true);
        Store.set(ask, "isAnswered", true);
        c.ok("采纳成功", "");
    }

    // ---- course comments (taolun) ----

    // myclassid ("0" = all), self (1 = mine), page, pagesize; newest first
    static void taolun(Call c) {
        JSONObject user = c.intParam("self", 0) == 1 ? c.needUser() : c.user();
        String myClassId = c.param("myclassid");
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = Store.array("taolun");
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.optJSONObject(i);
            if (given(myClassId) && !t.optString("myClassId").equals(myClassId))
                continue;
            if (c.intParam("self", 0) == 1 && !mine(t, user))
                continue;
            found.add(t);
        }
        JSONArray list = new JSONArray();
        for (JSONObject t : newestFirst(found, "date"))
            list.put(taolunJson(t));
        c.okPage(list, c.intParam("page", 1), c.intParam("pagesize", 10));
    }

    // taolunid, page, pagesize: the replies of one comment, oldest first
    static void taolunReplies(Call c) {
        JSONObject t = Store.find(Store.array("taolun"), "id", c.param("taolunid"));
        if (t == null) {
            c.fail(Call.REFUSED, "评论不存在");
            return;
        }
        JSONArray replies = t.optJSONArray("reviews");
        int page = Math.max(c.intParam("page", 1), 1);
        int size = Math.max(c.intParam("pagesize", 10), 1);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < replies.length() && i < page * size; i++)
            slice.put(replyJson(replies.optJSONObject(i)));
        JSONObject list = new JSONObject();
        Store.set(list, "reviews", slice);
        c.okPaged(replies.length(), page, size, list);
    }

    // id: comma-joined ids of the user's own comments
    static void deleteTaolun(Call c) {
        JSONObject user = c.needUser();
        List<String> wanted = ids(c.param("id"));
        JSONArray all = Store.array("taolun");
        int removed = 0;
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject t = all.optJSONObject(i);
            if (wanted.contains(t.optString("id")) && mine(t, user)) {
                all.remove(i);
                removed++;
            }
        }
        if (removed == 0) {
            c.fail(Call.REFUSED, "删除失败");
            return;
        }
        c.ok("删除成功", "");
    }

    // id; once per user
    static void agreeTaolun(Call c) {
        JSONObject user = c.needUser();
        JSONObject t = Store.find(Store.array("taolun"), "id", c.param("id"));
        if (t == null) {
            c.fail(Call.REFUSED, "评论不存在");
            return;
        }
        if (!agree(t, user)) {
            c.fail(Call.REFUSED, "您已经赞过了");
            return;
        }
        c.ok("点赞成功", "");
    }

    // id (the comment), towho (the id of the comment or of the reply answered), content
    static void replyTaolun(Call c) {
        JSONObject user = c.needUser();
        JSONObject t = Store.find(Store.array("taolun"), "id", c.param("id"));
        if (t == null || c.param("content").trim().length() == 0) {
            c.fail(Call.REFUSED, t == null ? "评论不存在" : "请输入内容");
            return;
        }
        JSONObject to = Store.find(t.optJSONArray("reviews"), "id", c.param("towho"));
        int id = Math.max(maxId(Store.array("taolun")), 0) + 1;
        t.optJSONArray("reviews").put(reply(user, nickName(to == null ? t : to), 0, c.param("content").trim(), id));
        c.ok("回复成功", "");
    }

    // ---- notes ----

    // myclassid ("0" = all), teacherid ("0" = all), share (0 = my notes, 1 = shared ones), page, pagesize
    static void notes(Call c) {
        boolean shared = c.intParam("share", 0) == 1;
        JSONObject user = shared ? c.user() : c.needUser();
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = Store.array("notes");
        for (int i = 0; i < all.length(); i++) {
            JSONObject note = all.optJSONObject(i);
            if (note.optBoolean("isDel") || (shared ? !note.optBoolean("publicNote") : !mine(note, user)))
                continue;
            if (given(c.param("myclassid")) && !note.optString("myClassId").equals(c.param("myclassid")))
                continue;
            if (given(c.param("teacherid")) && !note.optString("teacherId").equals(c.param("teacherid")))
                continue;
            found.add(note);
        }
        JSONArray list = new JSONArray();
        for (JSONObject note : newestFirst(found, "addDate")) {
            JSONObject entry = new JSONObject();
            JSONObject n = Store.pick(note, "id", "classId", "subject", "teacherName", "myClassName", "content",
                    "myClassId", "title", "dcourseId", "addDate", "teacherId", "digg", "orders", "noteTime",
                    "publicNote", "isDel");
            JSONObject author = Store.userById(note.optString("userId"));
            Store.set(n, "userName", author == null ? "" : author.optString("userName"));
            Store.set(entry, "note", n);
            Store.set(entry, "memberInfo", nickName(note));
            list.put(entry);
        }
        c.okPage(list, c.intParam("page", 1), c.intParam("pagesize", 10));
    }

    // ---- courses ----

    // The course home's coupons (its banner); isReceive 1 once the signed-in user has received one
    static void coupons(Call c) {
        JSONObject user = c.user();
        JSONArray list = new JSONArray();
        JSONArray all = Store.object("courses").optJSONArray("coupons");
        for (int i = 0; i < all.length(); i++) {
            JSONObject coupon = all.optJSONObject(i);
            JSONObject item = Store.pick(coupon, "id", "maxPirce", "cutPirce", "picPath");
            Store.set(item, "isReceive", user != null && listed(coupon.optJSONArray("receivedBy"), user.optString("userId")) ? 1 : 0);
            list.put(item);
        }
        c.ok(list);
    }

    // id; once per user
    static void receiveCoupon(Call c) {
        JSONObject user = c.needUser();
        JSONObject coupon = Store.find(Store.object("courses").optJSONArray("coupons"), "id", c.param("id"));
        if (coupon == null) {
            c.fail(Call.REFUSED, "红包不存在");
            return;
        }
        if (listed(coupon.optJSONArray("receivedBy"), user.optString("userId"))) {
            c.fail(Call.REFUSED, "您已经领取过了");
            return;
        }
        coupon.optJSONArray("receivedBy").put(user.optString("userId"));
        c.ok("领取成功，购课满" + coupon.optString("maxPirce") + "元减" + coupon.optString("cutPirce") + "元", "");
    }

    // classid (the subject's course class), province: one tab per package of the class with its courses
    static void courseTabs(Call c) {
        JSONObject user = c.user();
        JSONArray list = new JSONArray();
        for (JSONObject bz : packagesOf(c.param("classid"))) {
            JSONObject tab = Store.pick(bz, "bzNum", "bzName");
            JSONArray courses = new JSONArray();
            JSONArray ids = bz.optJSONArray("courses");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject p = product(ids.optString(i));
                JSONObject node = courseJson(p, user);
                Store.set(node, "courseId", p.optString("id"));
                Store.set(node, "coverpic", p.optString("coverpic"));
                Store.set(node, "studyCount", courseClass(p.optString("id")).optInt("studyCount"));
                courses.put(node);
            }
            Store.set(tab, "myClass", courses);
            list.put(tab);
        }
        c.ok(list);
    }

    // classid (the subject's course class): its packages, their courses and each course's class
    static void packages(Call c) {
        JSONObject user = c.user();
        JSONArray list = new JSONArray();
        for (JSONObject bz : packagesOf(c.param("classid"))) {
            JSONObject item = Store.pick(bz, "bzNum", "bzName", "explain", "appHtml");
            JSONArray courses = coursesOf(bz, user);
            Store.set(item, "minPrice", price(courses, true));
            Store.set(item, "maxPrice", price(courses, false));
            Store.set(item, "children", courses);
            list.put(item);
        }
        c.ok(list);
    }

    // /study/course/detail/{myClassId}, from, free (0: the user's own course, login needed): the class's
    // editions with their teachers, chapters and lessons; videos of lessons that are not free only for buyers
    static void courseDetail(Call c) {
        JSONObject user = c.intParam("free", 0) == 0 ? c.needUser() : c.user();
        String id = lastSegment(c);
        JSONObject p = product(id);
        JSONObject cls = courseClass(id);
        if (p == null || cls == null) {
            c.fail(Call.REFUSED, "课程不存在");
            return;
        }
        boolean bought = bought(user, id);
        JSONArray list = new JSONArray();
        JSONArray editions = cls.optJSONArray("editions");
        for (int e = 0; e < editions.length(); e++) {
            JSONObject edition = editions.optJSONObject(e);
            JSONArray teachers = new JSONArray();
            int lessons = 0;
            for (int t = 0; t < edition.optJSONArray("teachers").length(); t++) {
                JSONObject teacher = teacherJson(edition.optJSONArray("teachers").optJSONObject(t), id, user, bought);
                lessons += teacher.optInt("courseNum");
                teachers.put(teacher);
            }
            JSONObject d = new JSONObject();
            Store.set(d, "myClassId", id);
            Store.set(d, "myClassName", p.optString("name"));
            Store.set(d, "coverPic", p.optString("coverpic"));
            Store.set(d, "courseNum", String.valueOf(lessons));
            Store.set(d, "teacher", teachers.optJSONObject(0).optString("teacherName"));
            Store.set(d, "yearTh", edition.optString("yearTh"));
            Store.set(d, "index", e);
            Store.set(d, "isBuy", bought ? 1 : 0);
            Store.set(d, "downTf", bought ? 1 : 0);
            Store.set(d, "isDownLogin", 1);
            Store.set(d, "isOnSale", 1);
            Store.set(d, "courseExercise", "");
            Store.set(d, "paperList", new JSONArray());
            Store.set(d, "teacherDetail", teachers);
            list.put(d);
        }
        c.ok(list);
    }

    // myclassid, teacherid: the class and its teacher
    static void classInfo(Call c) {
        String id = c.param("myclassid");
        JSONObject p = product(id);
        JSONObject cls = courseClass(id);
        JSONObject t = Store.find(Store.object("courses").optJSONArray("teachers"), "teacherId", c.param("teacherid"));
        if (p == null || cls == null || t == null) {
            c.fail(Call.REFUSED, "课程不存在");
            return;
        }
        JSONObject myClass = new JSONObject();
        Store.set(myClass, "myClassId", id);
        Store.set(myClass, "myClassName", p.optString("name"));
        Store.set(myClass, "courseNum", p.optInt("courseNum"));
        Store.set(myClass, "buyNum", buyers(id));
        Store.set(myClass, "goodPrice", p.optInt("goodPrice"));
        Store.set(myClass, "coverPic", p.optString("coverpic"));
        Store.set(myClass, "jieShao", cls.optString("jieShao"));
        Store.set(myClass, "taolunCount", comments(id, null));
        Store.set(myClass, "yxq", p.optString("validity"));
        Store.set(myClass, "star", cls.optInt("star"));
        JSONObject list = new JSONObject();
        Store.set(list, "myClass", myClass);
        Store.set(list, "teacher", Store.pick(t, "teacherName", "picPath", "introduction"));
        c.ok(list);
    }

    // myclassid, words, title (1 = review), teacherid: a new course comment
    static void saveTaolun(Call c) {
        JSONObject user = c.needUser();
        JSONObject p = product(c.param("myclassid"));
        String words = c.param("words").trim();
        if (p == null || words.length() == 0) {
            c.fail(Call.REFUSED, p == null ? "课程不存在" : "请输入评价内容");
            return;
        }
        JSONObject t = new JSONObject();
        Store.set(t, "id", String.valueOf(maxId(Store.array("taolun")) + 1));
        Store.set(t, "userId", user.optString("userId"));
        Store.set(t, "myClassId", p.optString("id"));
        Store.set(t, "myClassName", p.optString("name"));
        Store.set(t, "teacherId", c.param("teacherid"));
        Store.set(t, "title", c.intParam("title", 1));
        Store.set(t, "content", words);
        Store.set(t, "date", Store.now());
        Store.set(t, "agree", 0);
        Store.set(t, "agreedBy", new JSONArray());
        Store.set(t, "reviews", new JSONArray());
        Store.array("taolun").put(t);
        c.ok("评价成功", "");
    }

    // courseId: the package that sells the course, its courses and under each one entry per teacher of the
    // newest edition, with the teacher's first free lesson as the trial video ("" when there is none)
    static void freeCourse(Call c) {
        JSONObject user = c.user();
        JSONArray list = new JSONArray();
        JSONArray all = Store.object("courses").optJSONArray("packages");
        for (int i = 0; i < all.length(); i++) {
            JSONObject bz = all.optJSONObject(i);
            if (!listed(bz.optJSONArray("courses"), c.param("courseId")))
                continue;
            JSONObject item = Store.pick(bz, "bzNum", "bzName", "explain", "appHtml");
            Store.set(item, "myClassId", c.param("courseId"));
            JSONArray courses = new JSONArray();
            for (int j = 0; j < bz.optJSONArray("courses").length(); j++) {
                JSONObject p = product(bz.optJSONArray("courses").optString(j));
                JSONObject section = courseJson(p, user);
                JSONObject edition = courseClass(p.optString("id")).optJSONArray("editions").optJSONObject(0);
                JSONArray offers = new JSONArray();
                for (int t = 0; t < edition.optJSONArray("teachers").length(); t++) {
                    JSONObject teacher = edition.optJSONArray("teachers").optJSONObject(t);
                    JSONObject offer = courseJson(p, user);
                    Store.set(offer, "myClassName", teacherName(teacher.optString("teacherId")) + "（"
                            + edition.optString("yearTh") + "版）");
                    Store.set(offer, "teacherId", teacher.optString("teacherId"));
                    Store.set(offer, "freelistenUrl", trialUrl(teacher));
                    offers.put(offer);
                }
                Store.set(section, "children", offers);
                courses.put(section);
            }
            Store.set(item, "minPrice", price(courses, true));
            Store.set(item, "maxPrice", price(courses, false));
            Store.set(item, "children", courses);
            list.put(item);
        }
        c.ok(list);
    }

    // courseId: the course's introduction, its teachers and offers (huoDong)
    static void courseContent(Call c) {
        String id = c.param("courseId");
        JSONObject p = product(id);
        JSONObject cls = courseClass(id);
        if (p == null || cls == null) {
            c.fail(Call.REFUSED, "课程不存在");
            return;
        }
        JSONObject myClass = new JSONObject();
        Store.set(myClass, "myClassId", id);
        Store.set(myClass, "myClassName", p.optString("name"));
        Store.set(myClass, "coverPic", p.optString("coverpic"));
        Store.set(myClass, "courseNum", p.optString("courseNum"));
        Store.set(myClass, "studyNum", String.valueOf(cls.optInt("studyCount")));
        Store.set(myClass, "jieShao", cls.optString("jieShao"));
        Store.set(myClass, "goodPrice", p.optInt("goodPrice"));
        Store.set(myClass, "oldPrice", p.optInt("oldPrice"));
        Store.set(myClass, "teacher", p.optString("teacher"));
        Store.set(myClass, "yxq", p.optString("validity"));
        Store.set(myClass, "taolunCount", String.valueOf(comments(id, null)));
        Store.set(myClass, "star", cls.optInt("star"));
        JSONArray teachers = new JSONArray();
        List<String> seen = new ArrayList<String>();
        JSONArray editions = cls.optJSONArray("editions");
        for (int e = 0; e < editions.length(); e++) {
            for (int t = 0; t < editions.optJSONObject(e).optJSONArray("teachers").length(); t++) {
                String teacherId = editions.optJSONObject(e).optJSONArray("teachers").optJSONObject(t).optString("teacherId");
                if (seen.contains(teacherId))
                    continue;
                seen.add(teacherId);
                teachers.put(Store.pick(Store.find(Store.object("courses").optJSONArray("teachers"), "teacherId", teacherId),
                        "teacherName", "picPath", "introduction"));
            }
        }
        JSONObject list = new JSONObject();
        Store.set(list, "myClass", myClass);
        Store.set(list, "teacher", teachers);
        Store.set(list, "huoDong", cls.optJSONArray("huoDong"));
        c.ok(list);
    }

    // ---- shapes ----

    private static JSONObject product(String id) {
        return Store.find(Store.array("shop"), "id", id);
    }

    private static JSONObject courseClass(String id) {
        return Store.find(Store.object("courses").optJSONArray("classes"), "myClassId", id);
    }

    private static List<JSONObject> packagesOf(String classId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray all = Store.object("courses").optJSONArray("packages");
        for (int i = 0; i < all.length(); i++)
            if (all.optJSONObject(i).optString("classId").equals(classId))
                list.add(all.optJSONObject(i));
        return list;
    }

    /** A course of a package (CoursePackage), with its classes as children: a combined class's sub-classes, else its one class. */
    private static JSONArray coursesOf(JSONObject bz, JSONObject user) {
        JSONArray courses = new JSONArray();
        JSONArray ids = bz.optJSONArray("courses");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject course = courseJson(product(ids.optString(i)), user);
            if (course.optJSONArray("children").length() == 0)
                course.optJSONArray("children").put(courseJson(product(ids.optString(i)), user));
            courses.put(course);
        }
        return courses;
    }

    /** A course (CourseNode / CoursePackage); a combined class with its sub-classes as children. */
    private static JSONObject courseJson(JSONObject p, JSONObject user) {
        JSONArray subClasses = new JSONArray();
        for (int i = 0; p.optJSONArray("subClasses") != null && i < p.optJSONArray("subClasses").length(); i++)
            subClasses.put(courseJson(product(p.optJSONArray("subClasses").optString(i)), user));
        JSONObject o = new JSONObject();
        Store.set(o, "myClassId", p.optString("id"));
        Store.set(o, "myClassName", p.optString("name"));
        Store.set(o, "goodPrice", p.optInt("goodPrice"));
        Store.set(o, "oldPrice", p.optInt("oldPrice"));
        Store.set(o, "teacher", p.optString("teacher"));
        Store.set(o, "courseNum", p.optInt("courseNum"));
        Store.set(o, "yxq", p.optString("validity"));
        Store.set(o, "isBuy", bought(user, p.optString("id")) ? 1 : 0);
        Store.set(o, "children", subClasses);
        return o;
    }

    private static int price(JSONArray courses, boolean min) {
        int price = courses.length() == 0 ? 0 : courses.optJSONObject(0).optInt("goodPrice");
        for (int i = 1; i < courses.length(); i++)
            price = min ? Math.min(price, courses.optJSONObject(i).optInt("goodPrice"))
                    : Math.max(price, courses.optJSONObject(i).optInt("goodPrice"));
        return price;
    }

    /** A teacher of an edition (TeacherInfo) with chapters and lessons; lastId is the user's last watched lesson. */
    private static JSONObject teacherJson(JSONObject t, String myClassId, JSONObject user, boolean bought) {
        String teacherId = t.optString("teacherId");
        JSONObject o = new JSONObject();
        Store.set(o, "teacherId", teacherId);
        Store.set(o, "teacherName", teacherName(teacherId));
        Store.set(o, "commentCount", comments(myClassId, teacherId));
        Store.set(o, "scores", courseClass(myClassId).optInt("star"));
        JSONArray chapters = new JSONArray();
        int count = 0;
        String last = "0";
        String lastDate = "";
        for (int i = 0; i < t.optJSONArray("chapters").length(); i++) {
            JSONObject chapter = t.optJSONArray("chapters").optJSONObject(i);
            JSONArray details = new JSONArray();
            for (int j = 0; j < chapter.optJSONArray("lessons").length(); j++) {
                JSONObject lesson = chapter.optJSONArray("lessons").optJSONObject(j);
                JSONObject log = user == null ? null : PlayHandlers.studyLog(user.optString("userId"), lesson.optString("dCourseId"));
                String url = lesson.optBoolean("free") || bought ? videoUrl(lesson.optString("dCourseId")) : "";
                JSONObject d = Store.pick(lesson, "dCourseId", "subject", "videoTime");
                Store.set(d, "myClassId", myClassId);
                Store.set(d, "orders", String.valueOf(j + 1));
                Store.set(d, "zjId", chapter.optString("id"));
                Store.set(d, "teacherId", teacherId);
                Store.set(d, "freelistenUrl", url);
                Store.set(d, "liuchangUrl", url);
                Store.set(d, "chaoqingUrl", url);
                Store.set(d, "studyTime", log == null ? "0" : log.optString("time"));
                details.put(d);
                count++;
                if (log != null && log.optString("date").compareTo(lastDate) > 0) {
                    last = lesson.optString("dCourseId");
                    lastDate = log.optString("date");
                }
            }
            JSONObject section = Store.pick(chapter, "id", "chapterName");
            Store.set(section, "detailList", details);
            chapters.put(section);
        }
        Store.set(o, "courseNum", count);
        Store.set(o, "upCourseNum", count);
        Store.set(o, "lastId", Integer.parseInt(last));
        Store.set(o, "chapterList", chapters);
        return o;
    }

    /** The video of the teacher's first free lesson, or "". */
    private static String trialUrl(JSONObject t) {
        for (int i = 0; i < t.optJSONArray("chapters").length(); i++) {
            JSONArray lessons = t.optJSONArray("chapters").optJSONObject(i).optJSONArray("lessons");
            for (int j = 0; j < lessons.length(); j++)
                if (lessons.optJSONObject(j).optBoolean("free"))
                    return videoUrl(lessons.optJSONObject(j).optString("dCourseId"));
        }
        return "";
    }

    private static String videoUrl(String dCourseId) {
        return "http://files.examsite.example/video/" + dCourseId + ".mp4";
    }

    static String teacherName(String teacherId) {
        JSONObject t = Store.find(Store.object("courses").optJSONArray("teachers"), "teacherId", teacherId);
        return t == null ? "" : t.optString("teacherName");
    }

    /** The course's comments, of one teacher when teacherId is given. */
    private static int comments(String myClassId, String teacherId) {
        int count = 0;
        JSONArray all = Store.array("taolun");
        for (int i = 0; i < all.length(); i++)
            if (all.optJSONObject(i).optString("myClassId").equals(myClassId)
                    && (teacherId == null || all.optJSONObject(i).optString("teacherId").equals(teacherId)))
                count++;
        return count;
    }

    /** How many paid orders hold the course. */
    private static int buyers(String id) {
        int count = 0;
        JSONArray orders = Store.array("orders");
        for (int i = 0; i < orders.length(); i++)
            if (orders.optJSONObject(i).optInt("stateTf") == 3 && listed(orders.optJSONObject(i).optJSONArray("items"), id))
                count++;
        return count;
    }

    private static boolean listed(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++)
            if (array.optString(i).equals(value))
                return true;
        return false;
    }

    /** A cart line or order product (ShopItem / GoodsItem). */
    private static JSONObject goods(JSONObject p, JSONObject user) {
        JSONObject g = Store.pick(p, "id", "name", "isMyClass", "oldPrice", "goodPrice", "buyNum", "courseNum",
                "teacher", "validity", "coverpic", "endDateTime");
        Store.set(g, "imgPath", p.optString("coverpic"));
        Store.set(g, "isBuy", bought(user, p.optString("id")) ? "1" : "0");
        return g;
    }

    static boolean bought(JSONObject user, String id) {
        if (user == null)
            return false;
        for (JSONObject order : ordersOf(user)) {
            JSONArray items = order.optJSONArray("items");
            for (int i = 0; order.optInt("stateTf") == 3 && i < items.length(); i++)
                if (items.optString(i).equals(id) || listed(product(items.optString(i)).optJSONArray("subClasses"), id))
                    return true;
        }
        return false;
    }

    /** The user's orders, newest first. */
    private static List<JSONObject> ordersOf(JSONObject user) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray orders = Store.array("orders");
        for (int i = 0; i < orders.length(); i++)
            if (mine(orders.optJSONObject(i), user))
                list.add(orders.optJSONObject(i));
        return newestFirst(list, "bmTime");
    }

    private static JSONObject ownOrder(JSONObject user, String ordersId) {
        JSONObject order = Store.find(Store.array("orders"), "ordersId", ordersId);
        return order != null && mine(order, user) ? order : null;
    }

    /** An order as Order.fromJson reads it: books in shopList, courses in orderMyClassList, the amounts. */
    private static JSONObject orderJson(JSONObject order, JSONObject user) {
        JSONObject o = Store.pick(order, "ordersId", "stateTf", "bmTime", "trueName", "tel", "address",
                "huoDongList", "appCutPirce", "yhqPirce", "preprice");
        JSONArray books = new JSONArray();
        JSONArray courses = new JSONArray();
        int old = 0;
        int courseMoney = 0;
        int bookMoney = 0;
        JSONArray items = order.optJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject p = product(items.optString(i));
            if (p == null)
                continue;
            old += p.optInt("oldPrice");
            if (p.optInt("isMyClass") == 1) {
                courseMoney += p.optInt("goodPrice");
                courses.put(goods(p, user));
            } else {
                bookMoney += p.optInt("goodPrice");
                books.put(goods(p, user));
            }
        }
        int pay = courseMoney + bookMoney - order.optInt("appCutPirce") - order.optInt("yhqPirce")
                - order.optInt("preprice");
        Store.set(o, "shopList", books);
        Store.set(o, "orderMyClassList", courses);
        Store.set(o, "userName", user.optString("userName"));
        Store.set(o, "ordersType", 1);
        Store.set(o, "money", String.valueOf(old));
        Store.set(o, "courseMoney", String.valueOf(courseMoney));
        Store.set(o, "myClassPirce", String.valueOf(courseMoney));
        Store.set(o, "bookPirce", String.valueOf(bookMoney));
        Store.set(o, "cutPirce", old - courseMoney - bookMoney);
        Store.set(o, "payMoney", String.valueOf(pay));
        Store.set(o, "actualMoney", String.valueOf(pay));
        Store.set(o, "isHaveBook", books.length() > 0 ? "1" : "0");
        Store.set(o, "yhqHtml", "");
        Store.set(o, "yhqGuoQi", 0);
        Store.set(o, "integral", "0");
        return o;
    }

    /** A question as the lists read it (QuestionItem / QuestionItem2, and the head of the answer page). */
    private static JSONObject askJson(JSONObject ask, JSONObject user) {
        JSONObject q = Store.pick(ask, "id", "date", "otherTitle", "isAnswered");
        Store.set(q, "avatar", avatar(ask));
        Store.set(q, "nickName", nickName(ask));
        Store.set(q, "answerCount", answersOf(ask.optString("id")).size());
        Store.set(q, "isAsker", mine(ask, user));
        return q;
    }

    private static List<JSONObject> answersOf(String askId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray answers = Store.object("qa").optJSONArray("answers");
        for (int i = 0; i < answers.length(); i++)
            if (answers.optJSONObject(i).optString("askId").equals(askId))
                list.add(answers.optJSONObject(i));
        return list;
    }

    /** An answer as Comment.fromJson reads it, with its replies. */
    private static JSONObject answerJson(JSONObject answer) {
        JSONObject a = comment(answer, 1);
        Store.set(a, "isBest", answer.optBoolean("isBest"));
        return withReplies(a, answer.optJSONArray("reviews"));
    }

    /** A course comment as Comment.fromJson reads it, with its replies. */
    private static JSONObject taolunJson(JSONObject t) {
        JSONObject a = comment(t, t.optInt("title"));
        Store.set(a, "from", t.optString("myClassName"));
        return withReplies(a, t.optJSONArray("reviews"));
    }

    /** The comment with its replies and their count. */
    private static JSONObject withReplies(JSONObject a, JSONArray replies) {
        JSONArray reviews = new JSONArray();
        for (int i = 0; i < replies.length(); i++)
            reviews.put(replyJson(replies.optJSONObject(i)));
        Store.set(a, "reviews", reviews);
        Store.set(a, "reviewCount", reviews.length());
        return a;
    }

    private static JSONObject replyJson(JSONObject r) {
        JSONObject a = comment(r, r.optInt("type"));
        Store.set(a, "toNickName", r.optString("toNickName"));
        Store.set(a, "reviews", new JSONArray());
        return a;
    }

    private static JSONObject comment(JSONObject rec, int type) {
        JSONObject a = Store.pick(rec, "id", "date", "content", "agree");
        Store.set(a, "avatar", avatar(rec));
        Store.set(a, "nickName", nickName(rec));
        Store.set(a, "toNickName", "");
        Store.set(a, "uid", rec.optString("userId"));
        Store.set(a, "type", type);
        Store.set(a, "isBest", false);
        Store.set(a, "from", "");
        return a;
    }

    private static JSONObject reply(JSONObject user, String toNickName, int type, String content, int id) {
        JSONObject r = new JSONObject();
        Store.set(r, "id", String.valueOf(id));
        Store.set(r, "userId", user.optString("userId"));
        Store.set(r, "toNickName", toNickName);
        Store.set(r, "type", type);
        Store.set(r, "content", content);
        Store.set(r, "date", Store.now());
        return r;
    }

    /** Counts the user's like once; false when already counted. */
    private static boolean agree(JSONObject rec, JSONObject user) {
        JSONArray by = rec.optJSONArray("agreedBy");
        if (by == null) {
            by = new JSONArray();
            Store.set(rec, "agreedBy", by);
        }
        for (int i = 0; i < by.length(); i++)
            if (by.optString(i).equals(user.optString("userId")))
                return false;
        by.put(user.optString("userId"));
        Store.set(rec, "agree", rec.optInt("agree") + 1);
        return true;
    }

    private static String nickName(JSONObject rec) {
        JSONObject author = Store.userById(rec.optString("userId"));
        return author != null ? author.optString("nickName") : rec.optString("nickName");
    }

    private static String avatar(JSONObject rec) {
        JSONObject author = Store.userById(rec.optString("userId"));
        return author != null ? author.optString("avatar") : rec.optString("avatar");
    }

    private static boolean mine(JSONObject rec, JSONObject user) {
        return user != null && rec.optString("userId").equals(user.optString("userId"));
    }

    private static int nextQaId() {
        JSONObject qa = Store.object("qa");
        return Math.max(maxId(qa.optJSONArray("asks")), maxId(qa.optJSONArray("answers"))) + 1;
    }

    /** The largest numeric id in the array, its records' replies included. */
    private static int maxId(JSONArray array) {
        int max = 0;
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            max = Math.max(max, Math.max(o.optInt("id"), maxId(o.optJSONArray("reviews"))));
        }
        return max;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list, final String key) {
        List<JSONObject> sorted = new ArrayList<JSONObject>(list);
        sorted.sort((a, b) -> b.optString(key).compareTo(a.optString(key)));
        return sorted;
    }

    /** Comma-joined ids, blanks dropped. */
    private static List<String> ids(String joined) {
        List<String> list = new ArrayList<String>();
        for (String id : (joined == null ? "" : joined).split(",")) {
            if (id.trim().length() > 0 && !list.contains(id.trim()))
                list.add(id.trim());
        }
        return list;
    }

    /** A filter value that asks for something ("", "0" and "null" ask for all). */
    private static boolean given(String value) {
        return value.length() > 0 && !value.equals("0") && !value.equals("null");
    }

    private static String lastSegment(Call c) {
        return c.path.substring(c.path.lastIndexOf('/') + 1);
    }
}
