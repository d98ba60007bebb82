/*
 * Holds a time of day, an enable flag and one short per weekday.
 */
package com.telteren.android.tvapi.common.vo;

public class HhttimeType {
   public  short Hour;
   public  short Minutes;
   public  short Second;
   public   boolean TimerEnable;
   /**
    * The weekday fields are not in calendar order, so go by name.
    */
   public  short Week_Mon;
   public  short Week_Thu;
   public  short Week_Fri;
   public  short Week_Sat;
   public  short Week_Wed;
   public  short Week_Tue;
   public  short Week_Sun;
}
