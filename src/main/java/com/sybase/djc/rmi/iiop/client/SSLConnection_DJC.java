/*
 * Formats the error and warning text for SSL connections. Each of the three methods fills a new
 * FormatBuffer with literal text and its arguments in template order, then returns the string.
 * Nothing is kept between calls, so the methods are independent of each other and of call order.
 */
package com.sybase.djc.rmi.iiop.client;

public final class SSLConnection_DJC
    extends SSLConnection
{
                                                                // format
                                                                // Error:
                                                                // Connecting
                                                                // to host:
                                                                // {0}, port:
                                                                // {1}.
    public String formatErrorConnectingToHostPort(String host, int port
                                                  ) {
        // A buffer local to this call keeps each message separate from any other being built.
        com.sybase.djc.util.FormatBuffer $fb_1
            = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("Error: Connecting to host: ");
        $fb_1.format(host);
        $fb_1.append(", port: ");
        // The port is passed as an int and formatted after the host; for host h and port p the
        // pieces run "Error: Connecting to host: ", h, ", port: ", p, ".".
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
        // The throwable is appended last with no trailing text, so the message ends with its
        // formatted form.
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
        // The host comes first, then a colon and a space, then the exception, matching slots {0}
        // and {1} of the template.
        $fb_1.append("System exception: host = ");
        $fb_1.format(host);
        $fb_1.append(": ");
        $fb_1.format(ex);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
}
