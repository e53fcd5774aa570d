/*
 * Carries the queue, topic, subscription ID and message selector of a subscribe request, tagged by
 * getType as CommandType.SUBSCRIBE; the constructor sets the four values and nothing shown here
 * changes them afterwards.
 */
package com.sybase.jms.client;

/**
 * This Command is sent to the MessageService when we do a subscribe.
 */
public class SubscribeCommand implements CommandType {

	private String _queue;
	private String _topic;
	private String _subID;
	private String _messageSelector;

	public SubscribeCommand(String queue, String topic, String subID,
			String messageSelector) {
		_queue = queue;
		_topic = topic;
		_subID = subID;
		_messageSelector = messageSelector;
	}

	public int getType() {
		return CommandType.SUBSCRIBE;
	}

	public String getQueue() {
		return _queue;
	}

	public String getTopic() {
		return _topic;
	}

	public String getSubID() {
		return _subID;
	}

	public String getMessageSelector() {
		return _messageSelector;
	}

	/**
	 * Null fields print as "null", e.g. subscribe(null, news, s1, null).
	 */
	public String toString() {
		return "subscribe(" + _queue + ", " + _topic + ", " + _subID + ", "
				+ _messageSelector + ")";
	}

}
