/*
 * Holds two long bounds as a CORBA IDL entity; both start at zero, and the second constructor sets
 * them in order.
 */
package com.sybase.djc.org.omg.TimeBase;

public final class IntervalT 
	implements org.omg.CORBA.portable.IDLEntity {

	public long lower_bound = (long)0;
	public long upper_bound = (long)0;

	public IntervalT() {}

	public IntervalT(
		final long _lower_bound, 
		final long _upper_bound) {

		lower_bound = _lower_bound;
		upper_bound = _upper_bound;
	}
}
