package com.telteren.android.tv;

/**
 * Factory calls of the TV service.
 */
interface ITvFactory {
    void restoreToDefault();
    void setEnvironmentPowerOnMusicVolume(int volume);
}
