// Stand-in for the ByteDance AppLog analytics client (its server can't be had here): the settings
// of AppLog.init; it prints as the values that were set.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean enablePlay;
    private boolean macEnable;
    private boolean autoTrackEnabled;
    private boolean imeiEnable;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }
    public void setEnablePlay(boolean enablePlay) { this.enablePlay = enablePlay; }
    public void setMacEnable(boolean macEnable) { this.macEnable = macEnable; }
    public void setAutoTrackEnabled(boolean autoTrackEnabled) { this.autoTrackEnabled = autoTrackEnabled; }
    public void setImeiEnable(boolean imeiEnable) { this.imeiEnable = imeiEnable; }

    @Override
    public String toString() {
        return "appId=" + appId + " channel=" + channel + " uriConfig=" + uriConfig + " enablePlay=" + enablePlay
                + " macEnable=" + macEnable + " autoTrackEnabled=" + autoTrackEnabled + " imeiEnable=" + imeiEnable;
    }
}
