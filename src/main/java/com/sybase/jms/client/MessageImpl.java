/*
 * Implements a JMS message with header fields, a typed property map and an optional body, and
 * serializes it in a compact hand-written binary format. copyMessage and getInstance convert any
 * JMS message by picking a matching body type, then copying headers, properties and body in that
 * order. writeExternal writes a version byte and then either format 1, with the full message key,
 * or the shorter format 2 for messages flagged FAST_ANONYMOUS; readExternal uses that byte to pick
 * the matching reader. Both formats share the same string, long, destination and map encoders.
 * _flags is a bit set of MessageFlag values that drives delivery mode, redelivery, acknowledgement
 * and the choice of format.
 */
package com.sybase.jms.client;

import java.util.HashMap;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

public class MessageImpl implements javax.jms.Message, java.io.Externalizable , org.omg.CORBA.portable.IDLEntity, com.sybase.djc.rmi.iiop.FastIO
{
	public static final int NULL_MESSAGE = 0;
	
	/**
	 * Message type codes returned by getMessageType and written as the leading byte of the db form
	 * of format 1; copy() and copyMessageBody switch on them.
	 */
	public static final int BYTES_MESSAGE = 1;
	public static final int MAP_MESSAGE = 2;
	public static final int PLAIN_MESSAGE = 3;
	public static final int OBJECT_MESSAGE = 4;
	public static final int STREAM_MESSAGE = 5;
	public static final int TEXT_MESSAGE = 6;
	
	/**
	 * Access modes for _propertiesMode and _bodyMode; READ_WRITE is 0, so a new message starts
	 * with both properties and body readable and writeable.
	 */
	public static final int READ_WRITE = 0;
	public static final int READ_ONLY = 1;
	public static final int WRITE_ONLY = 2;
	
	/**
	 * Shared empty list backing the enumeration that getPropertyNames returns when no property map
	 * exists.
	 */
	private static final java.util.ArrayList EMPTY_LIST = new java.util.ArrayList( 0 );
	/**
	 * Leading format bytes for readString and writeString; any smaller value is the byte length of
	 * a short encoded string that follows inline.
	 */
	private static final int STRING_EMPTY = 253;
	private static final int STRING_LONG = 254;
	private static final int STRING_NULL = 255;
	
	/**
	 * A null value stored under this name in the property map makes getProperty return _userID
	 * instead.
	 */
	private static final String JMSXUserID = "JMSXUserID";
	/**
	 * Property name under which setJMSNoLocalID and getJMSNoLocalID keep their value, so it
	 * travels with the other properties.
	 */
	private static final String NO_LOCAL_ID_KEY = "JMS_Sybase_NoLocalID";
	/**
	 * Queue id, three long parts and an nmp byte; format 1 writes each part, format 2 writes only
	 * qid.
	 */
	private MessageKey _key;
	/**
	 * Written only in non-db format 1, behind a presence boolean.
	 */
	private MessageKey _originKey;
	/**
	 * Bit set of MessageFlag values, serialized as a single int in both formats.
	 */
	private int _flags;
	private boolean _acknowledged;
    
	/**
	 * Byte count consumed by the last readFormat1 or readFormat2 call, not counting the version
	 * byte; there is no setter, so it stays 0 for locally built messages, and copy() passes it on.
	 */
	private int _sizeInBytes = 0;
	
	private String _correlationID;
	private javax.jms.Destination _destination;
	private long _expiration;
	private String _messageID;
	/**
	 * Used only while _key is null; once a key exists, getJMSPriority reads the key's priority
	 * instead.
	 */
	private int _priority = 0;
	private javax.jms.Destination _replyTo;
	private long _timestamp;
	private String _type;

	private String _userID;

	/**
	 * Each holds READ_WRITE, READ_ONLY or WRITE_ONLY; only READ_ONLY blocks writes and only
	 * WRITE_ONLY blocks reads.
	 */
	protected int _propertiesMode;
	protected int _bodyMode;
	/**
	 * Created on the first setProperty call; null means no properties, which getPropertyNames and
	 * propertyExists treat as empty.
	 */
	private java.util.HashMap _properties;
	
	/**
	 * Optional second map, serialized after the property map behind a presence boolean; copy()
	 * shares the same instance rather than copying it.
	 */
	private java.util.HashMap _ctsTypeMap;

	/**
	 * Set to false once the message is deserialized or produced by copy(); mustCopyIncoming can
	 * report true only while it is still set.
	 */
	private boolean _mustCopyIncoming = true;
	
	/**
	 * Serialized only in non-db format 1; _discardCount, _ownerProcess and _timeoutIndex use the
	 * variable-length long encoding of writeLong.
	 */
	private long _discardCount;
	private long _ownerProcess;
	private long _timeoutIndex;
	private int _partitionCycle;
	private long _recoveryTime;

	/**
	 * Session used by acknowledge.
	 */
	private SessionImpl _session;

	/**
	 * Clears every bit set in constant and leaves the other flag bits unchanged.
	 */
	public void clearFlag(int constant)
	{
		_flags &= ~constant;
	}

	/**
	 * Builds a copy of any JMS message. The body type is the first interface the source
	 * implements, checked in the order bytes, map, object, stream, text, with a plain message as
	 * the fallback. With a session the target comes from the session's factory methods; otherwise
	 * it comes from this package's implementations. The type code chosen here tells
	 * copyMessageBody how to cast both messages.
	 */
	public static javax.jms.Message copyMessage(
		Message source
		, Session session
		) throws JMSException
	{
		javax.jms.Message target;
		int type;
		if(source instanceof javax.jms.BytesMessage)
		{
			if(session != null) target = session.createBytesMessage();
			else target = new BytesMessageImpl();
			type = BYTES_MESSAGE;
		}
		else if(source instanceof javax.jms.MapMessage)
		{
			if(session != null) target = session.createMapMessage();
			else target = new MapMessageImpl();
			type = MAP_MESSAGE;
		}
		else if(source instanceof javax.jms.ObjectMessage)
		{
			if(session != null) target = session.createObjectMessage();
			else target = new ObjectMessageImpl();
			type = OBJECT_MESSAGE;
		}
		else if(source instanceof javax.jms.StreamMessage)
		{
			if(session != null) target = session.createStreamMessage();
			else target = new StreamMessageImpl();
			type = STREAM_MESSAGE;
		}
		else if(source instanceof javax.jms.TextMessage)
		{
			if(session != null) target = session.createTextMessage();
			else target = new TextMessageImpl();
			type = TEXT_MESSAGE;
		}
		else
		{
			if(session != null) target = session.createMessage();
			else target = new MessageImpl();
			type = PLAIN_MESSAGE;
		}
		// Headers, then properties, then body; for a MessageImpl target, copying a property whose
		// class is not a boxed primitive or String fails in setObjectProperty with
		// MessageFormatException.
		copyMessageHeaders(target, source);
		copyMessageProperties(target, source);
		copyMessageBody(target, source, type);
		return target;
	}
	
