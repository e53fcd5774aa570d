/*
 * Forwards service control calls to the shared WorkManager, fetching it with getInstance on each
 * call.
 */
package com.sybase.djc.connector.work;

/**
 * Exposes service control operations of the work manager
 */
public class CORBAWorkManagerImpl {

    public CORBAWorkManagerImpl() {
       
    }

    public void run()
    {
    	WorkManager wmi = WorkManager.getInstance();
        // Calls run directly, so the start-up steps execute on the caller's thread.
        wmi.run();
    }
 
    public void start()
    {
    	WorkManager wmi = WorkManager.getInstance();
        wmi.start();    	
    }
    
    public void stop()
    {
    	WorkManager wmi = WorkManager.getInstance();
    	wmi.stop();    	
    }
    
    public int getServiceState()
    {
    	WorkManager wmi = WorkManager.getInstance();
    	
    	// Returns one of the WorkManager SERVICE_STATE codes.
    	return wmi.getWMState();
    }
}
