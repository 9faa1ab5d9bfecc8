/*
 * Drives the app by hand from a file of script calls and prints what happens instead of asserting.
 * Each line becomes a dybCall or a direct callHuanDongParams, followed by settle. Any toast or
 * dialog that appeared since the last line is then printed. The activity is paused, stopped and
 * destroyed at the end.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.widget.Button;

import org.cocos2dx.javascript.service.MySDKClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;

/**
 * The start, in the host's part: runs AppActivity with the log on standard output, then the
 * script calls of the file named by -Dcalls, one a line: "Method JSON" (JSON may be left out),
 * or "callHuanDongParams OBJ FUNC". Prints each toast and dialog that shows.
 * mvn -q test -Dtest=ScriptRun -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptRun {
    @Rule public final App app = new App();
    private int toastsShown;
    private int dialogsShown;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The device's own id, which a phone always has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        // Started after the random id is in place, so the device id lookup at start finds one.
        app.start();
        app.settle();
        show();
        String calls = System.getProperty("calls");
        // Without -Dcalls, only the start and the shutdown run.
        List<String> lines = calls == null ? List.of() : Files.readAllLines(Paths.get(calls));
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            // Splits into at most two parts, so the JSON keeps its inner spaces: Work {"a": 1}
            // gives Work and {"a": 1}, while a bare Logout gives rest "", which dybCall reads as
            // {}.
            String[] parts = line.split("\\s+", 2);
            String rest = parts.length > 1 ? parts[1] : "";
            if (parts[0].equals("callHuanDongParams")) {
                String[] names = rest.split("\\s+");
                MySDKClass.callHuanDongParams(names[0], names[1]);
                // Called directly rather than through dybCall, so settle is needed for its work to
                // finish.
                app.settle();
            } else {
                app.call(parts[0], rest);
            }
            show();
        }
        app.controller.pause().stop().destroy();
        app.settle();
    }

    private void show() {
        // Only the latest toast's text is printed, even if several toasts showed since the last
        // check.
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // dialogsShown counts the dialogs already printed, so each new one is printed once, in the
        // order it was shown.
        for (; dialogsShown < dialogs.size(); dialogsShown++) {
            AlertDialog dialog = (AlertDialog) dialogs.get(dialogsShown);
            StringBuilder buttons = new StringBuilder();
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                // A dialog that lacks one of the two buttons simply omits it from the printed
                // line.
                if (button != null) {
                    buttons.append(" [").append(button.getText()).append(']');
                }
            }
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage() + " |" + buttons);
        }
    }
}
