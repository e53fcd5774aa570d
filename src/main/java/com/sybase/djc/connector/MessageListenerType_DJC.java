/*
 * Supplies a final concrete subclass of MessageListenerType with no added members.
 */
package com.sybase.djc.connector;

public final class MessageListenerType_DJC extends MessageListenerType {}
