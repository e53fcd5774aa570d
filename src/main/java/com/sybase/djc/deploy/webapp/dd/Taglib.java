/*
 * Holds a taglib element as two fields, one taglib-uri child and one taglib-location child. init
 * maps each parsed child name through INDEX_MAP to a switch case, builds the matching text-only
 * child from its normalized text and attributes, and then checks that both are present.
 * _getChildren rebuilds a list from the two fields on each call, so the fields are the only child
 * state, and reset clears them.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Taglib extends XmlElement
{
    /**
     * Construct an instance from the XML element.
     */
    public Taglib(final XmlElement e)
    {
	_setAttributes(e._getAttributes());
	init(e);
    }

    /**
     * Construct an empty instance.
     */
    public Taglib()
    {
	// No text is set here, because this element keeps its content only in the two child fields,
	// which start out null.
	_setAttributes(null);
    }

    /**
     * Construct a copy of the from instance with its own children.
     */
    public Taglib(final Taglib from)
    {
	// Child elements are copied, so changing the text of one does not change it in the copy;
	// attributes are copied too.
	_setAttributes(from._getAttributes());
	if(from._taglibUri != null)
	    _taglibUri = new TaglibUri(from._taglibUri);
	if(from._taglibLocation != null)
	    _taglibLocation = new TaglibLocation(from._taglibLocation);
    }

    /***************************************************************** OVERRIDES */
    public String tag() { return "taglib"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }

    /************************************************************* SPECIAL ATTR */
    public String getTaglibAttribute() { return _getAttribute("taglib"); }
    public void setTaglibAttribute(final String value) { _setAttribute("taglib", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(final String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(final String value) { _setAttribute("ID", value); }

    /************************************************************** NON-TEXT API */
    public List getChildren() { return _getChildren(); }
    public List getChildren(final Class withElementClass) { return _getChildren(withElementClass); }
    public List _getChildren()
    {
	// A fresh list is built on every call, always with the uri before the location whatever order
	// the source had, so adding to it does not change this element.
	final LinkedList children = new LinkedList();
	final TaglibUri taglibUri = getTaglibUri();
	if(taglibUri != null)
	    children.add(taglibUri);
	final TaglibLocation taglibLocation = getTaglibLocation();
	if(taglibLocation != null)
	    children.add(taglibLocation);
	return children;
    }
    public void reset()
    {
	_taglibUri = null;
	_taglibLocation = null;
    }

    /****************************************************** taglib-uri Sequence */
    public void setTaglibUri(final String value)
    {
	// An existing child is reused, so its attributes survive and only the text changes; if that
	// child was passed in through the object setter, the caller's object changes too.
	if(_taglibUri == null)
	     _taglibUri = new TaglibUri();
	 _taglibUri.setText(value);
    }
    public TaglibUri getTaglibUri() { return _taglibUri; }
    public void setTaglibUri(final TaglibUri value)
    {
	_taglibUri = value;
    }

    /********************************************** taglib-location Sequence */
    public void setTaglibLocation(final String value)
    {
	if(_taglibLocation == null)
	     _taglibLocation = new TaglibLocation();
	 _taglibLocation.setText(value);
    }
    public TaglibLocation getTaglibLocation() { return _taglibLocation; }
    public void setTaglibLocation(final TaglibLocation value)
    {
	_taglibLocation = value;
    }

    /******************************************************************* PRIVATE */
    static private final byte[] TAG_BYTES = UTF8.fromString("taglib");
    /**
     * The Integer values here must match the switch cases in init.
     */
    static private HashMap INDEX_MAP = new HashMap(4);
    static {
	INDEX_MAP.put("taglib-uri", new Integer(0));
	INDEX_MAP.put("taglib-location", new Integer(1));
    }

    private TaglibUri _taglibUri;
    private TaglibLocation _taglibLocation;

    public void init(final XmlElement e)
    {
	checkName("taglib", e);
	for(Iterator i = e._getChildren().iterator(); i.hasNext(); ) {
	    final XmlElement p = (XmlElement)i.next();
	    final String name = p._getName();
	    // For a child name not in the map, get returns null, and checkIndex receives it before
	    // intValue would unbox it.
	    final Integer index = (Integer)INDEX_MAP.get(name);
	    checkIndex(index, p, e);
	    switch(index.intValue()) {
		case 0:
		    // A second taglib-uri replaces the first, so the last one in the source wins.
		    setTaglibUri(new TaglibUri(p._getTextNormalize(), p._getAttributes()));
		    break;
		case 1:
		    setTaglibLocation(new TaglibLocation(p._getTextNormalize(), p._getAttributes()));
		    break;
	    }
	}
	// Presence is checked only after the loop, so a missing child is found whatever order the
	// other children came in.
	checkPresent("taglib-uri", getTaglibUri(), e);
	checkPresent("taglib-location", getTaglibLocation(), e);
    }

}
