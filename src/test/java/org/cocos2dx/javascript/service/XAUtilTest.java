/*
 * Checks XAUtil's click debounce by sleeping across its window. Also checks getInstanceByName,
 * which returns what the named class's sharedManager gives, and null for a name under two
 * characters.
 */
package org.cocos2dx.javascript.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.App;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XAUtilTest {
    @Rule public final App app = new App();

    /**
     * Being nested, its getName holds a $, and getInstanceByName must resolve that name.
     */
    public static class Manager {
        static final Manager shared = new Manager();

        public static Manager sharedManager() { return shared; }
    }

    @Test
    public void debounceAcceptsDropsAndAcceptsAgainAsItsTimelineSays() throws InterruptedException {
        assertTrue(XAUtil.isClickAvaliable());
        Thread.sleep(100);
        // This call is dropped 100 ms after the accepted one, so the window is longer than 100 ms.
        assertFalse(XAUtil.isClickAvaliable());
        // 550 ms after the accepted call, 450 ms after the dropped one: the dropped one did not move the timer.
        Thread.sleep(450);
        assertTrue(XAUtil.isClickAvaliable());
    }

    @Test
    public void getInstanceByNameCallsSharedManager() throws Exception {
        assertSame(Manager.shared, XAUtil.getInstanceByName(Manager.class.getName()));
        // Class M exists and its sharedManager gives non-null, so the null below comes from the
        // short name alone.
        assertNotNull(Class.forName("M").getMethod("sharedManager").invoke(null));
        assertNull("a name under two characters", XAUtil.getInstanceByName("M"));
        assertNull(XAUtil.getInstanceByName(XAUtil.class.getName()));
    }
}
