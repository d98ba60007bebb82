package com.telteren.android.tv;

/**
 * Hotel-mode (SSM) settings of the TV service: 1=Enable, 0=Disable for the flags.
 */
interface ITvHotel {
    int isHotelModeOnOff();
    void setHotelModeOnOff(int values);
    int getHotelModeVolumeMax();
    void setHotelModeVolumeMax(int values);
    int getHotelModeVolumeDefault();
    void setHotelModeVolumeDefault(int values);
    int isHotelModeHdmiCEC();
    void setHotelModeHdmiCEC(int values);
    int isHotelModeVirtualPadLock();
    void setHotelModeVirtualPadLock(int values);
    int getHotelModeChannelID();
    void setHotelModeChannelID(int values);
    int getHotelModeInputsourceID();
    void setHotelModeInputsourceID(int values);
    int getHotelModeLedOnOff();
    void setHotelModeLedOnOff(int values);
    int getHotelModeAutoStandby();
    void setHotelModeAutoStandby(int values);
    int getHotelModeNetworkOnOff();
    void setHotelModeNetworkOnOff(int values);
    int getHotelModeAppForbidden();
    void setHotelModeAppForbidden(int values);
    int getHotelModeChannelLock();
    void setHotelModeChannelLock(int values);
    int getHotelModeSettingRestore();
    void setHotelModeSettingRestore(int values);
    int getHotelModePoweronDirect();
    void setHotelModePoweronDirect(int values);
}
