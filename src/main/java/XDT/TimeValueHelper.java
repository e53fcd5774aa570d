/*
 * Encodes a TimeValue as its TimeInfo struct followed by a boolean null flag, reusing
 * TimeInfoHelper for the nested struct both on the stream and in the type code.
 */
package XDT;

abstract public class TimeValueHelper
{
    /**
     * Names the helper for the nested TimeInfo member.
     */
    public static final Class[] CHILD_HELPERS = {XDT.TimeInfoHelper.class};
    
    public static XDT.TimeValue read (final org.omg.CORBA.portable.InputStream input) 
	{
        XDT.TimeValue result = new XDT.TimeValue ();
        result.value = XDT.TimeInfoHelper.read(input);
        result.isNull = input.read_boolean ();
        return result;
    }

    public static void write (final org.omg.CORBA.portable.OutputStream output, XDT.TimeValue value) 
	{
        // For example, a null TimeValue becomes a new one whose value is null; TimeInfoHelper then
        // writes a default TimeInfo for it, and the flag written is false.
        if( value == null )
		{
			value = new XDT.TimeValue();
		}

        XDT.TimeInfoHelper.write (output, value.value);
        output.write_boolean (value.isNull);
    }
  
	/**
	 * Return IDL
	 * @return String IDL 
	 */ 
	public static String _idl()
	{
		return "XDT::TimeValue";
	}

    public static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type ()
	{
        if (_type == null)
		{
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[2];
            
            // The nested member reuses TimeInfoHelper's cached type code, so both descriptions
            // stay identical.
            members[0] = new org.omg.CORBA.StructMember("value", XDT.TimeInfoHelper.type(), null);
            members[1] = new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
            
            _type = orb.create_struct_tc(XDT.TimeValueHelper.id(),"TimeValue",members);
        }

        return _type;
    }

    public static void insert (final org.omg.CORBA.Any a, final XDT.TimeValue that) 
	{
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type());
    }

    public static XDT.TimeValue extract (final org.omg.CORBA.Any a) 
	{
        // Type codes must match exactly; otherwise BAD_OPERATION is thrown and nothing is read.
        if (!a.type().equal(type()))
 		{
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read (a.create_input_stream ());
    }

    public static String id() 
	{
        return "IDL:XDT/TimeValue:1.0";
    }
}
