/*
 * Holds one PasswordCredentials reference in a public field as a Streamable. Reading goes through
 * PasswordCredentialsHelper.read, so the stored value is already narrowed, or null.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PasswordCredentialsHolder implements Streamable
{
	public PasswordCredentials value;

	public PasswordCredentialsHolder()
	{
	}

	public PasswordCredentialsHolder(PasswordCredentials _value)
	{
		value = _value;
	}

	public TypeCode _type()
	{
		return PasswordCredentialsHelper.type();
	}

	public void _read(InputStream _input)
	{
		value = PasswordCredentialsHelper.read(_input);
	}

	public void _write(OutputStream _output)
	{
		PasswordCredentialsHelper.write(_output, value);
	}
}
