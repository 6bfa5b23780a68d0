/*
 * Supplies the request body for ApiRequester.get. buildRequest turns its map into a JSON object
 * string with URL-encoded values, and onResponse hands the finished message to the requester's
 * deliver.
 */
package com.example.examda.api;

import android.os.Message;

import com.bravoza.library.methods.networking.RequestProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class FormBodyProvider implements RequestProvider {
    private final Map params;
    final ApiRequester owner;

    FormBodyProvider(ApiRequester apiRequester, Map paramMap) {
        this.owner = apiRequester;
        this.params = paramMap;
    }

    @Override
    public Object buildRequest()
    {
        if ((this.params != null) && (this.params.size() > 0)) {
            JSONObject jsObj = new JSONObject();
            Iterator<Map.Entry> iter = this.params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = iter.next();
                try {
                    try {
                        // Each value becomes a UTF-8 URL-encoded string, so {id=5, q=a b} yields
                        // {"id":"5","q":"a+b"}; keys must be Strings or the cast throws.
                        jsObj.put((String) entry.getKey(), URLEncoder.encode("" + entry.getValue(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // Used only if UTF-8 is reported unsupported: the raw value goes in,
                        // keeping its JSON type.
                        jsObj.put((String) entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    // A failed put is logged and only that entry is skipped; the remaining entries
                    // are still written.
                    e.printStackTrace();
                }
            }
            return jsObj.toString();
        }
        // A null or empty map gives an empty string, not "{}".
        return "";
    }

    @Override
    public void onResponse(Message message)
    {
        this.owner.deliver(message);
    }
}
