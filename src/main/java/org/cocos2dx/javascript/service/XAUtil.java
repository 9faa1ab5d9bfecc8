/*
 * Static helpers: a shared click debouncer, a debug log hint, and reflective lookup of a singleton
 * through a class's static sharedManager() method.
 */
package org.cocos2dx.javascript.service;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class XAUtil {
    /**防抖使用**/
    private static final long TIME_INTERVAL = 500;
    private static long lastClickTime = 0;
    /***OAID****/
    public static String oaid = "";

    public static void showHint(Activity activity){
        Log.e("uainter", "[注意]当前的debugMode");
    }

    /**
     * Accepts a call only if more than 500 ms passed since the last accepted call; rejected calls
     * leave lastClickTime unchanged. With the last accept at 1000, calls at 1400 and 1500 return
     * false and 1501 returns true. The first call passes because lastClickTime starts at 0.
     */
    public static boolean isClickAvaliable() {
        long currTime = System.currentTimeMillis();
        if (currTime - lastClickTime > TIME_INTERVAL) {
            lastClickTime = currTime;
            return true;
        }
        return false;
    }

    public static Object getInstanceByName(String className){
        Object result = null;
        // Null or one-character names skip the lookup; each caught reflection failure is printed,
        // and both cases return null.
        if (className!=null && className.length()>1){
            try {
                Class tClass = Class.forName(className);
                Method tMethod = tClass.getMethod("sharedManager");
                // The null receiver means sharedManager must be a public static method taking no
                // arguments.
                Object tInstance = tMethod.invoke(null);
                if (tInstance != null){
                    result = tInstance;
                } else {
                    Log.e("ceshi","泛型获取对象失败: "+className);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
