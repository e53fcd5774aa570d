package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Mirrors a resource-ref element: the reference name mapped to a JNDI name, with an optional
 * default principal and mail configuration.
 */
public class ResourceRef extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("resource-ref");

    /**
     * Attributes are set before init, so init only has to read the children.
     */
    public ResourceRef(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * All four children start null, so _getChildren returns an empty list until they are set.
     */
    public ResourceRef() {
        _setAttributes(null);
    }

    /**
     * Shallow copy: children and lists are shared with the source. Attributes are not copied.
     */
    public ResourceRef(ResourceRef from) {
        _resRefName = from._resRefName;
        _jndiName = from._jndiName;
        _defaultResourcePrincipal = from._defaultResourcePrincipal;
        // Changes made through the shared children of the copy also show in the source, and the
        // reverse.
        _mailConfiguration = from._mailConfiguration;
    }

    public String tag() {
        return "resource-ref";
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
        // The list order is res-ref-name, jndi-name, default-resource-principal, then
        // mail-configuration, whatever order the children were set in.
        LinkedList list = new LinkedList();
        ResRefName resRefName = getResRefName();
        if (resRefName != null) {
            list.add(resRefName);
        }
        JndiName jndiName = getJndiName();
        if (jndiName != null) {
            list.add(jndiName);
        }
        DefaultResourcePrincipal defaultResourcePrincipal = getDefaultResourcePrincipal();
        if (defaultResourcePrincipal != null) {
            list.add(defaultResourcePrincipal);
        }
        MailConfiguration mailConfiguration = getMailConfiguration();
        if (mailConfiguration != null) {
            list.add(mailConfiguration);
        }
        return list;
    }

    /**
     * Clears all four children; the attributes are kept.
     */
    public void reset() {
        _resRefName = null;
        _jndiName = null;
        _defaultResourcePrincipal = null;
        _mailConfiguration = null;
    }

    /**
     * Reuses an existing ResRefName, so an object got earlier from the getter sees the new text. A
     * new one is made only when none is set.
     */
    public void setResRefName(String value) {
        if (_resRefName == null) {
            _resRefName = new ResRefName();
        }
        _resRefName.setText(value);
    }

    public ResRefName getResRefName() {
        return _resRefName;
    }

    public void setResRefName(ResRefName value) {
        _resRefName = value;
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

    public DefaultResourcePrincipal getDefaultResourcePrincipal() {
        return _defaultResourcePrincipal;
    }

    public void setDefaultResourcePrincipal(DefaultResourcePrincipal value) {
        _defaultResourcePrincipal = value;
    }

    public MailConfiguration getMailConfiguration() {
        return _mailConfiguration;
    }

    public void setMailConfiguration(MailConfiguration value) {
        _mailConfiguration = value;
    }

    /**
     * Maps each child tag to its case in init. A tag missing here gives a null index, which
     * checkIndex sees before the switch could unbox it.
     */
    private static HashMap indexMap = new HashMap(8);
    static {
        indexMap.put("res-ref-name", new Integer(0));
        indexMap.put("jndi-name", new Integer(1));
        indexMap.put("default-resource-principal", new Integer(2));
        indexMap.put("mail-configuration", new Integer(3));
    }

    private ResRefName _resRefName;
    private JndiName _jndiName;
    private DefaultResourcePrincipal _defaultResourcePrincipal;
    private MailConfiguration _mailConfiguration;

    /**
     * A repeated single child replaces the earlier one; repeated list children are appended.
     */
    public void init(XmlElement element) {
        checkName("resource-ref", element);
        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName();
            Integer index = (Integer) indexMap.get(tag);
            checkIndex(index, child, element);
            switch (index.intValue()) {
            case 0:
                // The text children are built from the normalized text and the attributes of the
                // child.
                setResRefName(new ResRefName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:
                setJndiName(new JndiName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 2:
                // Nested elements get the whole child, so their own constructors read their
                // children.
                setDefaultResourcePrincipal(new DefaultResourcePrincipal(child));
                break;
            case 3:
                setMailConfiguration(new MailConfiguration(child));
                break;
            }
        }
        // Only res-ref-name and jndi-name are required. default-resource-principal and
        // mail-configuration may be absent.
        checkPresent("res-ref-name", getResRefName(), element);
        checkPresent("jndi-name", getJndiName(), element);
    }
}
