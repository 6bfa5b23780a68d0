/*
 * Gives back the server's message text from an account response, as the single string result of
 * parse.
 */
package com.example.examda.api;

import org.json.JSONObject;

class AccountMessageParser implements ResponseParser {
    final AccountApi api;

    AccountMessageParser(AccountApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        // Returns the server's "msg"; an absent field gives an empty string.
        return json.optString("msg");
    }
}
