/*
 * Sends one blocking HTTP request per sendRequest call with a fresh DefaultHttpClient.
 * createRequest shapes the request from the request code and from what
 * RequestProvider.buildRequest returns, and an optional HttpInterceptor sees the request before
 * execution and the response after it. The outcome is packed into a Message that goes both to
 * provider.onResponse and back to the caller. Every exception, including a bad request code or
 * malformed content, becomes the connection-failure code rather than propagating.
 */
package com.bravoza.library.methods.networking;

import android.content.Context;
import android.os.Message;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.File;
import java.nio.charset.Charset;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 发送HTTP请求，结果放入Message：
 * <ul>
 * <li>响应2xx：what = 151585172，obj = 响应文本</li>
 * <li>其他状态：what = 151585171，arg1 = 状态码，obj = 响应文本</li>
 * <li>无法连接等：what = 151585170，obj = 错误描述</li>
 * </ul>
 * 请求方式由请求码决定：
 * <ul>
 * <li>596375：POST，RequestProvider给出 {参数Map, 请求头Map}，参数为表单</li>
 * <li>596376：POST，RequestProvider给出表单：Map、List&lt;NameValuePair&gt;或已编码的表单字符串</li>
 * <li>596377：GET，RequestProvider给出请求头：JSON对象字符串或Map</li>
 * </ul>
 * 连接走JVM的代理设置（http.proxyHost / http.proxyPort）。
 */
public class RequestSender {

	public static final int POST = 596375;

	public static final int FETCH = 596376;

	public static final int GET = 596377;

	/**
	 * Connection timeout of 20 s; SO_TIMEOUT below limits each wait for data to 30 s, not the
	 * whole transfer.
	 */
	private static final int CONNECT_TIMEOUT = 20000;

	private static final int SO_TIMEOUT = 30000;

	final Context context;

	private final HttpInterceptor interceptor;

	public RequestSender(Context context) {
		this(context, null);
	}

	/**
	 * Package-private, so only this package, such as RequestSender1, can attach an interceptor; a
	 * null interceptor skips both hooks.
	 */
	RequestSender(Context context, HttpInterceptor interceptor) {
		this.context = context;
		this.interceptor = interceptor;
	}

	/**
	 * 发送请求
	 * 
	 * @param url
	 *            请求地址
	 * @param code
	 *            请求码（596375 / 596376 / 596377）
	 * @param provider
	 *            请求内容的提供者，结果也交给它
	 * @return 请求结果
	 */
	public Message sendRequest(String url, int code, RequestProvider provider) {
		Message message = new Message();
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(client.getParams(), SO_TIMEOUT);
		client.setRoutePlanner(new SystemDefaultRoutePlanner(ProxySelector.getDefault()));
		try {
			// buildRequest runs inside the try, so its exceptions also end as a failure Message.
			HttpRequestBase request = createRequest(url, code, provider.buildRequest());
			if (interceptor != null) {
				interceptor.processRequest(context, request);
			}
			HttpResponse response = client.execute(request);
			if (interceptor != null) {
				interceptor.processResponse(context, response, client);
			}
			int status = response.getStatusLine().getStatusCode();
			// A response without an entity gives empty text, and the UTF-8 argument applies only
			// when the response names no charset of its own; for example, a 404 yields what
			// 151585171 with arg1 404.
			String text = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
			if (status >= 200 && status < 300) {
				message.what = 151585172;
			} else {
				message.what = 151585171;
				message.arg1 = status;
			}
			message.obj = text;
		} catch (Exception e) {
			message.what = 151585170;
			message.obj = e.toString();
		} finally {
			// Each call owns its client, so shutting the connection manager here releases every
			// connection whether the request succeeded or failed.
			client.getConnectionManager().shutdown();
		}
		// Runs after finally, so the provider always receives exactly one Message, success or
		// failure.
		provider.onResponse(message);
		return message;
	}

	private HttpRequestBase createRequest(String url, int code, Object content) throws Exception {
		switch (code) {
		case POST: {
			HttpPost post = new HttpPost(url);
			// POST content must be an Object array of at least two elements, with index 0 the
			// parameter Map or null and index 1 the headers; any other shape throws and becomes a
			// failure Message.
			Object[] parts = (Object[]) content;
			boolean hasFile = false;
			if (parts[0] != null) {
				Iterator iter = ((Map) parts[0]).values().iterator();
				while (iter.hasNext()) {
					// A single File value anywhere in the map switches the whole body to
					// multipart.
					if (iter.next() instanceof File) {
						hasFile = true;
					}
				}
			}
			if (hasFile) {
				post.setEntity(multipartEntity((Map) parts[0]));
			} else if (parts[0] != null) {
				post.setEntity(new UrlEncodedFormEntity(toPairs((Map) parts[0]), "UTF-8"));
			}
			addHeaders(post, parts[1]);
			return post;
		}
		case FETCH: {
			HttpPost post = new HttpPost(url);
			// FETCH adds no headers; a String or other object is sent as its toString text,
			// treated as an already encoded form.
			if (content instanceof Map) {
				post.setEntity(new UrlEncodedFormEntity(toPairs((Map) content), "UTF-8"));
			} else if (content instanceof List) {
				post.setEntity(new UrlEncodedFormEntity((List<NameValuePair>) content, "UTF-8"));
			} else if (content != null) {
				post.setEntity(formEntity(content.toString()));
			}
			return post;
		}
		case GET: {
			HttpGet get = new HttpGet(url);
			// GET sends no body; content only supplies headers.
			addHeaders(get, content);
			return get;
		}
		default:
			throw new IllegalArgumentException("unknown request code " + code);
		}
	}

	/** 含文件的参数以 multipart/form-data 发送 */
	private HttpEntity multipartEntity(Map params) {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create().setCharset(Charset.forName("UTF-8"));
		for (Object o : params.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			if (entry.getValue() instanceof File) {
				// Files go in as binary parts, and all other values, null included, go in as their
				// String.valueOf text, so null becomes "null".
				builder.addBinaryBody(String.valueOf(entry.getKey()), (File) entry.getValue());
			} else {
				builder.addTextBody(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()),
						ContentType.create("text/plain", "UTF-8"));
			}
		}
		return builder.build();
	}

	private StringEntity formEntity(String text) throws UnsupportedEncodingException {
		StringEntity entity = new StringEntity(text, "UTF-8");
		entity.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
		return entity;
	}

	private List<NameValuePair> toPairs(Map params) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		Iterator<Map.Entry> iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = iter.next();
			// String.valueOf turns a null key or value into the text "null" rather than skipping
			// the pair.
			pairs.add(new BasicNameValuePair(String.valueOf(entry.getKey()), String.valueOf(entry.getValue())));
		}
		return pairs;
	}

	/**
	 * 请求头：Map，或JSON对象字符串（空字符串表示没有）
	 */
	private void addHeaders(HttpRequestBase request, Object headers) throws Exception {
		if (headers instanceof Map) {
			Iterator<Map.Entry> iter = ((Map) headers).entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = iter.next();
				request.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
			}
		} else if (headers != null && headers.toString().length() > 0) {
			// A non-empty string that is not a JSON object makes JSONObject throw, which fails the
			// whole request.
			JSONObject json = new JSONObject(headers.toString());
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				request.addHeader(key, json.optString(key));
			}
		}
	}
}
