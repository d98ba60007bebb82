package com.telteren.android.tvapi.dtv.common;

/**
 * Manages DTV scanning; each delivery system's scan manager extends it.
 */
public interface DtvScanManager {
}
