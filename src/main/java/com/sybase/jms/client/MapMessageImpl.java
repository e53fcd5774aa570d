/*
 * Holds a JMS map message body as a HashMap from names to boxed primitives, Strings and byte
 * arrays. Each setter first checks that the body is writable, then checks the name, then stores a
 * value of its own type. Each typed getter checks only the name, reads the entry and converts it.
 * A stored value converts only by widening between number types or by parsing a String; any other
 * type raises MessageFormatException through badConversion. readBody and writeBody move the whole
 * map through the inherited map serialization helpers, and copyBodyFrom gives a copy its own map.
 */
package com.sybase.jms.client;

import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ByteCache;
import com.sybase.djc.util.CharacterCache;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.LongCache;
import com.sybase.djc.util.ShortCache;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageFormatException;

public class MapMessageImpl
   extends MessageImpl
   implements MapMessage
{
   /**
    * The setters store only booleans, bytes, chars, shorts, ints, longs, floats, doubles, Strings
    * and byte arrays here; setMap can replace the whole map with any map.
    */
   private HashMap _body = new HashMap();

   public int getMessageType()
   {
      // map message type code
      return MAP_MESSAGE;
   }

   /**
    * Returns the live field, not a copy, so changes to the returned map change this message's
    * body.
    */
   public HashMap getMap()
   {
      return (_body);
   }

   public void setMap(HashMap map)
   {
      _body = map;
   }

   public void clearBody()
   {
      // Body mode READ_WRITE means neither writing nor reading, which per the comment below lets
      // the body be written again after a clear.
      _body = new HashMap();
      // neither writing nor reading
      _bodyMode = READ_WRITE;
   }

   public boolean getBoolean(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      // A missing name gives false, because Boolean.valueOf(null) is false.
      if (value == null)
         return (Boolean.valueOf((String)null).booleanValue());
      else if (value instanceof Boolean)
         return (((Boolean)value).booleanValue());
      else if (value instanceof String)
         return (Boolean.valueOf((String)value).booleanValue());
      else
         throw badConversion(value);
   }

   public byte getByte(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      // A missing name makes Byte.valueOf(null) throw NumberFormatException rather than return a
      // default.
      if (value == null)
         return (Byte.valueOf((String)null).byteValue());
      else if (value instanceof Byte)
         return (((Byte)value).byteValue());
      else if (value instanceof String)
         return (Byte.parseByte((String)value));
      else
         throw badConversion(value);
   }

   public byte[] getBytes(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      // A missing name returns null, and the stored array itself is returned, so changing it
      // changes the body.
      if (value == null)
         return (null);
      else if (value instanceof byte[])
         return ((byte[])value);
      else
         throw badConversion(value);
   }

   public char getChar(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      if (value == null)
         throw new NullPointerException();
      else if (value instanceof Character)
         return (((Character)value).charValue());
      else if (value instanceof String)
      {
         String str = value.toString();
         // Only one-character strings convert; for example "x" gives 'x', while "xy" raises
         // MessageFormatException.
         if (str.length() != 1)
            throw badConversion(str);
         return (str.charAt(0));
      }
      else
         throw badConversion(value);
   }

   public double getDouble(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      // For a missing name Double.valueOf(null) throws NullPointerException; a stored Float is
      // widened, so 1.5f reads as 1.5.
      if (value == null)
         return (Double.valueOf((String)null).doubleValue());
      else if (value instanceof Double)
         return (((Double)value).doubleValue());
      else if (value instanceof Float)
         return (((Float)value).floatValue());
      else if (value instanceof String)
         return (Double.parseDouble((String)value));
      else
         throw badConversion(value);
   }

   public float getFloat(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      // Unlike getDouble, a stored Double is not narrowed here and goes to badConversion.
      if (value == null)
         return (Float.valueOf((String)null).floatValue());
      else if (value instanceof Float)
         return (((Float)value).floatValue());
      else if (value instanceof String)
         return (Float.parseFloat((String)value));
      else
         throw badConversion(value);
   }

   public int getInt(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      // Byte and Short widen to int; for example a stored Short 300 reads as 300, and the String
      // "42" parses to 42.
      if (value == null)
         return (Integer.valueOf((String)null).intValue());
      else if (value instanceof Integer)
         return (((Integer)value).intValue());
      else if (value instanceof Short)
         return (((Short)value).shortValue());
      else if (value instanceof Byte)
         return (((Byte)value).byteValue());
      else if (value instanceof String)
         return (Integer.parseInt((String)value));
      else
         throw badConversion(value);
   }

   public long getLong(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      // Every narrower integer type widens; for example a stored Integer 7 reads as 7L.
      if (value == null)
         return (Long.valueOf((String)null).longValue());
      else if (value instanceof Long)
         return (((Long)value).longValue());
      else if (value instanceof Integer)
         return (((Integer)value).intValue());
      else if (value instanceof Short)
         return (((Short)value).shortValue());
      else if (value instanceof Byte)
         return (((Byte)value).byteValue());
      else if (value instanceof String)
         return (Long.parseLong((String)value));
      else
         throw badConversion(value);
   }

   public Enumeration getMapNames()
      throws JMSException
   {
      // Enumerates the live key set, so changing the map while enumerating may fail.
      return (Collections.enumeration(_body.keySet()));
   }

   public Object getObject(String name)
      throws JMSException
   {
      checkName(name);

      return (_body.get(name));
   }

   public short getShort(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);

      // A stored Byte widens to short; an Integer goes to badConversion even when its value would
      // fit.
      if (value == null)
         return (Short.valueOf((String)null).shortValue());
      else if (value instanceof Short)
         return (((Short)value).shortValue());
      else if (value instanceof Byte)
         return (((Byte)value).shortValue());
      else if (value instanceof String)
         return (Short.parseShort((String)value));
      else
         throw badConversion(value);
   }

   public String getString(String name)
      throws JMSException
   {
      checkName(name);

      Object value = _body.get(name);
      String str = null;

      // Every stored type except byte arrays turns into its toString form; for example Integer 42
      // reads as "42".
      if (value == null)
         str = null;
      else if (value instanceof byte[])
         throw badConversion(value);
      else
         str = value.toString();

      return (str);
   }

   public boolean itemExists(String name)
      throws JMSException
   {
      // Unlike the getters, this does not call checkName first.
      return (_body.containsKey(name));
   }

   public void setBoolean(String name, boolean value)
      throws JMSException
   {
      // The writable check runs before the name check, so writing to a read-only body fails there
      // whatever the name is.
      checkBodyWriteable();
      checkName(name);

      _body.put(name, value ?
         Boolean.TRUE :
         Boolean.FALSE
      );
   }

   public void setByte(String name, byte value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      _body.put(name, ByteCache.get(value));
   }

   public void setBytes(String name, byte[] bytes)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      // Stores the array returned by ArrayUtil.copy, not the caller's reference.
      _body.put(name, ArrayUtil.copy(bytes));
   }

   public void setBytes(String name, byte[] bytes, int offset, int length)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      // Only the range from offset of the given length is stored, as returned by
      // ArrayUtil.getBytes.
      _body.put(name, ArrayUtil.getBytes(bytes, offset, length));
   }

   public void setChar(String name, char value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      _body.put(name, CharacterCache.get(value));
   }

   public void setDouble(String name, double value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      _body.put(name, new Double(value));
   }

   public void setFloat(String name, float value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      _body.put(name, new Float(value));
   }

   public void setInt(String name, int value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      _body.put(name, IntegerCache.get(value));
   }

   public void setLong(String name, long value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      _body.put(name, LongCache.get(value));
   }

   public void setObject(String name, Object value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      // Only the same wrapper types and String that the typed setters store are accepted as they
      // are.
      if (value instanceof Boolean
          || value instanceof Byte
          || value instanceof Character
          || value instanceof Float
          || value instanceof Double
          || value instanceof Integer
          || value instanceof Long
          || value instanceof Short
          || value instanceof String)
         _body.put(name, value);
      else if (value instanceof byte[])
      {
         // A byte array goes through ArrayUtil.copy, like setBytes does.
         value = ArrayUtil.copy((byte[])value);
         _body.put(name, value);
      }
      else
         throw badConversion(value);
   }

   public void setShort(String name, short value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      _body.put(name, ShortCache.get(value));
   }

   public void setString(String name, String value)
      throws JMSException
   {
      checkBodyWriteable();
      checkName(name);

      _body.put(name, value);
   }

   /**
    * The value must not be null, because its class name is put into the exception message.
    */
   protected MessageFormatException badConversion(Object value)
   {
      return (new MessageFormatException(
         "value = '" + value + "', class " +
         JavaType.getName(value.getClass()))
      );
   }

   protected void copyBodyFrom(MessageImpl other)
   {
      // The other message must be a MapMessageImpl, or the cast throws ClassCastException.
      MapMessageImpl that = (MapMessageImpl)other;
      // HashMap.clone is shallow, so both messages share the same byte-array values.
      _body = (HashMap)that._body.clone();
   }

   protected void readBody(ObjectInput input)
      throws IOException, ClassNotFoundException
   {
      // Replaces the body with the map written by writeBody; the two must stay in step.
      _body = readHashMap(input);
   }

   protected void writeBody(ObjectOutput output)
      throws IOException
   {
      writeHashMap(output, _body);
   }
}
