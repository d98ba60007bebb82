/*
 * Serves the TV binder interface from memory. Each getTv* call hands out one fixed sub-object per
 * area, and those sub-objects write into and read from the public fields, so a test arranges state
 * by setting fields and checks what the library sent by reading them back. Hotel getters give 0
 * for a key never set. PIN-taking CA calls compare against caPin, which only CaChangePin changes,
 * and only after a correct old PIN. setCurrentEvent and setCurrentMsgType store into caAnswers, so
 * getCurrentEvent and getCurrentMsgType return what was last set. The constructor calls clear(),
 * so a new instance starts in the same state as a cleared one.
 */
package standin;

import android.os.IBinder;
import android.os.RemoteException;

import com.telteren.android.tv.ICaEventClient;
import com.telteren.android.tv.ITvAudio;
import com.telteren.android.tv.ITvCa;
import com.telteren.android.tv.ITvCommon;
import com.telteren.android.tv.ITvFactory;
import com.telteren.android.tv.ITvHotel;
import com.telteren.android.tv.ITvService;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the set's TV service ("tv"), which runs on the TV set itself: a plain in-memory
 * service for the tests and the example, not part of the library. It keeps what it is told and
 * answers with it: hotel settings, the environment store, the input source and the source list, the
 * TVOS commands and reboots in the order received, the speaker volume, the factory calls, and the
 * CA answers that a caller put in {@link #caAnswers}. Register one instance as "tv" and call
 * {@link #clear()} between uses.
 */
public class TvServiceStandIn extends ITvService.Stub {

    /** The code a PIN-taking CA call answers for a wrong PIN. */
    public static final int CA_WRONG_PIN = 3;

    public final Map<String, Integer> hotel = new HashMap<>();
    public final Map<String, String> environment = new HashMap<>();
    public final List<String> commands = new ArrayList<>();
    public final Map<String, IBinder> clients = new LinkedHashMap<>();
    /** CA answers by method name, e.g. "CaGetVer"; a call with none answers null, 0 or false. */
    public final Map<String, Object> caAnswers = new HashMap<>();
    /** When set, every CA call throws it. */
    public RemoteException caError;
    public String caPin;
    public int currentSource;
    public int[] sourceList;
    public int speakerVolume;
    public int restoreToDefaultCalls;
    public int powerOnMusicVolume;

    public TvServiceStandIn() {
        clear();
    }

    public void clear() {
        hotel.clear();
        environment.clear();
        commands.clear();
        clients.clear();
        caAnswers.clear();
        caError = null;
        caPin = "000000";
        currentSource = 0;
        sourceList = new int[0];
        speakerVolume = 0;
        restoreToDefaultCalls = 0;
        powerOnMusicVolume = 0;
    }

    /** The CA event client added under this name, or null. */
    public ICaEventClient caClient(String name) {
        return ICaEventClient.Stub.asInterface(clients.get(name));
    }

    private final ITvCa ca = new ITvCa.Stub() {
        private void failIfSet() throws RemoteException {
            if (caError != null) throw caError;
        }

        @SuppressWarnings("unchecked")
        private <T> T answer(String call, T otherwise) throws RemoteException {
            failIfSet();
            return caAnswers.containsKey(call) ? (T) caAnswers.get(call) : otherwise;
        }

        private int checkPin(String pin) throws RemoteException {
            failIfSet();
            return caPin.equals(pin) ? 0 : CA_WRONG_PIN;
        }

        public CACardSNInfo CaGetCardSN() throws RemoteException { return answer("CaGetCardSN", null); }
        public int CaChangePin(String oldPin, String newPin) throws RemoteException {
            int result = checkPin(oldPin);
            if (result == 0) caPin = newPin;
            return result;
        }
        public int CaSetRating(String pin, int rating) throws RemoteException { return checkPin(pin); }
        public CARatingInfo CaGetRating() throws RemoteException { return answer("CaGetRating", null); }
        public int CaSetWorkTime(String pin, CaWorkTimeInfo worktime) throws RemoteException { return checkPin(pin); }
        public CaWorkTimeInfo CaGetWorkTime() throws RemoteException { return answer("CaGetWorkTime", null); }
        public int CaGetVer() throws RemoteException { return answer("CaGetVer", 0); }
        public CaOperatorIds CaGetOperatorIds() throws RemoteException { return answer("CaGetOperatorIds", null); }
        public CaOperatorInfo CaGetOperatorInfo(int id) throws RemoteException { return answer("CaGetOperatorInfo", null); }
        public CaACListInfo CaGetACList(int id) throws RemoteException { return answer("CaGetACList", null); }
        public CaSlotIDs CaGetSlotIDs(int id) throws RemoteException { return answer("CaGetSlotIDs", null); }
        public CaSlotInfo CaGetSlotInfo(int id, int slot) throws RemoteException { return answer("CaGetSlotInfo", null); }
        public CaServiceEntitles CaGetServiceEntitles(int id) throws RemoteException { return answer("CaGetServiceEntitles", null); }
        public CaEntitleIDs CaGetEntitleIDs(int id) throws RemoteException { return answer("CaGetEntitleIDs", null); }
        public CaDetitleChkNums CaGetDetitleChkNums(int id) throws RemoteException { return answer("CaGetDetitleChkNums", null); }
        public boolean CaGetDetitleReaded(int id) throws RemoteException { return answer("CaGetDetitleReaded", false); }
        public boolean CaDelDetitleChkNum(int id, int num) throws RemoteException { return answer("CaDelDetitleChkNum", false); }
        public int CaIsPaired(int num, String list) throws RemoteException { return answer("CaIsPaired", 0); }
        public int CaGetPlatformID() throws RemoteException { return answer("CaGetPlatformID", 0); }
        public int CaStopIPPVBuyDlg(CaStopIPPVBuyDlgInfo info) throws RemoteException { return answer("CaStopIPPVBuyDlg", 0); }
        public CaIPPVProgramInfos CaGetIPPVProgram(int id) throws RemoteException { return answer("CaGetIPPVProgram", null); }
        public CaEmailHeadsInfo CaGetEmailHeads(int count, int from) throws RemoteException { return answer("CaGetEmailHeads", null); }
        public CaEmailHeadInfo CaGetEmailHead(int id) throws RemoteException { return answer("CaGetEmailHead", null); }
        public CaEmailContentInfo CaGetEmailContent(int id) throws RemoteException { return answer("CaGetEmailContent", null); }
        public void CaDelEmail(int id) throws RemoteException { failIfSet(); }
        public CaEmailSpaceInfo CaGetEmailSpaceInfo() throws RemoteException { return answer("CaGetEmailSpaceInfo", null); }
        public CaOperatorChildStatus CaGetOperatorChildStatus(int id) throws RemoteException { return answer("CaGetOperatorChildStatus", null); }
        public CaFeedDataInfo CaReadFeedDataFromParent(int id) throws RemoteException { return answer("CaReadFeedDataFromParent", null); }
        public int CaWriteFeedDataToChild(int id, CaFeedDataInfo data) throws RemoteException { return answer("CaWriteFeedDataToChild", 0); }
        public void CaRefreshInterface() throws RemoteException { failIfSet(); }
        public boolean CaOTAStateConfirm(int arg1, int arg2) throws RemoteException { return answer("CaOTAStateConfirm", false); }
        public int getCurrentEvent() throws RemoteException { return answer("CurrentEvent", 0); }
        public int getCurrentMsgType() throws RemoteException { return answer("CurrentMsgType", 0); }
        public void setCurrentEvent(int event) throws RemoteException { failIfSet(); caAnswers.put("CurrentEvent", event); }
        public void setCurrentMsgType(int type) throws RemoteException { failIfSet(); caAnswers.put("CurrentMsgType", type); }
    };

    private final ITvHotel tvHotel = new ITvHotel.Stub() {
        private int get(String name) { return hotel.getOrDefault(name, 0); }

        public int isHotelModeOnOff() { return get("OnOff"); }
        public void setHotelModeOnOff(int values) { hotel.put("OnOff", values); }
        public int getHotelModeVolumeMax() { return get("VolumeMax"); }
        public void setHotelModeVolumeMax(int values) { hotel.put("VolumeMax", values); }
        public int getHotelModeVolumeDefault() { return get("VolumeDefault"); }
        public void setHotelModeVolumeDefault(int values) { hotel.put("VolumeDefault", values); }
        public int isHotelModeHdmiCEC() { return get("HdmiCEC"); }
        public void setHotelModeHdmiCEC(int values) { hotel.put("HdmiCEC", values); }
        public int isHotelModeVirtualPadLock() { return get("VirtualPadLock"); }
        public void setHotelModeVirtualPadLock(int values) { hotel.put("VirtualPadLock", values); }
        public int getHotelModeChannelID() { return get("ChannelID"); }
        public void setHotelModeChannelID(int values) { hotel.put("ChannelID", values); }
        public int getHotelModeInputsourceID() { return get("InputsourceID"); }
        public void setHotelModeInputsourceID(int values) { hotel.put("InputsourceID", values); }
        public int getHotelModeLedOnOff() { return get("LedOnOff"); }
        public void setHotelModeLedOnOff(int values) { hotel.put("LedOnOff", values); }
        public int getHotelModeAutoStandby() { return get("AutoStandby"); }
        public void setHotelModeAutoStandby(int values) { hotel.put("AutoStandby", values); }
        public int getHotelModeNetworkOnOff() { return get("NetworkOnOff"); }
        public void setHotelModeNetworkOnOff(int values) { hotel.put("NetworkOnOff", values); }
        public int getHotelModeAppForbidden() { return get("AppForbidden"); }
        public void setHotelModeAppForbidden(int values) { hotel.put("AppForbidden", values); }
        public int getHotelModeChannelLock() { return get("ChannelLock"); }
        public void setHotelModeChannelLock(int values) { hotel.put("ChannelLock", values); }
        public int getHotelModeSettingRestore() { return get("SettingRestore"); }
        public void setHotelModeSettingRestore(int values) { hotel.put("SettingRestore", values); }
        public int getHotelModePoweronDirect() { return get("PoweronDirect"); }
        public void setHotelModePoweronDirect(int values) { hotel.put("PoweronDirect", values); }
    };

    private final ITvCommon common = new ITvCommon.Stub() {
        public void addClient(String name, IBinder client) { clients.put(name, client); }
        public void removeClient(String name, IBinder client) { clients.remove(name, client); }
        public int getCurrentInputSource() { return currentSource; }
        public void setInputSource(int source) { currentSource = source; }
        public int[] getSourceList() { return sourceList; }
        public void setTvosCommonCommand(String command) { commands.add(command); }
        public void rebootSystem(String command) { commands.add("rebootSystem(" + command + ")"); }
        public String getEnvironment(String name) { return environment.get(name); }
        public void setEnvironment(String name, String value) { environment.put(name, value); }
    };

    private final ITvAudio audio = new ITvAudio.Stub() {
        public void setSpeakerVolume(int volume) { speakerVolume = volume; }
    };

    private final ITvFactory factory = new ITvFactory.Stub() {
        public void restoreToDefault() { restoreToDefaultCalls++; }
        public void setEnvironmentPowerOnMusicVolume(int volume) { powerOnMusicVolume = volume; }
    };

    @Override public ITvCa getTvCa() { return ca; }
    @Override public ITvHotel getTvHotel() { return tvHotel; }
    @Override public ITvCommon getTvCommon() { return common; }
    @Override public ITvAudio getTvAudio() { return audio; }
    @Override public ITvFactory getTvFactory() { return factory; }
}
