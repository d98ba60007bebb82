package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;

/**
 * CA events that the TV service sends to a client added through ITvCommon.addClient.
 */
interface ICaEventClient {
    boolean onStartIppvBuyDlg(int what, int arg1, int arg2, in CaStartIPPVBuyDlgInfo arg3);
    boolean onHideIPPVDlg(int what, int arg1, int arg2);
    boolean onEmailNotifyIcon(int what, int arg1, int arg2);
    boolean onShowOSDMessage(int what, int arg1, int arg2, String arg3);
    boolean onHideOSDMessage(int what, int arg1, int arg2);
    boolean onRequestFeeding(int what, int arg1, int arg2);
    boolean onShowBuyMessage(int what, int arg1, int arg2);
    boolean onShowFingerMessage(int what, int arg1, int arg2);
    boolean onShowProgressStrip(int what, int arg1, int arg2);
    boolean onActionRequest(int what, int arg1, int arg2);
    boolean onEntitleChanged(int what, int arg1, int arg2);
    boolean onDetitleReceived(int what, int arg1, int arg2);
    boolean onLockService(int what, int arg1, int arg2, in CaLockService arg3);
    boolean onUNLockService(int what, int arg1, int arg2);
    boolean onOtaState(int what, int arg1, int arg2);
}
