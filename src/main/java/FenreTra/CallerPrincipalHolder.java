/*
 * Carries one CallerPrincipal reference as a parameter slot and hands all marshalling and its
 * TypeCode to CallerPrincipalHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CallerPrincipalHolder implements Streamable {

    public CallerPrincipalHolder() {
    }

    public CallerPrincipalHolder(CallerPrincipal t) {
        value = t;
    }

    public TypeCode _type() {
        return CallerPrincipalHelper.type();
    }

    public void _read(InputStream inputstream) {
        value = CallerPrincipalHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream) {
        CallerPrincipalHelper.write(outputstream, value);
    }

    /**
     * Replaced on every _read and null until it is set or read.
     */
    public CallerPrincipal value;
}
