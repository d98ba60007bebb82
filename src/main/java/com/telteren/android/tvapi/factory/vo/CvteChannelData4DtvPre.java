/*
 * Holds two int values, DtvRoute and CHNumber, as a mutable record and parcels them for transfer
 * between processes. writeToParcel writes DtvRoute then CHNumber, and the private Parcel
 * constructor behind CREATOR reads them in that order, so the two must stay in step.
 */
package com.telteren.android.tvapi.factory.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CvteChannelData4DtvPre implements Parcelable {
	public CvteChannelData4DtvPre(){
		DtvRoute      = 0;
		CHNumber      = 0;
	}
	public int DtvRoute;
	public int CHNumber;

	private CvteChannelData4DtvPre(Parcel in) {
		DtvRoute	= in.readInt();
		CHNumber  	= in.readInt();
	}

	@Override
	public int describeContents() {
			return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(DtvRoute	);
		dest.writeInt(CHNumber    	);
	}
	
	public static final Parcelable.Creator<CvteChannelData4DtvPre> CREATOR = new Parcelable.Creator<CvteChannelData4DtvPre>() {
		@Override
		public CvteChannelData4DtvPre createFromParcel(Parcel in) {
			return new CvteChannelData4DtvPre(in);
		}

		@Override
		public CvteChannelData4DtvPre[] newArray(int size) {
			return new CvteChannelData4DtvPre[size];
		}
	};
}
