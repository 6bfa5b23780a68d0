/*
 * Persists app settings and cached session data in one private SharedPreferences file named
 * config. Keys are fixed strings, held in final fields or written inline. Every write goes through
 * a helper that opens an editor, puts one value and commits it, and every read falls back to an
 * empty string, 0 or false. The user, area, marks and system version are each flattened into
 * several keys and rebuilt on read, with one key per object deciding whether anything is stored.
 * Instances hold no cached values, so several can be created on the same context and see the same
 * data.
 */
package com.example.examda.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Environment;
import android.text.TextUtils;

import com.example.examda.model.AppVersion;
import com.example.examda.model.AreaInfo;
import com.example.examda.model.CategoryNode;
import com.example.examda.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceStore {
	/**
	 * These key names are what is stored on disk, so renaming one leaves values saved under the
	 * old name unread.
	 */
	private final String cookieKey;
	private final String tagItemKey;
	private final String uniqueNumberKey;
	private final String sessionIdKey;
	private final String loginUserKey;
	private final String videoRoadKey;
	private final String soundKey;
	private final String shakeKey;
	private final String areaJsonKey;
	private final String indexTimeKey;
	private final String classTypeKey;
	private final String searchHistoryKey;
	private final String audioRoadKey;
	private final String pushKey;
	private final String shoppingCartKey;
	private final String editionKey;
	private final String r29Key;

	private final String loginUserTypeKey;
	private final String imeiNumberKey;
	private final String configFileName = "config";
	/**
	 * Used both to open the preferences and for the package lookups in the version methods.
	 */
	private Context context;
	private final String loginUnionIdKey;
	private final String loginProvinceKey;
	private final String loginCityKey;
	private SharedPreferences preferences;

	public PreferenceStore(Context context) {
		this.editionKey = "edition";// 版本号
		r29Key = "r29";
		this.cookieKey = "Cookie";// cookie
		this.tagItemKey = "TagItem";// 标记
		this.uniqueNumberKey = "UniqueNumber";// 唯一标识
		this.soundKey = "sound";// 声音
		this.shakeKey = "shake";// 震动
		this.loginUserKey = "loginUser";// 登录用户
		this.loginUnionIdKey = "loginUser_unionid";// 登录用户unionid
		this.loginProvinceKey = "loginUser_province";// 登录用户省份
		this.loginCityKey = "loginUser_city";// 登录用户城市
		this.loginUserTypeKey = "loginUserTyep";// 登录用户类型
		this.sessionIdKey = "SessionId";
		this.pushKey = "push";// 推送
		this.videoRoadKey = "VIDEO_ROAD";
		this.audioRoadKey = "AUDIO_ROAD";
		this.areaJsonKey = "ARE_JSON";// 地区json
		this.shoppingCartKey = "shoppingCart";
		this.indexTimeKey = "INDEX_TIME";// 首页更新时间
		this.classTypeKey = "CLASS_TYPE"; // 班型
		this.searchHistoryKey = "SEARCH_HISTORY";
		this.imeiNumberKey = "ImeiNumber";

		this.context = context;
		// MODE_PRIVATE keeps the file readable only by this application.
		this.preferences = this.context.getSharedPreferences(
				this.configFileName, Context.MODE_PRIVATE);

	}
	
	

	private void writeInt(String key, int value) {
		Editor editor = this.preferences.edit();
		editor.putInt(key, value);
		// commit writes synchronously, and its boolean result is ignored here as in the other two
		// write helpers.
		editor.commit();
	}
	
	private void writeBoolean(String key, boolean issuccess) {
		Editor editor = this.preferences.edit();
		editor.putBoolean(key, issuccess);
		editor.commit();
	}

	private void writeString(String key, String value) {
		Editor editor = this.preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Absent keys read as an empty string, and callers use "" as the sign that nothing was saved.
	 */
	private String readString(String key) {
		return preferences.getString(key, "");
	}

	/**
	 * Absent int keys read as 0 and absent boolean keys as false, so a stored zero or false looks
	 * the same as a value never written.
	 */
	private int readInt(String key) {
		return preferences.getInt(key, 0);
	}
	
	private boolean readBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	/**
	 * 得到购物车 里面课程的id
	 */
	public List getShoppingCart() {
		List list = new ArrayList();
		String isuser = readString(this.shoppingCartKey);
		if (!isuser.equals("")) {
			// The cart is one comma-separated string. For example, "12,,34" splits into "12", ""
			// and "34", and the empty piece is skipped, giving [12, 34]. An empty stored value
			// gives an empty list rather than null.
			String[] shopping = isuser.split(",");
			for (String id : shopping) {
				if (!id.equals("")) {
					list.add(id);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 清空购物车
	 */
	public void clearShoppingCart() {
		// Writes directly because saveShoppingCart ignores empty strings and so could not clear
		// the value.
		writeString(shoppingCartKey, "");
	}

	public String getVideoRoad() {
		String videoPath = readString(videoRoadKey);
		// When no path has been saved, a default under the external storage directory is returned
		// without being stored.
		if (TextUtils.isEmpty(videoPath)) {
			videoPath = Environment.getExternalStorageDirectory().getPath()
					+ "/.233/233/MP4";
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				videoPath = Environment.getExternalStorageDirectory().getPath()
						+ "/.233/233/MP4";
			}
		}
		return videoPath;
	}

	/**
	 * 保存用户标志点
	 */
	public void saveMarks(CategoryNode categorie) {

		// A null node blanks every mark key; getSavedMarks treats a blank marks_classId as nothing
		// saved and then returns null.
		if (categorie == null) {
			writeString("marks_classId", "");
			writeString("marks_newsClassId", "");
			writeString("marks_classCname", "");
			writeString("marks_classEname", "");
			writeString("marks_courseClassId", "");
			writeString("marks_parentId", "");
		} else {
			writeString("marks_classId", categorie.getClassId());
			writeString("marks_newsClassId", categorie.getNewsClassId());
			writeString("marks_classCname", categorie.getClassCname());
			writeString("marks_classEname", categorie.getClassEname());
			writeString("marks_courseClassId", categorie.getCourseClassId());
			writeString("marks_parentId", categorie.getParentId());
		}

	}

	/**
	 * 保存当前系统版本
	 */
	public void saveSystemVersion(AppVersion systemVersion) {
		// An empty JSON string is the cleared state, which getSavedSystemVersion maps back to
		// null.
		if (systemVersion == null) {
			writeString("SystemVersion_json", "");
		} else {
			writeString("SystemVersion_json", systemVersion.getJson());
		}
	}

	/**
	 * 保存用户
	 */
	public void saveUser(UserInfo user) {

		// Logging out blanks the session id, the cookie and every user key, and zeros the int
		// fields; getSavedUser checks only user_userId, so it then returns null.
		if (user == null) {
			saveSessionId("");
			saveCookie("");
			putValue(getLoginUser(), "");
			writeString("user_userId", "");
			writeString("user_userName", "");
			writeString("user_trueName", "");
			writeString("user_nickName", "");
			writeString("user_avatar", "");
			writeInt("user_roleTypeId", 0);
			writeString("user_isbindmobile", "");
			writeInt("user_integral", 0);
			writeString("user_location", "");
			writeInt("user_shenfen", 0);
			writeString("user_appFirstLogin", "");
			writeString("user_appFirstLoginRewardIntegral", "");
		} else {
			// The int fields are written with writeInt, so getSavedUser must read them back with
			// readInt; reading such a key as a string would throw a ClassCastException.
			writeString("user_userId", user.getUserId());
			writeString("user_userName", user.getUserName());
			writeString("user_trueName", user.getTrueName());
			writeString("user_nickName", user.getNickName());
			writeString("user_avatar", user.getAvatar());
			writeInt("user_roleTypeId", user.getRoleTypeId());
			writeString("user_isbindmobile", user.getIsBindMobile());
			writeInt("user_integral", user.getIntegral());
			writeString("user_location", user.getLocation());
			writeInt("user_shenfen", user.getShenfen());
			// 是否首登
			writeString("user_appFirstLogin", user.getAppFirstLogin());
			// 首登奖励积分数
			writeString("user_appFirstLoginRewardIntegral",
					user.getAppFirstLoginRewardIntegral());
		}

	}

	/**
	 * 保存地区
	 */
	public void saveArea(AreaInfo area) {
		// Clearing writes blank strings and an area code of 0; getSavedArea returns null once
		// Areas_id is blank.
		if (area == null) {
			writeString("Areas_id", "");
			writeString("Areas_areaName", "");
			writeInt("Areas_areaCode", 0);
			writeString("Areas_orderID", "");
		} else {
			writeString("Areas_id", area.getId());
			writeString("Areas_areaName", area.getAreaName());
			writeInt("Areas_areaCode", area.getAreaCode());
			writeString("Areas_orderID", area.getOrderId());
		}

	}

	/**
	 * 保存首页更新时间
	 */
	public void saveIndexTime(String indexTime) {
		writeString(this.indexTimeKey, indexTime);
	}

	/**
	 * 保存localconfig 的键值
	 */
	public void putValue(String key, String value) {
		// Writes an arbitrary key into the same file, so a caller-supplied key equal to one of the
		// fixed keys overwrites that entry.
		writeString(key, value);
	}

	/**
	 * 保存搜索的历史
	 */
	public void saveSearchHistory(String value) {
		writeString(searchHistoryKey, value);
	}
	/**
	 * 是否第一次打开软件
	 */
	public boolean isR29() {
		// Reads true until saveR29 stores true, because an absent key reads as false and is
		// negated here.
		return !readBoolean(this.r29Key) ;
	}

	/**
	 * 记录软件已经打开过
	 */
	public void saveR29() {
		writeBoolean(this.r29Key,true);
	}

	/**
	 * 保存视频地址
	 */
	public void saveVideoRoad(String value) {

		writeString(videoRoadKey, value);

	}

	/**
	 * 获取IndexTime
	 */
	public String getIndexTime() {
		return readString(this.indexTimeKey);
	}

	/**
	 * 保存Cookie
	 */
	public void saveCookie(String value) {
		writeString(cookieKey, value);
	}

	/**
	 * 获取搜索的历史
	 */
	public String getSearchHistory() {
		return readString(this.searchHistoryKey);
	}

	/**
	 * 保存班型
	 */
	public void saveClassType(String value) {
		writeString(classTypeKey, value);
	}

	/**
	 * 获取Cookie
	 */
	public String getCookie() {
		return readString(cookieKey);
	}

	/**
	 * 保存地区json
	 */
	public void saveAreaJson(String value) {
		writeString(areaJsonKey, value);
	}

	/**
	 * 保存SessionId
	 */
	public void saveSessionId(String value) {
		writeString(sessionIdKey, value);
	}

	/**
	 * 是否记录 地区Json
	 */
	public boolean hasAreaJson() {
		// Only an empty stored value counts as missing; any non-empty string, even invalid JSON,
		// counts as present.
		return !readString(areaJsonKey).equals("");
	}

	/**
	 * 获取全局 地区Json
	 */
	public String getAreaJson() {
		return readString(areaJsonKey);
	}

	/**
	 * 保存　unionid
	 */
	public void saveLoginUnionId(String value) {
		writeString(loginUnionIdKey, value);
	}
	
	/**
	 * 保存　省份
	 */
	public void saveLoginProvince(String value) {
		writeString(loginProvinceKey, value);
	}
	

	/**
	 * 是否记录班型
	 */
	public boolean hasClassType() {
		return !readString(classTypeKey).equals("");
	}

	/**
	 * 获取班型
	 */
	public String getClassType() {
		return readString(classTypeKey);
	}

	public void saveLoginCity(String cityName) {
		writeString(loginCityKey, cityName);
	}

	/**
	 * 获取SessionId
	 */
	public String getSessionId() {
		return readString(sessionIdKey);
	}

	public void saveLoginUser(String userName) {
		writeString(loginUserKey, userName);
	}

	
	public void saveLoginUserType(String userName) {
		writeString(loginUserTypeKey, userName);
	}
	
	
	/**
	 * 获取push的状态
	 */
	public boolean isPushEnabled() {
		// Negated read: an absent or false flag means push is enabled, and only a stored true
		// disables it.
		return !readBoolean(pushKey);
	}

	/**
	 * 根据key得到localConfig 对的值
	 */
	public String getValue(String key) {
		return readString(key);
	}

	/**
	 * 检查当前版本号是否已经更改过[查看版本更新]
	 */
	public boolean isVersionChanged() {
		// Compares the installed versionName with the one last saved by saveCurrentVersion. For
		// example, installed 2.1 against stored 2.0 gives true, and after saveCurrentVersion it
		// gives false until the app version changes. A fresh install has nothing stored, so a
		// non-empty installed name differs and the result is true.
		String currentVersion = "";
		try {
			PackageManager packageManager = this.context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					this.context.getPackageName(), 16384);
			currentVersion = packageInfo.versionName;
		} catch (NameNotFoundException e) {
		}
		return !currentVersion.equals(readString(this.editionKey));
	}

	/**
	 * 保存当前版本号
	 */
	public void saveCurrentVersion() {
		String currentVersion = "";
		try {
			PackageManager packageManager = this.context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					this.context.getPackageName(), 16384);
			currentVersion = packageInfo.versionName;
		} catch (NameNotFoundException e) {
		}
		// Stores whatever the lookup produced, the empty default included, so a failed lookup
		// overwrites the saved edition.
		writeString(this.editionKey, currentVersion);
	}

	/**
	 * 保存购物车，课程id以逗号分隔
	 */
	public void saveShoppingCart(String courses) {
		// Null and empty input are ignored, so this method cannot clear the cart;
		// clearShoppingCart does that.
		if (courses != null && !courses.equals("")) {
			writeString(shoppingCartKey, courses);
		}
	}

	public String getVersionName() {
		String versionName = "";
		try {
			PackageManager packageManager = this.context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					this.context.getPackageName(), 16384);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
		}
		return versionName;
	}

	public int getVersionCode() {
		int versionCode = 0;
		try {
			PackageManager packageManager = this.context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					this.context.getPackageName(), 16384);
			versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
		}
		// Returns 0 when the package cannot be found; UpdateCheckListener and
		// UserSession.checkUpdate compare this code with the force-update value.
		return versionCode;
	}

	/**
	 * 得到用户的unionid
	 */
	public String getLoginUnionId() {
		return  readString(this.loginUnionIdKey);
	}
	
	/**
	 * 得到用户的省
	 */
	public String getLoginProvince() {
		return readString(this.loginProvinceKey);
	}

	/**
	 * 得到用户的cityName
	 */
	public String getLoginCity() {
		return readString(this.loginCityKey);
	}

	/**
	 * 得到登录用户
	 */
	public String getLoginUser() {
		return readString(this.loginUserKey);
	}
	
	/**
	 * 得到用户的 登录来源
	 */
	public String getLoginUserType() {
		return readString(this.loginUserTypeKey);
	}

	/**
	 * 获取已保存好的地区
	 */
	public AreaInfo getSavedArea() {
		// Areas_id alone decides whether an area exists; the other fields are then read with their
		// empty or 0 defaults if they are missing.
		if (readString("Areas_id").equals("")) {
			return null;
		} else {
			AreaInfo area = new AreaInfo();
			area.setId(readString("Areas_id"));
			area.setAreaName(readString("Areas_areaName"));
			area.setAreaCode(readInt("Areas_areaCode"));
			area.setOrderId(readString("Areas_orderID"));
			return area;
		}
	}

	/**
	 * 获取已保存好标志点
	 */
	public CategoryNode getSavedMarks() {
		if (readString("marks_classId").equals("")) {
			return null;
		} else {
			CategoryNode classMarks = new CategoryNode();
			classMarks.setClassId(readString("marks_classId"));
			classMarks.setNewsClassId(readString("marks_newsClassId"));
			classMarks.setClassCname(readString("marks_classCname"));
			classMarks.setClassEname(readString("marks_classEname"));
			classMarks.setCourseClassId(readString("marks_courseClassId"));
			classMarks.setParentId(readString("marks_parentId"));
			return classMarks;
		}

	}

	public AppVersion getSavedSystemVersion() {
		AppVersion systemVersion = null;

		// A blank entry means no version; text that fails to parse also yields null, because the
		// JSONException is swallowed.
		if (readString("SystemVersion_json").equals("")) {
			systemVersion = null;
		} else {
			try {
				JSONObject json = new JSONObject(
						readString("SystemVersion_json"));
				systemVersion = AppVersion.fromJson(json);
			} catch (JSONException e) {

			}
		}
		return systemVersion;
	}

	/**
	 * 获取已保存用户
	 */
	public UserInfo getSavedUser() {
		// user_userId decides presence, so a user saved with an empty id reads back as no user at
		// all.
		if (readString("user_userId").equals("")) {
			return null;
		} else {
			UserInfo user = new UserInfo();
			user.setUserId(readString("user_userId"));
			user.setUserName(readString("user_userName"));
			user.setTrueName(readString("user_trueName"));
			user.setNickName(readString("user_nickName"));
			user.setAvatar(readString("user_avatar"));
			user.setRoleTypeId(readInt("user_roleTypeId"));
			user.setIsBindMobile(readString("user_isbindmobile"));
			user.setIntegral(readInt("user_integral"));
			user.setLocation(readString("user_location"));
			user.setShenfen(readInt("user_shenfen"));
			user.setAppFirstLogin(readString("user_appFirstLogin"));
			user.setAppFirstLoginRewardIntegral(readString("user_appFirstLoginRewardIntegral"));
			return user;
		}

	}

	public String getAudioRoad() {
		String vodePath = readString(audioRoadKey);
		// Same fallback as getVideoRoad, with MP3 in place of MP4 at the end of the default path.
		if (TextUtils.isEmpty(vodePath)) {
			vodePath = Environment.getExternalStorageDirectory().getPath()
					+ "/.233/233/MP3";
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				vodePath = Environment.getExternalStorageDirectory().getPath()
						+ "/.233/233/MP3";
			}
		}
		return vodePath;
	}

}
