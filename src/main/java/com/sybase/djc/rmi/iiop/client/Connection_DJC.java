package com.sybase.djc.rmi.iiop.client;

/**
 * Technical subclass of {@link com.sybase.djc.rmi.iiop.client.Connection}
 * adding log message formatting.
 *
 * @see com.sybase.djc.log.Log
 */
public final class Connection_DJC extends Connection {

    /**
     * formatErrorConnectingToHostPort method log-formatter encapsulates that of Connection.
     */
    public String formatErrorConnectingToHostPort(String host, int port) {
        // Builds text of the form "Error: Connecting to host: h, port: 9000." from the host and
        // port.
        com.sybase.djc.util.FormatBuffer $fb_1 = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("Error: Connecting to host: ");
        $fb_1.format(host);
        $fb_1.append(", port: ");
        $fb_1.format(port);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * warnFailedToAddTxServiceContext method log-formatter encapsulates that of Connection.
     */
    public String warnFailedToAddTxServiceContext(Throwable se) {
        // The exception is appended after the fixed prefix with no separator beyond the colon and
        // space.
        com.sybase.djc.util.FormatBuffer $fb_1 = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("System exception: Failed to add Tx Service Context: ");
        $fb_1.format(se);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * warnSystemException method log-formatter encapsulates that of Connection.
     */
    public String warnSystemException(String host, Throwable ex) {
        com.sybase.djc.util.FormatBuffer $fb_1 = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("System exception: host = ");
        $fb_1.format(host);
        $fb_1.append(": ");
        $fb_1.format(ex);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
}
