package com.sybase.djc.rmi.iiop;

import com.sybase.djc.org.omg.GIOP.LocateRequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;

/**
 * A GIOP message header as read by CdrInputStream. Headers of GIOP 1.0 and 1.1 are converted to
 * their 1.2 form; the body is left in the stream.
 */
public class GiopMessage
{
    /**
     * GIOP message type: 0 Request, 1 Reply, 2 CancelRequest, 3 LocateRequest, 4 LocateReply,
     * 5 CloseConnection, 6 MessageError, 7 Fragment.
     */
    public int type;

    /** Set for a Request. */
    public RequestHeader_1_2 request;

    /** Set for a Reply. */
    public ReplyHeader_1_2 reply;

    /** Set for a LocateRequest. */
    public LocateRequestHeader_1_2 locateRequest;

    /** True when the message came in an HTTP request or response. */
    public boolean httpTunnelling;
}
