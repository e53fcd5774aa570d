/*
 * Reads and writes a String as a CDR string through the streams, shared as one stateless
 * singleton.
 */
package com.sybase.djc.rmi.iiop;

public class StringHelper  implements ObjectHelper
{
    public final static StringHelper SINGLETON = new StringHelper();

    public Object read(ObjectInputStream in)
    {
        return in._cdrInput.read_string();
    }

    public void write(ObjectOutputStream out, Object o)
    {
        out._cdrOutput.write_string(((String)o));
    }

    
}
