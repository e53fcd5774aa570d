package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Typed form of a connector element, holding its children in fixed fields rather than as a raw
 * child list; the required children are vendor-name, eis-type and resourceadapter, and init
 * enforces them.
 */
public class Connector extends XmlElement
{
	// --------------------------------------------------------------------
	// $Element class
	// --------------------------------------------------------------------

	private static final byte[] TAG_BYTES =
		UTF8.fromString("connector");

	// constructor from a raw element
	public Connector(XmlElement element) {
		// Attributes are taken before init runs, so init only has to handle children; init adds to
		// the lists, so they must start out null or empty.
		_setAttributes(element._getAttributes());
		init(element);
	}

	// default constructor
	public Connector() {
		// Leaves the required children unset, so an instance built this way is incomplete until
		// vendor-name, eis-type and resourceadapter are supplied.
		_setAttributes(null);
	}

	// copy constructor; shares the child objects of the source
	public Connector(Connector from) {
		// Lists are shared rather than copied, so adding to one instance's description list also
		// changes the source's; attributes are not carried over.
		_descriptionList = from._descriptionList;
		_displayNameList = from._displayNameList;
		_iconList = from._iconList;
		_vendorName = from._vendorName;
		_specVersion = from._specVersion;
		_eisType = from._eisType;
		_version = from._version;
		_resourceadapterVersion = from._resourceadapterVersion;
		_license = from._license;
		_resourceadapter = from._resourceadapter;
	}

	// return the tag name of this XML element
	public String tag() { return "connector"; }

	// return the DocType byte array
	public byte[] docTypeBytes() { return $DocType.BYTES; }

	// return a byte array encoding of the XML tag
	public byte[] tagBytes() { return TAG_BYTES; }

	// --------------------------------------------------------------------
	// Common XmlElement methods
	// --------------------------------------------------------------------

	// get the value of the connector attribute
	public String getConnectorAttribute() {
		// Reads an attribute literally named "connector" on this element, not a child element.
		return _getAttribute("connector");
	}

	// set the value of the connector attribute
	public void setConnectorAttribute(String value) {
		_setAttribute("connector",value);
	}

	// get the value of the id attribute
	public String getIdAttribute() {
		return _getAttribute("id");
	}

	// set the value of the id attribute
	public void setIdAttribute(String value) {
		_setAttribute("id",value);
	}

	// get the value of the ID attribute
	public String getIDAttribute() {
		// "ID" and "id" are separate keys here, so the two accessors read and write different
		// attributes.
		return _getAttribute("ID");
	}

	// set the value of the ID attribute
	public void setIDAttribute(String value) {
		_setAttribute("ID",value);
	}

	// get this element's list of children
	public List getChildren() {
		return _getChildren();
	}

	// get this element's list of children with the designated type
	public List getChildren(Class withElementClass) {
		return _getChildren(withElementClass);
	}

	// lowest level method to get this element's list of children
	// see corresponding methods for users of this XmlElement class
	public List _getChildren() {
		// Children are rebuilt on every call in the fixed order of INDEX_MAP, not in document
		// order; a new element type needs an entry here as well, or it is dropped from the list.
		List list = new LinkedList();
		// These getters create empty lists on demand, so calling this method leaves all three list
		// fields non-null.
		list.addAll(getDescriptionList());
		list.addAll(getDisplayNameList());
		list.addAll(getIconList());
		VendorName vendorName = getVendorName();
		if (vendorName != null) {
			list.add(vendorName);
		}
		SpecVersion specVersion = getSpecVersion();
		if (specVersion != null) {
			list.add(specVersion);
		}
		EisType eisType = getEisType();
		if (eisType != null) {
			list.add(eisType);
		}
		Version version = getVersion();
		if (version != null) {
			list.add(version);
		}
		ResourceadapterVersion resourceadapterVersion = getResourceadapterVersion();
		if (resourceadapterVersion != null) {
			list.add(resourceadapterVersion);
		}
		License license = getLicense();
		if (license != null) {
			list.add(license);
		}
		Resourceadapter resourceadapter = getResourceadapter();
		if (resourceadapter != null) {
			list.add(resourceadapter);
		}
		return list;
	}

