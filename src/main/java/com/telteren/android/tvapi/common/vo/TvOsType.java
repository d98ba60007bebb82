package com.telteren.android.tvapi.common.vo;

/**
 * Types of the TV OS.
 */
public class TvOsType {

    /**
     * Input sources. One travels to the TV service as its ordinal, so inserting or reordering a
     * constant changes what the service sees.
     */
    public enum EnumInputSource {
        E_INPUT_SOURCE_VGA,
        E_INPUT_SOURCE_CVBS,
        E_INPUT_SOURCE_CVBS2,
        E_INPUT_SOURCE_YPBPR,
        E_INPUT_SOURCE_HDMI,
        E_INPUT_SOURCE_HDMI2,
        E_INPUT_SOURCE_HDMI3,
        E_INPUT_SOURCE_DTV,
        E_INPUT_SOURCE_STORAGE,
    }
}
