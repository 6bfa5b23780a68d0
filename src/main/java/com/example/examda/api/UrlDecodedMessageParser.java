/*
 * Returns the msg field URL-decoded as UTF-8, so a+b%21 becomes a b!. If the text contains a
 * malformed escape such as %zz, decoding fails and the raw msg is returned.
 */
package com.example.examda.api;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

class UrlDecodedMessageParser implements ResponseParser {
    final StudyApi api;

    UrlDecodedMessageParser(StudyApi argStudyApi) {
        this.api = argStudyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject) {
        String str = jsonObject.optString("msg");
        try {
            str = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Keep the undecoded message.
        }
        // Logs the full message text, unlike the cookie logging, which writes only header names.
        Log.i("NetworkingService", str);
        return str;
    }
}
