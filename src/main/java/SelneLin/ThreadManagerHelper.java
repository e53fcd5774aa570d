/*
 * Turns CORBA object references into ThreadManager references and back, and moves them into or out
 * of an Any. read takes a reference off the stream and narrows it, write puts the reference on the
 * stream, and type() builds an interface TypeCode once and caches it in _type for insert and
 * extract.
 */
package SelneLin;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ThreadManagerHelper
{
	public static ThreadManager read(InputStream _input)
	{
		return unchecked_narrow(_input.read_Object());
	}

	public static void write(OutputStream _output, ThreadManager _parm)
	{
		_output.write_Object(_parm);
	}

	public static ThreadManager narrow(org.omg.CORBA.Object _o0)
	{
		// narrow adds only this null test and then delegates to unchecked_narrow, so both return
		// the same result for a non-null reference.
		if(_o0 == null)
			return null;
		return unchecked_narrow(_o0);
	}

	public static ThreadManager unchecked_narrow(org.omg.CORBA.Object _o0)
	{
		if(_o0 == null)
			return null;
		// A reference that already implements ThreadManager is returned unchanged; otherwise the
		// stub factory wraps it in a ThreadManager stub.
		if(_o0 instanceof ThreadManager)
			return (ThreadManager)_o0;
		else
			return (ThreadManager)StubFactory.getInstance().getStub(ThreadManager.class, _o0);
	}

	public static String _idl()
	{
		return "SelneLin::ThreadManager";
	}

	public static String id()
	{
		return "IDL:SelneLin/ThreadManager:1.0";
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			ORB _orb = ORB.init();
			_type = _orb.create_interface_tc(id(), "ThreadManager");
		}
		return _type;
	}

	public static void insert(Any _any, ThreadManager _parm)
	{
		OutputStream _out = _any.create_output_stream();
		write(_out, _parm);
		_any.read_value(_out.create_input_stream(), type());
	}

	public static ThreadManager extract(Any _any)
	{
		if(!_any.type().equal(type()))
			throw new BAD_OPERATION();
		else
			return read(_any.create_input_stream());
	}

	public static TypeCode _type;

	public ThreadManagerHelper()
	{
	}
}
