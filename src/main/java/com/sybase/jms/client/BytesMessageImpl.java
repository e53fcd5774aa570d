/*
 * Implements a JMS bytes message whose body lives either in a byte array for reading or in a
 * growable buffer for writing. Write calls lazily open a DataOutputStream over a
 * ByteArrayOutputStream; reset, copyBodyFrom and readBody flatten whatever was written into the
 * read array and switch the body to READ_ONLY, after which read calls lazily open a
 * DataInputStream over that array. clearBody and setBytes put the message back in WRITE_ONLY mode,
 * so reset must come between writing and reading. A read past the end of the data becomes a
 * MessageEOFException, and other I/O failures become a JMSException. Serialization always carries
 * the body as one flat byte array.
 */
package com.sybase.jms.client;

import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;

/**
 * 
 * A BytesMessage whose body is a stream of bytes.
 *
 */
public class BytesMessageImpl extends MessageImpl implements BytesMessage {
	
    /**
     * Body for reading, or the array passed to setBytes, held by reference.
     */
    private byte[] _readBytes;
    /**
     * Accumulates bytes from write calls until reset, clearBody, setBytes or a copy replaces or
     * drops it.
     */
    private ByteArrayOutputStream _writeBytes;

	// Created lazily on first read
	private DataInputStream _input;

	// Created lazily on first write
	private DataOutputStream _output;

    /**
     * Starts empty and in WRITE_ONLY mode through clearBody.
     */
    public BytesMessageImpl() {
		clearBody();
	}

	public int getMessageType() {
		return BYTES_MESSAGE;
	}
	
	//----------------------------------------------------------------
	// Public methods
	//----------------------------------------------------------------
	
	/**
	 * Return the message body as a byte array. If bytes have been written
	 * the written bytes are returned in their current state.
	 */
	public byte[] getBytes() {
	    
	    // If message is in access-by-the-byte mode then _writeBytes is
	    // allocated and we must return _writeBytes rather than any
	    // previously set byte.
	    if (_writeBytes != null) {
	        // toByteArray returns a new copy on each call, so the caller gets a snapshot that
	        // later writes do not change.
	        return _writeBytes.toByteArray();
	    }
	    // Returns the held array itself, not a copy; it is null for a cleared body that was never
	    // written or set.
	    return _readBytes;
	}
	
	/**
	 * Set the message body as a byte array. The supplied array is retained
	 * but not copied.
	 * 
	 * @param msgBytes the bytes to set
	 */
	public void setBytes(byte[] msgBytes) {
	    
		// clearBody discards earlier writes and streams and leaves WRITE_ONLY mode, so reset is
		// needed before the new bytes can be read.
		clearBody();
		_readBytes = msgBytes;
	}	
	
	//-------------------------------------------------------------------
	// BytesMessage subclass full accessor methods implementation
	//-------------------------------------------------------------------
	
	public void clearBody() {
	    _readBytes = null;
	    _writeBytes = null;
	    _input = null;
	    _output = null;
	    // Mode WRITE_ONLY is the write mode that clearBody always leaves; reset and copyBodyFrom set
	    // mode READ_ONLY for reading.
	    _bodyMode = WRITE_ONLY;
	}

	/**
	 * For example, after writeInt(7) the buffer holds 4 bytes; reset copies them into _readBytes,
	 * readInt then returns 7, and a second readInt throws MessageEOFException.
	 */
	public void reset() {
	    if (_writeBytes != null) {
	        _readBytes = _writeBytes.toByteArray();
	        _writeBytes = null;
	    }
	    if (_readBytes == null) {
	        // An empty array rather than null lets input() always wrap a real array, so an
	        // unwritten body reads as already at its end.
	        _readBytes = ArrayUtil.EMPTY_BYTE_ARRAY;
	    }
	    // Dropping both streams makes the next read start again at byte 0.
	    _input = null;
	    _output = null;
	    _bodyMode = READ_ONLY;
	}
	
	public long getBodyLength() throws JMSException {
		checkBodyReadable();

		// Guards a null body array, which copyBodyFrom can leave when the source had neither
		// buffer.
		return _readBytes == null ? 0 : _readBytes.length;
	}

