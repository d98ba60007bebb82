/*
 * Wraps the ITvCommon service from TvManager behind a lazily created singleton, converting between
 * EnumInputSource values and the service's integer ordinals and passing command strings through
 * unchanged. Each method fetches the service through getService, which caches it in a static
 * field. A RemoteException is printed, and the method then returns null or nothing.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;

/**
 * The TV common manager: input sources, TVOS common commands and reboots.
 */
public class TvCommonManager {

    static TvCommonManager mInstance;

    private static ITvCommon mService;

    private TvCommonManager() {}

    public static TvCommonManager getInstance() {
        if (mInstance == null) {
            synchronized(TvCommonManager.class) {
                if (mInstance == null) {
                    mInstance = new TvCommonManager();
                }
            }
        }
        return mInstance;
    }

    private static ITvCommon getService() {
        if(mService != null) {
            return mService;
        }

        mService = TvManager.getInstance().getTvCommon();
        return mService;
    }

    /**
     * @return the current input source, or null if the call fails.
     */
    public EnumInputSource getCurrentInputSource() {
        ITvCommon service = getService();

        EnumInputSource result = null;

        try {
            // The service's integer is used as an index into values(), so it must follow the
            // enum's declaration order. An out-of-range value throws
            // ArrayIndexOutOfBoundsException, which this catch does not handle.
            result = EnumInputSource.values()[service.getCurrentInputSource()];
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setInputSource(EnumInputSource source) {
        ITvCommon service = getService();

        try {
            // ordinal() reverses the lookup in getCurrentInputSource, so both rely on the same
            // ordering. A null source throws NullPointerException here.
            service.setInputSource(source.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the service's source list, a nonzero entry for an available source; null if the
     * call fails.
     */
    public int[] getSourceList() {
        ITvCommon service = getService();

        int[] result = null;

        try {
            result = service.getSourceList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setTvosCommonCommand(String command) {
        ITvCommon service = getService();

        try {
            service.setTvosCommonCommand(command);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void rebootSystem(String command) {
        ITvCommon service = getService();

        try {
            service.rebootSystem(command);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
