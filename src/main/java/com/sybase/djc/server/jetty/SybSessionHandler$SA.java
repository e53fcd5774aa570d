/*
 * Declares message templates for SybSessionHandler's abstract logging methods, one entry per
 * method. Each entry pairs the method's full signature with a message whose ${...} names echo that
 * signature's parameters. Two warnings cover an IP mismatch and the invalidation that follows it.
 * Two debug messages record whether the session ID came from a cookie or from the URL.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybSessionHandler$SA extends AttributeFactory {
    public static final Attribute[] attributes = {
        AttributeFactory.LogMethod("warningIPAddressNotMatch(java.lang.String remoteIP, java.lang.String sessionIP, java.lang.String sessionID)")
        .message("IP address ${remoteIP} is trying to access the session ${sessionID} that belongs to the address ${sessionIP}."),
        
        AttributeFactory.LogMethod("warningSessionInvalidatedBecauseIPNotMatch(java.lang.String sessionID)")
        .message("Session with session ID = ${sessionID} was invalidated because the IP address where it was created does not match the current IP address."),
        
        AttributeFactory.LogMethod("debugGotSessionIdFromCookie(java.lang.String sessionId)")
        .message("Got Session ID ${SessionId} from cookie."),
        
        AttributeFactory.LogMethod("debugGotSessionIdFromURL(java.lang.String sessionId)")
        .message("Got Session ID ${SessionId} from URL."),
    };
}