	// set this element to a default state, losing other state
	public void reset() {
		// Attributes are kept; only the children are cleared, and the lists are recreated empty
		// the next time they are read.
		_descriptionList = null;
		_displayNameList = null;
		_iconList = null;
		_vendorName = null;
		_specVersion = null;
		_eisType = null;
		_version = null;
		_resourceadapterVersion = null;
		_license = null;
		_resourceadapter = null;
	}

	// --------------------------------------------------------------------
	// Index lookup map
	// --------------------------------------------------------------------

	private static HashMap INDEX_MAP = new HashMap(20);
	static {
		// Each index must match a case in init's switch; a name that is missing here reaches
		// checkIndex as null.
		INDEX_MAP.put("description", new Integer(0));
		INDEX_MAP.put("display-name", new Integer(1));
		INDEX_MAP.put("icon", new Integer(2));
		INDEX_MAP.put("vendor-name", new Integer(3));
		INDEX_MAP.put("spec-version", new Integer(4));
		INDEX_MAP.put("eis-type", new Integer(5));
		INDEX_MAP.put("version", new Integer(6));
		INDEX_MAP.put("resourceadapter-version", new Integer(7));
		INDEX_MAP.put("license", new Integer(8));
		INDEX_MAP.put("resourceadapter", new Integer(9));
	}

	// --------------------------------------------------------------------
	// $Children class
	// --------------------------------------------------------------------

	// add a description element from a string value
	public void addDescription(String value) {
		// A string value is wrapped with no attributes.
		getDescriptionList().add(new Description(value));
	}

	// add a description element from an object
	public void addDescription(Description value) {
		getDescriptionList().add(value);
	}

	// get the list of description elements, creating it if necessary
	public List getDescriptionList() {
		// Lazily created, so callers can add to it directly and it is never returned as null.
		if (_descriptionList == null) {
			_descriptionList = new LinkedList();
		}
		return _descriptionList;
	}

	// set the list of description elements
	public void setDescriptionList(List value) {
		// A null value is allowed and is replaced with a fresh empty list on the next get.
		_descriptionList = value;
	}

	// add a display-name element from a string value
	public void addDisplayName(String value) {
		getDisplayNameList().add(new DisplayName(value));
	}

	// add a displayName element from an object
	public void addDisplayName(DisplayName value) {
		getDisplayNameList().add(value);
	}

	// get the list of display-name elements, creating it if necessary
	public List getDisplayNameList() {
		if (_displayNameList == null) {
			_displayNameList = new LinkedList();
		}
		return _displayNameList;
	}

	// set the list of display-name elements
	public void setDisplayNameList(List value) {
		_displayNameList = value;
	}

	// add a icon element from an object
	public void addIcon(Icon value) {
		getIconList().add(value);
	}

	// get the list of icon elements, creating it if necessary
	public List getIconList() {
		if (_iconList == null) {
			_iconList = new LinkedList();
		}
		return _iconList;
	}

	// set the list of icon elements
	public void setIconList(List value) {
		_iconList = value;
	}

	// --------------------------------------------------------------------
	// Child element accessors
	// --------------------------------------------------------------------

	// set the element with a string-ish value
	public void setVendorName(String value) {
		// Reuses an existing element, so its attributes survive and only the text is replaced.
		if (_vendorName == null) {
			_vendorName = new VendorName();
		}
		_vendorName.setText(value);
	}

	// get the element; or null if unset
	public VendorName getVendorName() {
		return _vendorName;
	}

	// set the element object
	public void setVendorName(VendorName value) {
		// Passing null unsets the element, which makes it vanish from _getChildren.
		_vendorName = value;
	}

	// set the element with a string-ish value
	public void setSpecVersion(String value) {
		if (_specVersion == null) {
			_specVersion = new SpecVersion();
		}
		_specVersion.setText(value);
	}

	// get the element; or null if unset
	public SpecVersion getSpecVersion() {
		return _specVersion;
	}

	// set the element object
	public void setSpecVersion(SpecVersion value) {
		_specVersion = value;
	}

	// set the element with a string-ish value
	public void setEisType(String value) {
		if (_eisType == null) {
			_eisType = new EisType();
		}
		_eisType.setText(value);
	}

	// get the element; or null if unset
	public EisType getEisType() {
		return _eisType;
	}

