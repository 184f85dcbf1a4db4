/*
 * Maps a channel code to an interstitial ad class and builds it through ReflectFactory. Unknown
 * codes and any reflection error are logged and return a FallbackInterstitialAd instead.
 */
package com.elvatix.adunion.factory;

import com.elvatix.adunion.factory.ad.InterstitialAd;
import com.elvatix.adunion.fallback.FallbackInterstitialAd;
import com.elvatix.adunion.fallback.GdtInterstitialAd;
import com.elvatix.library.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class InterstitialFactory extends ReflectFactory<InterstitialAd> {
    private static final String logTag = InterstitialFactory.class.getSimpleName();
    private static InterstitialFactory instance = new InterstitialFactory();
    private static Map<String, String> interstitialClassNames = new HashMap<>();

    static {
        // Only code "1" is registered, so create("3") finds no name and falls back.
        interstitialClassNames.put("1", GdtInterstitialAd.class.getName());
    }

    public static InterstitialAd create(String channel) {
        try {
            // A null name from the map throws inside newInstance, and the catch turns that into
            // the fallback.
            String className = interstitialClassNames.get(channel);
            InterstitialAd interstitialAd = instance.newInstance(className, InterstitialAd.class);
            AdLog.logAdUnion(logTag, "interstitial instantiate success");
            return interstitialAd;
        } catch (Exception e) {
            AdLog.logAdUnion(logTag, "interstitial instantiate failed," + e.getMessage());
            return new FallbackInterstitialAd();
        }
    }
}
