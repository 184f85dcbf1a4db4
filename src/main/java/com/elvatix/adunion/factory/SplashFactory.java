/*
 * Chooses the splash ad implementation for a channel code: it looks up the class name and
 * instantiates it through the single private instance. It returns a FallbackSplashAd when the code
 * is unknown or construction throws.
 */
package com.elvatix.adunion.factory;

import com.elvatix.adunion.factory.ad.SplashAd;
import com.elvatix.adunion.fallback.FallbackSplashAd;
import com.elvatix.adunion.fallback.GdtSplashAd;
import com.elvatix.library.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class SplashFactory extends ReflectFactory<SplashAd> {
    private static final String logTag = SplashFactory.class.getSimpleName();
    private static SplashFactory instance = new SplashFactory();
    private static Map<String, String> splashClassNames = new HashMap<>();

    static {
        // Code "1" is the only mapping; every other code reaches the fallback.
        splashClassNames.put("1", GdtSplashAd.class.getName());
    }

    private SplashFactory() {
    }

    public static SplashAd create(String channel) {
        try {
            // A missing code yields null here, which makes newInstance throw.
            String className = splashClassNames.get(channel);
            SplashAd splashAd =  instance.newInstance(className, SplashAd.class);
            AdLog.logAdUnion(logTag, "splash instantiate success");
            return splashAd;
        } catch (Exception e) {
            AdLog.logAdUnion(logTag, "splash instantiate failed," + e.getMessage());
            return new FallbackSplashAd();
        }
    }
}
