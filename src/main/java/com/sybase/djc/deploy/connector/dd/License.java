package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This specifies whether a license is required to deploy and use the resource
 * adapter, along with descriptions of the license.
 * 
 * This element has sub-elements <br>
 * Use these methods to modify elements: <br>
 * - add and get descriptions: addDescription, getDescriptionList <br>
 * - get, set license required: getLicenseRequired, setLicenseRequired
 */
public class License extends XmlElement {

    /**
     * This constructor will swallow out the incoming element
     */
    public License(XmlElement rhs) {
        // Attributes are copied before init, which reads only the child elements.
        _setAttributes(rhs._getAttributes());
        init(rhs);
    }

    /** empty ctor */
    public License() {
        _setAttributes(null);
    }

    /** copy ctor */
    public License(License rhs) {
        // The copy shares the same description list as the source, so adding to one copy adds to
        // the other. Attributes are not copied here.
        _descriptionList = rhs._descriptionList;

        _licenseRequired = rhs._licenseRequired;

    }

    /**
     * @return the name of the tag
     */
    @Override
    public String tag() {
        return "license";
    }

    /**
     * @return the DocType string
     */
    @Override
    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    /**
     * @return the tag in bytes
     */
    @Override
    public byte[] tagBytes() {
        return tagBytes;
    }

    private static final byte[] tagBytes = UTF8.fromString("license");

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="license"
     */
    public String getLicenseAttribute() {
        return _getAttribute("license");
    }

    /**
     * 
     * Set the attribute with name="license"
     */
    public void setLicenseAttribute(String rhs) {
        _setAttribute("license", rhs);
    }

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="id"
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }

    /**
     * 
     * Set the attribute with name="id"
     */
    public void setIdAttribute(String rhs) {
        _setAttribute("id", rhs);
    }

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="ID"
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    /**
     * 
     * Set the attribute with name="ID"
     */
    public void setIDAttribute(String rhs) {
        _setAttribute("ID", rhs);
    }

    /**
     * @return a list of children, each element is another child element
     */
    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class clz) {
        return _getChildren(clz);
    }

    @Override
    public List _getChildren() {
        // Children are returned in descriptor order: every description first, then
        // license-required if it is set.
        LinkedList ret = new LinkedList();

        ret.addAll(getDescriptionList());

        LicenseRequired tmpLicenseRequired;
        tmpLicenseRequired = getLicenseRequired();
        if (tmpLicenseRequired != null) {
            ret.add(tmpLicenseRequired);
        }
        return ret;
    }

    /**
     * Deassociate the children with each other
     */
    @Override
    public void reset() {
        // Clearing the list means the next getDescriptionList call creates a new empty list, so
        // getChildren never meets a null list.
        _descriptionList = null;

        _licenseRequired = null;

    }

    /**
     * array of description
     */
    public void addDescription(String value) {
        getDescriptionList().add(new Description(value));
    }

    /**
     * array of description
     */
    public void addDescription(Description rhs) {
        getDescriptionList().add(rhs);
    }

    /**
     * array of description
     */
    public List getDescriptionList() {
        // The list is created on first use, so callers may always add to the returned list, even
        // after reset or setDescriptionList(null).
        if (_descriptionList == null) {
            _descriptionList = new LinkedList();
        }
        return _descriptionList;
    }

    /**
     * array of description
     */
    public void setDescriptionList(List rhs) {
        _descriptionList = rhs;
    }

    private List _descriptionList;

    public void setLicenseRequired(String rhs) {
        // An existing LicenseRequired keeps its attributes, and only its text is replaced.
        if (_licenseRequired == null) {
            _licenseRequired = new LicenseRequired();
        }
        _licenseRequired.setText(rhs);
        return;
    }

    public LicenseRequired getLicenseRequired() {
        return _licenseRequired;
    }

    public void setLicenseRequired(LicenseRequired rhs) {
        _licenseRequired = rhs;
    }

    private LicenseRequired _licenseRequired;

    /**
     * This map gives the switch in init a case number for each child tag name. An unknown name
     * maps to null.
     */
    private static HashMap indexMap = new HashMap(4);
    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("license-required", new Integer(1));

    }
    /** fill the children from the incoming element */
    @Override
    public void init(XmlElement obj) {
        checkName("license", obj);
        Iterator itr;
        XmlElement xmlObj;
        String xmlObjName;
        Integer xmlObjIndex;
        Integer xmlObjIndex_i;
        for (itr = obj._getChildren().iterator(); itr.hasNext();) {

            xmlObj = (XmlElement) itr.next();
            xmlObjName = xmlObj._getName();
            xmlObjIndex = (Integer) indexMap.get(xmlObjName);

            // checkIndex runs before the switch, because unboxing a null index would throw there.
            checkIndex(xmlObjIndex, xmlObj, obj);
            xmlObjIndex_i = xmlObjIndex;

            switch (xmlObjIndex_i.intValue()) {
            case 0:
                // Descriptions may repeat, and each one is appended in document order.
                addDescription(new Description(xmlObj._getTextNormalize(),
                        xmlObj._getAttributes()));
                break;

            case 1:
                // If license-required appears more than once, the last one wins.
                setLicenseRequired(new LicenseRequired(xmlObj
                        ._getTextNormalize(), xmlObj._getAttributes()));
                break;

            default:
            }
        }
        // license-required is required after all children are read. Descriptions may be absent.
        checkPresent("license-required", getLicenseRequired(), obj);

    }

}
