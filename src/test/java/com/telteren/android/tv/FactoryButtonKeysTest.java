/*
 * Robolectric tests that press single keys through the inherited press helper. Each checks what
 * reaches the TV service record (TV.commands, TV.environment), the latest toast, and the intents
 * broadcast or started. The assertions expect TV.commands to be empty before each test's first
 * press.
 */
package com.telteren.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.SystemProperties;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FactoryButtonKeysTest extends TvServiceTestBase {

    /**
     * The same key toggles the switch. The first press stores "1" and sends UARTSanMode; the
     * second stores "0" and sends no command, so the list still holds one entry. The two toasts
     * differ.
     */
    @Test
    public void scannerKeyTurnsUartScanModeOnThenOff() {
        assertTrue(press(4267));
        assertEquals("1", TV.environment.get("UARTSanModeSwitch"));
        assertEquals(Arrays.asList("UARTSanMode"), TV.commands);
        assertEquals("打开电子扫描枪", ShadowToast.getTextOfLatestToast());

        assertTrue(press(4267));
        assertEquals("0", TV.environment.get("UARTSanModeSwitch"));
        assertEquals(1, TV.commands.size());
        assertEquals("关闭电子扫描枪", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modeKeysBroadcastAndInputKeyOpensTheSourceMenu() {
        // Broadcasts follow key order. Keys 290 and 277 both give the picture-mode action.
        for (int key : new int[] {290, 277, 276, 223}) assertTrue(press(key));
        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(context).getBroadcastIntents()) actions.add(sent.getAction());
        assertEquals(Arrays.asList("com.telteren.android.intent.action.PICTURE_MODE_BUTTON",
                "com.telteren.android.intent.action.PICTURE_MODE_BUTTON",
                "com.telteren.android.intent.action.SOUND_MODE_BUTTON",
                "com.telteren.android.intent.action.ASPECT_RATIO_BUTTON"), actions);

        // Unlike the mode keys, this key starts an activity instead of broadcasting.
        assertTrue(press(178));
        assertEquals("com.telteren.android.intent.action.TV_INPUT_BUTTON",
                shadowOf(context).getNextStartedActivity().getAction());
    }

    @Test
    public void debugModeShowsTheKeycode() {
        // With this debug property set to "1", the press toasts the raw keycode and still does the
        // key's own action, here sending JustTestAGING.
        SystemProperties.set("persist.mtv.debugenable", "1");
        assertTrue(press(4230));
        assertEquals("keycode=4230", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("JustTestAGING"), TV.commands);
    }

    @Test
    @Config(shadows = MonkeyActivityManager.class)
    public void monkeyRunIsHandledWithoutActing() {
        // Key 4003 runs the factory reset in FactoryResetKeysTest. During a monkey run it is still
        // reported as handled, but no command is sent.
        assertTrue(press(4003));
        assertEquals(Collections.emptyList(), TV.commands);
    }

    /** An ActivityManager that reports a monkey run. */
    @Implements(ActivityManager.class)
    public static class MonkeyActivityManager extends ShadowActivityManager {
        @Implementation
        protected static boolean isUserAMonkey() {
            return true;
        }
    }
}
