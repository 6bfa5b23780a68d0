/*
 * Finishes a third-party login. The response is parsed in the same way as a normal login, which
 * sets the session user, and then the openid, access token, type, unionid, province and city from
 * the caller are saved in PreferenceStore.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.store.PreferenceStore;

import org.json.JSONObject;

class OauthLoginParser implements ResponseParser {
    final AccountApi api;
    private final Context context;
    /**
     * These login details are captured at construction and are written only after the response has
     * parsed.
     */
    private final String openid;
    private final String accessToken;
    private final String type;
    private final String unionid;
    private final String province;
    private final String city;

    OauthLoginParser(AccountApi api, Context context, String openid, String accessToken, String type,
                     String unionid, String province, String city) {
        this.api = api;
        this.context = context;
        this.openid = openid;
        this.accessToken = accessToken;
        this.type = type;
        this.unionid = unionid;
        this.province = province;
        this.city = city;
    }

    @Override
    public Object parse(JSONObject json) {
        // Parsing comes first, so if it throws, none of the login details below are stored.
        Object user = new LoginParser(api, context).parse(json);
        // Kept so that the next start logs in again the same way (AccessAsyncTask).
        PreferenceStore store = new PreferenceStore(context);
        store.saveLoginUser(openid);
        // The access token is stored with the openid as its key, next to the openid saved as the
        // login user.
        store.putValue(openid, accessToken);
        store.saveLoginUserType(type);
        store.saveLoginUnionId(unionid);
        store.saveLoginProvince(province);
        store.saveLoginCity(city);
        return user;
    }
}
