/*
 * Represents the text-only local-home element as normalized text with an attribute map. Building
 * it from a parsed XmlElement copies the attributes and then runs init, which checks the name and
 * stores the normalized text. The other constructors fill the text and attributes from arguments
 * or from another LocalHome.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class LocalHome extends XmlElement
{
    private static final byte[] TAG_BYTES = UTF8.fromString("local-home");
    /**
     * Attributes are taken first, because init fills in only the text after checking the element's
     * name.
     */
    public LocalHome (XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public LocalHome ()
    {
        _setAttributes(null);
        _setText("");
    }

    public LocalHome (LocalHome from)
    {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  LocalHome (String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public  LocalHome (String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag ()
    {
        return "local-home";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return TAG_BYTES;
    }

    /**
     * Reads the attribute whose key is the tag name, local-home.
     */
    public String getLocalHomeAttribute ()
    {
        return _getAttribute("local-home");
    }

    public void setLocalHomeAttribute (String localHome)
    {
        _setAttribute("local-home", localHome);
    }

    public String getIdAttribute ()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute (String id)
    {
        _setAttribute("id", id);
    }

    public String getIDAttribute ()
    {
        return _getAttribute("ID");
    }

    public void setIDAttribute (String ID)
    {
        _setAttribute("ID", ID);
    }

    public boolean isText ()
    {
        return true;
    }

    public String getText ()
    {
        return _getText();
    }

    public void setText (String text)
    {
        _setText(text);
    }

    /**
     * Uses tag() as the expected name, so the check and tagBytes() refer to the same local-home
     * name.
     */
    public void init (XmlElement element)
    {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
