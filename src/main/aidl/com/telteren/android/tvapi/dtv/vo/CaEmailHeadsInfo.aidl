package com.telteren.android.tvapi.dtv.vo;

parcelable CaEmailHeadsInfo {}
