/*
 * Builds the banner ad implementation for a channel code by looking up a class name and
 * instantiating it through ReflectFactory. Any failure logs the reason and returns a
 * FallbackBannerAd instead, so create never returns null.
 */
package com.elvatix.adunion.factory;

import com.elvatix.adunion.factory.ad.BannerAd;
import com.elvatix.adunion.fallback.FallbackBannerAd;
import com.elvatix.adunion.fallback.GdtBannerAd;
import com.elvatix.library.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class BannerFactory extends ReflectFactory<BannerAd> {

    private static BannerFactory instance = new BannerFactory();
    private static Map<String, String> bannerClassNames = new HashMap<>();

    static {
        // "1" is the only code registered here.
        bannerClassNames.put("1", GdtBannerAd.class.getName());
    }

    private BannerFactory() {
    }

    public static BannerAd create(String channel) {
        try {
            // An unknown code gives a null name, which makes the reflective load throw and so
            // selects the fallback.
            String className = bannerClassNames.get(channel);
            BannerAd bannerAd = instance.newInstance(className, BannerAd.class);
            AdLog.logSdk("BannerFactory", "banner instantiate success");
            return bannerAd;
        } catch (Exception e) {
            AdLog.logAdUnion("BannerFactory", "banner instantiate failed," + e.getMessage());
            return new FallbackBannerAd();
        }
    }
}
