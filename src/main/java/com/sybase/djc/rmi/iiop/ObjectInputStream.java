package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.JavaObject;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectInputValidation;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.omg.CORBA.MARSHAL;

/**
 * Reads Java values written by ObjectOutputStream from a CdrInputStream.
 */
public abstract class ObjectInputStream extends java.io.ObjectInputStream
    implements ObjectInputWithOffset
{
    public static final Component component = new Component(ObjectInputStream.class);

    public static ObjectInputStream getInstance()
    {
        return getInstance(CdrInputStream.getInstance());
    }

    public static ObjectInputStream getInstance(byte[] buffer)
    {
        return getInstance(CdrInputStream.getInstance(buffer));
    }

    public static ObjectInputStream getInstance(CdrInputStream cdrInput)
    {
        ObjectInputStream input = (ObjectInputStream) component.getInstance();
        input.init(cdrInput);
        return input;
    }

    public CdrInputStream _cdrInput;

    protected int _iiopStyle;

    /** Values read in this message, by the position of their value tag. */
    private HashMap _values = new HashMap();

    private CdrInputStream _valuesInput;

    private int _valuesGeneration;

    /** The object and class level whose readObject method is running. */
    private Object _currentObject;

    private ValueType _currentType;

    private int _depth;

    private ArrayList _validations;

    public ObjectInputStream() throws IOException
    {
        // The no-argument super constructor makes java.io.ObjectInputStream route readObject to
        // readObjectOverride instead of reading a Java serialization stream.
        super();
    }

    protected void init(CdrInputStream cdrInput)
    {
        _cdrInput = cdrInput;
    }

    public void $reset()
    {
        _values.clear();
        _currentObject = null;
        _currentType = null;
        _depth = 0;
        _validations = null;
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

    public void setIiopStyle(int style)
    {
        _iiopStyle = style;
    }

    public int getOffset()
    {
        return _cdrInput.getOffset();
    }

    /**
     * Whether char data is read as wchar (else as narrow char).
     */
    boolean wideChars()
    {
        // With simple() false, as in this class, char data is always read as wchar.
        return !simple() || _iiopStyle == ObjectRef.IIOP_STYLE_XDT;
    }

    // -----------------------------------------------------------------------
    // values
    // -----------------------------------------------------------------------

    public Object readObject(ValueType type)
    {
        if (type.helper != null) {
            // A helper, when the type has one, reads the value instead of the generic value
            // encoding.
            return type.helper.read(this);
        }
        return readValue();
    }

    public Exception readException(ValueType type)
    {
        return (Exception) readObject(type);
    }

    private Object readValue()
    {
        CdrInputStream in = _cdrInput;
        int tag = in.read_long();
        if (tag == 0) {
            return null;
        }
        // Value positions are only meaningful within one message, so the table is cleared when the
        // input stream or its generation changes.
        if (_valuesInput != in || _valuesGeneration != in._generation) {
            _values.clear();
            _valuesInput = in;
            _valuesGeneration = in._generation;
        }
        // A value's position is that of its tag, which is what indirections point at.
        int position = in.getOffset() - 4;
        if (tag == ObjectOutputStream.INDIRECTION_TAG) {
            int p = in.getOffset();
            // After the tag the offset is on a 4 boundary, so p is where the indirection long
            // starts, and the target is relative to it: a long at 200 holding -120 points to the
            // value whose tag is at 80.
            Integer target = new Integer(p + in.read_long());
            if (!_values.containsKey(target)) {
                // An indirection to a position not read in this message is rejected.
                throw new MARSHAL("bad indirection at offset " + p);
            }
            return _values.get(target);
        }
        if (tag != ObjectOutputStream.VALUE_TAG) {
            throw new MARSHAL("bad value tag " + Integer.toHexString(tag) + " at offset " + position);
        }
        Class c = ValueType.classForRepositoryId(in.read_string());
        ValueType type = ValueType.getInstance(c);
        // _depth counts nested values; validations run only when the outermost value is finished.
        _depth++;
        try {
            Object value = readValueState(type, new Integer(position));
            Object resolved = type.readResolve(value);
            if (resolved != value) {
                // Later indirections to this position get the object readResolve returned.
                _values.put(new Integer(position), resolved);
            }
            if (_depth == 1 && _validations != null) {
                runValidations();
            }
            return resolved;
        } finally {
            _depth--;
        }
    }

    private Object readValueState(ValueType type, Integer position)
    {
        Object value;
        if (type.helper != null) {
            value = type.helper.read(this);
        } else if (type._primitive != 0) {
            value = readBoxed(type._primitive);
        } else if (type._enum) {
            value = Enum.valueOf(type._class, _cdrInput.read_string());
        } else if (type._javaSerialized) {
            value = readJavaObject();
        } else {
            value = type.newInstance();
            // A plain object is registered before its state is read, so a reference back to it
            // from its own fields resolves to this same instance. The other kinds are registered
            // only once fully read.
            _values.put(position, value);
            if (type._externalizable) {
                int end = startBlock();
                type.readExternal(value, this);
                // Skips to the block end, however much readExternal consumed.
                _cdrInput.setOffset(end);
            } else {
                readClassData(type, value);
            }
            return value;
        }
        _values.put(position, value);
        return value;
    }

    private Object readBoxed(int primitive)
    {
        switch (primitive) {
        case ValueType.BOOLEAN:
            return Boolean.valueOf(_cdrInput.read_boolean());
        case ValueType.BYTE:
            return Byte.valueOf(_cdrInput.read_octet());
        case ValueType.CHAR:
            return Character.valueOf(_cdrInput.read_wchar());
        case ValueType.SHORT:
            return Short.valueOf(_cdrInput.read_short());
        case ValueType.INT:
            return Integer.valueOf(_cdrInput.read_long());
        case ValueType.LONG:
            return Long.valueOf(_cdrInput.read_longlong());
        case ValueType.FLOAT:
            return Float.valueOf(_cdrInput.read_float());
        default:
            // Any other primitive code reads a double.
            return Double.valueOf(_cdrInput.read_double());
        }
    }

    private void readClassData(ValueType type, Object object)
    {
        if (type.parent != null) {
            // Superclass data comes first, in the order the writer put it.
            readClassData(type.parent, object);
        }
        if (type._class == Throwable.class) {
            type._detailMessage.set(object, readObject(ValueType.getInstance(String.class)));
            Object cause = readObject(type);
            // A null cause is stored as the object itself, which is how Throwable marks a cause
            // not yet set, so initCause still works.
            type._cause.set(object, cause == null ? object : cause);
            Object stackTrace = readJavaObject();
            // A missing stack trace becomes an empty array.
            type._stackTrace.set(object, stackTrace == null ? new StackTraceElement[0] : stackTrace);
        } else if (type.hasReadObject() || type.hasWriteObject()) {
            // The current object and type are saved and restored so that nested values read inside
            // readObject get their own context, and defaultReadObject and readFields act on the
            // right class level.
            Object saveObject = _currentObject;
            ValueType saveType = _currentType;
            _currentObject = object;
            _currentType = type;
            try {
                // the writer puts a block around what its writeObject method writes
                int end = type.hasWriteObject() ? startBlock() : -1;
                if (type.hasReadObject()) {
                    type.readObject(object, this);
                } else {
                    readFields(type, object);
                }
                if (end != -1) {
                    // Skips whatever the class's readObject left unread in the block.
                    _cdrInput.setOffset(end);
                }
            } finally {
                _currentObject = saveObject;
                _currentType = saveType;
            }
        } else {
            readFields(type, object);
        }
    }

    /**
     * Reads the length of a block written by a class's own method; returns its end.
     */
    private int startBlock()
    {
        int length = _cdrInput.read_long();
        // A length of 12 read with the offset then at 48 gives an end of 60.
        return _cdrInput.getOffset() + length;
    }

    private void readFields(ValueType type, Object object)
    {
        ValueTypeField[] fields = type.fields;
        for (int i = 0, n = fields.length; i < n; i++) {
            ValueTypeField field = fields[i];
            if (field.primitive != 0) {
                readPrimitive(field.primitive, field, object);
            } else {
                field.set(object, readObject(field.type));
            }
        }
    }

    protected void readPrimitive(int primitive, ValueTypeField field, Object object)
    {
        // An unknown primitive code reads nothing.
        Field f = field.javaField;
        try {
            switch (primitive) {
            case ValueType.BOOLEAN:
                f.setBoolean(object, _cdrInput.read_boolean());
                break;
            case ValueType.BYTE:
                f.setByte(object, _cdrInput.read_octet());
                break;
            case ValueType.CHAR:
                f.setChar(object, readChar());
                break;
            case ValueType.SHORT:
                f.setShort(object, _cdrInput.read_short());
                break;
            case ValueType.INT:
                f.setInt(object, _cdrInput.read_long());
                break;
            case ValueType.LONG:
                f.setLong(object, _cdrInput.read_longlong());
                break;
            case ValueType.FLOAT:
                f.setFloat(object, _cdrInput.read_float());
                break;
            case ValueType.DOUBLE:
                f.setDouble(object, _cdrInput.read_double());
                break;
            }
        } catch (IllegalAccessException ex) {
            throw new SystemException(ex);
        }
    }

    /**
     * Java serialized bytes from an octet sequence; an empty sequence is null. An object
     * reference in them becomes a stub, calling with this stream's naming context.
     */
    protected Object readJavaObject()
    {
        byte[] buffer = _cdrInput.read_octet_sequence();
        // An empty octet sequence yields null.
        return (buffer.length == 0) ? null : JavaObject.fromByteArray(buffer, new JavaObject.Replacer()
        {
            public Object replace(Object object)
            {
                if (!(object instanceof ObjectOutputStream.Reference)) {
                    return object;
                }
                // Object references inside the serialized data become stubs that use this stream's
                // naming context.
                ObjectRef ref = ObjectRef.$getObjectFromIOR(((ObjectOutputStream.Reference) object).ior);
                ref.$setNamingContext(_cdrInput.getNamingContext());
                return ref;
            }
        });
    }

    private void runValidations()
    {
        ArrayList list = _validations;
        // The list is cleared before running, so it runs once and a failing validation leaves
        // nothing behind for the next value.
        _validations = null;
        // higher priorities first
        for (int p = list.size() - 1; p >= 0; p--) {
            try {
                ((ObjectInputValidation) ((Object[]) list.get(p))[0]).validateObject();
            } catch (InvalidObjectException ex) {
                // A failed validation surfaces as a SystemException.
                throw new SystemException(ex);
            }
        }
    }

    // -----------------------------------------------------------------------
    // java.io.ObjectInputStream
    // -----------------------------------------------------------------------

    /**
     * readObject() reads a value with its class, in the simple encoding too.
     */
    public Object readObjectOverride()
    {
        return readValue();
    }

    public Object readUnshared() throws IOException, ClassNotFoundException
    {
        return readObjectOverride();
    }

    public void defaultReadObject() throws NotActiveException, IOException, ClassNotFoundException
    {
        if (_currentObject == null) {
            throw new NotActiveException("not in readObject");
        }
        readFields(_currentType, _currentObject);
    }

    public java.io.ObjectInputStream.GetField readFields() throws IOException, ClassNotFoundException
    {
        if (_currentObject == null) {
            throw new NotActiveException("not in readObject");
        }
        GetFieldImpl getField = new GetFieldImpl(_currentType);
        ValueTypeField[] fields = _currentType.fields;
        for (int i = 0, n = fields.length; i < n; i++) {
            ValueTypeField field = fields[i];
            Object value;
            // Every declared field is read in declaration order, so defaulted is false for each of
            // them.
            switch (field.primitive) {
            case 0:
                value = readObject(field.type);
                break;
            case ValueType.CHAR:
                // Char fields go through readChar, which reads a wchar.
                value = Character.valueOf(readChar());
                break;
            default:
                value = readBoxed(field.primitive);
                break;
            }
            getField._values.put(field.name, value);
        }
        return getField;
    }

    public void registerValidation(ObjectInputValidation validator, int priority)
        throws NotActiveException, InvalidObjectException
    {
        if (validator == null) {
            throw new InvalidObjectException("null validator");
        }
        // Validations can only be registered while a value is being read.
        if (_depth == 0) {
            throw new NotActiveException("not reading a value");
        }
        if (_validations == null) {
            _validations = new ArrayList();
        }
        int i = 0;
        // The list stays in ascending priority, each new entry after those of equal priority: 5,
        // 1, 5 registered in that order give 1, 5, 5 and run as the second 5, the first 5, then 1.
        while (i < _validations.size()
               && ((Integer) ((Object[]) _validations.get(i))[1]).intValue() <= priority) {
            i++;
        }
        _validations.add(i, new Object[] { validator, new Integer(priority) });
    }

    public int available() throws IOException
    {
        return _cdrInput.available();
    }

    public void close() throws IOException
    {
    }

    public void mark(int readlimit)
    {
        _cdrInput.mark(readlimit);
    }

    public boolean markSupported()
    {
        return _cdrInput.markSupported();
    }

    public void reset() throws IOException
    {
        // This is the java.io mark/reset, not $reset, and it always throws.
        throw new IOException("mark/reset not supported");
    }

    public long skip(long count) throws IOException
    {
        return _cdrInput.skip(count);
    }

    public int skipBytes(int count) throws IOException
    {
        return (int) _cdrInput.skip(count);
    }

    public int read() throws IOException
    {
        return _cdrInput.read();
    }

    public int read(byte[] buffer) throws IOException
    {
        return _cdrInput.read(buffer, 0, buffer.length);
    }

    public int read(byte[] buffer, int offset, int length)
    {
        _cdrInput.read_octet_array(buffer, offset, length);
        // read_octet_array reads exactly length octets, so length is returned.
        return length;
    }

    public void readFully(byte[] buffer)
    {
        _cdrInput.read_octet_array(buffer, 0, buffer.length);
    }

    public void readFully(byte[] buffer, int offset, int length)
    {
        _cdrInput.read_octet_array(buffer, offset, length);
    }

    public boolean readBoolean()
    {
        return _cdrInput.read_boolean();
    }

    public byte readByte()
    {
        return _cdrInput.read_octet();
    }

    public int readUnsignedByte()
    {
        return _cdrInput.read_octet() & 0xff;
    }

    public short readShort()
    {
        return _cdrInput.read_short();
    }

    public int readUnsignedShort()
    {
        return _cdrInput.read_short() & 0xffff;
    }

    public char readChar()
    {
        return _cdrInput.read_wchar();
    }

    public int readInt()
    {
        return _cdrInput.read_long();
    }

    public long readLong()
    {
        return _cdrInput.read_longlong();
    }

    public float readFloat()
    {
        return _cdrInput.read_float();
    }

    public double readDouble()
    {
        return _cdrInput.read_double();
    }

    /**
     * Octets up to a line end, as DataInputStream.readLine does.
     */
    public String readLine() throws IOException
    {
        StringBuilder line = new StringBuilder();
        int c = _cdrInput.read();
        // Null only when the data ends before any octet.
        if (c == -1) {
            return null;
        }
        // CR octets are dropped wherever they occur, and each octet becomes one char with no
        // charset decoding.
        while (c != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
            c = _cdrInput.read();
        }
        return line.toString();
    }

    public String readUTF()
    {
        // Reads a CDR wstring, not the modified UTF-8 of DataInput.
        return _cdrInput.read_wstring();
    }

    /**
     * Field values read by readFields.
     */
    static final class GetFieldImpl extends java.io.ObjectInputStream.GetField
    {
        private final ValueType _type;

        final HashMap _values = new HashMap();

        GetFieldImpl(ValueType type)
        {
            _type = type;
        }

        public ObjectStreamClass getObjectStreamClass()
        {
            return ObjectStreamClass.lookup(_type._class);
        }

        public boolean defaulted(String name) throws IOException
        {
            return !_values.containsKey(name);
        }

        private Object value(String name, Object value)
        {
            // A name not read falls back to the caller's default; a stored value of another boxed
            // type fails the cast in get.
            return _values.containsKey(name) ? _values.get(name) : value;
        }

        public boolean get(String name, boolean value) throws IOException
        {
            return ((Boolean) value(name, Boolean.valueOf(value))).booleanValue();
        }

        public byte get(String name, byte value) throws IOException
        {
            return ((Byte) value(name, Byte.valueOf(value))).byteValue();
        }

        public char get(String name, char value) throws IOException
        {
            return ((Character) value(name, Character.valueOf(value))).charValue();
        }

        public short get(String name, short value) throws IOException
        {
            return ((Short) value(name, Short.valueOf(value))).shortValue();
        }

        public int get(String name, int value) throws IOException
        {
            return ((Integer) value(name, Integer.valueOf(value))).intValue();
        }

        public long get(String name, long value) throws IOException
        {
            return ((Long) value(name, Long.valueOf(value))).longValue();
        }

        public float get(String name, float value) throws IOException
        {
            return ((Float) value(name, Float.valueOf(value))).floatValue();
        }

        public double get(String name, double value) throws IOException
        {
            return ((Double) value(name, Double.valueOf(value))).doubleValue();
        }

        public Object get(String name, Object value) throws IOException
        {
            return value(name, value);
        }
    }
}
