package com.sybase.djc.rmi.iiop;

/**
 * Client stub for the J40Home interface, over an ORB delegate.
 */
public class _J40HomeStub extends org.omg.CORBA.portable.ObjectImpl
        implements J40Home
{
    /**
     * Writes no arguments and reads a single J40MetaData value from the reply. Every user
     * exception id becomes MARSHAL.
     */
    public J40MetaData getJ40MetaData()
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getJ40MetaData", true);
            $in = _invoke($out);
            J40MetaData $result = J40MetaDataHelper.read($in);
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // Resent from the start when the delegate asks for it, with no limit on repeats.
            return getJ40MetaData();
        } finally {
            _releaseReply($in);
        }
    } // getJ40MetaData

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:com/sybase/djc/rmi/iiop/J40Home:1.0"};

    public String[] _ids()
    {
        // A copy, so callers cannot change the shared id array.
        return (String[])__ids.clone();
    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
    {
        // Same string-form serialization as the other stubs. The ORB is initialised with null
        // arguments and properties.
        String str = s.readUTF();
        String[] args = null;
        java.util.Properties props = null;
        org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init(args, props).string_to_object(str);
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }

    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
    {
        String[] args = null;
        java.util.Properties props = null;
        String str = org.omg.CORBA.ORB.init(args, props).object_to_string(this);
        s.writeUTF(str);
    }
} // class _J40HomeStub
