/*
 * Builds a persistent device identifier for the di header. A static initializer joins build and OS
 * properties into one comma-separated string per class load. getUuid appends ANDROID_ID, the
 * 12/24-hour setting and a package install time, hashes the result with MD5 and formats the 32 hex
 * digits as 8-4-4-4-12. The first id is stored through UuidStore and returned on later calls, so
 * these inputs matter only the first time.
 */
package com.elvatix.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

public class DeviceInfo {
    /**
     * Filled once by the static block; every entry ends with a comma, including the last.
     */
    static String buildInfo = "";

    /**
     * 用于生成di
     */
    static {
        //build info
        //Version
        buildInfo += Build.VERSION.CODENAME + ",";
        buildInfo += Build.VERSION.INCREMENTAL + ",";
        buildInfo += Build.VERSION.RELEASE + ",";
        buildInfo += Build.VERSION.SDK + ",";
        buildInfo += Build.VERSION.SDK_INT + ",";

        // Each ABI list adds its entries, or one unkonwn marker if it is empty; below API 21 all
        // three lists are replaced by a single marker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.SUPPORTED_32_BIT_ABIS.length != 0) {
                for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                    buildInfo += Build.SUPPORTED_32_BIT_ABIS[i] + ",";
                }
            } else {
                buildInfo += "unkonwn,";
            }

            if (Build.SUPPORTED_64_BIT_ABIS.length != 0) {
                for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                    buildInfo += Build.SUPPORTED_64_BIT_ABIS[i] + ",";
                }
            } else {
                buildInfo += "unkonwn,";
            }

            if (Build.SUPPORTED_ABIS.length != 0) {
                for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                    buildInfo += Build.SUPPORTED_ABIS[i] + ",";
                }
            } else {
                buildInfo += "unkonwn,";
            }
        } else {
            buildInfo += "unkonwn,";
        }

        // Security patch and base OS exist from API 23; older devices get one marker in place of
        // both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            buildInfo += Build.VERSION.SECURITY_PATCH + ",";
            buildInfo += Build.VERSION.BASE_OS + ",";
        } else {
            buildInfo += "unkonwn,";
        }

        //build
        buildInfo += Build.TIME + ",";
        buildInfo += Build.SERIAL + ",";
        buildInfo += Build.getRadioVersion() + ",";
        buildInfo += Build.BOOTLOADER + ",";
        buildInfo += Build.FINGERPRINT + ",";
        buildInfo += Build.HARDWARE + ",";
        buildInfo += Build.BOARD + ",";
        buildInfo += Build.BRAND + ",";
        buildInfo += Build.CPU_ABI + ",";
        buildInfo += Build.CPU_ABI2 + ",";
        buildInfo += Build.DEVICE + ",";
        buildInfo += Build.HOST + ",";
        buildInfo += Build.ID + ",";
        buildInfo += Build.MANUFACTURER + ",";
        buildInfo += Build.MODEL + ",";
        buildInfo += Build.PRODUCT + ",";
        buildInfo += Build.TAGS + ",";
        buildInfo += Build.TYPE + ",";
        buildInfo += Build.USER + ",";
        //display
        buildInfo += Build.DISPLAY + ",";
    }

    public static String getDeviceId(Context context) {
        String firstInstallTime = "";
        try {
            // Install time of the com.android.phone package; if that package is absent, the
            // exception is printed and an empty string is used.
            PackageInfo mPackageInfo = context.getApplicationContext().getPackageManager().getPackageInfo("com.android.phone", 0);
            firstInstallTime += mPackageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return getUuid(context, firstInstallTime);
    }


    public static String getUuid(Context context, String firstInstallTime) {
        // The literal empty marks a miss; a stored id is returned as it is, without recomputing.
        String uuid = UuidStore.getString(context, "uuid", "empty");
        if (uuid.trim().equals("empty")) {
            // A setting that is missing is written into the string as the text null.
            String deviceString = buildInfo + Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "," + Settings.System.getString(
                    context.getContentResolver(), Settings.System.TIME_12_24) + "," + firstInstallTime;

            String deviceDi = hashDeviceString(deviceString);
            // An MD5 hex string has 32 characters, split as 0-7, 8-11, 12-15, 16-19 and 20-31.
            uuid = deviceDi.substring(0, 8) + "-" + deviceDi.substring(8, 12) + "-" + deviceDi.substring(12, 16) + "-" + deviceDi.substring(16, 20) + "-" + deviceDi
                    .substring(20);
            // Saved with apply, so the disk write is asynchronous, but later reads in this process
            // already see the value.
            UuidStore.putString(context, "uuid", uuid);
        }
        return uuid;
    }

    // 计算字符串的MD5值
    private static String md5Hex(String str) {
        MessageDigest md = null;
        try {
            byte[] data = str.getBytes();
            md = MessageDigest.getInstance("MD5");
            md.update(data);
            byte[] digest = md.digest();
            char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',};
            char[] temp = new char[digest.length * 2];
            int k = 0;
            for (byte b : digest) {
                // Shift then mask keeps each nibble in 0-15 even for negative bytes, so byte -1
                // (0xFF) gives F then F; the digits are uppercase.
                temp[k++] = hexDigits[b >>> 4 & 0xf];
                temp[k++] = hexDigits[b & 0xf];
            }
            return new String(temp);
        } catch (Exception e) {
            return null;
        }
    }

    private static String hashDeviceString(String deviceString) {
        String hashValue;
        // From API 26 toHex formats the digest in lowercase; below that, or if that path throws,
        // md5Hex gives uppercase, so the letter case of the stored id depends on which path ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(deviceString.getBytes());
                hashValue = toHex(digest);
            } catch (Exception e) {
                hashValue = md5Hex(deviceString);
                e.printStackTrace();
            }
        } else {
            hashValue = md5Hex(deviceString);
        }
        return hashValue;
    }

    private static String toHex(byte[] buffer) {
        String s = null;
        StringBuffer sb = new StringBuffer();
        try {
            for (int i = 0; i < buffer.length; i++) {
                // Adding 256 maps negative bytes into 0-255, so -16 becomes 240 and prints f0;
                // values under 16 get a leading zero, so 10 prints 0a.
                s = Integer.toHexString((buffer[i] < 0) ? (buffer[i] + 256) : (buffer[i]));
                if (s.length() < 2) {
                    sb.append("0");
                }
                sb.append(s);
            }
            return sb.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sb.toString();
    }

}
