/*
 * Models a sink element with two required text children, name and field, read from a parsed
 * XmlElement. init checks the tag and routes each child by tag through INDEX_MAP into setName or
 * setField, then requires both after the loop. _getChildren lists whichever are set, name before
 * field.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Sink extends XmlElement
{
    /** public constructors **/
    public Sink(XmlElement init)
    {
        _setAttributes(init._getAttributes());
        init(init);
    }

    public Sink()
    {
        _setAttributes(null);
    }

    /**
     * Shares the Name and Field objects with the original rather than copying them.
     */
    public Sink(Sink orig)
    {
        this._name = orig._name;
        this._field = orig._field;
    }

    /** tag/docTypeBytes() **/
    public String tag()
    {
        return TAG_BYTES_STRING;
    }

    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes()
    {
        return TAG_BYTES;
    }

    /* get children */
    public List getChildren()
    {
        return _getChildren();
    }

    /* get children by class */
    public List getChildren(Class withElementClass)
    {
        return _getChildren(withElementClass);
    }

    /* get children */
    public List _getChildren()
    {
        List list = new LinkedList();

        Name name = this.getName();
        if (name != null)
            list.add(name);

        Field field = this.getField();
        if (field != null)
            list.add(field);

        return list;
    }

    /* reset */
    public void reset()
    {
        _name = null;
        _field = null;
    }

    /** name element **/
    public void setName(String value)
    {
        if (_name == null)
        	_name = new Name();
        _name.setText(value);
    }

    public Name getName()
    {
        return _name;
    }

    public void setName(Name value)
    {
        _name = value;
    }

    /** field element **/
    public void setField(String value)
    {
        if (_field == null)
        	_field = new Field();
        _field.setText(value);
    }

    public Field getField()
    {
        return _field;
    }

    public void setField(Field value)
    {
        _field = value;
    }

    /* static */
    private static final String TAG_BYTES_STRING = "sink";

    private static final byte TAG_BYTES[] = UTF8.fromString(TAG_BYTES_STRING);

    /* private */
    private Name _name;

    private Field _field;

    /* map */
    private static HashMap INDEX_MAP = new HashMap(4);

    static
    {
        INDEX_MAP.put("name", new Integer(0));

        INDEX_MAP.put("field", new Integer(1));
    }

    public void init(XmlElement element)
    {

        checkName(TAG_BYTES_STRING, element);
        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext())
        {
            XmlElement child = (XmlElement) iterator.next();

            String childName = child._getName();
            Integer integer = (Integer) INDEX_MAP.get(childName);
            // Must precede intValue, which would fail on the null of an unmapped tag.
            checkIndex(integer, child, element);
            int index = integer.intValue();

            switch (index)
            { // 0, 1

            case 0: // case 0
            {
                // Duplicate name or field children overwrite earlier ones, so the last of each
                // wins.
                setName(new Name(child._getTextNormalize(), child
                        ._getAttributes()));
            }
                break; // case 0

            case 1: // case 1
            {
                setField(new Field(child._getTextNormalize(), child
                        ._getAttributes()));
            }
                break; // case 1

            } // end of switch
        } // end of while loop

        // Both checks follow the loop, so name and field may come in either order; the name check
        // runs first.
        checkPresent("name", getName(), element);
        checkPresent("field", getField(), element);
    }

}
