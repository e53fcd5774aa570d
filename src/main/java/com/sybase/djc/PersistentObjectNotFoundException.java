package com.sybase.djc;

/**
 * Thrown when a finder or query method finds no persistent object (or, for a single
 * valued method, more than one). The message names the method or query and the
 * parameters or reason given.
 */
public class PersistentObjectNotFoundException extends DataStoreException
{
    public PersistentObjectNotFoundException(String method, Object parameters) {
        // An Object[] is printed element by element: "findByName" with {"a", 1} gives "findByName:
        // [a, 1]"; null gives "null".
        super(method + ": " + (parameters instanceof Object[]
                               ? java.util.Arrays.deepToString((Object[]) parameters)
                               : String.valueOf(parameters)));
    }
}
