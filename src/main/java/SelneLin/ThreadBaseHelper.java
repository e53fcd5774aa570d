/*
 * Turns CORBA object references into ThreadBase references and back, and moves them into or out of
 * an Any. read takes a reference off the stream and narrows it, write puts the reference on the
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

public abstract class ThreadBaseHelper
{
	public static ThreadBase read(InputStream _input)
	{
		return unchecked_narrow(_input.read_Object());
	}

	public static void write(OutputStream _output, ThreadBase _parm)
	{
		_output.write_Object(_parm);
	}

	public static ThreadBase narrow(org.omg.CORBA.Object _o0)
	{
		// narrow adds only this null test and leaves the conversion itself to unchecked_narrow.
		if(_o0 == null)
			return null;
		return unchecked_narrow(_o0);
	}

	public static ThreadBase unchecked_narrow(org.omg.CORBA.Object _o0)
	{
		if(_o0 == null)
			return null;
		// A reference that already implements ThreadBase is returned as is; any other is wrapped
		// in a ThreadBase stub from the stub factory.
		if(_o0 instanceof ThreadBase)
			return (ThreadBase)_o0;
		else
			return (ThreadBase)StubFactory.getInstance().getStub(ThreadBase.class, _o0);
	}

	public static String _idl()
	{
		return "SelneLin::ThreadBase";
	}

	public static String id()
	{
		return "IDL:SelneLin/ThreadBase:1.0";
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			ORB _orb = ORB.init();
			_type = _orb.create_interface_tc(id(), "ThreadBase");
		}
		return _type;
	}

	public static void insert(Any _any, ThreadBase _parm)
	{
		OutputStream _out = _any.create_output_stream();
		write(_out, _parm);
		_any.read_value(_out.create_input_stream(), type());
	}

	public static ThreadBase extract(Any _any)
	{
		// A mismatched TypeCode raises BAD_OPERATION instead of trying to read a reference from
		// the Any.
		if(!_any.type().equal(type()))
			throw new BAD_OPERATION();
		else
			return read(_any.create_input_stream());
	}

	public static TypeCode _type;

	public ThreadBaseHelper()
	{
	}
}
