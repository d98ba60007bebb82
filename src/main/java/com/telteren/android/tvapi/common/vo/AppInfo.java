package com.telteren.android.tvapi.common.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Application's icon, name, pkgName are encapsulated into this class.
 */
public class AppInfo implements Parcelable
{
    /**
     * Only the icon bitmap is left out of the parcel, so a copy made through CREATOR always has a
     * null appIcon.
     */
    private Bitmap appIcon;
    private String appLabel;
    private String appIconPath;

    private String pkgName;

    public AppInfo()
    {
    }

    /**
     * {@hide}
     *
     * @return {@link android.graphics.Bitmap}
     */
    public Bitmap getAppIcon()
    {
        return this.appIcon;
    }

    /**
     * {@hide}
     *
     * @param appIcon
     */
    public void setAppIcon(Bitmap appIcon)
    {
        this.appIcon = appIcon;
    }

    /**
     * {@hide}
     *
     * @return String of application label
     */
    public String getAppLabel()
    {
        return this.appLabel;
    }

    /**
     * {@hide}
     *
     * @param appName
     */
    public void setAppLabel(String appName)
    {
        this.appLabel = appName;
    }

    /**
     * {@hide}
     *
     * @return String of the path which the application icon belong to.
     */
    public String getAppIconPath()
    {
        return this.appIconPath;
    }

    /**
     * {@hide}
     *
     * @param appIconPath
     */
    public void setAppIconPath(String appIconPath)
    {
        this.appIconPath = appIconPath;
    }

    /**
     * {@hide}
     *
     * @return String of application package name.
     */
    public String getPkgName()
    {
        return this.pkgName;
    }

    /**
     * {@hide}
     *
     * @param pkgName
     */
    public void setPkgName(String pkgName)
    {
        this.pkgName = pkgName;
    }

    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        public AppInfo[] newArray(int size)
        {
            return new AppInfo[size];
        }

        public AppInfo createFromParcel(Parcel source)
        {
            return new AppInfo(source);
        }
    };

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }


    /**
     * Fields must be read in the same order writeToParcel writes them: label, icon path, then
     * package name.
     */
    private AppInfo(Parcel in)
    {
        appLabel = in.readString();
        appIconPath = in.readString();
        pkgName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // A new parceled field must be added here and in the Parcel constructor at the same
        // position.
        out.writeString(appLabel);
        out.writeString(appIconPath);
        out.writeString(pkgName);
    }

}
