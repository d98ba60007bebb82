/*
 * Forwards factory operations (restore to defaults, power-on music volume) to the ITvFactory
 * object that the tv-package TvManager hands out. That object is fetched on first use and then
 * kept in a static field. A RemoteException is printed and swallowed, so each method returns
 * normally whether or not the call reached the service.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

/**
 * The TV factory manager.
 */
public class TvFactoryManager {

    static TvFactoryManager mInstance;

    private static ITvFactory mService;

    private TvFactoryManager() {}

    public static TvFactoryManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized(TvFactoryManager.class) {
                if (mInstance == null) {
                    mInstance = new TvFactoryManager();
                }
            }
        }
        return mInstance;
    }

    private static ITvFactory getService() {
        // Only a non-null service is reused. A null from TvManager is looked up again on the next
        // call.
        if(mService != null) {
            return mService;
        }

        mService = TvManager.getInstance().getTvFactory();
        return mService;
    }

    public void restoreToDefault() {
        ITvFactory service = getService();

        try {
            service.restoreToDefault();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setEnvironmentPowerOnMusicVolume(int volume) {
        ITvFactory service = getService();

        try {
            service.setEnvironmentPowerOnMusicVolume(volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
