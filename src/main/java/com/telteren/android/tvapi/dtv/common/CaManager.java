/*
 * Holds no state. Its single instance from getInstance is what every OnCaEventListener callback
 * receives as mgr, so a listener can check the sender by identity.
 */
package com.telteren.android.tvapi.dtv.common;

import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;

/**
 * The CA manager: the source that TvCaManager hands to each CA event listener.
 */
public class CaManager {

    static CaManager mInstance;

    private CaManager() {}

    /**
     * Created on the first call. The check inside the lock stops two threads that both saw null
     * from creating two instances.
     */
    public static CaManager getInstance() {
        if (mInstance == null) {
            synchronized(CaManager.class) {
                if (mInstance == null) {
                    mInstance = new CaManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * CA events, each with the CaManager that sent it and the event's arguments.
     */
    public interface OnCaEventListener {
        /**
         * Three of the fifteen callbacks carry an extra payload: IPPV dialog info, OSD text or a
         * locked service. The rest carry only what, arg1 and arg2, which arrive as the service
         * sent them.
         */
        boolean onStartIppvBuyDlg(CaManager mgr, int what, int arg1, int arg2, CaStartIPPVBuyDlgInfo arg3);
        boolean onHideIPPVDlg(CaManager mgr, int what, int arg1, int arg2);
        boolean onEmailNotifyIcon(CaManager mgr, int what, int arg1, int arg2);
        boolean onShowOSDMessage(CaManager mgr, int what, int arg1, int arg2, String arg3);
        boolean onHideOSDMessage(CaManager mgr, int what, int arg1, int arg2);
        boolean onRequestFeeding(CaManager mgr, int what, int arg1, int arg2);
        boolean onShowBuyMessage(CaManager mgr, int what, int arg1, int arg2);
        boolean onShowFingerMessage(CaManager mgr, int what, int arg1, int arg2);
        boolean onShowProgressStrip(CaManager mgr, int what, int arg1, int arg2);
        boolean onActionRequest(CaManager mgr, int what, int arg1, int arg2);
        boolean onEntitleChanged(CaManager mgr, int what, int arg1, int arg2);
        boolean onDetitleReceived(CaManager mgr, int what, int arg1, int arg2);
        boolean onLockService(CaManager mgr, int what, int arg1, int arg2, CaLockService arg3);
        boolean onUNLockService(CaManager mgr, int what, int arg1, int arg2);
        boolean onOtaState(CaManager mgr, int what, int arg1, int arg2);
    }
}
