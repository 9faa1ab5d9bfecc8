// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): channel settings from
// the system properties quicksdk.parentChannel, quicksdk.channel (both 829 by default),
// quicksdk.<extras key> and quicksdk.functions (default 105), and the real-name function 105,
// answered from quicksdk.age (default 18) and quicksdk.realName (default true).
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.quicksdk.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() { return instance; }

    public int getParentChannelType() { return Integer.getInteger("quicksdk.parentChannel", 829); }

    public int getChannelType() { return Integer.getInteger("quicksdk.channel", 829); }

    public String getExtrasConfig(String key) { return System.getProperty("quicksdk." + key); }

    public boolean isFunctionSupported(int functionId) {
        return Arrays.asList(System.getProperty("quicksdk.functions", "105").split(",")).contains(String.valueOf(functionId));
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack) {
        if (functionId != 105 || !isFunctionSupported(functionId)) {
            callBack.onFailed("function " + functionId + " is not supported");
            return;
        }
        UserInfo user = User.getInstance().current;
        int age = Integer.getInteger("quicksdk.age", 18);
        try {
            JSONObject result = new JSONObject();
            result.put("uid", user == null ? "" : user.getUID());
            result.put("age", age);
            result.put("realName", Boolean.parseBoolean(System.getProperty("quicksdk.realName", "true")));
            result.put("resumeGame", age >= 18);
            result.put("other", "");
            callBack.onSuccess(result);
        } catch (JSONException e) {
            callBack.onFailed(e.getMessage());
        }
    }

    public String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
