/*
 * Carries five values (aid, oid, name, type, flag) between Android processes through a Parcel,
 * written by writeToParcel and read back by the Parcel constructor.
 */
package com.telteren.android.tvapi.dtv.dvb.isdb;

import android.os.Parcel;
import android.os.Parcelable;

public class GingaInfo implements Parcelable {

    public int aid, oid, type, flag;
    public String name;

    public GingaInfo() {

    }

    public GingaInfo(int a, int o, String n, int t, int f) {

        aid = a;
        oid = o;
        name = n;
        type = t;
        flag = f;

    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing either order
     * alone would put values in the wrong fields.
     */
    public GingaInfo(Parcel in) {

        aid = in.readInt();
        oid = in.readInt();
        name = in.readString();
        type = in.readInt();
        flag = in.readInt();

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(aid);
        dest.writeInt(oid);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(flag);

    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances, and newArray only returns
     * an array of null slots.
     */
    public static final Parcelable.Creator<GingaInfo> CREATOR = new Parcelable.Creator<GingaInfo>() {

        @Override
        public GingaInfo createFromParcel(Parcel source) {
            return new GingaInfo(source);
        }

        @Override
        public GingaInfo[] newArray(int size) {
            return new GingaInfo[size];
        }
    };

}
