/*
 * Models an order parsed from JSON by fromJson. Scalar keys are copied first, with the price-like
 * values split between int fields and String fields as the code declares them. Then items from
 * "shopList" and from "orderMyClassList" are parsed through GoodsItem.fromJson and appended to one
 * products list, shop entries first, and each "huoDongList" element becomes an Activity2 in the
 * activities list. A missing array just leaves its part empty.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Order {

	private String ordersId;
	private int stateTf;
	/**
	 * yhqPirce, cutPirce, preprice and appCutPirce are ints from optInt, so a missing or
	 * non-numeric value becomes 0, while courseMoney, actualMoney, money, payMoney and the other
	 * price strings keep the server's text.
	 */
	private int yhqPirce;
	private int cutPirce;
	private int ordersType;
	private String bmTime;
	private String courseMoney;
	private String tel;
	private String trueName;
	private String userName;
	private int preprice;
	private String address;
	private String bookPirce;
	private String myClassPirce;
	private String actualMoney;
	private int appCutPirce;
	private String yhqHtml;
	private String money;
	private String payMoney;
	private String isHaveBook;
	/**
	 * An int from optInt; 0 when the key is absent.
	 */
	private int yhqGuoQi;
	private String integral;

	/**
	 * Untyped lists; addProduct only takes GoodsItem and addActivity only Activity2, and the
	 * getters return these same lists.
	 */
	private List products = new ArrayList();
	private List activities = new ArrayList();

	public static Order fromJson(JSONObject json) {
		Order order = new Order();
		order.setOrdersId(json.optString("ordersId"));
		order.setCourseMoney(json.optString("courseMoney"));
		order.setStateTf(json.optInt("stateTf"));
		order.setYhqPirce(json.optInt("yhqPirce"));
		order.setCutPirce(json.optInt("cutPirce"));
		order.setOrdersType(json.optInt("ordersType"));
		order.setBmTime(json.optString("bmTime"));
		order.setTel(json.optString("tel"));
		order.setTrueName(json.optString("trueName"));
		order.setUserName(json.optString("userName"));
		order.setPreprice(json.optInt("preprice"));
		order.setAddress(json.optString("address"));
		order.setBookPirce(json.optString("bookPirce"));
		order.setMyClassPirce(json.optString("myClassPirce"));
		order.setActualMoney(json.optString("actualMoney"));
		order.setAppCutPirce(json.optInt("appCutPirce"));
		order.setYhqHtml(json.optString("yhqHtml"));
		order.setMoney(json.optString("money"));
		order.setPayMoney(json.optString("payMoney"));
		// isHaveBook is kept as the raw string from the JSON; nothing here converts it to a
		// boolean.
		order.setIsHaveBook(json.optString("isHaveBook"));
		order.setIntegral(json.optString("integral"));
		order.setYhqGuoQi(json.optInt("yhqGuoQi"));
		// A null result means "shopList" is absent or not an array, and the loop is then skipped.
		JSONArray shopJsonArr = json.optJSONArray("shopList");
		if (null != shopJsonArr) {
			for (int i = 0; i < shopJsonArr.length(); i++) {
				// A non-object element fails the cast with ClassCastException, ending the parse
				// with no Order returned.
				order.addProduct(GoodsItem
						.fromJson((JSONObject) shopJsonArr.opt(i)));
			}
		}
		JSONArray orderClassJsonArr = json.optJSONArray("orderMyClassList");
		// Entries here land in the same products list after any shop entries, so callers cannot
		// tell the two sources apart by the list alone.
		if (null != orderClassJsonArr) {
			for (int i = 0; i < orderClassJsonArr.length(); i++) {
				order.addProduct(GoodsItem.fromJson((JSONObject) orderClassJsonArr.opt(i)));
			}
		}
		JSONArray activityJsonArr = json.optJSONArray("huoDongList");
		if (null != activityJsonArr) {
			for (int i = 0; i < activityJsonArr.length(); i++) {
				// Each activity is read by Activity2.fromJson, so its type, html and default
				// values follow that method's defaults.
				order.addActivity(Activity2.fromJson((JSONObject) activityJsonArr.opt(i)));
			}
		}
		return order;
	}

	public String getOrdersId() {
		return ordersId;
	}

	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}

	/**
	 * Appends in call order; no null or duplicate check.
	 */
	public void addActivity(Activity2 act) {
		this.activities.add(act);
	}

	public void addProduct(GoodsItem product) {
		this.products.add(product);
	}

	public void setStateTf(int stateTf) {
		this.stateTf = stateTf;
	}

	public int getStateTf() {
		return stateTf;
	}

	public void setCourseMoney(String courseMoney) {
		this.courseMoney = courseMoney;
	}

	public void setYhqPirce(int yhqPirce) {
		this.yhqPirce = yhqPirce;
	}

	public int getYhqPirce() {
		return yhqPirce;
	}

	public void setBmTime(String bmTime) {
		this.bmTime = bmTime;
	}

	public void setCutPirce(int cutPirce) {
		this.cutPirce = cutPirce;
	}

	public int getCutPirce() {
		return cutPirce;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setOrdersType(int ordersType) {
		this.ordersType = ordersType;
	}

	public String getBmTime() {
		return bmTime;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public void setPreprice(int preprice) {
		this.preprice = preprice;
	}

	public String getTel() {
		return tel;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setAppCutPirce(int appCutPirce) {
		this.appCutPirce = appCutPirce;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setYhqGuoQi(int yhqGuoQi) {
		this.yhqGuoQi = yhqGuoQi;
	}

	public int getPreprice() {
		return preprice;
	}

	public void setBookPirce(String bookPirce) {
		this.bookPirce = bookPirce;
	}

	public String getAddress() {
		return address;
	}

	public void setMyClassPirce(String myClassPirce) {
		this.myClassPirce = myClassPirce;
	}

	public int getAppCutPirce() {
		return appCutPirce;
	}

	public void setActualMoney(String actualMoney) {
		this.actualMoney = actualMoney;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setYhqHtml(String yhqHtml) {
		this.yhqHtml = yhqHtml;
	}

	public List getProducts() {
		return products;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public List getActivities() {
		return activities;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public void setIsHaveBook(String isHaveBook) {
		this.isHaveBook = isHaveBook;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}
}
