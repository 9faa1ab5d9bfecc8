// Stand-in for the iQiyi QiLin analytics client (its server can't be had here): each call logs
// the event it would send, with its values, under the tag QiLinTrans.
package com.iqiyi.qilin.trans;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class QiLinTrans {

    private static void send(String event) { Log.i("QiLinTrans", event); }

    public static void setDebug(TransParam.LogLevel level, boolean toFile, String path) {
        send("setDebug " + level + " toFile=" + toFile + " path=" + path);
    }

    public static void init(Context context, String appId, String channel, String oaid) {
        send("init appId=" + appId + " channel=" + channel + " oaid=" + oaid);
    }

    public static void onResume() { send("onResume"); }

    public static void onDestroy() { send("onDestroy"); }

    public static void uploadTrans(String event) { send("uploadTrans " + event); }

    public static void uploadTrans(String event, JSONObject params) { send("uploadTrans " + event + " " + params); }
}
