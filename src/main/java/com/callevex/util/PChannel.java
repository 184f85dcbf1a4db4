/*
 * Holds the provider tag under which SdkManager looks up the ids that enable QQSdk.
 */
package com.callevex.util;

public class PChannel {
	public static final String TAG_GDT = "gdt";
}
