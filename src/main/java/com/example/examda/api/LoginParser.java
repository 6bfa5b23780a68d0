/*
 * Turns a login response into a UserInfo and makes it the current user of the shared UserSession
 * before returning it.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.model.UserInfo;
import com.example.examda.store.UserSession;

import org.json.JSONObject;

class LoginParser implements ResponseParser {
    final AccountApi api;
    private final Context context;

    LoginParser(AccountApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) {
        // The signed-in user is the "list" object; it becomes the session's current user.
        UserInfo user = UserInfo.fromJson(json.optJSONObject("list"));
        // The session is updated first, so when the caller gets the user it is already current in
        // UserSession.
        UserSession.getInstance().setUser(context, user);
        return user;
    }
}
