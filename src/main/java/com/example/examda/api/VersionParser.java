/*
 * Turns a version response into an AppVersion and stores it in the shared UserSession as the
 * system version before returning it.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.model.AppVersion;
import com.example.examda.store.UserSession;

import org.json.JSONObject;

class VersionParser implements ResponseParser {
    final AccountApi api;
    private final Context context;

    VersionParser(AccountApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) {
        // The newest release is the "list" object; it is stored as the system version that the
        // update check compares with the installed one.
        AppVersion version = AppVersion.fromJson(json.optJSONObject("list"));
        // The version is stored before parse returns, so the session already holds it when the
        // caller receives it.
        UserSession.getInstance().setSystemVersion(context, version);
        return version;
    }
}
