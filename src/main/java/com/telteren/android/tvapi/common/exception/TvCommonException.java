package com.telteren.android.tvapi.common.exception;

/**
 * Thrown when a call to the TV service fails.
 */
public class TvCommonException extends Exception {

    public TvCommonException(String detailMessage) {
        super(detailMessage);
    }
}
