/*
 * Moves Resource object references through IIOP streams and Any values. read narrows a generic
 * reference, write sends it unchanged, and type() builds the interface TypeCode once and caches
 * it. Narrowing casts a local implementation or asks the StubFactory singleton for a stub.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class ResourceHelper {
	public static TypeCode _type;

	public static Resource read(InputStream _input) {
		org.omg.CORBA.Object _obj = _input.read_Object();
		return unchecked_narrow(_obj);
	}

	public static void write(OutputStream _output, Resource _object) {
		_output.write_Object(_object);
	}

	public static Resource narrow(org.omg.CORBA.Object _object) {
		if (_object == null)
			return null;
		return unchecked_narrow(_object);
	}

	/**
	 * Returns null for null; otherwise casts or wraps without asking the remote object about its
	 * type.
	 */
	public static Resource unchecked_narrow(org.omg.CORBA.Object _object) {
		if (_object == null)
			return null;
		if (_object instanceof Resource) {
			return (Resource) _object;
		} else {
			return (Resource) com.sybase.djc.rmi.iiop.client.StubFactory
					.getInstance().getStub(Resource.class, _object);
		}
	}

	public static String _idl() {
		return "CosTransactions::Resource";
	}

	public static TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			_type = _orb.create_interface_tc(id(), "Resource");
		}
		return _type;
	}

	/**
	 * Writes the reference to the Any's own stream and reads it back under the Resource TypeCode,
	 * which extract later checks.
	 */
	public static void insert(org.omg.CORBA.Any any, Resource value) {
		org.omg.CORBA.portable.OutputStream _output = any
				.create_output_stream();
		ResourceHelper.write(_output, value);
		any.read_value(_output.create_input_stream(), ResourceHelper.type());
	}

	public static Resource extract(Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:omg.org/CosTransactions/Resource:1.0";
	}
}
