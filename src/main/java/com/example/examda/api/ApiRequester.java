/*
 * Builds and sends API requests. Each public method creates a new RequestSender1 with a fresh
 * interceptor from createCookieInterceptor, then passes it a URL, an int code and a
 * RequestProvider that supplies the body. get puts params into the query string and hands headers
 * to a FormBodyProvider; post hands both maps to a ParamsBodyProvider; fetch goes through send.
 * FormBodyProvider and ParamsBodyProvider keep this requester and call deliver with the finished
 * message.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.bravoza.library.methods.networking.HttpInterceptor;
import com.bravoza.library.methods.networking.RequestSender1;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class ApiRequester
{
    /**
     * Each request gets its own sender and CookieInterceptor. The int is passed to sendRequest as is,
     * and fetch, get and post each pass their own value.
     */
    private Message send(Context paramContext, String requestUrl, int what, Map paramMap)
    {
        RequestSender1 requestSender1 = new RequestSender1(paramContext, createCookieInterceptor());
        return requestSender1.sendRequest(requestUrl, what, new MapBodyProvider(this, paramMap));
    }

    // Callback hook for finished requests; does nothing.
    final void deliver(Message message)
    {
    }

    public Message fetch(Context paramContext, String paramString, Map paramMap)
    {
        return send(paramContext, paramString, 596376, paramMap);
    }

    public Message get(Context context, String url, Map params, Map headers)
    {
        // Stays empty when params is null or has no entries, so the URL is sent unchanged.
        String paramUrl = "";
        if ((params != null) && (params.size() > 0)) {
            StringBuilder stringBuffer = new StringBuilder();
            Iterator<Map.Entry> iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = iter.next();
                try {
                    // Keys are cast to String and appended raw, while each value is turned into a
                    // string and URL-encoded as UTF-8, in the map's iteration order; for example
                    // {a=1, b=x y} builds a=1&b=x+y& before trimming.
                    stringBuffer.append((String) entry.getKey() + "=" + URLEncoder.encode("" + entry.getValue(), "UTF-8") + "&");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    // Fallback used only if UTF-8 is reported unsupported: the value is appended
                    // without encoding.
                    stringBuffer.append((String) entry.getKey() + "=" + entry.getValue() + "&");
                }
            }
            if (stringBuffer.length() > 0) {
                // Drops the trailing & and adds the ? prefix, so a=1&b=x+y& becomes ?a=1&b=x+y,
                // which is then appended directly to url.
                paramUrl = "?" + stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            } else {
                paramUrl = stringBuffer.toString();
            }
        }

        // The headers map, not params, goes to FormBodyProvider, which turns it into a JSON string
        // body.
        return new RequestSender1(context, createCookieInterceptor())
                .sendRequest(url + paramUrl, 596377, new FormBodyProvider(this, headers));
    }

    /**
     * Called once per request, so senders never share an interceptor; cookie state carries over
     * only through PreferenceStore.
     */
    public HttpInterceptor createCookieInterceptor()
    {
        return new CookieInterceptor(this);
    }

    public Message post(Context context, String requestUrl, Map params, Map headers)
    {
        // Params and headers are handed to ParamsBodyProvider together, and buildRequest returns
        // them as a two-element array.
        return new RequestSender1(context, createCookieInterceptor()).sendRequest(requestUrl,
                596375, new ParamsBodyProvider(this, params, headers));
    }
}
