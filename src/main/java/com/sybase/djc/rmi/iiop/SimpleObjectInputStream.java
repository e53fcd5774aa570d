/*
 * Rebuilds value-type objects from a CDR input stream. Instances come from the shared component or
 * a per-thread pool, and are bound to a CdrInputStream before use. readObject first tries a
 * registered helper for the type, choosing between the CTS and XDT helpers by the inherited IIOP
 * style. Collections and maps are read as serialized Java bytes. Any other type is built by
 * reflection: the parent's fields are filled first, then the type's own fields, and for exceptions
 * the detail message is read last. The style also decides whether fields are read in sorted or
 * declared order, so it must match the writer's.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.JavaObject;
import com.sybase.djc.util.ThreadLocalInstancePool;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public abstract class SimpleObjectInputStream extends ObjectInputStream {

    static public final Component component
        = new Component(SimpleObjectInputStream.class);

    
    public static ObjectInputStream getInstance()
    {
        // Binds the new reader to a fresh CdrInputStream from CdrInputStream.getInstance().
        return getInstance(CdrInputStream.getInstance());
    }

    public static ObjectInputStream getInstance(byte[] buffer)
    {
        return getInstance(CdrInputStream.getInstance(buffer));
    }

    public static ObjectInputStream getInstance(CdrInputStream cdrInput)
    {
        // The cast throws ClassCastException if the component yields any other type; init then
        // hands cdrInput to the superclass before the reader is returned.
        ObjectInputStream input  = (SimpleObjectInputStream) component.getInstance();

        input.init(cdrInput);
        
        return input;
    }

    public static ObjectInputStream getPooledInstance()
    {
        // The pool is per thread; a null result means it is empty, and a new instance with a fresh
        // CDR stream is built instead.
        ObjectInputStream input   = (SimpleObjectInputStream) _pool.get();

        if (input == null)
        {
            input = getInstance();
        }
           
        return input;
    }

    private static ThreadLocalInstancePool _pool =
        new ThreadLocalInstancePool(SimpleObjectInputStream.class.getName());

    public SimpleObjectInputStream() throws IOException {}

    public boolean simple()
    {
        return true;
    }
    
    public void $reset()
    {
        // Clears superclass state first, then resets the underlying CDR stream so both levels
        // start over.
        super.$reset();
 
        _cdrInput.reset();
    }
    
    public void   recycle()
    {
        // nothing to do; subclasses may override
    }

    public char readChar() {
        // XDT style reads a wide char; any other style reads a narrow char.
        if (_iiopStyle == ObjectRef.IIOP_STYLE_XDT)
            return _cdrInput.read_wchar();
        else
            return _cdrInput.read_char();
    }
    
    public Exception readException(ValueType type)
        
    {
        // The cast throws ClassCastException if the decoded value is not an Exception.
        return (Exception) readObject(type);
    }
    public Object readObject(ValueType type)
    {
        return readObject(type, null, false);
    }
    
    public Object readObject(ValueType type,
                             Object object,           // reuse
                             boolean child)           // reading from subclass
    {
        // child is true only on recursive calls for a parent type, which skip helper dispatch and
        // the detail-message step and fill the caller's object. The general helper wins over the
        // style helpers; in XDT style with only ctsHelper set, dispatch falls through to
        // reflection.
        if (!child) {
            ObjectHelper h = type.helper;
            if (h != null) {
                return h.read(this);
            } else if (_iiopStyle != ObjectRef.IIOP_STYLE_XDT && type.ctsHelper != null) {
                return  type.ctsHelper.read(this);
            } else if (_iiopStyle == ObjectRef.IIOP_STYLE_XDT && type.xdtHelper != null) {
                return type.xdtHelper.read(this);
            }
            
            // Collections and maps are not read field by field but as one serialized Java object.
            if (Collection.class.isAssignableFrom(type._class)
                || Map.class.isAssignableFrom(type._class)) {
                return readJavaObject();                
            }
        }
        

        boolean isException = type.isException;
        // A top-level call creates the instance; parent recursion passes the same object so all
        // levels fill one instance.
        if (object == null)
            object = type.newInstance();

        // Read parent if exists and is not Throwable
        if (type.parent != null && type.parent._class != Throwable.class)
            readObject(type.parent, object, true);

        ValueTypeField [] fields =
            (_iiopStyle == ObjectRef.IIOP_STYLE_XDT) ? type.fields : type.fieldsNotSorted;
        for (int i = 0, n = fields.length; i < n; i++)
        {
            ValueTypeField field = fields[i];

            // A non-zero primitive code means readPrimitive decodes the value in place.
            if (field.primitive != 0)
            {
                readPrimitive(field.primitive, field, object);
            }
            else
            {
                //
                // only read non-Throwable portion of Throwable-derived types
                //
                if (! isException ||
                    field.javaField.getDeclaringClass() != Throwable.class)
                {
                    // Checked reflection errors such as IllegalAccessException are wrapped in
                    // SystemException; runtime exceptions are rethrown unchanged.
                    try
                    {
                        // The nested call passes no object and child false, so the field's value
                        // goes through full helper dispatch.
                        field.javaField.set(object,
                                            readObject(field.type));
                    }
                    catch (RuntimeException ex) {
                        throw ex;
                    }
                    catch (Exception ex) {
                        throw new SystemException(ex);
                    }
                }
            }
        }
        
        // last step, if exception, read and set detail message
        if (isException && !child) {
            // Walks up the parent chain to the Throwable type and reads only its detailMessage,
            // which the field loop above skipped.
            for ( ValueType et = type; et != null;
                  et = et.parent) {
                if (et._class == Throwable.class) {
                    
                    for (int i = 0, n = et.fields.length; i < n; i++)
                    {
                        ValueTypeField field = et.fields[i];
                        if (field.javaField.getName().equals("detailMessage")) {
                            try{
                                field.javaField.set(object,
                                                    readObject(field.type));
                                // Stops after the first detailMessage, so only one value is
                                // consumed from the stream.
                                break;                                
                            }
                            catch (RuntimeException ex) {
                                throw ex;
                            }
                            catch (Exception ex) {
                                throw new SystemException(ex);
                            } 
                        }
                        
                    }
                }
            }
        }
            
        return object;
    }
 
    protected void init(CdrInputStream cdrInput)
    {
        super.init(cdrInput);
    }

    protected Object readJavaObject() {
        // A zero-length octet sequence decodes to null; any other length is passed to
        // JavaObject.fromByteArray.
        byte[] buffer = _cdrInput.read_octet_sequence();
        Object javaObject ;
        javaObject = ((buffer.length == 0)
                             ? null
                             : JavaObject.fromByteArray(buffer));
        return javaObject;
    }
}
