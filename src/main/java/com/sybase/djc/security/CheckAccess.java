package com.sybase.djc.security;

/**
* Implemented by objects that check access.
* 
* Methods:
* <ul>
* <li>{@link com.sybase.djc.security.CheckAccess.$checkAccess {table} public void $checkAccess()} - check access
* </ul>
*/
public interface CheckAccess {

    /**
    * Checks access.
    */
    public void $checkAccess();
}
