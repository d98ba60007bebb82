package com.telteren.android.tv;

import android.app.Application;
import android.content.Context;
import android.net.IEthernetManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import standin.DeviceInfoProviderStandIn;
import standin.EthernetServiceStandIn;
import standin.TvServiceStandIn;

/**
 * Joins the library to the stand-ins as the example does. The managers cache the TV service in
 * static fields, so one stand-in serves the whole run and is cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TvServiceTestBase {

    protected static final TvServiceStandIn TV = new TvServiceStandIn();

    protected Application context;
    protected EthernetServiceStandIn ethernet;
    protected DeviceInfoProviderStandIn deviceInfo;

    @Before
    public void registerStandIns() {
        TV.clear();
        ShadowServiceManager.addBinderService("tv", ITvService.class, TV);
        ethernet = new EthernetServiceStandIn();
        ShadowServiceManager.addBinderService(Context.ETHERNET_SERVICE, IEthernetManager.class, ethernet);
        deviceInfo = Robolectric.buildContentProvider(DeviceInfoProviderStandIn.class).create("model").get();
        context = RuntimeEnvironment.getApplication();
    }

    /** Presses a factory key as the framework's fallback key handler does: one new handler a key. */
    protected boolean press(int keyCode) {
        return new TvFactoryKeyHandler(context).factoryTestKey(keyCode);
    }
}
