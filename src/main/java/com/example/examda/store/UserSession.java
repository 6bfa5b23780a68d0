/*
 * Holds the signed-in user, chosen area, class marks, system version and shopping cart for the
 * whole process through one lazily created instance. Getters return the in-memory field and, when
 * it is null, load it from PreferenceStore. Setters write to PreferenceStore first and then
 * replace the field, so the two stay in step. The cart lives as a list in memory and as one
 * comma-joined string on disk, with joinShoppingCart producing that string. Marks are also stored
 * through a database helper, whose full list is cached for containsMark.
 */
package com.example.examda.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.application.CrashApplication;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.AppVersion;
import com.example.examda.model.AreaInfo;
import com.example.examda.model.CategoryNode;
import com.example.examda.model.LessonItem;
import com.example.examda.model.UserInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.tags.TagSelectListener;
import com.bravoza.library.handler.ActivityManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserSession {

	private UserInfo user;
	private LessonItem examTarget;
	private AreaInfo area;

	private List shoppingCart;
	/**
	 * Package-visible so the update click listeners can read it; it is set by setSystemVersion or
	 * loaded lazily by getSystemVersion.
	 */
	AppVersion systemVersion = null;
	private CategoryNode classMarks;
	private boolean dataLoaded;
	private List favorites;
	private List courses;
	private List cachedMarksList;
	/**
	 * Held only in memory; nothing here persists it, so it starts as null in each process.
	 */
	private String token;

	public TagSelectListener createDialog(final Context context,
			final View.OnClickListener refreshListener) {
		return new UpdateSelectListener(this, context, refreshListener);
	}

	public void initHandler(Context context) {
		ActivityManager.getInstance().exitApp(context);
	}

	public void sendMessageBroadcast(Context context, int message) {
		Intent intent = new Intent();
		intent.setAction("233_Message");
		intent.putExtra("message", message + "");
		// The int is sent as a string extra; FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also
		// reach apps in the stopped state.
		intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		context.sendOrderedBroadcast(intent, null);
	}

	private static UserSession instance = null;

	private UserSession() {
		this.dataLoaded = false;
		this.shoppingCart = new ArrayList();
	}

	/**
	 * synchronized keeps two threads from each creating an instance on first use.
	 */
	public static synchronized UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}

	public boolean containsMark(Context context, String classId) {
		// The database is read only on the first call; later calls scan the cached list, which
		// loadMarks and setClassMarks refresh.
		if (this.cachedMarksList == null) {
			this.cachedMarksList = GetMarksDbHelper.getInstance(context)
					.getAllClasses();
		}
		Iterator iterator = this.cachedMarksList.iterator();
		do {
			if (!iterator.hasNext())
				break;

			CategoryNode node = (CategoryNode) iterator.next();
			if (node.getClassId().equals(classId))
				return true;
		} while (true);
		return false;
	}

	public boolean containsShoppingItem(String item) {
		Iterator iterator = getShoppingCart().iterator();
		do {
			if (!iterator.hasNext())
				break;

			String s = (String) iterator.next();
			if (s.equals(item))
				return true;
		} while (true);
		return false;
	}

	public void addShoppingItem(String item) {
		// Null, empty and already-present ids are skipped; otherwise the whole cart is rejoined
		// and saved, not just the new id.
		if (item != null && !item.equals("") && !containsShoppingItem(item)) {
			this.shoppingCart.add(item);
			new PreferenceStore(CrashApplication.getInstance()
					.getApplicationContext()).saveShoppingCart(joinShoppingCart());
		}
	}

	public void clearShoppingCart() {
		// Both copies are cleared, because getShoppingCart reloads from preferences whenever the
		// in-memory list is empty.
		this.shoppingCart.clear();

		new PreferenceStore(CrashApplication.getInstance()
				.getApplicationContext()).clearShoppingCart();
	}

	public void checkUpdate(Context context) {
		if (!isSystemVersionMissing(context)) {
			// The dialog is shown only when a version is known. Its button label comes from
			// comparing the force-update value with the installed code: for example, 30 against 25
			// selects the first label resource and 20 against 25 the second.
			ConfirmDialog2.show(context,
					2131099859,
					systemVersion.getContent().trim(),
					systemVersion.getForceUpdate() >= new PreferenceStore(
							context).getVersionCode() ? 2131099861
							: 2131099862,
					2131099860,
					new UpdateCheckListener(this, context),
					new UpdateDownloadListener(this, context));

		}
	}

	public boolean isTokenMissing() {
		return token == null;
	}

	public void setToken(String cookie) {
		token = cookie;
	}

	public String getToken() {
		return token;
	}

	public List loadMarks(Context context) {
		cachedMarksList = GetMarksDbHelper.getInstance(context)
				.getAllClasses();
		return cachedMarksList;
	}

	public void setClassMarks(Context context, CategoryNode categorie) {
		// Preferences are written even for null, but the database and the cached list are updated
		// only for a real node.
		new PreferenceStore(context).saveMarks(categorie);
		if (categorie != null) {
			GetMarksDbHelper.getInstance(context)
					.saveClass(categorie);
			loadMarks(context);
		}
		classMarks = categorie;
	}

	public void setSystemVersion(Context context, AppVersion systemVersion) {
		new PreferenceStore(context).saveSystemVersion(systemVersion);
		this.systemVersion = systemVersion;
	}

	public void setUser(Context context, UserInfo user) {
		// Clearing when no user is stored returns early, so nothing is written and no broadcast is
		// sent.
		if (isUserMissing(context) && user == null) {
			return;
		}
		if (user == null) {
			// A logout empties the cart before the user keys are blanked.
			getInstance().clearShoppingCart();
		}
		new PreferenceStore(context).saveUser(user);
		this.user = user;
		// Every change, login or logout, is announced with the value 2.
		sendMessageBroadcast(context, 2);
	}

	public void setArea(Context context, AreaInfo area) {
		new PreferenceStore(context).saveArea(area);
		this.area = area;
	}

	public void setExamTarget(LessonItem examTarget) {
		this.examTarget = examTarget;
	}

	public AppVersion getSystemVersion(Context context) {
		if (systemVersion == null) {
			systemVersion = new PreferenceStore(context)
					.getSavedSystemVersion();
		}
		return systemVersion;
	}

	public boolean isSystemVersionMissing(Context context) {
		return getSystemVersion(context) == null;
	}

	public CategoryNode getClassMarks(Context context) {
		if (classMarks == null) {
			classMarks = new PreferenceStore(context)
					.getSavedMarks();
		}
		return classMarks;
	}

	public boolean isMarksMissing(Context context) {
		return getClassMarks(context) == null;
	}

	public UserInfo getUser(Context context) {
		if (user == null) {
			user = new PreferenceStore(context).getSavedUser();
		}
		return user;
	}

	public boolean isUserMissing(Context context) {
		return getUser(context) == null;
	}

	public LessonItem getExamTarget() {
		return examTarget;
	}

	public AreaInfo getArea(Context context) {
		if (area == null) {
			area = new PreferenceStore(context).getSavedArea();
		}
		return area;
	}

	public boolean isAreaMissing(Context context) {
		return getArea(context) == null;
	}

	public List getShoppingCart() {
		// An empty list is treated as not yet loaded and replaced by the preference copy, so a
		// list emptied only in memory comes back unless the preferences are cleared too.
		if (this.shoppingCart.size() <= 0) {
			this.shoppingCart = new PreferenceStore(CrashApplication
					.getInstance().getApplicationContext())
					.getShoppingCart();
		}
		return shoppingCart;
	}

	public int getShoppingCount() {
		return getShoppingCart().size();
	}

	public String joinShoppingCart() {
		StringBuilder buffer = new StringBuilder();
		String courseId;
		// The loop appends each id followed by a comma, so [12, 34] gives "12,34,". The step below
		// drops the final comma to return "12,34", and an empty cart returns "".
		for (Iterator iterator = getShoppingCart().iterator(); iterator
				.hasNext(); buffer.append((new StringBuilder(String
				.valueOf(courseId))).append(",").toString())) {
			courseId = (String) iterator.next();
		}

		if (buffer.length() > 0) {
			return buffer
					.toString()
					.substring(buffer.toString().length() - 1,
							buffer.toString().length()).equals(",") ? buffer
					.toString().substring(0, buffer.length() - 1)
					: buffer.toString();
		} else {
			return "";
		}

	}

	public void setCourses(List courses) {
		this.courses = courses;
	}

	public List getCourses() {
		return courses;
	}

	public void setFavorites(List favorites) {
		this.favorites = favorites;
	}

	public List getFavorites() {
		return favorites;
	}

	public void setShoppingCart(List shoppingCart) {
		// A null list is ignored; otherwise the list replaces the cart and is persisted through
		// joinShoppingCart.
		if (shoppingCart != null) {
			this.shoppingCart = shoppingCart;
			new PreferenceStore(CrashApplication.getInstance()
					.getApplicationContext()).saveShoppingCart(joinShoppingCart());
		}
	}

	public void setDataLoaded(boolean dataLoaded) {
		this.dataLoaded = dataLoaded;
	}

	public boolean isDataLoaded() {
		return dataLoaded;
	}

}
