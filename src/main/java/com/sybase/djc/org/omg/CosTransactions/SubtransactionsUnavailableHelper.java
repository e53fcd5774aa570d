/*
 * Marshals the field-less SubtransactionsUnavailable exception and supplies its TypeCode and
 * repository id. Because the exception has no members, read consumes nothing and returns a fresh
 * instance, and write emits nothing, so the stream is left as it was.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SubtransactionsUnavailableHelper
{
   public static TypeCode _type;

   public static SubtransactionsUnavailable read(InputStream _input)
   {
      SubtransactionsUnavailable value = new SubtransactionsUnavailable();
      return value;
   }

   public static void write(OutputStream _output, SubtransactionsUnavailable value)
   {
   }

   public static TypeCode type()
   {
      if (_type == null)
      {
          ORB orb = ORB.init();
          // An empty member array gives an exception TypeCode with no fields, matching what read
          // and write transfer.
          StructMember[] members = new StructMember[0];
          _type = orb.create_exception_tc(id(), "SubtransactionsUnavailable", members);
      }
      return _type;
   }

   public static void insert(Any any, SubtransactionsUnavailable value)
   {
      OutputStream output = any.create_output_stream();
      write(output, value);
      any.read_value(output.create_input_stream(), type());
   }

   public static SubtransactionsUnavailable extract(Any any)
   {
      // A mismatched TypeCode throws BAD_OPERATION before anything is read.
      if (!any.type().equal(type())) throw new BAD_OPERATION();
      return read(any.create_input_stream());
   }

   public static String id()
   {
      return "IDL:omg.org/CosTransactions/SubtransactionsUnavailable:1.0";
   }
}
