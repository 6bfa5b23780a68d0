/*
 * Wraps the account server's endpoints. Each request method puts its arguments into a fresh
 * HashMap under the server's field names, calls a new ApiRequester, hands the returned Message and
 * a parser to the inherited dispatch, then returns that Message. The parser depends on the reply:
 * LoginParser for both logins by code or password, OauthLoginParser for third-party login,
 * VersionParser for the update check, HeadPicParser for uploads and AccountMessageParser for the
 * rest. loadCaptcha is the one call that does not use ApiRequester; it loads an image straight
 * into a view.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.store.PreferenceStore;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.handler.LoadCallback;

import java.util.HashMap;
import java.util.Map;

public class AccountApi extends ResponseHandler {

    /**
     * 账号密码登录，成功后保存当前用户
     */
    public Message login(Context context, String username, String password) {
        // Both values go in as given; nothing here checks them for null or emptiness.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("username", username);
        params.put("password", password);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/login", params);
        // The same parser type handles fetchWechatToken, so both login replies take one path.
        dispatch(msg, new LoginParser(this, context));
        return msg;
    }

    /**
     * 第三方账号登录（qq、sinawb 等），成功后保存当前用户和登录信息
     */
    public Message oauthLogin(Context context, String openid, String accessToken, String type,
                              String unionid, String province, String city) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("openid", openid);
        params.put("accesstoken", accessToken);
        params.put("type", type);
        params.put("unionid", unionid);
        params.put("province", province);
        params.put("city", city);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/oauthlogin", params);
        // All six arguments go to the parser as well as into the request, so it has them when the
        // reply arrives.
        dispatch(msg, new OauthLoginParser(this, context, openid, accessToken, type, unionid, province, city));
        return msg;
    }

    /**
     * 用微信授权码登录
     */
    public Message fetchWechatToken(Context context, String code) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("code", code);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/wechatlogin", params);
        dispatch(msg, new LoginParser(this, context));
        return msg;
    }

    /**
     * 检查新版本，结果保存为系统版本
     */
    public Message checkUpdate(Context context) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("platform", "android");
        // The version code is read fresh from PreferenceStore on every call.
        params.put("versionCode", new PreferenceStore(context).getVersionCode());
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/app/version", params);
        dispatch(msg, new VersionParser(this, context));
        return msg;
    }

    /**
     * 注册：检查手机号是否已注册
     */
    public Message checkUsername(Context context, String mobile) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/checkusername", params);
        // AccountMessageParser serves all eleven registration, recovery and profile calls, and
        // each call builds its own instance.
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 注册：发送短信验证码
     */
    public Message sendPhoneCode(Context context, String mobile) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        // Registration uses this endpoint and recovery uses sendMobileCode; both send the same
        // single mobile field.
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/sendphonecode", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 注册：手机号、密码和短信验证码
     */
    public Message register(Context context, String mobile, String password, String code) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/register", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 找回密码：加载图片验证码（每次不用缓存）
     */
    public void loadCaptcha(Context context, ImageView imageView, ProgressBar progressBar,
                            LoadCallback loadCallback) {
        // The query value is the current time in milliseconds, so every load asks for a new
        // address and the loader is told not to cache it.
        ImageLoader.getImageLoader().loadImageNotCache2SD(
                "http://api.account.example/user/captcha?t=" + System.currentTimeMillis(), "captcha",
                imageView, progressBar, ImageLoader.NO_CACHE_NO_FILLET, null, loadCallback);
    }

    /**
     * 找回密码：校验手机号和图片验证码
     */
    public Message verifyAccount(Context context, String mobile, String captcha) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        // The captcha is the text the user reads off the image that loadCaptcha showed.
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/verifyaccount", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 找回密码：发送短信验证码
     */
    public Message sendMobileCode(Context context, String mobile) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/sendmobilecode", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 找回密码：校验短信验证码
     */
    public Message verifyMobile(Context context, String code) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("code", code);
        // Sends only the code; the mobile from the earlier recovery steps is not repeated here.
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/verifymobile", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 找回密码：设置新密码
     */
    public Message resetPassword(Context context, String password) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("password", password);
        // Sends only the new password, with neither the mobile nor a code in this request.
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/resetpassword", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 修改昵称
     */
    public Message setNickName(Context context, String nickname) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("nickname", nickname);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/setnickname", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 修改性别
     */
    public Message setGender(Context context, String sex) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sex", sex);
        // sex is sent as the string passed, with no mapping done here.
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/setgender", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 修改所在地区
     */
    public Message setLocation(Context context, String location) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("location", location);
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/setlocation", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }

    /**
     * 上传头像文件，map 的键为表单字段名，值为文件；返回服务器上的相对路径
     */
    public Message uploadHeadPic(Context context, Map files) {
        // The only call that uses post: the files map goes in as given and the last argument is
        // null. The raw Map type accepts any key and value types.
        Message msg = new ApiRequester()
                .post(context, "http://api.account.example/user/uploadheadpic", files, null);
        dispatch(msg, new HeadPicParser(this));
        return msg;
    }

    /**
     * 保存头像地址
     */
    public Message saveAvatar(Context context, String avatar) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("avatar", avatar);
        // Sends the avatar string as it is; linking it to an upload is left to the caller.
        Message msg = new ApiRequester()
                .fetch(context, "http://api.account.example/user/saveavatar", params);
        dispatch(msg, new AccountMessageParser(this));
        return msg;
    }
}
