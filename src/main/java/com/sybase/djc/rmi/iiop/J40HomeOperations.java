package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// J40HomeOperations
//--------------------------------------------------------------------

/**
 * J40Home exposes metadata about an EJBHome
 * (interface classes and session kind) over IIOP.
 */

public interface J40HomeOperations
{
    /**
     * Returns the home's interface class names and session flags as one struct.
     */
    J40MetaData getJ40MetaData();

} // interface J40HomeOperations
