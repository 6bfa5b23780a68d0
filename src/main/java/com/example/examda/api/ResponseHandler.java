/*
 * Rewrites a request's result Message in place. dispatch sets its what, arg1, arg2 and obj from
 * the incoming what code and, for a JSON reply, from the status fields. On success the given
 * ResponseParser builds obj; on a failing status obj holds the server's msg; a reply that cannot
 * be parsed gets a fixed error text. The caller then reads the result from the same Message.
 */
package com.example.examda.api;

import android.os.Message;

import com.example.examda.application.CrashApplication;
import com.example.examda.store.UserSession;
import com.example.examda.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ResponseHandler {
    public void dispatch(Message paramMessage, ResponseParser responseParser)
    {
        if (paramMessage.what == 151585171)
        {
            // hh is the 12-hour clock with no AM/PM marker, so 14:05:09 prints as 02:05:09.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            // The number in arg1 is shown in parentheses, followed on a new line by the current
            // time.
            paramMessage.obj = ("通讯错误(" + paramMessage.arg1 + ")" + "\n" + simpleDateFormat.format(new Date()));
        }
        else
        {
            // Messages with any other what value pass through unchanged.
            if (paramMessage.what == 151585172)
            {
                try
                {
                    // obj must hold the reply body as a String; another type or malformed JSON
                    // throws into the catch below.
                    JSONObject jsonObject = new JSONObject((String)paramMessage.obj);
                    // The lowercase s status is saved in arg2, so callers can read it in every
                    // outcome after this line.
                    paramMessage.arg2 = jsonObject.optInt("s");
                    // Status 10001 clears the logged-in user
                    if (paramMessage.arg2 == 10001)
                        UserSession.getInstance().setUser(CrashApplication.getInstance().getApplicationContext(), (UserInfo) null);
                    // Success is s equal to 10006 or 10009, or a capital S field equal to 1; s and
                    // S are separate keys, so status 10001 fails unless S is 1.
                    if ((paramMessage.arg2 == 10006) || (jsonObject.optInt("S") == 1) || (paramMessage.arg2 == 10009))
                    {
                        paramMessage.what = 151585172;
                        // The parser runs inside the try, so an exception from the parser also
                        // ends in the format-error branch.
                        paramMessage.obj = responseParser.parse(jsonObject);
                        return;
                    }
                    // Any other status becomes the error code, with arg1 set to the same value and
                    // the server's msg text, or "" if it is missing, as obj.
                    paramMessage.what = 151585171;
                    paramMessage.arg1 = 151585171;
                    paramMessage.obj = jsonObject.optString("msg");
                    return;
                }
                catch (Exception localException)
                {
                    // Both what and arg1 are set to a third code, and obj gets a fixed text.
                    paramMessage.what = 151585169;
                    paramMessage.arg1 = 151585169;
                    paramMessage.obj = "数据格式不对";
                    return;
                }
            }
        }
    }
}
