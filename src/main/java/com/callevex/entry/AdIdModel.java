package com.callevex.entry;

/**
 * The ids of one ad provider: app id, banner, interstitial (spot) and splash positions.
 */
public class AdIdModel {
	/**
	 * Immutable: all four ids are fixed at construction. MySDK.getIdModel passes an empty string
	 * for any key the file lacks, never null.
	 */
	private final String appid;
	private final String bid;
	private final String spoid;
	private final String spsid;

	public AdIdModel(String appid, String bid, String spoid, String spsid) {
		this.appid = appid;
		this.bid = bid;
		this.spoid = spoid;
		this.spsid = spsid;
	}

	public String getAppid() {
		return appid;
	}

	public String getBid() {
		return bid;
	}

	public String getSpoid() {
		return spoid;
	}

	public String getSpsid() {
		return spsid;
	}
}
