/*
 * Tests of TvCaManager against the TV service record. Plain calls hand back the answers placed in
 * TV.caAnswers, and the PIN change keeps state between calls. A set TV.caError turns each call
 * shown into a null, zero or false answer. Events arrive through a client the manager registers
 * with the service under the name DeskCaEventListener. Recorder logs each callback as a line of
 * text, so order and arguments are compared as one list.
 */
package com.telteren.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.telteren.android.tvapi.dtv.common.CaManager;
import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaSlotIDs;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.TvServiceStandIn;

public class TvCaManagerTest extends TvServiceTestBase {

    /**
     * The name under which the manager's client appears in TV.clients while any listener is
     * registered.
     */
    private static final String CLIENT = "DeskCaEventListener";

    /**
     * getInstance gives one shared manager, so every test here works on the same instance.
     */
    private final TvCaManager ca = TvCaManager.getInstance();

    @Test
    public void callsHandBackWhatTheServiceAnswered() {
        CaSlotIDs slots = new CaSlotIDs();
        TV.caAnswers.put("CaGetSlotIDs", slots);
        // These answers show which results are narrowed to 16 bits. CaGetPlatformID turns 65537
        // into 65537 − 65536 = 1, and CaIsPaired turns 40000 into 40000 − 65536 = −25536. CaGetVer
        // returns 40000 unchanged.
        TV.caAnswers.put("CaGetPlatformID", 65537);
        TV.caAnswers.put("CaIsPaired", 40000);
        TV.caAnswers.put("CaGetVer", 40000);
        TV.caAnswers.put("CaOTAStateConfirm", true);

        // assertSame expects the very object the service answered, not an equal one.
        assertSame(slots, ca.CaGetSlotIDs((short) 1));
        assertEquals(1, ca.CaGetPlatformID());
        assertEquals(-25536, ca.CaIsPaired((short) 1, "stb"));
        assertEquals(40000, ca.CaGetVer());
        assertTrue(ca.CaOTAStateConfirm(1, 2));
        // The current event is stored on the manager and read back as set.
        ca.setCurrentEvent(7);
        assertEquals(7, ca.getCurrentEvent());
    }

    @Test
    public void changePinAnswersZeroOnlyForTheRightPin() {
        // The PIN starts as "000000". A wrong old PIN gives CA_WRONG_PIN, and a right one gives 0
        // and makes the new PIN the one checked next. So "000000" then fails and "654321"
        // succeeds.
        assertEquals(TvServiceStandIn.CA_WRONG_PIN, ca.CaChangePin("123456", "654321"));
        assertEquals(0, ca.CaChangePin("000000", "654321"));
        assertEquals(TvServiceStandIn.CA_WRONG_PIN, ca.CaChangePin("000000", "111111"));
        assertEquals(0, ca.CaChangePin("654321", "111111"));
    }

    @Test
    public void failedCallsAnswerNullZeroOrFalse() {
        TV.caAnswers.put("CaGetSlotIDs", new CaSlotIDs());
        TV.caAnswers.put("CaGetPlatformID", 5);
        TV.caAnswers.put("CaGetDetitleReaded", true);
        // Once caError is set, every call fails whatever answers were placed above. Those answers
        // are there to show they are not returned.
        TV.caError = new RemoteException("card reader gone");

        assertNull(ca.CaGetSlotIDs((short) 1));
        assertEquals(0, ca.CaGetPlatformID());
        assertEquals(0, ca.CaChangePin("000000", "111111"));
        assertFalse(ca.CaGetDetitleReaded((short) 1));
    }

