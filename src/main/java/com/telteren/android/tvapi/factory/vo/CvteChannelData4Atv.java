/*
 * Holds one analog channel's settings as a plain record of public fields and passes it between
 * processes as an Android Parcelable. writeToParcel writes five ints and then a string, and the
 * private Parcel constructor, reached only through CREATOR, reads them back in that same order.
 */
package com.telteren.android.tvapi.factory.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CvteChannelData4Atv implements Parcelable {
	public CvteChannelData4Atv(){
		u8AtvProgramCount      = 0;
		u8AtvProgramIndex      = 0;
		u32FrequencyKHz     = 0;
		u8AudioStandard   = 0;
		u8VideoStandard   = 0;
		CHName = null;
	}
	public int u8AtvProgramCount;
	public int u8AtvProgramIndex;
	public int u32FrequencyKHz;
	public int u8AudioStandard;
	public int u8VideoStandard;
	public String CHName;

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. Changing either order without
	 * the other shifts every value into the wrong field.
	 */
	private CvteChannelData4Atv(Parcel in) {
		u8AtvProgramCount      = in.readInt();
		u8AtvProgramIndex      = in.readInt();
		u32FrequencyKHz        = in.readInt();
		u8AudioStandard        = in.readInt();
		u8VideoStandard        = in.readInt();
		CHName                 = in.readString();
	}

	@Override
	public int describeContents() {
			return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(u8AtvProgramCount);
		dest.writeInt(u8AtvProgramIndex);
		dest.writeInt(u32FrequencyKHz);
		dest.writeInt(u8AudioStandard);
		dest.writeInt(u8VideoStandard);
		dest.writeString(CHName);
	}
	
	public static final Parcelable.Creator<CvteChannelData4Atv> CREATOR = new Parcelable.Creator<CvteChannelData4Atv>() {
		@Override
		public CvteChannelData4Atv createFromParcel(Parcel in) {
			return new CvteChannelData4Atv(in);
		}

		@Override
		public CvteChannelData4Atv[] newArray(int size) {
			return new CvteChannelData4Atv[size];
		}
	};
}
