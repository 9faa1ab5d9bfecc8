/*
 * Gives every SDK class the same set of hooks, each empty by default. SDKWrapper can therefore
 * call every hook on every class, and a subclass overrides only what its SDK needs. The first
 * group mirrors the activity lifecycle; the capitalized group matches the script call names that
 * SDKWrapper dispatches.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Base of the SDK classes that SDKWrapper drives: the activity lifecycle and the calls of the game
 * script. A call that a subclass does not override does nothing.
 */
public class SDKClass {

    public void init(Context context) {}

    /**
     * Returns null unless a subclass overrides it, so callers get no context from the base class.
     */
    public Context getContext() { return null; }

    public void setGLSurfaceView(GLSurfaceView view) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onRestart() {}

    public void onDestroy() {}

    public void onNewIntent(Intent intent) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onBackPressed() {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    /**
     * Receives the script's JSON already parsed; an empty script argument arrives as an empty
     * object.
     */
    public void Init(JSONObject sJson) {}

    public void InitLogin(JSONObject sJson) {}

    public void InitWork(JSONObject sJson) {}

    public void Sdkinit(JSONObject sJson) {}

    public void Login(JSONObject sJson) {}

    public void Logout() {}

    public void Exit() {}

    public void Work(JSONObject sJson) {}

    public void Upload(JSONObject sJson) {}

    public void UpUserInfo(JSONObject sJson) {}
}
