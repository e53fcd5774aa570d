/*
 * Converts Terminator references to and from CORBA streams and Any values, and gives the type's
 * TypeCode and repository id. References read from a stream or an Any pass through
 * unchecked_narrow. It keeps an object that already implements Terminator and otherwise wraps the
 * reference in a stub from StubFactory.
 */
package com.sybase.djc.org.omg.CosTransactions;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TerminatorHelper
{
   /**
    * Null until type() builds the interface TypeCode from id(); later calls return this same
    * object.
    */
   public static TypeCode _type;

   public static Terminator read(InputStream _input)
   {
      return unchecked_narrow(_input.read_Object());
   }

   public static void write(OutputStream _output, Terminator _object)
   {
      _output.write_Object(_object);
   }

   public static Terminator narrow(org.omg.CORBA.Object _object)
   {
      // narrow adds no check of its own beyond the null test, which unchecked_narrow also makes.
      if (_object == null) return null;
      return unchecked_narrow(_object);
   }

   public static Terminator unchecked_narrow(org.omg.CORBA.Object _object)
   {
      if (_object == null) return null;
      if (_object instanceof Terminator) return (Terminator) _object;
      return (Terminator) StubFactory.getInstance().getStub(Terminator.class, _object);
   }

   public static String _idl()
   {
      String v = "CosTransactions::Terminator";

      return v;
   }

   public static TypeCode type()
   {
      if (_type == null)
      {
          ORB orb = ORB.init();
          _type = orb.create_interface_tc(id(), "Terminator");
      }
      return _type;
   }

   public static void insert(Any any, Terminator value)
   {
      OutputStream output = any.create_output_stream();
      write(output, value);
      // Writing and then reading back through the Any's own streams stores the value under the
      // Terminator TypeCode.
      any.read_value(output.create_input_stream(), type());
   }

   public static Terminator extract(Any any)
   {
      if (!any.type().equal(type())) throw new BAD_OPERATION();
      return read(any.create_input_stream());
   }

   public static String id()
   {
      return "IDL:omg.org/CosTransactions/Terminator:1.0";
   }
}
