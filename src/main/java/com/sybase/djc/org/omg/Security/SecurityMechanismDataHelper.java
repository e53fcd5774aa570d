/*
 * Converts SecurityMechanismData to and from CORBA streams and Any values, and builds its
 * TypeCode. write emits mechanism, security_name, options_supported and options_required in that
 * order, and read consumes them in the same order, which must also match the member order of the
 * struct TypeCode built by type(). insert and extract go through write and read. The TypeCode is
 * built once and cached in a static field shared by all callers.
 */
package com.sybase.djc.org.omg.Security;

public abstract class SecurityMechanismDataHelper {
	private static String _id = "IDL:omg.org/Security/SecurityMechanismData:1.0";

	/**
	 * Sets the Any's type first, then copies the written bytes back in through read_value with the
	 * same type code, so the Any holds both the encoded struct and its type.
	 */
	public static void insert(org.omg.CORBA.Any any, com.sybase.djc.org.omg.Security.SecurityMechanismData that) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static com.sybase.djc.org.omg.Security.SecurityMechanismData extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Set while type() builds the TypeCode, so a re-entrant call on the same thread gets a
	 * recursive TypeCode by id instead of starting the build again.
	 */
	private static boolean __active = false;

	/**
	 * Caches the struct TypeCode after the first call; each member is an alias (MechanismType,
	 * Opaque, AssociationOptions) over a string, an octet sequence or an unsigned short.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			synchronized (org.omg.CORBA.TypeCode.class) {
				if (__typeCode == null) {
					if (__active) {
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[4];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					// A bound of 0 makes this string unbounded, as it does for the octet sequence
					// below.
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
							com.sybase.djc.org.omg.Security.MechanismTypeHelper.id(), "MechanismType", _tcOf_members0);
					_members0[0] = new org.omg.CORBA.StructMember("mechanism", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
							com.sybase.djc.org.omg.Security.OpaqueHelper.id(), "Opaque", _tcOf_members0);
					_members0[1] = new org.omg.CORBA.StructMember("security_name", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
							com.sybase.djc.org.omg.Security.AssociationOptionsHelper.id(), "AssociationOptions",
							_tcOf_members0);
					_members0[2] = new org.omg.CORBA.StructMember("options_supported", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
							com.sybase.djc.org.omg.Security.AssociationOptionsHelper.id(), "AssociationOptions",
							_tcOf_members0);
					_members0[3] = new org.omg.CORBA.StructMember("options_required", _tcOf_members0, null);
					__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
							com.sybase.djc.org.omg.Security.SecurityMechanismDataHelper.id(), "SecurityMechanismData",
							_members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static com.sybase.djc.org.omg.Security.SecurityMechanismData read(org.omg.CORBA.portable.InputStream istream) {
		com.sybase.djc.org.omg.Security.SecurityMechanismData value = new com.sybase.djc.org.omg.Security.SecurityMechanismData();
		// Field order here mirrors write and the TypeCode members; changing one without the others
		// breaks decoding.
		value.mechanism = istream.read_string();
		value.security_name = com.sybase.djc.org.omg.Security.OpaqueHelper.read(istream);
		value.options_supported = istream.read_ushort();
		value.options_required = istream.read_ushort();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			com.sybase.djc.org.omg.Security.SecurityMechanismData value) {
		ostream.write_string(value.mechanism);
		com.sybase.djc.org.omg.Security.OpaqueHelper.write(ostream, value.security_name);
		ostream.write_ushort(value.options_supported);
		ostream.write_ushort(value.options_required);
	}

}