	/**
	 * Returns the same object for messages of this class; any other message is converted by
	 * copyMessage with a null session, so the copy is built from this package's classes rather
	 * than a session factory.
	 */
	public static MessageImpl getInstance(
		javax.jms.Message message
		)
		throws javax.jms.JMSException
	{
		if(message instanceof MessageImpl) return (MessageImpl)message;
		else return (MessageImpl)copyMessage(message, null);
	}
	
	public MessageKey getKey()
	{
		return _key;
	}

	public MessageKey getOriginKey()
	{
		return _originKey;
	}

	public java.util.HashMap getPropertyMap()
	{
		return _properties;
	}

	public java.util.HashMap getCtsTypeMap()
	{
		return _ctsTypeMap;
	}

	public int getFlags()
	{
		return _flags;
	}

	public long getDiscardCount()
	{
		return _discardCount;
	}

	public long getOwnerProcess()
	{
		return _ownerProcess;
	}

	public long getTimeoutIndex()
	{
		return _timeoutIndex;
	}

	public int getPartitionCycle()
	{
		return _partitionCycle;
	}

	public long getRecoveryTime()
	{
		return _recoveryTime;
	}
	
	public int getSizeInBytes()
	{
	    return _sizeInBytes;
	}

	public SessionImpl getSession()
	{
		return _session;
	}

	/**
	 * True unless the NO_ACKNOWLEDGE bit is set in _flags.
	 */
	public boolean mustAcknowledge()
	{
		return (_flags & MessageFlag.NO_ACKNOWLEDGE) == 0;
	}

	public void setKey(MessageKey key)
	{
		_key = key;
	}

	public void setOriginKey(MessageKey key)
	{
		_originKey = key;
	}

	public void setPropertyMap(java.util.HashMap map)
	{
		_properties = map;
	}

	public void setCtsTypeMap(java.util.HashMap map)
	{
		_ctsTypeMap = map;
	}

	/**
	 * Sets every bit of constant in _flags and keeps the other bits.
	 */
	public void setFlag(int constant)
	{
		_flags |= constant;
	}

	public void setDiscardCount(long time)
	{
		_discardCount = time;
	}

	public void setOwnerProcess(long time)
	{
		_ownerProcess = time;
	}

	public void setTimeoutIndex(long timeoutIndex)
	{
		_timeoutIndex = timeoutIndex;
	}

	public void setPartitionCycle(int partitionCycle)
	{
		_partitionCycle = partitionCycle;
	}

	public void setRecoveryTime(long time)
	{
		_recoveryTime = time;
	}

	public void setSession(SessionImpl session)
	{
		_session = session;
	}

	/**
	 * Produces a message of the same kind by dispatching on getMessageType and letting the new
	 * typed instance pull the body through copyBodyFrom, then copies the header fields. The key is
	 * duplicated through MessageKey.copy, while the destinations and the type map are shared
	 * references.
	 */
	public MessageImpl copy()
	{
		MessageImpl copyTo;
		switch(getMessageType())
		{
			case BYTES_MESSAGE:
			{
				BytesMessageImpl copyTo2 = new BytesMessageImpl();
				copyTo2.copyBodyFrom(this);
				copyTo = copyTo2;
				break;
			}
			case MAP_MESSAGE:
			{
				MapMessageImpl copyTo2 = new MapMessageImpl();
				copyTo2.copyBodyFrom(this);
				copyTo = copyTo2;
				break;
			}
			case OBJECT_MESSAGE:
			{
				ObjectMessageImpl copyTo2 = new ObjectMessageImpl();
				copyTo2.copyBodyFrom(this);
				copyTo = copyTo2;
				break;
			}
			case STREAM_MESSAGE:
			{
				StreamMessageImpl copyTo2 = new StreamMessageImpl();
				copyTo2.copyBodyFrom(this);
				copyTo = copyTo2;
				break;
			}
			case TEXT_MESSAGE:
			{
				TextMessageImpl copyTo2 = new TextMessageImpl();
				copyTo2.copyBodyFrom(this);
				copyTo = copyTo2;
				break;
			}
			default:
			{
				copyTo = new MessageImpl();
				break;
			}
		}
		copyTo._key = _key == null ? null : _key.copy();
		copyTo._flags = _flags;
		copyTo._correlationID = _correlationID;
		copyTo._destination = _destination;
		copyTo._expiration = _expiration;
		copyTo._messageID = _messageID;
		copyTo._replyTo = _replyTo;
		copyTo._timestamp = _timestamp;
		copyTo._type = _type;
		copyTo._userID = _userID;
		
		copyTo._propertiesMode = _propertiesMode;
		
		// Read-only properties can be shared; otherwise the map is copied.
		if(_propertiesMode == READ_ONLY)
		{
			// Sharing holds while READ_ONLY because setProperty rejects writes, and
			// clearProperties drops its own reference instead of clearing the map.
			copyTo._properties = _properties;
		}
		else
		{
			if(_properties != null)
				copyTo._properties = com.sybase.djc.util.CopyUtil.copyHashMap(_properties);
		}
		copyTo._ctsTypeMap = _ctsTypeMap;
		copyTo._sizeInBytes = _sizeInBytes;
		// A copy counts as already private, so mustCopyIncoming returns false for it.
		copyTo._mustCopyIncoming = false;
		return copyTo;
	}

	/**
	 * Has nothing to copy at this level; copy() calls it on the new typed instance and passes this
	 * message as the argument.
	 */
	protected void copyBodyFrom(MessageImpl message){}

	public void finishBody()
	{
	}

	/**
	 * Base messages report PLAIN_MESSAGE; copy() and the db header of format 1 use this value to
	 * rebuild the right kind.
	 */
	public int getMessageType()
	{
		return PLAIN_MESSAGE;
	}

	/**
	 * Also false whenever FAST_ANONYMOUS is set, whatever the field holds.
	 */
	public boolean mustCopyIncoming()
	{
		return _mustCopyIncoming && (_flags & MessageFlag.FAST_ANONYMOUS) == 0;
	}

	public void readExternal(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		readExternal(in, false);
	}

