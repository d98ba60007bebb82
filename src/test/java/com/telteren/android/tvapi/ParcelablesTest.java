/*
 * Checks that the library's parcelables survive writeToParcel followed by their CREATOR. roundTrip
 * writes one value, rewinds, reads it back and requires the reader to consume the whole parcel.
 * assertFieldsRoundTrip builds on roundTrip for plain value objects by filling their public
 * instance fields through reflection. AppInfo and DvbsMulSatScanParam get hand-written tests,
 * because they hold a bitmap or arrays, which the reflective filler leaves at their defaults.
 */
package com.telteren.android.tvapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.telteren.android.tvapi.common.vo.AppInfo;
import com.telteren.android.tvapi.common.vo.DvbsMulSatScanParam;
import com.telteren.android.tvapi.common.vo.TestPattern;
import com.telteren.android.tvapi.dtv.dvb.isdb.GingaInfo;
import com.telteren.android.tvapi.factory.vo.CvteChannelData4Atv;
import com.telteren.android.tvapi.factory.vo.CvteChannelData4Dtv;
import com.telteren.android.tvapi.factory.vo.CvteChannelData4DtvPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each parcelable of the library comes back from a Parcel with the values written.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {

    private static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Reading starts where writing stopped unless the position is put back to 0.
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            // The reader takes every byte the writer wrote, so a value after it would read in place.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return copy;
        } finally {
            // recycle returns the parcel to Android's pool; being in finally, it runs also when
            // createFromParcel or the assertion throws.
            parcel.recycle();
        }
    }

    /**
     * Gives every public field a value of its own (booleans alternate), so a field read into
     * another's place shows, then checks each field after the round trip.
     */
    private static <T extends Parcelable> void assertFieldsRoundTrip(T value, Parcelable.Creator<T> creator)
            throws Exception {
        Field[] fields = value.getClass().getFields();
        int i = 0;
        for (Field f : fields) {
            // Static fields such as CREATOR belong to the class, not the value, and are skipped in
            // both loops.
            if (Modifier.isStatic(f.getModifiers())) continue;
            i++;
            // The counter rises for every instance field whatever its type, so the third one gets
            // 1003 if it is an int, "name3" if a String, or false if a boolean; other types keep
            // their defaults.
            if (f.getType() == int.class) f.setInt(value, 1000 + i);
            else if (f.getType() == boolean.class) f.setBoolean(value, i % 2 == 0);
            else if (f.getType() == String.class) f.set(value, "name" + i);
        }
        T copy = roundTrip(value, creator);
        for (Field f : fields) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            // The field name is the failure message; f.get boxes primitives, so equals compares,
            // for example, Integer 1001 with Integer 1001.
            assertEquals(f.getName(), f.get(value), f.get(copy));
        }
    }

    @Test
    public void valueObjectsKeepEveryField() throws Exception {
        assertFieldsRoundTrip(new TestPattern(), TestPattern.CREATOR);
        assertFieldsRoundTrip(new CvteChannelData4Atv(), CvteChannelData4Atv.CREATOR);
        assertFieldsRoundTrip(new CvteChannelData4Dtv(), CvteChannelData4Dtv.CREATOR);
        assertFieldsRoundTrip(new CvteChannelData4DtvPre(), CvteChannelData4DtvPre.CREATOR);
        assertFieldsRoundTrip(new GingaInfo(), GingaInfo.CREATOR);
    }

    @Test
    public void appInfoLeavesItsIconBehind() {
        AppInfo info = new AppInfo();
        info.setAppLabel("Media Player");
        info.setAppIconPath("/system/media/icon.png");
        info.setPkgName("com.example.player");
        // A 1x1 bitmap is set, yet the copy is expected to come back with a null icon: only the
        // three strings make the trip.
        info.setAppIcon(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

        AppInfo copy = roundTrip(info, AppInfo.CREATOR);

        assertEquals("Media Player", copy.getAppLabel());
        assertEquals("/system/media/icon.png", copy.getAppIconPath());
        assertEquals("com.example.player", copy.getPkgName());
        assertNull(copy.getAppIcon());
    }

    @Test
    public void multiSatScanParamKeepsItsSettingsAndOneTpSetPerSearchType() {
        // The two shorts, 3 and 2, reappear in the copy as satCount and dvbsSearchTypeNumber, and
        // multiSatTPIDs gets one entry per search type.
        DvbsMulSatScanParam param = new DvbsMulSatScanParam((short) 3, (short) 2);
        param.u16SymbolRate = 27500;
        param.u8ScanMode = 1;
        param.u8ServiceType = 2;
        param.bIsPolarization = true;
        param.bIsNetworkSearch = false;
        param.satelliteArray = new int[] {7, 8, 9};

        DvbsMulSatScanParam copy = roundTrip(param, DvbsMulSatScanParam.CREATOR);

        assertEquals(27500, copy.u16SymbolRate);
        assertEquals(1, copy.u8ScanMode);
        assertEquals(2, copy.u8ServiceType);
        assertEquals(true, copy.bIsPolarization);
        assertEquals(false, copy.bIsNetworkSearch);
        assertEquals(3, copy.satCount);
        assertArrayEquals(new int[] {7, 8, 9}, copy.satelliteArray);
        assertEquals(2, copy.dvbsSearchTypeNumber);
        assertEquals(2, copy.multiSatTPIDs.length);
        // Index 1 is the last of the two entries; it must hold an object, not the null that a new
        // array slot holds.
        assertNotNull(copy.multiSatTPIDs[1]);
    }
}
