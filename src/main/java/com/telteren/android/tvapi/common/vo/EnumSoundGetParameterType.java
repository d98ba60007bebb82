package com.telteren.android.tvapi.common.vo;

/**
 * Inserting or reordering constants shifts the ordinal of every later one. Anything relying on
 * ordinal() or values() then sees different numbers.
 */
public enum EnumSoundGetParameterType {

    E_PRESCALE,
    E_TREBLE,
    E_BASS,
    E_BALANCE,
    E_EQ_BAND0_LEVEL,
    E_EQ_BAND1_LEVEL,
    E_EQ_BAND2_LEVEL,
    E_EQ_BAND3_LEVEL,
    E_EQ_BAND4_LEVEL,
    E_EQ_BAND5_LEVEL,
    E_EQ_BAND6_LEVEL,
    E_EQ_BAND7_LEVEL,
    /**
     * Each PEQ band has three runs of eight constants, for gain, FC and Q value. Band n sits at
     * ordinals 12+n, 20+n and 28+n; for example, band 3 is at 15, 23 and 31.
     */
    E_PEQ_BAND0_GAIN,
    E_PEQ_BAND1_GAIN,
    E_PEQ_BAND2_GAIN,
    E_PEQ_BAND3_GAIN,
    E_PEQ_BAND4_GAIN,

    E_PEQ_BAND5_GAIN,
    E_PEQ_BAND6_GAIN,
    E_PEQ_BAND7_GAIN,
    E_PEQ_BAND0_FC,
    E_PEQ_BAND1_FC,
    E_PEQ_BAND2_FC,
    E_PEQ_BAND3_FC,
    E_PEQ_BAND4_FC,
    E_PEQ_BAND5_FC,
    E_PEQ_BAND6_FC,
    E_PEQ_BAND7_FC,
    E_PEQ_BAND0_QVALUE,
    E_PEQ_BAND1_QVALUE,
    E_PEQ_BAND2_QVALUE,

    E_PEQ_BAND3_QVALUE,
    E_PEQ_BAND4_QVALUE,
    E_PEQ_BAND5_QVALUE,
    E_PEQ_BAND6_QVALUE,
    E_PEQ_BAND7_QVALUE,
    E_AVC_ONOFF,
    E_AVC_THRESHOLD,
    E_AVC_AT,
    E_AVC_RT,

    E_MSURR_XA,
    E_MSURR_XB,
    E_MSURR_XK,
    E_MSURR_LPFGAIN,
    E_DRC_THRESHOLD,
    E_NR_THRESHOLD,
    E_ECHO_TIME,

    E_GET_SURROND_K_GAIN,    ///< get surround K gain
    E_GET_SURROND_B_GAIN,    ///< get surround B gain
    E_GET_SURROND_A_GAIN,    ///< get surround A gain
    E_GET_SURROND_LPF_GAIN,    ///< get surround LPF gain
    E_SET_SURROND_K_GAIN,    ///< set surround K gain
    E_SET_SURROND_B_GAIN,    ///< set surround B gain
    E_SET_SURROND_A_GAIN,    ///< set surround A gain
    E_SET_SURROND_LPF_GAIN,    ///< set surround LPF gain
    E_SET_AVC_ONOFF,    ///< set AVC on/off
    E_GET_AVC_MODE,    ///< get AVC mode
    E_SET_AVC_MODE,    ///< set AVC mode

    E_GET_DRC_AT,    ///< get DRC AT
    E_GET_DRC_RT,    ///< get DRC RT
    E_SET_DRC_AT,    ///< set DRC AT
    E_SET_DRC_RT,    ///< set DRC RT
    E_DRC_ONOFF,   ///< DRC on off
    
    E_HPF_ONOFF,   ///< HPF on off

    /**
     * Each output's volume is split into an integer part and a fractional part, with one constant
     * for each.
     */
    E_SPEAKER_INTEGER_VOLUME,
    E_SPEAKER_FRAC_VOLUME,
    E_LINEOUT_INTEGER_VOLUME,
    E_LINEOUT_FRAC_VOLUME,
    E_SPDIF_INTEGER_VOLUME,
    E_SPDIF_FRAC_VOLUME,
    E_PEQ_ONOFF, ///< PEQ OnOff

    E_EARPHONE_INTEGER_VOLUME,
    E_EARPHONE_FRAC_VOLUME,
    
	// Set functions 
	E_SET_EARPHONE_INTEGER_VOLUME,
    E_SET_EARPHONE_FRAC_VOLUME,
    E_SET_SPEAKER_INTEGER_VOLUME,
    E_SET_SPEAKER_FRAC_VOLUME,

    E_SET_PRESCALE,
    E_SET_AVC_THRESHOLD,
    E_SET_AVC_AT,
    E_SET_AVC_RT,
    E_SET_DRC_ONOFF,
    E_SET_DRC_THRESHOLD,
    E_SET_HPF_ONOFF,
    
    E_SET_LINEOUT_INTEGER_VOLUME,
    E_SET_LINEOUT_FRAC_VOLUME,
    E_SET_SPDIF_INTEGER_VOLUME,
    E_SET_SPDIF_FRAC_VOLUME,
    E_SET_PEQ_ONOFF,

};
