package com.sybase.djc.rmi.iiop;

import com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage.InvalidAddress;
import com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage.InvalidAddressHelper;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceedHelper;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidNameHelper;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundHelper;

/**
 * Client stub for the NameService interface, over an ORB delegate.
 */
public class _NameServiceStub extends org.omg.CORBA.portable.ObjectImpl
        implements NameService
{
    /**
     * Writes the name, then the object. A user exception is matched by repository id to one of the
     * four declared ones. Any other id becomes MARSHAL. The ids are distinct, so the order of the
     * checks does not matter.
     */
    public void bind(com.sybase.djc.org.omg.CosNaming.NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName, AlreadyBound
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("bind", true);
            com.sybase.djc.org.omg.CosNaming.NameHelper.write($out, n);
            org.omg.CORBA.ObjectHelper.write($out, obj);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // Each helper reads the exception body from the same reply stream that finally
            // releases.
            if (_id.equals(NotFoundHelper.id()))
                throw NotFoundHelper.read($in);
            else if (_id.equals(CannotProceedHelper.id()))
                throw CannotProceedHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else if (_id.equals(AlreadyBoundHelper.id()))
                throw AlreadyBoundHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // Resent from the start when the delegate asks for it. Nothing limits how many times
            // this repeats.
            bind(n, obj);
        } finally {
            _releaseReply($in);
        }
    } // bind

    /**
     * Same as bind, but the second argument is written as a NamingContext.
     */
    public void bind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[] n, com.sybase.djc.org.omg.CosNaming.NamingContext nc) throws NotFound, CannotProceed, InvalidName, AlreadyBound
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("bind_context", true);
            com.sybase.djc.org.omg.CosNaming.NameHelper.write($out, n);
            com.sybase.djc.org.omg.CosNaming.NamingContextHelper.write($out, nc);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(NotFoundHelper.id()))
                throw NotFoundHelper.read($in);
            else if (_id.equals(CannotProceedHelper.id()))
                throw CannotProceedHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else if (_id.equals(AlreadyBoundHelper.id()))
                throw AlreadyBoundHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            bind_context(n, nc);
        } finally {
            _releaseReply($in);
        }
    } // bind_context

    /**
     * AlreadyBound is not among the declared exceptions here, so that id would surface as MARSHAL.
     */
    public void rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("rebind", true);
            com.sybase.djc.org.omg.CosNaming.NameHelper.write($out, n);
            org.omg.CORBA.ObjectHelper.write($out, obj);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(NotFoundHelper.id()))
                throw NotFoundHelper.read($in);
            else if (_id.equals(CannotProceedHelper.id()))
                throw CannotProceedHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            rebind(n, obj);
        } finally {
            _releaseReply($in);
        }
    } // rebind

    /**
     * Same exception mapping as rebind, with the second argument written as a NamingContext.
     */
    public void rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[] n, com.sybase.djc.org.omg.CosNaming.NamingContext nc) throws NotFound, CannotProceed, InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("rebind_context", true);
            com.sybase.djc.org.omg.CosNaming.NameHelper.write($out, n);
            com.sybase.djc.org.omg.CosNaming.NamingContextHelper.write($out, nc);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(NotFoundHelper.id()))
                throw NotFoundHelper.read($in);
            else if (_id.equals(CannotProceedHelper.id()))
                throw CannotProceedHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            rebind_context(n, nc);
        } finally {
            _releaseReply($in);
        }
    } // rebind_context

    /**
     * Returns the object reference read from the reply. The declared exceptions are mapped by id,
     * and any other id becomes MARSHAL.
     */
    public org.omg.CORBA.Object resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[] n) throws NotFound, CannotProceed, InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("resolve", true);
            com.sybase.djc.org.omg.CosNaming.NameHelper.write($out, n);
            $in = _invoke($out);
            org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read($in);
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(NotFoundHelper.id()))
                throw NotFoundHelper.read($in);
            else if (_id.equals(CannotProceedHelper.id()))
                throw CannotProceedHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return resolve(n);
        } finally {
            _releaseReply($in);
        }
    } // resolve

    /**
     * No reply body is read; success is only the absence of an exception.
     */
    public void unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[] n) throws NotFound, CannotProceed, InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("unbind", true);
            com.sybase.djc.org.omg.CosNaming.NameHelper.write($out, n);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(NotFoundHelper.id()))
                throw NotFoundHelper.read($in);
            else if (_id.equals(CannotProceedHelper.id()))
                throw CannotProceedHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            unbind(n);
        } finally {
            _releaseReply($in);
        }
    } // unbind

    /**
     * how_many is written as an unsigned long. A negative int goes out as its bit pattern, so -1
     * is sent as 4294967295.
     */
    public void list(int how_many, com.sybase.djc.org.omg.CosNaming.BindingListHolder bl, com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder bi)
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("list", true);
            $out.write_ulong(how_many);
            $in = _invoke($out);
            // The binding list comes before the iterator in the reply; the reads must keep that
            // order. The holders are set only when the call succeeds.
            bl.value = com.sybase.djc.org.omg.CosNaming.BindingListHelper.read($in);
            bi.value = com.sybase.djc.org.omg.CosNaming.BindingIteratorHelper.read($in);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // The repeated call fills the same holders.
            list(how_many, bl, bi);
        } finally {
            _releaseReply($in);
        }
    } // list

    /**
     * Writes no arguments. Every user exception id becomes MARSHAL.
     */
    public com.sybase.djc.org.omg.CosNaming.NamingContext new_context()
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("new_context", true);
            $in = _invoke($out);
            com.sybase.djc.org.omg.CosNaming.NamingContext $result = com.sybase.djc.org.omg.CosNaming.NamingContextHelper.read($in);
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return new_context();
        } finally {
            _releaseReply($in);
        }
    } // new_context

    /**
     * Checks AlreadyBound second, unlike bind. The ids are distinct, so the order does not matter.
     */
    public com.sybase.djc.org.omg.CosNaming.NamingContext bind_new_context(com.sybase.djc.org.omg.CosNaming.NameComponent[] n) throws NotFound, AlreadyBound, CannotProceed, InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("bind_new_context", true);
            com.sybase.djc.org.omg.CosNaming.NameHelper.write($out, n);
            $in = _invoke($out);
            com.sybase.djc.org.omg.CosNaming.NamingContext $result = com.sybase.djc.org.omg.CosNaming.NamingContextHelper.read($in);
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(NotFoundHelper.id()))
                throw NotFoundHelper.read($in);
            else if (_id.equals(AlreadyBoundHelper.id()))
                throw AlreadyBoundHelper.read($in);
            else if (_id.equals(CannotProceedHelper.id()))
                throw CannotProceedHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return bind_new_context(n);
        } finally {
            _releaseReply($in);
        }
    } // bind_new_context

    /**
     * InvalidName is the only declared exception. Any other id becomes MARSHAL.
     */
    public String to_string(com.sybase.djc.org.omg.CosNaming.NameComponent[] n) throws InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("to_string", true);
            com.sybase.djc.org.omg.CosNaming.NameHelper.write($out, n);
            $in = _invoke($out);
            String $result = $in.read_string();
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return to_string(n);
        } finally {
            _releaseReply($in);
        }
    } // to_string

    /**
     * The string name goes out as a CORBA string and comes back as a name component sequence.
     */
    public com.sybase.djc.org.omg.CosNaming.NameComponent[] to_name(String sn) throws InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("to_name", true);
            $out.write_string(sn);
            $in = _invoke($out);
            com.sybase.djc.org.omg.CosNaming.NameComponent[] $result = com.sybase.djc.org.omg.CosNaming.NameHelper.read($in);
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return to_name(sn);
        } finally {
            _releaseReply($in);
        }
    } // to_name

    /**
     * addr is written before sn, matching the parameter order of the operation.
     */
    public String to_url(String addr, String sn) throws InvalidAddress, InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("to_url", true);
            $out.write_string(addr);
            $out.write_string(sn);
            $in = _invoke($out);
            String $result = $in.read_string();
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // InvalidAddress and InvalidName are the only declared exceptions here.
            if (_id.equals(InvalidAddressHelper.id()))
                throw InvalidAddressHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return to_url(addr, sn);
        } finally {
            _releaseReply($in);
        }
    } // to_url

    /**
     * String form of resolve, with the same three declared exceptions.
     */
    public org.omg.CORBA.Object resolve_str(String n) throws NotFound, CannotProceed, InvalidName
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("resolve_str", true);
            $out.write_string(n);
            $in = _invoke($out);
            org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read($in);
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(NotFoundHelper.id()))
                throw NotFoundHelper.read($in);
            else if (_id.equals(CannotProceedHelper.id()))
                throw CannotProceedHelper.read($in);
            else if (_id.equals(InvalidNameHelper.id()))
                throw InvalidNameHelper.read($in);
            else
                throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return resolve_str(n);
        } finally {
            _releaseReply($in);
        }
    } // resolve_str

    /**
     * Declares no user exceptions. ClientNamingContext.lookupHost reads the returned string as a
     * host list and turns any runtime failure into an empty list.
     */
    public String resolve_host(String hostAndAlias)
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("resolve_host", true);
            $out.write_string(hostAndAlias);
            $in = _invoke($out);
            String $result = $in.read_string();
            return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return resolve_host(hostAndAlias);
        } finally {
            _releaseReply($in);
        }
    } // resolve_host

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:com/sybase/djc/rmi/iiop/NameService:1.0",
        "IDL:omg.org/CosNaming/NamingContextExt:1.0",
        "IDL:omg.org/CosNaming/NamingContext:1.0"};

    /**
     * Reports this interface first, then NamingContextExt, then NamingContext, so checks against
     * the standard naming types match.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
    {
        // Same string-form serialization as the other stubs. writeUTF limits the encoded reference
        // to 65535 bytes.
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
} // class _NameServiceStub
