/*
 * Reads TV environment values through TvManager: a display name with a fallback, and a
 * Bluetooth-remote flag that is filled in from the device model on first read when unset.
 */
package com.telteren.android.tvapi.common;

import android.os.Build;
import android.text.TextUtils;

import com.telteren.android.tvapi.common.exception.TvCommonException;

/**
 * The TV function manager.
 */
public class TvFunManager {
    private static final String model = Build.MODEL;

    public static String getDisplayName() {
        String display_name = null;

        try {
            display_name = TvManager.getInstance().getEnvironment("display_name");
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        // A null or empty value, including one left null because getEnvironment threw, yields
        // "UNKNOWN".
        return TextUtils.isEmpty(display_name) ? "UNKNOWN" : display_name;
    }

    public static boolean isBluetoothRemoter() {
        String is_bluetooth = null;

        try {
            is_bluetooth = TvManager.getInstance().getEnvironment("is_bluetooth");
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        // When the flag is unset or unreadable, a model starting with "FD" means true; the answer
        // is stored as "1" or "0" for later calls but returned even if storing fails.
        if (TextUtils.isEmpty(is_bluetooth)) {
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
            }
            return false;
        } else if(!TextUtils.isEmpty(is_bluetooth) && is_bluetooth.equals("0")){
            return false;
        }

        return true;
    }
}
