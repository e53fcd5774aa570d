/*
 * Declares one callback that handles a request, given its magic bytes, a log string, CDR input and
 * output streams, and a yielded flag.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;

public interface RequestHandler {

    public void processRequest(
      byte [] magic, String logString,
      CdrInputStream is, CdrOutputStream os, boolean yielded);
    
}
