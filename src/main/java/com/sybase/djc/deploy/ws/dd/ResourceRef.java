/*
 * Models the resource-ref element as a container of typed child elements: any number of
 * Description children plus single res-ref-name, res-type, res-auth and res-sharing-scope
 * children. Parsing runs through init, which walks the source's children and maps each child name
 * to a case number through the static $indexMap. Each child is then wrapped in its typed class and
 * passed to the matching add or set method. After the loop, init requires res-ref-name, res-type
 * and res-auth. Typed getters find children by class, and setters go through setChild keyed by tag
 * name.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ResourceRef extends XmlElement {

//----------------------------------
// Constructors.

   public ResourceRef (XmlElement original) {
      // Attributes are copied here because init only reads the children.
      _setAttributes (original._getAttributes());
      init (original);
   }

   public ResourceRef () {
      _setAttributes (null);
   }

   public ResourceRef (ResourceRef original) {
      // Only the child list is taken from the source; attributes are not copied.
      _setChildren (original._getChildren());
   }

//----------------------------------
// Meta-data.

   public String tag() {
       return "resource-ref";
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

   public String getResourceRefAttribute () {
      return _getAttribute ("resource-ref");
   }

   public void setResourceRefAttribute (String value) {
      _setAttribute ("resource-ref", value);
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

   // A maybe occurs.

   public void addDescription (Description s) {
      // Appends, so any number of descriptions are kept in call order, whereas the single-valued
      // children below go through setChild keyed by tag name.
      addChild (s); 
   }

   public List getDescriptionList () {
      return getChildren (Description.class);
   }

   public void setDescriptionList (List children) {
      // Existing descriptions are removed first, then the given ones are added to the list
      // _getChildren returns, after the other children it already holds.
      _removeChildren (Description.class);
      _getChildren().addAll (children);
   }

   // An occurs.

   public void setResRefName (String text) {
      setChild ("res-ref-name", new ResRefName (text));
   }

   public ResRefName getResRefName () {
      return (ResRefName) getChild (ResRefName.class);
   }

   public void setResRefName (ResRefName s) {
      setChild ("res-ref-name", s);
   }

   // An occurs.

   public void setResType (String text) {
      setChild ("res-type", new ResType (text));
   }

   public ResType getResType () {
      return (ResType) getChild (ResType.class);
   }

   public void setResType (ResType s) {
      setChild ("res-type", s);
   }

   // An occurs.

   public void setResAuth (String text) {
      setChild ("res-auth", new ResAuth (text));
   }

   public ResAuth getResAuth () {
      return (ResAuth) getChild (ResAuth.class);
   }

   public void setResAuth (ResAuth s) {
      setChild ("res-auth", s);
   }

   // An occurs.

   public void setResSharingScope (String text) {
      setChild ("res-sharing-scope", new ResSharingScope (text));
   }

   public ResSharingScope getResSharingScope () {
      return (ResSharingScope) getChild (ResSharingScope.class);
   }

   public void setResSharingScope (ResSharingScope s) {
      setChild ("res-sharing-scope", s);
   }


//----------------------------------
// Init.

       public void init (XmlElement original) {
           checkName ("resource-ref", original);

			Iterator it = original._getChildren().iterator();
			while (it.hasNext()) {
				XmlElement child = (XmlElement) it.next();
				String name = child._getName();
				// An unknown child name gives null here, and checkIndex receives it before
				// ii.intValue() is reached.
				Integer ii = (Integer) $indexMap.get (name);
				checkIndex (ii, child, original);
				switch (ii.intValue()) {

				case 0 :
					// Each child is rebuilt as its typed class from its normalized text plus its
					// own attributes.
					addDescription (new Description (child._getTextNormalize(),
			child._getAttributes()));
					break;

				case 1 :
					setResRefName (new ResRefName (child._getTextNormalize(),
			child._getAttributes()));
					break;

				case 2 :
					setResType (new ResType (child._getTextNormalize(),
			child._getAttributes()));
					break;

				case 3 :
					setResAuth (new ResAuth (child._getTextNormalize(),
			child._getAttributes()));
					break;

				case 4 :
					setResSharingScope (new ResSharingScope (child._getTextNormalize(),
			child._getAttributes()));
					break;

				}
			}

        	// Check all required children present.

        	checkPresent ("res-ref-name", getResRefName(), original);
        	checkPresent ("res-type", getResType(), original);
        	checkPresent ("res-auth", getResAuth(), original);
        }

//----------------------------------
// Class data.

   private static final byte[] $tagBytes =
       UTF8.fromString ("resource-ref");

   /**
    * Maps each child tag to its switch case in init; a new child type needs both an entry here and
    * a matching case.
    */
   private static HashMap $indexMap = new HashMap (10);
   static {
       $indexMap.put ("description", new Integer (0));

       $indexMap.put ("res-ref-name", new Integer (1));

       $indexMap.put ("res-type", new Integer (2));

       $indexMap.put ("res-auth", new Integer (3));

       $indexMap.put ("res-sharing-scope", new Integer (4));

   }
}