	public boolean readBoolean() throws JMSException {
		checkBodyReadable();

		try {
			// Each read advances the shared stream position; every typed read below maps
			// EOFException and IOException the same way.
			return input().readBoolean();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readBoolean");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public byte readByte() throws JMSException {
		checkBodyReadable();

		try {
			return input().readByte();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readByte");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public int readBytes(byte[] value) throws JMSException {
		checkBodyReadable();

		try {
			// DataInputStream.read returns the count actually read, up to value.length, and -1
			// once the body is used up; for example, a 10-byte body read into a 4-byte array
			// yields 4, 4, 2, then -1.
			return input().read(value);
		}
		catch (EOFException ex) {
			return -1;
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public int readBytes(byte[] value, int length) throws JMSException {
		checkBodyReadable();

		// length must fit in value; bytes are stored starting at index 0.
		if (length < 0 || length > value.length) {
			throw new IndexOutOfBoundsException();
		}

		try {
			return input().read(value, 0, length);
		}
		catch (EOFException ex) {
			return -1;
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public char readChar() throws JMSException {
		checkBodyReadable();

		try {
			return input().readChar();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readChar");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public double readDouble() throws JMSException {
		checkBodyReadable();

		try {
			return input().readDouble();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readDouble");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public float readFloat() throws JMSException {
		checkBodyReadable();

		try {
			return input().readFloat();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readFloat");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public int readInt() throws JMSException {
		checkBodyReadable();

		try {
			return input().readInt();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readInt");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public long readLong() throws JMSException {
		checkBodyReadable();

		try {
			return input().readLong();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readLong");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public short readShort() throws JMSException {
		checkBodyReadable();

		try {
			return input().readShort();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readShort");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public int readUnsignedByte() throws JMSException {
		checkBodyReadable();

		try {
			return input().readUnsignedByte();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readUnsignedByte");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public int readUnsignedShort() throws JMSException {
		checkBodyReadable();

		try {
			return input().readUnsignedShort();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readUnsignedShort");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public String readUTF() throws JMSException {
		checkBodyReadable();

		try {
			// Expects the two-byte length prefix and modified UTF-8 that writeUTF produces.
			return input().readUTF();
		}
		catch (EOFException ex) {
			throw new MessageEOFException("readUTF");
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeBoolean(boolean value) throws JMSException {
		checkBodyWriteable();

		try {
			// Writes go through output(), which checks writability again and creates the buffer on
			// first use; every typed write wraps IOException the same way.
			output().writeBoolean(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeByte(byte value) throws JMSException {
		checkBodyWriteable();

		try {
			output().writeByte(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeBytes(byte[] value) throws JMSException {
		checkBodyWriteable();

		try {
			output().write(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeBytes(byte[] value, int offset, int length) throws JMSException {
		checkBodyWriteable();

		try {
			output().write(value, offset, length);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeChar(char value) throws JMSException {
		checkBodyWriteable();

		try {
			output().writeChar(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeDouble(double value) throws JMSException {
		checkBodyWriteable();

		try {
			output().writeDouble(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeFloat(float value) throws JMSException {
		checkBodyWriteable();

		try {
			output().writeFloat(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeInt(int value) throws JMSException {
		checkBodyWriteable();

		try {
			output().writeInt(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeLong(long value) throws JMSException {
		checkBodyWriteable();

		try {
			output().writeLong(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * Dispatches on the wrapper type to the matching typed write, so the body holds no type marker
	 * and the reader must know the order of the types; a null value matches no branch and fails
	 * with NullPointerException when its class name is taken.
	 */
	public void writeObject(Object value) throws JMSException {
		checkBodyWriteable();

		if (value instanceof Boolean)
			writeBoolean(((Boolean) value).booleanValue());
		else if (value instanceof Byte)
			writeByte(((Byte) value).byteValue());
		else if (value instanceof Character)
			writeShort((short) ((Character) value).charValue());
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
			writeUTF((String) value);
		else
			throw new MessageFormatException("writeObject: " + value.getClass().getName());
	}

	public void writeShort(short value) throws JMSException {
		checkBodyWriteable();

		try {
			output().writeShort(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void writeUTF(String value) throws JMSException {
		checkBodyWriteable();

		try {
			output().writeUTF(value);
		}
		catch (IOException ex) {
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	//-----------------------------------------------------------------------
	// MessageImpl subclass abstract methods
	//-----------------------------------------------------------------------	

	protected void copyBodyFrom(MessageImpl that) {
	    // The source must be a BytesMessageImpl; otherwise the cast throws ClassCastException.
	    BytesMessageImpl from = (BytesMessageImpl) that;

		// Always flatten to _readBytes
	    if (from._writeBytes != null) {
	        // Written bytes are copied out, but a source _readBytes array is shared by reference.
	        _readBytes = from._writeBytes.toByteArray();
	    } else {
	        _readBytes = from._readBytes;
	    }
	    _writeBytes = null;
		_input = null;
		_output = null;
	    // The copy reads from its first byte because both streams were dropped.
	    _bodyMode = READ_ONLY;
	}
	
	//----------------------------------------------------------------
	// Protected methods
	//----------------------------------------------------------------
	
	protected DataInputStream input() throws JMSException {
	    
		checkBodyReadable();

		if (_input == null) {
			// The stream is created once per readable body and keeps its position across calls
			// until a reset, a clear or a copy sets it to null.
			_input = new DataInputStream(new ByteArrayInputStream(_readBytes));
		}
		return _input;
	}

	protected DataOutputStream output() throws JMSException {
	    
		checkBodyWriteable();

		if (_output == null) {
		    // 64 is only the starting capacity; the buffer grows as writes need.
		    _writeBytes = new ByteArrayOutputStream(64);
			_output = new DataOutputStream(_writeBytes);
		}
		return _output;
	}
	
	protected void readBody(ObjectInput in) throws IOException, ClassNotFoundException {

		// readBytes(in) is the inherited serialization helper, not the body reader above.
		_readBytes = readBytes(in);
		// Clearing _writeBytes first keeps reset from replacing the bytes just read with earlier
		// written bytes.
		_writeBytes = null;
		// reset leaves the deserialized body READ_ONLY, with reading at byte 0.
		reset();
	}

	protected void writeBody(ObjectOutput out) throws IOException {
	    byte[] bytes;
	    // _readBytes wins when both buffers exist; a body never written or set is sent as an empty
	    // array.
	    if (_readBytes != null) {
	        bytes = _readBytes;
	    } else if (_writeBytes != null) {
	        bytes = _writeBytes.toByteArray();
	    } else {
	        bytes = ArrayUtil.EMPTY_BYTE_ARRAY;
	    }
	    writeBytes(out, bytes);
	}
}
