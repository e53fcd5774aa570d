/*
 * Models service-impl-bean, which holds an ejb-link child, a servlet-link child, or both, in two
 * fields of its own rather than in the inherited child list. _getChildren is overridden to build a
 * fresh list from those fields on each call, so getChildren and getChildren(Class) work from at
 * most two entries, ejb-link first. init parses the source's children into the fields through
 * $indexMap and requires neither child to be present.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ServiceImplBean extends XmlElement {

//----------------------------------
// Constructors.

   public ServiceImplBean (XmlElement original) {
      _setAttributes (original._getAttributes());
      init (original);
   }

   public ServiceImplBean () {
      _setAttributes (null);
   }

   public ServiceImplBean (ServiceImplBean original) {
         // Copies the two field references, so the copy shares the same EjbLink and ServletLink
         // objects with the source; attributes are not copied.
         _ejbLink = original._ejbLink;

         _servletLink = original._servletLink;

   }

//----------------------------------
// Meta-data.

   public String tag() {
       return "service-impl-bean";
   }

   public byte[] docTypeBytes()
   {
       return $DocType.BYTES;
   }

   public byte[] tagBytes() {
       return $tagBytes;
   }

//----------------------------------
// Attributes.

   public String getServiceImplBeanAttribute () {
      return _getAttribute ("service-impl-bean");
   }

   public void setServiceImplBeanAttribute (String value) {
      _setAttribute ("service-impl-bean", value);
   }

   public String getIdAttribute () {
      return _getAttribute ("id");
   }

   public void setIdAttribute (String value) {
      _setAttribute ("id", value);
   }

   public String getIDAttribute () {
      return _getAttribute ("ID");
   }

   public void setIDAttribute (String value) {
      _setAttribute ("ID", value);
   }

//----------------------------------
// Text.

   // Not a text element.

//----------------------------------
// Children.

   // All.

   public List getChildren() {
      return _getChildren();
   }

   public List getChildren (Class type) {
      return _getChildren (type);
   }

   /**
    * A new list is built from the two fields on every call, so changes to the returned list do not
    * reach this element, and the list is empty when neither field is set.
    */
   public List _getChildren() {
   		List children = new LinkedList();
   		EjbLink ejbLinkChild = getEjbLink();
   		if (ejbLinkChild != null) {
   			children.add (ejbLinkChild);
   		}
   		ServletLink servletLinkChild = getServletLink();
   		if (servletLinkChild != null) {
   			children.add (servletLinkChild);
   		}
   		return children;
   }

   public void reset() {
   	// After this, _getChildren returns an empty list.
   	_ejbLink = null;
   	_servletLink = null;
   }

   // A choice.

   public void setEjbLink (String text) {
   	// An EjbLink is created only on first use; later calls keep the same object and change only
   	// its text.
   	if (_ejbLink == null) {
   		_ejbLink = new EjbLink();
   	}
      _ejbLink.setText (text);
   }

   public EjbLink getEjbLink () {
   	return _ejbLink;
   }

   /**
    * Passing null drops the ejb-link from the list _getChildren builds.
    */
   public void setEjbLink (EjbLink s) {
   	_ejbLink = s;
   }

   // A choice.

   public void setServletLink (String text) {
   	if (_servletLink == null) {
   		_servletLink = new ServletLink();
   	}
      _servletLink.setText (text);
   }

   public ServletLink getServletLink () {
   	return _servletLink;
   }

   public void setServletLink (ServletLink s) {
   	_servletLink = s;
   }

   private EjbLink _ejbLink;

   private ServletLink _servletLink;

//----------------------------------
// Init.

       public void init (XmlElement original) {
           checkName ("service-impl-bean", original);

			Iterator it = original._getChildren().iterator();
			while (it.hasNext()) {
				XmlElement child = (XmlElement) it.next();
				String name = child._getName();
				Integer ii = (Integer) $indexMap.get (name);
				checkIndex (ii, child, original);
				// Neither case clears the other field, so a source with both tags keeps both, and
				// a repeated tag leaves the last one read.
				switch (ii.intValue()) {

				case 0 :
					setEjbLink (new EjbLink (child._getTextNormalize(),
			child._getAttributes()));
					break;

				case 1 :
					setServletLink (new ServletLink (child._getTextNormalize(),
			child._getAttributes()));
					break;

				}
			}

        }

//----------------------------------
// Class data.

   private static final byte[] $tagBytes =
       UTF8.fromString ("service-impl-bean");

   /**
    * Maps ejb-link and servlet-link to their cases in init; any other name gives null, which is
    * handed to checkIndex.
    */
   private static HashMap $indexMap = new HashMap (4);
   static {
       $indexMap.put ("ejb-link", new Integer (0));

       $indexMap.put ("servlet-link", new Integer (1));

   }
}
