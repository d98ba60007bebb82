/*
 * Looks up the binder registered in ServiceManager under "tv", wraps it as ITvService and hands
 * out its sub-interfaces: CA, hotel, common, audio and factory. TvFactoryManager and the tvapi
 * common TvManager take their own service objects from here. The wrapped binder is kept in a
 * static field after the first lookup. Each getter prints the stack trace and returns null when
 * the remote call throws RemoteException.
 */
package com.telteren.android.tv;

import android.os.RemoteException;
import android.os.ServiceManager;

/**
 * Takes the set's TV service ("tv") from ServiceManager and hands on its parts.
 */
public class TvManager {

    static TvManager mInstance;

    private static ITvService mService;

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

    private static ITvService getService() {
        if(mService != null) {
            return mService;
        }

        // asInterface gives null for a null binder, so if "tv" is not yet registered nothing is
        // cached and the next call tries again.
        mService = ITvService.Stub.asInterface(ServiceManager.getService("tv"));
        return mService;
    }

    public ITvCa getTvCa() {
        ITvService service = getService();

        try {
            return service.getTvCa();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    public ITvHotel getTvHotel() {
        ITvService service = getService();

        try {
            return service.getTvHotel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    public ITvCommon getTvCommon() {
        ITvService service = getService();

        try {
            return service.getTvCommon();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    public ITvAudio getTvAudio() {
        ITvService service = getService();

        try {
            return service.getTvAudio();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    public ITvFactory getTvFactory() {
        ITvService service = getService();

        try {
            return service.getTvFactory();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }
}
