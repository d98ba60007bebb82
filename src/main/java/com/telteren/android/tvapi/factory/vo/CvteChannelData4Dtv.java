/*
 * Carries one digital channel's tuning and stream identifiers as public int fields plus a service
 * name, and sends the record between processes as an Android Parcelable. The default constructor
 * zeroes every int and nulls the name. writeToParcel writes twenty-two ints and then the string,
 * and the private Parcel constructor, used through CREATOR, reads them back in the same sequence.
 */
package com.telteren.android.tvapi.factory.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CvteChannelData4Dtv implements Parcelable {
	public CvteChannelData4Dtv(){
		u8DtvProgramCount     = 0;
		u8DtvProgramIndex     = 0;
		u8RfChNumber        = 0;
		u8QAMMode				= 0;

		u32Frequency     = 0;
		u32SymbolRate		= 0;

		u16TSID           = 0;
		u16ONID           = 0;
		u16NID           = 0;
		u16PCRPID	 = 0;

		u16LCN           = 0;
		u16PmtPID           = 0;
		u16ServiceID           = 0;
		u16VideoPID	 = 0;

		u16AudioPID	 = 0;
		u8VideoType	 = 0;
		u8AudioType	 = 0;

		u8NitVer		= 0;
		u8PatVer		= 0;
		u8PmtVer		= 0;
		u8SdtVer		= 0;

		u8ServiceType		= 0;
		
		strServiceName = null;
	}
	public int u8DtvProgramCount;
	public int u8DtvProgramIndex;
	public int u8RfChNumber;	//RF Channel Number

	public int u8QAMMode;
	
	public int u32Frequency;
	public int u32SymbolRate;

	public int u16TSID;
	public int u16ONID;
	public int u16NID;
	
	public int u16PCRPID;
	public int u16LCN;
	public int u16PmtPID;
	public int u16ServiceID;

	public int u16VideoPID;

	public int u16AudioPID;
	
	public int u8VideoType;
	public int u8AudioType;

	public int u8NitVer;	//PAT, PMT, NIT, SDT Version
	public int u8PatVer;
	public int u8PmtVer;
	public int u8SdtVer;

	public int u8ServiceType;
	
	public String strServiceName;

	/**
	 * A Parcel holds no field names, so each readInt here must line up with the matching writeInt.
	 * Adding a field means inserting it at the same position in both methods; otherwise every
	 * later field, strServiceName included, is read from the wrong slot.
	 */
	private CvteChannelData4Dtv(Parcel in) {
		u8DtvProgramCount     = in.readInt();
		u8DtvProgramIndex     = in.readInt();
		u8RfChNumber		  = in.readInt();
		u8QAMMode	   		  = in.readInt();

		u32Frequency       	  = in.readInt();
		u32SymbolRate	   	  = in.readInt();

		u16TSID          	  = in.readInt();
		u16ONID			   	  = in.readInt();
		u16NID				  = in.readInt();
		u16PCRPID			  = in.readInt();
		u16LCN				  = in.readInt();
        u16PmtPID			  = in.readInt();
		u16ServiceID		  = in.readInt();
		u16VideoPID		      = in.readInt();

		u16AudioPID			  = in.readInt();
		u8VideoType			  = in.readInt();
		u8AudioType			  = in.readInt();
		

		u8NitVer			  = in.readInt();
		u8PatVer		      = in.readInt();
		u8PmtVer			  = in.readInt();
		u8SdtVer			  = in.readInt();
		
		u8ServiceType		  = in.readInt();

		// Parcel.readString gives back null when null was written, so a record with no name
		// survives the round trip unchanged.
		strServiceName = in.readString();
	}

	/**
	 * Returns 0 because the object holds only ints and a string, with no file descriptors to flag.
	 */
	@Override
	public int describeContents() {
			return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(u8DtvProgramCount     );
		dest.writeInt(u8DtvProgramIndex     );
		dest.writeInt(u8RfChNumber        );
		dest.writeInt(u8QAMMode);

		dest.writeInt(u32Frequency     );
		dest.writeInt(u32SymbolRate);

		dest.writeInt(u16TSID           );
		dest.writeInt(u16ONID           );
		dest.writeInt(u16NID           );
		dest.writeInt(u16PCRPID	 );

		dest.writeInt(u16LCN           );
		dest.writeInt(u16PmtPID           );
		dest.writeInt(u16ServiceID           );
		dest.writeInt(u16VideoPID	 );

		dest.writeInt(u16AudioPID);
		dest.writeInt(u8VideoType);
		dest.writeInt(u8AudioType);
	
		dest.writeInt(u8NitVer);
		dest.writeInt(u8PatVer);
		dest.writeInt(u8PmtVer);
		dest.writeInt(u8SdtVer);
		
		dest.writeInt(u8ServiceType);

		// Written last, after all twenty-two ints. A null name is allowed because
		// Parcel.writeString encodes null distinctly from an empty string.
		dest.writeString(strServiceName);
	}
	
	public static final Parcelable.Creator<CvteChannelData4Dtv> CREATOR = new Parcelable.Creator<CvteChannelData4Dtv>() {
		@Override
		public CvteChannelData4Dtv createFromParcel(Parcel in) {
			return new CvteChannelData4Dtv(in);
		}

		@Override
		public CvteChannelData4Dtv[] newArray(int size) {
			return new CvteChannelData4Dtv[size];
		}
	};
}
