/*
 * Bridges game-side JSON messages to the TapDB analytics SDK. init(Context) stores the host
 * context and casts it to an Activity. Init(JSONObject) later reads the package version through
 * that Activity, so init(Context) must run first. Init reads the app id and statchannel, derives a
 * channel string from the QuickSDK parent channel type, and starts TapDB only when enabled. Upload
 * then dispatches on the eventType field to TapDB user, level, server, charge and custom-event
 * calls. The activity, app id, channel and game version live in static fields, so every instance
 * shares them.
 */
package org.cocos2dx.javascript.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.Extend;
import com.tds.tapdb.sdk.TapDB;

import org.json.JSONException;
import org.json.JSONObject;

public class TapTabClass extends SDKClass {
    /**
     * Static, so setActivity or init(Context) on any instance replaces the Activity seen by all
     * instances.
     */
    private static Activity activity;
    private static String appId;
    private static String channel;

    public Activity getActivity() { return this.activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
    public static String getAppid() { return appId; }
    public static void setAppid(String str) { appId = str; }
    public static String getChannel() { return channel; }
    public static void setChannel(String str) { channel = str; }
    public String getGameVersion(){ return gameVersion; }
    public void setGameVersion(String data){ gameVersion = data; }
    public boolean getRequestPermission(){ return requestPermission; }
    public void setRequestPermission(boolean data){
        requestPermission = data;
    }

    @Override
    public void init(Context context){
        mainActive = context;
        // The cast throws ClassCastException for a non-Activity context; Init relies on this field
        // to reach the PackageManager.
        activity = (Activity)mainActive;
    }

    /**
     * Holds the context from init(Context); it is the context handed to TapDB.init.
     */
    private Context mainActive = null;
    private boolean requestPermission;
    private static String gameVersion;
    /**
     * Becomes true only in Init when statchannel matches; nothing in this class resets it.
     */
    private boolean _enabled = false;
    private boolean uploadWorkData = false;

    /**
     * Without a TapDBAppId key this returns before anything is set, and _enabled stays false.
     * TapDB.init runs only when statchannel equals XAConstants.CHANNEL_TAPDB (201). A
     * JSONException from any read is printed and ends the method.
     */
    @Override
    public void Init(JSONObject sJson){
        try {
            if (!sJson.has("TapDBAppId")){return;}
            Log.e("ceshi","TapDBJs: "+sJson.getString("TapDBAppId"));
            setAppid(sJson.getString("TapDBAppId"));
            if (sJson.has("statchannel") && sJson.getInt("statchannel") == XAConstants.CHANNEL_TAPDB){
                _enabled = true;
            }
            // 修改渠道号为Quick渠道号
            String platform = "";
            // Concatenating onto "" turns the parent channel type into its decimal text, e.g. 829
            // becomes "829".
            platform += Extend.getInstance().getParentChannelType();
            Log.e("ceshi","TapChannel: "+platform);
            // A parent channel type of 0 is reported as channel "1"; any other value passes
            // through unchanged.
            platform = "0".equals(platform)?"1":platform;
            setChannel(platform);
            // Requires init(Context) to have set activity; while it is null this line throws
            // NullPointerException, which the JSONException handler does not catch.
            PackageManager packageManager = activity.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                String version = packageInfo.versionName;
                // The app id and channel are stored even when disabled; if the package lookup
                // fails, TapDB.init is skipped although _enabled is already true.
                if (_enabled){
                    TapDB.init(mainActive, getAppid(), getChannel(), version, true, null);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }catch (JSONException ex){ex.printStackTrace();}

    }

    @Override
    public void Upload(JSONObject sJson){
        if (!_enabled){
            Log.e("ceshi","TapDB未初始化");
        }
        try {
            Log.e("ceshi","TapDBJsUpLoad: "+sJson.toString());
            // A message without eventType throws JSONException, which is printed, and nothing is
            // sent; an unrecognised type matches no branch and sends nothing.
            String type = sJson.getString("eventType");
            // Both types set the id, then the name. A missing key ends the method where it is
            // read, so a message with userId but no userName sets the id only.
            if (type.equals("setUser") || type.equals("complete_registration")){
                TapDB.setUser(sJson.getString("userId"));
                TapDB.setName(sJson.getString("userName"));
            }
            // Kept apart from the chain below, but type holds one value, so at most one branch of
            // the whole method does any work.
            if (type.equals("setLevel")){
                TapDB.setLevel(sJson.getInt("level"));
            }else if (type.equals("setServer")){
                TapDB.setServer(sJson.getString("server"));
            }
            // onChargeRequest, onChargeFail and onChargeOnlySuccess are matched only to stop the
            // chain and send nothing. onChargeSuccess multiplies amount by 100 before
            // TapDB.onCharge, e.g. amount 6 is sent as 600.
            if (type.equals("onChargeRequest")){

            }
            else if (type.equals("onChargeSuccess")){
                // 充值成功
                TapDB.onCharge(sJson.getString("orderId"),sJson.getString("product"),sJson.getLong("amount")*100, sJson.getString("currencyType"),sJson.getString("payment"));
                // Printed only after onCharge returns; a missing orderId, product, amount,
                // currencyType or payment throws first and skips both.
                Log.e("ceshi","TapDBDoData success");
            }
            else if (type.equals("onChargeFail") || type.equals("onChargeOnlySuccess")){

            }
            else if (type.equals("event_newguide")){ // 新手引导点
                // Each custom event sends one string under a "#"-prefixed key. For example,
                // eventType event_remain3 with event_remain3_value "5" sends
                // trackEvent("#event_remain3", {"#event_remain3_value":"5"}). event_newguide reads
                // guidestep instead.
                JSONObject json = new JSONObject();
                json.put("#guidestep",sJson.getString("guidestep"));
                TapDB.trackEvent("#event_newguide",json);
            }
            else if (type.equals("event_property")){ // 关键付费点
                JSONObject json = new JSONObject();
                json.put("#event_property_value",sJson.getString("event_property_value"));
                TapDB.trackEvent("#event_property",json);
            }
            else if (type.equals("event_task")){ // 关键流失点
                JSONObject json = new JSONObject();
                json.put("#event_task_value",sJson.getString("event_task_value"));
                TapDB.trackEvent("#event_task",json);
            }
            else if (type.equals("event_remain")){ // 重要事件点
                JSONObject json = new JSONObject();
                json.put("#event_remain_value",sJson.getString("event_remain_value"));
                TapDB.trackEvent("#event_remain",json);
            }
            else if (type.equals("event_remain1")){
                JSONObject json = new JSONObject();
                json.put("#event_remain1_value",sJson.getString("event_remain1_value"));
                TapDB.trackEvent("#event_remain1",json);
            }
            else if (type.equals("event_remain2")){
                JSONObject json = new JSONObject();
                json.put("#event_remain2_value",sJson.getString("event_remain2_value"));
                TapDB.trackEvent("#event_remain2",json);
            }
            else if (type.equals("event_remain3")){
                JSONObject json = new JSONObject();
                json.put("#event_remain3_value",sJson.getString("event_remain3_value"));
                TapDB.trackEvent("#event_remain3",json);
            }
            else if (type.equals("event_remain4")){
                JSONObject json = new JSONObject();
                json.put("#event_remain4_value",sJson.getString("event_remain4_value"));
                TapDB.trackEvent("#event_remain4",json);
            }
            else if (type.equals("event_remain5")){
                JSONObject json = new JSONObject();
                json.put("#event_remain5_value",sJson.getString("event_remain5_value"));
                TapDB.trackEvent("#event_remain5",json);
            }
            else if (type.equals("event_remain6")){
                JSONObject json = new JSONObject();
                json.put("#event_remain6_value",sJson.getString("event_remain6_value"));
                TapDB.trackEvent("#event_remain6",json);
            }
            else if (type.equals("event_remain7")){
                JSONObject json = new JSONObject();
                json.put("#event_remain7_value",sJson.getString("event_remain7_value"));
                TapDB.trackEvent("#event_remain7",json);
            }
            else if (type.equals("event_remain8")){
                JSONObject json = new JSONObject();
                json.put("#event_remain8_value",sJson.getString("event_remain8_value"));
                TapDB.trackEvent("#event_remain8",json);
            }
            else if (type.equals("event_remain9")){
                JSONObject json = new JSONObject();
                json.put("#event_remain9_value",sJson.getString("event_remain9_value"));
                TapDB.trackEvent("#event_remain9",json);
            }

        }catch (JSONException ex){ex.printStackTrace();}

    }

    /**
     * Every lifecycle override from here to the end has an empty body, so no lifecycle events
     * reach TapDB through this class.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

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
