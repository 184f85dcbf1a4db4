/*
 * Turns the data object of the config response into three static maps from position key to
 * ChannelInfo, and answers lookups from them by ad type. parse clears and refills every map, and
 * getChannel only reads them, so a lookup made before any parse returns null.
 */
package com.elvatix.adunion.app.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ChannelConfig {

    /**
     * parse the data channels ,add all the channels to the map
     */
    protected static void parse(JSONObject data) {
        // Clearing first means keys dropped from a newer config don't survive from an earlier
        // load.
        channelsByType1.clear();
        channelsByType3.clear();
        channelsByOther.clear();
        fillChannels("", data, channelsByType1);
        fillChannels("", data, channelsByType3);
        fillChannels("", data, channelsByOther);
    }

    private static void fillChannels(String type, JSONObject data, Map<String, ChannelInfo> map) {
        // If there is no object under the given key, the map stays empty after the clear in parse.
        JSONObject channelsObj = data.optJSONObject(type);
        if (channelsObj == null) {
            return;
        }
        for (Iterator<String> it = channelsObj.keys(); it.hasNext();) {
            String positionKey = it.next();
            JSONObject positionObj = channelsObj.optJSONObject(positionKey);
            // Positions whose value is not an object are skipped; put replaces any entry already
            // stored under the same key.
            if (positionObj != null) {
                map.put(positionKey, parseChannel(positionObj));
            }
        }
    }

    private static ChannelInfo parseChannel(JSONObject data) {
        ChannelInfo channel = new ChannelInfo();
        channel.channel = data.optString("channel");
        channel.channelAppId = data.optString("channelAppId");
        channel.channelPosId = data.optString("channelPosId");
        return channel;
    }

    private static Map<String, ChannelInfo> channelsByType1 = new HashMap<>();
    private static Map<String, ChannelInfo> channelsByType3 = new HashMap<>();
    private static Map<String, ChannelInfo> channelsByOther = new HashMap<>();

    /**
     * get the channel for the specific type and channelCode ,get form channel map
     */
    public static ChannelInfo getChannel(String type, String channelCode) {
        // Types "1" and "3" each have their own map; any other type, null included, uses the
        // third. For example, getChannel("3", "a") reads channelsByType3 and returns null if "a"
        // was never parsed.
        if ("1".equals(type)) {
            return channelsByType1.get(channelCode);
        } else if ("3".equals(type)) {
            return channelsByType3.get(channelCode);
        } else {
            return channelsByOther.get(channelCode);
        }
    }
}
