/*
 * Runs the TV library end to end under Robolectric, in the order a caller would. Binder objects
 * are registered under "tv" and the Ethernet service name, and a device-info provider is created,
 * before the key handler or any manager is used. Factory key 4255 is then pressed with source
 * entry 0 nonzero, so the handler switches to VGA, starts RootActivity and sets speaker volume 93.
 * Next, the hotel-mode maximum volume is written and read back. Last, a CA listener is registered
 * and an OSD message is pushed through the service's client callback so that OsdPrinter prints it.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.IEthernetManager;

import com.telteren.android.tv.ITvService;
import com.telteren.android.tv.TvCaManager;
import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tv.TvFactoryKeyHandler;
import com.telteren.android.tv.TvHotelManager;
import com.telteren.android.tvapi.dtv.common.CaManager;
import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import standin.DeviceInfoProviderStandIn;
import standin.EthernetServiceStandIn;
import standin.TvServiceStandIn;

/**
 * The library used as a caller uses it, with Robolectric as the Android host and the stand-ins of
 * stubs/ for the set's services. Run it with: mvn -q test -Dtest=TvLibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class TvLibraryExample {

    @Test
    public void run() throws Exception {
        // The host's part: the set's services, and the context that the framework's fallback key
        // handler hands to TvFactoryKeyHandler.
        TvServiceStandIn tv = new TvServiceStandIn();
        ShadowServiceManager.addBinderService("tv", ITvService.class, tv);
        ShadowServiceManager.addBinderService(Context.ETHERNET_SERVICE, IEthernetManager.class,
                new EthernetServiceStandIn());
        // Creates the provider under the authority "model".
        Robolectric.buildContentProvider(DeviceInfoProviderStandIn.class).create("model");
        Application context = RuntimeEnvironment.getApplication();

        // A factory remote's VGA key, with VGA (source list entry 0) available on the set.
        tv.sourceList = new int[] {1};
        // This returns true because the 4255 branch sets intentSent whether or not the source
        // switched.
        boolean handled = new TvFactoryKeyHandler(context).factoryTestKey(4255);
        System.out.println("key 4255 handled: " + handled);
        System.out.println("current input source: "
                + TvCommonManager.getInstance().getCurrentInputSource());
        // This is the RootActivity intent from the VGA branch, with task_tag
        // "input_source_changed"; had the switch been skipped this would be null and the next line
        // would throw.
        Intent started = shadowOf(context).getNextStartedActivity();
        System.out.println("activity started: " + started.getAction()
                + ", task_tag " + started.getStringExtra("task_tag"));
        // The 4255 branch calls setSpeakerVolume(93) unconditionally, so this shows whether that
        // value reached the service object.
        System.out.println("speaker volume in the TV service: " + tv.speakerVolume);

        TvHotelManager hotel = TvHotelManager.getInstance();
        // Writes 80, and the next call reads it back so the output shows the round trip.
        hotel.setHotelModeVolumeMax(80);
        System.out.println("hotel-mode maximum volume set to 80, read back: "
                + hotel.getHotelModeVolumeMax());

        TvCaManager.getInstance().registerOnCaEventListener(new OsdPrinter());
        // Calls the client callback that the service holds under this name, as the set would, with
        // the text passed as the last argument.
        tv.caClient("DeskCaEventListener").onShowOSDMessage(1, 0, 0, "Please insert your CA card");
    }

    /** Prints the OSD messages of the CA card; other CA events are only acknowledged. */
    static class OsdPrinter implements CaManager.OnCaEventListener {
        public boolean onShowOSDMessage(CaManager mgr, int what, int arg1, int arg2, String arg3) {
            System.out.println("OSD message received: " + arg3);
            return true;
        }
        /**
         * Every event other than the OSD message is acknowledged with true and nothing else.
         */
        public boolean onStartIppvBuyDlg(CaManager mgr, int what, int arg1, int arg2, CaStartIPPVBuyDlgInfo arg3) { return true; }
        public boolean onHideIPPVDlg(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onEmailNotifyIcon(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onHideOSDMessage(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onRequestFeeding(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onShowBuyMessage(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onShowFingerMessage(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onShowProgressStrip(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onActionRequest(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onEntitleChanged(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onDetitleReceived(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onLockService(CaManager mgr, int what, int arg1, int arg2, CaLockService arg3) { return true; }
        public boolean onUNLockService(CaManager mgr, int what, int arg1, int arg2) { return true; }
        public boolean onOtaState(CaManager mgr, int what, int arg1, int arg2) { return true; }
    }
}
