/*
 * Sends a parameter map as a URL-encoded form body and passes the network reply back to the
 * ApiRequester that created this provider. buildRequest joins the pairs in the map's iteration
 * order, and onResponse hands each Message to owner.deliver.
 */
package com.example.examda.api;

import android.os.Message;

import com.bravoza.library.methods.networking.RequestProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

class MapBodyProvider implements RequestProvider {
    final ApiRequester owner;
    private final Map params;

    MapBodyProvider(ApiRequester apiRequester, Map paramMap) {
        this.owner = apiRequester;
        this.params = paramMap;
    }

    @Override
    public Object buildRequest()
    {
        // The form body of a fetch: "a=1&b=x+y", values URL-encoded as UTF-8. A null or empty
        // map gives an empty string.
        StringBuilder body = new StringBuilder();
        if (this.params != null) {
            Iterator<Map.Entry> iter = this.params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = iter.next();
                // The separator goes only before the second and later pairs, so the body never
                // starts or ends with '&'.
                if (body.length() > 0)
                    body.append("&");
                try {
                    // Keys are cast to String and left unencoded; a null value becomes the text
                    // "null" through string concatenation before it is encoded.
                    body.append((String) entry.getKey() + "=" + URLEncoder.encode("" + entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Only if UTF-8 encoding throws is the raw value appended unencoded, so the
                    // pair is still present.
                    body.append((String) entry.getKey() + "=" + entry.getValue());
                }
            }
        }
        return body.toString();
    }

    @Override
    public void onResponse(Message message)
    {
        this.owner.deliver(message);
    }
}
