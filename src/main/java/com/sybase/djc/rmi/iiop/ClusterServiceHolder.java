/*
 * Wraps one ClusterService reference so it can be passed where a CORBA Streamable is required;
 * reading, writing and the TypeCode all come from ClusterServiceHelper, and value stays null
 * unless the constructor supplies one.
 */
package com.sybase.djc.rmi.iiop;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ClusterServiceHolder implements Streamable {
    public ClusterService value = null;

    public ClusterServiceHolder() {
        //--noop
    }
    public ClusterServiceHolder(ClusterService initialValue) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = ClusterServiceHelper.read(input);
    }

    public void _write(OutputStream output) {
        ClusterServiceHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ClusterServiceHelper.type();
    }
}
