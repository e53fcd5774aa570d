/*
 * Converts ControlService references to and from CORBA streams and Any values, and supplies the
 * interface's repository ID and TypeCode. read, extract and narrow all end in unchecked_narrow.
 * That method returns an object unchanged when it already implements ControlService and otherwise
 * asks the shared StubFactory for a stub.
 */
package TalsaTra;

import com.sybase.djc.rmi.iiop.client.StubFactory;

abstract public
class ControlServiceHelper
{
    static public void
    write(
	org.omg.CORBA.portable.OutputStream	_output,
	ControlService				_object
    ) {
	_output.write_Object(_object);
    }

    static public ControlService
    read(
	org.omg.CORBA.portable.InputStream	_input
    ) {
	org.omg.CORBA.Object _object = _input.read_Object();
	return unchecked_narrow(_object);
    }

    static public ControlService
    narrow(
	org.omg.CORBA.Object	_object
    ) {
	if ( (null == _object) ) {
	    return null;
	}
	return unchecked_narrow(_object);
    }

    static public ControlService
    unchecked_narrow(
	org.omg.CORBA.Object	_object
    ) {
	if ( (null == _object) ) {
	    return null;
	}
	if ( (_object instanceof ControlService) ) {
	    return (ControlService) _object;
	}
	StubFactory _stubfactory = StubFactory.getInstance();
	return (ControlService) _stubfactory.getStub(ControlService.class, _object);
    }

    static public ControlService
    extract(
	org.omg.CORBA.Any	_any
    ) {
	// Throws BAD_OPERATION when the Any's TypeCode differs from this interface's, before any bytes
	// are read.
	if ( (! _any.type().equal(type())) ) {
	    throw new org.omg.CORBA.BAD_OPERATION();
	}
	org.omg.CORBA.portable.InputStream _input = _any.create_input_stream();
	return ControlServiceHelper.read(_input);
    }

    static public void
    insert(
	org.omg.CORBA.Any	_any,
	ControlService		_object
    ) {
	org.omg.CORBA.portable.OutputStream _out = _any.create_output_stream();
	ControlServiceHelper.write(_out, _object);
	// The reference is marshalled into a scratch stream and then read back into the Any together
	// with its TypeCode.
	_any.read_value(_out.create_input_stream(), type());
    }

    static public String
    id()
    {
	return "IDL:TalsaTra/ControlService:1.0";
    }

    static public String
    _idl()
    {
	return "TalsaTra::ControlService";
    }

    static public org.omg.CORBA.TypeCode
    type()
    {
	// Built on the first call with the singleton ORB and cached in _type for later calls.
	if ( (null == _type) ){
	    org.omg.CORBA.ORB   _orb     = org.omg.CORBA.ORB.init();
	    _type = _orb.create_interface_tc(id(), "ControlService");
	}
	return _type;
    }

    static public org.omg.CORBA.TypeCode _type;
}
