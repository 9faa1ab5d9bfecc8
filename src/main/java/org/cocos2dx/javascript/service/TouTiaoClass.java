/*
 * Forwards game JSON messages to the ByteDance AppLog SDK and its GameReportHelper game events.
 * init(Context) stores the host context. Init(JSONObject) starts AppLog only for parent channel
 * type 829 with a TT_APP_ID key and a statchannel equal to CHANNEL_TOUTIAO. Upload then maps each
 * eventType to a registration, login, level, role, checkout, purchase or user-id report. onPause
 * and onResume forward to AppLog on the UI thread, and these three methods do nothing while
 * _enabled is false. The activity, app id, channel and game version are static and shared by all
 * instances.
 */
package org.cocos2dx.javascript.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.quicksdk.Extend;

import org.json.JSONException;
import org.json.JSONObject;

public class TouTiaoClass  extends SDKClass{
    private static Activity activity;
    private static String appId;
    private static String channel;

    public Activity getActivity() { return this.activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
    public static String getAppid() { return appId; }
    public static void setAppid(String str) { appId = str; }
    public static String getChannel() { return channel; }
    public static void setChannel(String str) { channel = str; }
    public void setAppName(String tValue){appName = tValue;}
    public String getAppName(){return appName;}
    public String getGameVersion(){ return gameVersion; }
    public void setGameVersion(String data){ gameVersion = data; }
    public boolean getRequestPermission(){ return requestPermission; }
    public void setRequestPermission(boolean data){
        requestPermission = data;
    }

    @Override
    public void init(Context context){
        // Must run before Init, whose AppLog.init uses mainActive, and before onPause or onResume,
        // which post through the static activity.
        mainActive = context;
        activity = (Activity)mainActive;
    }

    private Context mainActive = null;
    private boolean requestPermission;
    private String appName;
    private static String gameVersion;
    private boolean _enabled = false;
    private boolean uploadWorkData = false;

    @Override
    public void Init(JSONObject sJson){
        try {
            // 只允许官包初始化巨量
            if (Extend.getInstance().getParentChannelType() != 829) {
                Log.e("ceshi","非官包不能初始化巨量");
                return;
            }
            if (!sJson.has("TT_APP_ID")) {return;}
            Log.e("ceshi","TTID: "+sJson.getString("TT_APP_ID"));
            setAppid(sJson.getString("TT_APP_ID"));
            if (sJson.has("statchannel") && sJson.getInt("statchannel") == XAConstants.CHANNEL_TOUTIAO){
                _enabled = true;
            }
            String platform = "";
            platform+=Extend.getInstance().getParentChannelType();
            // The channel is the parent channel type as decimal text, with "0" mapped to "1".
            platform = "0".equals(platform)?"1":platform;
            setChannel(platform);
            // Without a statchannel match, the id and channel are still stored, but AppLog is
            // never started and Upload refuses every event.
            if (_enabled){
                InitConfig config = new InitConfig(getAppid(), getChannel());
                config.setUriConfig(0);

                config.setEnablePlay(true);
                config.setMacEnable(false);
                config.setAutoTrackEnabled(true);
                config.setImeiEnable(false);
                AppLog.init(mainActive,config);
            }
        }catch (JSONException ex){ex.printStackTrace();}

    }

    @Override
    public void onPause() {
        if (!_enabled) {
            return;
        }
        // Posted with runOnUiThread so AppLog gets pause and resume on the main thread;
        // getActivity() returns the same static activity.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AppLog.onPause(getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        if (!_enabled) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AppLog.onResume(getActivity());
            }
        });
    }

    @Override
    public void Upload(JSONObject sJson){
        if (!_enabled) {
            Log.e("ceshi","TT未初始化");
            return;
        }
        try {
            // A missing eventType throws JSONException, which is printed, and nothing is reported.
            String type = sJson.getString("eventType");

            Log.e("ceshi","TTJsUpLoad: "+sJson.toString());
            // Registration and login need both method and is_success; a missing key throws and
            // ends the method before any report.
            if (type.equals("complete_registration")){
                // 注册
                GameReportHelper.onEventRegister(sJson.getString("method"),sJson.getBoolean("is_success"));

            }else if (type.equals("login")){
                GameReportHelper.onEventLogin(sJson.getString("method"),sJson.getBoolean("is_success"));
            }else if (type.equals("setLevel")){
                GameReportHelper.onEventUpdateLevel(sJson.getInt("level"));
            }else if (type.equals("create_role")){ // 创建角色
                // A create_role message produces two reports: a successful register with the fixed
                // method "official", then the role creation with roleId.
                GameReportHelper.onEventRegister("official", true);
                GameReportHelper.onEventCreateGameRole(sJson.getString("roleId"));
            }else if (type.equals("onChargeRequest")){
                // Optional fields default to "be_null", currencyType to "b_null" and numbers to 0
                // or false, so a message with only eventType is accepted. A present field that
                // cannot be read as the needed type still throws JSONException.
                Boolean isVirtual = false;
                String contentType = "be_null";
                String contentName = "be_null";
                String contentId= "be_null";
                int contentNum = 0;

                if (sJson.has("content_type")){
                    contentType = sJson.getString("content_type");
                }
                if (sJson.has("content_name")){
                    contentName = sJson.getString("content_name");
                }
                if (sJson.has("content_id")){
                    contentId = sJson.getString("content_id");
                }
                if (sJson.has("content_num")){
                    contentNum = sJson.getInt("content_num");
                }

                if (sJson.has("isVirtualCurrency")){
                    isVirtual = sJson.getBoolean("isVirtualCurrency");
                }
                String currencyAmount = "be_null";
                if (sJson.has("virtualCurrency")){
                    currencyAmount = sJson.getString("virtualCurrency");
                }
                String currencyType = "b_null";
                if (sJson.has("currencyType")){
                    currencyType = sJson.getString("currencyType");
                }
                int totalMoney = 0;
                if (sJson.has("amount")){
                    totalMoney = sJson.getInt("amount");
                }

                // Checkout is reported only for amounts above 6, always with success true. Amount
                // 6 or an absent amount (0) sends nothing; amount 7 is sent.
                if (totalMoney > 6){

                    GameReportHelper.onEventCheckOut(
                            contentType, //类别名称，玩家一定类型的充值项目归为一类。
                            contentName, //充值项目的名称，如“100钻石”。
                            contentId,//充值项目的ID。
                            contentNum,//充值项目的数量。
                            isVirtual,// 是否为虚拟货币充值。
                            currencyAmount,//虚拟货币充值数量。
                            currencyType,//充值使用的货币类型。
                            true, //本次事件是否成功。
                            totalMoney//总金额，单位是分。
                            );
                }

            }else if (type.equals("onChargeSuccess")){

                String contentType = "be_null";
                String contentName = "be_null";
                String contentId= "be_null";
                int contentNum = 0;

                if (sJson.has("content_type")){
                    contentType = sJson.getString("content_type");
                }
                if (sJson.has("content_name")){
                    contentName = sJson.getString("content_name");
                }
                if (sJson.has("content_id")){
                    contentId = sJson.getString("content_id");
                }
                if (sJson.has("content_num")){
                    contentNum = sJson.getInt("content_num");
                }
                String currencyAmount = "be_null";
                // For purchase events the virtual currency slot is filled from payment, not from
                // virtualCurrency.
                if (sJson.has("payment")){
                    currencyAmount = sJson.getString("payment");
                }
                String currencyType = "b_null";
                if (sJson.has("currencyType")){
                    currencyType = sJson.getString("currencyType");
                }
                int totalMoney = 0;
                if (sJson.has("amount")){
                    totalMoney = sJson.getInt("amount");
                }
                int price = 0;
                if (sJson.has("price")){
                    price =  sJson.getInt("price");
                }

                // price defaults to 0, so a missing price lets any positive amount through. With
                // amount 30 and price 30 nothing is sent; with amount 30 and price 6 the purchase
                // is reported.
                if (totalMoney > price){

                    GameReportHelper.onEventPurchase(
                            contentType, //内购项目的种类
                            contentName,//内购项目的名称。
                            contentId, //内购项目的ID。
                            contentNum,//内购项目的数量。
                            currencyAmount,//虚拟货币数量（如钻石）。
                            currencyType,//内购使用的货币类型，例如人民币、美元、韩元等。
                            true,//本次事件是否成功。
                            totalMoney//总金额，以内购项目对应的货币单位为单位。
                    );
                }

            }else if (type.equals("onChargeFail")){

                String contentType = "be_null";
                String contentName = "be_null";
                String contentId= "be_null";
                int contentNum = 0;

                if (sJson.has("content_type")){
                    contentType = sJson.getString("content_type");
                }
                if (sJson.has("content_name")){
                    contentName = sJson.getString("content_name");
                }
                if (sJson.has("content_id")){
                    contentId = sJson.getString("content_id");
                }
                if (sJson.has("content_num")){
                    contentNum = sJson.getInt("content_num");
                }
                String currencyAmount = "be_null";
                if (sJson.has("payment")){
                    currencyAmount = sJson.getString("payment");
                }
                String currencyType = "b_null";
                if (sJson.has("currencyType")){
                    currencyType = sJson.getString("currencyType");
                }
                int totalMoney = 0;
                if (sJson.has("amount")){
                    totalMoney = sJson.getInt("amount");
                }
                int price = totalMoney;
                if (sJson.has("price")){
                    price =  sJson.getInt("price");
                }

                // The failure report uses the fixed threshold 6, like checkout, and sends success
                // false: amount 6 is dropped, amount 7 is sent.
                if (totalMoney > 6){

                    GameReportHelper.onEventPurchase(
                            contentType, //内购项目的种类
                            contentName,//内购项目的名称。
                            contentId, //内购项目的ID。
                            contentNum,//内购项目的数量。
                            currencyAmount,//虚拟货币数量（如钻石）。
                            currencyType,//内购使用的货币类型，例如人民币、美元、韩元等。
                            false,//本次事件是否成功。
                            totalMoney//总金额，以内购项目对应的货币单位为单位。
                    );
                }

            }else if (type.equals("setUserUniqueID")){
                // A missing uuid key throws JSONException, which is printed, and no id is set.
                AppLog.setUserUniqueID(sJson.getString("uuid"));
            }

        }catch (JSONException ex){ex.printStackTrace();}

    }

    /**
     * The lifecycle overrides from here to the end are empty; only onPause and onResume forward to
     * AppLog.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onConfigurationChanged(Configuration tConfig) {

    }

    @Override
    public void onSaveInstanceState(Bundle tBundle) {

    }

    @Override
    public void onRestoreInstanceState(Bundle tBundle) {

    }

    @Override
    public void onNewIntent(Intent tIntent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed() {

    }

}
