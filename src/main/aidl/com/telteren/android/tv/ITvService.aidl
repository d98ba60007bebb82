package com.telteren.android.tv;

import com.telteren.android.tv.ITvAudio;
import com.telteren.android.tv.ITvCa;
import com.telteren.android.tv.ITvCommon;
import com.telteren.android.tv.ITvFactory;
import com.telteren.android.tv.ITvHotel;

/**
 * The set's TV service, registered as "tv": it hands on each of its parts.
 */
interface ITvService {
    ITvCa getTvCa();
    ITvHotel getTvHotel();
    ITvCommon getTvCommon();
    ITvAudio getTvAudio();
    ITvFactory getTvFactory();
}
