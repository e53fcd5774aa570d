package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;
import com.sybase.djc.util.JavaObject;
import com.sybase.djc.util.ThreadLocalInstancePool;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public abstract class SimpleObjectOutputStream extends ObjectOutputStream {

    static public final Component component
        = new Component(SimpleObjectOutputStream.class);

    private static final byte[] EMPTY = new byte[0];

    public static ObjectOutputStream getInstance()
    {
        return getInstance(CdrOutputStream.getInstance());
    }

    public static ObjectOutputStream getInstance(CdrOutputStream cdrOutput)
    {
        // The component must make a SimpleObjectOutputStream, or this cast throws
        // ClassCastException.
        ObjectOutputStream output = (SimpleObjectOutputStream) component.getInstance();

        output.init(cdrOutput);

        return output;
    }

    public static ObjectOutputStream getPooledInstance()
    {
        // A pooled instance is returned as it is, without init; only a new one gets a fresh
        // CdrOutputStream.
        ObjectOutputStream output = (SimpleObjectOutputStream) _pool.get();

        if (output == null)
        {
            output = getInstance();
        }

        return output;
    }

    private static ThreadLocalInstancePool _pool =
        new ThreadLocalInstancePool(SimpleObjectOutputStream.class.getName());

    public SimpleObjectOutputStream() throws IOException {}

    public boolean simple()
    {
        return true;
    }

    public void $reset()
    {
        super.$reset();

        // The CDR buffer is reset as well, so a reused stream starts empty.
        _cdrOutput.reset();
    }

    public void   recycle()
    {
        // nothing to do; subclasses may override
    }

    public void writeChar(int value) {
        // XDT style sends chars as wide chars and the other styles as narrow chars; the reader
        // must use the same style.
        if (_iiopStyle == ObjectRef.IIOP_STYLE_XDT)
            _cdrOutput.write_wchar((char) value);
        else
            _cdrOutput.write_char((char) value);
    }

    public void writeObject(ValueType type, Object object)
    {
        writeObject(type, object, false);
    }

    public void writeObject(ValueType type,
                            Object object,
                            boolean child)           // writing for a subclass
    {
        // Helpers apply only to the value as a whole. When writing the superclass part of a value
        // (child), its fields are written inline.
        if (!child) {
            ObjectHelper h = type.helper;
            // Order of precedence: the general helper, then the CTS helper for non-XDT styles or
            // the XDT helper for XDT.
            if (h != null) {
                h.write(this, object);
                return;
            } else if (_iiopStyle != ObjectRef.IIOP_STYLE_XDT && type.ctsHelper != null) {
                type.ctsHelper.write(this, object);
                return;
            } else if (_iiopStyle == ObjectRef.IIOP_STYLE_XDT && type.xdtHelper != null) {
                type.xdtHelper.write(this, object);
                return;
            }

            // Collections and maps go as Java-serialized bytes in one octet sequence, not field by
            // field.
            if (Collection.class.isAssignableFrom(type._class)
                || Map.class.isAssignableFrom(type._class)) {
                writeJavaObject(object);
                return;
            }
        }

        boolean isException = type.isException;

        // Write parent if exists and is not Throwable
        if (type.parent != null && type.parent._class != Throwable.class)
            writeObject(type.parent, object, true);

        // XDT uses the sorted order (primitives first, then by name) and the other styles use
        // declaration order; both ends must agree.
        ValueTypeField [] fields =
            (_iiopStyle == ObjectRef.IIOP_STYLE_XDT) ? type.fields : type.fieldsNotSorted;
        for (int i = 0, n = fields.length; i < n; i++)
        {
            ValueTypeField field = fields[i];

            if (field.primitive != 0)
            {
                writePrimitive(field.primitive, field, object);
            }
            else
            {
                //
                // only write non-Throwable portion of Throwable-derived types
                //
                if (! isException ||
                    field.javaField.getDeclaringClass() != Throwable.class)
                {
                    writeObject(field.type, field.get(object));
                }
            }
        }

        // last step, if exception, write the detail message
        if (isException && !child) {
            // Written once per value, by the outermost call only, after the fields of every class
            // in the chain.
            for ( ValueType et = type; et != null;
                  et = et.parent) {
                if (et._class == Throwable.class) {

                    for (int i = 0, n = et.fields.length; i < n; i++)
                    {
                        ValueTypeField field = et.fields[i];
                        if (field.javaField.getName().equals("detailMessage")) {
                            writeObject(field.type, field.get(object));
                            break;
                        }
                    }
                }
            }
        }
    }

    protected void init(CdrOutputStream cdrOutput)
    {
        super.init(cdrOutput);
    }

    protected void writeJavaObject(Object object) {
        // A null value goes out as an empty octet sequence.
        byte[] buffer = (object == null)
                             ? EMPTY
                             : JavaObject.toByteArray(object);
        _cdrOutput.write_octet_sequence(buffer);
    }
}
