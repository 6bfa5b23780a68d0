/*
 * Supplies the request body for ApiRequester.post. buildRequest returns the params and headers
 * maps as a two-element array, params first, and onResponse passes the finished message to the
 * requester's deliver.
 */
package com.example.examda.api;

import android.os.Message;

import com.bravoza.library.methods.networking.RequestProvider;

import java.util.Map;

class ParamsBodyProvider implements RequestProvider {
    final ApiRequester owner;
    private final Map params;
    private final Map headers;

    ParamsBodyProvider(ApiRequester apiRequester, Map paramMap1, Map paramMap2) {
        this.owner = apiRequester;
        this.params = paramMap1;
        this.headers = paramMap2;
    }

    @Override
    public Object buildRequest()
    {
        // Builds a new array on each call, but it holds the caller's own map objects, not copies.
        return new Object[]{this.params, this.headers};
    }

    @Override
    public void onResponse(Message message)
    {
        owner.deliver(message);
    }
}
