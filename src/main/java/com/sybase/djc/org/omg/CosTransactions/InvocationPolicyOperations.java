/*
 * Declares the InvocationPolicy operations, repeating the standard Policy ones and adding a short
 * ipv accessor.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyOperations;
import org.omg.CORBA.portable.IDLEntity;

public interface InvocationPolicyOperations extends IDLEntity, PolicyOperations {
    void destroy();

    Policy copy();

    int policy_type();

    short ipv();
}
