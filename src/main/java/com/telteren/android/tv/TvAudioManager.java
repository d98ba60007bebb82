/*
 * Forwards speaker volume changes to the ITvAudio service obtained from TvManager, through a
 * lazily created singleton. The service is cached in a static field after the first successful
 * lookup, and a RemoteException is printed and dropped.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

/**
 * The TV audio manager.
 */
public class TvAudioManager {

    static TvAudioManager mInstance;

    private static ITvAudio mService;

    private TvAudioManager() {}

    public static TvAudioManager getInstance() {
        if (mInstance == null) {
            synchronized(TvAudioManager.class) {
                if (mInstance == null) {
                    mInstance = new TvAudioManager();
                }
            }
        }
        return mInstance;
    }

    private static ITvAudio getService() {
        if(mService != null) {
            return mService;
        }

        // A null result is not cached, so the next call asks TvManager again.
        mService = TvManager.getInstance().getTvAudio();
        return mService;
    }

    public void setSpeakerVolume(int volume) {
        ITvAudio service = getService();

        try {
            service.setSpeakerVolume(volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
