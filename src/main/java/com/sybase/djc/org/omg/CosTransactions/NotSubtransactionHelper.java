/*
 * Marshals the field-less NotSubtransaction exception. read returns a new instance without
 * consuming input, and write emits nothing. type() builds the exception TypeCode once for insert
 * and extract.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NotSubtransactionHelper {
	/**
	 * Cached on the first type() call; ORB.init() without arguments gives the singleton ORB, used
	 * here only as a TypeCode factory.
	 */
	public static org.omg.CORBA.TypeCode _type;

	public static NotSubtransaction read(InputStream _input) {
		NotSubtransaction value = new NotSubtransaction();
		return value;
	}

	public static void write(OutputStream _output, NotSubtransaction value) {
	}

	public static TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
			_type = _orb.create_exception_tc(id(), "NotSubtransaction",
					_members);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, NotSubtransaction value) {
		org.omg.CORBA.portable.OutputStream _output = any
				.create_output_stream();
		NotSubtransactionHelper.write(_output, value);
		any.read_value(_output.create_input_stream(), NotSubtransactionHelper
				.type());
	}

	public static NotSubtransaction extract(Any any) {
		// An Any holding any other TypeCode is rejected with BAD_OPERATION before anything is
		// read.
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:omg.org/CosTransactions/NotSubtransaction:1.0";
	}
}