	/**
	 * Reads the version byte written by writeExternal and dispatches to the matching reader; any
	 * other version raises IOException, and db only affects format 1. The stream must be an
	 * ObjectInputWithOffset, because both readers need its offset to compute _sizeInBytes; a
	 * different stream type fails with ClassCastException.
	 */
	public void readExternal(java.io.ObjectInput in, boolean db)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		int ver = in.readByte();
		if(ver == 1)
		{
			readFormat1((com.sybase.djc.rmi.iiop.ObjectInputWithOffset)in, db);
		}
		else if(ver == 2)
		{
			readFormat2((com.sybase.djc.rmi.iiop.ObjectInputWithOffset)in);
		}
		else
		{
			throw new java.io.IOException("unsupported format version = " + ver);
		}
		_mustCopyIncoming = false;
	}

	public void writeExternal(java.io.ObjectOutput out)
		throws java.io.IOException
	{
		writeExternal(out, false);
	}

	/**
	 * Format 1 is used whenever db is true or FAST_ANONYMOUS is clear, so only a non-db write of a
	 * FAST_ANONYMOUS message uses format 2. For example, FAST_ANONYMOUS set with db false gives
	 * version byte 2, and the same flags with db true give version byte 1.
	 */
	public void writeExternal(java.io.ObjectOutput out, boolean db)
		throws java.io.IOException
	{
		if(db || (_flags & MessageFlag.FAST_ANONYMOUS) == 0)
		{
			out.writeByte(1);
			writeFormat1(out, db);
		}
		else
		{
			out.writeByte(2);
			writeFormat2(out);
		}
	}

	public boolean isPersistent()
	{
		return (_flags & 0x0c) != 0;
	}

	/**
	 * Builds a debug label from the key parts; for text messages it appends the text, cut to its
	 * first 100 characters plus "...". A failure while reading the text is rethrown unchecked as
	 * SystemException.
	 */
	public String toString()
	{
		String s;
		if(_key == null)
		{
			s = "Message:no-key";
		}
		else
		{
			s = "Message:P" + (9 - _key.nmp) + ":" + _key.qid + "." + _key.cid + "." + _key.pid + "." + _key.uid;
		}
		if(this instanceof TextMessageImpl)
		{
			try
			{
				String text = ((TextMessageImpl)this).getText();
				if(text == null) s += "(text=null)";
				else
				{
					if(text.length() > 100) text = text.substring(0, 100) + "...";
					s += "(text=\"" + text + "\")";
				}
			}
			catch(Exception ex)
			{
				throw new com.sybase.djc.SystemException(ex);
			}
		}
		return s;
	}

	// Methods from javax.jms.Message

	public void acknowledge() 
		throws JMSException
	{
		// Delegates to the session's acknowledgeAll; a message with no session throws
		// JMSException.
		if(_session != null)
		{
			_session.acknowledgeAll();
		}
		else throw new JMSException(MessageServiceClientLog.getInstance().
			errorNoSessionForAcknowledge());
	}

	public void clearBody() throws JMSException
	{
	}


	/**
	 * Drops the map and sets WRITE_ONLY, which lets setProperty add properties again even after
	 * setReadOnlyProperties; checkPropertiesReadable then fails until the mode changes.
	 */
	public void clearProperties() throws JMSException
	{
		_propertiesMode = WRITE_ONLY;
		_properties = null;
	}

	/**
	 * Accepts a Boolean, or a String parsed by Boolean.valueOf, so "TRUE" gives true and "yes"
	 * gives false. A missing or null property reaches the catch and yields false, and so does a
	 * null name, because checkName throws NullPointerException.
	 */
	public boolean getBooleanProperty(
		String propertyName
		)
		throws JMSException
	{
		try
		{
			Object o = getProperty(propertyName, true);
			Class theClass = o.getClass();
			if(theClass == Boolean.class)
			{
				return ((Boolean)o).booleanValue();
			}
			else if(theClass == String.class)
			{
				return Boolean.valueOf(o.toString()).booleanValue();
			}
			else throw invalidConversion(o);
		}
		catch(NullPointerException ex)
		{
			return false;
		}
	}

	/**
	 * Accepts a Byte, or a String parsed by Byte.parseByte; a missing or null value becomes
	 * NumberFormatException("null"), and an out-of-range string such as "200" fails in the parse.
	 */
	public byte getByteProperty(
		String propertyName
		)
		throws JMSException
	{
		try
		{
			Object o = getProperty(propertyName, true);
			Class theClass = o.getClass();
			if(theClass == Byte.class)
			{
				return ((Number)o).byteValue();
			}
			else if(theClass == String.class)
			{
				return Byte.parseByte(o.toString());
			}
			else throw invalidConversion(o);
		}
		catch(NullPointerException ex)
		{
			throw new NumberFormatException("null");
		}
	}

	/**
	 * Widens Float as well as Double and parses Strings; unlike the integer getters, a missing
	 * value leaves the NullPointerException from getProperty unchanged.
	 */
	public double getDoubleProperty(
		String propertyName
		)
		throws JMSException
	{
		try
		{
			Object o = getProperty(propertyName, true);
			Class theClass = o.getClass();
			if(theClass == Double.class || theClass == Float.class)
			{
				return ((Number)o).doubleValue();
			}
			else if(theClass == String.class)
			{
				return Double.parseDouble(o.toString());
			}
			else throw invalidConversion(o);
		}
		catch(NullPointerException ex)
		{
			throw ex;
		}
	}

	/**
	 * Only a Float or a parsed String converts; a Double value is rejected with
	 * MessageFormatException, and a missing value throws NullPointerException.
	 */
	public float getFloatProperty(
		String propertyName
		)
		throws JMSException
	{
		try
		{
			Object o = getProperty(propertyName, true);
			Class theClass = o.getClass();
			if(theClass == Float.class)
			{
				return ((Number)o).floatValue();
			}
			else if(theClass == String.class)
			{
				return Float.parseFloat(o.toString());
			}
			else throw invalidConversion(o);
		}
		catch(NullPointerException ex)
		{
			throw ex;
		}
	}

	/**
	 * Widens Byte and Short as well as Integer; a Long value is rejected, and the String "42"
	 * parses to 42.
	 */
	public int getIntProperty(
		String propertyName
		)
		throws JMSException
	{
		try
		{
			Object o = getProperty(propertyName, true);
			Class theClass = o.getClass();
			if(theClass == Integer.class || theClass == Short.class || theClass == Byte.class)
			{
				return ((Number)o).intValue();
			}
			else if(theClass == String.class)
			{
				return Integer.parseInt(o.toString());
			}
			else throw invalidConversion(o);
		}
		catch(NullPointerException ex)
		{
			throw new NumberFormatException("null");
		}
	}

	public String getJMSCorrelationID() throws JMSException
	{
		return _correlationID;
	}

	/**
	 * Decodes the stored string with Base16Binary.fromString, the counterpart of the toString call
	 * in setJMSCorrelationIDAsBytes.
	 */
	public byte[] getJMSCorrelationIDAsBytes() throws JMSException
	{
		if(_correlationID == null) return null;
		else return com.sybase.djc.util.Base16Binary.fromString(_correlationID);
	}

	/**
	 * Only the JMS_PERSISTENT bit decides the reported mode.
	 */
	public int getJMSDeliveryMode() throws JMSException
	{
		return (_flags & MessageFlag.JMS_PERSISTENT) != 0 ? javax.jms.DeliveryMode.PERSISTENT : javax.jms.DeliveryMode.NON_PERSISTENT;
	}

	public Destination getJMSDestination()
	{
		return _destination;
	}

	public long getJMSExpiration()
	{
		return _expiration;
	}

	/**
	 * Derives the ID from the key on the first call and caches it, so a message read back with a
	 * null ID regains it here; an ID that is already set is returned unchanged.
	 */
	public String getJMSMessageID() throws JMSException
	{	
		if(_messageID == null && _key != null)
			_messageID = _key.getMessageID();
		return _messageID;
	}
	
	public String getJMSNoLocalID() throws JMSException
	{
		return getStringProperty(NO_LOCAL_ID_KEY);
	}
	
	/**
	 * The key's priority wins whenever a key exists; _priority is the fallback for messages
	 * without a key.
	 */
	public int getJMSPriority() throws JMSException
	{
		return _key == null ? _priority : _key.getPriority();
	}

	public boolean getJMSRedelivered() throws JMSException
	{
		return (_flags & MessageFlag.REDELIVERED) != 0;
	}

	public Destination getJMSReplyTo() throws JMSException
	{
		return _replyTo;
	}

	public long getJMSTimestamp()
	{
		return _timestamp;
	}

	public String getJMSType() throws JMSException
	{
		return _type;
	}

	/**
	 * Widens any of Byte, Short, Integer and Long; Strings go through Long.parseLong, and a
	 * missing value becomes NumberFormatException("null").
	 */
	public long getLongProperty(
		String propertyName
		)
		throws JMSException
	{
		try
		{
			Object o = getProperty(propertyName, true);
			Class theClass = o.getClass();
			if(theClass == Long.class || theClass == Integer.class || theClass == Short.class || theClass == Byte.class)
			{
				return ((Number)o).longValue();
			}
			else if(theClass == String.class)
			{
				return Long.parseLong(o.toString());
			}
			else throw invalidConversion(o);
		}
		catch(NullPointerException ex)
		{
			throw new NumberFormatException("null");
		}
	}

	/**
	 * Returns null for a missing property instead of throwing, because getProperty is called with
	 * primitive false.
	 */
	public Object getObjectProperty(
		String propertyName
		)
		throws JMSException
	{
		return getProperty(propertyName, false);
	}

	/**
	 * Returns an empty enumeration when no map exists; otherwise it walks the map's key set
	 * directly.
	 */
	public java.util.Enumeration getPropertyNames() throws JMSException
	{
		if(_properties == null) return java.util.Collections.enumeration(EMPTY_LIST);
		else return new com.sybase.djc.util.IteratorEnumeration(_properties.keySet().iterator());
	}

	/**
	 * Accepts a Short or a Byte, or a String such as "-7", which parses to -7; Integer values are
	 * rejected with MessageFormatException.
	 */
	public short getShortProperty(
		String propertyName
		)
		throws JMSException
	{
		try
		{
			Object o = getProperty(propertyName, true);
			Class theClass = o.getClass();
			if(theClass == Short.class || theClass == Byte.class)
			{
				return ((Number)o).shortValue();
			}
			else if(theClass == String.class)
			{
				return Short.parseShort(o.toString());
			}
			else throw invalidConversion(o);
		}
		catch(NullPointerException ex)
		{
			throw new NumberFormatException("null");
		}
	}

	/**
	 * Converts any stored value with toString, so an Integer 5 reads as "5"; a missing property
	 * gives null rather than an exception.
	 */
	public String getStringProperty(
		String propertyName
		)
		throws JMSException
	{
		Object o = getProperty(propertyName, false);
		if(o == null) return null;
		else return o.toString();
	}

	/**
	 * Validates the name first, so a null or empty name throws instead of returning false.
	 */
	public boolean propertyExists(
		String propertyName
		)
		throws JMSException
	{
		checkName(propertyName);
		return _properties != null && _properties.containsKey(propertyName);
	}

	public void setBooleanProperty(
		String propertyName
		, boolean value
		)
		throws JMSException
	{
		setProperty(propertyName, value ? Boolean.TRUE : Boolean.FALSE);
	}

	/**
	 * The byte, short, int and long setters box through the caches in com.sybase.djc.util; the
	 * double and float setters allocate new wrappers.
	 */
	public void setByteProperty(
		String propertyName
		, byte value
		)
		throws JMSException
	{
		setProperty(propertyName, com.sybase.djc.util.ByteCache.get(value));
	}

	public void setDoubleProperty(
		String propertyName
		, double value
		)
		throws JMSException
	{
		setProperty(propertyName, new Double(value));
	}

	public void setFloatProperty(
		String propertyName
		, float value
		)
		throws JMSException
	{
		setProperty(propertyName, new Float(value));
	}

	public void setIntProperty(
		String propertyName
		, int value
		)
		throws JMSException
	{
		setProperty(propertyName, com.sybase.djc.util.IntegerCache.get(value));
	}

	public void setJMSCorrelationID(String correlationID) throws JMSException
	{
		_correlationID = correlationID;
	}

	public void setJMSCorrelationIDAsBytes(byte[] correlationID) throws JMSException
	{
		if(correlationID == null) _correlationID = null;
		else _correlationID = com.sybase.djc.util.Base16Binary.toString(correlationID);
	}

	/**
	 * Both branches clear DJC_PERSISTENT, so after this call only JMS_PERSISTENT carries the mode;
	 * any value other than the two DeliveryMode constants is reported as JMSException.
	 */
	public void setJMSDeliveryMode(int deliveryMode) throws JMSException
	{
		if(deliveryMode == javax.jms.DeliveryMode.PERSISTENT)
		{
			clearFlag(MessageFlag.DJC_PERSISTENT);
			setFlag(MessageFlag.JMS_PERSISTENT);
		}
		else if(deliveryMode == javax.jms.DeliveryMode.NON_PERSISTENT)
		{
			clearFlag(MessageFlag.DJC_PERSISTENT);
			clearFlag(MessageFlag.JMS_PERSISTENT);
		}
		else throw new javax.jms.JMSException(com.sybase.djc.util.ExceptionUtil.causedBy(new java.lang.IllegalArgumentException("deliveryMode = " + deliveryMode)));
	}

	public void setJMSDestination(Destination destination)
	{
		_destination = destination;
	}

	public void setJMSExpiration(long expiration) throws JMSException
	{
		_expiration = expiration;
	}

	public void setJMSMessageID(String id) throws JMSException
	{
		_messageID = id;
	}
	
	public void setJMSNoLocalID(String id) throws JMSException
	{
		setStringProperty(NO_LOCAL_ID_KEY, id);
	}

	/**
	 * Writes the priority to the key when one exists and always to _priority, keeping both in
	 * step.
	 */
	public void setJMSPriority(int priority) throws JMSException
	{
		if(_key != null)
			_key.setPriority(priority);
		_priority = priority;
	}

	public void setJMSRedelivered(boolean redelivered) throws JMSException
	{
		if(redelivered)
			setFlag(MessageFlag.REDELIVERED);
		else
			clearFlag(MessageFlag.REDELIVERED);
	}

	public void setJMSReplyTo(Destination replyTo) throws JMSException
	{
		_replyTo = replyTo;
	}

	public void setJMSTimestamp(long timestamp) throws JMSException
	{
		_timestamp = timestamp;
	}

	public void setJMSType(String type) throws JMSException
	{
		_type = type;
	}

	public void setLongProperty(
		String propertyName
		, long value
		)
		throws JMSException
	{
		setProperty(propertyName, com.sybase.djc.util.LongCache.get(value));
	}

	/**
	 * Only the exact classes listed are accepted, so other types, including byte arrays, throw
	 * MessageFormatException; null removes the property through setProperty.
	 */
	public void setObjectProperty(
		String propertyName
		, Object value
		)
		throws JMSException
	{
		if(value == null)
		{
			setProperty(propertyName, value);
		}
		else
		{
			Class theClass = value.getClass();
			if(theClass == Boolean.class
			|| theClass == Byte.class
			|| theClass == Short.class
			|| theClass == Integer.class
			|| theClass == Long.class
			|| theClass == Float.class
			|| theClass == Double.class
			|| theClass == String.class
			) setProperty(propertyName, value);
			else throw new javax.jms.MessageFormatException("class " + theClass.getName());
		}
	}

	public void setShortProperty(
		String propertyName
		, short value
		)
		throws JMSException
	{
		setProperty(propertyName, com.sybase.djc.util.ShortCache.get(value));
	}

	public void setStringProperty(
		String propertyName
		, String value
		)
		throws JMSException
	{
		setProperty(propertyName, value);
	}

	protected void readBody(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
	}

	protected void writeBody(java.io.ObjectOutput out)
		throws java.io.IOException
	{
	}

	/**
	 * Rejects null with NullPointerException and an empty name with IllegalArgumentException;
	 * getProperty, setProperty and propertyExists all run it.
	 */
	protected void checkName(String name)
	{
		if(name == null) throw new NullPointerException("name is null");
		if(name.length() == 0) throw new IllegalArgumentException("name is empty");
	}

	/**
	 * READ_WRITE passes both the readability and the writeability checks.
	 */
	protected void checkPropertiesReadable()
		throws javax.jms.MessageNotReadableException
	{
		if(_propertiesMode == WRITE_ONLY)
			throw new javax.jms.MessageNotReadableException("message properties are write-only");
	}

	protected void checkPropertiesWriteable()
		throws javax.jms.MessageNotWriteableException
	{
		if(_propertiesMode == READ_ONLY)
			throw new javax.jms.MessageNotWriteableException("message properties are read-only");
	}

	protected void checkBodyReadable()
		throws javax.jms.MessageNotReadableException
	{
		if(_bodyMode == WRITE_ONLY)
			throw new javax.jms.MessageNotReadableException("message body is write-only");
	}

	protected void checkBodyWriteable()
		throws javax.jms.MessageNotWriteableException
	{
		if(_bodyMode == READ_ONLY)
			throw new javax.jms.MessageNotWriteableException("message body is read-only");
	}

	/**
	 * Builds the exception but does not throw it; the typed getters throw what it returns.
	 */
	protected javax.jms.MessageFormatException invalidConversion(Object value)
	{
		return new javax.jms.MessageFormatException("class = " + value.getClass() + ", value = " + value);
	}

	/**
	 * For primitive getters a missing or null value is signalled with NullPointerException, which
	 * each getter maps to its own result; object getters get null instead. A stored null under
	 * JMSXUserID is replaced by _userID; such nulls come only from deserialized maps, since
	 * setProperty removes the key when given null.
	 */
	protected Object getProperty(String name, boolean primitive)
	{
		checkName(name);
		if(_properties != null && name != null && _properties.containsKey(name))
		{
			Object value = _properties.get(name);
			if(value == null && name.equals(JMSXUserID)) return _userID;
			else if(value == null && primitive)
			{
				throw new java.lang.NullPointerException();
			}
			else return value;
		}
		else if(!primitive) return null;
		else throw new java.lang.NullPointerException();
	}

	/**
	 * Writeability is checked before the name, so a read-only message rejects even a bad name with
	 * MessageNotWriteableException. A null value removes the key instead of storing null.
	 */
	protected void setProperty(String name, Object value) throws javax.jms.MessageNotWriteableException
	{
		checkPropertiesWriteable();
		checkName(name);
		if(_properties == null)
			_properties = new HashMap();
		if(value == null) _properties.remove(name);
		else _properties.put(name, value);
	}

	/**
	 * Reads format 1 in the order writeFormat1 writes it. In db form a message type byte leads,
	 * and the key, the origin key and the four bookkeeping fields are absent. _sizeInBytes is the
	 * offset difference: starting at offset 10 and ending at 130 gives 120.
	 */
	protected void readFormat1(
		com.sybase.djc.rmi.iiop.ObjectInputWithOffset in
		, boolean db
		)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		int startOffset = in.getOffset();
		if(db)
		{
			// Skip the message type byte.
			in.readByte();
		}
		else
		{
			_key = new MessageKey();
			_key.qid = readString(in);
			_key.cid = in.readLong();
			_key.pid = in.readLong();
			_key.uid = in.readLong();
			_key.nmp = in.readByte();
			if(!in.readBoolean())
			{
				_originKey = null;
			}
			else
			{
				_originKey = new MessageKey();
				_originKey.qid = readString(in);
				_originKey.cid = in.readLong();
				_originKey.pid = in.readLong();
				_originKey.uid = in.readLong();
				_originKey.nmp = in.readByte();
			}
		}
		
		_flags = in.readInt();
		_correlationID = readString(in);
		_destination = readDestination(in);
		if(!db)
		{
			_discardCount = readLong(in);
			_ownerProcess = readLong(in);
			_timeoutIndex = readLong(in);
			_partitionCycle = in.readInt();
		}
		_expiration = readLong(in);
		_messageID = readString(in);
		_replyTo = readDestination(in);
		_timestamp = readLong(in);
		_type = readString(in);
		readProperties(in);
		readBody(in);
		int endOffset = in.getOffset();
		_sizeInBytes = (endOffset - startOffset);
	}

	/**
	 * Format 2 carries only flags, the key's qid, destination, expiration, reply-to, type,
	 * properties and body. The correlation ID, message ID and timestamp are not read and keep
	 * whatever values the object already holds; the new key receives only its qid.
	 */
	protected void readFormat2(com.sybase.djc.rmi.iiop.ObjectInputWithOffset in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		int startOffset = in.getOffset();
		
		_flags = in.readInt();
		_key = new MessageKey();
		_key.qid = readString(in);
		_destination = readDestination(in);
		_expiration = readLong(in);
		_replyTo = readDestination(in);
		_type = readString(in);
		readProperties(in);
		readBody(in);
		int endOffset = in.getOffset();
		_sizeInBytes = (endOffset - startOffset);
	}

	/**
	 * Mirror of readFormat1; outside db mode _key must be non-null, because its fields are written
	 * directly.
	 */
	protected void writeFormat1(java.io.ObjectOutput out, boolean db)
		throws java.io.IOException
	{
		if(db)
		{
			out.writeByte(getMessageType());
		}
		else
		{
			writeString(out, _key.qid);
			out.writeLong(_key.cid);
			out.writeLong(_key.pid);
			out.writeLong(_key.uid);
			out.writeByte(_key.nmp);
			if(_originKey == null)
			{
				out.writeBoolean(false);
			}
			else
			{
				out.writeBoolean(true);
				writeString(out, _originKey.qid);
				out.writeLong(_originKey.cid);
				out.writeLong(_originKey.pid);
				out.writeLong(_originKey.uid);
				out.writeByte(_originKey.nmp);
			}
		}
		out.writeInt(_flags);
		MessageImpl.this.writeString(out, _correlationID);
		writeDestination(out, _destination);
		if(!db)
		{
			writeLong(out, _discardCount);
			writeLong(out, _ownerProcess);
			writeLong(out, _timeoutIndex);
			out.writeInt(_partitionCycle);
		}
		writeLong(out, _expiration);
		// A message ID derived from the key is not written.
		if(_messageID != null && _messageID.equals("ID:" + _key))
			MessageImpl.this.writeString(out, null);
		else
			MessageImpl.this.writeString(out, _messageID);
		writeDestination(out, _replyTo);
		writeLong(out, _timestamp);
		writeString(out, _type);
		writeProperties(out);
		writeBody(out);
		if(db)
		{
			// End marker.
			out.writeByte(0xFF);
		}
	}

	/**
	 * Mirror of readFormat2; it needs a non-null _key for its qid.
	 */
	protected void writeFormat2(java.io.ObjectOutput out)
		throws java.io.IOException
	{
		out.writeInt(_flags);
		writeString(out, _key.qid);
		writeDestination(out, _destination);
		writeLong(out, _expiration);
		writeDestination(out, _replyTo);
		writeString(out, _type);
		writeProperties(out);
		writeBody(out);
	}

	/**
	 * A length prefix of 0 reads back as null, matching writeBytes, which writes 0 for both a null
	 * array and an empty one.
	 */
	protected byte[] readBytes(java.io.DataInput in)
		throws java.io.IOException
	{
		int n = in.readInt();
		if(n == 0) return null;
		else
		{
			byte[] bytes = new byte[n];
			in.readFully(bytes);
			return bytes;
		}
	}

	/**
	 * One marker byte, 'N', 'Q' or 'T', followed by the name for queues and topics; the result is
	 * a QueueRef or TopicRef built from that name.
	 */
	protected javax.jms.Destination readDestination(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		final int type = in.readByte();
		if(type == 'N') return null;
		else if(type == 'Q') return new QueueRef(readString(in));
		else if(type == 'T') return new TopicRef(readString(in));
		else throw new java.io.IOException("destination type = " + (char)type);
	}

	/**
	 * Reads the encoding of writeLong: a signed byte holds the value itself unless it is -128, in
	 * which case a full 8-byte long follows. For example, byte 7 gives 7, while -128 followed by
	 * the long 1000 gives 1000.
	 */
	protected long readLong(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		byte lobyte = in.readByte();
		if(lobyte == -128) return in.readLong() ;
		else return lobyte;
	}

	/**
	 * Reads the format byte as unsigned: 253, 254 and 255 mean empty, long and null, and any other
	 * value is the byte length of the encoded string that follows. For example, a byte read as 200
	 * means 200 content bytes, while 254 is followed by an int length.
	 */
	protected String readString(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		final int format = in.readUnsignedByte();
		switch(format)
		{
			case STRING_EMPTY:
			{
				return "";
			}
			case STRING_LONG:
			{
				int length = in.readInt();
				byte contents[] = new byte[length];
				in.readFully(contents, 0, length);
				return com.sybase.djc.util.UTF8.toString(contents);
			}
			case STRING_NULL:
			{
				return null;
			}
			default:
			{
				byte contents[] = new byte[format];
				in.readFully(contents, 0, format);
				return com.sybase.djc.util.UTF8.toString(contents);
			}
		}
	}

	/**
	 * Reads an int count and then that many name/value pairs; a count of 0 yields a new empty map,
	 * so a null map written by writeHashMap comes back empty rather than null.
	 */
	protected java.util.HashMap readHashMap(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		int size = in.readInt();
		if(size == 0)
		{
			return new java.util.HashMap(0);
		}
		else
		{
			java.util.HashMap map = new java.util.HashMap(size);
			for(int i = 0; i < size; i++)
			{
				String key = readEntryName(in);
				Object value = readEntryValue(in);
				map.put(key, value);
			}
			return map;
		}
	}

	protected String readEntryName(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		return readString(in);
	}

	protected char readEntryType(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		return (char)in.readByte();
	}

	/**
	 * Decodes one value by the type code that writeHashMap writes. 'N' gives null, '@' falls back
	 * to Java object serialization, and an unknown code raises IOException. Characters travel as
	 * an int and are narrowed back to char.
	 */
	protected Object readEntryValue(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		char type = readEntryType(in);
		switch(type)
		{
			case '@':
			{
				return in.readObject();
			}
			case 'A':
			{
				return readString(in);
			}
			case 'B':
			{
				return com.sybase.djc.util.ByteCache.get(in.readByte());
			}
			case 'C':
			{
				return com.sybase.djc.util.CharacterCache.get((char)in.readInt());
			}
			case 'D':
			{
				return new Double(in.readDouble());
			}
			case 'F':
			{
				return new Float(in.readFloat());
			}
			case 'I':
			{
				return com.sybase.djc.util.IntegerCache.get(in.readInt());
			}
			case 'J':
			{
				return com.sybase.djc.util.LongCache.get(in.readLong());
			}
			case 'N':
			{
				return null;
			}
			case 'S':
			{
				return com.sybase.djc.util.ShortCache.get(in.readShort());
			}
			case 'X':
			{
				int n = in.readInt();
				byte[] bytes = new byte[n];
				in.readFully(bytes, 0, n);
				return bytes;
			}
			case 'Z':
			{
				return in.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
			}
			default:
			{
				throw new java.io.IOException("property type code = " + type + " (" + (int)type + ")");
			}
		}
	}

	/**
	 * Reads the user ID, the property map and then, if a presence boolean is true, the type map;
	 * when the boolean is false, _ctsTypeMap keeps its current value.
	 */
	protected void readProperties(java.io.ObjectInput in)
		throws java.io.IOException
			, java.lang.ClassNotFoundException
	{
		_userID = readString(in);
		_properties = readHashMap(in);
		if(in.readBoolean()) _ctsTypeMap = readHashMap(in);
	}

	/**
	 * Writes an int length and then the bytes; null and empty arrays both give length 0.
	 */
	protected void writeBytes(java.io.DataOutput out, byte[] bytes)
		throws java.io.IOException
	{
		if(bytes == null)
		{
			out.writeInt(0);
		}
		else
		{
			int n = bytes.length;
			out.writeInt(n);
			out.write(bytes, 0, n);
		}
	}

	/**
	 * Queue is tested before Topic, so an object implementing both is written as a queue. A
	 * JMSException from the name getter becomes an IOException whose message comes from
	 * ExceptionUtil.getStackTrace, and any other destination class raises
	 * IllegalArgumentException.
	 */
	protected void writeDestination(java.io.ObjectOutput out, javax.jms.Destination destination)
		throws java.io.IOException
	{
		if(destination == null)
		{
			out.writeByte('N');
		}
		else if(destination instanceof javax.jms.Queue)
		{
			javax.jms.Queue queue = (javax.jms.Queue)destination;
			out.writeByte('Q');
			try
			{
				writeString(out, queue.getQueueName());
			}
			catch(javax.jms.JMSException ex)
			{
				throw new java.io.IOException(com.sybase.djc.util.ExceptionUtil.getStackTrace(ex));
			}
		}
		else if(destination instanceof javax.jms.Topic)
		{
			javax.jms.Topic topic = (javax.jms.Topic)destination;
			out.writeByte('T');
			try
			{
				writeString(out, topic.getTopicName());
			}
			catch(javax.jms.JMSException ex)
			{
				throw new java.io.IOException(com.sybase.djc.util.ExceptionUtil.getStackTrace(ex));
			}
		}
		else throw new java.lang.IllegalArgumentException(destination.getClass().getName());
	}

	/**
	 * For example, 5 is written as the single byte 5, while 300, or -128 itself, is written as the
	 * byte -128 followed by eight bytes.
	 */
	protected void writeLong(java.io.ObjectOutput out, long ln)
		throws java.io.IOException
	{
		// -128 is reserved as the marker for a full 8-byte value.
		if(ln > -128 && ln <= 127) out.writeByte((int)ln);
		else
		{
			out.writeByte(-128);
			out.writeLong(ln);
		}
	}

	protected void writeRedelivered(java.io.ObjectOutput out, boolean redelivered)
		throws java.io.IOException
	{
		out.writeBoolean(redelivered);
	}

	/**
	 * The length is the encoded byte count, not the character count. Short forms use one length
	 * byte: a 200-byte string writes (byte)200, which is stored as -56 and read back as 200 by
	 * readUnsignedByte. From 253 bytes up, STRING_LONG and an int length precede the bytes.
	 */
	protected void writeString(java.io.ObjectOutput out, String value)
		throws java.io.IOException
	{
		if(value == null)
		{
			out.writeByte(STRING_NULL);			
		}
		else if(value.length() == 0)
		{
			out.writeByte(STRING_EMPTY);
		}
		else
		{
			byte[] utf8 = com.sybase.djc.util.UTF8.fromString(value);
			int n = utf8.length;
			if(n < STRING_EMPTY)
			{
				out.writeByte((byte)n);
				out.write(utf8, 0, n);
			}
			else
			{
				out.writeByte(STRING_LONG);
				out.writeInt(n);
				out.write(utf8, 0, n);
			}
		}
	}

	/**
	 * Writes an int size and then each entry as a string key, a one-character type code and the
	 * value, choosing the code by the value's exact class. Any class not listed goes through
	 * writeObject under '@'. Keys must be Strings or the cast fails, and a null map is written as
	 * size 0.
	 */
	protected void writeHashMap(java.io.ObjectOutput out, java.util.HashMap map)
		throws java.io.IOException
	{
		if(map == null)
		{
			out.writeInt(0);
		}
		else
		{
			out.writeInt(map.size());
			for(java.util.Iterator i = map.entrySet().iterator(); i.hasNext();)
			{
				java.util.Map.Entry entry = (java.util.Map.Entry)i.next();
				String key = (String)entry.getKey();
				Object value = entry.getValue();
				writeString(out, key);
				if(value == null)
				{
					out.writeByte('N');
				}
				else
				{
					Class theClass = value.getClass();
					if(theClass == String.class)
					{
						out.writeByte('A');
						writeString(out, value.toString());
					}
					else if(theClass == Integer.class)
					{
						out.writeByte('I');
						out.writeInt(((Integer)value).intValue());
					}
					else if(theClass == Boolean.class)
					{
						out.writeByte('Z');
						out.writeBoolean(((Boolean)value).booleanValue());
					}
					else if(theClass == Character.class)
					{
						out.writeByte('C');
						out.writeInt(((Character)value).charValue());
					}
					else if(theClass == Byte.class)
					{
						out.writeByte('B');
						out.writeByte(((Byte)value).byteValue());
					}
					else if(theClass == Short.class)
					{
						out.writeByte('S');
						out.writeShort(((Short)value).shortValue());
					}
					else if(theClass == Long.class)
					{
						out.writeByte('J');
						out.writeLong(((Long)value).longValue());
					}
					else if(theClass == Float.class)
					{
						out.writeByte('F');
						out.writeFloat(((Float)value).floatValue());
					}
					else if(theClass == Double.class)
					{
						out.writeByte('D');
						out.writeDouble(((Double)value).doubleValue());
					}
					else if(theClass == (new byte[0]).getClass())
					{
						byte[] bytes = (byte[])value;
						out.writeByte('X');
						out.writeInt(bytes.length);
						out.write(bytes, 0, bytes.length);
					}
					else
					{
						out.writeByte('@');
						out.writeObject(value);
					}
				}
			}
		}
	}

	/**
	 * The order here must match readProperties: user ID, property map, then a presence boolean and
	 * the type map.
	 */
	protected void writeProperties(java.io.ObjectOutput out)
		throws java.io.IOException
	{
		writeString(out, _userID);
		writeHashMap(out, _properties);
		if(_ctsTypeMap != null)
		{
			out.writeBoolean(true);
			writeHashMap(out, _ctsTypeMap);
		}
		else out.writeBoolean(false);
	}

	/**
	 * Makes setProperty fail until clearProperties switches the mode to WRITE_ONLY.
	 */
	protected void setReadOnlyProperties()
	{
		_propertiesMode = READ_ONLY;
	}

	/**
	 * Makes checkBodyWriteable fail while reads stay allowed.
	 */
	protected void setReadOnlyBody()
	{
		_bodyMode = READ_ONLY;
	}
	
	/**
	 * Copies the standard headers only through the JMS interface, so any two implementations can
	 * be paired. Reply-to and type are set only when non-null; otherwise the target keeps its own
	 * values.
	 */
	protected static void copyMessageHeaders(
		javax.jms.Message target
		, javax.jms.Message source
		)
		throws javax.jms.JMSException
	{
		byte[] cidAsBytes = source.getJMSCorrelationIDAsBytes();
		target.setJMSCorrelationIDAsBytes(cidAsBytes);

		String cid = source.getJMSCorrelationID();
		target.setJMSCorrelationID(cid);

		int deliveryMode = source.getJMSDeliveryMode();
		target.setJMSDeliveryMode(deliveryMode);

		javax.jms.Destination dest = source.getJMSDestination();
		target.setJMSDestination(dest);

		// The message ID is not copied; the call is made only for its effect on the source.
		source.getJMSMessageID();

		int priority = source.getJMSPriority();
		target.setJMSPriority(priority);

		javax.jms.Destination replyTo = source.getJMSReplyTo();
		if(replyTo != null)
			target.setJMSReplyTo(replyTo);

		long timestamp = source.getJMSTimestamp();
		target.setJMSTimestamp(timestamp);

		String type = source.getJMSType();
		if(type != null)
			target.setJMSType(type);
	}
	
	/**
	 * Copies each property as an object, so the target decides which value classes it accepts.
	 */
	protected static void copyMessageProperties(
		javax.jms.Message target
		, javax.jms.Message source
		)
		throws javax.jms.JMSException
	{
		for(java.util.Enumeration e = source.getPropertyNames(); e.hasMoreElements();)
		{
			String name = (String)e.nextElement();
			target.setObjectProperty(name, source.getObjectProperty(name));
		}
	}	
	
	/**
	 * PLAIN_MESSAGE matches no case, so a plain message has no body to copy.
	 */
	protected static void copyMessageBody(
		javax.jms.Message target
		, javax.jms.Message source
		, int type
		)
		throws javax.jms.JMSException
	{
		switch(type)
		{
			case BYTES_MESSAGE:
			{
				javax.jms.BytesMessage sourceBytes = (javax.jms.BytesMessage)source;
				javax.jms.BytesMessage targetBytes = (javax.jms.BytesMessage)target;
				byte[] chunk = new byte[256];
				// reset puts the source in read mode at its start; the loop then copies 256 bytes
				// at a time until readBytes returns -1, so a 600-byte body goes over as 256, 256
				// and 88.
				sourceBytes.reset();
				for(int n; (n = sourceBytes.readBytes(chunk, chunk.length)) != -1; )
					targetBytes.writeBytes(chunk, 0, n);
				break;
			}
			
			case MAP_MESSAGE:
			{
				javax.jms.MapMessage sourceMap = (javax.jms.MapMessage)source;
				javax.jms.MapMessage targetMap = (javax.jms.MapMessage)target;
				// Each map entry is copied with getObject and setObject, which keeps its stored
				// type.
				for(java.util.Enumeration e = sourceMap.getMapNames(); e.hasMoreElements();)
				{
					String name = (String)e.nextElement();
					targetMap.setObject(name, sourceMap.getObject(name));
				}
				break;
			}
			
			case OBJECT_MESSAGE:
			{
				javax.jms.ObjectMessage sourceObject = (javax.jms.ObjectMessage)source;
				javax.jms.ObjectMessage targetObject = (javax.jms.ObjectMessage)target;
				targetObject.setObject(sourceObject.getObject());
				break;
			}
			
			case STREAM_MESSAGE:
			{
				javax.jms.StreamMessage sourceStream = (javax.jms.StreamMessage)source;
				javax.jms.StreamMessage targetStream = (javax.jms.StreamMessage)target;
				// Reads typed values until MessageEOFException marks the end; the break in the
				// catch leaves the switch.
				sourceStream.reset();					
				try
				{
					while(true)
						targetStream.writeObject(sourceStream.readObject());
				}
				catch(javax.jms.MessageEOFException eof)
				{
					break;
				}
				
			}
			
			case TEXT_MESSAGE:
			{
				javax.jms.TextMessage sourceText = (javax.jms.TextMessage)source;
				javax.jms.TextMessage targetText = (javax.jms.TextMessage)target;
				targetText.setText(sourceText.getText());
				break;
			}
		}
	}
}
