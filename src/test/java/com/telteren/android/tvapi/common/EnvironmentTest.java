/*
 * Checks that TvManager's environment calls and TvFunManager's derived values go to the TV
 * service's key-value store: writes land in it, reads come from it, and a missing key reads as
 * null.
 */
package com.telteren.android.tvapi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telteren.android.tv.TvServiceTestBase;

import org.junit.Test;

public class EnvironmentTest extends TvServiceTestBase {

    @Test
    public void environmentIsTheServiceStore() throws Exception {
        TvManager.getInstance().setEnvironment("display_name", "Lobby TV");
        assertEquals("Lobby TV", TV.environment.get("display_name"));
        TV.environment.put("key", "5");
        assertEquals("5", TvManager.getInstance().getEnvironment("key"));
        assertNull(TvManager.getInstance().getEnvironment("missing"));
    }

    @Test
    public void displayNameIsTheStoredOneOrUnknown() {
        // With no display_name stored, the name falls back to "UNKNOWN".
        assertEquals("UNKNOWN", TvFunManager.getDisplayName());
        TV.environment.put("display_name", "Room 101");
        assertEquals("Room 101", TvFunManager.getDisplayName());
    }

    @Test
    public void bluetoothRemoterFollowsTheStoreAndWritesTheModelsAnswer() {
        TV.environment.put("is_bluetooth", "0");
        assertFalse(TvFunManager.isBluetoothRemoter());
        TV.environment.put("is_bluetooth", "1");
        assertTrue(TvFunManager.isBluetoothRemoter());

        // With is_bluetooth absent, the answer is false, and "0" is then written to the store, so
        // later reads find it there.
        TV.environment.remove("is_bluetooth");
        assertFalse(TvFunManager.isBluetoothRemoter());
        assertEquals("0", TV.environment.get("is_bluetooth"));
    }
}
