package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingIterator.java
 */

public interface BindingIterator extends org.omg.CORBA.Object, com.sybase.djc.org.omg.CosNaming.BindingIteratorOperations {

}
