/*
 * Carries multi-satellite DVB-S scan settings across a Parcel. The counting constructor allocates
 * satCount satellite slots and one empty MultiSatTPIDs per search type. The Parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, and hands each
 * MultiSatTPIDs entry to that class's CREATOR. dvbsSearchTypeNumber decides how many entries are
 * written and read, so it must not exceed the length of multiSatTPIDs.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Parameters for a DVB-S scan over multiple satellites: the satellites to
 * search, the scan options and one TP parameter set per search type.
 */

public class DvbsMulSatScanParam implements Parcelable {

    public short dvbsSearchTypeNumber;
    public int u16SymbolRate;
    public int u8ScanMode;
    public int u8ServiceType;
    public int[] satelliteArray;
    public short satCount;
    public boolean bIsPolarization;
    public MultiSatTPIDs[] multiSatTPIDs;
    public boolean bIsNetworkSearch;

    public DvbsMulSatScanParam(short satCount, short dvbsSearchNumber) {
        this.u16SymbolRate = 0;
        this.u8ScanMode = 0;
        this.u8ServiceType = 0;
        this.bIsPolarization = false;
        this.bIsNetworkSearch = false;
        this.satCount = satCount;
        this.satelliteArray = new int[satCount];
        Log.d("Maxs900", "MM:tvapi:DvbsMulSatScanParam:satCount = "+ satCount);
        dvbsSearchTypeNumber = dvbsSearchNumber;
        Log.d("Maxs900", "MM:tvapi:DvbsMulSatScanParam:dvbsSearchTypeNumber = "+ dvbsSearchTypeNumber);
        // Within a constructor multiSatTPIDs is still null here, so the array is always allocated
        // with dvbsSearchTypeNumber slots. A negative count throws NegativeArraySizeException, and
        // so does a negative satCount at the satelliteArray allocation.
        if (multiSatTPIDs == null)
        	multiSatTPIDs = new MultiSatTPIDs[dvbsSearchTypeNumber];
        
        for(int i = 0; i < dvbsSearchTypeNumber; i ++)
        {
        	multiSatTPIDs[i] = new MultiSatTPIDs();
        }
    }

    public DvbsMulSatScanParam(Parcel in) {
        this.u16SymbolRate = in.readInt();
        this.u8ScanMode = in.readInt();
        this.u8ServiceType = in.readInt();
        // Booleans travel as ints, so any value other than 1 reads back as false.
        this.bIsPolarization = in.readInt() == 1;
        this.bIsNetworkSearch = in.readInt() == 1;
        this.satCount = (short) in.readInt();
        this.satelliteArray = in.createIntArray();
        this.dvbsSearchTypeNumber =  (short) in.readInt();
        Log.d("Maxs900", "MM:tvapi:DvbsMulSatScanParam:Parcel:dvbsSearchTypeNumber = "+ dvbsSearchTypeNumber);
        // Math.max turns a negative count into an empty array instead of an exception, and the
        // loop below then runs zero times.
        this.multiSatTPIDs = new MultiSatTPIDs[Math.max(dvbsSearchTypeNumber, 0)];
        for(int i = 0; i < dvbsSearchTypeNumber; i ++)
        {
        	this.multiSatTPIDs[i] = MultiSatTPIDs.CREATOR.createFromParcel(in);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    	
        dest.writeInt(u16SymbolRate);
        dest.writeInt(u8ScanMode);
        dest.writeInt(u8ServiceType);
        dest.writeInt(bIsPolarization ? 1 : 0);
        dest.writeInt(bIsNetworkSearch ? 1 : 0);
        // satCount is written separately from the array, and writeIntArray carries the array's own
        // length, so the two can differ.
        dest.writeInt(satCount);
        dest.writeIntArray(satelliteArray);
        dest.writeInt(dvbsSearchTypeNumber);
        // Each entry writes its fields inline after the count, so a reader must consume them in
        // the same order. A null entry throws NullPointerException.
        for(int i = 0; i < dvbsSearchTypeNumber; i ++)
        {
        	multiSatTPIDs[i].writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<DvbsMulSatScanParam> CREATOR = new Parcelable.Creator<DvbsMulSatScanParam>() {
        public DvbsMulSatScanParam createFromParcel(Parcel in) {
            return new DvbsMulSatScanParam(in);
        }

        public DvbsMulSatScanParam[] newArray(int size) {
            return new DvbsMulSatScanParam[size];
        }
    };

};
