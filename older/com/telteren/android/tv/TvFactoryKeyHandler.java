/*
 * Translates numeric factory key codes into factory-test actions on a TV. factoryTestKey compares
 * the code against a fixed chain of values, and each branch does some mix of the following: switch
 * the input source, start an activity or a service in the test package, send TVOS command strings,
 * set the speaker volume, or write environment keys and schedule a reboot. Commands that must
 * follow a source switch or an earlier command are posted to mHandler with delays of 300 to 6500
 * ms, so they run after factoryTestKey has already returned. Helpers read entries of the TV source
 * list, look for named files in USB subdirectories, and blank a set of saved network environment
 * keys. The boolean result tells the caller whether the key was consumed.
 */
package com.telteren.android.tv;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.TvOsType;

import java.io.File;

/**
 * Between key presses an instance keeps no state of its own beyond its context, resolver and
 * handler; the only lasting effects are the runnables it has queued on mHandler, which nothing
 * here removes, so repeated presses queue repeated commands.
 */
public class TvFactoryKeyHandler {

    /**log display tag*/
    private static String TAG = "PhoneFallbackEventHandler";

    /** Environment key telling whether the factory test mode is on.*/
    private static final String FACTORY_TEST_DONE = "factory_test_done";
    /** Environment key telling that a factory reset event must be handled.*/
    private static final String NEED_HANDLE_FACTORY_RESET_EVENT = "need_handle_factory_reset_event";

    /** Package of the factory test app*/
    private static final String FUN_TEST_PACKAGENAME = "tv.fun.test";

    /**
     * Read only by the 4003 branch, to write volume_master into Settings.System.
     */
    private final ContentResolver mContentResolver;
    private Context mContext;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructed this object. That thread must have a Looper or construction throws, and every
     * delayed command runs on that thread.
     */
    private Handler mHandler;
    /**
     * Fetched again on every factoryTestKey call.
     */
    private PowerManager mPowerManager;

    /**
     * Returns the full path of the first immediate subdirectory of /mnt/usb/ that contains
     * strName, or an empty string when /mnt/usb/ is missing, cannot be listed, or no subdirectory
     * holds the name. The match is exact, so callers try a lower-case and an upper-case spelling
     * separately.
     */
    private static String FindFileOnUSB(String strName)
    {
        File UsbFile = new File("/mnt/usb/");
        File fileList[] = null;
        if(UsbFile!=null&&UsbFile.exists())
            fileList = UsbFile.listFiles();
        // listFiles yields null when the path is not a directory or an I/O error occurs; that case
        // is treated the same as no match.
        if(fileList == null)
            return "";
        // Searches only one level deep, so a file placed directly in /mnt/usb/ or two levels down
        // is not found. listFiles has no defined order, so if several directories hold the file,
        // which one wins is not fixed.
        for(int i=0;i<fileList.length;i++)
        {
            if(fileList[i].isDirectory())
            {
                File tmpFile = new File(fileList[i].getPath() + "/" + strName);
                if(tmpFile!=null&&tmpFile.exists())
                {
                    // Example: with /mnt/usb/sda1/mtc1.mtc present, FindFileOnUSB("mtc1.mtc")
                    // returns "/mnt/usb/sda1/mtc1.mtc".
                    return fileList[i].getPath() + "/" + strName;
                }
            }
        }
        // Also reached when /mnt/usb/ exists but holds only plain files.
        return "";
    }

    /**
     * Constructor.
     *
     * @param context The context the fallback event handler is running in.
     */
    public TvFactoryKeyHandler(Context context) {
        mContext = context;
        // Kept for the Settings.System write in the factory-reset branch.
        mContentResolver = context.getContentResolver();
        mHandler = new Handler();
    }


    /**
     * Handle a factory key.
     *
     * @param keyCode The key code.
     * 
     * @return Whether the event was handled.
     */
    
