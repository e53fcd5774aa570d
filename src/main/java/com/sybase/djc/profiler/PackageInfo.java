/*
 * Lists MethodProfiler and ProfilerLog, in that order, as this package's component classes.
 */
package com.sybase.djc.profiler;

public abstract class PackageInfo
{
	/*------------
	 * Class data
	 *------------*/
    
	public static final Class[] components = {
		MethodProfiler.class,
        ProfilerLog.class,
	};

}
