package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class TestPattern implements Parcelable {
    public TestPattern() {

    }

    /**
     * The mvop test pattern
     */
    public int mMvopPattern = 0;

    /**
     * The adc type
     */
    public int mAdcType = 0;

    /**
     * The ramp mode
     */
    public int mRamp = 0;

    /**
     * The flag of ip mux status
     */
    public boolean mIsIpMuxEnable = false;

    /**
     * The data of ipmux Rcr
     */
    public int mIpMuxRcrData = 0;

    /**
     * The data of ipmux Gy
     */
    public int mIpMuxGyData = 0;

    /**
     * The data of ipmux BCb
     */
    public int mIpMuxBcbData = 0;

    /**
     * The test pattern status
     */
    public int mIsIpEnable = 0;

    /**
     * The test pattern type
     */
    public int mPatternType = 0;

    /**
     * The window value
     */
    public int mWindow = 0;

    /**
     * The flag whether miu line is enable
     */
    public boolean mMiuLineBuff = false;

    /**
     * The flag whether hvsp line is enable
     */
    public boolean mLineBuffHvsp = false;

    /**
     * The flag whether vop is enable
     */
    public boolean mIsVopEnable = false;

    /**
     * The flag whether vop2 is enable
     */
    public boolean mIsVop2Enable = false;

    /**
     * The data of vop2 R
     */
    public int mVop2RData = 0;

    /**
     * The data of vop2 G
     */
    public int mVop2GData = 0;

    /**
     * The data of vop2 B
     */
    public int mVop2BData = 0;

    /**
     * The flag whether mod is enable
     */
    public boolean mIsModEnable = false;

    /**
     * The data of mod R
     */
    public int mModRData = 0;

    /**
     * The data of mod G
     */
    public int mModGData = 0;

    /**
     * The data of mod B
     */
    public int mModBData = 0;

    /**
     * Reads must follow exactly the order and count of writeToParcel (21 ints); adding, removing
     * or reordering a field on one side only shifts every later value.
     */
    public TestPattern(Parcel parcel) {
        mMvopPattern = parcel.readInt();
        mAdcType = parcel.readInt();
        mRamp = parcel.readInt();
        // Booleans travel as ints; only 1 reads back as true, so any other value becomes false.
        mIsIpMuxEnable = parcel.readInt() == 1;
        mIpMuxRcrData = parcel.readInt();
        mIpMuxGyData = parcel.readInt();
        mIpMuxBcbData = parcel.readInt();
        // Despite its name this is an int, not a flag, and it is passed through unchanged.
        mIsIpEnable = parcel.readInt();
        mPatternType = parcel.readInt();
        mWindow = parcel.readInt();
        mMiuLineBuff = parcel.readInt() == 1;
        mLineBuffHvsp = parcel.readInt() == 1;
        mIsVopEnable = parcel.readInt() == 1;
        mIsVop2Enable = parcel.readInt() == 1;
        mVop2RData = parcel.readInt();
        mVop2GData = parcel.readInt();
        mVop2BData = parcel.readInt();
        mIsModEnable = parcel.readInt() == 1;
        mModRData = parcel.readInt();
        mModGData = parcel.readInt();
        mModBData = parcel.readInt();
    }

    @Override
    public int describeContents() {

        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    /**
     * Each boolean is written as 1 or 0 to match the == 1 test in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMvopPattern);
        dest.writeInt(mAdcType);
        dest.writeInt(mRamp);
        dest.writeInt(mIsIpMuxEnable ? 1 : 0);
        dest.writeInt(mIpMuxRcrData);
        dest.writeInt(mIpMuxGyData);
        dest.writeInt(mIpMuxBcbData);
        dest.writeInt(mIsIpEnable);
        dest.writeInt(mPatternType);
        dest.writeInt(mWindow);
        dest.writeInt(mMiuLineBuff ? 1:0);
        dest.writeInt(mLineBuffHvsp ? 1:0);
        dest.writeInt(mIsVopEnable ? 1:0);
        dest.writeInt(mIsVop2Enable ? 1:0);
        dest.writeInt(mVop2RData);
        dest.writeInt(mVop2GData);
        dest.writeInt(mVop2BData);
        dest.writeInt(mIsModEnable ? 1:0);
        dest.writeInt(mModRData);
        dest.writeInt(mModGData);
        dest.writeInt(mModBData);
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances on the receiving
     * side.
     */
    public static final Creator<TestPattern> CREATOR =
            new Creator<TestPattern>() {
        @Override
        public TestPattern createFromParcel(Parcel parcel) {

            return new TestPattern(parcel);
        }

        @Override
        public TestPattern[] newArray(int size) {
            return new TestPattern[size];
        }
    };
}
