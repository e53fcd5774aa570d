/*
 * Models an sql-statement element with method, operation and sql children, of which only sql is
 * required. Unlike the field-backed elements, it keeps its children in the base class child
 * storage. Setters pass a tag name to setChild, while getters look up by class through getChild.
 * init checks the tag, dispatches each child through INDEX_MAP, and checks for sql after the loop.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SqlStatement extends XmlElement
{
    /** public constructors **/
    public SqlStatement(XmlElement init)
    {
        _setAttributes(init._getAttributes());
        init(init);
    }

    public SqlStatement()
    {
        _setAttributes(null);
    }

    /**
     * Takes its children from the original through _getChildren and _setChildren.
     */
    public SqlStatement(SqlStatement orig)
    {
        this._setChildren(orig._getChildren());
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

    /** method element **/
    public Method getMethod()
    {
        // Looks up by class, while setMethod stores by tag name, so the two must refer to the same
        // element kind.
        return (Method) getChild(Method.class);
    }

    public void setMethod(Method value)
    {
        setChild("method", value);
    }

    /** operation element **/
    public void setOperation(String value)
    {
        // Wraps the string in a new Operation each time, rather than editing an existing child's
        // text as the field-backed elements do.
        setChild("operation", new Operation(value));
    }

    public Operation getOperation()
    {
        return (Operation) getChild(Operation.class);
    }

    public void setOperation(Operation value)
    {
        setChild("operation", value);
    }

    /** sql element **/
    public void setSql(String value)
    {
        setChild("sql", new Sql(value));
    }

    public Sql getSql()
    {
        return (Sql) getChild(Sql.class);
    }

    public void setSql(Sql value)
    {
        setChild("sql", value);
    }

    /* static */
    private static final String TAG_BYTES_STRING = "sql-statement";

    private static final byte TAG_BYTES[] = UTF8
            .fromString(TAG_BYTES_STRING);

    /* map */
    private static HashMap INDEX_MAP = new HashMap(6);

    static
    {
        INDEX_MAP.put("method", new Integer(0));

        INDEX_MAP.put("operation", new Integer(1));

        INDEX_MAP.put("sql", new Integer(2));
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
            // Comes before intValue, which cannot handle the null of an unlisted tag.
            checkIndex(integer, child, element);
            int index = integer.intValue();

            switch (index)
            { // 0, 1, 2

            case 0: // case 0
            {
                // Method is built from the whole child element, while operation and sql are built
                // from text and attributes.
                setMethod(new Method(child));
            }
                break; // case 0

            case 1: // case 1
            {
                setOperation(new Operation(child._getTextNormalize(), child
                        ._getAttributes()));
            }
                break; // case 1

            case 2: // case 2
            {
                setSql(new Sql(child._getTextNormalize(), child._getAttributes()));
            }
                break; // case 2

            } // end of switch
        } // end of while loop

        // Only sql is required; method and operation may be absent, and this check runs once all
        // children are read.
        checkPresent("sql", getSql(), element);
    }

}
