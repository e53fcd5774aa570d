package com.sybase.djc.deploy.j2ee13ri;

import com.sybase.djc.deploy.j2ee13ri.dd.EnterpriseBeans;

/**
 * AppInfo maintains element info, per thread, as the deploy planner
 * components deploy archives.
 */
abstract public class AppInfo {
    /**
     * Each thread sees only its own EnterpriseBeans, so parallel deploys do not share state.
     */
    private static ThreadLocal infoObject = new ThreadLocal();

    /// Maintain application server specific deployment descriptor
    /// information 
    static public EnterpriseBeans getEntBeans() {
	return (EnterpriseBeans)infoObject.get();
    }
    static public EnterpriseBeans getOrCreateEntBeans() {
	EnterpriseBeans beans = (EnterpriseBeans)infoObject.get();
	if ( beans == null ) {
	    beans = new EnterpriseBeans();
	}
	// Stores the bean set even when it already exists, so later getEntBeans calls on this thread
	// return it.
	infoObject.set(beans);
	return beans;

    }
    /**
     * Clear between applications, or the next deploy on this thread inherits the earlier beans.
     */
    static public void resetEntBeans() {
	infoObject.set(null);
    }
}
