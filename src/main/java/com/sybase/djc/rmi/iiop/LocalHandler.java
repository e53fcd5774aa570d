package com.sybase.djc.rmi.iiop;

/**
 * Handles an invocation on an object reference locally, reading the
 * parameters from an input stream and writing the result to an output stream.
 */

public interface LocalHandler
{
    /**
     * Parameters are unmarshalled from ois, and the result is marshalled to oos by the handler
     * itself.
     */
    public void invoke (ObjectRef ref,       // object to be invoked
                        String methodName,   // method to be invoked
                        ObjectInputStream ois,   // InputStream to read parameters from
                        ObjectOutputStream oos); // OutputStream to write return value to
}
