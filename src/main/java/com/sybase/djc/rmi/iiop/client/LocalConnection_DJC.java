/*
 * Builds the three error and warning messages for local connections. Each method fills a new
 * FormatBuffer with fixed text and its arguments, in the order given by the template above it, and
 * returns the resulting string. The methods keep no state, so they can be called in any order.
 */
package com.sybase.djc.rmi.iiop.client;

public final class LocalConnection_DJC
    extends LocalConnection
{
                                                                // format
                                                                // Error:
                                                                // Connecting
                                                                // to host:
                                                                // {0}, port:
                                                                // {1}.
    public String formatErrorConnectingToHostPort(String host, int port
                                                  ) {
        // Each call gets its own buffer, so no text from an earlier message can leak into this
        // one.
        com.sybase.djc.util.FormatBuffer $fb_1
            = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("Error: Connecting to host: ");
        // The host fills the {0} slot and the port fills {1}, so the text runs: prefix, host, ",
        // port: ", port, then a closing period.
        $fb_1.format(host);
        $fb_1.append(", port: ");
        $fb_1.format(port);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

                                                                // format
                                                                // System
                                                                // exception:
                                                                // Failed to
                                                                // add
                                                                // Tx Service
                                                                // Context:
                                                                // {0}
    public String warnFailedToAddTxServiceContext(Throwable se) {
        com.sybase.djc.util.FormatBuffer $fb_1
            = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("System exception: Failed to add Tx Service Context: ");
        // The throwable is the last piece of this message; whatever FormatBuffer renders for it
        // ends the string.
        $fb_1.format(se);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

                                                                // format
                                                                // System
                                                                // exception:
                                                                // host =
                                                                // {0}: {1}
    public String warnSystemException(String host, Throwable ex
                                      ) {
        com.sybase.djc.util.FormatBuffer $fb_1
            = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("System exception: host = ");
        $fb_1.format(host);
        $fb_1.append(": ");
        // The exception follows the host after a colon and a space, so one message carries both
        // the place and the cause.
        $fb_1.format(ex);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
}
