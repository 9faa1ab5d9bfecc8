// Stand-in for QuickSDK's billing (not rebuilt here): every payment answers unpaid (failed),
// unless a test's own call to answerNextPay sets the answer of the next one.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import java.util.UUID;

public class Payment {
    public enum Answer { PAID, CANCELLED, UNPAID }

    private static final Payment instance = new Payment();
    private Answer next = Answer.UNPAID;

    public static Payment getInstance() { return instance; }

    /** For tests only: the answer of the next payment; the ones after it are unpaid again. */
    public void answerNextPay(Answer answer) { next = answer; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        QuickSDK.log("pay order " + order + " role " + role);
        Answer answer = next;
        next = Answer.UNPAID;
        PayNotifier notifier = QuickSDK.getInstance().payNotifier;
        if (answer == Answer.PAID) {
            notifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
        } else if (answer == Answer.CANCELLED) {
            notifier.onCancel(order.getCpOrderID());
        } else {
            notifier.onFailed(order.getCpOrderID(), "-1", "unpaid");
        }
    }
}
