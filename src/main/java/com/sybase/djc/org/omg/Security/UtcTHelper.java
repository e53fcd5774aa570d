/*
 * Maps the Security module's UtcT alias onto the TimeBase UtcT struct. read and write pass
 * straight through to the TimeBase helper, so the wire format is the same and only the TypeCode
 * differs.
 */
package com.sybase.djc.org.omg.Security;

import com.sybase.djc.org.omg.TimeBase.UtcT;

public abstract class UtcTHelper {
	private static String _id = "IDL:omg.org/Security/UtcT:1.0";

	public static void insert(org.omg.CORBA.Any any, UtcT that) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static UtcT extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = com.sybase.djc.org.omg.TimeBase.UtcTHelper.type();
			// Wraps the TimeBase TypeCode in an alias carrying this module's repository id; it is
			// built once and then cached.
			__typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "UtcT", __typeCode);
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	/**
	 * Returns whatever the TimeBase helper decodes, with no extra step for the alias.
	 */
	public static UtcT read(org.omg.CORBA.portable.InputStream istream) {
		UtcT value = null;
		value = com.sybase.djc.org.omg.TimeBase.UtcTHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, UtcT value) {
		com.sybase.djc.org.omg.TimeBase.UtcTHelper.write(ostream, value);
	}

}
