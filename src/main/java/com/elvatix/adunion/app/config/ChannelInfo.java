package com.elvatix.adunion.app.config;

/**
 * channel info in detail
 */
public class ChannelInfo {
    /**
     * the channel
     */
    public String channel;
    /**
     * the channel appId
     */
    public String channelAppId;
    /**
     * the channel posId
     */
    public String channelPosId;

    public ChannelInfo() {
        channel = "";
        channelAppId = "";
        channelPosId = "";
    }
}
