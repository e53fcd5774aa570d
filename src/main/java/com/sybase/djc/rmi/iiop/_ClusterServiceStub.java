package com.sybase.djc.rmi.iiop;

/**
 * Client stub for the ClusterService interface, over an ORB delegate.
 */
public class _ClusterServiceStub extends org.omg.CORBA.portable.ObjectImpl
        implements ClusterService
{
    /**
     * Sends numKeys as a 32-bit CORBA long and reads back a string sequence. The true flag asks
     * for a reply, so the call blocks until one arrives.
     */
    public String[] getKeys(int numKeys)
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getKeys", true);
            $out.write_long(numKeys);
            $in = _invoke($out);
            String[] $result = StringSeqHelper.read($in);
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            // The exception's reply stream goes into $in so the finally block releases it. This
            // operation declares no user exceptions, so every id becomes MARSHAL.
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // The delegate asks for the request to be sent again, so the call is repeated from the
            // start with the same argument. Nothing limits how many times this repeats.
            return getKeys(numKeys);
        } finally {
            // Runs on every path. $in is still null if _request or _invoke threw before a reply
            // was read.
            _releaseReply($in);
        }
    } // getKeys

    public int getLoadMetric(String key)
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getLoadMetric", true);
            $out.write_string(key);
            $in = _invoke($out);
            int $result = $in.read_long();
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return getLoadMetric(key);
        } finally {
            _releaseReply($in);
        }
    } // getLoadMetric

    public void forgetRequest(String key)
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("forgetRequest", true);
            $out.write_string(key);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            forgetRequest(key);
        } finally {
            _releaseReply($in);
        }
    } // forgetRequest

    public void forgetResponse(String key)
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("forgetResponse", true);
            $out.write_string(key);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            forgetResponse(key);
        } finally {
            _releaseReply($in);
        }
    } // forgetResponse

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:com/sybase/djc/rmi/iiop/ClusterService:1.0"};

    public String[] _ids()
    {
        // A copy, so callers cannot change the shared id array.
        return (String[])__ids.clone();
    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
    {
        // The reference is restored from its stringified form. The ORB is initialised with null
        // arguments and properties, so it uses its default configuration.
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
        // Only the stringified reference is written. writeUTF rejects strings whose encoded length
        // is over 65535 bytes.
        String str = org.omg.CORBA.ORB.init(args, props).object_to_string(this);
        s.writeUTF(str);
    }
} // class _ClusterServiceStub
