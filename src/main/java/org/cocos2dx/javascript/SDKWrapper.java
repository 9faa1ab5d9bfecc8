/*
 * Routes the activity lifecycle and the game script's calls to a fixed list of SDK classes, and
 * sends the SDK classes' answers back to the script as lines for the engine to evaluate. init must
 * run first, with the engine activity: until then the list is empty, and dybCall and dybCallback
 * cast the stored context to Activity and Cocos2dxActivity. Script calls cross to the UI thread
 * and answers cross to the GL thread. One shared instance holds the context and the list.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import org.cocos2dx.javascript.service.AiqiyiClass;
import org.cocos2dx.javascript.service.MySDKClass;
import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.service.TapTabClass;
import org.cocos2dx.javascript.service.TouTiaoClass;
import org.cocos2dx.javascript.service.XAUtil;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Joins the game script and the SDK classes: the script calls dybCall through the engine's
 * reflection bridge, and the SDK classes answer the script through dybCallback.
 */
public class SDKWrapper {
    private static SDKWrapper mInstance = null;
    private Context mainActive = null;
    /**
     * Empty until init, so a lifecycle call that comes first reaches no SDK class and fails
     * nothing.
     */
    private List<SDKClass> sdkClasses = Collections.emptyList();

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    /** The context must be the engine's activity: callbacks run on its GL thread. */
    public void init(Context context) {
        mainActive = context;
        // The list order is the order in which every call reaches the classes: a script Init runs
        // MySDKClass first and AiqiyiClass last, and each class's init gets the same context.
        sdkClasses = Arrays.asList(new MySDKClass(), new TapTabClass(), new TouTiaoClass(), new AiqiyiClass());
        for (SDKClass sdk : sdkClasses) {
            sdk.init(context);
        }
    }

    /**
     * The one entry of the game script: runs the named call on every SDK class on the UI thread.
     * An empty json stands for {}.
     */
    public static void dybCall(final String method, final String json) {
        final JSONObject sJson;
        try {
            // Parsed on the caller's thread before the hop; malformed JSON is logged and the call
            // never reaches any SDK class.
            sJson = new JSONObject(json.isEmpty() ? "{}" : json);
        } catch (JSONException e) {
            Log.e("ceshi", "dybCall " + method + " bad json: " + json);
            return;
        }
        final SDKWrapper wrapper = getInstance();
        ((Activity) wrapper.mainActive).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every class gets every call; a class that does not override the method keeps
                // SDKClass's empty body, so only the overriding classes act.
                for (SDKClass sdk : wrapper.sdkClasses) {
                    call(sdk, method, sJson);
                }
            }
        });
    }

    private static void call(SDKClass sdk, String method, JSONObject sJson) {
        // Names match case-sensitively, and Logout and Exit take no JSON. Because this runs once
        // per class, an unknown name is logged four times, once for each SDK class.
        switch (method) {
            case "Init": sdk.Init(sJson); break;
            case "InitLogin": sdk.InitLogin(sJson); break;
            case "InitWork": sdk.InitWork(sJson); break;
            case "Sdkinit": sdk.Sdkinit(sJson); break;
            case "Login": sdk.Login(sJson); break;
            case "Logout": sdk.Logout(); break;
            case "Exit": sdk.Exit(); break;
            case "Work": sdk.Work(sJson); break;
            case "Upload": sdk.Upload(sJson); break;
            case "UpUserInfo": sdk.UpUserInfo(sJson); break;
            default: Log.e("ceshi", "dybCall unknown method: " + method);
        }
    }

    /** Answers the script's SDK callback, MySDKClass.callBackobj.callBackFun. */
    public void dybCallback(JSONObject json) {
        // Reads MySDKClass's static target names at call time, so the answer goes to whichever
        // script function they hold at that moment.
        dybCallback(MySDKClass.callBackobj, MySDKClass.callBackFun, json);
    }

    /** Hands obj.func(json) to the engine, on its GL thread. */
    public void dybCallback(String obj, String func, JSONObject json) {
        // The JSON text is spliced in as an object literal: obj mSDK, func OnGameSdkCallback and
        // {"a":1} give mSDK.OnGameSdkCallback({"a":1}).
        final String line = obj + "." + func + "(" + json + ")";
        ((Cocos2dxActivity) mainActive).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(line);
            }
        });
    }

    /** Looks the device id up on a background thread into XAUtil.oaid; it stays "" when there is none. */
    public void getOaid(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Read off the UI thread; until this thread finishes, readers of XAUtil.oaid still
                // see the earlier value.
                String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (id != null && !id.isEmpty()) {
                    XAUtil.oaid = id;
                }
            }
        }).start();
    }

    public void onStart() {
        // Each lifecycle forward walks the list in init order; before init it walks an empty list.
        for (SDKClass sdk : sdkClasses) sdk.onStart();
    }

    public void onResume() {
        for (SDKClass sdk : sdkClasses) sdk.onResume();
    }

    public void onPause() {
        for (SDKClass sdk : sdkClasses) sdk.onPause();
    }

    public void onStop() {
        for (SDKClass sdk : sdkClasses) sdk.onStop();
    }

    public void onRestart() {
        for (SDKClass sdk : sdkClasses) sdk.onRestart();
    }

    public void onDestroy() {
        for (SDKClass sdk : sdkClasses) sdk.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdk : sdkClasses) sdk.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : sdkClasses) sdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        for (SDKClass sdk : sdkClasses) sdk.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdk : sdkClasses) sdk.onConfigurationChanged(newConfig);
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdk : sdkClasses) sdk.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdk : sdkClasses) sdk.onRestoreInstanceState(savedInstanceState);
    }
}
