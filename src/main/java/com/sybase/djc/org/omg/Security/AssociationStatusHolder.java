/*
 * Wraps one AssociationStatus in a Streamable holder so it can be passed by reference and
 * refilled. Reading, writing and the TypeCode all come from AssociationStatusHelper, so this class
 * stores the reference and forwards calls.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AssociationStatusHolder implements Streamable
{
    public AssociationStatus value;
    
    public AssociationStatusHolder()
    {
        this.value = null;
    }
    
    public AssociationStatusHolder(final AssociationStatus value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * The previous value reference is discarded and replaced by the helper's decoded result.
     */
    public void _read(final InputStream inputStream) {
        this.value = AssociationStatusHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AssociationStatusHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AssociationStatusHelper.type();
    }
}
