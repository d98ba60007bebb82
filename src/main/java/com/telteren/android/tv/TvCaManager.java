/*
 * Wraps the conditional-access calls of the TV service's ITvCa interface behind a lazily created
 * singleton, and fans out the service's CA events to local listeners. Each query logs its name and
 * arguments, takes the cached ITvCa from getService and forwards the call unchanged. A
 * RemoteException is printed and turned into a fixed default: null, 0 or false. Events flow the
 * other way: the first registered listener attaches one binder callback to TvCommon. That callback
 * relays every event to each listener in the shared list, and removing the last listener detaches
 * it again.
 */
package com.telteren.android.tv;

import android.os.RemoteException;
import android.util.Log;

import com.telteren.android.tvapi.dtv.common.CaManager;
import com.telteren.android.tvapi.dtv.common.CaManager.OnCaEventListener;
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
import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaOperatorChildStatus;
import com.telteren.android.tvapi.dtv.vo.CaOperatorIds;
import com.telteren.android.tvapi.dtv.vo.CaOperatorInfo;
import com.telteren.android.tvapi.dtv.vo.CaServiceEntitles;
import com.telteren.android.tvapi.dtv.vo.CaSlotIDs;
import com.telteren.android.tvapi.dtv.vo.CaSlotInfo;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaStopIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaWorkTimeInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class TvCaManager {

    private static final String TAG = "TvCaManager";
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built object once
     * another thread has published it.
     */
    static volatile TvCaManager mInstance = null;

    /**
     * Static and shared by every caller. It holds the first non-null ITvCa handed out by TvManager
     * and is never refreshed afterwards.
     */
    private static ITvCa mService = null;

    private TvCaManager() {
    }

    /**
     * Double-checked locking. After the instance exists, calls skip the lock. Before then, only
     * one thread at a time can pass the inner null check, so exactly one instance is created.
     */
    public static TvCaManager getInstance() {
        if (mInstance == null) {
            synchronized (TvCaManager.class) {
                if (mInstance == null) {
                    mInstance = new TvCaManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Not synchronized, so two threads can both fetch from TvManager on first use. Each gets the
     * same kind of handle and the last write stays. If getTvCa returns null, nothing sticks and
     * the next call asks TvManager again.
     */
    private static ITvCa getService() {

        if (mService != null)
            return mService;

        mService = TvManager.getInstance().getTvCa();
        return mService;
    }

    /**
     * Template for every query below: log, fetch the service, forward, and on RemoteException
     * print the trace and fall through to a default. Here the default is null, so callers must
     * null-check the card info.
     */
    public CACardSNInfo CaGetCardSN() {
	Log.d(TAG, "CaGetCardSN()");
        ITvCa service = getService();
        try {
            // Only RemoteException is caught. Any other exception thrown by the call, including
            // one from a null service, reaches the caller.
            return service.CaGetCardSN();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The PIN strings go to the service as given. This wrapper does no length or format check.
     */
    public short CaChangePin(String pbyOldPin, String pbyNewPin) {
	Log.d(TAG, "CaChangePin()");
        ITvCa service = getService();
        try {
            // The narrowing cast keeps only the low 16 bits of the service result. For example,
            // 65537 would come back as 1 and 65535 as -1.
            return (short) service.CaChangePin(pbyOldPin,pbyNewPin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On a binder failure this returns 0, and a caller cannot tell that apart from a service
        // result of 0.
        return 0;
    }


    /**
     * byRating is logged but the PIN is not, so PINs stay out of the log while the requested
     * rating appears.
     */
    public short CaSetRating(String pbyPin, short byRating) {
	Log.d(TAG, "CaSetRating(), byRating =" + byRating);
        ITvCa service = getService();
        try {
            return (short) service.CaSetRating(pbyPin, byRating);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public CARatingInfo CaGetRating() {
	Log.d(TAG, "CaGetRating()");
        ITvCa service = getService();
        try {
            return service.CaGetRating();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The worktime object is passed straight through to the service, and the status is narrowed to
     * short like the other setters.
     */
    public short CaSetWorkTime(String pbyPin, CaWorkTimeInfo worktime) {
	Log.d(TAG, "CaSetWorkTime()");
        ITvCa service = getService();
        try {
            return (short) service.CaSetWorkTime(pbyPin, worktime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    
    public CaWorkTimeInfo CaGetWorkTime() {
	Log.d(TAG, "CaGetWorkTime()");
        ITvCa service = getService();
        try {
            return service.CaGetWorkTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns 0 when the remote call fails, so a zero version may mean the service could not be
     * reached.
     */
    public int CaGetVer() {
	Log.d(TAG, "CaGetVer()");
        ITvCa service = getService();
        try {
            return service.CaGetVer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
   
    public CaOperatorIds CaGetOperatorIds() { 
	Log.d(TAG, "CaGetOperatorIds()");
        ITvCa service = getService();
        try {
            return service.CaGetOperatorIds();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * wTVSID selects which operator the service answers for. The value is forwarded without any
     * range check.
     */
    public CaOperatorInfo CaGetOperatorInfo(short wTVSID) {
	Log.d(TAG, "CaGetOperatorInfo(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return service.CaGetOperatorInfo(wTVSID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public CaACListInfo CaGetACList(short wTVSID) {
	Log.d(TAG, "CaGetACList(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return service.CaGetACList(wTVSID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public CaSlotIDs CaGetSlotIDs(short wTVSID) {
	Log.d(TAG, "CaGetSlotIDs(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return service.CaGetSlotIDs(wTVSID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Both identifiers are forwarded in the same order they are received: operator first, then
     * slot.
     */
    public CaSlotInfo CaGetSlotInfo(short wTVSID, short bySlotID) {
	Log.d(TAG, "CaGetSlotInfo(), wTVSID =" + wTVSID + ", bySlotID" + bySlotID );
        ITvCa service = getService();
        try {
            return service.CaGetSlotInfo(wTVSID, bySlotID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public CaServiceEntitles CaGetServiceEntitles(short wTVSID) {
	Log.d(TAG, "CaGetServiceEntitles(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return service.CaGetServiceEntitles(wTVSID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public CaEntitleIDs CaGetEntitleIDs(short wTVSID) {
	Log.d(TAG, "CaGetEntitleIDs(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return service.CaGetEntitleIDs(wTVSID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public CaDetitleChkNums CaGetDetitleChkNums(short wTVSID) {
	Log.d(TAG, "CaGetDetitleChkNums(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return service.CaGetDetitleChkNums(wTVSID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A failed call reports false, the same as a real false answer from the service.
     */
    public boolean CaGetDetitleReaded(short wTvsID) {
	Log.d(TAG, "CaGetDetitleReaded(), wTvsID =" + wTvsID);
        ITvCa service = getService();
        try {
            return service.CaGetDetitleReaded(wTvsID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The check number is forwarded as a full int, while wTvsID stays a short.
     */
    public boolean CaDelDetitleChkNum(short wTvsID, int dwDetitleChkNum) {
	Log.d(TAG, "CaDelDetitleChkNum(), wTvsID =" + wTvsID + ", dwDetitleChkNum =" + dwDetitleChkNum);
        ITvCa service = getService();
        try {
            return service.CaDelDetitleChkNum(wTvsID, dwDetitleChkNum);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The whole pbySTBID_List string is written to the debug log before the call.
     */
    public short CaIsPaired(short pbyNum, String pbySTBID_List) {
	Log.d(TAG, "CaIsPaired(), pbyNum =" + pbyNum + ", pbySTBID_List =" + pbySTBID_List);
        ITvCa service = getService();
        try {
            return (short) service.CaIsPaired(pbyNum, pbySTBID_List);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public short CaGetPlatformID() {
	Log.d(TAG, "CaGetPlatformID()");
        ITvCa service = getService();
        try {
            return (short) service.CaGetPlatformID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Forwards the dialog info object and narrows the returned status to short.
     */
    public short CaStopIPPVBuyDlg(CaStopIPPVBuyDlgInfo IppvInfo) {
	Log.d(TAG, "CaStopIPPVBuyDlg()");
        ITvCa service = getService();
        try {
            return (short) service.CaStopIPPVBuyDlg(IppvInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public CaIPPVProgramInfos CaGetIPPVProgram(short wTvsID) {
	Log.d(TAG, "CaGetIPPVProgram(), wTvsID =" + wTvsID);
        ITvCa service = getService();
        try {
            return service.CaGetIPPVProgram(wTvsID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The count comes first and the start index second, matching the argument order of the service
     * call.
     */
    public CaEmailHeadsInfo CaGetEmailHeads(short byCount, short byFromIndex) {
	Log.d(TAG, "CaGetEmailHeads(), byCount =" + byCount + ", byFromIndex=" + byFromIndex);
        ITvCa service = getService();
        try {
            return service.CaGetEmailHeads(byCount,byFromIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Email calls identify a message by its int ID. Head and content are fetched by separate
     * remote calls.
     */
    public CaEmailHeadInfo CaGetEmailHead(int dwEmailID) {
	Log.d(TAG, "CaGetEmailHead(), dwEmailID =" + dwEmailID);
        ITvCa service = getService();
        try {
            return service.CaGetEmailHead(dwEmailID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public CaEmailContentInfo CaGetEmailContent(int dwEmailID) {
	Log.d(TAG, "CaGetEmailContent(), dwEmailID =" + dwEmailID);
        ITvCa service = getService();
        try {
            return service.CaGetEmailContent(dwEmailID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns nothing, so a failed delete shows only as a printed stack trace and the caller sees
     * no difference.
     */
    public void CaDelEmail(int dwEmailID) {
	Log.d(TAG, "CaDelEmail(), dwEmailID =" + dwEmailID);
        ITvCa service = getService();
        try {
	    service.CaDelEmail(dwEmailID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public CaEmailSpaceInfo CaGetEmailSpaceInfo() {
	Log.d(TAG, "CaGetEmailSpaceInfo()");
        ITvCa service = getService();
        try {
            return service.CaGetEmailSpaceInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    
    public CaOperatorChildStatus CaGetOperatorChildStatus(short wTVSID) {
	Log.d(TAG, "CaGetOperatorChildStatus(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return service.CaGetOperatorChildStatus(wTVSID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the feed data read for wTVSID, or null on failure. The result can be handed to
     * CaWriteFeedDataToChild below.
     */
    public CaFeedDataInfo CaReadFeedDataFromParent(short wTVSID) {
	Log.d(TAG, "CaReadFeedDataFromParent(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return service.CaReadFeedDataFromParent(wTVSID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * FeedData is forwarded as given, and the returned status is narrowed to short.
     */
    public short CaWriteFeedDataToChild(short wTVSID, CaFeedDataInfo FeedData) {
	Log.d(TAG, "CaWriteFeedDataToChild(), wTVSID =" + wTVSID);
        ITvCa service = getService();
        try {
            return (short) service.CaWriteFeedDataToChild(wTVSID,FeedData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Void call. Failures are only printed, as in CaDelEmail.
     */
    public void CaRefreshInterface() {
	Log.d(TAG, "CaRefreshInterface()");
        ITvCa service = getService();
        try {
	    service.CaRefreshInterface();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Both int arguments are logged and forwarded unchanged. false is returned on a binder
     * failure.
     */
    public boolean CaOTAStateConfirm(int arg1, int arg2) {
	Log.d(TAG, "CaOTAStateConfirm(), arg1 =" + arg1 + ", arg2 =" + arg2);
        ITvCa service = getService();
        try {
	    return service.CaOTAStateConfirm(arg1, arg2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The current event is kept by the service. This class stores no copy, so every read is a
     * remote call and returns 0 when the call fails.
     */
    public int getCurrentEvent() {
	Log.d(TAG, "getCurrentEvent()");
		ITvCa service = getService();
		 try {
		 	return service.getCurrentEvent();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
    }

    public int getCurrentMsgType() {
	Log.d(TAG, "getCurrentMsgType()");
		ITvCa service = getService();
		 try {
		 	return service.getCurrentMsgType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
    }

    /**
     * Writes the value into the service, where a later getCurrentEvent reads it. A failed write is
     * only printed.
     */
    public void setCurrentEvent(int CurrentEvent) {
	Log.d(TAG, "setCurrentEvent(), CurrentEvent =" + CurrentEvent);
		ITvCa service = getService();
		try {
		 	service.setCurrentEvent(CurrentEvent);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }

    /**
     * Pairs with getCurrentMsgType. The value lives in the service, not in this object.
     */
    public void setCurrentMsgType(int MsgType) {
	Log.d(TAG, "setCurrentMsgType(), MsgType =" + MsgType);
		ITvCa service = getService();
		 try {
		 	service.setCurrentMsgType(MsgType);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }

    // Forwards CA events from the TV service to every registered listener.
    private class CaEventClientCallBack extends ICaEventClient.Stub {

		/**
		 * Each handler runs the same loop: it walks a snapshot of the listener list in insertion
		 * order, calling every listener, then reports true to the service. A listener that throws
		 * ends the loop, so later listeners miss that event.
		 */
		@Override
		public boolean onStartIppvBuyDlg(int what, int arg1, int arg2, CaStartIPPVBuyDlgInfo arg3) {
			 for (OnCaEventListener l : listeners) {
				 // The source passed to listeners is the CaManager singleton, not this TvCaManager
				 // or the stub.
				 l.onStartIppvBuyDlg(CaManager.getInstance(), what, arg1, arg2, arg3);
			 }
			// true is returned whatever the listeners did. No listener can signal a failure back
			// to the service.
			return true;
		 }

		@Override
		public boolean onHideIPPVDlg(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				 l.onHideIPPVDlg(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onEmailNotifyIcon(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				 l.onEmailNotifyIcon(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onShowOSDMessage(int what, int arg1, int arg2, String arg3) {
			 for (OnCaEventListener l : listeners) {
				 l.onShowOSDMessage(CaManager.getInstance(), what, arg1, arg2, arg3);
			 }
			return true;
		 }

		@Override
		public boolean onHideOSDMessage(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				 l.onHideOSDMessage(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onRequestFeeding(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				 l.onRequestFeeding(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onShowBuyMessage(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				 l.onShowBuyMessage(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onShowFingerMessage(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				 l.onShowFingerMessage(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onShowProgressStrip(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				l.onShowProgressStrip(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onActionRequest(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				l.onActionRequest(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onEntitleChanged(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				l.onEntitleChanged(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onDetitleReceived(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				l.onDetitleReceived(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		@Override
		public boolean onLockService(int what, int arg1, int arg2, CaLockService arg3) {
			 // arg3 is forwarded to every listener without any null check or copying.
			 for (OnCaEventListener l : listeners) {
				l.onLockService(CaManager.getInstance(), what, arg1, arg2, arg3);
			 }
			return true;
		 }

		@Override
		public boolean onUNLockService(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				l.onUNLockService(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

		/**
		 * Last relayed event. Like the others, the what, arg1 and arg2 values reach each listener
		 * unchanged.
		 */
		@Override
		public boolean onOtaState(int what, int arg1, int arg2) {
			 for (OnCaEventListener l : listeners) {
				l.onOtaState(CaManager.getInstance(), what, arg1, arg2);
			 }
			return true;
		 }

	}

    /**
     * Duplicates are allowed. A listener added twice gets each event twice and must be
     * unregistered twice, because remove drops only the first match. Events arrive on binder
     * threads, so the list is copied on write and never changes under a loop.
     */
    private CopyOnWriteArrayList<OnCaEventListener> listeners = new CopyOnWriteArrayList<OnCaEventListener>();

	/**
	 * Non-null exactly while a callback is attached to TvCommon. It is read and written only
	 * inside the synchronized register and unregister methods, and in finalize.
	 */
	private CaEventClientCallBack caEventClientCallBack;

	/**
	 * Only the first registration creates the callback and attaches it to TvCommon. Later ones
	 * just join the list. If addClient fails, the field is cleared, the listener is not added and
	 * false is returned, so a later call attaches again.
	 */
	public synchronized boolean registerOnCaEventListener(OnCaEventListener listener) {
		// Because both register and unregister are synchronized on this instance, this
		// check-and-create cannot interleave with a detach.
		if(caEventClientCallBack == null) {
			caEventClientCallBack = new CaEventClientCallBack();
			try {
				// This name must equal the one passed to removeClient in unregister and finalize,
				// because add and remove are paired by this name and the same callback object.
				String clientName = "DeskCaEventListener";
				TvManager.getInstance().getTvCommon().addClient(clientName, caEventClientCallBack);
			} catch (RemoteException e) {
				e.printStackTrace();
				caEventClientCallBack = null;
				return false;
			}
		}
		// The listener is added only after a successful attach. A failed registration therefore
		// leaves the list unchanged.
		listeners.add(listener);
		return true;
	}
	/**
	 * Always returns true, even when the listener was never registered or removeClient fails.
	 */
	public synchronized boolean unregisterOnCaEventListener(OnCaEventListener listener) {
		// Removing a listener that is absent is a no-op. The emptiness check below still runs
		// afterwards.
		listeners.remove(listener);
		// The detach happens only when the last listener leaves. With two listeners registered,
		// the first unregister just shrinks the list to one.
		if(listeners.size() == 0 && caEventClientCallBack != null) {
			try {
				String clientName = "DeskCaEventListener";
				TvManager.getInstance().getTvCommon().removeClient(clientName, caEventClientCallBack);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// Cleared even if removeClient threw. The next registerOnCaEventListener then creates
			// and attaches a new callback instead of reusing this one.
			caEventClientCallBack = null;
		}
		return true;
	}
    /**
     * Runs when the garbage collector finalizes this object. If a callback is still attached, it
     * asks TvCommon to drop it, using the same client name as registration.
     */
    @Override
	protected void finalize() throws Throwable {
        Log.d(TAG, "finalize TvCiManager ");
		// The field is not cleared here. A RemoteException from removeClient is only printed.
		if(caEventClientCallBack != null) {
			try {
				String clientName = "DeskCaEventListener";
				TvManager.getInstance().getTvCommon().removeClient(clientName, caEventClientCallBack);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
