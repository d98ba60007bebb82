package com.telteren.android.tvapi.common.listener;

/**
 * Callback with a single method, so a lambda can implement it.
 */
public interface OnTPGestureEventListener {
	/**
	 * will be trigger when ready
	 */
	
	public void onReady();
}
