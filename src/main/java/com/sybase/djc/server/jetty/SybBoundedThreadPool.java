/*
 * A Jetty BoundedThreadPool that inherits all its behaviour and adds only a static log handle.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.log.Log;

import org.mortbay.thread.BoundedThreadPool;

public class SybBoundedThreadPool extends BoundedThreadPool {

	private static Log _log = Log.getInstance(SybSslSocketConnector.class.getName());
}
