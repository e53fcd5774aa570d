package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Mirrors a resource-env-ref element: the reference name mapped to a JNDI name, both required.
 */
public class ResourceEnvRef extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("resource-env-ref");

    /**
     * Attributes are set before init, so init only has to read the children.
     */
    public ResourceEnvRef(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * Both children start null, so _getChildren returns an empty list until they are set.
     */
    public ResourceEnvRef() {
        _setAttributes(null);
    }

    /**
     * Shallow copy: children and lists are shared with the source. Attributes are not copied.
     */
    public ResourceEnvRef(ResourceEnvRef from) {
        _resourceEnvRefName = from._resourceEnvRefName;
        _jndiName = from._jndiName;
    }

    public String tag() {
        return "resource-env-ref";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * Children in schema order; absent single children are left out.
     */
    public List _getChildren() {
        LinkedList list = new LinkedList();
        ResourceEnvRefName resourceEnvRefName = getResourceEnvRefName();
        if (resourceEnvRefName != null) {
            list.add(resourceEnvRefName);
        }
        JndiName jndiName = getJndiName();
        if (jndiName != null) {
            list.add(jndiName);
        }
        return list;
    }

    /**
     * Clears both children; the attributes are kept.
     */
    public void reset() {
        _resourceEnvRefName = null;
        _jndiName = null;
    }

    /**
     * Reuses an existing ResourceEnvRefName, so an object got earlier from the getter sees the new
     * text. A new one is made only when none is set.
     */
    public void setResourceEnvRefName(String value) {
        if (_resourceEnvRefName == null) {
            _resourceEnvRefName = new ResourceEnvRefName();
        }
        _resourceEnvRefName.setText(value);
    }

    public ResourceEnvRefName getResourceEnvRefName() {
        return _resourceEnvRefName;
    }

    public void setResourceEnvRefName(ResourceEnvRefName value) {
        _resourceEnvRefName = value;
    }

    public void setJndiName(String value) {
        if (_jndiName == null) {
            _jndiName = new JndiName();
        }
        _jndiName.setText(value);
    }

    public JndiName getJndiName() {
        return _jndiName;
    }

    public void setJndiName(JndiName value) {
        _jndiName = value;
    }

    /**
     * Maps each child tag to its case in init. A tag missing here gives a null index.
     */
    private static HashMap indexMap = new HashMap(4);
    static {
        indexMap.put("resource-env-ref-name", new Integer(0));
        indexMap.put("jndi-name", new Integer(1));
    }

    private ResourceEnvRefName _resourceEnvRefName;
    private JndiName _jndiName;

    /**
     * A repeated single child replaces the earlier one; repeated list children are appended.
     */
    public void init(XmlElement element) {
        checkName("resource-env-ref", element);
        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName();
            // checkIndex must run before the switch, because for an unknown tag index is null and
            // intValue would throw a NullPointerException.
            Integer index = (Integer) indexMap.get(tag);
            checkIndex(index, child, element);
            switch (index.intValue()) {
            case 0:
                // A new object is built per child, so a repeated child replaces the earlier one
                // instead of changing its text.
                setResourceEnvRefName(new ResourceEnvRefName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:
                setJndiName(new JndiName(child._getTextNormalize(), child._getAttributes()));
                break;
            }
        }
        // Both children are required. They are checked only after every child has been read, so
        // their order in the source does not matter.
        checkPresent("resource-env-ref-name", getResourceEnvRefName(), element);
        checkPresent("jndi-name", getJndiName(), element);
    }
}
