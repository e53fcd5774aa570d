/*
 * Holds a stream message body as two parallel sequences: a list of small integer type codes, and a
 * byte stream that carries only the values' payloads, written with DataOutputStream and read with
 * DataInputStream. Each write appends a code through writeType and a payload through output().
 * Each read takes the next code through readType, picks a conversion for it, and reads the payload
 * through input(). Reads save the stream position and the code index first and rewind both if the
 * conversion fails, so the same value can be read again as another type. writeBody and readBody
 * carry the bytes and the code list together.
 */
package com.sybase.jms.client;

import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ByteCache;
import com.sybase.djc.util.CharacterCache;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.LongCache;
import com.sybase.djc.util.ShortCache;
import com.sybase.djc.util.UTF8;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

import javax.jms.JMSException;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;
import javax.jms.StreamMessage;

/**
 * StreamMessageImpl implements the javax.jms.StreamMessage interface. See there for an explanation of methods.
 */
@SuppressWarnings("serial")
public class StreamMessageImpl extends MessageImpl implements
		StreamMessage {

	/**
	 * Longer strings are written as code 11 with an int length. Shorter ones go through writeUTF,
	 * whose encoded form must stay within 65535 bytes; at most 3 bytes per char, 9999 chars need
	 * at most 29997 bytes.
	 */
	private static final int MAX_STRING_LENGTH = 9999;
	/**
	 * Frozen payload after finishBody, copyBodyFrom or readBody; null while the body lives only in
	 * _buffer.
	 */
	private byte[] _bytes;
	private ByteArrayOutputStream _buffer;
	/**
	 * Built lazily by input() and set to null whenever the body or mode changes, so the next read
	 * starts again from the first payload byte.
	 */
	private DataInputStream _input;
	private DataOutputStream _output;
	/**
	 * One code per value in write order: 0 null, 1 boolean, 2 byte, 3 char, 4 double, 5 float, 6
	 * int, 7 long, 8 short, 9 byte array, 10 short string, 11 long string.
	 */
	private ArrayList _types;
	/**
	 * Index into _types: the number of values written while writing, the next value to read while
	 * reading.
	 */
	private int _index;
	/**
	 * Byte array field being handed out over several readBytes calls, with _bytesOffset as the
	 * next byte to copy; null when no such field is in progress.
	 */
	private byte[] _bytesBuffer;
	private int _bytesOffset;

	public StreamMessageImpl() {
		clearBody();
	}

	public int getMessageType() {
		return STREAM_MESSAGE;
	}

	/**
	 * Freezes the written buffer into _bytes and switches to mode READ_ONLY, the same mode reset()
	 * sets. It does nothing if nothing was written.
	 */
	public void finishBody() {
		if (_buffer != null) {
			_bytes = _buffer.toByteArray();
			_buffer = null;
			_input = null;
			_output = null;
			_bodyMode = READ_ONLY;
			_index = 0;
		}
	}

	/**
	 * Mode WRITE_ONLY is the mode writes start from. _types is kept and emptied rather than dropped.
	 */
	public void clearBody() {
		_bytes = null;
		_bytesBuffer = null;
		_buffer = null;
		_input = null;
		_output = null;
		_bodyMode = WRITE_ONLY;
		_index = 0;
		if (_types != null)
			_types.clear();
	}

	/**
	 * Only the stream, the byte[] field being read and the cursor are dropped. The next input()
	 * rebuilds from getBytes(), which falls back to the write buffer's contents while _bytes is
	 * still null.
	 */
	public void reset() throws JMSException {
		_input = null;
		_bytesBuffer = null;
		_output = null;
		_bodyMode = READ_ONLY;
		_index = 0;
	}

	/**
	 * A null entry gives false, because Boolean.valueOf treats null as false. A string gives true
	 * only if it equals "true", ignoring case. Any failure leaves the code index and stream
	 * position as they were before the call.
	 */
	public boolean readBoolean() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return Boolean.valueOf((String) null);
				case 1:
					return input().readBoolean();
				case 10:
					return Boolean.valueOf(input().readUTF());
				default:
					throw badConversion(type);
				}
			} catch (EOFException ex) {
				throw new MessageEOFException("readBoolean");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	/**
	 * A string such as "300" is out of range for Byte.parseByte. The stream is rewound, so a
	 * following readString still returns "300".
	 */
	public byte readByte() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return Byte.valueOf((String) null);
				case 2:
					return input().readByte();
				case 10:
					return Byte.parseByte(input().readUTF());
				default:
					throw badConversion(type);
				}
			} catch (final NumberFormatException ex) {
				// Parse failures leave as NumberFormatException, not wrapped, and the outer
				// RuntimeException handler still rewinds.
				throw ex;
			} catch (EOFException ex) {
				throw new MessageEOFException("readByte");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	public int readBytes(byte[] value) throws JMSException {
		checkBodyReadable();
		return readBytes(value, value.length);
	}

	/**
	 * The first call reads code 9, loads the whole array into _bytesBuffer and recurses to copy
	 * the first chunk. Later calls copy from _bytesBuffer without touching the code list. Once it
	 * is used up, the next call clears it and returns -1. A 5-byte field read with length 3
	 * returns 3, then 2, then -1, and an empty field returns -1 at once.
	 */
	public int readBytes(byte[] value, int length) throws JMSException {
		checkBodyReadable();
		if (length < 0 || length > value.length)
			throw new IndexOutOfBoundsException();
		if (_bytesBuffer != null) {
			int bytesLeft = _bytesBuffer.length - _bytesOffset;
			if (bytesLeft == 0) {
				_bytesBuffer = null;
				return -1;
			}
			int copyBytes = Math.min(bytesLeft, length);
			System.arraycopy(_bytesBuffer, _bytesOffset, value, 0, copyBytes);
			_bytesOffset += copyBytes;
			return copyBytes;
		} else {
			int restoreIndex = markInput();
			try {
				int type = readType();
				try {
					switch (type) {
					case 9:
						_bytesBuffer = readBytes(input());
						_bytesOffset = 0;
						return readBytes(value, length);
					default:
						throw badConversion(type);
					}
				} catch (EOFException ex) {
					throw new MessageEOFException("readBytes");
				} catch (IOException ex) {
					throw new JMSException(ExceptionUtil.causedBy(ex));
				}
			} catch (JMSException ex) {
				restoreInput(restoreIndex);
				throw ex;
			} catch (RuntimeException ex) {
				restoreInput(restoreIndex);
				throw ex;
			}
		}
	}

	/**
	 * Only char entries convert. A null entry throws NullPointerException, and a string, even one
	 * of length 1, throws MessageFormatException; both happen after rewinding.
	 */
	public char readChar() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					throw new NullPointerException(
							"null String cannot be converted to char");
				case 3:
					return input().readChar();
				default:
					throw badConversion(type);
				}
			} catch (EOFException ex) {
				throw new MessageEOFException("readChar");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	/**
	 * A float entry is widened, so 1.5f reads back as 1.5.
	 */
	public double readDouble() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return Double.valueOf((String) null);
				case 4:
					return input().readDouble();
				case 5:
					return input().readFloat();
				case 10:
					return Double.parseDouble(input().readUTF());
				default:
					throw badConversion(type);
				}
			} catch (final NumberFormatException ex) {
				throw ex;
			} catch (EOFException ex) {
				throw new MessageEOFException("readDouble");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	/**
	 * A double entry throws MessageFormatException; only float, null and string entries convert.
	 */
	public float readFloat() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return Float.valueOf((String) null);
				case 5:
					return input().readFloat();
				case 10:
					return Float.parseFloat(input().readUTF());
				default:
					throw badConversion(type);
				}
			} catch (final NumberFormatException ex) {
				throw ex;
			} catch (EOFException ex) {
				throw new MessageEOFException("readFloat");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	/**
	 * Short and byte entries are widened, so writeShort(-2) reads back as -2; long, float and
	 * double entries are rejected.
	 */
	public int readInt() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return Integer.valueOf((String) null);
				case 6:
					return input().readInt();
				case 8:
					return input().readShort();
				case 2:
					return input().readByte();
				case 10:
					return Integer.parseInt(input().readUTF());
				default:
					throw badConversion(type);
				}
			} catch (final NumberFormatException ex) {
				throw ex;
			} catch (EOFException ex) {
				throw new MessageEOFException("readInt");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	/**
	 * Int, short and byte entries are widened. Strings go through Long.parseLong, so "12" gives 12
	 * and "1.5" throws NumberFormatException.
	 */
	public long readLong() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return Long.valueOf((String) null);
				case 7:
					return input().readLong();
				case 6:
					return input().readInt();
				case 8:
					return input().readShort();
				case 2:
					return input().readByte();
				case 10:
					return Long.parseLong(input().readUTF());
				default:
					throw badConversion(type);
				}
			} catch (final NumberFormatException ex) {
				throw ex;
			} catch (EOFException ex) {
				throw new MessageEOFException("readLong");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	/**
	 * Returns each payload as its own wrapper without conversion. Byte arrays come back whole,
	 * unlike in readBytes, and both string codes return a String.
	 */
	public Object readObject() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return null;
				case 1:
					return input().readBoolean() ? Boolean.TRUE : Boolean.FALSE;
				case 2:
					return ByteCache.get(input().readByte());
				case 3:
					return CharacterCache.get(input().readChar());
				case 4:
					return new Double(input().readDouble());
				case 5:
					return new Float(input().readFloat());
				case 6:
					return IntegerCache.get(input().readInt());
				case 7:
					return LongCache.get(input().readLong());
				case 8:
					return ShortCache.get(input().readShort());
				case 9:
					return readBytes(input());
				case 10:
					return input().readUTF();
				case 11:
					return readLongString();
				default:
					throw badConversion(type);
				}
			} catch (EOFException ex) {
				throw new MessageEOFException("readObject");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	/**
	 * Only byte entries are widened; an int entry throws MessageFormatException even when its
	 * value would fit.
	 */
	public short readShort() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return Short.valueOf((String) null);
				case 8:
					return input().readShort();
				case 2:
					return (short) input().readByte();
				case 10:
					return Short.parseShort(input().readUTF());
				default:
					throw badConversion(type);
				}
			} catch (final NumberFormatException ex) {
				throw ex;
			} catch (EOFException ex) {
				throw new MessageEOFException("readShort");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	/**
	 * Every code except 9 converts through String.valueOf, so an int 42 reads as "42"; a byte
	 * array entry throws MessageFormatException.
	 */
	public String readString() throws JMSException {
		checkBodyReadable();
		int restoreIndex = markInput();
		try {
			int type = readType();
			try {
				switch (type) {
				case 0:
					return null;
				case 1:
					return String.valueOf(input().readBoolean());
				case 2:
					return String.valueOf(input().readByte());
				case 3:
					return String.valueOf(input().readChar());
				case 4:
					return String.valueOf(input().readDouble());
				case 5:
					return String.valueOf(input().readFloat());
				case 6:
					return String.valueOf(input().readInt());
				case 7:
					return String.valueOf(input().readLong());
				case 8:
					return String.valueOf(input().readShort());
				case 10:
					return input().readUTF();
				case 11:
					return readLongString();
				default:
					throw badConversion(type);
				}
			} catch (EOFException ex) {
				throw new MessageEOFException("readString");
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		} catch (JMSException ex) {
			restoreInput(restoreIndex);
			throw ex;
		} catch (RuntimeException ex) {
			restoreInput(restoreIndex);
			throw ex;
		}
	}

	public void writeBoolean(boolean value) throws JMSException {
		checkBodyWriteable();
		writeType(1);
		try {
			output().writeBoolean(value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeByte(byte value) throws JMSException {
		checkBodyWriteable();
		writeType(2);
		try {
			output().writeByte(value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeBytes(byte[] value) throws JMSException {
		checkBodyWriteable();
		writeType(9);
		try {
			writeBytes(output(), value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * ArrayUtil.getBytes slices the range, which is then stored as a single code-9 field of length
	 * bytes.
	 */
	public void writeBytes(byte[] value, int offset, int length)
			throws JMSException {
		checkBodyWriteable();
		writeBytes(ArrayUtil.getBytes(value, offset, length));
	}

	public void writeChar(char value) throws JMSException {
		checkBodyWriteable();
		writeType(3);
		try {
			output().writeChar(value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeDouble(double value) throws JMSException {
		checkBodyWriteable();
		writeType(4);
		try {
			output().writeDouble(value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeFloat(float value) throws JMSException {
		checkBodyWriteable();
		writeType(5);
		try {
			output().writeFloat(value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeInt(int value) throws JMSException {
		checkBodyWriteable();
		writeType(6);
		try {
			output().writeInt(value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeLong(long value) throws JMSException {
		checkBodyWriteable();
		writeType(7);
		try {
			output().writeLong(value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * Dispatches on the runtime class to the matching typed writer, so the value reads back under
	 * the same code. Null stores code 0 with no payload bytes. Any other class, such as int[],
	 * throws MessageFormatException before anything is written.
	 */
	public void writeObject(Object value) throws JMSException {
		checkBodyWriteable();
		if (value == null)
			writeType(0);
		else if (value instanceof Boolean)
			writeBoolean(((Boolean) value).booleanValue());
		else if (value instanceof Byte)
			writeByte(((Byte) value).byteValue());
		else if (value instanceof Character)
			writeChar(((Character) value).charValue());
		else if (value instanceof Double)
			writeDouble(((Double) value).doubleValue());
		else if (value instanceof Float)
			writeFloat(((Float) value).floatValue());
		else if (value instanceof Integer)
			writeInt(((Integer) value).intValue());
		else if (value instanceof Long)
			writeLong(((Long) value).longValue());
		else if (value instanceof Short)
			writeShort(((Short) value).shortValue());
		else if (value instanceof byte[])
			writeBytes((byte[]) value);
		else if (value instanceof String)
			writeString((String) value);
		else
			throw new MessageFormatException("writeObject: "
					+ value.getClass().getName());
	}

	public void writeShort(short value) throws JMSException {
		checkBodyWriteable();
		writeType(8);
		try {
			output().writeShort(value);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * A null string stores code 0 with no payload, and a 10000-char string exceeds
	 * MAX_STRING_LENGTH and is stored as code 11.
	 */
	public void writeString(String value) throws JMSException {
		checkBodyWriteable();
		if (value == null)
			writeType(0);
		else if (value.length() > MAX_STRING_LENGTH) {
			writeType(11);
			writeLongString(value);
		} else {
			writeType(10);
			try {
				output().writeUTF(value);
			} catch (IOException ex) {
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		}
	}

	protected void copyBodyFrom(MessageImpl other) {
		StreamMessageImpl that = (StreamMessageImpl) other;
		// An unfinished writer's buffer is snapshotted, while a finished body array is shared, not
		// copied. The copy always starts in mode READ_ONLY at the first value.
		if (that._buffer != null)
			_bytes = that._buffer.toByteArray();
		else
			_bytes = that._bytes;
		_buffer = null;
		_input = null;
		_output = null;
		_bodyMode = READ_ONLY;
		_index = 0;
		// Cloned so that later writes to either message's list leave the other unchanged; the
		// shallow clone suffices because Integer elements are immutable.
		_types = that._types == null ? null : (ArrayList) that._types.clone();
	}

	/**
	 * Falls back to an empty array when nothing was ever written, so input() and writeBody never
	 * see null.
	 */
	protected byte[] getBytes() {
		if (_bytes == null && _buffer != null)
			return _buffer.toByteArray();
		else
			return _bytes == null ? ArrayUtil.EMPTY_BYTE_ARRAY : _bytes;
	}

	protected DataInputStream input() throws JMSException {
		checkBodyReadable();
		if (_input == null)
			_input = new DataInputStream(new ByteArrayInputStream(getBytes()));
		return _input;
	}

	protected DataOutputStream output() throws JMSException {
		checkBodyWriteable();
		if (_buffer == null)
			_buffer = new ByteArrayOutputStream();
		if (_output == null)
			_output = new DataOutputStream(_buffer);
		return _output;
	}

	/**
	 * The message names the stored code, e.g. type = 9 when readInt meets a byte array.
	 */
	protected MessageFormatException badConversion(int type) {
		return new MessageFormatException("type = " + type);
	}

	/**
	 * Reads the layout writeBody produces: payload bytes, an int count, then one byte per code.
	 * Capacity is capped by input.available(), so a corrupt count of 1000000 with 12 bytes left
	 * reserves room for 12, not a million.
	 */
	protected void readBody(ObjectInput input) throws IOException,
			ClassNotFoundException {
		_bytes = readBytes(input);
		_buffer = null;
		_input = null;
		_output = null;
		_bodyMode = READ_ONLY;
		int n = input.readInt();
		if (n < 0)
			throw new IOException("count = " + n);
		_types = new ArrayList(Math.min(n, Math.max(0, input.available())));
		for (int i = 0; i < n; i++) {
			int type = input.readByte();
			_types.add(IntegerCache.get(type));
		}
	}

	/**
	 * Each code is cast to a byte, which holds codes 0 to 11 unchanged.
	 */
	protected void writeBody(ObjectOutput output) throws IOException {
		byte[] bytes = getBytes();
		writeBytes(output, bytes);
		int n = _types == null ? 0 : _types.size();
		output.writeInt(n);
		for (int i = 0; i < n; i++) {
			int type = ((Integer) _types.get(i)).intValue();
			output.writeByte((byte) type);
		}
	}

	/**
	 * The length is checked against the bytes left in the in-memory stream, so a corrupt length of
	 * 2147483647 throws MessageFormatException before any array is allocated.
	 */
	protected String readLongString() throws JMSException {
		try {
			int n = input().readInt();
			if (n < 0 || n > input().available())
				throw new MessageFormatException("length = " + n);
			byte[] bytes = new byte[n];
			input().read(bytes, 0, n);
			return UTF8.toString(bytes);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * Stores the encoded byte count, not the char count, because readLongString reads that many
	 * bytes.
	 */
	protected void writeLongString(String value) throws JMSException {
		try {
			byte[] bytes = UTF8.fromString(value);
			int n = bytes.length;
			output().writeInt(n);
			output().write(bytes);
		} catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * The code list, not the byte stream, marks the end of the body: after three writes and
	 * reset(), the fourth read throws with index = 3. _index advances only when a code is
	 * returned.
	 */
	protected int readType() throws JMSException {
		int n = _types == null ? 0 : _types.size();
		if (_index >= n)
			throw new MessageEOFException("index = " + _index);
		return ((Integer) _types.get(_index++)).intValue();
	}

	protected void writeType(int type) {
		_index++;
		if (_types == null)
			_types = new ArrayList();
		_types.add(IntegerCache.get(type));
	}

	/**
	 * Returns the rollback point that restoreInput uses, and builds the stream that restoreInput
	 * later resets. ByteArrayInputStream ignores the read limit, so the mark stays valid however
	 * far the read goes.
	 */
	protected int markInput() throws JMSException {
		try {
			input().mark(Integer.MAX_VALUE);
			return _index;
		} catch (Exception ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * Restores both the code index and the stream position, so the failed value can be read again
	 * with another method.
	 */
	protected void restoreInput(int restoreIndex) throws JMSException {
		try {
			_index = restoreIndex;
			_input.reset();
		} catch (Exception ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

}
