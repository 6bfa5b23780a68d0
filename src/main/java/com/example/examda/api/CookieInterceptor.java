/*
 * Carries server cookies from one request to the next by storing them in PreferenceStore.
 * processResponse sorts the Set-Cookie headers into session cookies (values starting with
 * ASP.NET_SessionId or apiAuth) and other cookies, and saves each group separately. processRequest
 * writes the stored session string, followed by the stored cookie string, into a single Cookie
 * header. ApiRequester builds a new interceptor for each request, so PreferenceStore is the only
 * state shared between calls.
 */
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

    CookieInterceptor(ApiRequester owner) {
        this.owner = owner;
    }

    @Override
    public void processResponse(Context context, HttpResponse response, DefaultHttpClient client)
    {
        Header[] headers = response.getAllHeaders();
        StringBuffer otherCookies = new StringBuffer();
        StringBuffer sessionCookies = new StringBuffer();
        // Split Set-Cookie headers into session cookies and other cookies
        for (int i = 0; i < headers.length; i++) {
            if ("Set-Cookie".equals(headers[i].getName())) {
                // The whole header value, attributes included, is appended with a trailing ;, so
                // ASP.NET_SessionId=x and apiAuth=y build ASP.NET_SessionId=x;apiAuth=y;.
                if ((!headers[i].getValue().startsWith("ASP.NET_SessionId")) && (!headers[i].getValue().startsWith("apiAuth"))) {
                    // Only the header name is logged, never the cookie value.
                    Log.i("NetworkingService", headers[i].getName());
                    otherCookies.append(headers[i].getValue() + ";");
                } else {
                    Log.i("NetworkingService", headers[i].getName());
                    sessionCookies.append(headers[i].getValue() + ";");
                }
            }
        }
        // Splits the stored session string into single cookies, e.g.
        // ASP.NET_SessionId=a;apiAuth=b; gives two entries, because split drops the trailing empty
        // piece.
        String[] storedSession = new PreferenceStore(context).getSessionId().split(";");
        StringBuffer keptSessionId = new StringBuffer();
        if (storedSession != null) {
            // Keep the stored ASP.NET session id if the response did not send one
            for (int j = 0; j < storedSession.length; j++) {
                // Keeps the first stored ASP.NET_SessionId entry only when the new session cookies
                // do not start with one; the check on keptSessionId stops a second copy from being
                // appended.
                if ((storedSession[j].toString().startsWith("ASP.NET_SessionId")) && (!sessionCookies.toString().startsWith("ASP.NET_SessionId")) && (!keptSessionId.toString().startsWith("ASP.NET_SessionId"))) {
                    Log.i("NetworkingService", "ASP.NET_SessionId=本地=");
                    keptSessionId.append(storedSession[j] + ";");
                }
            }
        }
        if (!sessionCookies.toString().equals("")) {
            // Any new session cookie replaces the whole stored session string, which is why the
            // old id must be captured in keptSessionId first.
            new PreferenceStore(context).saveSessionId(sessionCookies.toString());
        }
        if ((!keptSessionId.toString().equals("")) && (!sessionCookies.toString().equals(""))) {
            // When the reply brought session cookies but no leading ASP.NET id, the old id is put
            // back in front of the value just saved: ASP.NET_SessionId=a; plus apiAuth=c; becomes
            // ASP.NET_SessionId=a;apiAuth=c;.
            new PreferenceStore(context).saveSessionId(keptSessionId.toString() + new PreferenceStore(context).getSessionId());
        }
        if (!otherCookies.toString().equals("")) {
            // The cookie string is overwritten only when the reply carried non-session cookies;
            // otherwise the old value stays.
            new PreferenceStore(context).saveCookie(otherCookies.toString());
        }
    }

    @Override
    public void processRequest(Context context, HttpRequestBase request)
    {
        // setHeader replaces any earlier Cookie header. The two stored strings are joined with no
        // separator, which relies on each part saved by processResponse ending in ;.
        request.setHeader("Cookie", new PreferenceStore(context).getSessionId() + new PreferenceStore(context).getCookie());
        Iterator<Header> iter = Arrays.asList(request.getHeaders("Cookie")).iterator();
        while (iter.hasNext())
        {
            Header header = iter.next();
            Log.i("NetworkingService", header.getName());
        }
    }
}
