/*
 * Tests of the factory test keys: timed ATV test commands, the panel change, test services started
 * in the tv.fun.test package, the gray picture test, and a USB test that counts test files on a
 * volume. The before and after methods create a fresh directory under /mnt/usb for each test and
 * remove it, so file counts never carry over between tests.
 */
package com.telteren.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class FactoryTestKeysTest extends TvServiceTestBase {

    private final File usbRoot = new File("/mnt/usb");
    private File volume;
    private boolean madeUsbRoot;

    @Before
    public void makeUsbVolume() {
        // Records whether /mnt/usb was missing, so cleanup removes the root only when this test
        // created it.
        madeUsbRoot = !usbRoot.exists();
        // System.nanoTime in the name keeps each test's volume apart from any left on the disk.
        volume = new File(usbRoot, "factory-test-" + System.nanoTime());
        assertTrue(volume.mkdirs());
    }

    @After
    public void removeUsbVolume() {
        // usbFiles puts only plain files in the volume, so deleting them empties it for
        // volume.delete().
        for (File f : volume.listFiles()) f.delete();
        volume.delete();
        if (madeUsbRoot) usbRoot.delete();
    }

    @Test
    public void atvTestKeySendsItsCommandsAtTheirTimes() {
        // Timeline from the press: SMTTestATV at once, JustTestATVCOLOR at 300 ms, then SMTSETRGB
        // at 3500 ms (300 + 3200). Each step is checked one millisecond before its mark and at it.
        assertTrue(press(4247));
        assertEquals(93, TV.speakerVolume);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(Arrays.asList("SMTTestATV"), TV.commands);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("SMTTestATV", "JustTestATVCOLOR"), TV.commands);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3199));
        assertEquals(2, TV.commands.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("SMTTestATV", "JustTestATVCOLOR", "SMTSETRGB"), TV.commands);
    }

    @Test
    public void panelKeyChangesPanelAndRebootsAtOnce() {
        assertTrue(press(504));
        // Both commands arrive at once, with no looper time passing before the reboot command.
        assertEquals(Arrays.asList("JustTestChangePanel", "rebootSystem(reboot)"), TV.commands);
    }

    @Test
    public void testServiceKeysStartTheirServiceInTheTestPackage() {
        // Keys 4227 and 4212 start the same action.
        int[] keys = {4211, 4227, 4118, 4212};
        String[] actions = {"Fun_tv_WIFI_BT_TestResult", "Fun_tv_WIRE_TestResult",
                "Fun_tv_SMT_WIRE_TestResult", "Fun_tv_WIRE_TestResult"};
        for (int i = 0; i < keys.length; i++) {
            assertTrue(press(keys[i]));
            Intent started = shadowOf(context).getNextStartedService();
            assertEquals(actions[i], started.getAction());
            assertEquals("tv.fun.test", started.getPackage());
        }

        // Key 4002 is reported as not handled, yet it still starts the USB test service.
        assertFalse(press(4002));
        assertEquals("FUN_TV_USB_TEST", shadowOf(context).getNextStartedService().getAction());
    }

    @Test
    public void grayPictureKeyPicksTheFiveKeyTestForAFiveKeyPad() {
        assertTrue(press(4224));
        assertEquals("tv.fun.test.intent.action.GrayPicTest", shadowOf(context).getNextStartedActivity().getAction());
        // With "key" set to "5" in the environment, the same key opens the five-key variant.
        TV.environment.put("key", "5");
        assertTrue(press(4224));
        assertEquals("tv.fun.test.intent.action.GrayPicTestFiveKeys",
                shadowOf(context).getNextStartedActivity().getAction());
    }

    private void usbFiles(String... names) throws Exception {
        for (String name : names) assertTrue(new File(volume, name).createNewFile());
    }

    /**
     * Clears TV.commands first so the list holds only this press's result. The list returned is
     * TV.commands itself, not a copy.
     */
    private List<String> usbTestResult() {
        TV.commands.clear();
        assertTrue(press(4268));
        return TV.commands;
    }

    @Test
    public void usbTestPassesWithEveryTestFileInEitherCase() throws Exception {
        // Names are matched in either case. Three files fail and a fourth passes, so with no port
        // count set, four files are needed.
        usbFiles("mtc1.mtc", "MTC2.MTC", "mtc3.mtc");
        assertEquals(Arrays.asList("SMTTestUSB_FAIL"), usbTestResult());
        usbFiles("MTC4.MTC");
        assertEquals(Arrays.asList("SMTTestUSB"), usbTestResult());
    }

    @Test
    public void usbTestNeedsThreeFilesOnATwoPortModel() throws Exception {
        usbFiles("mtc1.mtc", "mtc2.mtc");
        // With usbAmounts giving "2" for this model, two files fail and a third passes.
        deviceInfo.usbAmounts.put(Build.MODEL, "2");
        assertEquals(Arrays.asList("SMTTestUSB_FAIL"), usbTestResult());
        usbFiles("mtc3.mtc");
        assertEquals(Arrays.asList("SMTTestUSB"), usbTestResult());
    }
}
