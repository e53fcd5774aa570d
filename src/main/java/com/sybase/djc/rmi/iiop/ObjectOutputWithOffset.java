package com.sybase.djc.rmi.iiop;

import java.io.ObjectOutput;

/**
 * The interface contained methods to retrieve the current offset
 * of the marshaling (writing) byte stream.
 */

public interface ObjectOutputWithOffset
    extends ObjectOutput
{
    /**
     * return the offset of the current byte stream
     *
     * @return the current index into the byte stream
     */
    public int getOffset ();
}
