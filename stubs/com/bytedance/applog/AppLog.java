// Stand-in for the ByteDance AppLog analytics client (its server can't be had here): each call
// logs the event it would send, with its values, under the tag AppLog.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    public static void send(String event) { Log.i("AppLog", event); }

    public static void init(Context context, InitConfig config) { send("init " + config); }

    public static void onPause(Context context) { send("onPause"); }

    public static void onResume(Context context) { send("onResume"); }

    public static void setUserUniqueID(String id) { send("setUserUniqueID " + id); }
}
