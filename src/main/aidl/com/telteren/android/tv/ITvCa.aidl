package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.vo.CACardSNInfo;
import com.telteren.android.tvapi.dtv.vo.CARatingInfo;
import com.telteren.android.tvapi.dtv.vo.CaACListInfo;
import com.telteren.android.tvapi.dtv.vo.CaDetitleChkNums;
import com.telteren.android.tvapi.dtv.vo.CaEmailContentInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailHeadInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailHeadsInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailSpaceInfo;
import com.telteren.android.tvapi.dtv.vo.CaEntitleIDs;
import com.telteren.android.tvapi.dtv.vo.CaFeedDataInfo;
import com.telteren.android.tvapi.dtv.vo.CaIPPVProgramInfos;
import com.telteren.android.tvapi.dtv.vo.CaOperatorChildStatus;
import com.telteren.android.tvapi.dtv.vo.CaOperatorIds;
import com.telteren.android.tvapi.dtv.vo.CaOperatorInfo;
import com.telteren.android.tvapi.dtv.vo.CaServiceEntitles;
import com.telteren.android.tvapi.dtv.vo.CaSlotIDs;
import com.telteren.android.tvapi.dtv.vo.CaSlotInfo;
import com.telteren.android.tvapi.dtv.vo.CaStopIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaWorkTimeInfo;

/**
 * Conditional-access calls of the TV service. AIDL has no short: those values travel as int.
 */
interface ITvCa {
    CACardSNInfo CaGetCardSN();
    int CaChangePin(String pbyOldPin, String pbyNewPin);
    int CaSetRating(String pbyPin, int byRating);
    CARatingInfo CaGetRating();
    int CaSetWorkTime(String pbyPin, in CaWorkTimeInfo worktime);
    CaWorkTimeInfo CaGetWorkTime();
    int CaGetVer();
    CaOperatorIds CaGetOperatorIds();
    CaOperatorInfo CaGetOperatorInfo(int wTVSID);
    CaACListInfo CaGetACList(int wTVSID);
    CaSlotIDs CaGetSlotIDs(int wTVSID);
    CaSlotInfo CaGetSlotInfo(int wTVSID, int bySlotID);
    CaServiceEntitles CaGetServiceEntitles(int wTVSID);
    CaEntitleIDs CaGetEntitleIDs(int wTVSID);
    CaDetitleChkNums CaGetDetitleChkNums(int wTVSID);
    boolean CaGetDetitleReaded(int wTvsID);
    boolean CaDelDetitleChkNum(int wTvsID, int dwDetitleChkNum);
    int CaIsPaired(int pbyNum, String pbySTBID_List);
    int CaGetPlatformID();
    int CaStopIPPVBuyDlg(in CaStopIPPVBuyDlgInfo IppvInfo);
    CaIPPVProgramInfos CaGetIPPVProgram(int wTvsID);
    CaEmailHeadsInfo CaGetEmailHeads(int byCount, int byFromIndex);
    CaEmailHeadInfo CaGetEmailHead(int dwEmailID);
    CaEmailContentInfo CaGetEmailContent(int dwEmailID);
    void CaDelEmail(int dwEmailID);
    CaEmailSpaceInfo CaGetEmailSpaceInfo();
    CaOperatorChildStatus CaGetOperatorChildStatus(int wTVSID);
    CaFeedDataInfo CaReadFeedDataFromParent(int wTVSID);
    int CaWriteFeedDataToChild(int wTVSID, in CaFeedDataInfo FeedData);
    void CaRefreshInterface();
    boolean CaOTAStateConfirm(int arg1, int arg2);
    int getCurrentEvent();
    int getCurrentMsgType();
    void setCurrentEvent(int CurrentEvent);
    void setCurrentMsgType(int MsgType);
}
