// Stand-in for the Cocos2d-x engine's script bridge (no script engine runs here): it prints the
// line of script it is given, under the tag Cocos2dxJavascriptJavaBridge.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * Cocos2d-x evaluates this script natively instead.
     */
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 1;
    }
}
