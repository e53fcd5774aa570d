/*
 * Models the java-xml-type-mapping element, whose children are a Java type, a root or anonymous
 * type QName, a QName scope and any number of variable mappings. init dispatches each parsed child
 * through INDEX_MAP to a setter or an adder, then requires java-type and qname-scope. The four
 * single-valued children are stored with setChild under their tag name and read back with getChild
 * by class. Variable mappings are appended with addChild and are read or replaced as a list
 * filtered by class.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class JavaXmlTypeMapping extends XmlElement
{
    private static final byte[] TAG_BYTES = UTF8.fromString("java-xml-type-mapping");
    public JavaXmlTypeMapping (XmlElement element)
    {
        // Attributes come from the parsed element; init supplies only the children.
        _setAttributes(element._getAttributes());
        init(element);
    }

    public JavaXmlTypeMapping ()
    {
        _setAttributes(null);
    }

    public JavaXmlTypeMapping (JavaXmlTypeMapping from)
    {
        _setChildren(from._getChildren());
    }

    public String tag ()
    {
        return "java-xml-type-mapping";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return TAG_BYTES;
    }

    public String getJavaXmlTypeMappingAttribute ()
    {
        return _getAttribute("java-xml-type-mapping");
    }

    public void setJavaXmlTypeMappingAttribute (String javaXmlTypeMapping)
    {
        _setAttribute("java-xml-type-mapping", javaXmlTypeMapping);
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

    public List getChildren ()
    {
        return _getChildren();
    }

    public List getChildren (Class withElementClass)
    {
        return _getChildren(withElementClass);
    }

    /**
     * Wraps the string in a new JavaType and stores it under the tag java-type, the same key the
     * JavaType overload uses.
     */
    public void setJavaType (String val)
    {
        setChild("java-type", new JavaType(val));
    }

    public JavaType getJavaType ()
    {
        return (JavaType)getChild(JavaType.class);
    }

    public void setJavaType (JavaType val)
    {
        setChild("java-type", val);
    }

    public void setRootTypeQname (String val)
    {
        setChild("root-type-qname", new RootTypeQname(val));
    }

    public RootTypeQname getRootTypeQname ()
    {
        return (RootTypeQname)getChild(RootTypeQname.class);
    }

    public void setRootTypeQname (RootTypeQname val)
    {
        setChild("root-type-qname", val);
    }

    public void setAnonymousTypeQname (String val)
    {
        setChild("anonymous-type-qname", new AnonymousTypeQname(val));
    }

    public AnonymousTypeQname getAnonymousTypeQname ()
    {
        return (AnonymousTypeQname)getChild(AnonymousTypeQname.class);
    }

    public void setAnonymousTypeQname (AnonymousTypeQname val)
    {
        setChild("anonymous-type-qname", val);
    }

    public void setQnameScope (String val)
    {
        setChild("qname-scope", new QnameScope(val));
    }

    public QnameScope getQnameScope ()
    {
        return (QnameScope)getChild(QnameScope.class);
    }

    public void setQnameScope (QnameScope val)
    {
        setChild("qname-scope", val);
    }

    public void addVariableMapping (VariableMapping val)
    {
        addChild(val);
    }

    public List getVariableMappingList ()
    {
        return getChildren(VariableMapping.class);
    }

    public void setVariableMappingList (List val)
    {
        // Removes only the VariableMapping children and appends val after those that remain. For
        // example, children [JavaType, VariableMapping, QnameScope] replaced with [V2] end up as
        // [JavaType, QnameScope, V2].
        _removeChildren(VariableMapping.class);
        _getChildren().addAll(val);
    }


    /**
     * Maps each tag name to a switch case in init, and the entries must match the cases:
     * qname-scope maps to 3 and so reaches setQnameScope.
     */
    private static HashMap INDEX_MAP = new HashMap(10);
    static {
        INDEX_MAP.put("java-type", new Integer(0));
        INDEX_MAP.put("root-type-qname", new Integer(1));
        INDEX_MAP.put("anonymous-type-qname", new Integer(2));
        INDEX_MAP.put("qname-scope", new Integer(3));
        INDEX_MAP.put("variable-mapping", new Integer(4));
    }

    public void init (XmlElement element)
    {
        checkName("java-xml-type-mapping", element);
        for (Iterator i = element._getChildren().iterator(); i.hasNext(); ) {
            XmlElement xmlchild = (XmlElement)i.next();
            String tagname = xmlchild._getName();
            Integer n = (Integer)JavaXmlTypeMapping.INDEX_MAP.get(tagname);
            // An unknown tag leaves n null, and checkIndex receives it before the switch unboxes
            // it.
            checkIndex(n, xmlchild, element);
            switch (n.intValue()) {
                case 0: // java-type
                    // Text-only children are built from the child's normalized text and its
                    // attributes, not from the parsed element itself.
                    setJavaType(new JavaType(xmlchild._getTextNormalize(), xmlchild._getAttributes()));
                    break;
                case 1: // root-type-qname
                    setRootTypeQname(new RootTypeQname(xmlchild._getTextNormalize(), xmlchild._getAttributes()));
                    break;
                case 2: // anonymous-type-qname
                    setAnonymousTypeQname(new AnonymousTypeQname(xmlchild._getTextNormalize(), xmlchild._getAttributes()));
                    break;
                case 3: // qname-scope
                    setQnameScope(new QnameScope(xmlchild._getTextNormalize(), xmlchild._getAttributes()));
                    break;
                case 4: // variable-mapping
                    // VariableMapping is given the whole parsed child, unlike the four text-only
                    // cases above.
                    addVariableMapping(new VariableMapping(xmlchild));
                    break;
            }
        }
        // Both checks run after the loop, so the required children may come in any order.
        // root-type-qname, anonymous-type-qname and variable-mapping are not required.
        checkPresent("java-type", getJavaType(), element);
        checkPresent("qname-scope", getQnameScope(), element);
    }
}
