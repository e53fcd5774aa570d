/*
 * Converts a GIOP 1.0 message header struct to and from CORBA streams and Any values, and builds
 * its TypeCode once on first use. read and write handle the fields in one fixed order: four magic
 * chars, the version, a boolean byte-order flag, a message type octet and a size ulong. type()
 * lists the struct members in that same order, so changing one of the three without the others
 * breaks round trips. insert and extract go through write and read, so the wire layout lives in
 * one place.
 */
package com.sybase.djc.org.omg.GIOP;

public abstract class MessageHeader_1_0Helper
{
	private static String _id = "IDL:omg.org/GIOP/MessageHeader_1_0:1.0";

	/**
	 * Marshals the value into a fresh stream taken from the Any, then has the Any load that
	 * encoded stream as its contents under this TypeCode.
	 */
	public static void insert(org.omg.CORBA.Any any,
			MessageHeader_1_0 that) {
		org.omg.CORBA.portable.OutputStream out = any
				.create_output_stream();
		any.type(type());
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Reads the struct straight from the Any's stream without comparing the Any's TypeCode to this
	 * one.
	 */
	public static MessageHeader_1_0 extract(
			org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Set while type() is building the TypeCode, so a nested call for the same id gets a recursive
	 * TypeCode instead of starting the build again.
	 */
	private static boolean __active = false;

	public synchronized static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null) {
			synchronized (org.omg.CORBA.TypeCode.class) {
				if (__typeCode == null) {
					if (__active) {
						return org.omg.CORBA.ORB.init().create_recursive_tc(
								_id);
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[5];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(
							org.omg.CORBA.TCKind.tk_char);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_array_tc(
							4, _tcOf_members0);
					_members0[0] = new org.omg.CORBA.StructMember("magic",
							_tcOf_members0, null);
					_tcOf_members0 = VersionHelper.type();
					_members0[1] = new org.omg.CORBA.StructMember(
							"GIOP_version", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init()
							.get_primitive_tc(
									org.omg.CORBA.TCKind.tk_boolean);
					_members0[2] = new org.omg.CORBA.StructMember("byte_order",
							_tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet);
					_members0[3] = new org.omg.CORBA.StructMember(
							"message_type", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong);
					_members0[4] = new org.omg.CORBA.StructMember(
							"message_size", _tcOf_members0, null);
					__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(),
							"MessageHeader_1_0", _members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static MessageHeader_1_0 read(org.omg.CORBA.portable.InputStream istream)
	{
		MessageHeader_1_0 value = new MessageHeader_1_0();
		value.magic = new char[4];
		for (int _o0 = 0; _o0 < 4; ++_o0) {
			value.magic[_o0] = istream.read_char();
		}
		value.GIOP_version = VersionHelper.read(istream);
		value.byte_order = istream.read_boolean();
		value.message_type = istream.read_octet();
		value.message_size = istream.read_ulong();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			MessageHeader_1_0 value) {
		// The IDL array is fixed at four chars, so a length of 3 or 5 raises MARSHAL before
		// anything reaches the stream.
		if (value.magic.length != 4) {
			throw new org.omg.CORBA.MARSHAL(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		for (int _i0 = 0; _i0 < 4; ++_i0)
		{
			ostream.write_char(value.magic[_i0]);
		}
		VersionHelper.write(ostream, value.GIOP_version);
		ostream.write_boolean(value.byte_order);
		ostream.write_octet(value.message_type);
		ostream.write_ulong(value.message_size);
	}
}
