/*
 * Lists PropertyLog, PropertyMapLog and SystemPropertyLog, in that order, as this package's
 * component classes.
 */
package com.sybase.djc.properties;

public abstract class PackageInfo
{
	/*------------
	 * Class data
	 *------------*/
    
	public static final Class[] components = {
        PropertyLog.class,
        PropertyMapLog.class,
        SystemPropertyLog.class,
	};

}
