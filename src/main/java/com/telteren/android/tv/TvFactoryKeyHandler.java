/*
 * Turns factory-test key codes into actions on the TV: input-source switches, named commands to
 * the TV middleware, starts of the test package's services and activities, button broadcasts, and
 * a reset path that rewrites environment values and ethernet settings before a reboot.
 * factoryTestKey is the main entry; it walks one if-else chain on the key code and calls the
 * private helpers for source availability, USB file lookup, the device-model query and debug
 * toasts. Delayed commands all go through the one Handler made in the constructor, so those steps
 * run on that Handler's thread after factoryTestKey has returned.
 */
package com.telteren.android.tv;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.EthernetManager;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.NetworkUtils;
import android.net.StaticIpConfiguration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Slog;
import android.widget.Toast;

import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;

public class TvFactoryKeyHandler {
    /**
     * Context used for every system-service lookup, activity and service start, broadcast and
     * toast in this class.
     */
    private Context mContext;
    /**
     * Created in the constructor and bound to that thread's Looper; every postDelayed in
     * factoryTestKey queues on it, so each delay counts from the key press and the runnable runs
     * on that Looper's thread.
     */
    private Handler mHandler;
    /**
     * Log tag shared by most messages here; several branches log under their own literal tags
     * instead.
     */
    private static String TAG = "PhoneFallbackEventHandler";
    /**
     * Used by the reset branch to write volume_master; the other settings writes fetch the
     * resolver from mContext again.
     */
    private final ContentResolver mContentResolver;
    private PowerManager mPowerManager;
    /**
     * Environment key read by isFacotoryMode: the 4261 branch writes "off" and the 4003 reset
     * branch writes "on", so an empty value or "off" means the unit is still in factory mode.
     */
    private static final String FACTORY_TEST_DONE = "factory_test_done";
    /**
     * Environment flag set to "1" by both the 4261 and 4003 branches before their reboot; this
     * class never reads or clears it.
     */
    private static final String NEED_HANDLE_FACTORY_RESET_EVENT = "need_handle_factory_reset_event";
    /**
     * Package that every test-service intent is pinned to with setPackage, so those startService
     * calls go to that one package.
     */
    private static final String FUN_TEST_PACKAGENAME = "tv.fun.test";

    /**
     * System property read by isMtvFactoryDebugModeEnabled; a value of "1", in any letter case,
     * turns on the key-code toasts.
     */
    public static final String SYSTEM_PROPERTY_MTV_FACTORY_DEBUG_ENABLE = "persist.mtv.debugenable";

    /**
     * The no-argument Handler takes the calling thread's Looper and throws if that thread has
     * none, so this must be constructed on a Looper thread such as the main thread.
     */
    public TvFactoryKeyHandler(Context context) {
        mContext = context;
        mContentResolver = context.getContentResolver();
        mHandler = new Handler();
    }

    /**
     * Looks one level deep under /mnt/usb/: each direct subdirectory is checked for FileName, and
     * the first hit's full path is returned, as in "/mnt/usb/sda1/mtc1.mtc". Files lying directly
     * in /mnt/usb/ and deeper folders are not searched. Returns the literal "" when the directory
     * is missing, cannot be listed or holds no match, and callers compare against that literal.
     */
    private static String FindFileOnUSB(String FileName) {
        File Dir = new File("/mnt/usb/");
        File[] fs = null;

        // Dir is never null after new; the exists check keeps listFiles off a missing mount root,
        // and listFiles can still return null on an I/O error, which the next check turns into "".
        if (null != Dir && Dir.exists())
            fs = Dir.listFiles();

        if (null == fs)
            return "";

        // java.io.File does not define the order of listFiles, so when the file sits on two
        // volumes either path may come back.
        for (int i = 0; i < fs.length; i++) {
            if (fs[i].isDirectory()) {
                File tmpfile = new File(fs[i].getPath() + "/" + FileName);

                if (null != tmpfile && tmpfile.exists())
                    return fs[i].getPath() + "/" + FileName;
            }
        }

        return "";
    }

