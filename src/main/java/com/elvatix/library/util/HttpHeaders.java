/*
 * Builds request headers: a semicolon-separated User-Agent made of platform, brand_model, OS
 * release, screen width*height and the SDK version, plus the di device id from DeviceInfo.
 */
package com.elvatix.library.util;

import android.content.Context;
import android.os.Build;

import com.elvatix.adunion.app.AppInfo;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaders {
    public static Map<String, String> buildHeaders(Context context) {

        //user_agent
        String model = android.os.Build.BRAND + "_" + android.os.Build.MODEL;
        // Pixel sizes joined with an asterisk, for example 1080*1920.
        String resolution = ScreenUtils.getScreenWidth(context) + "*" + ScreenUtils.getScreenHeight(context);
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("Android").append(";").append(model).append(";").append(android.os.Build.VERSION.RELEASE)
                .append(";").append(resolution).append(";").append("AdUnion4399/" + AppInfo.getVersion());
        //headers
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent.toString());
        // getDeviceId reads or creates the stored id, so the second call for the log line returns
        // the same value.
        headers.put("di", DeviceInfo.getDeviceId(context));
        AdLog.logSdk("SDK", DeviceInfo.getDeviceId(context));
        return headers;

    }
}
