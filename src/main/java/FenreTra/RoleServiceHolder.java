/*
 * Wraps one RoleService reference in a public mutable value so CORBA streaming code can fill it or
 * write it through Streamable; the three Streamable methods delegate to RoleServiceHelper.
 */
package FenreTra;

import org.omg.CORBA.portable.Streamable;

final public class RoleServiceHolder implements Streamable {
    public RoleService value;

    public RoleServiceHolder() {
    }

    public RoleServiceHolder(RoleService _value) {
        this.value = _value;
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return RoleServiceHelper.type();
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Replaces any earlier value.
        this.value = RoleServiceHelper.read(_input);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        RoleServiceHelper.write(_output, this.value);
    }
}
