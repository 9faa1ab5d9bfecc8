/*
 * Connects a Cocos2d-x JavaScript game to the QuickSDK channel SDK on Android. init(Context) must
 * run first: it stores the activity, registers every QuickSDK notifier, creates the shared role
 * and order objects and starts SDK initialisation. Lifecycle callbacks are posted to the UI thread
 * and forwarded to Sdk. Game commands arrive as JSON through Login, Work, Upload, Logout and Exit
 * and become User, Payment or Sdk calls. SDK results come back through the notifiers, which build
 * JSON tagged with "callbackType" and hand it to SDKWrapper.dybCallback. The static _enabled flag
 * is set once init succeeds and gates login, payment, role upload and onRestart.
 */
package org.cocos2dx.javascript.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class MySDKClass extends SDKClass {

	/**
	 * Context given to init; each lifecycle forward casts it back to Activity, so it must be an
	 * Activity and stays null until init runs.
	 */
	private Context mainActive=null;
	/**
	 * Static so the static callHuanDongParams can reach it; every runOnUiThread call here depends
	 * on init having set it.
	 */
	private static Activity activity;
	/**
	 * Becomes true only in InitNotifier.onSuccess and is never set back to false in this class.
	 * Login, Sdkinit, Upload, upload, Work (through inited) and onRestart all check it.
	 */
	private static boolean _enabled;
	/**
	 * Both channels start at -1 and keep that value until Init, InitLogin or InitWork stores an
	 * integer.
	 */
	private static int sLoginChannel = -1;
	private static int sWorkChannel = -1;
	public static String callBackFun = "OnGameSdkCallback";
	public static String callBackobj = "mSDK";
	/**
	 * Shared payment and role state, created in init. workParams and upload both write roleInfo,
	 * so a payment uses whatever role data was written last. work reads both objects.
	 */
	static GameRoleInfo roleInfo;
	static OrderInfo orderInfo;

	public MySDKClass(){

	}
	 @Override
	 public Context getContext() {
	        return this.mainActive;
	 }
	 public Activity getActivity() {
	        return activity;
	 }

	@Override
	public void init(Context context) {
		// activity is assigned before Sdk.onCreate and the notifier setup because both read it.
		this.mainActive = context;
		activity = (Activity)mainActive;

		Sdk.getInstance().onCreate((Activity)mainActive);
		// Notifiers are registered before Sdk.init so the init result reaches the InitNotifier
		// below, which is what sets _enabled.
		initQkNotifiers();
		roleInfo = new GameRoleInfo();
		orderInfo = new OrderInfo();
		Sdk.getInstance().init(activity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
	}

	@Override
	public void onResume() {
		// Each lifecycle forward is posted to the UI thread instead of running on the calling
		// thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {Sdk.getInstance().onResume((Activity) mainActive);}});
	}

	@Override
	public void onPause() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Sdk.getInstance().onPause((Activity) mainActive);
			}});
	}
    @Override
    public void onDestroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {Sdk.getInstance().onDestroy((Activity) mainActive);}});
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        activity.runOnUiThread(new Runnable () {
            @Override
            public void run()  {Sdk.getInstance().onActivityResult((Activity) mainActive, requestCode, resultCode, data);
            }});
    }
    @Override
    public void onNewIntent(final Intent intent) {
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Sdk.getInstance().onNewIntent(intent);
            }});
    }
    @Override
    public void onBackPressed()	{

    }
    @Override
    public void onRestart() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {if (_enabled) {Sdk.getInstance().onRestart((Activity) mainActive);
            }
            }});}
    @Override
    public void onStop() {
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {Sdk.getInstance().onStop((Activity) mainActive);
            }});
    }
    @Override
    public void onStart() {
    	activity.runOnUiThread(new Runnable(){
    		@Override
    		public void run() {Sdk.getInstance().onStart((Activity) mainActive);
    		}});
    }
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
    }

    @Override
    public void setGLSurfaceView(GLSurfaceView ct) {

    }
	
	public boolean initParams(JSONObject sJson) {
		return true;
	}

	 /**
	  * Reads up to three optional integer channels. A missing key leaves the stored value
	  * unchanged, and statchannel is only logged. A non-integer value throws JSONException, which
	  * is caught and printed; channels read before it keep their new values.
	  */
	 @Override
	public void Init(JSONObject sJson){
		try {
			Log.e("ceshi","quick-init");

			if (sJson.has("loginchannel")) {
				int lc =  sJson.getInt("loginchannel");
				Log.e("ceshi", "login channel: " + lc);
				sLoginChannel = lc;
			}
			if (sJson.has("workchannel")) {
				int wc =  sJson.getInt("workchannel");
				Log.e("ceshi", "work channel: " + wc);
				sWorkChannel = wc;
			}
			if (sJson.has("statchannel")) {
				int sc =  sJson.getInt("statchannel");
				Log.e("ceshi", "stat channel: " + sc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	 /**
	  * "channel" is required. Without it the request is logged and sLoginChannel keeps its
	  * previous value, -1 if it was never set.
	  */
	 @Override
	public void InitLogin(JSONObject sJson) {
			try {
				if (!sJson.has("channel")) {
					Log.e("ceshi","xaInitLogin channel cant be null");
					return;
				}
				sLoginChannel = sJson.getInt("channel");
				
			} catch (Exception e) {
				e.printStackTrace();
			} 
	}

	/**
	 * Same rule as InitLogin, applied to sWorkChannel.
	 */
	@Override
	public void InitWork(JSONObject sJson) {
			try {
				if (!sJson.has("channel")) {
					Log.e("ceshi","xaInitWork channel cant be null");
					return;
				}
				sWorkChannel = sJson.getInt("channel");
				
			} catch (Exception e) {
				e.printStackTrace();
			} 
	}
	 /**
	  * Public static view of _enabled; Work uses it to refuse payments before init succeeds.
	  */
	 public static boolean inited(){
		 return _enabled;
	 }

	/**
	 * Before init succeeds the call is dropped with no reply to the game. After that the login
	 * result arrives only through the LoginNotifier.
	 */
	@Override
	public void Login(JSONObject sJson) {
		if (!_enabled) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(activity);
			}
		});
	}
	
	/**
	 * Does nothing once init has succeeded. Otherwise it starts Sdk.init again with the second
	 * code and key pair, and the outcome again reaches the InitNotifier.
	 */
	@Override
	public void Sdkinit(JSONObject json) {

		Log.e("ceshi","xaSdkinit00");
		if (_enabled) {
			return;
		}
		Log.e("ceshi","xaSdkinit01");

		Log.e("ceshi","xaSdkinit02");
		Sdk.getInstance().init(activity, "YOUR_PRODUCT_CODE_2", "YOUR_PRODUCT_KEY_2");
	}

	@Override
	public void Logout() {
		Log.e("ceshi","QuickManager logout" );
		// When XAUtil.isClickAvaliable() returns false, the logout is dropped and only logged. The
		// game hears about a successful logout through the LogoutNotifier.
		if (! XAUtil.isClickAvaliable()){
			Log.e("ceshi","接收连续多次调用接口请求无效");
			return;
		}
		User.getInstance().logout(activity);
	}

	/**
	 * When QuickSDK shows its own exit dialog, the exit goes straight to Sdk. Otherwise a local
	 * confirm dialog asks first, and "取消" just closes it. Process termination happens in the
	 * ExitNotifier.
	 */
	@Override
	public void Exit() {
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(activity);
		} else {
			new AlertDialog.Builder(activity)
					.setTitle("退出")
					.setMessage(
							"是否退出游戏?")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {

									Sdk.getInstance().exit(activity);
								}
							})
					.setNegativeButton("取消", null).show();
		}
	}

	/**
	 * Copies payment and role fields into the shared orderInfo and roleInfo. Missing order fields
	 * default to 0, 0.0 or "", and missing role fields default to "0". For example
	 * {"amount":6,"goodsID":"g1"} gives count 0, amount 6.0, goodsID "g1", cpOrderID "" and roleId
	 * "0". A value of the wrong type, such as "count":"abc", throws and returns false, but fields
	 * set before it stay changed on the shared objects.
	 */
	public boolean workParams(JSONObject sJson) {
		try {
			int count = sJson.has("count") ? sJson.getInt("count") : 0;
			double amount = sJson.has("amount") ? sJson.getDouble("amount") : 0.0;
			String goodsID = sJson.has("goodsID") ? sJson.getString("goodsID") : "";
			String goodsName = sJson.has("goodsName") ? sJson.getString("goodsName") : "";
			String cpOrderID = sJson.has("cpOrderID") ? sJson.getString("cpOrderID") : "";
			String goodsDes = sJson.has("goodsdesc") ? sJson.getString("goodsdesc") : "";
			String extras = sJson.has("extras") ? sJson.getString("extras") : "";
			String callbackUrl = sJson.has("callbackUrl") ? sJson.getString("callbackUrl") : "";
			orderInfo.setCount(count);
			orderInfo.setAmount(amount);
			orderInfo.setCpOrderID(cpOrderID);
			orderInfo.setGoodsName(goodsName);
			orderInfo.setGoodsID(goodsID);
			orderInfo.setCallbackUrl(callbackUrl);
			// For parent channel type 24 the game's goods description is replaced by "0".
			if (Extend.getInstance().getParentChannelType() == 24) {
				orderInfo.setGoodsDesc("0");
			} else {
				orderInfo.setGoodsDesc(goodsDes);
			}
			orderInfo.setExtrasParams(extras);

			String serverID = sJson.has("serverId") ? sJson.getString("serverId") : "0";
			String serverName = sJson.has("serverName") ? sJson.getString("serverName") : "0";
			String roleID = sJson.has("roleId") ? sJson.getString("roleId") : "0";
			String roleName = sJson.has("roleName") ? sJson.getString("roleName") : "0";
			String roleLevel = sJson.has("roleLevel") ? sJson.getString("roleLevel") : "0";
			String vipLevel = sJson.has("roleVipLevel") ? sJson.getString("roleVipLevel") : "0";
			String balance = sJson.has("remainder") ? sJson.getString("remainder") : "0";
			roleInfo.setServerID(serverID);
			roleInfo.setServerName(serverName);
			roleInfo.setGameRoleName(roleName);
			roleInfo.setGameRoleID(roleID);
			roleInfo.setGameUserLevel(roleLevel);
			roleInfo.setVipLevel(vipLevel);
			roleInfo.setGameBalance(balance);
			// The party name is cleared here, while upload sets it to "无"; the most recent writer
			// wins.
			roleInfo.setPartyName("");
		} catch (JSONException e) {
			e.printStackTrace();
			// A field of the wrong type starts no payment.
			return false;
		}
		return true;
	}

	 /**
	  * The optional "channel" is only logged. A payment starts only when init has succeeded and
	  * workParams parsed without error. The only JSONException that reaches this catch comes from
	  * a non-integer channel.
	  */
	 @Override
	public void Work(JSONObject sJson) {
		try {
			Log.e("ceshi", "xaWork :" + sJson);
			if (sJson.has("channel")) {
				int channel =  sJson.getInt("channel");
				Log.e("ceshi", "work channel: " + channel + " work!");
			}
			if (!inited()){
				// Before init, the player sees a short toast and the game gets no "work" callback.
				Toast.makeText(activity.getApplicationContext(), "支付渠道不可用!", Toast.LENGTH_SHORT).show();
				return;
			}
			if(workParams(sJson)){
				work();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	 
	public int getChannelFlag(){
		return XAConstants.CHANNEL_QUICK;
	} 

	/**
	 * Starts a payment from the current shared objects. The result comes back through the
	 * PayNotifier as callbackType "work" with code "0", "1" or "2".
	 */
	public void work(){
		if (roleInfo==null  || orderInfo==null){
			return;
		}
		Payment.getInstance().pay(activity, orderInfo, roleInfo);
	}

	/**
	 * Both branches call upload with the same JSON; "channel" only changes the log line. A
	 * non-integer channel throws before upload, so the event is skipped.
	 */
	@Override
	public void Upload(JSONObject sJson) {
		try {
			if (!_enabled) {
				return;
			}
			int channel = 0;
			if (sJson.has("channel")) {
				channel = sJson.getInt("channel");
				upload(sJson);
				Log.e("ceshi", "xaUpload: " + channel + " " + sJson);
			} else
				upload(sJson);
			Log.e("ceshi", "xaUpload: " + sJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates roleInfo and reports it to User only for create_role, setLevel and
	 * role_login_success; other event types are ignored. A missing eventType throws JSONException,
	 * which is caught, and nothing is sent.
	 */
	public void upload(JSONObject sJson) {
		
		if (!_enabled) {
			Log.e("ceshi","渠道未初始化!");
			return;
		}
		Log.e("ceshi","QuickManager upload: "+ sJson);
		try {
			String eventType = sJson.getString("eventType");
			if (eventType.equals("create_role") || eventType.equals("setLevel") || eventType.equals("role_login_success")) {
				// 相关role
				String serverId = sJson.has("serverId") ? sJson.getString("serverId") : "0";
				String serverName = sJson.has("serverName") ? sJson.getString("serverName") : "0";
				String roleId = sJson.has("roleId") ? sJson.getString("roleId") : "0";
				String roleName = sJson.has("roleName") ? sJson.getString("roleName") : "0";
				String roleLevel = sJson.has("roleLevel") ? sJson.getString("roleLevel") : "0";
				String vipLevel = sJson.has("roleVipLevel") ? sJson.getString("roleVipLevel") : "0";
				String balance = sJson.has("remainder") ? sJson.getString("remainder") : "0";
				String roleCreateTime = sJson.has("roleCreateTime") ? sJson.getString("roleCreateTime") : "0";
				// A missing, empty or "0" roleId ends the upload, so roleInfo is left untouched.
				if (roleId == null || "".equals(roleId) || "0".equals(roleId))
					return;
				// Keeps only the first ten characters; for example "12345678901234" becomes
				// "1234567890". Shorter values pass unchanged.
				if(roleCreateTime != null && roleCreateTime.length() > 10)
					roleCreateTime = roleCreateTime.substring(0, 10);
				// Each setter overwrites the shared roleInfo, which is also what the next payment
				// will send.
				roleInfo.setServerID(serverId);
				roleInfo.setServerName(serverName);
				roleInfo.setGameRoleName(roleName);
				roleInfo.setGameRoleID(roleId);
				roleInfo.setGameUserLevel(roleLevel);
				roleInfo.setVipLevel(vipLevel);
				roleInfo.setGameBalance(balance);
				roleInfo.setRoleCreateTime(roleCreateTime);
				roleInfo.setPartyName("无");
				roleInfo.setPartyId("0");
				roleInfo.setGameRoleGender("无");
				roleInfo.setGameRolePower("0");
				roleInfo.setPartyRoleId("0");
				roleInfo.setPartyRoleName("无");
				roleInfo.setProfessionId("0");
				roleInfo.setProfession("无");
				roleInfo.setFriendlist("无");
				// Parent channel type 259 gets empty profession and power fields instead of "0"
				// and "无".
				if (Extend.getInstance().getParentChannelType() == 259){
					roleInfo.setProfessionId("");
					roleInfo.setProfession("");
					roleInfo.setGameRolePower("");
				}
				// The boolean passed to setGameRoleInfo is true only for create_role.
				if(eventType.equals("create_role")){
					User.getInstance().setGameRoleInfo(activity, roleInfo, true);
				}else{
					User.getInstance().setGameRoleInfo(activity, roleInfo, false);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Runs on the UI thread. When function 105 is supported, it sets "privacy" (false for parent
	 * channel 24, true otherwise) and starts the call. In every case it then sets "privacy" to
	 * false and forwards the login JSON to the game, so the game gets the login reply without
	 * waiting for the 105 result.
	 */
	private void verifyRealName(final JSONObject jsonObj) {
		activity.runOnUiThread(new Runnable() {
			public void run() {


		// 105: 实名注册功能
		if (Extend.getInstance().isFunctionSupported(105)) {

			try {
				Log.e("ceshi","shiming");
				//渠道24关闭防沉迷提示框
				if (Extend.getInstance().getParentChannelType() == 24) {
					jsonObj.put("privacy", false);
				} else {
					jsonObj.put("privacy", true);
				}
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
			Extend.getInstance().callFunctionWithParamsCallBack(
					activity,
					105,
					new BaseCallBack() {

						@Override
						public void onSuccess(Object... args) {
							// The result must carry uid, age, realName, resumeGame and other; a
							// missing key is logged as "shimingerror" and nothing else happens.
							// Only realName and age decide the outcome: age 18 or more passes, and
							// age 17 goes down the minor path.
							if (args != null && args.length > 0) {
								Log.e("ceshi","shiming1");
								JSONObject result = (JSONObject) args[0];
								Log.d("json","=========="+result.toString());
								try {
									//返回执行成功时的user id
									String uid = result.getString("uid");
									//返回执行成功时的年龄
									int age = result.getInt("age");
									//返回是否成功进行了实名注册
									boolean realName = result.getBoolean("realName");
									//返回是否需要继续游戏
									boolean resumeGame = result.getBoolean("resumeGame");
									//返回实名成功后附加信息
									String other = result.getString("other");
									if(realName){
										Log.e("ceshi","shiming2");
										if(age > 17){
											//18岁以上用户 不做处理
											Log.e("ceshi","实名成功");
										}else{
											//未成年用户：提示退出游戏
											if (QuickSDK.getInstance().isShowExitDialog()) {
												Sdk.getInstance().exit(activity);
											} else {
												// The minor path asks before exiting; "取消" leaves
												// the game running.
												new AlertDialog.Builder(activity)
														.setTitle("未成年禁止进入本游戏！")
														.setMessage(
																" 是否退出游戏?")
														.setPositiveButton("确定",
																new DialogInterface.OnClickListener() {
																	public void onClick(DialogInterface dialog,
																						int which) {
																		activity.runOnUiThread(new Runnable() {
																			@Override
																			public void run() {
																				Sdk.getInstance().exit(activity);
																			}
																		});
																	}
																})
														.setNegativeButton("取消", null).show();
											}
										}
									}else{
										// When realName is false, the game exits only if QuickSDK
										// shows its own exit dialog; otherwise nothing happens.
										if (QuickSDK.getInstance().isShowExitDialog()) {
											Sdk.getInstance().exit(activity);
										}
									}
								} catch (JSONException e) {
									Log.e("ceshi", "shimingerror");
								}
							}
						}

						@Override
						public void onFailed(Object... args) {
						}
					});
		}
				try {
					jsonObj.put("privacy", false);
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
				SDKWrapper.getInstance().dybCallback(jsonObj);
			}
		});
	}
	
	@Override
	public void UpUserInfo(JSONObject sJson) {
		
	}
	
	/**
	 * Registers every notifier in one chained call on QuickSDK.getInstance(). Each notifier turns
	 * an SDK result into JSON with a "callbackType" of SdkInit, login, logout or work, and hands
	 * it to SDKWrapper.dybCallback.
	 */
	private void initQkNotifiers() {

		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				Log.e("ceshi", "初始化成功");
				try {
					JSONObject obj = new JSONObject();
					obj.put("callbackType", "SdkInit");
					obj.put("SdkInitSuccess", 1);
					SDKWrapper.getInstance().dybCallback(obj);
					// This is the only place _enabled becomes true, and it happens after the game
					// has been told init succeeded.
					_enabled = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// The game always gets SdkInitSuccess 0. For parent channel type 24, a background
			// thread waits two seconds and then shows a dialog on the UI thread that cannot be
			// cancelled. "继续安装" runs Sdk.init again, so a later success still arrives in onSuccess
			// above; the other button exits.
			@Override
			public void onFailed(String code, String msg) {
				Log.e("ceshi", "初始化失败:" + code);
				try {
					JSONObject obj = new JSONObject();
					obj.put("callbackType", "SdkInit");
					obj.put("SdkInitSuccess", 0);
					SDKWrapper.getInstance().dybCallback(obj);
					// 华为渠道：提示安装HMS Core后重新初始化
					if (Extend.getInstance().getParentChannelType() == 24) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Thread.sleep(2000); // 等待2秒(2000毫秒)
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											AlertDialog.Builder builder = new AlertDialog.Builder(activity);
											builder.setCancelable(false)
													.setTitle("温馨提示")
													.setMessage(" 必须安装完成华为移动服务（HMS Core）后才可进入游戏！")
													.setPositiveButton("继续安装", new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int id) {
															activity.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	Sdk.getInstance().init(activity,"YOUR_PRODUCT_CODE_2","YOUR_PRODUCT_KEY_2");
																}
															});
														}
													})
													.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int id) {
															activity.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	Sdk.getInstance().exit(activity);
																}
															});
														}
													})
													.show();
										}
									});
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}).start();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}).setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo info) {
				// A null UserInfo produces no reply. Otherwise the reply is built here and sent
				// only through verifyRealName.
				if (info != null) {
					Log.e("ceshi",
							"登陆成功\n\rUserID:  " + info.getUID() + "\n\r"
									+ "UserName:  " + info.getUserName());
					JSONObject newJson = new JSONObject();
					try {
						newJson.put("callbackType", "login");
						newJson.put("isSwitchAccount", false);
						newJson.put("code", "0");
						newJson.put("userID", info.getUID());
						newJson.put("userName", info.getUserName());
						newJson.put("token", info.getToken());
						newJson.put("parentChannelCode", Extend.getInstance().getParentChannelType());
						// isOversea is "1" only when the extras config is exactly "1"; a missing
						// value or any other value gives "0".
						String isOversea = Extend.getInstance().getExtrasConfig("isOversea");
						if(isOversea != null && "1".equals(isOversea)){
							newJson.put("isOversea", "1");
						}else{
							newJson.put("isOversea", "0");
						}
						// 实名注册接口
						verifyRealName(newJson);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}

			// Cancel and failure are only logged; the game gets no login callback for them.
			@Override
			public void onCancel() {
				Log.e("ceshi", "取消登陆");
			}

			@Override
			public void onFailed(String code, String error) {
				Log.e("ceshi", "登陆失败:" + code);
			}
		}).setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				Log.e("ceshi", "注销成功");
				try {
					JSONObject obj = new JSONObject();
					obj.put("callbackType", "logout");
					SDKWrapper.getInstance().dybCallback(obj);

					// 渠道32注销后关闭app
					if(Extend.getInstance().getParentChannelType() == 32){
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Sdk.getInstance().exit(activity);
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailed(String code, String error) {
				Log.e("ceshi", "注销失败:" + code);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				if (userInfo != null) {
					Log.e("ceshi",
							"切换账号成功\n\rUserID:  " + userInfo.getUID() + "\n\r"
									+ "UserName:  " + userInfo.getUserName());
				}
				try{
					JSONObject newJson = new JSONObject();
					newJson.put("callbackType", "login");
					newJson.put("isSwitchAccount", true);
					newJson.put("code", "0");
					newJson.put("userID", userInfo.getUID());
					newJson.put("userName", userInfo.getUserName());
					newJson.put("token", userInfo.getToken());

					String isOversea = Extend.getInstance().getExtrasConfig("isOversea");
					if(isOversea != null && "1".equals(isOversea)){
						newJson.put("isOversea", "1");
					}else{
						newJson.put("isOversea", "0");
					}

					// 实名注册接口
					verifyRealName(newJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}


			}

			@Override
			public void onFailed(String code, String error) {
				Log.e("ceshi", "切换账号失败:" + code);
			}

			@Override
			public void onCancel() {
				Log.e("ceshi", "取消切换账号");
			}
		}).setPayNotifier(new PayNotifier() {

			// Payment outcomes reach the game only as a code: "0" success, "2" cancel, "1"
			// failure. Order ids and extras are only logged.
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,
								  String extrasParams) {
				Log.e("ceshi", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
				JSONObject newJson = new JSONObject();
				try {
					newJson.put("callbackType", "work");
					newJson.put("code", "0");
					SDKWrapper.getInstance().dybCallback(newJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.e("ceshi", "支付取消，cpOrderID:" + cpOrderID);
				JSONObject newJson = new JSONObject();
				try {
					newJson.put("callbackType", "work");
					newJson.put("code", "2");
					SDKWrapper.getInstance().dybCallback(newJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailed(String cpOrderID, String error, String errorMsg) {
				Log.e("ceshi", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:"
						+ error);
				JSONObject newJson = new JSONObject();
				try {
					newJson.put("callbackType", "work");
					newJson.put("code", "1");
					SDKWrapper.getInstance().dybCallback(newJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}).setExitNotifier(new ExitNotifier() {

			// finish() is followed by System.exit(0), which ends the whole process rather than
			// just the activity.
			@Override
			public void onSuccess() {
				activity.finish();
				System.exit(0);
			}

			@Override
			public void onFailed(String code, String error) {
				Log.e("ceshi", "退出失败：" + code);
			}

		});
	}

		/**
		 * Static helper that replies to a caller-named object and function, unlike the notifiers,
		 * which use the default dybCallback. It reads the static activity, so init must already
		 * have run.
		 */
		public static void callHuanDongParams(String callbackObjName, String callbackFuncName) {
			try {
				JSONObject obj = new JSONObject();
				obj.put("quickChannelId", Extend.getInstance().getChannelType());
				obj.put("quickDeviceId", Extend.getInstance().getDeviceID(activity));
				SDKWrapper.getInstance().dybCallback(callbackObjName, callbackFuncName, obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	/**
	 * Copies each map entry into one JSON object as a string and forwards it; an empty map sends
	 * an empty object.
	 */
	private void sendMessageToJS(Map<String, String> params) {
		try {
			JSONObject newJson = new JSONObject();
			for (String nextKey : params.keySet()) {
				newJson.put(nextKey, params.get(nextKey));
			}
			SDKWrapper.getInstance().dybCallback(newJson);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static  void clearUI(){
	}

	private static void createImageButtonOnPosition(JSONObject sJson) {
	}
	private static void getVariable(JSONObject cmdjson)
	{

	}

	private static void removeUIControlByID(final int id)
	{
	}
}
