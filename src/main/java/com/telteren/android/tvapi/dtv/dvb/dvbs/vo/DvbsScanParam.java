package com.telteren.android.tvapi.dtv.dvb.dvbs.vo;

/**
 * DVB-S scan parameters.
 */
public class DvbsScanParam {
}
