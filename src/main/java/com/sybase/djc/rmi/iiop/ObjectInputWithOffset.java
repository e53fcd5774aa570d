package com.sybase.djc.rmi.iiop;

import java.io.ObjectInput;

/**
 * The interface contained methods to retrieve the current offset
 * of the marshaling (reading) byte stream.
 */

public interface ObjectInputWithOffset
    extends ObjectInput
{
    /**
     * return the offset of the current byte stream
     *
     * @return the current index into the byte stream
     */
    public int getOffset ();
}
