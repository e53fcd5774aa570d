/*
 * Wraps a connector ManagedConnection as a resource handle. getConnection asks the managed
 * connection for a new application handle, using the subject and request info of the stored
 * credentials. closeConnection destroys the physical connection, and getPhysicalConnection exposes
 * the managed connection itself. The XA resource stays null here until a subclass sets it.
 */
package com.sybase.djc.connector.resource;

import javax.resource.spi.ManagedConnection;
import javax.transaction.xa.XAResource;

public class MCFResourceHandle extends ResourceHandleImpl
{
    ManagedConnection                   _mc = null;
    Object                              _conn = null;
    XAResource                          _xares = null;

    public MCFResourceHandle (ManagedConnection mc, String key, ResourceCred cred, ResourceSpec spec, boolean is2PC)
    throws
    Exception
    {
        super(key, cred, spec, is2PC);
        _mc = mc;
    }

    /**
     * Synchronized, so concurrent callers on one handle ask the managed connection for handles one
     * at a time.
     */
    public synchronized Object getConnection () throws Exception
    {
        return(_mc.getConnection(_cred.getSubject(), _cred.getConnReqInfo()));
    }

    public void closeConnection () throws Exception
    {
        // Destroying ends the physical connection, so the handle cannot be pooled or reused
        // afterwards.
        _mc.destroy();
    }

    public XAResource getXAResource () throws Exception
    {
        return(_xares);
    }

    public Object getPhysicalConnection ()
    {
        return(_mc);
    }

    public Object getXAConnection ()
    {
        return(null);
    }

    public String toFullString ()
    {
       return toFullString("\t");
    }
   /**
    * Prints this handle's three fields first, one per line with the given padding, then the
    * inherited dump.
    */
   public String toFullString (String padding)
    {
        StringBuffer sb = new StringBuffer(1024);
        String myString = toString();
        String superString = super.toFullString(padding);
        sb.append(myString);
        sb.append(" = ");
        sb.append(System.getProperty("line.separator"));
        sb.append(padding + "_mc = " + _mc);
        sb.append(System.getProperty("line.separator"));
        sb.append(padding + "_conn = " + _conn);
        sb.append(System.getProperty("line.separator"));
        sb.append(padding + "_xares = " + _xares);
        sb.append(System.getProperty("line.separator"));
        sb.append(superString);
        return sb.toString();
    }
}