    /**
     * Copies srcFile to destFile in 4096-byte blocks, first deleting any existing destFile. Read
     * or write failures are caught inside, logged, and give false. If opening srcFile or closing
     * it throws, the outer handler starts chmod 666 on destFile and sets the result to true.
     */
    private boolean copyFile(File srcFile, File destFile) {
        boolean result = false;
        try {
            InputStream in = new FileInputStream(srcFile);
            try {
                // The result is set before the copy so that only the inner catch below turns it
                // back to false.
                result = true;
                if (destFile.exists()) {
                    destFile.delete();
                }

                FileOutputStream out = new FileOutputStream(destFile);
                try {

                    // Transfer bytes from in to out
                    byte[] buf = new byte[4096];
                    int len;
                    // read returns -1 at end of stream, which ends the loop; a zero-length read
                    // writes nothing and loops again.
                    while ((len = in.read(buf)) >= 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    // Flush, sync and close run even when the copy throws; a failed fsync is
                    // swallowed so that close still happens.
                    out.flush();
                    try {
                        out.getFD().sync();
                    } catch (IOException e) {
                    }
                    out.close();
                }
            } catch (IOException e) {
                result = false;
                Log.d("copyToFile(InputStream inputStream, File destFile)", e.getMessage());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Reached when the FileInputStream cannot be opened or when in.close throws; the chmod
            // is launched through Runtime.exec and not waited for.
            Log.d("copyFile(File srcFile, File destFile)", e.getMessage());
            String cmd;
            try {
                cmd = "chmod 666 " + destFile.getAbsolutePath();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec(cmd);
            } catch (IOException err) {
                Log.i("FileCopy", "chmod fail!!!!");
                err.printStackTrace();
            }
            result = true;
        }

        return result;
    }

    /**
     * @return true if the device_info entry of this model reports a usb_amount of "2"
     */
    private boolean isUdResolution() {
        boolean isUd = false;
        Uri uri = Uri.parse("content://model/device_info");
        String model = Build.MODEL;
        Cursor cursor = mContext.getContentResolver().query(uri,
                new String[] {"usb_amount"}, "device_model=?", new String[] {model}, null);
        // A null cursor from the query gives false without touching any row.
        if (cursor == null) {
            Log.e(TAG, "Resolution cursor is null!");
            return isUd;
        }

        Log.d(TAG, "usb_amount count=" + cursor.getCount());

        try {
            String resolutionStr;
            // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped
            // and false is returned. With several rows one "2" is enough: rows "1" then "2" give
            // true.
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                resolutionStr = cursor.getString(cursor.getColumnIndex("usb_amount"));
                Log.d(TAG, "usb_amount=" + resolutionStr);
                if (resolutionStr.equals("2")) {
                    isUd = true;
                }
            }
        } catch (Exception e) {
            return isUd;
        } finally {
            cursor.close();
        }

        return isUd;
    }
    /**
     * Reads the middleware environment value "key"; only "5", ignoring case, gives true. A null
     * value gives false through equalsIgnoreCase, and any exception is logged and also gives
     * false.
     */
    private boolean is5KeyPad() {
        try {
            String keyString = TvManager.getInstance().getEnvironment("key");
            return "5".equalsIgnoreCase(keyString);
        } catch (Exception e){
                Log.e(TAG, "", e);
        }
        return false;
    }

    /**
     * Returns true when the key is consumed. Unmatched codes return false. The 4002 branch acts
     * but leaves ret false, and 294 returns false while the launcher is on top.
     */
    public boolean factoryTestKey(int keyCode) {
        Log.i(TAG, "to handle fatory key " + keyCode);
        // Under the monkey test tool every key is consumed with no action, before any system
        // service is touched.
        if (true == ActivityManager.isUserAMonkey()) {
            return true;
        }

        Intent intent = null;
        mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);

        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = null;
        ComponentName componentName = null;
        try {
            // getRunningTasks may fail or return an empty list; either way the exception is caught
            // and componentName stays null, leaving both names empty for the log lines below.
            runningTaskInfo = activityManager.getRunningTasks(1).get(0);
            componentName = runningTaskInfo.topActivity;
        } catch (Exception e) {
            Log.d("PhoneFallbackEventHandler", "have no permission to getCurRunningActivityPackageName");
        }

        String packageName = "";
        String currentClassName = "";
        if (null != componentName) {
            packageName = componentName.getPackageName();
            currentClassName = componentName.getClassName();
        }
        Log.i("packageName", packageName);
        Log.i("currentClassName", currentClassName);

        // Each branch matches one key code. Most set ret to true and reach the single return at
        // the end; the button codes near the end return directly instead. Delayed runnables and
        // started activities are never undone by the return value.
        boolean ret = false;
        // Toggles between the two composite inputs: on CVBS it moves to CVBS2 if source-list slot
        // 3 is non-zero; on any other source, for example HDMI, it moves to CVBS if slot 2 is
        // non-zero. The info activity starts only when a switch happens, but the key is consumed
        // either way.
        if (4228 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_SKYWORTH_SENSE_ALL.... DEV----KEY---AV.........");
            if (TvCommonManager.getInstance().getCurrentInputSource() == EnumInputSource.E_INPUT_SOURCE_CVBS) {
                if (0 != getSourceInList(3)) {
                    Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS2 status = true.............");
                    intent = new Intent(
                            "com.telteren.tvsetting.hotkey.intent.action.SourceInFoActivity");
                    intent.putExtra("info_key", true);
                    TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_CVBS2);
                    intent.putExtra("task_tag", "input_source_changed");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            } else {
                if (0 != getSourceInList(2)) {
                    Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS status = true.............");
                    intent = new Intent(
                            "com.telteren.tvsetting.hotkey.intent.action.SourceInFoActivity");
                    intent.putExtra("info_key", true);
                    TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_CVBS);
                    intent.putExtra("task_tag", "input_source_changed");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
            ret = true;
        } else if (4268 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_TCL_USB_RED.............");
            // Each flag tracks one of four test files, tried first in lower case and then in upper
            // case; a flag turns false only when both spellings are missing.
            boolean istrue1 = true;
            boolean istrue2 = true;
            boolean istrue3 = true;
            boolean istrue4 = true;
            String s = null;
            s = FindFileOnUSB("mtc1.mtc");
            Log.i("RootActivity", "------->test FindFileOnUSB" + s);

            // These reference comparisons hold because FindFileOnUSB returns the literal "", and
            // equal string literals share one interned instance in Java.
            if ("" == s) {
                s = FindFileOnUSB("MTC1.MTC");
                if ("" == s) {
                    istrue1 = false;
                }

            }
            s = FindFileOnUSB("mtc2.mtc");
            Log.i("RootActivity", "------->test FindFileOnUSB" + s);
            if ("" == s) {
                s = FindFileOnUSB("MTC2.MTC");
                if ("" == s) {
                    istrue2 = false;
                }
            }
            s = FindFileOnUSB("mtc3.mtc");
            Log.i("RootActivity", "------->test FindFileOnUSB" + s);

            if ("" == s) {
                s = FindFileOnUSB("MTC3.MTC");
                if ("" == s) {
                    istrue3 = false;
                }
            }
            s = FindFileOnUSB("mtc4.mtc");
            Log.i("RootActivity", "------->test FindFileOnUSB" + s);
            if ("" == s) {
                s = FindFileOnUSB("MTC4.MTC");
                if ("" == s) {
                    istrue4 = false;
                }
            }
            // Pass rule: files 1 to 3 suffice when isUdResolution is true, and all four are needed
            // otherwise. Example: mtc1 to mtc3 present, mtc4 absent and usb_amount "2" give
            // SMTTestUSB; the same files with usb_amount "1" give SMTTestUSB_FAIL. The provider
            // may be queried twice, once per condition.
            if (istrue3 && istrue2 && istrue1 && isUdResolution()) {
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestUSB");
            } else if (istrue4 && istrue3 && istrue2 && istrue1 && !isUdResolution()) {
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestUSB");
            } else {
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestUSB_FAIL");
            }
                ret = true;
        } else if (4211 == keyCode) {
                Log.i("mstartvserver", ".........WIFI.............");
                // This branch and the next three only start a result service in the test package;
                // 4227 and 4212 send the same action.
                intent = new Intent("Fun_tv_WIFI_BT_TestResult");
                intent.setPackage(FUN_TEST_PACKAGENAME);
                mContext.startService(intent);
                ret = true;
        } else if (4227 == keyCode) {
                Log.i("mstartvserver", ".........MAC.............");
                intent = new Intent("Fun_tv_WIRE_TestResult");
                intent.setPackage(FUN_TEST_PACKAGENAME);
                mContext.startService(intent);
                ret = true;
        } else if (4118 == keyCode) {
                Log.i("mstartvserver", ".........SMT NETWORK.............");
                intent = new Intent("Fun_tv_SMT_WIRE_TestResult");
                intent.setPackage(FUN_TEST_PACKAGENAME);
                mContext.startService(intent);
                ret = true;
        } else if (4212 == keyCode) {
                Log.i("mstartvserver", ".........NETWORK.............");
                intent = new Intent("Fun_tv_WIRE_TestResult");
                intent.setPackage(FUN_TEST_PACKAGENAME);
                mContext.startService(intent);
                ret = true;
        } else if (4247 == keyCode) {
                Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_TV.............");
                toastKeyCodeInDebugMode(keyCode);
                try {
                    TvCommonManager.getInstance().setTvosCommonCommand("SMTTestATV");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // The ATV test command runs now, the color command 300 ms later and the RGB
                // command 3500 ms later; both delays count from their own post at key time, not
                // from each other.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            TvCommonManager.getInstance().setTvosCommonCommand("JustTestATVCOLOR");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3500);
                TvAudioManager.getInstance().setSpeakerVolume(93);
                ret = true;
        } else if (4248 == keyCode) {
                // Same sequence as 4247 but with the DTV test command and without the 300 ms color
                // step.
                Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_DTV.............");
                toastKeyCodeInDebugMode(keyCode);
                try {
                    TvCommonManager.getInstance().setTvosCommonCommand("SMTTestDTV");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3500);
                TvAudioManager.getInstance().setSpeakerVolume(93);
                ret = true;
        } else if (4249 == keyCode) {
                Log.i("mstartvserver", ".........KEYCODE_SKYWORTH_FACTORY_AV1.............");
                toastKeyCodeInDebugMode(keyCode);
                // In this class slot 2 of the source list guards CVBS, slot 3 CVBS2, slot 0 VGA,
                // slot 16 YPBPR and slots 23 to 25 HDMI to HDMI3. A zero slot skips the switch and
                // the activity, while the delayed RGB command and the volume still run.
                if (0 != getSourceInList(2)) {
                    Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS status = true.............");
                    // The source is set before the root settings activity starts, and the task_tag
                    // extra tells that activity the input has changed.
                    TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_CVBS);
                    intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                    intent.putExtra("task_tag", "input_source_changed");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3500);
                TvAudioManager.getInstance().setSpeakerVolume(93);
                ret = true;
        } else if (4250 == keyCode) {
                Log.i("mstartvserver", ".........KEYCODE_SKYWORTH_FACTORY_AV1.............");
                // Mirror of 4249 for CVBS2, without the debug toast.
                if (0 != getSourceInList(3)) {
                    Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS2 status = true.............");
                    TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_CVBS2);
                    intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                    intent.putExtra("task_tag", "input_source_changed");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3500);
                TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4258 == keyCode) {
            Log.i("RootActivity", ".........KEYCODE_SKYWORTH_FACTORY_YUV1.............");
            // The wireless test service is started first, whether or not the YPBPR slot is
            // available.
            intent = new Intent("Fun_tv_WIFI_BT_TestStart");
            intent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(intent);
            if (0 != getSourceInList(16)) {
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_YPBPR);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3500);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4261 == keyCode) {
            // The steps run in this order: poweron_direct, factory_test_done "off", the reset flag
            // "1", clearing of saved network values, open UART, then the log property. A
            // TvCommonException skips every later step in the try, but the reboot is still posted
            // 3000 ms later.
            Log.i("RootActivity", ".........KEYCODE_SKYWORTH_FACTORY_VGA.............");
            try {
                TvCommonManager.getInstance().setTvosCommonCommand("poweron_direct");
                TvManager.getInstance().setEnvironment(FACTORY_TEST_DONE, "off");
                TvManager.getInstance().setEnvironment(NEED_HANDLE_FACTORY_RESET_EVENT, "1");
                clearEnviromentValues();

                TvCommonManager.getInstance().setTvosCommonCommand("SetOpenUart");
                // The log property is set to "open" here and to "close" by the 4003 reset branch.
                SystemProperties.set("persist.sys.logfactory", "open");
            } catch (TvCommonException e) {
                e.printStackTrace();
            }
            // The reboot command runs on mHandler's thread 3000 ms after the post, when
            // factoryTestKey has already returned true.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("reboot");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
            ret = true;
        } else if (504 == keyCode) {
            Log.i("RootActivity", ".........KEYCODE_SKYWORTH_FACTORY_PANEL.............");
            try {
                // Unlike 4261, the reboot here is requested at once through rebootSystem, with no
                // delayed post, right after the panel command.
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestChangePanel");
            } catch (Exception e) {
                e.printStackTrace();
            }
            TvCommonManager.getInstance().rebootSystem("reboot");
            ret = true;
        } else if (4222 == keyCode) {
            // Starts the wireless test service and switches to CVBS like 4249 does, but posts no
            // delayed RGB command.
            intent = new Intent("Fun_tv_WIFI_BT_TestStart");
            intent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(intent);
            if (0 != getSourceInList(2)) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS status = true.............");
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_CVBS);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4223 == keyCode) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_FAC_NEC_F5.............");
            // Counterpart of 4222 for CVBS2; it does not start the wireless test service.
            if (0 != getSourceInList(3)) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS2 status = true.............");
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_CVBS2);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4215 == keyCode) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_FAC_NEC_PC.............");
            toastKeyCodeInDebugMode(keyCode);
            if (0 != getSourceInList(0)) {
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_VGA);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4217 == keyCode) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_FAC_NEC_YPBPR.............");
            toastKeyCodeInDebugMode(keyCode);
            if (0 != getSourceInList(16)) {
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_YPBPR);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4262 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI1.............");
            toastKeyCodeInDebugMode(keyCode);
            intent = new Intent("Fun_tv_WIFI_BT_TestStart");
            intent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(intent);
            if (0 != getSourceInList(23)) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_HDMI status = true.............");
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4263 == keyCode) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI2.............");
            toastKeyCodeInDebugMode(keyCode);
            intent = new Intent("Fun_tv_WIFI_BT_TestStart");
            intent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(intent);
            if (0 != getSourceInList(24)) {
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI2);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4264 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI3.............");
            toastKeyCodeInDebugMode(keyCode);
            if (0 != getSourceInList(25)) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_HDMI3 status = true.............");
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI3);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4224 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_F6.............");
            // is5KeyPad picks between the two gray-picture test actions; a failed environment read
            // falls back to the standard action.
            if (is5KeyPad()) {
                intent = new Intent("tv.fun.test.intent.action.GrayPicTestFiveKeys");
            } else {
                intent = new Intent("tv.fun.test.intent.action.GrayPicTest");
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            ret = true;
        } else if (4218 == keyCode) {
            // 4218 and 4117 pair the wireless test service start and an HDMI switch with the
            // delayed RGB command that 4262 and 4263 leave out.
            Log.i("RootActivity", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI.............");
            intent = new Intent("Fun_tv_WIFI_BT_TestStart");
            intent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(intent);
            if (0 != getSourceInList(23)) {
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3500);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4117 == keyCode) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI2.............");
            intent = new Intent("Fun_tv_WIFI_BT_TestStart");
            intent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(intent);
            if (0 != getSourceInList(24)) {
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI2);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3500);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4225 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI3.............");
            // Same switch as 4264, plus the delayed RGB command and without the debug toast.
            if (0 != getSourceInList(25)) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_HDMI3 status = true.............");
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI3);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3500);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4255 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_VGA.............");
            toastKeyCodeInDebugMode(keyCode);
            if (0 != getSourceInList(0)) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_VGA status = true.............");
                TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_VGA);
                intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4256 == keyCode) {
            Log.i("mstartvserver", ".........autotestresult_1.............");
            toastKeyCodeInDebugMode(keyCode);
            // Sets YPBPR without checking its source-list slot, then opens the root settings
            // activity with task_tag testresult_1 instead of input_source_changed.
            TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_YPBPR);
            intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
            intent.putExtra("task_tag", "testresult_1");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            ret = true;
        } else if (4120 == keyCode) {
            Log.i("mstartvserver", ".........factory. xx............");
            toastKeyCodeInDebugMode(keyCode);
            // Opens the factory main-menu activity by its action; the actionflag extra is passed
            // through as the integer 2.
            intent = new Intent("mstar.tvsetting.factory.intent.action.MainmenuActivity");
            intent.putExtra("actionflag", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

            ret = true;
        } else if (4252 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_SVIDEO1.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                // Sends the same DTV test command as 4248, followed by the same RGB command 3500
                // ms later.
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestDTV");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("SMTSETRGB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 3500);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4253 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_SVIDEO2.............");
            try {
                // Switches to DTV and opens the root settings activity, then sends JustTestDTV1
                // 500 ms later; an exception from the switch is caught here, so the delayed
                // command is still posted.
                launcherMTvPlayerBeforeFactoryTestTV(EnumInputSource.E_INPUT_SOURCE_DTV);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("JustTestDTV1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 500);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4254 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_SVIDEO3.............");
            try {
                // Sends its command at once, with no input switch and no delayed step.
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestDTV3");
            } catch (Exception e) {
                e.printStackTrace();
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4219 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_F1.............");
            try {
                // 4219, 4220 and 4221 differ only in the ATV command number and the debug toast on
                // 4221; each follows its command with the color command 300 ms later.
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestATV1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("JustTestATVCOLOR");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4220 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_F2.............");
            try {
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestATV2");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("JustTestATVCOLOR");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4221 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_F3.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestATV3");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("JustTestATVCOLOR");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            ret = true;
        } else if (4002 == keyCode) {
            toastKeyCodeInDebugMode(keyCode);
            intent = new Intent("FUN_TV_USB_TEST");
            intent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(intent);
        } else if (4003 == keyCode) {
            // Reset path out of factory mode, run in this order: middleware reset commands, log
            // property closed, network socket service stopped while still in factory mode, eth0
            // set to static zeros then DHCP, master volume and factory defaults restored, input
            // set to storage, environment marked done, and a reboot posted 6500 ms later.
            Log.i(TAG, ".........KEYCODE_TCL_SWING_R1............., reset factory");
            TvCommonManager.getInstance().setTvosCommonCommand("clear_launcher_history");
            TvCommonManager.getInstance().setTvosCommonCommand("SetResetUart");
            TvCommonManager.getInstance().setTvosCommonCommand("poweron_secondary");
            TvCommonManager.getInstance().setTvosCommonCommand("SMTTestUSB_RESET");
            TvCommonManager.getInstance().setTvosCommonCommand("clear_bluetooth_config");
            SystemProperties.set("persist.sys.logfactory", "close");

            // This check has to come before factory_test_done is set to "on" below; after that
            // write isFacotoryMode returns false and the stop broadcast would not be sent.
            if (isFacotoryMode()) {
                try {
                    Intent netsocket = new Intent("tv.fun.tvservice.service.STOP_NETSOCKET_SERVICE");
                    mContext.sendBroadcast(netsocket);
                    Log.d(TAG, "sendBroadcast STOP_NETSOCKET_SERVICE");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            // The zero static address is written first and DHCP second, so eth0 is left in DHCP
            // mode.
            clearIPInformation();
            setDHCPIP();

            Settings.System.putFloat(mContentResolver, "volume_master", 0.3f);
            TvFactoryManager.getInstance().restoreToDefault();
            TvFactoryManager.getInstance().setEnvironmentPowerOnMusicVolume(255);
            TvCommonManager.getInstance().setInputSource(EnumInputSource.E_INPUT_SOURCE_STORAGE);
            // The two settings use different encodings: previous_input_source holds the enum
            // ordinal of STORAGE, while input_source gets a fixed integer.
            Settings.System.putInt(
                    mContext.getContentResolver(),
                    "previous_input_source",
                    EnumInputSource.E_INPUT_SOURCE_STORAGE
                            .ordinal());
            Settings.System.putInt(mContext.getContentResolver(), "input_source",
                    44);
            // Logs factory_test_done before and after the write; a TvCommonException stops at the
            // failing step, but the reboot below is still posted.
            try {
                Log.i(TAG, "old factory test mode is " + TvManager.getInstance().getEnvironment(FACTORY_TEST_DONE));
                TvManager.getInstance().setEnvironment(FACTORY_TEST_DONE, "on");
                Log.i(TAG, "new factory test mode is " + TvManager.getInstance().getEnvironment(FACTORY_TEST_DONE));
                TvManager.getInstance().setEnvironment(NEED_HANDLE_FACTORY_RESET_EVENT, "1");
                clearEnviromentValues();
            } catch (TvCommonException e) {
                Log.e(TAG, "", e);
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        TvCommonManager.getInstance().setTvosCommonCommand("reboot");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 6500);
            ret = true;
        } else if (4230 == keyCode) {
                Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_AGING.............");
                toastKeyCodeInDebugMode(keyCode);
                try {
                    TvCommonManager.getInstance().setTvosCommonCommand("JustTestAGING");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ret = true;
        } else if (4276 == keyCode) {
                Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_FAC_OK.............");
                toastKeyCodeInDebugMode(keyCode);
                try {
                    TvCommonManager.getInstance().setTvosCommonCommand("JustTestAGING_OFF");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ret = true;
        } else if (4232 == keyCode) {
                Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_ADC.............");
                toastKeyCodeInDebugMode(keyCode);
                try {
                    TvCommonManager.getInstance().setTvosCommonCommand("JustTestADC");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TvAudioManager.getInstance().setSpeakerVolume(93);
                ret = true;
        } else if (290 == keyCode
                || 277 == keyCode) { // image source mode
            // The picture, sound and aspect buttons only broadcast an action and return true at
            // once, leaving ret unused.
            intent = new Intent("com.telteren.android.intent.action.PICTURE_MODE_BUTTON");
            mContext.sendBroadcast(intent);
            Slog.i(TAG, "Send MIntent.ACTION_PICTURE_MODE_BUTTON.");
            return true;
        } else if (276 == keyCode) { // sound mode
            intent = new Intent("com.telteren.android.intent.action.SOUND_MODE_BUTTON");
            mContext.sendBroadcast(intent);
            Slog.i(TAG, "Send MIntent.ACTION_SOUND_MODE_BUTTON.");
            return true;
        } else if (223 == keyCode) { // aspect ratio
            intent = new Intent("com.telteren.android.intent.action.ASPECT_RATIO_BUTTON");
            mContext.sendBroadcast(intent);
            Slog.i(TAG, "Send MIntent.ACTION_ASPECT_RATIO_BUTTON.");
            return true;
        } else if (255 == keyCode) {
            return true;
        } else if (294 == keyCode) { // setting
            // When the named launcher package is on top, false lets the key go on to normal
            // handling; otherwise the key is consumed and only a log line is written. An empty
            // name from a failed task lookup counts as not the launcher.
            if ("com.android.mslauncher".equals(getCurRunningActivityPackageName())) {
            return false;
            }
            Slog.i(TAG, "Send MIntent.ACTION_SETTING_BUTTON.");
            return true;
        } else if (178 == keyCode) { // inputsource
            // FLAG_ACTIVITY_NEW_TASK lets the input-selection activity start from a Context that
            // is not an Activity.
            intent = new Intent("com.telteren.android.intent.action.TV_INPUT_BUTTON");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            Slog.i(TAG, "Send MIntent.ACTION_TV_INPUT_BUTTON.");
            return true;
        } else if (4267 == keyCode) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_DMP...........");
            toastKeyCodeInDebugMode(keyCode);
            // Toggles the environment value UARTSanModeSwitch: empty or "0" becomes "1" with the
            // UARTSanMode command and a toast; any value ending in "1", such as "11", becomes "0"
            // with another toast. Any other value, for example "2", changes nothing, yet the key
            // is still consumed. A failed read leaves "" and so turns the mode on.
            String getUartSwitch = "";
            try {
                getUartSwitch = TvManager.getInstance().getEnvironment("UARTSanModeSwitch");
            } catch (TvCommonException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(getUartSwitch) || getUartSwitch.equals("0")) {
                try {
                    TvManager.getInstance().setEnvironment("UARTSanModeSwitch", "1");
                    TvCommonManager.getInstance().setTvosCommonCommand("UARTSanMode");
                    Toast.makeText(mContext, "打开电子扫描枪", Toast.LENGTH_SHORT).show();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else if (getUartSwitch.endsWith("1")) {
                try {
                    TvManager.getInstance().setEnvironment("UARTSanModeSwitch", "0");
                    Toast.makeText(mContext, "关闭电子扫描枪", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Writes "" to 13 environment keys in order. The first TvCommonException propagates and leaves
     * the later keys as they were; both callers catch it inside their own try.
     */
    private void clearEnviromentValues() throws TvCommonException {
        TvManager.getInstance().setEnvironment("wifi_state_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("need_handle_wifi_recovery_event", "");
        TvManager.getInstance().setEnvironment("mode_name_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("dev_name_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("ipaddr_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("netmask_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("route_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("dns_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("dns2_name_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("proxy_on_name_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("proxy_host_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("proxy_port_before_factory_recovery_event", "");
        TvManager.getInstance().setEnvironment("proxy_exclusion_before_factory_recovery_event", "");
    }
     /**
      * Fetches the whole source list from the middleware on every call and returns one slot;
      * callers treat any non-zero value as available. An index past the end of the array throws
      * ArrayIndexOutOfBoundsException, which factoryTestKey does not catch.
      */
     int getSourceInList(int InputSourceIndex){
        int[] InputSourceList = TvCommonManager.getInstance().getSourceList();

        return InputSourceList[InputSourceIndex];
    }

    /**
     * Returns the package of the top task's top activity, or "" when the task list cannot be read
     * or is empty; factoryTestKey uses it only for the settings key.
     */
    private String getCurRunningActivityPackageName() {
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = null;
        try {
            runningTaskInfo = activityManager.getRunningTasks(1).get(0);
        } catch (Exception e) {
            Log.d("PhoneFallbackEventHandler", "have no permission to getCurRunningActivityPackageName");
        }
        if(null == runningTaskInfo) {
            return "";
        }
        return runningTaskInfo.topActivity.getPackageName();
    }

    /**
     * Same switch-then-open sequence the branches write inline, used here for DTV by key 4253; an
     * exception from either call goes up to that branch's catch.
     */
    private void launcherMTvPlayerBeforeFactoryTestTV(EnumInputSource inputSource) {
        TvCommonManager.getInstance().setInputSource(inputSource);
        Intent intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
        intent.putExtra("task_tag", "input_source_changed");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * A missing property yields the "" default and so false.
     */
    private boolean isMtvFactoryDebugModeEnabled() {
        return "1".equalsIgnoreCase(SystemProperties.get(SYSTEM_PROPERTY_MTV_FACTORY_DEBUG_ENABLE, ""));
    }

    /**
     * Shows the numeric key code as a short toast, for example "keycode=4247", only while debug
     * mode is on.
     */
    private void toastKeyCodeInDebugMode(int keyCode) {
        if (isMtvFactoryDebugModeEnabled()) {
            Toast.makeText(mContext, "keycode=" + keyCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * clear ip information when exit from factory test mode
     */
    private void clearIPInformation() {
        Log.i(TAG, "clear ip information");

        EthernetManager ethernetManager = (EthernetManager) mContext
                .getSystemService(Context.ETHERNET_SERVICE);
        String ip = "0.0.0.0";
        String gw = "0.0.0.0";
        String mask = "0.0.0.0";
        String dns = "0.0.0.0";

        IpConfiguration configuration = ethernetManager.getConfiguration("eth0");
        // The new StaticIpConfiguration is attached before its fields are filled in below, and
        // setConfiguration at the end writes the configuration to eth0.
        configuration.setIpAssignment(IpConfiguration.IpAssignment.STATIC);
        StaticIpConfiguration staticIpConfiguration = new StaticIpConfiguration();
        configuration.setStaticIpConfiguration(staticIpConfiguration);
        Inet4Address inetAddr = null;
        try {
            // A parse or cast failure here leaves inetAddr null and is only logged.
            inetAddr = (Inet4Address) NetworkUtils.numericToInetAddress(ip);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        int prefixLength = NetworkUtils.netmaskToPrefixLength((Inet4Address) NetworkUtils
                .numericToInetAddress(mask));
        staticIpConfiguration.ipAddress = new LinkAddress(inetAddr, prefixLength);
        staticIpConfiguration.gateway = (Inet4Address) NetworkUtils.numericToInetAddress(gw);
        staticIpConfiguration.dnsServers.add((Inet4Address) NetworkUtils.numericToInetAddress(dns));
        ethernetManager.setConfiguration("eth0", configuration);
    }

    /**
     * set ethernet to use dhcp, when exit from factory test mode
     */
    private void setDHCPIP() {
        Log.i(TAG, "set dhcp ip");
        EthernetManager ethernetManager = (EthernetManager) mContext
                .getSystemService(Context.ETHERNET_SERVICE);
        IpConfiguration configuration = ethernetManager.getConfiguration("eth0");
        // Only ipAssignment changes on the configuration read from eth0 before it is written back,
        // and the reread is logged to show the stored result.
        configuration.ipAssignment = IpConfiguration.IpAssignment.DHCP;
        ethernetManager.setConfiguration("eth0", configuration);
        Log.i(TAG, "the new ip is " + ethernetManager.getConfiguration("eth0"));
    }

    /**
     * @return true if the factory_test_done environment value is empty or "off"
     */
    public boolean isFacotoryMode() {
        boolean isFactoryMode = false;
        String factoryDone = null;
        try {
            factoryDone = TvManager.getInstance().getEnvironment(FACTORY_TEST_DONE);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty also covers the null left by a failed read, so a read error counts as
        // factory mode. Examples: "off" or "" gives true, "on" gives false, and any other value
        // such as "done" gives false.
        if (TextUtils.isEmpty(factoryDone) || factoryDone.equals("off")) {
            isFactoryMode = true;
        }
        return isFactoryMode;
    }

 }