    @Test
    public void eventsReachEveryListenerInOrderWhileRegistered() throws Exception {
        List<String> received = new ArrayList<>();
        Recorder first = new Recorder("first", received);
        Recorder second = new Recorder("second", received);

        // The first registration creates the service-side client; the second reuses it.
        ca.registerOnCaEventListener(first);
        assertTrue(TV.clients.containsKey(CLIENT));
        ca.registerOnCaEventListener(second);

        // TV.caClient lets the test fire events as the service would. Each event reaches the
        // listeners in registration order, and assertTrue expects the client to answer true.
        assertTrue(TV.caClient(CLIENT).onShowOSDMessage(1, 2, 3, "insert card"));
        TV.caClient(CLIENT).onLockService(4, 5, 6, new CaLockService());
        TV.caClient(CLIENT).onOtaState(7, 8, 9);
        assertEquals(Arrays.asList(
                "first onShowOSDMessage 1 2 3 insert card", "second onShowOSDMessage 1 2 3 insert card",
                "first onLockService 4 5 6 lock", "second onLockService 4 5 6 lock",
                "first onOtaState 7 8 9", "second onOtaState 7 8 9"), received);

        // The client stays while any listener remains and is removed with the last one.
        ca.unregisterOnCaEventListener(first);
        assertTrue(TV.clients.containsKey(CLIENT));
        ca.unregisterOnCaEventListener(second);
        assertFalse(TV.clients.containsKey(CLIENT));

        // Registering again after the last removal creates the client anew.
        ca.registerOnCaEventListener(first);
        assertNotNull(TV.caClient(CLIENT));
        ca.unregisterOnCaEventListener(first);
    }

    /** Records each event it gets, checking that CaManager.getInstance() sent it. */
    static class Recorder implements CaManager.OnCaEventListener {
        private final String name;
        private final List<String> received;

        Recorder(String name, List<String> received) {
            this.name = name;
            this.received = received;
        }

        /**
         * Fails the test unless the sender is CaManager.getInstance(). It then appends "name event
         * what arg1 arg2", plus the extra text when there is one, and returns true.
         */
        private boolean record(CaManager mgr, String event, int what, int arg1, int arg2, Object extra) {
            assertSame(CaManager.getInstance(), mgr);
            received.add(name + " " + event + " " + what + " " + arg1 + " " + arg2 + (extra == null ? "" : " " + extra));
            return true;
        }

        /**
         * The IPPV info is logged as the fixed word ippv, whatever its content.
         */
        public boolean onStartIppvBuyDlg(CaManager m, int w, int a1, int a2, CaStartIPPVBuyDlgInfo a3) { return record(m, "onStartIppvBuyDlg", w, a1, a2, "ippv"); }
        public boolean onHideIPPVDlg(CaManager m, int w, int a1, int a2) { return record(m, "onHideIPPVDlg", w, a1, a2, null); }
        public boolean onEmailNotifyIcon(CaManager m, int w, int a1, int a2) { return record(m, "onEmailNotifyIcon", w, a1, a2, null); }
        public boolean onShowOSDMessage(CaManager m, int w, int a1, int a2, String a3) { return record(m, "onShowOSDMessage", w, a1, a2, a3); }
        public boolean onHideOSDMessage(CaManager m, int w, int a1, int a2) { return record(m, "onHideOSDMessage", w, a1, a2, null); }
        public boolean onRequestFeeding(CaManager m, int w, int a1, int a2) { return record(m, "onRequestFeeding", w, a1, a2, null); }
        public boolean onShowBuyMessage(CaManager m, int w, int a1, int a2) { return record(m, "onShowBuyMessage", w, a1, a2, null); }
        public boolean onShowFingerMessage(CaManager m, int w, int a1, int a2) { return record(m, "onShowFingerMessage", w, a1, a2, null); }
        public boolean onShowProgressStrip(CaManager m, int w, int a1, int a2) { return record(m, "onShowProgressStrip", w, a1, a2, null); }
        public boolean onActionRequest(CaManager m, int w, int a1, int a2) { return record(m, "onActionRequest", w, a1, a2, null); }
        public boolean onEntitleChanged(CaManager m, int w, int a1, int a2) { return record(m, "onEntitleChanged", w, a1, a2, null); }
        public boolean onDetitleReceived(CaManager m, int w, int a1, int a2) { return record(m, "onDetitleReceived", w, a1, a2, null); }
        /**
         * The locked service is logged as the word lock, since only its presence is checked.
         */
        public boolean onLockService(CaManager m, int w, int a1, int a2, CaLockService a3) { return record(m, "onLockService", w, a1, a2, a3 == null ? null : "lock"); }
        public boolean onUNLockService(CaManager m, int w, int a1, int a2) { return record(m, "onUNLockService", w, a1, a2, null); }
        public boolean onOtaState(CaManager m, int w, int a1, int a2) { return record(m, "onOtaState", w, a1, a2, null); }
    }
}
