/*
 * Gives back the picture path that an avatar-upload response carries in "list", as a string.
 */
package com.example.examda.api;

import org.json.JSONObject;

class HeadPicParser implements ResponseParser {
    final AccountApi api;

    HeadPicParser(AccountApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        // "list" holds the uploaded picture's path on the image host, e.g. "2014\a.jpg".
        return json.optString("list");
    }
}
