/*
 * Provides cluster-side operations: session key generation, per-monitor load metrics, and
 * at-most-once invocation backed by persistent request and response logs. The invoke methods read
 * the current transaction's automatic failover context. When one is present, they look up a log
 * entry by the context's request key and skip the call if it exists; otherwise they invoke the
 * call and record it. The forget methods delete such entries by key.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.rmi.iiop.ClusterServiceOperations;
import com.sybase.djc.transaction.AutomaticFailoverContext;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.SessionKey;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadMonitor;

public abstract class ClusterService implements ClusterServiceOperations
{

    public static final Component component = new Component(ClusterService.class);
    
    public static  ClusterService getInstance()
    {
        return (ClusterService) component.getInstance();
    }
	
	/**
	 * Passed to setCallForget by the request-log path and the response-log path respectively.
	 */
	public static final int CALL_FORGET_REQUEST = 0xCFCFCFCF;
    public static final int CALL_FORGET_RESPONSE = 0xDFDFDFDF;
    
    /**
     * Deletes the request log entry for key through an instance that holds only the key, without
     * loading the entry first.
     */
    public void forgetRequest(String key){
    	 RequestLog entry = RequestLog.getInstance();
         entry.key = key;
         ((PersistentObject) entry).$setOldValues((PersistentObject) entry);
         entry.remove();
    }
    
    public void forgetResponse(String key){
    	ResponseLog entry = ResponseLog.getInstance();
         entry.key = key;
         ((PersistentObject) entry).$setOldValues((PersistentObject) entry);
         entry.remove();
    }
    
    /**
     * Returns noOfKeys fresh session keys. A count of 0 gives an empty array, and a negative count
     * throws NegativeArraySizeException.
     */
    public String[] getKeys(int noOfKeys){
    	String[] keys = new String[noOfKeys];
        int i = 0;
        while (i < noOfKeys) {
        	keys[i] = getKey();
            i++;
        }
        return keys;
    }
    
    public int getLoadMetric(String monitor){
    	 ThreadMonitor tm = ThreadMonitor.getInstance(monitor);
         return tm.getLoadMetric();
    }
    
    public Object invokeWithRequestLog(MethodCall mc){
    	 // The current transaction must exist, since it is dereferenced at once.
    	 Transaction current = TransactionManager.getInstance().getCurrentTransaction();
         AutomaticFailoverContext afContext = current.getAutomaticFailoverContext();
         // With no failover context the call simply runs and its result is returned. With one, the
         // context is cleared from the transaction so later calls in it run unlogged. The call
         // then runs at most once per request key: a found entry returns null without invoking,
         // and otherwise it invokes and creates the entry. This path always returns null.
         if (afContext != null) {
             if (!afContext.isAfterFailure())
                 afContext.setCallForget(ClusterService.CALL_FORGET_REQUEST);
             current.setAutomaticFailoverContext(null);
             String key = afContext.getRequestKey();
             RequestLog entry;
             try {
                 entry = RequestLog.findByPrimaryKey(key);
                 return null;
             } catch (PersistentObjectNotFoundException notFound) {
                 // The call runs before the entry is created, inside the same transaction.
                 mc.invoke();
                 entry = RequestLog.getInstance();
                 entry.key = key;
                 entry.time = SystemClock.now();
                 entry.create();
                 return null;
             }
         }
        return mc.invoke();
    }
    
    public Object invokeWithResponseLog(MethodCall mc){
    	Object result;
        Transaction current = TransactionManager.getInstance().getCurrentTransaction();
        AutomaticFailoverContext afContext = current.getAutomaticFailoverContext();
        // Follows the same scheme as invokeWithRequestLog, except that a repeated key returns the
        // stored result, so a retried call gets the first call's result without running again.
        if (afContext != null) {
            if (!afContext.isAfterFailure())
                afContext.setCallForget(ClusterService.CALL_FORGET_RESPONSE);
            current.setAutomaticFailoverContext(null);
            String key = afContext.getRequestKey();
            ResponseLog entry;
            try {
                entry = ResponseLog.findByPrimaryKey(key);
                return entry.getResult();
            } catch (PersistentObjectNotFoundException notFound) {
                result = mc.invoke();
                entry = ResponseLog.getInstance();
                entry.key = key;
                entry.time = SystemClock.now();
                entry.setResult(result);
                entry.create();
                return result;
            }
        }
        return mc.invoke();
    }
    
    /*
    * Generate a session key.
    */
    protected String getKey()
    {
        // Hex-encodes a new session key's bytes.
        SessionKey sessionKey = new SessionKey();
        return Base16Binary.toString( sessionKey.getBytes() );
    }
}
