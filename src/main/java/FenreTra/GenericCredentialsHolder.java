/*
 * A Streamable holder for one GenericCredentials reference. It reads and writes the reference
 * through GenericCredentialsHelper and reports that helper's TypeCode.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL interface "GenericCredentials"
*/

public final class GenericCredentialsHolder
    implements Streamable
{
    public GenericCredentials value;

    public GenericCredentialsHolder() {
        // A null value is written as a null object reference through write_Object.
        value = null;
    }

    public GenericCredentialsHolder(GenericCredentials _value) {
        value = _value;
    }

    public void _read(InputStream _input) {
        // The value read here has already been narrowed by the helper, either the object itself or
        // a stub from StubFactory.
        value = GenericCredentialsHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        GenericCredentialsHelper.write(_output, value);
    }

    public TypeCode _type() {
        return GenericCredentialsHelper.type();
    }

}