    public boolean factoryTestKey(int keyCode) {
        // Runs the first branch whose code matches and returns true if that branch acted; codes
        // not matched by any branch fall through and return false. The code reads the running task
        // only for logging, and any exception thrown outside a branch's try block propagates to
        // the caller.
        Log.i(TAG, "to handle fatory key " + keyCode);
	    
		// While the monkey UI tester drives the device, every key is reported as handled but none
		// of the actions below run.
		if(true == ActivityManager.isUserAMonkey())
		{
			return true;
		}

        // Set to true by each acting branch; it stays false for unmatched codes and for 4224 and
        // 4002, so those return false.
        boolean intentSent = false;
        Intent mIntent = null;
        mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // get current running activity
        
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName mComponentName = null;
        try {
            // getRunningTasks can throw without the needed permission, and get(0) throws on an
            // empty list; either way mComponentName stays null and both names below stay empty.
            mComponentName = mActivityManager.getRunningTasks(1).get(0).topActivity;
        } catch (Exception e) {
            Log.d(TAG, "have no permission to getCurRunningActivityPackageName");
        }
        // Empty strings stand for "unknown" here; the names are only written to the log.
        String packageName = "";
        String currentClassName = "";
        if ( null != mComponentName ) {
            packageName = mComponentName.getPackageName();
            currentClassName = mComponentName.getClassName();
        }
        Log.i("packageName", packageName);
        Log.i("currentClassName", currentClassName);

        // Toggles between the two composite inputs. If CVBS is active, it moves to CVBS2 when
        // source-list entry 3 is nonzero; from any other source it moves to CVBS when entry 2 is
        // nonzero. In both cases the hotkey info activity opens with info_key true.
        if (keyCode == 4228) {
            Log.i("mstartvserver", ".........KEYCODE_SKYWORTH_SENSE_ALL.... HUX----KEY---AV.........");
            if (TvCommonManager.getInstance().getCurrentInputSource() == TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS) {
                if (getSourceInList(3) != 0) {
                    Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS2 status = true.............");
                    mIntent = new Intent("com.telteren.tvsetting.hotkey.intent.action.SourceInFoActivity");
                    mIntent.putExtra("info_key", true);
                    // The source switch is requested before startActivity, and the task_tag extra
                    // is added after the switch but before the intent is sent.
                    TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS2);
                    mIntent.putExtra("task_tag", "input_source_changed");
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                }
            } else {
                if (getSourceInList(2) != 0) {
                    Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS status = true.............");
                    mIntent = new Intent("com.telteren.tvsetting.hotkey.intent.action.SourceInFoActivity");
                    mIntent.putExtra("info_key", true);
                    TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS);
                    mIntent.putExtra("task_tag", "input_source_changed");
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                }
            }
            // Reported as handled even when the source-list entry was zero and nothing switched.
            intentSent = true;
        } else if (keyCode == 4268) {
            Log.i("mstartvserver", ".........KEYCODE_TCL_USB_RED.............");
            // Each flag starts true and is cleared only when neither spelling of its file is found
            // on USB.
            boolean b1=true;
            boolean b2=true;
            boolean b3=true;
            boolean b4=true;
            String value="";
            // Each file name is tried in lower case first and then in upper case, and value is
            // reused for every lookup.
            value=FindFileOnUSB("mtc1.mtc");
            Log.i("RootActivity", "------->test FindFileOnUSB" +value);
            if(""==value)
            {
                value=FindFileOnUSB("MTC1.MTC");
                if(""==value)
                {
                    b1=false;
                }
            }
            value=FindFileOnUSB("mtc2.mtc");
            Log.i("RootActivity", "------->test FindFileOnUSB" +value);
            if(""==value)
            {
                value=FindFileOnUSB("MTC2.MTC");
                if(""==value)
                {
                    b2=false;
                }
            }
            value=FindFileOnUSB("mtc3.mtc");
            Log.i("RootActivity", "------->test FindFileOnUSB" +value);
            if(""==value)
            {
                value=FindFileOnUSB("MTC3.MTC");
                if(""==value)
                {
                    b3=false;
                }
            }
            value=FindFileOnUSB("mtc4.mtc");
            Log.i("RootActivity", "------->test FindFileOnUSB" +value);
            if(""==value)
            {
                value=FindFileOnUSB("MTC4.MTC");
                if(""==value)
                {
                    b4=false;
                }
            }

            // Sends SMTTestUSB when mtc1, mtc2 and mtc3 were each found in either spelling;
            // otherwise it sends SMTTestUSB_FAIL. Example: only MTC1.MTC and mtc2.mtc present
            // gives b3 false and the fail command.
            if(b3&&b2&&b1) {
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestUSB");
            } else { 
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestUSB_FAIL");
            }
            intentSent = true;
        } else if (keyCode == 4211) {
            Log.i("mstartvserver", ".........WIFI.............");
            // Only starts a service in the test package; no TV state changes in this branch.
            mIntent = new Intent("Fun_tv_WIFI_BT_TestResult");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
            intentSent = true;
        } else if (keyCode == 4227) {
            Log.i("mstartvserver", ".........MAC.............");
            // Sends the same action as the 4212 branch below.
            mIntent = new Intent("Fun_tv_WIRE_TestResult");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
            intentSent = true;
        } else if (keyCode == 4118) {
            Log.i("mstartvserver", ".........SMT NETWORK.............");
            // Uses its own SMT variant of the wired-network action.
            mIntent = new Intent("Fun_tv_SMT_WIRE_TestResult");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
            intentSent = true;
        } else if (keyCode == 4212) {
            Log.i("mstartvserver", ".........NETWORK.............");
            // Identical in effect to the 4227 branch apart from the log text.
            mIntent = new Intent("Fun_tv_WIRE_TestResult");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
            intentSent = true;
        } else if (keyCode == 4247) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_TV.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                // Wrapped in try/catch so a failing first command still lets the two delayed
                // commands be queued and the volume be set.
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestATV");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // delay 300ms to set color, 3500ms to set RGB.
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
            // Both delays count from posting time, not from each other, so SMTSETRGB runs about
            // 3200 ms after JustTestATVCOLOR. Both run after factoryTestKey has returned.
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
            // Applied immediately, before either delayed command runs.
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4248) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_DTV.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                // Starts the DTV test; unlike the 4247 branch, no colour command follows, only the
                // RGB command at 3500 ms.
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestDTV");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // delay 3500ms to set RGB.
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
            intentSent = true;
        } else if (keyCode == 4249) {
            Log.i("mstartvserver", ".........KEYCODE_SKYWORTH_FACTORY_AV1.............");
            toastKeyCodeInDebugMode(keyCode);
            // The RGB command is queued whether or not the switch happened.
            if (getSourceInList(2) != 0) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS status = true.............");
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            // delay 3500 to set color.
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
            intentSent = true;
        } else if (keyCode == 4250) {
            Log.i("mstartvserver", ".........KEYCODE_SKYWORTH_FACTORY_AV1.............");
            // Mirrors the 4249 branch, using source-list entry 3 and CVBS2.
            if (getSourceInList(3) != 0) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS2 status = true.............");
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS2);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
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
            intentSent = true;
        } else if (keyCode == 4258) {
            Log.i("RootActivity", ".........KEYCODE_SKYWORTH_FACTORY_YUV1.............");
            // Starts the test-package service before any source check, so it runs even when the
            // YPbPr switch is skipped.
            mIntent = new Intent("Fun_tv_WIFI_BT_TestStart");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
			
	    // Source-list entry 16 gates the YPbPr switch here and in the 4217 branch.
	    if (getSourceInList(16) != 0) {
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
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
            intentSent = true;
        } else if (keyCode == 4261) {
            Log.i("RootActivity", ".........KEYCODE_SKYWORTH_FACTORY_VGA.............");
            try {
                // Order within this block: power-on mode, factory flag off, reset-event flag on,
                // saved network values blanked, then UART open. If an environment write throws,
                // the remaining steps in the block are skipped, but the reboot below is still
                // scheduled.
                TvCommonManager.getInstance().setTvosCommonCommand("poweron_direct");
                TvManager.getInstance().setEnvironment(FACTORY_TEST_DONE, "off");
                TvManager.getInstance().setEnvironment(NEED_HANDLE_FACTORY_RESET_EVENT, "1");
                clearEnviromentValues();
                TvCommonManager.getInstance().setTvosCommonCommand("SetOpenUart");

            } catch (TvCommonException e) {
                e.printStackTrace();
            }
            // delay 3000ms, then reboot
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Sent 3000 ms after posting, giving the preceding commands and
                        // environment writes time to land before the reboot.
                        TvCommonManager.getInstance().setTvosCommonCommand("reboot");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
            intentSent = true;
        } else if (keyCode == 504) {
            Log.i("RootActivity", ".........KEYCODE_SKYWORTH_FACTORY_PANEL.............");
            try {
				// The panel command is wrapped in try/catch, but the reboot on the next line is
				// called directly with no delay, so only the immediate effect of the panel command
				// happens before the restart.
				TvCommonManager.getInstance().setTvosCommonCommand("JustTestChangePanel");    
            } catch (Exception e) {
                e.printStackTrace();
            }
			TvCommonManager.getInstance().rebootSystem("reboot");
			intentSent = true;
        } else if (keyCode == 4222) {
            // Starts the test service and switches to CVBS when source-list entry 2 is nonzero; no
            // delayed command follows.
            mIntent = new Intent("Fun_tv_WIFI_BT_TestStart");
            mContext.startService(mIntent);
            if (getSourceInList(2) != 0) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS status = true.............");
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4223) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_FAC_NEC_F5.............");
            // Switches to CVBS2 when source-list entry 3 is nonzero, with no test service and no
            // delayed command.
            if (getSourceInList(3) != 0) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_CVBS2 status = true.............");
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS2);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4215) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_FAC_NEC_PC.............");
            toastKeyCodeInDebugMode(keyCode);
            // Source-list entry 0 gates the VGA switch here and in the 4255 branch.
            if (getSourceInList(0) != 0) {
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_VGA);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4217) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_FAC_NEC_YPBPR.............");
            toastKeyCodeInDebugMode(keyCode);
            // Same as the YPbPr part of the 4258 branch, but without the test service or the
            // delayed RGB command.
            if (getSourceInList(16) != 0) {
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4262) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI1.............");
            toastKeyCodeInDebugMode(keyCode);
            mIntent = new Intent("Fun_tv_WIFI_BT_TestStart");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
            // Source-list entry 23 gates the switch to the first HDMI input.
            if (getSourceInList(23) != 0) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_HDMI status = true.............");
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4263) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI2.............");
            toastKeyCodeInDebugMode(keyCode);
            mIntent = new Intent("Fun_tv_WIFI_BT_TestStart");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
            // Source-list entry 24 gates the HDMI2 switch here and in the 4117 branch.
            if (getSourceInList(24) != 0) {
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI2);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4264) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI3.............");
            toastKeyCodeInDebugMode(keyCode);
            // Source-list entry 25 gates the HDMI3 switch here and in the 4225 branch.
            if (getSourceInList(25) != 0) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_HDMI3 status = true.............");
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI3);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4224) {
            // this key is not handled
        } else if (keyCode == 4117) {
            Log.i("RootActivity", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI2.............");
            mIntent = new Intent("Fun_tv_WIFI_BT_TestStart");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
            // Same switch as the 4263 branch, with a SMTSETRGB command posted 3500 ms later.
            if (getSourceInList(24) != 0) {
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI2);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            // delay 3500 to set color.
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
            intentSent = true;
        } else if (keyCode == 4225) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_HDMI3.............");
            // Same HDMI3 switch as the 4264 branch, plus the delayed RGB command and no debug
            // toast.
            if (getSourceInList(25) != 0) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_HDMI3 status = true.............");
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI3);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            // delay 3500 to set color.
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
            intentSent = true;
        } else if (keyCode == 4255) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_VGA.............");
            toastKeyCodeInDebugMode(keyCode);
            // Same effect as the 4215 branch, with an extra log line.
            if (getSourceInList(0) != 0) {
                Log.i("mstartvserver", ".........E_INPUT_SOURCE_VGA status = true.............");
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_VGA);
                mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                mIntent.putExtra("task_tag", "input_source_changed");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4256) {
            Log.i("mstartvserver", ".........autotestresult_1.............");
            toastKeyCodeInDebugMode(keyCode);
            // The only switch that skips the source-list check; YPbPr is selected unconditionally,
            // and the root activity receives task_tag "testresult_1" instead of
            // "input_source_changed".
            TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR);
            mIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
            mIntent.putExtra("task_tag", "testresult_1");
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);

            intentSent = true;
        } else if (keyCode == 4120) {
            Log.i("mstartvserver", ".........factory. xx............");
            toastKeyCodeInDebugMode(keyCode);
            // Opens the factory main menu activity with an integer actionflag extra of 2; no
            // source or volume change.
            mIntent = new Intent("mstar.tvsetting.factory.intent.action.MainmenuActivity");
            mIntent.putExtra("actionflag", 2);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
            intentSent = true;
        } else if (keyCode == 4252) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_SVIDEO1.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                // Sends the same DTV command and delayed RGB command as the 4248 branch.
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestDTV");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // delay 3500ms to set RGB.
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
            intentSent = true;
        } else if (keyCode == 4253) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_SVIDEO2.............");
            TvOsType.EnumInputSource enumInputSource = TvOsType.EnumInputSource.E_INPUT_SOURCE_DTV;
            try {
                // Switches to DTV and opens the root activity. Because the call is wrapped in
                // catch(Exception), a failed startActivity is logged and the delayed DTV command
                // is still posted.
                launcherMTvPlayerBeforeFactoryTestTV(enumInputSource);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // delay 500ms to start the DTV test.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Posted 500 ms after the switch, so the command follows the source change
                        // instead of racing it.
                        TvCommonManager.getInstance().setTvosCommonCommand("JustTestDTV1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4254) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BROAD_SVIDEO3.............");
            try {
                // Sent at once with no preceding source switch and no delay.
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestDTV2");
            } catch (Exception e) {
                e.printStackTrace();
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        } else if (keyCode == 4219) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_F1.............");
            try {
                // Each of the three ATV keys sends its own command and then the shared colour
                // command 300 ms later.
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestATV1");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // delay 300ms to set color.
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
            intentSent = true;
        } else if (keyCode == 4220) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_F2.............");
            try {
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestATV2");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // delay 300ms to set color.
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
            intentSent = true;
        } else if (keyCode == 4221) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_F3.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestATV3");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // delay 300ms to set color.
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
            intentSent = true;
        } else if (keyCode == 4002) {
            toastKeyCodeInDebugMode(keyCode);
            // Starts the USB test service in the test package. intentSent is left false, so the
            // caller is told the key was not handled even though the service was started.
            mIntent = new Intent("FUN_TV_USB_TEST");
            mIntent.setPackage(FUN_TEST_PACKAGENAME);
            mContext.startService(mIntent);
        }
        else if (keyCode == 4003)
        {			
                Log.i(TAG, ".........KEYCODE_TCL_SWING_R1............., reset factory");
                // Runs in order: UART reset, secondary power-on mode, USB-reset command, master
                // volume, factory defaults, power-on music volume, then the storage input. None of
                // these calls are inside the try block below.
                TvCommonManager.getInstance().setTvosCommonCommand("SetResetUart");

                TvCommonManager.getInstance().setTvosCommonCommand("poweron_secondary");
                TvCommonManager.getInstance().setTvosCommonCommand("SMTTestUSB_RESET");

                Settings.System.putFloat(mContentResolver, "volume_master", 0.3f);
                // Runs before the two writes that follow, so the power-on music volume and the
                // input source are applied after the defaults.
                TvFactoryManager.getInstance().restoreToDefault();
                TvFactoryManager.getInstance().setEnvironmentPowerOnMusicVolume(255);
                TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE);
                // Only the environment writes are guarded; a TvCommonException here is logged and
                // the reboot is still scheduled.
                try {
                    Log.i(TAG, "old factory test mode is " + TvManager.getInstance().getEnvironment(FACTORY_TEST_DONE));
                    // The values read before and after are logged to show the change of the
                    // factory flag.
                    TvManager.getInstance().setEnvironment(FACTORY_TEST_DONE, "on");
                    Log.i(TAG, "new factory test mode is " + TvManager.getInstance().getEnvironment(FACTORY_TEST_DONE));
                    TvManager.getInstance().setEnvironment(NEED_HANDLE_FACTORY_RESET_EVENT, "1");
                    clearEnviromentValues();
                } catch (TvCommonException e) {
                    Log.e(TAG, "", e);
                }

                // The longest delay in the method, 6500 ms after posting, so the reset steps above
                // have that long to finish before the reboot command.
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
                intentSent = true;
        }
	else if (keyCode == 4230) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_AGING.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                // Starts aging mode; the 4276 branch sends the matching off command.
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestAGING");
            } catch (Exception e) {
                e.printStackTrace();
            }
            intentSent = true;
        } else if (keyCode == 4276) {

            Log.i("mstartvserver", ".........KEYCODE_HISENSE_TEST_BOARD_FAC_OK.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                // Turns off the mode started by the 4230 branch.
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestAGING_OFF");
            } catch (Exception e) {
                e.printStackTrace();
            }

            intentSent = true;
        } else if (keyCode == 4232) {
            Log.i("mstartvserver", ".........KEYCODE_HISENSE_FAC_NEC_ADC.............");
            toastKeyCodeInDebugMode(keyCode);
            try {
                // Sends the ADC command and sets the speaker volume; nothing is delayed.
                TvCommonManager.getInstance().setTvosCommonCommand("JustTestADC");
            } catch (Exception e) {
                e.printStackTrace();
            }
            TvAudioManager.getInstance().setSpeakerVolume(93);
            intentSent = true;
        }

        // True for every branch that set the flag, including those whose source-list entry blocked
        // the switch.
        return intentSent;
    }
    
    /**
     * Writes an empty string to each of thirteen environment keys that hold Wi-Fi and
     * wired-network state saved before a factory recovery. Writes go in order, and the first
     * TvCommonException stops the remaining ones and is passed up to the caller's catch.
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
     * Returns the raw entry at index i of a fresh source list fetched on every call; callers treat
     * any nonzero entry as "this input may be selected". An index at or past the array length
     * throws ArrayIndexOutOfBoundsException, which factoryTestKey does not catch.
     */
    int getSourceInList(int i) {
        int[] sourceList = TvCommonManager.getInstance().getSourceList();
        return sourceList[i];
    }
    
    /**
     * Returns the package of the top activity of the most recent task, or an empty string when the
     * lookup throws or returns nothing.
     */
    private String getCurRunningActivityPackageName() {
        ActivityManager mgr = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo info = null;
        try {
            info = mgr.getRunningTasks(1).get(0);
        } catch (Exception e) {
            Log.d(TAG, "have no permission to getCurRunningActivityPackageName");
        }
        if (info == null) {
            return "";
        }
        return info.topActivity.getPackageName();
    }
    
    /**
     * Selects the given input source and then opens the TV player root activity tagged
     * input_source_changed; the same steps are written inline in many branches of factoryTestKey.
     */
    private void launcherMTvPlayerBeforeFactoryTestTV(TvOsType.EnumInputSource enumInputSource){
        TvCommonManager.getInstance().setInputSource(enumInputSource);
        Intent intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
        intent.putExtra("task_tag", "input_source_changed");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    /*
     * Factory debug mode is always off.
     */
    private boolean isMtvFactoryDebugModeEnabled(){

        return false;
    }

    /**
     * Called by many branches; because isMtvFactoryDebugModeEnabled returns false, the body is
     * never entered and these calls have no effect.
     */
    private void toastKeyCodeInDebugMode(int keyCode){
        if (isMtvFactoryDebugModeEnabled()) {
            // no toast is shown
        }
    }

}
