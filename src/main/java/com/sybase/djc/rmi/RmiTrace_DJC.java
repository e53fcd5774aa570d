/*
 * Implements RmiTrace by building each message with a FormatBuffer and sending the trace calls to
 * a Log obtained for RmiTrace. The format methods return the header strings that RmiTrace.dump
 * passes on to traceRmiHeader. Each trace method first checks $djc_log.trace(), so no string is
 * built when tracing is off. It then calls its format_ helper and logs the result under its own
 * method name. The texts match the templates declared in RmiTrace$SA.
 */
package com.sybase.djc.rmi;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.util.FormatBuffer;

public final class RmiTrace_DJC extends RmiTrace {

    /**
     * Shared by all instances and obtained once at class load, keyed by RmiTrace rather than by
     * this subclass.
     */
    static Log $djc_log = LogManager.getInstance().getLog(RmiTrace.class);

    @Override
    public String formatInvokeLocal(String method) {
        // Fixed text goes through append and the argument through format, framing the method name
        // in "Invoke local method (" and ")".
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Invoke local method (");
        $fb_1.format(method);
        $fb_1.append(")");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    @Override
    public String formatLocalParameters(String method) {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Local method parameters (");
        $fb_1.format(method);
        $fb_1.append(")");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    @Override
    public String formatLocalResults(String method) {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Local method results (");
        $fb_1.format(method);
        $fb_1.append(")");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    @Override
    public String formatReceiveHeader(String url) {
        // Unlike the local formats, this one adds no closing text after the url.
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Receive message from ");
        $fb_1.format(url);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    @Override
    public String formatSendHeader(String url) {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Send message to ");
        $fb_1.format(url);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    @Override
    public void traceConnect(String endpoint) {
        // Skips formatting entirely unless trace output is on.
        if ($djc_log.trace()) {
            String $message_1 = format_traceConnect(endpoint);
            $djc_log.trace(this, "traceConnect", $message_1);
        }
    }
    
    public String format_traceConnect(String endpoint) {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("RMI | Connect to ");
        $fb_1.format(endpoint);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    @Override
    public void traceDisconnect(String endpoint) {
        if ($djc_log.trace()) {
            String $message_1 = format_traceDisconnect(endpoint);
            $djc_log.trace(this, "traceDisconnect", $message_1);
        }
    }
    
    public String format_traceDisconnect(String endpoint) {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("RMI | Disconnect from ");
        $fb_1.format(endpoint);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    @Override
    public void traceRmi(String data, String text) {
        // RmiTrace.dump calls this once per 20-byte row, so the guard avoids building a string for
        // every row of a large message when tracing is off.
        if ($djc_log.trace()) {
            String $message_1 = format_traceRmi(data, text);
            $djc_log.trace(this, "traceRmi", $message_1);
        }
    }
    
    /**
     * Joins the padded hex column and the text column with " | " after the "RMI | " prefix, giving
     * lines such as RMI | 000000 | 41424344 ... | ABCD.
     */
    public String format_traceRmi(String data, String text) {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("RMI | ");
        $fb_1.format(data);
        $fb_1.append(" | ");
        $fb_1.format(text);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    @Override
    public void traceRmiHeader(String header) {
        // Receives the header built by a format method, for example "Send message to " plus a url,
        // and prefixes it with "RMI | ".
        if ($djc_log.trace()) {
            String $message_1 = format_traceRmiHeader(header);
            $djc_log.trace(this, "traceRmiHeader", $message_1);
        }
    }
    
    public String format_traceRmiHeader(String header) {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("RMI | ");
        $fb_1.format(header);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
}
