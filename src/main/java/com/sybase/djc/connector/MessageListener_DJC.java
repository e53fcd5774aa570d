/*
 * Supplies a final concrete subclass of MessageListener with no added members.
 */
package com.sybase.djc.connector;

public final class MessageListener_DJC extends MessageListener {}
