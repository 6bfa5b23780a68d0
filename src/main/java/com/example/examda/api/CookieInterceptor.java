package com.example.examda.api;

import android.content.Context;
import android.util.Log;

import com.example.examda.store.PreferenceStore;
import com.bravoza.library.methods.networking.HttpInterceptor;

import java.util.Arrays;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

class CookieInterceptor implements HttpInterceptor {
    final ApiRequester owner;

    CookieInterceptor(ApiRequester argApiRequester) {
        this.owner = argApiRequester;
    }

    @Override
    public void processResponse(Context paramContext, HttpResponse paramHttpResponse, DefaultHttpClient paramDefaultHttpClient)
    {
        // Set-Cookie values starting with "ASP.NET_SessionId" or "apiAuth" go to the session
        // buffer, all others to the cookie buffer. Each value keeps its attributes and gets ";"
        // appended.
        Header[] arrayOfHeader = paramHttpResponse.getAllHeaders();
        StringBuffer localStringBuffer1 = new StringBuffer();
        StringBuffer localStringBuffer2 = new StringBuffer();
        // Split Set-Cookie headers into session cookies and other cookies
        for (int i = 0; i < arrayOfHeader.length; i++) {
            if ("Set-Cookie".equals(arrayOfHeader[i].getName())) {
                if ((!arrayOfHeader[i].getValue().startsWith("ASP.NET_SessionId")) && (!arrayOfHeader[i].getValue().startsWith("apiAuth"))) {
                    Log.i("NetworkingService", arrayOfHeader[i].getName());
                    localStringBuffer1.append(arrayOfHeader[i].getValue() + ";");
                } else {
                    Log.i("NetworkingService", arrayOfHeader[i].getName());
                    localStringBuffer2.append(arrayOfHeader[i].getValue() + ";");
                }
            }
        }
        String[] arrayOfStr = new PreferenceStore(paramContext).getSessionId().split(";");
        StringBuffer localStringBuffer3 = new StringBuffer();
        if (arrayOfStr != null) {
            // Keep the stored ASP.NET session id if the response did not send one
            for (int j = 0; j < arrayOfStr.length; j++) {
                // The check on the kept buffer stops after the first match, so at most one stored
                // ASP.NET_SessionId piece is carried over.
                if ((arrayOfStr[j].toString().startsWith("ASP.NET_SessionId")) && (!localStringBuffer2.toString().startsWith("ASP.NET_SessionId")) && (!localStringBuffer3.toString().startsWith("ASP.NET_SessionId"))) {
                    Log.i("NetworkingService", "ASP.NET_SessionId=本地=");
                    localStringBuffer3.append(arrayOfStr[j] + ";");
                }
            }
        }
        if (!localStringBuffer2.toString().equals("")) {
            // New session cookies replace the stored session string; nothing is saved when none
            // arrived.
            new PreferenceStore(paramContext).saveSessionId(localStringBuffer2.toString());
        }
        // The kept id goes in front of the value just saved, e.g. "ASP.NET_SessionId=old;" +
        // "apiAuth=x;". This runs only when new session cookies arrived.
        if ((!localStringBuffer3.toString().equals("")) && (!localStringBuffer2.toString().equals(""))) {
            new PreferenceStore(paramContext).saveSessionId(localStringBuffer3.toString() + new PreferenceStore(paramContext).getSessionId());
        }
        if (!localStringBuffer1.toString().equals("")) {
            // The stored cookie string is replaced only when at least one other cookie arrived.
            new PreferenceStore(paramContext).saveCookie(localStringBuffer1.toString());
        }
    }

    @Override
    public void processRequest(Context paramContext, HttpRequestBase paramHttpRequestBase)
    {
        // Sends the session string followed by the cookie string as a single Cookie header,
        // replacing any existing one. Each stored piece already ends in ";".
        paramHttpRequestBase.setHeader("Cookie", new PreferenceStore(paramContext).getSessionId() + new PreferenceStore(paramContext).getCookie());
        Iterator<Header> iter = Arrays.asList(paramHttpRequestBase.getHeaders("Cookie")).iterator();
        while (iter.hasNext())
        {
            Header localObject = iter.next();
            Log.i("NetworkingService", localObject.getName());
        }
    }
}
