/*
 * Marshals the OTSPolicyValue alias, an unsigned 16-bit IDL value held in a Java short. type()
 * builds an alias TypeCode over the ushort primitive once and caches it.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class OTSPolicyValueHelper {
	public static TypeCode _type;

	public static short read(InputStream _input) {
		// The bits are kept as they are, so a wire value of 65535 reads as -1 in Java.
		short value = _input.read_ushort();
		return value;
	}

	public static void write(OutputStream _output, short value) {
		_output.write_ushort(value);
	}

	public static TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			TypeCode _alias = _orb.create_alias_tc(id(), "OTSPolicyValue",
					_orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort));
			_type = _alias;
		}
		return _type;
	}

	/**
	 * Round-trips the short through a stream so the Any carries the alias TypeCode rather than a
	 * plain ushort one.
	 */
	public static void insert(org.omg.CORBA.Any any, short value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static short extract(Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:omg.org/CosTransactions/OTSPolicyValue:1.0";
	}
}
