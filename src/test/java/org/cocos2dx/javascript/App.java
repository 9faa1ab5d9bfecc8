/*
 * Runs the app under Robolectric for a test. before() clears the statics a previous run left and
 * records which threads already exist. start() builds the activity, while call() and settle()
 * drive the UI thread's queue and wait for the threads the app started. The log helpers read back
 * what the engine was told to evaluate and parse the SDK callbacks out of it. after() waits for
 * leftover work and clears the quicksdk.* system properties that tests set.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.ExitNotifier;

import org.cocos2dx.javascript.service.MySDKClass;
import org.cocos2dx.javascript.service.XAUtil;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Plays the host's part: starts AppActivity as the launcher would, hands script calls to
 * SDKWrapper.dybCall and lets the UI thread and the SDK classes' own threads finish.
 */
public class App extends ExternalResource {
    private Set<Thread> threadsBefore;
    public ActivityController<AppActivity> controller;

    @Override
    protected void before() {
        // One sandbox serves several runs of the app: the statics of the last run are cleared.
        ReflectionHelpers.setStaticField(MySDKClass.class, "_enabled", false);
        // Set to zero so that the first click-timed call of a test is never measured against the
        // last run's time.
        ReflectionHelpers.setStaticField(XAUtil.class, "lastClickTime", 0L);
        XAUtil.oaid = "";
        // The snapshot is taken before the app starts, so settle can tell the app's threads from
        // the runner's.
        threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
    }

    @Override
    protected void after() {
        settle();
        System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith("quicksdk.")).forEach(System::clearProperty);
    }

    /** Starts the app; what its threads do comes with settle(). */
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // setup() drives create, start and resume; idling then runs whatever those steps posted to
        // the main looper.
        shadowOf(getMainLooper()).idle();
    }

    public void call(String method, String json) {
        // dybCall only posts to the UI thread, so nothing runs until settle idles the looper.
        SDKWrapper.dybCall(method, json);
        settle();
    }

    /** Runs the UI thread's queue until no thread that the app started is left running (10 s at most). */
    public void settle() {
        for (int wait = 0; ; wait++) {
            // Idles on every pass, because a thread that just finished may have posted more work
            // back to the UI thread.
            shadowOf(getMainLooper()).idle();
            Thread running = null;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Daemon threads are never waited for; of several live threads, the last one found
                // is joined, and the next pass checks again.
                if (!threadsBefore.contains(thread) && !thread.isDaemon() && thread.isAlive()) {
                    running = thread;
                }
            }
            // 100 passes of at most 100 ms each give the 10 s cap.
            if (running == null || wait == 100) {
                return;
            }
            try {
                running.join(100);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the caller and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The messages logged under a tag: the script lines, or what an SDK stand-in got. */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static List<String> script() {
        return logged("Cocos2dxJavascriptJavaBridge");
    }

    /** The JSON of each SDK callback that the script got, in order. */
    public static List<JSONObject> callbacks() {
        List<JSONObject> callbacks = new ArrayList<>();
        String start = MySDKClass.callBackobj + "." + MySDKClass.callBackFun + "(";
        for (String line : script()) {
            if (line.startsWith(start)) {
                try {
                    // Drops the prefix and the closing parenthesis, so
                    // mSDK.OnGameSdkCallback({"a":1}) yields {"a":1}. Lines sent to other
                    // functions are skipped, and unparsable JSON fails the test.
                    callbacks.add(new JSONObject(line.substring(start.length(), line.length() - 1)));
                } catch (JSONException e) {
                    throw new AssertionError(line, e);
                }
            }
        }
        return callbacks;
    }

    public static JSONObject lastCallback() {
        List<JSONObject> callbacks = callbacks();
        // Null when the script has received no SDK callback yet.
        return callbacks.isEmpty() ? null : callbacks.get(callbacks.size() - 1);
    }

    /** A confirmed exit ends the process (System.exit): from here on the SDK's exit only logs. */
    public void holdExit() {
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {}

            @Override
            public void onFailed(String code, String error) {}
        });
    }
}
