package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.log.TraceLog;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.util.ExceptionUtil;

/**
 * Technical subclass of {@link com.sybase.djc.rmi.iiop.client.ConnectionPool}
 * adding method tracing and logging.
 *
 * @see com.sybase.djc.log.Log
 */
public final class ConnectionPool_DJC extends ConnectionPool {

// Members......................................................................

    /** Field used for trace method support. */
    private static final boolean $djc_trace_1 = TraceLog.trace("com.sybase.djc.rmi.iiop.client.ConnectionPool.get");
    /** Field used for trace method support. */
    private static final boolean $djc_trace_2 = TraceLog.trace("com.sybase.djc.rmi.iiop.client.ConnectionPool.put");
    /** Field used for log support */
    static Log $djc_log = LogManager.getInstance().getLog(ConnectionPool.class);

// Public operations............................................................

    /**
     * get method trace and result trace respectively encapsulate that of ConnectionPool.
     */
    public Connection get(int protocol, String endpoint, ObjectRef objectRef) {
        Connection $djc_result;
        try {
            // The trace flag is fixed when the class loads, so switching tracing on later has no
            // effect here.
            if ($djc_trace_1) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.client.ConnectionPool.get", new Object[] {new Integer(protocol), endpoint, objectRef});
                TraceLog.setIndent(+2);
            }

            try {
                // ---- inherited code after this line.
                $djc_result = super.get(protocol, endpoint, objectRef);
                // ---- inherited code before this line.
            }
            finally {
                if ($djc_trace_1) {
                    // The indent is restored in finally so a thrown exception does not leave trace
                    // output indented.
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable $ex) {
            if ($djc_trace_1) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.client.ConnectionPool.get", $ex);
            }
            // Every Throwable, checked ones included, is rethrown unchanged after tracing the exit
            // with the exception.
            throw ExceptionUtil.rethrow($ex);
        }
        // The result is traced only on normal return; exceptions are traced in the catch above.
        if ($djc_trace_1) {
            TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.client.ConnectionPool.get", $djc_result);
        }
        return $djc_result;
    }

    /**
     * put method trace encapsulates that of ConnectionPool.
     */
    public void put(Connection conn) {
        try {
            if ($djc_trace_2) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.client.ConnectionPool.put", new Object[] {conn});
                TraceLog.setIndent(+2);
            }

            try {
                // ---- inherited code after this line.
                super.put(conn);
                // ---- inherited code before this line.
            }
            finally {
                // Balances the +2 indent even when the put throws.
                if ($djc_trace_2) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable $ex) {
            if ($djc_trace_2) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.client.ConnectionPool.put", $ex);
            }
            throw ExceptionUtil.rethrow($ex);
        }
        if ($djc_trace_2) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.client.ConnectionPool.put");
        }
    }

    /**
     * warnConnectFailed method log encapsulates that of ConnectionPool.
     */
    public String warnConnectFailed(String protocol, String endpoint, Throwable cause) {
        String $message_1 = format_warnConnectFailed(protocol, endpoint, cause);
        // The message is always formatted and returned, even when warning output is disabled.
        if ($djc_log.warn()) {
            $djc_log.warn(this, "warnConnectFailed", $message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    /**
     * warnConnectFailed method log-formatter encapsulates that of ConnectionPool.
     */
    public String format_warnConnectFailed(String protocol, String endpoint, Throwable cause) {
        Object[] $params_1 = new Object[] {protocol, endpoint, cause};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The text comes from the message bundle under this method's qualified name, with
        // protocol, endpoint and cause as its parameters.
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.rmi.iiop.client.ConnectionPool.warnConnectFailed", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
}
