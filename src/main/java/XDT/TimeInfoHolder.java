/*
 * Wraps a single TimeInfo so it can be passed as an out or inout CORBA parameter, delegating
 * reading, writing and the type code to TimeInfoHelper.
 */
package XDT;

public final class TimeInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
    public XDT.TimeInfo value;

   public TimeInfoHolder ()
   {
   }

    public TimeInfoHolder (final XDT.TimeInfo initial) 
	{
        value = initial;
    }

    public void _read (final org.omg.CORBA.portable.InputStream input) 
	{
        value = XDT.TimeInfoHelper.read(input);
    }
    
    public void _write (final org.omg.CORBA.portable.OutputStream output) 
	{
        // A null value is written as a default TimeInfo.
        XDT.TimeInfoHelper.write(output, value);
    }
    
    public org.omg.CORBA.TypeCode _type() 
	{
        return XDT.TimeInfoHelper.type();
    }

	
}
