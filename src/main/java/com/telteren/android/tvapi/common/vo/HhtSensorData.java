/*
 * Holds eight sensor values as public ints that start with preset numbers.
 */
package com.telteren.android.tvapi.common.vo;

public class HhtSensorData {
    /**
     * Some defaults repeat: board_temperature and humidity both start at 2.
     */
    public int ambient_temperature = 1;
    public int board_temperature = 2;
    public int humidity = 2;
    public int ambient_light = 3;
    public int extend1 = 3;
    public int extend2 = 4;
    public int extend3 = 5;
    public int extend4 = 6;

    /**
     * Prints only the tag and two of the eight fields.
     */
    public void printf(String tag) {
        System.out.println("devlog ====" + tag);
        System.out.println("devlog ambient_temperature ====" + ambient_temperature);
        System.out.println("devlog ambient_light ====" + ambient_light);
    }
}
