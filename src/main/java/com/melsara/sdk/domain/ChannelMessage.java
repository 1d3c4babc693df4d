package com.melsara.sdk.domain;

/**
 * One pay channel of the charge screen: its id and the title shown on its row.
 */
public class ChannelMessage {

	public int channelId;
	public String channelDes;

	/**
	 * The label is sent twice by the server (keys c and b); the first one is the row title.
	 */
	public ChannelMessage(int channelId, String channelDes, String channelName) {
		this.channelId = channelId;
		// channelName is not stored, so only the first label can be read from this object.
		this.channelDes = channelDes;
	}
}
