/*
 * Adapts Jetty's Logger interface onto the static DJC Log obtained for WebServer. Each info, debug
 * and warn call first checks the DJC log's own level. Calls with arguments build their text with
 * formatMessage, which splices up to two arguments around {} placeholders. Calls with a Throwable
 * let FormatBuffer render the exception after the message. Every line is prefixed with the
 * logger's name, and getLogger hands out a fresh wrapper per name, all writing to the same DJC
 * log.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.util.FormatBuffer;

import org.mortbay.log.Logger;

//wraps around DJC logging mechanisms so that Jetty logs through it
public class SybJettyLoggerWrapper implements Logger {

    /**
     * Only isDebugEnabled reports this flag; the logging methods check the DJC log's level
     * instead, so setting it does not change what is written.
     */
    private boolean _isDebugEnabled = false;
    private static Log _djcLog = LogManager.getInstance().getLog(WebServer.class);
    private String _name = null;
    
    /**
     * Copies the DJC debug level once, at construction; the named constructor below leaves the
     * flag false.
     */
    public SybJettyLoggerWrapper() {
        _name = "com.sybase.djc.server.jetty";
        _isDebugEnabled = _djcLog.debug();
        _djcLog.info(this, "", "Logger : " + _name + " initialized for Jetty");
    }
    
    public SybJettyLoggerWrapper(String name) {
        _name = name;
    }
    
    public boolean isDebugEnabled() {
        return _isDebugEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
        _isDebugEnabled = enabled;    
    }

    public void info(String msg, Object arg0, Object arg1) {
        if (_djcLog.info()) {
            String m1 = formatMessage(msg, arg0, arg1);
            _djcLog.info(this, "", _name + ": " + m1);
        }
    }
    // transforms MessageFormat by replacing each occurrence of {} with parameters
    private String formatMessage(String msg, Object arg0, Object arg1) {
        if (msg == null)
            msg = "Error: Null Message Passed with parameters: {} : {}";
        StringBuffer result = new StringBuffer();
        String part1 = null;
        String part2 = null;
        String part3 = null;
        int startIndex = 0;
        int endIndex = 0;
        // try process 3 possible parts
        endIndex = msg.indexOf("{}");
        if (endIndex != -1)
            part1 = msg.substring(startIndex, endIndex);
        // If the first search failed, endIndex is -1, so the second search starts at index 1.
        startIndex = endIndex + 2;
        endIndex = msg.indexOf("{}", startIndex);
        if (endIndex != -1) {
            part2 = msg.substring(startIndex, endIndex);
        }
        
        if (endIndex == -1)
            if (part1 == null)
                endIndex = 0;
            else
                endIndex = msg.length();
        else
            endIndex += 2;
        part3 = msg.substring(endIndex, msg.length());
    
        result.append(part1 != null ? part1 : "");
        result.append((arg0 != null) ? (" " + arg0.toString() + " ") : "");
        result.append(part2 != null ? part2 : "");
        result.append((arg1 != null) ? (" " + arg1.toString() + " ") : "");
        result.append(part3 != null ? part3 : "");
        
        return result.toString();
    }

    public void debug(String msg, Throwable th) {
        if (_djcLog.debug()) {
            FormatBuffer fb = new FormatBuffer();
            fb.append(_name + ": " + msg);
            fb.append(":\n");
            fb.format(th);
           _djcLog.debug(this, "", fb.toString());
        }    
    }

    public void debug(String msg, Object arg0, Object arg1) {
        if (_djcLog.debug()) {
            String m1 = formatMessage(msg, arg0, arg1);
            _djcLog.debug(this, "", _name + ": " + m1);
        }
    }

    public void warn(String msg, Object arg0, Object arg1) {
        if (_djcLog.warn()) {
            String m1 = formatMessage(msg, arg0, arg1);
            _djcLog.warn(this, "", _name + ": " + m1);
        }
    }

    public void warn(String msg, Throwable th) {
        if (_djcLog.warn()) {
            FormatBuffer fb = new FormatBuffer();
            fb.append(_name + ": " + msg);
            fb.append(":\n");
            fb.format(th);
           _djcLog.warn(this, "", fb.toString());
        }    
    }
    
    public Logger getLogger(String name) {
        return new SybJettyLoggerWrapper(name);
    }
}
