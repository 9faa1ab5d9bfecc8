// Stand-in for the ByteDance AppLog analytics client (its server can't be had here): the game
// events, each logged with its values under the tag AppLog.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.send("register method=" + method + " success=" + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.send("login method=" + method + " success=" + isSuccess);
    }

    public static void onEventUpdateLevel(int level) { AppLog.send("update_level level=" + level); }

    public static void onEventCreateGameRole(String roleId) { AppLog.send("create_gamerole roleId=" + roleId); }

    public static void onEventCheckOut(String contentType, String contentName, String contentId, int contentNum,
            boolean isVirtualCurrency, String virtualCurrency, String currency, boolean isSuccess, int currencyAmount) {
        AppLog.send("checkout contentType=" + contentType + " contentName=" + contentName + " contentId=" + contentId
                + " contentNum=" + contentNum + " isVirtualCurrency=" + isVirtualCurrency + " virtualCurrency=" + virtualCurrency
                + " currency=" + currency + " success=" + isSuccess + " amount=" + currencyAmount);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNum,
            String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        AppLog.send("purchase contentType=" + contentType + " contentName=" + contentName + " contentId=" + contentId
                + " contentNum=" + contentNum + " paymentChannel=" + paymentChannel + " currency=" + currency
                + " success=" + isSuccess + " amount=" + currencyAmount);
    }
}