	// set the element object
	public void setEisType(EisType value) {
		_eisType = value;
	}

	// set the element with a string-ish value
	public void setVersion(String value) {
		if (_version == null) {
			_version = new Version();
		}
		_version.setText(value);
	}

	// get the element; or null if unset
	public Version getVersion() {
		return _version;
	}

	// set the element object
	public void setVersion(Version value) {
		_version = value;
	}

	// set the element with a string-ish value
	public void setResourceadapterVersion(String value) {
		if (_resourceadapterVersion == null) {
			_resourceadapterVersion = new ResourceadapterVersion();
		}
		_resourceadapterVersion.setText(value);
	}

	// get the element; or null if unset
	public ResourceadapterVersion getResourceadapterVersion() {
		return _resourceadapterVersion;
	}

	// set the element object
	public void setResourceadapterVersion(ResourceadapterVersion value) {
		_resourceadapterVersion = value;
	}

	// get the element; or null if unset
	public License getLicense() {
		return _license;
	}

	// set the element object
	public void setLicense(License value) {
		_license = value;
	}

	// get the element; or null if unset
	public Resourceadapter getResourceadapter() {
		return _resourceadapter;
	}

	// set the element object
	public void setResourceadapter(Resourceadapter value) {
		_resourceadapter = value;
	}

	// --------------------------------------------------------------------
	// Element fields
	// --------------------------------------------------------------------

	private List _descriptionList;

	/**
	 * Lazily created by its getter; may hold null after reset or setDisplayNameList(null).
	 */
	private List _displayNameList;

	private List _iconList;

	/**
	 * Required by init; null here means the element is unset.
	 */
	private VendorName _vendorName;

	private SpecVersion _specVersion;

	private EisType _eisType;

	private Version _version;

	private ResourceadapterVersion _resourceadapterVersion;

	private License _license;

	private Resourceadapter _resourceadapter;

	// --------------------------------------------------------------------
	// $Init method
	// --------------------------------------------------------------------

	// Populate this element from a raw element, checking the tag names
	// and that the required children are present.
	public void init(XmlElement element) {
		// Repeated single-valued children such as vendor-name are not rejected: the last one read
		// wins, because the setters overwrite.
		checkName("connector",element);
		Iterator iterator = element._getChildren().iterator();
		while (iterator.hasNext()) {
			XmlElement child = (XmlElement) iterator.next();
			String name = child._getName();
			Integer index = (Integer) INDEX_MAP.get(name);
			// Must run before intValue, since an unknown child name gives a null index.
			checkIndex(index,child,element);
			switch (index.intValue()) {
			case 0: // description
				// Text is normalized while being read, and the child's attributes are kept with
				// it.
				addDescription(new Description(child._getTextNormalize(),child._getAttributes()));
				break;
			case 1: // display-name
				addDisplayName(new DisplayName(child._getTextNormalize(),child._getAttributes()));
				break;
			case 2: // icon
				// Icon, license and resourceadapter have children of their own, so they parse the
				// raw child themselves.
				addIcon(new Icon(child));
				break;
			case 3: // vendor-name
				setVendorName(new VendorName(child._getTextNormalize(),child._getAttributes()));
				break;
			case 4: // spec-version
				setSpecVersion(new SpecVersion(child._getTextNormalize(),child._getAttributes()));
				break;
			case 5: // eis-type
				setEisType(new EisType(child._getTextNormalize(),child._getAttributes()));
				break;
			case 6: // version
				setVersion(new Version(child._getTextNormalize(),child._getAttributes()));
				break;
			case 7: // resourceadapter-version
				setResourceadapterVersion(new ResourceadapterVersion(child._getTextNormalize(),child._getAttributes()));
				break;
			case 8: // license
				setLicense(new License(child));
				break;
			case 9: // resourceadapter
				setResourceadapter(new Resourceadapter(child));
				break;
			default: // not possible, the map holds only the indices above
				break;
			}
		}
		// Presence is checked only after all children are read, because the document may list them
		// in any order.
		checkPresent("vendor-name",getVendorName(),element);
		checkPresent("eis-type",getEisType(),element);
		checkPresent("resourceadapter",getResourceadapter(),element);
	}

}
