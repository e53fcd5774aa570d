/*
 * Marshals a TransIdentity as a struct of three members and supplies its TypeCode and repository
 * id. read, write and type() all handle the members in the same order, coord, then term, then
 * otid, each through that member's own helper. Changing the order in one place without the others
 * would misread the stream. insert and extract move the struct through an Any using the same read
 * and write.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TransIdentityHelper
{
   /**
    * Helpers of the three members, listed in the same order as the struct.
    */
   public static final Class[] CHILD_HELPERS = {
      CoordinatorHelper.class,
      TerminatorHelper.class,
      otid_tHelper.class,
   };

   public static TypeCode _type;

   public static TransIdentity read(InputStream _input)
   {
      TransIdentity value = new TransIdentity();
      value.coord = CoordinatorHelper.read(_input);
      value.term = TerminatorHelper.read(_input);
      value.otid = otid_tHelper.read(_input);
      return value;
   }

   public static void write(OutputStream _output, TransIdentity value)
   {
      // A null value is written as an empty TransIdentity, so each member helper receives null.
      if (value == null) value = new TransIdentity();
      CoordinatorHelper.write(_output, value.coord);
      TerminatorHelper.write(_output, value.term);
      otid_tHelper.write(_output, value.otid);
   }

   public static String _idl()
   {
      String v = "CosTransactions::TransIdentity";

      return v;
   }

   public static TypeCode type()
   {
      if (_type == null)
      {
          ORB orb = ORB.init();
          // Building this TypeCode also calls each member helper's type(), which may create and
          // cache those TypeCodes first.
          StructMember[] members = new StructMember[3];
          members[0] = new StructMember("coord", CoordinatorHelper.type(), null);
          members[1] = new StructMember("term", TerminatorHelper.type(), null);
          members[2] = new StructMember("otid", otid_tHelper.type(), null);
          _type = orb.create_struct_tc(id(), "TransIdentity", members);
      }
      return _type;
   }

   public static void insert(Any any, TransIdentity value)
   {
      OutputStream output = any.create_output_stream();
      write(output, value);
      any.read_value(output.create_input_stream(), type());
   }

   public static TransIdentity extract(Any any)
   {
      if (!any.type().equal(type())) throw new BAD_OPERATION();
      return read(any.create_input_stream());
   }

   public static String id()
   {
      return "IDL:omg.org/CosTransactions/TransIdentity:1.0";
   }
}
