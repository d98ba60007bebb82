/*
 * Tests of the factory reset key (4003) and the factory mode key (4261). The reset test checks all
 * the effects of one press: commands in order, Ethernet configurations on eth0, system settings,
 * environment values on the TV service, a system property and a reboot posted on the main looper.
 * The factory_test_done environment value decides the mode: "on" reads as not in factory mode and
 * "off" as in it.
 */
package com.telteren.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.IpConfiguration;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;

import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class FactoryResetKeysTest extends TvServiceTestBase {

    /**
     * Environment names the reset must blank. The test fills each with "saved" and expects ""
     * afterwards.
     */
    private static final String[] RECOVERY_KEYS = {
            "wifi_state_before_factory_recovery_event", "need_handle_wifi_recovery_event",
            "mode_name_before_factory_recovery_event", "dev_name_before_factory_recovery_event",
            "ipaddr_before_factory_recovery_event", "netmask_before_factory_recovery_event",
            "route_before_factory_recovery_event", "dns_before_factory_recovery_event",
            "dns2_name_before_factory_recovery_event", "proxy_on_name_before_factory_recovery_event",
            "proxy_host_before_factory_recovery_event", "proxy_port_before_factory_recovery_event",
            "proxy_exclusion_before_factory_recovery_event"};

    /**
     * Broadcast by the reset only when the set is in factory mode.
     */
    private static final String STOP_NETSOCKET = "tv.fun.tvservice.service.STOP_NETSOCKET_SERVICE";

    @Test
    public void factoryResetRestoresTheSetAndRebootsLater() throws Exception {
        // "on" keeps the set out of factory mode, so the test expects no STOP_NETSOCKET broadcast.
        TV.environment.put("factory_test_done", "on");
        for (String key : RECOVERY_KEYS) TV.environment.put(key, "saved");

        assertTrue(press(4003));

        // Compared as a list, so the order of these five commands is part of the expected
        // behaviour.
        assertEquals(Arrays.asList("clear_launcher_history", "SetResetUart", "poweron_secondary",
                "SMTTestUSB_RESET", "clear_bluetooth_config"), TV.commands);
        assertTrue(shadowOf(context).getBroadcastIntents().isEmpty());
        List<IpConfiguration> ethernetSet = ethernet.configurationsSet.get("eth0");
        assertEquals(IpConfiguration.IpAssignment.STATIC, ethernetSet.get(0).getIpAssignment());
        assertEquals("0.0.0.0", ethernetSet.get(0).getStaticIpConfiguration().getGateway().getHostAddress());
        assertEquals(IpConfiguration.IpAssignment.DHCP, ethernetSet.get(ethernetSet.size() - 1).getIpAssignment());
        assertEquals(0.3f, Settings.System.getFloat(context.getContentResolver(), "volume_master"), 0f);
        // These match the two calls TvFactoryManager offers: one restoreToDefault and a power-on
        // music volume of 255.
        assertEquals(1, TV.restoreToDefaultCalls);
        assertEquals(255, TV.powerOnMusicVolume);
        // The source is left at STORAGE both on the service and in the previous_input_source
        // setting, while the input_source setting gets 44.
        int storage = EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal();
        assertEquals(storage, TV.currentSource);
        assertEquals(storage, Settings.System.getInt(context.getContentResolver(), "previous_input_source"));
        assertEquals(44, Settings.System.getInt(context.getContentResolver(), "input_source"));
        // The reset writes need_handle_factory_reset_event as "1" but leaves factory_test_done as
        // it was.
        assertEquals("on", TV.environment.get("factory_test_done"));
        assertEquals("1", TV.environment.get("need_handle_factory_reset_event"));
        for (String key : RECOVERY_KEYS) assertEquals(key, "", TV.environment.get(key));
        assertEquals("close", SystemProperties.get("persist.sys.logfactory"));

        // The reboot is posted 6500 ms after the press: it is absent at 6499 ms and present one
        // millisecond later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6499));
        assertFalse(TV.commands.contains("reboot"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("reboot", TV.commands.get(TV.commands.size() - 1));
    }

    @Test
    public void factoryResetInFactoryModeStopsTheNetSocketService() {
        // "off" puts the set in factory mode, so the first broadcast the reset sends is
        // STOP_NETSOCKET.
        TV.environment.put("factory_test_done", "off");

        press(4003);

        assertEquals(STOP_NETSOCKET, shadowOf(context).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void factoryModeKeyOpensTheUartAndReboots() {
        TV.environment.put("factory_test_done", "on");
        TvFactoryKeyHandler handler = new TvFactoryKeyHandler(context);
        assertFalse(handler.isFacotoryMode());

        // The key sends poweron_direct then SetOpenUart, sets factory_test_done to "off" and
        // persist.sys.logfactory to "open", and posts a reboot 3000 ms later.
        assertTrue(handler.factoryTestKey(4261));

        assertEquals(Arrays.asList("poweron_direct", "SetOpenUart"), TV.commands);
        assertEquals("off", TV.environment.get("factory_test_done"));
        assertTrue(handler.isFacotoryMode());
        assertEquals("open", SystemProperties.get("persist.sys.logfactory"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(2, TV.commands.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("reboot", TV.commands.get(2));

        // The same handler still reports factory mode after the value is removed.
        TV.environment.remove("factory_test_done");
        assertTrue(handler.isFacotoryMode());
    }
}
