package org.cocos2dx.javascript.service;

/**
 * Integer codes for lifecycle stages and statistics channels; channel values must stay distinct.
 */
public class XAConstants {

    /**生命周期**/
    public static final int onStart = 1;
    public static final int onResume = 2;
    public static final int onPause = 3;
    public static final int onStop = 4;
    public static final int onDestroy = 5;
    public static final int onRestart = 6;

    /**无**/
    public static final int CHANNEL_NONE = 0;
    /**Facebook**/
    public static final int CHANNEL_FACEBOOK = 2;
    /**GooglePlay***/
    public static final int CHANNEL_GOOGLEPLAY = 3;
    /**Twitter**/
    public static final int CHANNEL_TWITTER = 4;
    /**Xipu**/
    public static final int CHANNEL_XIPU = 5;
    /***Quick渠道***/
    public static final int CHANNEL_QUICK = 60;
    /**TapDB**/
    public static final int CHANNEL_TAPDB = 201;
    /**Kochava**/
    public static final int CHANNEL_KOCHAVA = 202;
    /**TouTiao**/
    public static final int CHANNEL_TOUTIAO = 203;
    /**AppsFlyer**/
    public static final  int CHANNEL_APPSFLYER = 204;
    /**广点通**/
    public static final  int CHANNEL_GDT = 205;
    /**爱奇艺**/
    public static final int CHANNEL_AQY = 207;

    /*****************ONESTORE 渠道******************/
    public static final int CHANNEL_ONESTORE = 105;
    /**
     * 微信
     */
    public static final int CHANNEL_WXPLAY = 103;

    /***
     * ALIPLAY
     */
    public static final  int CHANNEL_ALIPLAY = 102;

    /***
     * MOL
     */
    public static final int CHANNEL_MOL = 104;

    /**TEST**/
    public static final  int CHANNEL_TEST = 9999;
}
