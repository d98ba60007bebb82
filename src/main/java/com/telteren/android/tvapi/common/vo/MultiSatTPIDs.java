package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The TP IDs of one search type in a multi-satellite DVB-S scan. It holds no field yet, so
 * nothing crosses the parcel.
 */
public class MultiSatTPIDs implements Parcelable {

    public MultiSatTPIDs() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<MultiSatTPIDs> CREATOR = new Parcelable.Creator<MultiSatTPIDs>() {
        @Override
        public MultiSatTPIDs createFromParcel(Parcel in) {
            return new MultiSatTPIDs();
        }

        @Override
        public MultiSatTPIDs[] newArray(int size) {
            return new MultiSatTPIDs[size];
        }
    };
}
