package com.sybase.djc.rmi.iiop;

/**
 * Reads and writes values of a particular kind on IIOP object streams.
 */
public interface ObjectHelper {
    /**
     * Implementations read exactly one value at the stream's current position.
     */
    public Object read(ObjectInputStream input);

    public void write(ObjectOutputStream output, Object instance);
}
