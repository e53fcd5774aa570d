/*
 * Models a user-data-constraint element made of any number of description children followed by one
 * required transport-guarantee. init dispatches each parsed child by name through INDEX_MAP,
 * appending descriptions in order and replacing the guarantee, then checks that the guarantee is
 * present. The description list is created lazily by getDescriptionList, which _getChildren and
 * both addDescription overloads go through, so those callers never see a null list.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class UserDataConstraint extends XmlElement
{
    /**
     * Construct an instance from the XML element.
     */
    public UserDataConstraint(final XmlElement e)
    {
	_setAttributes(e._getAttributes());
	init(e);
    }

    /**
     * Construct an empty instance.
     */
    public UserDataConstraint()
    {
	_setAttributes(null);
    }

    /**
     * Construct a copy of the from instance that shares its children.
     */
    public UserDataConstraint(final UserDataConstraint from)
    {
	// Both fields are shared by reference, so adding a description to either object shows in both;
	// if the source list is still null, each object later creates its own list.
	_descriptionList = from._descriptionList;
	_transportGuarantee = from._transportGuarantee;
    }

    /***************************************************************** OVERRIDES */
    public String tag() { return "user-data-constraint"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }

    /************************************************************* SPECIAL ATTR */
    public String getUserDataConstraintAttribute() { return _getAttribute("user-data-constraint"); }
    public void setUserDataConstraintAttribute(final String value) { _setAttribute("user-data-constraint", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(final String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(final String value) { _setAttribute("ID", value); }

    /************************************************************** NON-TEXT API */
    public List getChildren() { return _getChildren(); }
    public List getChildren(final Class withElementClass) { return _getChildren(withElementClass); }
    public List _getChildren()
    {
	final LinkedList children = new LinkedList();
	// Descriptions come first in insertion order, then the guarantee; on an empty instance this
	// call creates the empty description list.
	children.addAll(getDescriptionList());
	final TransportGuarantee transportGuarantee = getTransportGuarantee();
	if(transportGuarantee != null)
	    children.add(transportGuarantee);
	return children;
    }
    public void reset()
    {
	// After reset, getDescriptionList returns a new empty list, and a list a caller still holds is
	// no longer attached.
	_descriptionList = null;
	_transportGuarantee = null;
    }

    /****************************************************** description Sequence */
    public void addDescription(final String value)
    {
      getDescriptionList().add(new Description(value));
    }
    public void addDescription(final Description value)
    {
      getDescriptionList().add(value);
    }
    public List getDescriptionList()
    {
      // A null set through setDescriptionList or reset is replaced here, so this getter never
      // returns null.
      if(_descriptionList == null)
          _descriptionList = new LinkedList();
      return _descriptionList;
    }
    public void setDescriptionList(final List value)
    {
      _descriptionList = value;
    }

    /********************************************** transport-guarantee Sequence */
    public void setTransportGuarantee(final String value)
    {
	// On an existing guarantee only the text changes, and its attributes stay.
	if(_transportGuarantee == null)
	     _transportGuarantee = new TransportGuarantee();
	 _transportGuarantee.setText(value);
    }
    public TransportGuarantee getTransportGuarantee() { return _transportGuarantee; }
    public void setTransportGuarantee(final TransportGuarantee value)
    {
	_transportGuarantee = value;
    }

    /******************************************************************* PRIVATE */
    static private final byte[] TAG_BYTES = UTF8.fromString("user-data-constraint");
    /**
     * The Integer values here must match the switch cases in init.
     */
    static private HashMap INDEX_MAP = new HashMap(4);
    static {
	INDEX_MAP.put("description", new Integer(0));
	INDEX_MAP.put("transport-guarantee", new Integer(1));
    }

    private List _descriptionList;
    private TransportGuarantee _transportGuarantee;

    public void init(final XmlElement e)
    {
	checkName("user-data-constraint", e);
	for(Iterator i = e._getChildren().iterator(); i.hasNext(); ) {
	    final XmlElement p = (XmlElement)i.next();
	    final String name = p._getName();
	    final Integer index = (Integer)INDEX_MAP.get(name);
	    checkIndex(index, p, e);
	    switch(index.intValue()) {
		case 0:
		    // Each description child is appended, so three in the source give a list of three in
		    // the same order.
		    addDescription(new Description(p._getTextNormalize(), p._getAttributes()));
		    break;
		case 1:
		    // Repeated transport-guarantee children overwrite each other, and the last one wins.
		    setTransportGuarantee(new TransportGuarantee(p._getTextNormalize(), p._getAttributes()));
		    break;
	    }
	}
	// Descriptions may be absent; only the guarantee is required.
	checkPresent("transport-guarantee", getTransportGuarantee(), e);
    }

}
