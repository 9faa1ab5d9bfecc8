// Stand-in for the TapDB analytics client (its server can't be had here): each call logs the
// event it would send, with its values, under the tag TapDB.
package com.tds.tapdb.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class TapDB {

    private static void send(String event) { Log.i("TapDB", event); }

    public static void init(Context context, String appId, String channel, String gameVersion, boolean isCN, JSONObject properties) {
        send("init appId=" + appId + " channel=" + channel + " version=" + gameVersion + " isCN=" + isCN + " properties=" + properties);
    }

    public static void setUser(String userId) { send("setUser " + userId); }

    public static void setName(String name) { send("setName " + name); }

    public static void setLevel(int level) { send("setLevel " + level); }

    public static void setServer(String server) { send("setServer " + server); }

    public static void onCharge(String orderId, String product, long amount, String currencyType, String payment) {
        send("onCharge orderId=" + orderId + " product=" + product + " amount=" + amount + " currencyType=" + currencyType + " payment=" + payment);
    }

    public static void trackEvent(String eventName, JSONObject properties) { send("trackEvent " + eventName + " " + properties); }
}
