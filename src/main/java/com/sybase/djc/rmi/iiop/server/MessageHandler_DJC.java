/*
 * Turns MessageHandler's error and warning events into localized log entries. Each event has a
 * pair of methods: the logging method checks whether the log accepts that level, and only then
 * calls its format_ partner. The partner packs the arguments into an array and looks up text in
 * LogMessageBundle under a key made from the MessageHandler class name and the event name. The
 * order of each argument array must match the placeholders in the bundle text. The methods do not
 * depend on each other and share only the static log.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.SystemException;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class MessageHandler_DJC extends MessageHandler 
{
    /**
     * Named after MessageHandler rather than this subclass, so entries are filed under
     * MessageHandler; one log serves every instance.
     */
    static Log log = LogManager.getInstance().getLog(MessageHandler.class);
    /**
     * The only method here that logs at error level; all the others log at warn.
     */
    public void errorSystemError(String clientHost, Throwable ex)
    {
        // The level check skips the bundle lookup and message building when error logging is off.
        if (log.error()) { 
            String m=format_errorSystemError(clientHost, ex);
            log.error(this, "errorSystemError", m); 
        }
    }
    /**
     * Public, so the same message text can be built without writing it to the log.
     */
    public String format_errorSystemError(String clientHost, Throwable ex)
    {
        // Argument order is clientHost, then ex; the bundle text's placeholders index into this
        // order.
        Object[] a=new Object[] { clientHost, ex };
        // The bundle is fetched on every call rather than kept in a field.
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // Key is the MessageHandler class name followed by this event's name; each event below
        // follows the same scheme with its own suffix.
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.errorSystemError", a);
        return s;
    }
    /**
     * Same guard-then-format pattern at warn level, passing the peer host and the exception.
     */
    public void warnBadMagic(String clientHost, Exception ex)
    {
        if (log.warn()) { 
            String m=format_warnBadMagic(clientHost, ex);
            log.warn(this, "warnBadMagic", m); 
        }
    }
    public String format_warnBadMagic(String clientHost, Exception ex)
    {
        Object[] a=new Object[] { clientHost, ex };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnBadMagic", a);
        return s;
    }
    /**
     * Uses its own key, separate from warnBadMagic, so the two cases produce different log text.
     */
    public void warnBadMagicBadSize(String clientHost, Exception ex)
    {
        if (log.warn()) { 
            String m=format_warnBadMagicBadSize(clientHost, ex);
            log.warn(this, "warnBadMagicBadSize", m); 
        }
    }
    public String format_warnBadMagicBadSize(String clientHost, Exception ex)
    {
        Object[] a=new Object[] { clientHost, ex };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnBadMagicBadSize", a);
        return s;
    }
    /**
     * Unlike most events here, no client host is passed; the message gets only the system
     * exception.
     */
    public void warnFailedToAddTxServiceContext(SystemException se)
    {
        if (log.warn()) { 
            String m=format_warnFailedToAddTxServiceContext(se);
            log.warn(this, "warnFailedToAddTxServiceContext", m); 
        }
    }
    public String format_warnFailedToAddTxServiceContext(SystemException se)
    {
        Object[] a=new Object[] { se };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnFailedToAddTxServiceContext", a);
        return s;
    }
    /**
     * Warn-level entry with the client host and the exception, under its own key.
     */
    public void warnGiopVersion(String clientHost, Exception ex)
    {
        if (log.warn()) { 
            String m=format_warnGiopVersion(clientHost, ex);
            log.warn(this, "warnGiopVersion", m); 
        }
    }
    public String format_warnGiopVersion(String clientHost, Exception ex)
    {
        Object[] a=new Object[] { clientHost, ex };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnGiopVersion", a);
        return s;
    }
    /**
     * Takes three arguments, the host, the target object and the type, all placed into the message
     * in that order.
     */
    public void warnInvokeFailedNoRemoteInterface(String clientHost, Object object, Class type)
    {
        if (log.warn()) { 
            String m=format_warnInvokeFailedNoRemoteInterface(clientHost, object, type);
            log.warn(this, "warnInvokeFailedNoRemoteInterface", m); 
        }
    }
    public String format_warnInvokeFailedNoRemoteInterface(String clientHost, Object object, Class type)
    {
        Object[] a=new Object[] { clientHost, object, type };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnInvokeFailedNoRemoteInterface", a);
        return s;
    }
    /**
     * Same two-argument shape as the other host-and-exception warnings, under the lookup key.
     */
    public void warnLookupFailed(String clientHost, Exception ex)
    {
        if (log.warn()) { 
            String m=format_warnLookupFailed(clientHost, ex);
            log.warn(this, "warnLookupFailed", m); 
        }
    }
    public String format_warnLookupFailed(String clientHost, Exception ex)
    {
        Object[] a=new Object[] { clientHost, ex };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnLookupFailed", a);
        return s;
    }
    /**
     * Takes no arguments, so the message is built from an empty array and its text cannot draw on
     * any value.
     */
    public void warnManagerKey()
    {
        if (log.warn()) { 
            String m=format_warnManagerKey();
            log.warn(this, "warnManagerKey", m); 
        }
    }
    public String format_warnManagerKey()
    {
        Object[] a=new Object[] { };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnManagerKey", a);
        return s;
    }
    /**
     * Host-and-exception warning under the receive key; warnSendFailed is its counterpart for the
     * sending side.
     */
    public void warnReceiveFailed(String clientHost, Exception ex)
    {
        if (log.warn()) { 
            String m=format_warnReceiveFailed(clientHost, ex);
            log.warn(this, "warnReceiveFailed", m); 
        }
    }
    public String format_warnReceiveFailed(String clientHost, Exception ex)
    {
        Object[] a=new Object[] { clientHost, ex };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnReceiveFailed", a);
        return s;
    }
    public void warnSendFailed(String clientHost, Exception ex)
    {
        if (log.warn()) { 
            String m=format_warnSendFailed(clientHost, ex);
            log.warn(this, "warnSendFailed", m); 
        }
    }
    public String format_warnSendFailed(String clientHost, Exception ex)
    {
        Object[] a=new Object[] { clientHost, ex };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnSendFailed", a);
        return s;
    }
    /**
     * Warn-level counterpart of errorSystemError, with the same arguments but its own message key.
     */
    public void warnSystemException(String clientHost, Throwable ex)
    {
        if (log.warn()) { 
            String m=format_warnSystemException(clientHost, ex);
            log.warn(this, "warnSystemException", m); 
        }
    }
    public String format_warnSystemException(String clientHost, Throwable ex)
    {
        Object[] a=new Object[] { clientHost, ex };
        LogMessageBundle b=LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String s=b.getLogMessage("com.sybase.djc.rmi.iiop.server.MessageHandler.warnSystemException", a);
        return s;
    }
}
