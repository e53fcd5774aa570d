/*
 * Wraps one TimeValue for use as a CORBA out or inout parameter, with reading, writing and the
 * type code all delegated to TimeValueHelper.
 */
package XDT;

public final class TimeValueHolder
	implements org.omg.CORBA.portable.Streamable
{
    public XDT.TimeValue value;

   public TimeValueHolder ()
   {
   }

    public TimeValueHolder (final XDT.TimeValue initial) 
	{
        value = initial;
    }

    public void _read (final org.omg.CORBA.portable.InputStream input) 
	{
        // Replaces the held reference with a newly decoded object.
        value = XDT.TimeValueHelper.read(input);
    }
    
    public void _write (final org.omg.CORBA.portable.OutputStream output) 
	{
        XDT.TimeValueHelper.write(output, value);
    }
    
    public org.omg.CORBA.TypeCode _type() 
	{
        return XDT.TimeValueHelper.type();
    }

	
}
