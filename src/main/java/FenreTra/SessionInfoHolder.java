/*
 * Streamable wrapper for one SessionInfo reference. The value field, null after the no-argument
 * constructor, is filled by _read and written by _write, both through SessionInfoHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * CORBA IDL interface SessionInfo
 */
public final class SessionInfoHolder implements Streamable
{
	public SessionInfo value;
	
	public SessionInfoHolder()
	{
	}
	
	public SessionInfoHolder(SessionInfo _value)
	{
		value = _value;
	}
	
	public TypeCode _type()
	{
		return SessionInfoHelper.type();
	}
	
	public void _read(InputStream _input)
	{
		value = SessionInfoHelper.read(_input);
	}
	
	public void _write(OutputStream _output)
	{
		SessionInfoHelper.write(_output, value);
	}
}
