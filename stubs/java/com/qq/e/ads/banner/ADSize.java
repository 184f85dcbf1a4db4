// Stand-in for the com.qq.e ad SDK (an ad service, not served by any registry): only what the project calls.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
