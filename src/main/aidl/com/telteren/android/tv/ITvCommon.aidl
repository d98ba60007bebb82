package com.telteren.android.tv;

/**
 * Common calls of the TV service. An input source travels as the ordinal of EnumInputSource.
 */
interface ITvCommon {
    void addClient(String name, IBinder client);
    void removeClient(String name, IBinder client);
    int getCurrentInputSource();
    void setInputSource(int source);
    int[] getSourceList();
    void setTvosCommonCommand(String command);
    void rebootSystem(String command);
    String getEnvironment(String name);
    void setEnvironment(String name, String value);
}
