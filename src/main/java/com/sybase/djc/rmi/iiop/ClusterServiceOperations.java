/*
 * Declares four key-based operations: issuing keys, reporting load, forgetting requests and
 * responses.
 */
package com.sybase.djc.rmi.iiop;

public interface ClusterServiceOperations {
	public String[] getKeys(int numKeys);
    public int getLoadMetric(String key);
    public void forgetRequest(String key);
    public void forgetResponse(String key);
}
