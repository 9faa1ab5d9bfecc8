/*
 * Adapter that forwards game lifecycle calls and analytics events to the QiLinTrans SDK.
 * init(Context) stores the context and activity. Init(JSONObject) then reads the app id and key,
 * checks the channel type and statchannel, and, when enabled, requests the OAID. It then starts a
 * thread that waits one second, calls QiLinTrans.init and sets _enabled. Upload, onResume and
 * onDestroy do nothing until _enabled is true. Upload maps event types from the game onto
 * QiLinTrans upload names and fields.
 */
package org.cocos2dx.javascript.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.iqiyi.qilin.trans.QiLinTrans;
import com.iqiyi.qilin.trans.TransParam;
import com.quicksdk.Extend;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class AiqiyiClass extends SDKClass{
	/**
	 * These static fields are shared by every instance of this class, so the instance setters
	 * setActivity and setGameVersion change the values that all instances see. appName, mainActive
	 * and the flags belong to each instance.
	 */
	private static Activity activity;
	private static String appId;
	private static String channel;
	private static String gameVersion;
	private String appName;
	private Context mainActive = null;
	/**
	 * Guard for Upload, onResume and onDestroy. It is volatile because the thread started in Init
	 * sets it to true while other threads read it.
	 */
	private volatile boolean _enabled = false;
	private boolean uploadWorkData = false;

	private boolean requestPermission;

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		AiqiyiClass.activity = activity;
	}

	public static String getAppid() {
		return appId;
	}

	public static void setAppid(String appid) {
		AiqiyiClass.appId = appid;
	}

	public static String getChannel() {
		return channel;
	}

	public static void setChannel(String channel) {
		AiqiyiClass.channel = channel;
	}

	public void setAppName(String name) {
		this.appName = name;
	}

	public String getAppName() {
		return this.appName;
	}

	public String getGameVersion() {
		return gameVersion;
	}

	public void setGameVersion(String gameVersion) {
		AiqiyiClass.gameVersion = gameVersion;
	}

	public boolean getRequestPermission() {
		return this.requestPermission;
	}

	public void setRequestPermission(boolean isRequestPermission) {
		this.requestPermission = isRequestPermission;
	}

	@Override
	public void init(Context context) {

		// Must run before Init, which passes mainActive to the OAID lookup and to QiLinTrans.init.
		// The cast throws ClassCastException when the context is not an Activity.
		this.mainActive = context;
		this.activity = (Activity) this.mainActive;

	}

	@Override
	public void Init(JSONObject sJson) {
		try{
			// Returns without storing anything when the parent channel type is anything other than
			// 829.
			if(Extend.getInstance().getParentChannelType() != 829){
				Log.e("ceshi","非官包不能初始化aiqiyi");
				return;
			}
			// The required keys are checked in order: without the app id nothing is stored, and
			// without the key only the app id is stored.
			if(!sJson.has("Aiqiyi_APP_ID")){
				return;
			}
			Log.e("ceshi","Aiqiyi_APP_ID: "+sJson.getString("Aiqiyi_APP_ID"));

			AiqiyiClass.setAppid(sJson.getString("Aiqiyi_APP_ID"));

			if(!sJson.has("Aiqiyi_ASKey")){
				return;
			}
			Log.e("ceshi","Aiqiyi_ASKey received");
			AiqiyiClass.setChannel(sJson.getString("Aiqiyi_ASKey"));

			// Only a statchannel equal to XAConstants.CHANNEL_AQY enables the SDK. A non-numeric
			// value makes getInt throw, and the catch at the end logs it and ends Init.
			if(sJson.has("statchannel")){
				int statChannel = sJson.getInt("statchannel");
				if(statChannel == XAConstants.CHANNEL_AQY){
					this._enabled = true;
				}
			}

			// Overwrites the channel set from Aiqiyi_ASKey, so QiLinTrans.init receives the parent
			// channel type as text.
			String chn= ""+Extend.getInstance().getParentChannelType();
			if(chn == "0"){
				chn = "1";
			}
			AiqiyiClass.setChannel(chn);

			if(_enabled){
				// Cleared so the guarded methods reject calls until the background thread has
				// finished QiLinTrans.init.
				_enabled = false;
				QiLinTrans.setDebug(TransParam.LogLevel.LOG_DEBUG, false, "");
				SDKWrapper.getInstance().getOaid(mainActive);
				// Give the OAID lookup time to finish before initialising the SDK
				new Thread(new Runnable(){
					@Override
					public void run() {
						try {
							// If the thread is interrupted during the sleep, init is skipped and
							// _enabled stays false, so every guarded call keeps returning early.
							Thread.sleep(1000L);
							Log.e("ceshi", "Oaid = "+XAUtil.oaid);
							if(XAUtil.oaid == ""){
								XAUtil.oaid = "038bf3e817b513da6f0ee01282afb10e88f4d72af3858793e1b4930b6fe4dfa4";
							}

							QiLinTrans.init(mainActive,AiqiyiClass.getAppid(),
									AiqiyiClass.getChannel(), XAUtil.oaid);
							// Set once QiLinTrans.init has run, so Upload and lifecycle calls
							// pass their guard from this point on.
							_enabled = true;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		if(!this._enabled) return;
		// Posts the teardown to the UI thread. activity must already be set by init(Context), or
		// this call throws NullPointerException.
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				QiLinTrans.onDestroy();
			}
		});
	}

	@Override
	public void onPause() {
		if(!this._enabled) return;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onResume() {
		if(!this._enabled) return;
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				QiLinTrans.onResume();
			}
		});
	}

	@Override
	public void Upload(JSONObject sJson) {
		// Calls that arrive before the background init completes are logged and dropped, not
		// queued.
		if (!this._enabled) {
			Log.e("ceshi", "Aiqiyi未初始化");
			return;
		}
		try {
			// A missing eventType throws JSONException, which is caught at the end, so nothing is
			// uploaded.
			String eventType = sJson.getString("eventType");
			Log.e("ceshi", "AiqiyiJsUpLoad: " + sJson.toString());
			if(eventType.equals("login")) {QiLinTrans.uploadTrans( "login");
			}
			else if(eventType.equals("setLevel")) {
				// setLevel is sent as upgrade, with role_level taken from level. A missing level
				// throws and skips the upload.
				JSONObject trans = new JSONObject();
				trans.put("role_level", sJson.getInt("level"));
				QiLinTrans.uploadTrans( "upgrade", trans);
			}
			else if(eventType.equals("create_role")) {
				// One create_role event produces two uploads: register first, then create_role
				// with roleId sent as account.
				QiLinTrans.uploadTrans( "register");
				JSONObject trans = new JSONObject();
				trans.put("account", sJson.getString("roleId"));
				QiLinTrans.uploadTrans( "create_role", trans);
			}
			else if(eventType.equals("onChargeRequest")) {
				Boolean orderStatus = false;
				String content_type = "";
				String content_name = "";
				String content_id = "";
				Integer content_num = 0;
				Boolean isVirtualCurrency = false;
				String virtualCurrency = "";
				String currencyType = "";
				Integer amount = 0;
				if(sJson.has("content_type")) {
					content_type = sJson.getString("content_type");
				}
				if(sJson.has("content_name")) {
					content_name = sJson.getString("content_name");
				}
				if(sJson.has("content_id")) {
					content_id = sJson.getString("content_id");
				}
				if(sJson.has("content_num")) {
					content_num = sJson.getInt("content_num");
				}
				if(sJson.has("isVirtualCurrency")) {
					isVirtualCurrency = sJson.getBoolean("isVirtualCurrency");
				}
				if(sJson.has("virtualCurrency")) {
					virtualCurrency = sJson.getString("virtualCurrency");
				}
				if(sJson.has("currencyType")) {
					currencyType = sJson.getString("currencyType");
				}
				if(sJson.has("amount")) {
					amount = sJson.getInt("amount");
				}
			}
			else if(eventType.equals("onChargeSuccess")) {
				String content_type = "";
				String content_name = "";
				String content_id = "";
				Integer content_num = 0;
				String payment = "";
				String currencyType = "";
				Integer amount = 0;
				Integer price = 0;
				if(sJson.has("content_type")) {
					content_type = sJson.getString("content_type");
				}
				if(sJson.has("content_name")) {
					content_name = sJson.getString("content_name");
				}
				if(sJson.has("content_id")) {
					content_id = sJson.getString("content_id");
				}
				if(sJson.has("content_num")) {
					content_num = sJson.getInt("content_num");
				}
				if(sJson.has("payment")) {
					payment = sJson.getString("payment");
				}
				if(sJson.has("currencyType")) {
					currencyType = sJson.getString("currencyType");
				}
				if(sJson.has("amount")) {
					amount = sJson.getInt("amount");
				}
				if(sJson.has("price")) {
					price = sJson.getInt("price");
				}
				// product and orderId are required; if either is absent, getString throws and no
				// purchase is uploaded. amount falls back to 0. For example, product p1, orderId
				// o9 and amount 6 give goods_id p1, bill_id o9 and money 6.
				JSONObject trans = new JSONObject();
				trans.put("goods_id", sJson.getString("product"));
				trans.put("bill_id", sJson.getString("orderId"));
				trans.put("money", amount);
				QiLinTrans.uploadTrans( "purchase", trans);
			}
			else if(eventType.equals("onChargeFail")) {
				String content_type = "";
				String content_name = "";
				String content_id = "";
				Integer content_num = 0;
				String payment = "";
				String currencyType = "";
				Integer amount = 0;
				Integer price = 0;
				if(sJson.has("content_type")) {
					content_type = sJson.getString("content_type");
				}
				if(sJson.has("content_name")) {
					content_name = sJson.getString("content_name");
				}
				if(sJson.has("content_id")) {
					content_id = sJson.getString("content_id");
				}
				if(sJson.has("content_num")) {
					content_num = sJson.getInt("content_num");
				}
				if(sJson.has("payment")) {
					payment = sJson.getString("payment");
				}
				if(sJson.has("currencyType")) {
					currencyType = sJson.getString("currencyType");
				}
				if(sJson.has("amount")) {
					amount = sJson.getInt("amount");
				}
				if(sJson.has("price")) {
					price = sJson.getInt("price");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {

	}

	@Override
	public void onBackPressed() {


	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onStart() {

	}
}
