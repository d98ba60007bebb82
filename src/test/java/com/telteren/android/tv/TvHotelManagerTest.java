/*
 * Tests TvHotelManager against the in-memory TV service. It checks that every hotel setting
 * written through the manager reads back, that the volume setters refuse values above 100, and
 * that the on/off flag reads 0 when the "tv" service is unavailable. The last test clears the
 * service that the managers hold in static mService fields, so they must look it up again and find
 * none.
 */
package com.telteren.android.tv;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TvHotelManagerTest extends TvServiceTestBase {

    private final TvHotelManager hotel = TvHotelManager.getInstance();

    @Test
    public void eachSettingWrittenIsReadBack() throws Exception {
        int value = 1;
        for (Method setter : TvHotelManager.class.getMethods()) {
            if (!setter.getName().startsWith("setHotelMode")) continue;
            // Dropping "set" leaves a name such as "HotelModeVolumeMax", whose getter is looked up
            // first with "get" and then with "is".
            String name = setter.getName().substring(3);
            Method getter;
            try {
                getter = TvHotelManager.class.getMethod("get" + name);
            } catch (NoSuchMethodException e) {
                getter = TvHotelManager.class.getMethod("is" + name);
            }
            value++;
            setter.invoke(hotel, value);
            assertEquals(name, value, getter.invoke(hotel));
        }
        // Values run from 2 to 15, one per setter, so 15 proves fourteen setHotelMode methods were
        // found, each given a value no other setting holds.
        assertEquals(15, value);
    }

    @Test
    public void volumeSettersDropValuesAbove100() {
        hotel.setHotelModeVolumeMax(60);
        hotel.setHotelModeVolumeMax(101);
        assertEquals(60, hotel.getHotelModeVolumeMax());
        // 100 itself is kept, so the limit is inclusive.
        hotel.setHotelModeVolumeMax(100);
        assertEquals(100, hotel.getHotelModeVolumeMax());

        hotel.setHotelModeVolumeDefault(30);
        hotel.setHotelModeVolumeDefault(101);
        assertEquals(30, hotel.getHotelModeVolumeDefault());
        hotel.setHotelModeVolumeDefault(100);
        assertEquals(100, hotel.getHotelModeVolumeDefault());
    }

    @Test
    public void hotelModeReadsOffWithoutTvService() throws Exception {
        hotel.setHotelModeOnOff(1);
        forgetCachedService(TvHotelManager.class);
        forgetCachedService(TvManager.class);
        ShadowServiceManager.setServiceAvailability("tv", false);

        assertEquals(0, hotel.isHotelModeOnOff());
    }

    /** The managers keep the service they found; this makes them look it up again. */
    static void forgetCachedService(Class<?> manager) throws Exception {
        Field service = manager.getDeclaredField("mService");
        service.setAccessible(true);
        service.set(null, null);
    }
}
