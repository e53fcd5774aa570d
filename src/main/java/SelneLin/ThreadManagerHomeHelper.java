/*
 * Turns CORBA object references into ThreadManagerHome references and back, and moves them into or
 * out of an Any. read takes a reference off the stream and narrows it, write puts the reference on
 * the stream, and type() builds an interface TypeCode once, caching it in _type so insert and
 * extract share one instance.
 */
package SelneLin;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ThreadManagerHomeHelper
{
	public static ThreadManagerHome read(InputStream _input)
	{
		return unchecked_narrow(_input.read_Object());
	}

	public static void write(OutputStream _output, ThreadManagerHome _parm)
	{
		_output.write_Object(_parm);
	}

	public static ThreadManagerHome narrow(org.omg.CORBA.Object _o0)
	{
		// narrow adds only this null test, then leaves the cast or stub creation to
		// unchecked_narrow.
		if(_o0 == null)
			return null;
		return unchecked_narrow(_o0);
	}

	public static ThreadManagerHome unchecked_narrow(org.omg.CORBA.Object _o0)
	{
		if(_o0 == null)
			return null;
		// A reference that already implements ThreadManagerHome is cast directly; any other
		// reference is wrapped in a ThreadManagerHome stub made by the stub factory.
		if(_o0 instanceof ThreadManagerHome)
			return (ThreadManagerHome)_o0;
		else
			return (ThreadManagerHome)StubFactory.getInstance().getStub(ThreadManagerHome.class, _o0);
	}

	public static String _idl()
	{
		return "SelneLin::ThreadManagerHome";
	}

	public static String id()
	{
		return "IDL:SelneLin/ThreadManagerHome:1.0";
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			ORB _orb = ORB.init();
			_type = _orb.create_interface_tc(id(), "ThreadManagerHome");
		}
		return _type;
	}

	public static void insert(Any _any, ThreadManagerHome _parm)
	{
		OutputStream _out = _any.create_output_stream();
		write(_out, _parm);
		_any.read_value(_out.create_input_stream(), type());
	}

	public static ThreadManagerHome extract(Any _any)
	{
		// Only an Any whose TypeCode equals type() is read; any other raises BAD_OPERATION.
		if(!_any.type().equal(type()))
			throw new BAD_OPERATION();
		else
			return read(_any.create_input_stream());
	}

	public static TypeCode _type;

	public ThreadManagerHomeHelper()
	{
	}
}
