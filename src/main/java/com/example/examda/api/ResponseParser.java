/*
 * Contract for turning a successful reply's JSON into the value ResponseHandler.dispatch puts in
 * Message.obj.
 */
package com.example.examda.api;

import org.json.JSONObject;

public abstract interface ResponseParser
{
    public abstract Object parse(JSONObject jsonObject);
}
