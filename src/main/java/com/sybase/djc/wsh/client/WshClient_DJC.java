/*
 * Supplies WshClient's message methods. Each of the four error methods gets its text from a
 * format_ method, which looks up a message in the LogMessageBundle under WshClient's class name
 * plus the method name, passing the method's parameters. The error method then logs that text at
 * error level when the shared log has error enabled, and returns it. formatLoginRequired assembles
 * its text with a FormatBuffer and noServersInCluster returns a fixed string; neither logs.
 */
package com.sybase.djc.wsh.client;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

public final class WshClient_DJC
    extends WshClient
{
    /**
     * The log is obtained for WshClient.class, so entries are recorded under the base class; one
     * log is shared by all instances.
     */
    static Log $djc_log = LogManager.getInstance().getLog(WshClient.class);

    /**
     * The text is built even when error logging is off, because the caller appends it to its
     * message buffer either way.
     */
    public String errorAccessDenied() 
    { 
        String $message_1;
        $message_1 = format_errorAccessDenied();
        if ($djc_log.error())
        $djc_log.error(this, "errorAccessDenied", $message_1);
        String $djc_result;
        $djc_result = $message_1;
        return $djc_result;
    } 

    public String format_errorAccessDenied() 
    { 
        Object[] $params_1;
        $params_1 = new Object[0];
        LogMessageBundle $mb_2;
        // The bundle is looked up again on every call, and this message takes no parameters.
        $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3;
        $fm_3 = $mb_2.getLogMessage("com.sybase.djc.wsh.client.WshClient.errorAccessDenied", $params_1);
        String $djc_result;
        $djc_result = $fm_3;
        return $djc_result;
    } 

    public String errorConnectFailed(String url) 
    { 
        String $message_1;
        $message_1 = format_errorConnectFailed(url);
        if ($djc_log.error())
        $djc_log.error(this, "errorConnectFailed", $message_1);
        String $djc_result;
        $djc_result = $message_1;
        return $djc_result;
    } 

    public String format_errorConnectFailed(String url) 
    { 
        Object[] $params_1;
        // The failing URL is the only message parameter.
        $params_1 = new Object[]{url};
        LogMessageBundle $mb_2;
        $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3;
        $fm_3 = $mb_2.getLogMessage("com.sybase.djc.wsh.client.WshClient.errorConnectFailed", $params_1);
        String $djc_result;
        $djc_result = $fm_3;
        return $djc_result;
    } 

    public String errorLoginFailed() 
    { 
        String $message_1;
        $message_1 = format_errorLoginFailed();
        if ($djc_log.error())
        $djc_log.error(this, "errorLoginFailed", $message_1);
        String $djc_result;
        $djc_result = $message_1;
        return $djc_result;
    } 

    public String format_errorLoginFailed() 
    { 
        Object[] $params_1;
        $params_1 = new Object[0];
        LogMessageBundle $mb_2;
        $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3;
        $fm_3 = $mb_2.getLogMessage("com.sybase.djc.wsh.client.WshClient.errorLoginFailed", $params_1);
        String $djc_result;
        $djc_result = $fm_3;
        return $djc_result;
    } 

    public String errorServerInternal(String url) 
    { 
        String $message_1;
        $message_1 = format_errorServerInternal(url);
        if ($djc_log.error())
        $djc_log.error(this, "errorServerInternal", $message_1);
        String $djc_result;
        $djc_result = $message_1;
        return $djc_result;
    } 

    public String format_errorServerInternal(String url) 
    { 
        Object[] $params_1;
        $params_1 = new Object[]{url};
        LogMessageBundle $mb_2;
        $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3;
        $fm_3 = $mb_2.getLogMessage("com.sybase.djc.wsh.client.WshClient.errorServerInternal", $params_1);
        String $djc_result;
        $djc_result = $fm_3;
        return $djc_result;
    } 

    /**
     * Literal parts are appended, and the script suffix and server are passed through format,
     * following the layout of the formatLoginRequired template in WshClient$SA: the indented
     * wlogin command line sits between blank lines.
     */
    public String formatLoginRequired(String scriptSuffix, String server) 
    { 
        FormatBuffer $fb_1;
        $fb_1 = new FormatBuffer();
        $fb_1.append("Login is required. Please login first using the following command:\n\n    wlogin");
        $fb_1.format(scriptSuffix);
        $fb_1.append(" ");
        $fb_1.format(server);
        $fb_1.append("\n\nThen re-issue your command.");
        String $djc_result;
        $djc_result = $fb_1.toString();
        return $djc_result;
    } 

    /**
     * Returns a fixed string and, unlike the error methods, does not log.
     */
    public String noServersInCluster() 
    { 
        String $djc_result;
        $djc_result = "No servers in cluster.";
        return $djc_result;
    } 
}
