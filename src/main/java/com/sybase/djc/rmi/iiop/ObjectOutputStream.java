package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.JavaObject;

import java.io.IOException;
import java.io.NotActiveException;
import java.io.ObjectOutput;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;

/**
 * Writes Java values on a CdrOutputStream (the full, RMI style encoding). A value of a type with a
 * helper is written by it; any other value as a value tag, the repository id of its class and its
 * state, or as an indirection to the same object written before in this message.
 */
public abstract class ObjectOutputStream extends java.io.ObjectOutputStream
    implements ObjectOutputWithOffset
{
    public static final Component component = new Component(ObjectOutputStream.class);

    static final int VALUE_TAG = 0x7fffff02;

    static final int INDIRECTION_TAG = 0xffffffff;

    private static final byte[] EMPTY = new byte[0];

    public static ObjectOutputStream getInstance()
    {
        return getInstance(CdrOutputStream.getInstance());
    }

    public static ObjectOutputStream getInstance(CdrOutputStream cdrOutput)
    {
        // Instances come from the component and must be bound to a CDR stream before use.
        ObjectOutputStream output = (ObjectOutputStream) component.getInstance();
        output.init(cdrOutput);
        return output;
    }

    public CdrOutputStream _cdrOutput;

    protected int _iiopStyle;

    protected boolean _hasException;

    /** Positions of the values written in this message, by identity. */
    private IdentityHashMap _positions = new IdentityHashMap();

    private CdrOutputStream _positionsOutput;

    private int _positionsGeneration;

    /** The object and class level whose writeObject method is running. */
    private Object _currentObject;

    private ValueType _currentType;

    private PutFieldImpl _putField;

    private int[] _blocks = new int[8];

    private int _blockDepth;

    public ObjectOutputStream() throws IOException
    {
        super();
    }

    protected void init(CdrOutputStream cdrOutput)
    {
        _cdrOutput = cdrOutput;
    }

    /**
     * This clears only per-message state; the CDR stream and IIOP style stay.
     */
    public void $reset()
    {
        _positions.clear();
        _hasException = false;
        _currentObject = null;
        _currentType = null;
        _putField = null;
        _blockDepth = 0;
    }

    public void recycle()
    {
        $reset();
    }

    public boolean simple()
    {
        return false;
    }

    public int getIiopStyle()
    {
        return _iiopStyle;
    }

    public void setIiopStyle(int value)
    {
        _iiopStyle = value;
    }

    public int getOffset()
    {
        return _cdrOutput.getOffset();
    }

    public boolean hasException()
    {
        return _hasException;
    }

    /**
     * Whether char data is written as wchar (else as narrow char).
     */
    boolean wideChars()
    {
        // This is always true here because simple() returns false. A subclass with the simple
        // encoding gets wide chars only in the XDT style.
        return !simple() || _iiopStyle == ObjectRef.IIOP_STYLE_XDT;
    }

    // -----------------------------------------------------------------------
    // values
    // -----------------------------------------------------------------------

    public void writeObject(ValueType type, Object object)
    {
        if (type.helper != null) {
            type.helper.write(this, object);
        } else {
            writeValue(object);
        }
    }

    /**
     * A user exception: its repository id, then the exception.
     */
    public void writeException(ValueType type, Throwable exception)
    {
        // This is set before anything is written, so hasException reports true even if writing the
        // exception then fails.
        _hasException = true;
        _cdrOutput.write_string(type.getExceptionId(simple()));
        writeObject(type, exception);
    }

    /**
     * Writes a collection (or array) of entities as an array of the given element type.
     */
    public void writeEntityList(ValueType type, Object entities)
    {
        // For an array type, elements are written with the component type; otherwise the type
        // itself is used per element.
        ValueType elementType = type._class.isArray()
            ? ValueType.getInstance(type._class.getComponentType()) : type;
        if (entities == null) {
            // A null list is written as length -1, distinct from an empty list's 0.
            _cdrOutput.write_ulong(-1);
        } else if (entities instanceof Collection) {
            Collection list = (Collection) entities;
            _cdrOutput.write_ulong(list.size());
            for (Iterator i = list.iterator(); i.hasNext();) {
                writeObject(elementType, i.next());
            }
        } else {
            int n = Array.getLength(entities);
            _cdrOutput.write_ulong(n);
            for (int i = 0; i < n; i++) {
                writeObject(elementType, Array.get(entities, i));
            }
        }
    }

    private void writeValue(Object object)
    {
        CdrOutputStream out = _cdrOutput;
        if (object == null) {
            // Null is written as a value tag of 0, with no repository id.
            out.write_long(0);
            return;
        }
        // Stored positions are offsets into one buffer and one generation of it. A different
        // stream or generation clears them so that no indirection points at bytes from another
        // message.
        if (_positionsOutput != out || _positionsGeneration != out._generation) {
            _positions.clear();
            _positionsOutput = out;
            _positionsGeneration = out._generation;
        }
        Integer position = (Integer) _positions.get(object);
        if (position != null) {
            out.write_long(INDIRECTION_TAG);
            // The offset is taken after the indirection tag and is negative, pointing back.
            // Example: a value tagged at 100, repeated when the offset reaches 204, is written as
            // -104.
            out.write_long(position.intValue() - out.getOffset());
            return;
        }
        // An enum constant with a body has its own subclass; the declaring class keeps the
        // repository id that of the enum itself.
        Class c = (object instanceof Enum) ? ((Enum) object).getDeclaringClass() : object.getClass();
        ValueType type = ValueType.getInstance(c);
        Object value = type.writeReplace(object);
        if (value != object) {
            // A replacement is described by its own class, so its repository id and state are
            // written, not the original's.
            type = ValueType.getInstance(value.getClass());
        }
        out.write_long(VALUE_TAG);
        // The position is that of the value tag just written, not of the repository id. Example: a
        // tag written at 100 leaves the offset at 104, so 100 is stored.
        position = new Integer(out.getOffset() - 4);
        // Both the original and its writeReplace result map to this position, so writing either
        // one again yields an indirection.
        _positions.put(object, position);
        _positions.put(value, position);
        out.write_string(type._repositoryId);
        writeValueState(type, value);
    }

    private void writeValueState(ValueType type, Object value)
    {
        if (type.helper != null) {
            type.helper.write(this, value);
        } else if (type._primitive != 0) {
            writeBoxed(type._primitive, value);
        } else if (type._enum) {
            _cdrOutput.write_string(((Enum) value).name());
        } else if (type._javaSerialized) {
            writeJavaObject(value);
        } else if (type._externalizable) {
            startBlock();
            type.writeExternal(value, this);
            endBlock();
        } else {
            writeClassData(type, value);
        }
    }

    private void writeBoxed(int primitive, Object value)
    {
        switch (primitive) {
        case ValueType.BOOLEAN:
            _cdrOutput.write_boolean(((Boolean) value).booleanValue());
            break;
        case ValueType.BYTE:
            _cdrOutput.write_octet(((Byte) value).byteValue());
            break;
        case ValueType.CHAR:
            _cdrOutput.write_wchar(((Character) value).charValue());
            break;
        case ValueType.SHORT:
            _cdrOutput.write_short(((Short) value).shortValue());
            break;
        case ValueType.INT:
            _cdrOutput.write_long(((Integer) value).intValue());
            break;
        case ValueType.LONG:
            _cdrOutput.write_longlong(((Long) value).longValue());
            break;
        case ValueType.FLOAT:
            _cdrOutput.write_float(((Float) value).floatValue());
            break;
        case ValueType.DOUBLE:
            _cdrOutput.write_double(((Double) value).doubleValue());
            break;
        }
    }

    /**
     * The state of each class level, from the topmost superclass down.
     */
    private void writeClassData(ValueType type, Object object)
    {
        // The recursion runs first, so superclass state precedes subclass state.
        if (type.parent != null) {
            writeClassData(type.parent, object);
        }
        // The Throwable level writes its detail message, its cause and its stack trace, the last
        // as Java serialized bytes.
        if (type._class == Throwable.class) {
            Throwable t = (Throwable) object;
            writeObject(ValueType.getInstance(String.class), type._detailMessage.get(object));
            writeObject(type, t.getCause());
            writeJavaObject(t.getStackTrace());
        } else if (type.hasWriteObject()) {
            // The current object, class level and putFields state are saved and restored in
            // finally. A value written from inside this writeObject can then run its own
            // writeObject without clobbering the outer one, even if it throws.
            Object saveObject = _currentObject;
            ValueType saveType = _currentType;
            PutFieldImpl savePutField = _putField;
            _currentObject = object;
            _currentType = type;
            _putField = null;
            try {
                startBlock();
                type.writeObject(object, this);
                endBlock();
            } finally {
                _currentObject = saveObject;
                _currentType = saveType;
                _putField = savePutField;
            }
        } else {
            writeFields(type, object);
        }
    }

    private void writeFields(ValueType type, Object object)
    {
        ValueTypeField[] fields = type.fields;
        for (int i = 0, n = fields.length; i < n; i++) {
            ValueTypeField field = fields[i];
            if (field.primitive != 0) {
                writePrimitive(field.primitive, field, object);
            } else {
                writeObject(field.type, field.get(object));
            }
        }
    }

    protected void writePrimitive(int primitive, ValueTypeField field, Object object)
    {
        Field f = field.javaField;
        try {
            switch (primitive) {
            case ValueType.BOOLEAN:
                _cdrOutput.write_boolean(f.getBoolean(object));
                break;
            case ValueType.BYTE:
                _cdrOutput.write_octet(f.getByte(object));
                break;
            case ValueType.CHAR:
                writeChar(f.getChar(object));
                break;
            case ValueType.SHORT:
                _cdrOutput.write_short(f.getShort(object));
                break;
            case ValueType.INT:
                _cdrOutput.write_long(f.getInt(object));
                break;
            case ValueType.LONG:
                _cdrOutput.write_longlong(f.getLong(object));
                break;
            case ValueType.FLOAT:
                _cdrOutput.write_float(f.getFloat(object));
                break;
            case ValueType.DOUBLE:
                _cdrOutput.write_double(f.getDouble(object));
                break;
            }
        } catch (IllegalAccessException ex) {
            throw new SystemException(ex);
        }
    }

    /**
     * Java serialized bytes as an octet sequence; null is an empty sequence. An object reference
     * in them (a stub, or a remote object of this process) goes as its IOR.
     */
    protected void writeJavaObject(Object object)
    {
        // Null becomes an empty octet sequence.
        byte[] buffer = (object == null) ? EMPTY : JavaObject.toByteArray(object, REFERENCES);
        _cdrOutput.write_octet_sequence(buffer);
    }

    private static final JavaObject.Replacer REFERENCES = new JavaObject.Replacer()
    {
        public Object replace(Object object)
        {
            // A remote interface that is not itself an ObjectRef is swapped for its ObjectRef.
            // Every ObjectRef is then written as a Reference holding its IOR string.
            if (object instanceof RemoteInterface && !(object instanceof ObjectRef)) {
                object = ((RemoteInterface) object).$getObjectRef();
            }
            return (object instanceof ObjectRef) ? new Reference(((ObjectRef) object).$getIORString()) : object;
        }
    };

    /**
     * An object reference in Java serialized bytes.
     */
    static final class Reference implements java.io.Serializable
    {
        final String ior;

        Reference(String ior)
        {
            this.ior = ior;
        }
    }

    /**
     * Start a block of data written by a class's own writeObject or writeExternal method; the
     * block is preceded by its length so that a reader can skip what it does not read.
     */
    public void startBlock()
    {
        // This is a placeholder for the block length, patched by endBlock. The recorded offset is
        // just after it, and calls must pair because blocks nest as a stack.
        _cdrOutput.write_long(0);
        if (_blockDepth == _blocks.length) {
            // The stack doubles when full, from 8 to 16 to 32, so nesting depth is not bounded.
            int[] newBlocks = new int[_blockDepth * 2];
            System.arraycopy(_blocks, 0, newBlocks, 0, _blockDepth);
            _blocks = newBlocks;
        }
        _blocks[_blockDepth++] = _cdrOutput.getOffset();
    }

    public void endBlock()
    {
        int start = _blocks[--_blockDepth];
        // The length counts only the block's data, not the 4 length octets. Example: data from 108
        // to 120 gives 12, patched high octet first into 104 to 107.
        int length = _cdrOutput.getOffset() - start;
        byte[] buffer = _cdrOutput._buffer;
        buffer[start - 4] = (byte) (length >>> 24);
        buffer[start - 3] = (byte) (length >>> 16);
        buffer[start - 2] = (byte) (length >>> 8);
        buffer[start - 1] = (byte) length;
    }

    // -----------------------------------------------------------------------
    // java.io.ObjectOutputStream
    // -----------------------------------------------------------------------

    /**
     * writeObject(Object) writes a value with its class, in the simple encoding too.
     */
    public void writeObjectOverride(Object object)
    {
        writeValue(object);
    }

    public void writeUnshared(Object object) throws IOException
    {
        writeObjectOverride(object);
    }

    public void defaultWriteObject() throws IOException
    {
        // This is only valid while a class's writeObject is running. The state saved by
        // writeClassData supplies the object and level.
        if (_currentObject == null) {
            throw new NotActiveException("not in writeObject");
        }
        writeFields(_currentType, _currentObject);
    }

    public java.io.ObjectOutputStream.PutField putFields() throws IOException
    {
        if (_currentObject == null) {
            throw new NotActiveException("not in writeObject");
        }
        if (_putField == null) {
            _putField = new PutFieldImpl();
        }
        return _putField;
    }

    public void writeFields() throws IOException
    {
        if (_putField == null) {
            throw new NotActiveException("putFields not called");
        }
        ValueTypeField[] fields = _currentType.fields;
        for (int i = 0, n = fields.length; i < n; i++) {
            ValueTypeField field = fields[i];
            Object value = _putField._values.get(field.name);
            switch (field.primitive) {
            // A field never given to put is written as null, false, char 0 or number 0.
            case 0:
                writeObject(field.type, value);
                break;
            case ValueType.BOOLEAN:
                _cdrOutput.write_boolean(value != null && ((Boolean) value).booleanValue());
                break;
            case ValueType.CHAR:
                writeChar(value == null ? 0 : ((Character) value).charValue());
                break;
            default:
                // Numbers are converted to the field's type, so an int put for a long field is
                // widened. A value of the wrong kind for a boolean or char field throws
                // ClassCastException.
                writeNumber(field.primitive, (Number) value);
                break;
            }
        }
    }

    private void writeNumber(int primitive, Number value)
    {
        if (value == null) {
            value = Integer.valueOf(0);
        }
        switch (primitive) {
        case ValueType.BYTE:
            _cdrOutput.write_octet(value.byteValue());
            break;
        case ValueType.SHORT:
            _cdrOutput.write_short(value.shortValue());
            break;
        case ValueType.INT:
            _cdrOutput.write_long(value.intValue());
            break;
        case ValueType.LONG:
            _cdrOutput.write_longlong(value.longValue());
            break;
        case ValueType.FLOAT:
            _cdrOutput.write_float(value.floatValue());
            break;
        case ValueType.DOUBLE:
            _cdrOutput.write_double(value.doubleValue());
            break;
        }
    }

    public void reset() throws IOException
    {
        // Only positions are cleared, so an object written again after reset is written in full
        // rather than as an indirection.
        _positions.clear();
    }

    public void useProtocolVersion(int version) throws IOException
    {
    }

    public void flush() throws IOException
    {
    }

    public void close() throws IOException
    {
    }

    public void write(int value)
    {
        _cdrOutput.write_octet((byte) value);
    }

    public void write(byte[] buffer)
    {
        _cdrOutput.write_octet_array(buffer, 0, buffer.length);
    }

    public void write(byte[] buffer, int offset, int length)
    {
        _cdrOutput.write_octet_array(buffer, offset, length);
    }

    public void writeBoolean(boolean value)
    {
        _cdrOutput.write_boolean(value);
    }

    public void writeByte(int value)
    {
        _cdrOutput.write_octet((byte) value);
    }

    public void writeShort(int value)
    {
        _cdrOutput.write_short((short) value);
    }

    public void writeChar(int value)
    {
        _cdrOutput.write_wchar((char) value);
    }

    public void writeInt(int value)
    {
        _cdrOutput.write_long(value);
    }

    public void writeLong(long value)
    {
        _cdrOutput.write_longlong(value);
    }

    public void writeFloat(float value)
    {
        _cdrOutput.write_float(value);
    }

    public void writeDouble(double value)
    {
        _cdrOutput.write_double(value);
    }

    /**
     * The low octet of each char, as DataOutput does.
     */
    public void writeBytes(String value) throws IOException
    {
        int n = value.length();
        for (int i = 0; i < n; i++) {
            _cdrOutput.write_octet((byte) value.charAt(i));
        }
    }

    public void writeChars(String value) throws IOException
    {
        int n = value.length();
        for (int i = 0; i < n; i++) {
            writeChar(value.charAt(i));
        }
    }

    public void writeUTF(String value)
    {
        // The string is written as a CDR wstring, not as the modified UTF-8 that DataOutput uses.
        _cdrOutput.write_wstring(value);
    }

    /**
     * Field values collected by putFields for writeFields.
     */
    static final class PutFieldImpl extends java.io.ObjectOutputStream.PutField
    {
        final HashMap _values = new HashMap();

        public void put(String name, boolean value)
        {
            _values.put(name, Boolean.valueOf(value));
        }

        public void put(String name, byte value)
        {
            _values.put(name, Byte.valueOf(value));
        }

        public void put(String name, char value)
        {
            _values.put(name, Character.valueOf(value));
        }

        public void put(String name, short value)
        {
            _values.put(name, Short.valueOf(value));
        }

        public void put(String name, int value)
        {
            _values.put(name, Integer.valueOf(value));
        }

        public void put(String name, long value)
        {
            _values.put(name, Long.valueOf(value));
        }

        public void put(String name, float value)
        {
            _values.put(name, Float.valueOf(value));
        }

        public void put(String name, double value)
        {
            _values.put(name, Double.valueOf(value));
        }

        public void put(String name, Object value)
        {
            _values.put(name, value);
        }

        public void write(ObjectOutput output) throws IOException
        {
            // Fields collected here are written only through the stream's writeFields.
            throw new UnsupportedOperationException("use writeFields");
        }
    }
}
