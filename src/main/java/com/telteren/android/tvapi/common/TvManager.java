/*
 * Reads and writes named environment values through the ITvCommon object from the tv-package
 * TvManager, fetched once and then kept in a static field. Unlike the factory manager, a
 * RemoteException is not swallowed here. It is rethrown as TvCommonException, so callers see the
 * failure.
 */
package com.telteren.android.tvapi.common;

import android.os.RemoteException;

import com.telteren.android.tv.ITvCommon;
import com.telteren.android.tvapi.common.exception.TvCommonException;

/**
 * Reads and writes the TV service's environment store.
 */
public class TvManager {

    static TvManager mInstance;

    private static ITvCommon mService;

    private TvManager() {}

    public static TvManager getInstance() {
        if (mInstance == null) {
            synchronized(TvManager.class) {
                if (mInstance == null) {
                    mInstance = new TvManager();
                }
            }
        }
        return mInstance;
    }

    private static ITvCommon getService() {
        if(mService != null) {
            return mService;
        }

        // Fully qualified because this class has the same simple name, TvManager.
        mService = com.telteren.android.tv.TvManager.getInstance().getTvCommon();
        return mService;
    }

    /**
     * @return the stored value, or null when none is stored.
     */
    public String getEnvironment(String name) throws TvCommonException {
        ITvCommon service = getService();

        try {
            return service.getEnvironment(name);
        } catch (RemoteException e) {
            // The new exception carries only the RemoteException's text from String.valueOf. The
            // RemoteException itself is not attached as a cause.
            throw new TvCommonException(String.valueOf(e));
        }
    }

    public void setEnvironment(String name, String value) throws TvCommonException {
        ITvCommon service = getService();

        try {
            service.setEnvironment(name, value);
        } catch (RemoteException e) {
            throw new TvCommonException(String.valueOf(e));
        }
    }
}
