/*
 * Converts a GIOP 1.1 message header struct to and from CORBA streams and Any values and lazily
 * builds its TypeCode. It matches the 1.0 helper except that the third field is a flags octet
 * rather than a boolean byte order. read, write and the member list in type() all follow magic,
 * version, flags, message type, size, and must stay in step for encoded headers to decode. insert
 * marshals through write and extract unmarshals through read, so only those two encode the layout.
 */
package com.sybase.djc.org.omg.GIOP;

public abstract class MessageHeader_1_1Helper
{
	private static String _id = "IDL:omg.org/GIOP/MessageHeader_1_1:1.0";

	/**
	 * Encodes the value into an output stream from the Any, then hands the encoded stream back to
	 * the Any along with this TypeCode.
	 */
	public static void insert(org.omg.CORBA.Any any,
			MessageHeader_1_1 that) {
		org.omg.CORBA.portable.OutputStream out = any
				.create_output_stream();
		any.type(type());
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static MessageHeader_1_1 extract(
			org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Guards against re-entry during the build: a nested type() call on the same thread receives a
	 * recursive TypeCode for the id instead of recursing.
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
							.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet);
					_members0[2] = new org.omg.CORBA.StructMember("flags",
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
							"MessageHeader_1_1", _members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	/**
	 * Reads fields in exactly the order write emits them; the magic chars are stored as read, with
	 * no check of their content.
	 */
	public static MessageHeader_1_1 read(org.omg.CORBA.portable.InputStream istream)
	{
		MessageHeader_1_1 value = new MessageHeader_1_1();
		value.magic = new char[4];
		for (int _o0 = 0; _o0 < 4; ++_o0) {
			value.magic[_o0] = istream.read_char();
		}
		value.GIOP_version = VersionHelper.read(istream);
		value.flags = istream.read_octet();
		value.message_type = istream.read_octet();
		value.message_size = istream.read_ulong();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			MessageHeader_1_1 value) {
		// Any magic array not exactly four long raises MARSHAL, so nothing partial is written.
		if (value.magic.length != 4) {
			throw new org.omg.CORBA.MARSHAL(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		for (int _i0 = 0; _i0 < 4; ++_i0) {
			ostream.write_char(value.magic[_i0]);
		}
		VersionHelper.write(ostream, value.GIOP_version);
		ostream.write_octet(value.flags);
		ostream.write_octet(value.message_type);
		ostream.write_ulong(value.message_size);
	}
}
