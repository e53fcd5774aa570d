/*
 * Converts PropagationContext structs to and from CORBA streams and Any values. read and write
 * walk the four fields in one fixed order: timeout, current, parents, then the Any. Nested types
 * go to TransIdentityHelper and the parents sequence helper. type() lists the members in that same
 * order so the TypeCode matches the wire layout.
 */
package com.sybase.djc.org.omg.CosTransactions;

import com.sybase.djc.org.omg.CosTransactions.PropagationContextPackage._PropagationContext_parents_seqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class PropagationContextHelper {
	/**
	 * The helper classes for the nested types: the parents sequence and TransIdentity.
	 */
	public static final Class[] CHILD_HELPERS = {
			_PropagationContext_parents_seqHelper.class,
			TransIdentityHelper.class
	};
	public static org.omg.CORBA.TypeCode _type;

	public static PropagationContext read(InputStream _input) {
		PropagationContext value = new PropagationContext();
		// Read as unsigned 32 bits into a Java int, so 4294967295 arrives as -1.
		value.timeout = _input.read_ulong();
		value.current = TransIdentityHelper.read(_input);
		value.parents = _PropagationContext_parents_seqHelper
				.read(_input);
		value.implementation_specific_data = _input.read_any();
		return value;
	}

	public static void write(OutputStream _output, PropagationContext value) {
		// A null struct is written as a default one, with timeout 0 and null references for the
		// other fields.
		if (value == null) {
			value = new PropagationContext();
		}
		_output.write_ulong(value.timeout);
		TransIdentityHelper.write(_output, value.current);
		_PropagationContext_parents_seqHelper
				.write(_output, value.parents);
		_output.write_any(value.implementation_specific_data);
	}

	public static String _idl() {
		return "CosTransactions::PropagationContext";
	}

	public static TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			// Member order here must follow the read and write order, or an Any built from this
			// TypeCode would be decoded against the wrong fields.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];
			_members[0] = new org.omg.CORBA.StructMember("timeout",
					_orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong), null);
			_members[1] = new org.omg.CORBA.StructMember("current",
					TransIdentityHelper.type(), null);
			_members[2] = new org.omg.CORBA.StructMember("parents",
					_PropagationContext_parents_seqHelper
							.type(), null);
			_members[3] = new org.omg.CORBA.StructMember(
					"implementation_specific_data", _orb
							.get_primitive_tc(org.omg.CORBA.TCKind.tk_any),
					null);
			_type = _orb.create_struct_tc(id(), "PropagationContext", _members);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, PropagationContext value) {
		org.omg.CORBA.portable.OutputStream _output = any
				.create_output_stream();
		PropagationContextHelper.write(_output, value);
		any
				.read_value(_output.create_input_stream(),
						PropagationContextHelper.type());
	}

	public static PropagationContext extract(Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:omg.org/CosTransactions/PropagationContext:1.0";
	}
}
