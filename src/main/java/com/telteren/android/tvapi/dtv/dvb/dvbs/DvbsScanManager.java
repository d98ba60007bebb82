package com.telteren.android.tvapi.dtv.dvb.dvbs;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.DvbsMulSatScanParam;
import com.telteren.android.tvapi.dtv.common.DtvScanManager;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.DvbsScanParam;

/**
 * Manages DVB-S scanning.
 */
public interface DvbsScanManager extends DtvScanManager {

        /**
         * Sets scan parameters. */
	boolean setDvbsScanParam(DvbsScanParam scanParam) throws TvCommonException;
	
        /**
         * Sets Multiple-Sat DVBS scan parameters. */
	int setDvbsMulSatTpScanParam(DvbsMulSatScanParam mulSatScanParam) throws TvCommonException;
}
