/*
 * Client-side entry points for the study service. Each public method builds a parameter map,
 * issues one request through a new ApiRequester and pairs the returned Message with a response
 * parser through the inherited dispatch, then returns that same Message. Requests go through
 * either fetch(context, url, params) or get(context, url, a, b); most get callers put the map
 * third, but addOrder and submitFeedback put it fourth. No state is kept between calls, except
 * that getShop writes to PreferenceStore, and getShopAsync is the only method that skips dispatch.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.store.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public class StudyApi extends ResponseHandler {

    /**
     * 课程列表
     */
    public Message getCourseList(Context context) {

        // The only parameter is the fixed from value, and the Context is also handed to
        // CourseListParser, the one parser here constructed with it.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("from", "mobile");

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/course/courseList", params);

        dispatch(msg, new CourseListParser(this, context));


        return msg;
    }


    /**
     * 获取订单列表
     */
    public Message getOrders(Context context, int isPay) {
        // isPay is autoboxed into the Object-valued map and sent as given, with no range check
        // here.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("isPay", isPay);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/orders/getorders", params);
        dispatch(msg, new OrdersParser(this));
        return msg;
    }

    /**
     * 获取我回答的点评和提问即学员提问列表
     */
    public Message getAnswerPage(Context context, int page, int pagesize) {

        // page and pagesize are forwarded unchecked, so zero or negative values are sent as they
        // are; the reply is paired with AnswerListParser.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("pagesize", pagesize);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclassv1/getmyanswerlist", params);

        dispatch(msg, new AnswerListParser(this));
        return msg;
    }

    /**
     * 给讨论点赞
     */
    public Message agreeTaolun(Context context, String id) {

        // The map goes in the third argument of get with a null fourth argument, like the other
        // single-id calls below; a null id still goes into the HashMap, which accepts null values.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclass/taolunagree", params, null);

        dispatch(msg, new TaolunAgreeParser(this));

        return msg;
    }

    /**
     * 给回复（点评/问答）点赞
     *
     * @param type 回复类型
     */
    public Message agreeAnswer(Context context, String id, int type) {

        // type is sent as an int alongside id, and the reply is paired with ErrorMessageParser
        // rather than one of the msg-reading parsers.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("type", type);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclass/answeragree", params, null);

        dispatch(msg, new ErrorMessageParser(this));

        return msg;
    }

    /**
     * 获取提问的回复列表
     *
     * @param askid    点评提问主键
     * @param page     页数
     * @param pagesize 需求条数
     */
    public Message getAskAnswers(Context context, String askid, int page, int pagesize) {

        // The reply is paired with AskAnswersParser, which needs list.ask to be present and turns
        // list.answers into Comment items.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("askid", askid);
        params.put("page", page);
        params.put("pagesize", pagesize);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/MyClassv1/GetAnswerList", params);

        dispatch(msg, new AskAnswersParser(this));
        return msg;
    }

    /**
     * 获取问答的提问列表
     *
     * @param myclassid 课程id
     * @param page      页数
     * @param pagesize  每页的条数
     * @param self      是否是我的问题
     */
    public Message getQaList(Context context, String myclassid, int page, int pagesize, int self) {
        // Sends the same paging keys as getQaListByCourse but without decourseid, and pairs the
        // reply with QaPageParser instead of QaListParser.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("myclassid", myclassid);
        params.put("page", page);
        params.put("pagesize", pagesize);
        params.put("self", self);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclassv1/GetqaList", params);
        dispatch(msg, new QaPageParser(this));
        return msg;

    }

    /**
     * 回复点评/问答内追问的内容
     *
     * @param id      点评追问id
     * @param content 回复内容
     */
    public Message replyAnswer(Context context, String id, String content) {

        // Both id and content go into the map as given; NoticeMessageParser2 is paired with the
        // reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("content", content);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclass/answerreply", params, null);

        dispatch(msg, new NoticeMessageParser2(this));

        return msg;
    }


    /**
     * 获取课件笔记列表
     *
     * @param myclassid 课程id
     * @param share     是否分享
     * @param page      页数
     * @param pagesize  需求条数
     */
    public Message getNoteList(Context context, String myclassid,
                               String teacherid, int share, int page, int pagesize) {


        // teacherid travels with the course id; NoteListParser returns one map per note, and only
        // the first map carries count and pageIndex.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("myclassid", myclassid);
        params.put("teacherid", teacherid);
        params.put("share", share);
        params.put("page", page);
        params.put("pagesize", pagesize);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclass/getnotelist", params);

        dispatch(msg, new NoteListParser(this));

        return msg;
    }

    /**
     * 发表讨论(点评/问答)
     *
     * @param myclassid 课程班id
     * @param words     内容
     * @param title     内容类型
     */
    public Message saveTaolun(Context context, String myclassid,
                              String words, int title, String teacherid) {

        // title is an int while words carries the text; both go through get with the map in the
        // third argument.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("myclassid", myclassid);
        params.put("words", words);
        params.put("title", title);
        params.put("teacherid", teacherid);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/MyClassV1/SaveTaolun", params, null);

        dispatch(msg, new TaolunSaveParser(this));

        return msg;
    }

    /**
     * 回复点评追问内容
     */
    public Message replyReview(Context context, String id, String towho, String content) {

        // towho is sent alongside id and content, and ReviewReplyParser keeps only the msg string
        // from the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("towho", towho);
        params.put("content", content);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclass/reviewreply", params, null);

        dispatch(msg, new ReviewReplyParser(this));

        return msg;
    }

    /**
     * 添加课件笔记
     *
     * @param dcourseid 课程id
     * @param title     笔记标题
     * @param content   笔记内容
     * @param notetime  笔记时间
     * @param publicity 是否公开笔记
     */
    public Message addNote(Context context, String dcourseid, String title, String content, String notetime, int publicity) {
        // publicity is an int flag and notetime is sent unchanged as a string; NoteAddParser keeps
        // only msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dcourseid", dcourseid);
        params.put("title", title);
        params.put("content", content);
        params.put("notetime", notetime);
        params.put("publicity", publicity);
        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclass/noteadd", params, null);
        dispatch(msg, new NoteAddParser(this));
        return msg;

    }


    /**
     * 提交订单
     *
     * @param course   课程id
     * @param tel      手机
     * @param trueName 真实姓名
     * @param address  地址
     */
    public Message addOrder(Context context, String course, String book, String tel, String trueName, String address) {

        // The address goes out under the key addres exactly as written; changing any key here
        // changes what the endpoint receives.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("addres", address);
        params.put("book", book);
        params.put("course", course);
        params.put("tel", tel);
        params.put("trueName", trueName);

        // Unlike most get calls, the map is the fourth argument and the third is null;
        // submitFeedback does the same.
        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/orders/addorder", null, params);
        dispatch(msg, new AddOrderParser(this));
        return msg;
    }

    /**
     * 提交提问（点评/问答）
     *
     * @param classid   课程id
     * @param myclassid 课程班id
     * @param dcourseid 课程id
     * @param title     提问标题
     * @param content   发布内容
     * @param playtime  视频时间
     */
    public Message askQuestion(Context context, String classid, String myclassid, String dcourseid, String title, String content, String playtime) {

        // classid, myclassid and dcourseid are all sent, and playtime is passed unchanged as a
        // string.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classid", classid);
        params.put("myclassid", myclassid);
        params.put("dcourseid", dcourseid);
        params.put("title", title);
        params.put("content", content);
        params.put("playtime", playtime);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclassv1/ask", params, null);

        dispatch(msg, new AskQuestionParser(this));

        return msg;
    }

    /**
     * 意见反馈数据提交
     *
     * @param content         反馈内容
     * @param contact         手机或邮箱
     * @param operationSystem 操作系统
     * @param version         手机型号
     * @param isp             网络运营商
     * @param typeId          反馈类型
     * @param area            网络位置
     * @param classid         课程id
     * @param appVersion      app版本号
     */
    public Message submitFeedback(Context context, String content, String contact, String operationSystem,
                                  String version, String isp, String typeId, String area, String classid, String appVersion) {
        // Several keys differ from the parameter names (dperationSystem, Version, Isp) and are
        // sent exactly as written, so keep them as they are when editing.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("content", content);
        params.put("contact", contact);
        params.put("dperationSystem", operationSystem);
        params.put("Version", version);
        params.put("Isp", isp);
        params.put("typeId", typeId);
        params.put("area", area);
        params.put("classid", classid);
        params.put("appVersion", appVersion);

        // As in addOrder, the map is the fourth argument of get and the third is null.
        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/feedback/add", null, params);
        dispatch(msg, new FeedbackParser(this));
        return msg;
    }

    /**
     * 意见反馈获取类型列表
     */
    public Message getFeedbackOptions(Context context) {

        // Every call sends type with the same constant value, so this method has no per-call input
        // besides the Context.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", 1);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/feedback/getoption", params);
        dispatch(msg, new FeedbackOptionsParser(this));
        return msg;
    }

    /**
     * 删除讨论(点评/问答)
     *
     * @param id 讨论回复主键
     */
    public Message deleteTaolun(Context context, String id) {

        // Only the discussion id is sent, and DeleteTaolunParser reduces the reply to msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclass/deletetaolun", params, null);

        dispatch(msg, new DeleteTaolunParser(this));

        return msg;
    }

    /**
     * 课程详情
     */
    public Message getCourseDetail(Context context, String courseId, int free) {
        // courseId is appended to the path rather than placed in the map, and a null courseId
        // becomes the text null in the path through Java string concatenation.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("from", "mobile");
        params.put("free", free);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/course/detail/" + courseId, params);
        dispatch(msg, new CourseDetailParser(this));
        return msg;
    }

    /**
     * 获取讨论的更多回复
     *
     * @param taolunid 讨论回复主键
     */
    public Message getTaolunMore(Context context, String taolunid, int page, int pagesize) {

        // The reply is paired with ReviewsParser, which tolerates a missing list object and then
        // yields a page with no Comment items.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("taolunid", taolunid);
        params.put("page", page);
        params.put("pagesize", pagesize);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/MyClassv1/GetTaolunMore", params);

        dispatch(msg, new ReviewsParser(this));

        return msg;
    }

    /**
     * 获取讨论列表
     *
     * @param myclassid 课程id
     * @param page      页数
     * @param pagesize  需求条数
     */
    public Message getTaolun(Context context, String myclassid, int self, int page, int pagesize) {

        // TaolunListParser reads list as a top-level array of Comment objects, with count, pgIndex
        // and pgSize as the paging fields.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("myclassid", myclassid);
        params.put("self", self);
        params.put("page", page);

        params.put("pagesize", pagesize);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/MyClassv1/GetTaolun", params);

        dispatch(msg, new TaolunListParser(this));

        return msg;
    }

    /**
     * 获取课程信息
     */
    public Message getMyClassInfo(Context context, String myclassid, String teacherid) {


        // MyClassInfoParser returns a map with myClass and teacher CourseDetail entries and needs
        // the reply's list object to be present.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("myclassid", myclassid);
        params.put("teacherid", teacherid);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclass/getmyclassinfo", params);

        dispatch(msg, new MyClassInfoParser(this));

        return msg;
    }

    /**
     * 获取问答列表
     *
     * @param myclassid 课程id
     * @param self      是否是我的问题
     * @param page      页数
     * @param pagesize  需求条数
     */
    public Message getQaListByCourse(Context context, String myclassid, String decourseid, int self, int page, int pagesize) {

        // decourseid is the key as written, next to myclassid; QaListParser turns the reply into a
        // PageInfo of QuestionItem entries.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("myclassid", myclassid);
        params.put("decourseid", decourseid);
        params.put("self", self);
        params.put("page", page);
        params.put("pagesize", pagesize);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/MyClassv1/GetQaList", params);

        dispatch(msg, new QaListParser(this));

        return msg;

    }

    /**
     * 回复（点评/问答）
     *
     * @param id      讨论主键
     * @param content 内容
     */
    public Message answerQuestion(Context context, String id, String type, String content) {

        // type is a String here, while agreeAnswer sends its type as an int.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("type", type);
        params.put("content", content);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclass/answer", params, null);

        dispatch(msg, new AnswerSubmitParser(this));

        return msg;
    }

    /**
     * 获取红包
     */
    public Message getCoupons(Context context) {

        // An empty map is still passed, so fetch never receives a null parameter map from this
        // method.
        Map<String, Object> params = new HashMap<String, Object>();
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclass/getcoupon", params);

        dispatch(msg, new CouponParser(this));

        return msg;
    }

    /**
     * 获取班长信息
     *
     * @param classid 课程班id
     */
    public Message getBz(Context context, String classid) {

        // classid is the only parameter, and BzParser is paired with the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classid", classid);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclass/getbz", params);

        dispatch(msg, new BzParser(this));

        return msg;
    }

    /**
     * 生成支付宝支付签名
     */
    public Message buildAlipaySign(Context context, String ordersid, int usecode) {

        // This request uses a separate endpoint base from the rest of the class, and Usecode is
        // keyed with a capital U as written; UrlDecodedMessageParser is paired with the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ordersid", ordersid);
        params.put("Usecode", usecode);
        Message msg = new ApiRequester()
                .fetch(context, "http://wx.studyhost.example/course/alipay/buildsign", params);

        dispatch(msg, new UrlDecodedMessageParser(this));

        return msg;
    }

    /**
     * 计算价格
     */
    public Message getOrderPrice(Context context, String courses, String book) {

        // The courses argument is sent under the singular key course, and PriceParser builds a
        // PriceInfo from the reply's list object.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("course", courses);
        params.put("book", book);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/orders/price", params);

        dispatch(msg, new PriceParser(this));

        return msg;
    }

    /**
     * 购物车
     */
    public Message getShop(Context context, String type) {

        // The stored cookie is replaced through PreferenceStore before the request is built; this
        // is the only method here that writes to PreferenceStore.
        new PreferenceStore(context).saveCookie("");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mid", type);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/orders/getshop", params);

        // type serves as the mid parameter and is also handed to ShopListParser, which passes it
        // to ShopInfo.fromJson with the list object.
        dispatch(msg, new ShopListParser(this,type));

        return msg;
    }

    /**
     * 继续提问
     *
     * @param askid   提问主键
     * @param content 追问内容
     */
    public Message askMore(Context context, String askid, String content) {

        // The follow-up is keyed by askid, while appendAsk keys its follow-up by answerid.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("askid", askid);
        params.put("content", content);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclassv1/askmore", params, null);

        dispatch(msg, new AskMoreParser(this));

        return msg;
    }

    /**
     * 购物车，返回的消息不做解析
     */
    public Message getShopAsync(Context context, String mid) {

        // Uses the same endpoint and mid parameter as getShop, but without the cookie reset and
        // without dispatch, so the caller receives the Message exactly as fetch returned it.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mid", mid);
        return new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/orders/getshop", params);
    }

    /**
     * 设置优秀回复
     *
     * @param askid    提问主键
     * @param answerid 回复id
     */
    public Message setAnswer(Context context, String askid, String answerid) {

        // Both askid and answerid are needed, and SetAnswerParser keeps only msg from the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("askid", askid);
        params.put("answerid", answerid);
        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/myclassv1/setanswer", params, null);
        dispatch(msg, new SetAnswerParser(this));

        return msg;
    }

    /**
     * 删除购物车
     *
     * @param id id
     */
    public Message deleteShop(Context context, String id) {

        // types is always sent as 1 regardless of id, and DelShopParser returns the list field as
        // a string.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("types", 1);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/orders/delshop", params, null);

        dispatch(msg, new DelShopParser(this));

        return msg;
    }

    /**
     * 继续提问接口
     *
     * @param answerid 回复主键
     * @param content  追问内容
     */
    public Message appendAsk(Context context, String answerid, String content) {

        // Keyed by answerid, and AppendAskParser reduces the reply to msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("answerid", answerid);
        params.put("content", content);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/MyClassv1/askAppend", params, null);

        dispatch(msg, new AppendAskParser(this));

        return msg;
    }

    /**
     * 订单信息
     *
     * @param orderId 订单ID
     */
    public Message getOrderInfo(Context context, String orderId) {
        // The order id goes into the path and the map stays empty; getPay builds its request the
        // same way, and both build an Order from list through Order.fromJson.
        Map<String, Object> params = new HashMap<String, Object>();
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/orders/orderinfo/" + orderId, params);
        dispatch(msg, new OrderInfoParser(this));
        return msg;
    }

    /**
     * 获取我的课程班
     *
     * @param classid  课程班ID
     * @param province 省份和城市地区代码
     */
    public Message getMyClass(Context context, String classid, String province) {

        // province is sent unchanged next to classid, and ReviewListParser is paired with the
        // reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classid", classid);
        params.put("province", province);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclass/getmyclass", params);

        dispatch(msg, new ReviewListParser(this));

        return msg;

    }

    /**
     * 获取订单支付信息
     *
     * @param orderId 订单ID
     */
    public Message getPay(Context context, String orderId) {
        // Mirrors getOrderInfo: the id is appended to the path with an empty map, and a null
        // orderId becomes the text null.
        Map<String, Object> params = new HashMap<String, Object>();
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/orders/getpay/" + orderId, params);
        dispatch(msg, new PayParser(this));
        return msg;
    }

    /**
     * 删除订单
     *
     * @param ids 订单ID
     */
    public Message deleteAllOrders(Context context, String ids) {

        // ids is sent under the single-letter key d, and whatever string the caller builds is
        // passed through unchanged.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("d", ids);

        Message msg = new ApiRequester()
                .get(context, "http://api.studyhost.example/study/orders/delall", params, null);

        dispatch(msg, new MessageParser2(this));

        return msg;
    }

    /**
     * 获取课程班试听视频
     *
     * @param courseId 课程班ID
     */
    public Message getFreeCourse(Context context, String courseId) {

        // courseId is the only parameter, and FirstItemParser is paired with the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("courseId", courseId);

        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclass/getfree", params);

        dispatch(msg, new FirstItemParser(this));

        return msg;
    }

    /**
     * 获取课件内容
     *
     * @param courseId 课程班ID
     */
    public Message getCourseContent(Context context, String courseId) {

        // Sends the same courseId key as getFreeCourse but pairs the reply with ReviewParser.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("courseId", courseId);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclass/getcontent", params);

        dispatch(msg, new ReviewParser(this));

        return msg;
    }

    /**
     * 领取红包
     *
     * @param id 红包ID
     */
    public Message receiveCoupon(Context context, String id) {
        // Unlike the other single-id calls, this one goes through fetch rather than get, and
        // MessageStringParser is paired with the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.studyhost.example/study/myclass/receivecoupon", params);

        dispatch(msg, new MessageStringParser(this));

        return msg;
    }

}
