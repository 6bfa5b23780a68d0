// Part of the stand-in for the exam site's servers (see StubServer): the account host api.account.example that
// the app's AccountApi calls (sign-in, sign-up with a text-message code, password reset with captcha, profile,
// avatar upload) and its version check. Users are data/users.json; passwords are checked; signing in sets the
// apiAuth cookie (beside ASP.NET_SessionId) that the app's CookieInterceptor keeps. No text messages leave:
// codes are printed and kept for StubServer.lastSms; a captcha's code is drawn into its image and kept for
// StubServer.lastCaptcha.
// Also the study host's feedback endpoints (api.studyhost.example/study/feedback/*) the settings screens call:
// the feedback types are data/feedback_options.json, posted feedback is kept in data/feedback.json's list.
package server;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountHandlers {

    private static final String HOST = "api.account.example";
    private static final String STUDY_HOST = "api.studyhost.example";

    private AccountHandlers() {
    }

    static void register() {
        StubServer.route(HOST, "/user/login", AccountHandlers::login);
        StubServer.route(HOST, "/user/oauthlogin", AccountHandlers::oauthLogin);
        StubServer.route(HOST, "/user/wechatlogin", AccountHandlers::wechatLogin);
        StubServer.route(HOST, "/app/version", AccountHandlers::version);
        StubServer.route(HOST, "/user/checkusername", AccountHandlers::checkUsername);
        StubServer.route(HOST, "/user/sendphonecode", AccountHandlers::sendPhoneCode);
        StubServer.route(HOST, "/user/register", AccountHandlers::register);
        StubServer.route(HOST, "/user/captcha", AccountHandlers::captcha);
        StubServer.route(HOST, "/user/verifyaccount", AccountHandlers::verifyAccount);
        StubServer.route(HOST, "/user/sendmobilecode", AccountHandlers::sendMobileCode);
        StubServer.route(HOST, "/user/verifymobile", AccountHandlers::verifyMobile);
        StubServer.route(HOST, "/user/resetpassword", AccountHandlers::resetPassword);
        StubServer.route(HOST, "/user/setnickname", AccountHandlers::setNickname);
        StubServer.route(HOST, "/user/setgender", AccountHandlers::setGender);
        StubServer.route(HOST, "/user/setlocation", AccountHandlers::setLocation);
        StubServer.route(HOST, "/user/uploadheadpic", AccountHandlers::uploadHeadPic);
        StubServer.route(HOST, "/user/saveavatar", AccountHandlers::saveAvatar);
        StubServer.route(STUDY_HOST, "/study/feedback/getoption", AccountHandlers::feedbackOptions);
        StubServer.route(STUDY_HOST, "/study/feedback/add", AccountHandlers::addFeedback);
    }

    /** What the app's UserInfo.fromJson reads. */
    static JSONObject publicUser(JSONObject user) {
        return Store.pick(user, "userId", "userName", "trueName", "nickName", "avatar", "roleTypeId", "isbindmobile",
                "integral", "location", "shenfen", "appFirstLogin", "appFirstLoginRewardIntegral");
    }

    static JSONObject userByAccount(String account) {
        if (account.length() == 0)
            return null;
        JSONObject user = Store.find(Store.array("users"), "userName", account);
        return user != null ? user : Store.find(Store.array("users"), "mobile", account);
    }

    /** A new account with the seed users' fields, added to the users. */
    private static JSONObject newUser(String userName, String mobile, String password) {
        JSONArray users = Store.array("users");
        JSONObject user = new JSONObject();
        Store.set(user, "userId", String.valueOf(Store.nextId(users, "userId")));
        Store.set(user, "userName", userName);
        Store.set(user, "mobile", mobile);
        Store.set(user, "password", password);
        Store.set(user, "trueName", "");
        Store.set(user, "avatar", "");
        Store.set(user, "shenfen", 0);
        Store.set(user, "location", "");
        Store.set(user, "roleTypeId", 1);
        Store.set(user, "integral", 0);
        Store.set(user, "isbindmobile", mobile.length() > 0 ? "1" : "0");
        Store.set(user, "appFirstLogin", "0");
        Store.set(user, "appFirstLoginRewardIntegral", "0");
        Store.set(user, "tags", new JSONArray());
        Store.set(user, "defaultTag", "");
        users.put(user);
        return user;
    }

    private static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    private static void sendSms(String mobile) {
        String code = Store.digits(6);
        Store.sms.put(mobile, code);
        System.out.println("[stub-server] text message to " + mobile + ": " + code);
    }

    // username, password
    static void login(Call c) {
        JSONObject user = userByAccount(c.param("username"));
        if (user == null) {
            c.fail(Call.REFUSED, "账号不存在");
        } else if (user.optString("password").length() == 0 || !user.optString("password").equals(c.param("password"))) {
            c.fail(Call.REFUSED, "密码错误");
        } else {
            c.signIn(user);
            c.ok("登录成功", publicUser(user));
        }
    }

    // openid, accesstoken, type (QQ, SINA, ...), unionid, province, city: the account bound to type+openid,
    // made on first sign-in
    static void oauthLogin(Call c) {
        oauthSignIn(c, c.param("type"), c.param("openid"), c.param("province"), c.param("city"));
    }

    // code: the WeChat stand-in's auth code stands for the WeChat account
    static void wechatLogin(Call c) {
        oauthSignIn(c, "WEIXIN", c.param("code").length() == 0 ? "" : "wx_" + c.param("code"), "", "");
    }

    private static void oauthSignIn(Call c, String type, String openid, String province, String city) {
        if (openid.length() == 0 || type.length() == 0) {
            c.fail(Call.REFUSED, "授权失败");
            return;
        }
        String key = type.toUpperCase() + ":" + openid;
        JSONObject user = Store.find(Store.array("users"), "oauth", key);
        if (user == null) {
            user = newUser(type.toLowerCase() + "_" + openid, "", "");
            Store.set(user, "nickName", type.toUpperCase() + "用户" + user.optString("userId"));
            Store.set(user, "oauth", key);
            Store.set(user, "location", (province + " " + city).trim());
        }
        c.signIn(user);
        c.ok("登录成功", publicUser(user));
    }

    // platform, versionCode (the installed one): the newest release when it is newer, else 10007
    static void version(Call c) {
        JSONObject latest = Store.object("version");
        if (c.intParam("versionCode", 0) >= latest.optInt("appCode") || c.param("version").equals(latest.optString("version")))
            c.fail(Call.NO_DATA, "已是最新版本");
        else
            c.ok(latest);
    }

    // mobile: may it still sign up?
    static void checkUsername(Call c) {
        String mobile = c.param("mobile");
        if (!isMobile(mobile))
            c.fail(Call.REFUSED, "请输入正确的手机号");
        else if (userByAccount(mobile) != null)
            c.fail(Call.REFUSED, "该手机号已注册");
        else
            c.ok("该手机号可以注册", "");
    }

    // mobile: text a sign-up code
    static void sendPhoneCode(Call c) {
        String mobile = c.param("mobile");
        if (!isMobile(mobile)) {
            c.fail(Call.REFUSED, "请输入正确的手机号");
        } else if (userByAccount(mobile) != null) {
            c.fail(Call.REFUSED, "该手机号已注册");
        } else {
            sendSms(mobile);
            c.ok("验证码已发送", "");
        }
    }

    // mobile, password, code: makes the account and signs it in
    static void register(Call c) {
        String mobile = c.param("mobile");
        String password = c.param("password");
        if (!isMobile(mobile)) {
            c.fail(Call.REFUSED, "请输入正确的手机号");
        } else if (userByAccount(mobile) != null) {
            c.fail(Call.REFUSED, "该手机号已注册");
        } else if (!c.param("code").equals(Store.sms.get(mobile))) {
            c.fail(Call.REFUSED, "验证码错误");
        } else if (password.length() < 6) {
            c.fail(Call.REFUSED, "密码至少6位");
        } else {
            JSONObject user = newUser(mobile, mobile, password);
            Store.set(user, "nickName", mobile.substring(0, 3) + "****" + mobile.substring(7));
            Store.sms.remove(mobile);
            c.signIn(user);
            c.ok("注册成功", publicUser(user));
        }
    }

    // t (cache breaker): a new captcha, its code drawn into the PNG served
    static void captcha(Call c) throws Exception {
        Store.captcha = Store.digits(4);
        System.setProperty("java.awt.headless", "true");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 22));
        g.drawString(Store.captcha, 8, 23);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        c.bytes("image/png", png.toByteArray());
    }

    // mobile, captcha: step 1 of the password reset, remembered in the session
    static void verifyAccount(Call c) {
        String mobile = c.param("mobile");
        if (Store.captcha == null || !Store.captcha.equalsIgnoreCase(c.param("captcha"))) {
            c.fail(Call.REFUSED, "图片验证码错误");
        } else if (userByAccount(mobile) == null) {
            c.fail(Call.REFUSED, "该手机号未注册");
        } else {
            Store.captcha = null;
            c.session().clear();
            c.session().put("resetMobile", userByAccount(mobile).optString("mobile"));
            c.ok("验证通过", "");
        }
    }

    // mobile: step 2, text the reset code to the mobile verified in step 1
    static void sendMobileCode(Call c) {
        String mobile = c.session().get("resetMobile");
        if (mobile == null || !mobile.equals(c.param("mobile"))) {
            c.fail(Call.REFUSED, "请先验证手机号");
        } else {
            sendSms(mobile);
            c.ok("验证码已发送", "");
        }
    }

    // code: step 3
    static void verifyMobile(Call c) {
        Map<String, String> session = c.session();
        String mobile = session.get("resetMobile");
        if (mobile == null || !c.param("code").equals(Store.sms.get(mobile))) {
            c.fail(Call.REFUSED, "短信验证码错误");
        } else {
            Store.sms.remove(mobile);
            session.put("resetVerified", "1");
            c.ok("验证通过", "");
        }
    }

    // password: step 4
    static void resetPassword(Call c) {
        Map<String, String> session = c.session();
        if (!"1".equals(session.get("resetVerified"))) {
            c.fail(Call.REFUSED, "请先验证手机号");
        } else if (c.param("password").length() < 6) {
            c.fail(Call.REFUSED, "密码至少6位");
        } else {
            Store.set(userByAccount(session.get("resetMobile")), "password", c.param("password"));
            session.clear();
            c.ok("密码已重置", "");
        }
    }

    // nickname
    static void setNickname(Call c) {
        JSONObject user = c.needUser();
        if (c.param("nickname").trim().length() == 0) {
            c.fail(Call.REFUSED, "昵称不能为空");
        } else {
            Store.set(user, "nickName", c.param("nickname").trim());
            c.ok("修改成功", publicUser(user));
        }
    }

    // sex: 0 not said, 1 male, 2 female (as the app shows it), kept as shenfen
    static void setGender(Call c) {
        JSONObject user = c.needUser();
        int sex = c.intParam("sex", -1);
        if (sex < 0 || sex > 2) {
            c.fail(Call.REFUSED, "性别不正确");
        } else {
            Store.set(user, "shenfen", sex);
            c.ok("修改成功", publicUser(user));
        }
    }

    // location
    static void setLocation(Call c) {
        JSONObject user = c.needUser();
        Store.set(user, "location", c.param("location").trim());
        c.ok("修改成功", publicUser(user));
    }

    // multipart file (field "233head"): kept for the run under images.*/student/img/headpic/; answers the
    // path below that folder, "year\name"
    static void uploadHeadPic(Call c) {
        JSONObject user = c.needUser();
        Call.Part part = c.files.containsKey("233head") ? c.files.get("233head")
                : c.files.isEmpty() ? null : c.files.values().iterator().next();
        if (part == null || part.data.length == 0) {
            c.fail(Call.REFUSED, "没有收到图片");
            return;
        }
        int dot = part.fileName.lastIndexOf('.');
        String name = user.optString("userId") + "_" + System.currentTimeMillis() + (dot < 0 ? ".jpg" : part.fileName.substring(dot));
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        Store.uploads.put("/student/img/headpic/" + year + "/" + name, part.data);
        c.ok("上传成功", year + "\\" + name);
    }

    // avatar: full image address
    static void saveAvatar(Call c) {
        JSONObject user = c.needUser();
        if (c.param("avatar").length() == 0) {
            c.fail(Call.REFUSED, "头像地址为空");
        } else {
            Store.set(user, "avatar", c.param("avatar"));
            c.ok("修改成功", publicUser(user));
        }
    }

    // type: the feedback types of that kind (id, name, types)
    static void feedbackOptions(Call c) {
        JSONArray all = Store.array("feedback_options");
        JSONArray options = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optInt("types") == c.intParam("type", 1))
                options.put(all.optJSONObject(i));
        }
        c.ok(options);
    }

    // content, contact, typeId, area, classid and the device's details: kept; answers the feedback's number
    static void addFeedback(Call c) {
        if (c.param("content").trim().length() == 0) {
            c.fail(Call.REFUSED, "反馈内容不能为空");
            return;
        }
        JSONArray all = Store.array("feedback");
        JSONObject feedback = new JSONObject();
        Store.set(feedback, "id", Store.nextId(all, "id"));
        Store.set(feedback, "userId", c.user() == null ? "" : c.user().optString("userId"));
        for (String name : new String[] {"content", "contact", "typeId", "area", "classid", "dperationSystem", "Version",
                "Isp", "appVersion"})
            Store.set(feedback, name, c.param(name));
        Store.set(feedback, "addTime", Store.now());
        all.put(feedback);
        c.ok("提交成功", feedback.optString("id"));
    }
}
