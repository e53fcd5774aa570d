/*
 * Declares the two Control operations; each returns a transaction role object or throws
 * Unavailable.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

public interface ControlOperations extends IDLEntity {
    public Terminator get_terminator() throws Unavailable;

    public Coordinator get_coordinator() throws Unavailable;
}
