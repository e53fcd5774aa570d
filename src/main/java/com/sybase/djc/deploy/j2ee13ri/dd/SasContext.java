/*
 * Holds a sas-context element whose only child is caller-propagation, parsed from an XmlElement
 * and exposed again through _getChildren. init checks the tag name and dispatches each child
 * through INDEX_MAP. After that it requires that caller-propagation was found.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SasContext extends XmlElement
{
    /** public constructors **/
    public SasContext(XmlElement init)
    {
        _setAttributes(init._getAttributes());
        init(init);
    }

    public SasContext()
    {
        _setAttributes(null);
    }

    /**
     * Shares the CallerPropagation reference with the original, so text set through
     * setCallerPropagation(String) on one shows on the other.
     */
    public SasContext(SasContext orig)
    {
        this._callerPropagation = orig._callerPropagation;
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

        CallerPropagation callerPropagation = this.getCallerPropagation();
        if (callerPropagation != null)
            list.add(callerPropagation);

        return list;
    }

    /* reset */
    public void reset()
    {
        _callerPropagation = null;
    }

    /** caller-propagation element **/
    public void setCallerPropagation(String value)
    {
        if (_callerPropagation == null)
        	_callerPropagation = new CallerPropagation();
        _callerPropagation.setText(value);
    }

    public CallerPropagation getCallerPropagation()
    {
        return _callerPropagation;
    }

    public void setCallerPropagation(CallerPropagation value)
    {
        _callerPropagation = value;
    }

    /* static */
    private static final String TAG_BYTES_STRING = "sas-context";

    private static final byte TAG_BYTES[] = UTF8
            .fromString(TAG_BYTES_STRING);

    /* private */
    private CallerPropagation _callerPropagation;

    /* map */
    private static HashMap INDEX_MAP = new HashMap(2);

    static
    {
        INDEX_MAP.put("caller-propagation", new Integer(0));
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
            // This must run before intValue, which would fail on the null that an unknown tag
            // yields.
            checkIndex(integer, child, element);
            int index = integer.intValue();

            switch (index)
            { // 0

            case 0: // case 0
            {
                // A repeated caller-propagation child replaces the earlier one; the stored text
                // comes from _getTextNormalize.
                setCallerPropagation(new CallerPropagation(child
                        ._getTextNormalize(), child._getAttributes()));
            }
                break; // case 0

            } // end of switch
        } // end of while loop

        // The check runs once the loop has seen every child, so where the child sits among its
        // siblings does not matter.
        checkPresent("caller-propagation", getCallerPropagation(), element);
    }

}
