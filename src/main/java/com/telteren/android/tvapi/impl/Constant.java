package com.telteren.android.tvapi.impl;

public class Constant {

    public class ScreenSaverMode {
        /**
         * -1 lies outside the bit range 0 to 12 below, so it never matches a status.
         */
        public static final int SCREENSAVER_DEFAULT_STATUS = -1;
        /**
         * Each value is a bit position, not a mask. The mask is 1 << value; for example,
         * DTV_SS_CH_BLOCK 4 gives 0x10.
         */
        public static final int  DTV_SS_INVALID_SERVICE = 0; /* bit 0 *///INVALID_SERVICE
        public static final int  DTV_SS_NO_CI_MODULE = 1; /* bit 1 *///NO_CI_MODULE
        public static final int  DTV_SS_CI_PLUS_AUTHENTICATION = 2; /* bit 2 *///CI_PLUS_AUTHENTICATION
        public static final int  DTV_SS_SCRAMBLED_PROGRAM = 3; /* bit 3 *///scrambled program
        public static final int  DTV_SS_CH_BLOCK = 4; /* bit 4 *///Channel Block
        public static final int  DTV_SS_PARENTAL_BLOCK = 5; /* bit 5 *///VCHIP BLOCK
        public static final int  DTV_SS_AUDIO_ONLY = 6; /* bit 6 *///Audio Only
        public static final int  DTV_SS_DATA_ONLY = 7; /* bit 7 *///Data Only
        public static final int  DTV_SS_COMMON_VIDEO = 8; /* bit 8 *///Common video
        public static final int  DTV_SS_UNSUPPORTED_FORMAT = 9; /* bit 9 *///Unsupported format
        public static final int  DTV_SS_INVALID_PMT = 10; /* bit 10 *///Invalid PMT
        public static final int  DTV_SS_NO_CHANNEL = 11; /* bit 11 *///No Channel
        public static final int  DTV_SS_CA_NOTIFY = 12; /* bit 12 *///CA show info
        /**
         * One past the last bit position, so it equals the number of statuses (13).
         */
        public static final int  DTV_SS_MAX = 13;
    }

    public class SignalProgSyncStatus {
        public static final int NOSYNC  = 0x0;
        public static final int STABLE_SUPPORT_MODE = 0x1;
        public static final int STABLE_UN_SUPPORT_MODE = 0x2;
        public static final int UNSTABLE = 0x3;
        public static final int AUTO_ADJUST  = 0x4;
    }
}
