/*
 * Reads device settings from the TvManager environment store, with fallbacks when a value is empty
 * or the read throws. isBluetoothRemoter fills an unset flag from the build model and writes it
 * back, so later calls read the stored value.
 */
package com.telteren.android.tvapi.common;

import android.os.Build;
import android.text.TextUtils;

import com.telteren.android.tvapi.common.exception.TvCommonException;

public class TvFunManager {
    private static final String model = Build.MODEL;

    public static String getDisplayName() {
        String name = null;

        try {
            name = TvManager.getInstance().getEnvironment("display_name");
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        // A null left by a failed read also yields "UNKNOWN".
        if (TextUtils.isEmpty(name)) {
            return "UNKNOWN";
        } else {
            return name;
        }
    }

    public static boolean isBluetoothRemoter() {
        String test = null;

        try {
                test = TvManager.getInstance().getEnvironment("is_bluetooth");
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        // Unset or unreadable: a model starting "FD" stores "1" and returns true, others store "0"
        // and return false, even if the write fails.
        if (TextUtils.isEmpty(test)) {
            if (model.startsWith("FD")) {
                try {
                        TvManager.getInstance().setEnvironment("is_bluetooth", "1");
                } catch (TvCommonException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                try {
                        TvManager.getInstance().setEnvironment("is_bluetooth", "0");
                } catch (TvCommonException e) {
                    e.printStackTrace();
                }
                return false;
            }

        } else {
            // Only exactly "0" means false; any other stored value, such as "yes", returns true.
            if (! TextUtils.isEmpty(test) && test.equals("0")) {
                return false;
            } else {
                return true;
            }
        }

    }
}
