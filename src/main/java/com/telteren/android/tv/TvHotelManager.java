package com.telteren.android.tv;

import android.os.RemoteException;

/**
 * The TV hotel manager.
 */
public class TvHotelManager {

    private static final String TAG = "TvHotelManager";

    /**
     * Created on first use by getInstance. Package-private, so classes in this package can read it
     * directly.
     */
    static TvHotelManager mInstance;

    /**
     * Static, so every caller shares one service handle, which getService sets.
     */
    private static ITvHotel mService;

    /**
     * Private so instances come only from getInstance.
     */
    private TvHotelManager() {}

    public static TvHotelManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check runs under the
        // class lock, so two threads that both saw null cannot each create an instance.
        if (mInstance == null) {
            synchronized(TvHotelManager.class) {
                if (mInstance == null) {
                    mInstance = new TvHotelManager();
                }
            }
        }
        return mInstance;
    }

    private static ITvHotel getService() {
        // Only a non-null handle is reused. If TvManager returns null, that null is stored and the
        // next call asks again.
        if(mService != null) {
            return mService;
        }

        mService = TvManager.getInstance().getTvHotel();
        return mService;
    }
    /**
     * Gain whether SSM is enabled or disabled.
     * @return int 1=Enable, 0=Disable, others invalid
     */
    public int isHotelModeOnOff() {
        // Unlike the other methods, this catches every Exception. A null service
        // (NullPointerException) and a remote failure both fall through to return 0.
        try {
            ITvHotel service = getService();
            return service.isHotelModeOnOff();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0 is also the Disable value, so a failed call reads as hotel mode off.
        return 0;
    }

    /**
     * Enable or disable the SSM.
     * @param values The enable or disable flag of the SSM.
     * 1=Enable, 0=Disable.
     */
    public void setHotelModeOnOff(int values) {
        // The lookup sits outside the try and only RemoteException is caught. A null service
        // therefore throws NullPointerException to the caller. A remote failure is printed, and
        // the setting is left unapplied with no signal to the caller. The other setters follow
        // this pattern.
        ITvHotel service = getService();

        try {
            // Values other than 0 and 1 are forwarded as given; only the two volume setters check
            // their argument.
            service.setHotelModeOnOff(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain the maximum volume under the hotel mode(SSM).
     * @return integer The maximum volume under the hotel mode(SSM).
     */
    public int getHotelModeVolumeMax() {
        ITvHotel service = getService();

        // Stays 0 if the call throws, so a failure cannot be told apart from a stored maximum of
        // 0. Every getter below uses the same default.
        int result = 0;

        try {
            result = service.getHotelModeVolumeMax();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Set the maximum volume under the hotel mode(SSM).
     * @param values The volume values.
     */
    public void setHotelModeVolumeMax(int values) {
        // Only the upper bound is checked. Values of 101 and above are dropped with no call and no
        // error, while 100, 0 and negative values reach the service.
        if(values > 100) return;

        ITvHotel service = getService();

        try {
            service.setHotelModeVolumeMax(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain the default volume under the hotel mode(SSM).
     * @return integer The default volume under the hotel mode(SSM).
     */
    public int getHotelModeVolumeDefault() {
        ITvHotel service = getService();

        int result = 0;

        try {
            result = service.getHotelModeVolumeDefault();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Set the default volume under the hotel mode(SSM).
     * @param values The volume values.
     */
    public void setHotelModeVolumeDefault(int values) {
        // Same bound as the maximum. Nothing here compares the default with the stored maximum, so
        // a default of 80 under a maximum of 50 is forwarded unchanged.
        if(values > 100) return;

        ITvHotel service = getService();

        try {
            service.setHotelModeVolumeDefault(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain whether the HDMI CEC is enabled or disabled under the hotel mode(SSM).
     * @return integer 1=Enable, 0=Disable, others invalid
     */
    public int getHotelModeHdmiCEC() {
        ITvHotel service = getService();

        // A failure reads as 0, the Disable value, so callers see CEC as off.
        int result = 0;

        try {
            result = service.isHotelModeHdmiCEC();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Enable or disable the HDMI CEC under the hotel mode(SSM).
     * @param values The enable or disable flag of the HDMI CEC.
     * 1=Enable, 0=Disable.
     */
    public void setHotelModeHdmiCEC(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeHdmiCEC(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain whether the virtual pad is locked or not under the hotel mode(SSM).
     * @return integer 1=Enable, 0=Disable, others invalid
     */
    public int getHotelModeVirtualPadLock() {
        ITvHotel service = getService();

        int result = 0;

        try {
            result = service.isHotelModeVirtualPadLock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Enable or disable the virtual pad under the hotel mode(SSM).
     * @param values The enable or disable flag of the virtual pad.
     * 1=Enable, 0=Disable.
     */
    public void setHotelModeVirtualPadLock(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeVirtualPadLock(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain the saved <strong>program ID</strong> under the hotel mode(SSM).
     * @return integer The saved <strong>program ID</strong> under the hotel mode(SSM).
     */
    public int getHotelModeChannelID() {
        ITvHotel service = getService();

        // On failure this returns 0 as if 0 were the saved ID; callers cannot tell the two apart.
        int result = 0;

        try {
            result = service.getHotelModeChannelID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Set the channel index saved under the hotel mode(SSM).
     * @param values The channel index value.
     */
    public void setHotelModeChannelID(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeChannelID(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain the saved <strong>input source index</strong> under the hotel mode(SSM).
     * @return integer The saved <strong>input source index</strong> under the hotel mode(SSM).
     */
    public int getHotelModeInputsourceID() {
        ITvHotel service = getService();

        int result = 0;

        try {
            result = service.getHotelModeInputsourceID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Set the input source index saved under the hotel mode(SSM).
     * @param values The input source index value.
     */
    public void setHotelModeInputsourceID(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeInputsourceID(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain whether the Sys Led is enabled or disabled.
     * @return integer 1=Enable, 0=Disable, others invalid
     */
    public int getHotelModeLedOnOff() {
        ITvHotel service = getService();

        int result = 0;

        try {
            result = service.getHotelModeLedOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Enable or disable the Sys Led under the hotel mode(SSM).
     * @param values The enable or disable flag of the Sys Led.
     * 1=Enable, 0=Disable.
     */
    public void setHotelModeLedOnOff(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeLedOnOff(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain whether the auto standby is enabled or disabled.
     * @return integer 1=Enable, 0=Disable, others invalid
     */
    public int getHotelModeAutoStandby() {
        ITvHotel service = getService();

        int result = 0;

        try {
            result = service.getHotelModeAutoStandby();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Enable or disable the auto standby under the hotel mode(SSM).
     * @param values The enable or disable flag of the auto standby.
     * 1=Enable, 0=Disable.
     */
    public void setHotelModeAutoStandby(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeAutoStandby(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain whether the network is enabled or disabled.
     * @return integer 1=Enable, 0=Disable, others invalid
     */
    public int getHotelModeNetworkOnOff() {
        ITvHotel service = getService();

        int result = 0;

        try {
            result = service.getHotelModeNetworkOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Enable or disable the network under the hotel mode(SSM).
     * @param values The enable or disable flag of the network.
     * 1=Enable, 0=Disable.
     */
    public void setHotelModeNetworkOnOff(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeNetworkOnOff(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain the app forbidden flag under the hotel mode(SSM).
     * @return integer The app forbidden flag.
     */
    public int getHotelModeAppForbidden() {
        ITvHotel service = getService();

        // Returned raw; unlike the other flags, no 0/1 meaning is given for it.
        int result = 0;

        try {
            result = service.getHotelModeAppForbidden();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Set the app forbidden flag under the hotel mode(SSM).
     * @param values The app forbidden flag.
     */
    public void setHotelModeAppForbidden(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeAppForbidden(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain whether the channel lock function is enabled or disabled under the hotel mode(SSM).
     * @return integer 1=Enable, 0=Disable, others invalid
     */
    public int getHotelModeChannelLock() {
        ITvHotel service = getService();

        int result = 0;

        try {
            result = service.getHotelModeChannelLock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Enable or disable the channel lock function under the hotel mode(SSM).
     * @param values The enable or disable flag of the channel lock function.
     * 1=Enable, 0=Disable.
     */
    public void setHotelModeChannelLock(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeChannelLock(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gain whether restore the factory data or not under the hotel mode(SSM).
     * @return integer 1=Enable, 0=Disable, others invalid
     */
    public int getHotelModeSettingRestore() {
        ITvHotel service = getService();

        // A failed call reports restore as disabled (0).
        int result = 0;

        try {
            result = service.getHotelModeSettingRestore();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Enable or disable to restore the factory data under the hotel mode(SSM).
     * @param values The enable or disable flag of restore the factory data or not.
     * 1=Enable, 0=Disable.
     */
    public void setHotelModeSettingRestore(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModeSettingRestore(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * brief:To get DirectMode status.
     * @return values, DirectMode status
     * 0=Disable, 1=Enable
     */
    public int getHotelModePoweronDirect() {
        ITvHotel service = getService();

        // 0 on failure, which reads as DirectMode disabled.
        int result = 0;

        try {
            result = service.getHotelModePoweronDirect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * To set DirectMode Status.
     * @param values, DirectMode status
     * 0=Disable, 1=Enable
     */
        public void setHotelModePoweronDirect(int values) {
        ITvHotel service = getService();

        try {
            service.setHotelModePoweronDirect(values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
