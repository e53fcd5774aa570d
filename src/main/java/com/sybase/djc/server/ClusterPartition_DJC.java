/*
 * Supplies the logging hooks for ClusterPartition and wraps resolve with exception logging. Each
 * info method formats its message only when info logging is enabled, looking up a keyed message in
 * LogMessageBundle with the method's arguments as parameters. resolve delegates to the parent,
 * logs any Throwable under the method's signature, then rethrows it through ExceptionUtil so the
 * caller still sees the failure.
 */
package com.sybase.djc.server;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.ExceptionUtil;

public final class ClusterPartition_DJC extends ClusterPartition {
    static Log $djc_log = LogManager.getInstance().getLog(ClusterPartition.class);

    public void infoResolve(String resolve) {
	// The check skips the bundle lookup and formatting cost when info logging is off.
	if ($djc_log.info()) {
	    String $message_1 = format_infoResolve(resolve);
	    $djc_log.info(this, "infoResolve", $message_1);
	}
    }

    public String format_infoResolve(String resolve) {
	Object[] $params_1 = new Object[1];
	$params_1[0] = resolve;
	LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle") ;
	String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.server.ClusterPartition.infoResolve", $params_1);
	String $djc_result = $fm_3;
	return $djc_result;
    }

    public void infoResolveAll(String cluster, String partition) {
	if ($djc_log.info()) {
	    String $message_1 = format_infoResolveAll(cluster, partition);
	    $djc_log.info(this, "infoResolveAll", $message_1);
	}
    }

    public String format_infoResolveAll(String cluster, String partition) {
	Object[] $params_1 = new Object[2];
	$params_1[0] = cluster;
	$params_1[1] = partition;
	LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle") ;
	String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.server.ClusterPartition.infoResolveAll", $params_1);
	String $djc_result = $fm_3;
	return $djc_result;
    }

    public void resolve() {
	try {
	    super.resolve();
	} catch(Throwable $ex_1) { 
	    boolean $ignore_2 = false;
	    if (!$ignore_2) {
		ExceptionLog.log($ex_1, "com.sybase.djc.server.ClusterPartition.resolve()");
	    }
	    throw ExceptionUtil.rethrow($ex_1);
	}
    }
}
