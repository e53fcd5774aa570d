/*
 * Encodes and decodes TimeInfo structs on CORBA streams as five fields in a fixed order, and
 * describes the same layout as a struct type code. The insert and extract methods wrap that
 * encoding in an Any, and extract checks the type code first.
 */
package XDT;

abstract public class TimeInfoHelper
{
    public static XDT.TimeInfo read (final org.omg.CORBA.portable.InputStream input) 
	{
        // Fields must be read in exactly the order write emits them and type() lists them:
        // nanosecond as a 32-bit long, three octets, then a short.
        XDT.TimeInfo result = new XDT.TimeInfo ();
        result.nanosecond = input.read_long ();
        result.hour = input.read_octet ();
        result.minute = input.read_octet ();
        result.second = input.read_octet ();
        result.zoneOffset = input.read_short ();
        return result;
    }

    public static void write (final org.omg.CORBA.portable.OutputStream output, XDT.TimeInfo value) 
	{
        // A null struct is written as a freshly constructed TimeInfo, so the stream always
        // receives all five fields.
        if( value == null )
		{
			value = new XDT.TimeInfo();
		}

        output.write_long (value.nanosecond);
        output.write_octet (value.hour);
        output.write_octet (value.minute);
        output.write_octet (value.second);
        output.write_short (value.zoneOffset);
    }
  
	/**
	 * Return IDL
	 * @return String IDL 
	 */ 
	public static String _idl()
	{
		return "XDT::TimeInfo";
	}

    public static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type ()
	{
        // The type code is built on the first call and cached in the public field _type, so later
        // calls reuse it.
        if (_type == null)
		{
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[5];
            
            members[0] = new org.omg.CORBA.StructMember("nanosecond", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
            members[1] = new org.omg.CORBA.StructMember("hour", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet), null);
            members[2] = new org.omg.CORBA.StructMember("minute", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet), null);
            members[3] = new org.omg.CORBA.StructMember("second", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet), null);
            members[4] = new org.omg.CORBA.StructMember("zoneOffset", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null);
            
            _type = orb.create_struct_tc(XDT.TimeInfoHelper.id(),"TimeInfo",members);
        }

        return _type;
    }

    public static void insert (final org.omg.CORBA.Any a, final XDT.TimeInfo that) 
	{
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Round-trips through an output stream so the Any holds the encoded bytes together with
        // this struct's type code.
        a.read_value (out.create_input_stream (), type());
    }

    public static XDT.TimeInfo extract (final org.omg.CORBA.Any a) 
	{
        if (!a.type().equal(type()))
 		{
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return read (a.create_input_stream ());
    }

    public static String id() 
	{
        return "IDL:XDT/TimeInfo:1.0";
    }
}
