package com.sybase.djc.ws.client;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;

import org.apache.axis.description.FieldDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BaseDeserializerFactory;
import org.apache.axis.encoding.ser.BaseSerializerFactory;

/**
 * One Java-to-XML type mapping: the Java class, its XML type, the serializer and deserializer
 * factory classes and the field descriptions of a bean type.
 */
public class TypeInfo implements Serializable
{
    /**
     * Serializable, so type information can be kept and passed around without being rebuilt from
     * the mapping file.
     */
    private static final long serialVersionUID = 1L;

    private final Class _clazz;
    private final QName _qName;
    private final Class _serializerClass;
    private final Class _deserializerClass;
    private final FieldDesc[] _fields;

    public TypeInfo(Class clazz, QName qName, Class serializerClass, Class deserializerClass, FieldDesc[] fields)
    {
        _clazz = clazz;
        _qName = qName;
        _serializerClass = serializerClass;
        _deserializerClass = deserializerClass;
        _fields = fields;
    }

    /**
     * Registers every TypeInfo of the list in the type mapping.
     */
    public static void register(List typeInfos, TypeMapping typeMapping)
    {
        for (Iterator i = typeInfos.iterator(); i.hasNext();)
        {
            TypeInfo info = (TypeInfo)i.next();
            info.register(typeMapping);
        }
    }

    public void register(TypeMapping typeMapping)
    {
        // Each registration creates new factories for the class and XML type.
        SerializerFactory ser = BaseSerializerFactory.createFactory(_serializerClass, _clazz, _qName);
        DeserializerFactory deser = BaseDeserializerFactory.createFactory(_deserializerClass, _clazz, _qName);
        typeMapping.register(_clazz, _qName, ser, deser);
        // The field description is registered per class and only when none exists yet. The first
        // TypeInfo for a class sets it, and later ones with other fields do not replace it.
        // Without fields, no description is registered.
        if (_fields != null && _fields.length != 0 && TypeDesc.getTypeDescForClass(_clazz) == null)
        {
            TypeDesc typeDesc = new TypeDesc(_clazz);
            typeDesc.setXmlType(_qName);
            typeDesc.setFields(_fields);
            TypeDesc.registerTypeDescForClass(_clazz, typeDesc);
        }
    }

    public Class getClazz()
    {
        return _clazz;
    }

    public QName getQName()
    {
        return _qName;
    }

    public Class getSerializerClass()
    {
        return _serializerClass;
    }

    public Class getDeserializerClass()
    {
        return _deserializerClass;
    }

    public FieldDesc[] getFields()
    {
        return _fields;
    }

    /**
     * Collects the parts of a TypeInfo one at a time.
     */
    public static class UpdatableTypeInfo
    {
        private Class _clazz;
        private QName _qName;
        private Class _serializerClass;
        private Class _deserializerClass;
        private FieldDesc[] _fields;

        public void setClazz(Class clazz)
        {
            _clazz = clazz;
        }

        public void setQName(QName qName)
        {
            _qName = qName;
        }

        public void setSerializerClass(Class serializerClass)
        {
            _serializerClass = serializerClass;
        }

        public void setDeserializerClass(Class deserializerClass)
        {
            _deserializerClass = deserializerClass;
        }

        public void setFields(FieldDesc[] fields)
        {
            _fields = fields;
        }

        public TypeInfo buildTypeInfo()
        {
            // No part is checked here. A null fields array is allowed and only skips the field
            // description in register.
            return new TypeInfo(_clazz, _qName, _serializerClass, _deserializerClass, _fields);
        }
    }
}
