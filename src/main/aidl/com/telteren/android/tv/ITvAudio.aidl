package com.telteren.android.tv;

/**
 * Audio calls of the TV service.
 */
interface ITvAudio {
    void setSpeakerVolume(int volume);
}
