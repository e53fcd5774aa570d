/*
 * Declares the three operations of a binding iterator. Two fetch operations fill holder parameters
 * and return a boolean, and destroy returns nothing.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingIteratorOperations.java
 */

public interface BindingIteratorOperations extends org.omg.CORBA.portable.IDLEntity {
    boolean next_one(com.sybase.djc.org.omg.CosNaming.BindingHolder b);

    boolean next_n(int how_many, com.sybase.djc.org.omg.CosNaming.BindingListHolder bl);

    void destroy();
}
