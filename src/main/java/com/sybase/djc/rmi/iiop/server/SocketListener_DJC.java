/*
 * Concrete SocketListener whose constructor applies the init defaults and which implements the
 * three abstract hooks. formatAcceptingConnections builds the "Accepting Connections" text from
 * its parts, and the two warn methods write to a shared Log only when warning level is enabled,
 * taking message text from LogMessageBundle under keys formed from SocketListener's class name and
 * the method name.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

public final class SocketListener_DJC extends
        com.sybase.djc.rmi.iiop.server.SocketListener {

    /**
     * One Log, obtained for SocketListener.class, is shared by all instances.
     */
    static Log $djc_log = LogManager.getInstance().getLog(
            SocketListener.class);

    /**
     * init sets host localhost, port 2000, backlog 10 and marks the thread as daemon before any
     * setter runs.
     */
    public SocketListener_DJC() {
        super.init();
    }

    public  String formatAcceptingConnections(String protocol, String host,
            String port) {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Accepting Connections: ");
        $fb_1.format(protocol);
        $fb_1.append("://");
        $fb_1.format(host);
        $fb_1.append(":");
        $fb_1.format(port);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public  void warnConnectFailed(String host, int port) {
        // The bundle lookup and formatting are skipped entirely when warning level is off.
        if ($djc_log.warn()) {
            String $message_1 = format_warnConnectFailed(host, port);
            $djc_log.warn(this, "warnConnectFailed", $message_1);
        }
    }

    public  String format_warnConnectFailed(String host, int port) {
        // The port is boxed so it can be passed with the host in the Object array of message
        // parameters.
        Object[] $params_1 = { host, Integer.valueOf(port) };
        LogMessageBundle $mb_2 = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2
                .getLogMessage(
                        "com.sybase.djc.rmi.iiop.server.SocketListener.warnConnectFailed",
                        $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public  void warnInvalidSecurityProfile(String profileName) {
        if ($djc_log.warn()) {
            String $message_1 = format_warnInvalidSecurityProfile(profileName);
            $djc_log.warn(this, "warnInvalidSecurityProfile", $message_1);
        }
    }

    public  String format_warnInvalidSecurityProfile(String profileName) {
        Object[] $params_1 = { profileName };
        LogMessageBundle $mb_2 = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2
                .getLogMessage(
                        "com.sybase.djc.rmi.iiop.server.SocketListener.warnInvalidSecurityProfile",
                        $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
}
