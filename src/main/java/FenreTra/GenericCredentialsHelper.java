/*
 * Converts object references to GenericCredentials, reads and writes them on CORBA streams, and
 * wraps them in Any values. read gets an object reference and passes it through unchecked_narrow.
 * narrow uses the same unchecked path, and unchecked_narrow either returns the object as it is or
 * gets a stub for it from StubFactory. type() builds an interface TypeCode once and caches it in
 * _type.
 */
package FenreTra;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL interface "GenericCredentials"
*/

public abstract class GenericCredentialsHelper
{
    public static TypeCode _type;

    public static GenericCredentials read(InputStream _input) {
        // A null reference read from the stream comes back as null, because unchecked_narrow
        // passes null through.
        return (GenericCredentials) GenericCredentialsHelper.unchecked_narrow(_input.read_Object());
    }

    public static void write(OutputStream _output, GenericCredentials _object) {
        // Writes the reference as an object reference, not the credential data that the object
        // holds.
        _output.write_Object(_object);
    }

    public static GenericCredentials narrow(org.omg.CORBA.Object _object) {
        if (_object == null) {
            return null;
        }
        // Apart from the null check, narrow does the same as unchecked_narrow, so it does not ask
        // the remote object whether it supports the interface.
        return (GenericCredentials) GenericCredentialsHelper.unchecked_narrow(_object);
    }

    public static GenericCredentials unchecked_narrow(org.omg.CORBA.Object _object) {
        if (_object == null) {
            return null;
        }
        else if (_object instanceof GenericCredentials) {
            // A local object, or a stub that already implements GenericCredentials, is returned as
            // it is, without another stub being made.
            return (GenericCredentials) _object;
        }
        // Any other reference gets a GenericCredentials stub from the StubFactory singleton, bound
        // to the given object.
        return (GenericCredentials) StubFactory.getInstance().getStub(GenericCredentials.class, _object);
    }

    public static String _idl() {
        // Returns the IDL scoped name, which is separate from the repository id that id() gives.
        return "FenreTra::GenericCredentials";
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            // An interface TypeCode carries only the id and name, with no members.
            _type = orb.create_interface_tc(id(), "GenericCredentials");
        }
        return _type;
    }

    public static void insert(Any any, GenericCredentials value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        any.read_value(_output.create_input_stream(), type());        
    }

    public static GenericCredentials extract(Any any) {
        // extract reads a reference only when the Any is tagged with this interface TypeCode, and
        // throws BAD_OPERATION for any other tag.
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/GenericCredentials:1.0";
    }
}
