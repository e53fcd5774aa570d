package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Resource environment reference
 *
 * DTD: <!ELEMENT resource-env-ref (description*,resource-env-ref-name,
                       resource-env-ref-type)>
 */
public class ResourceEnvRef extends XmlElement
{
   /**
    * Encoded once and shared by all instances through tagBytes, so callers must not modify it.
    */
   private static final byte[] $tagBytes = UTF8.fromString("resource-env-ref");

   /**
    * Attributes are copied first; init then rebuilds the children from the parsed element.
    */
   public ResourceEnvRef (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // init throws if the element is misnamed, has an unknown child, or lacks the name or type
      // child.
      this.init(em);
   }

   public ResourceEnvRef ()
   {
      super();
      // Unlike the text elements, no text is set, since this element holds only child elements.
      _setAttributes(null);
   }

   public ResourceEnvRef (ResourceEnvRef src)
   {
      super();
      // Only children are copied from src, and attributes are not, so a copy made this way loses
      // the id attributes.
      _setChildren(src._getChildren());
   }

   public String tag ()
   {
      return "resource-env-ref";
   }

   public byte[] docTypeBytes ()
   {
      return $DocType.BYTES;
   }

   public byte[] tagBytes ()
   {
      return $tagBytes;
   }

   //
   // ATTLIST /resource-env-ref
   //

   /**
    * Returns the resource-env-ref attribute
    */
   public String getResourceEnvRefAttribute ()
   {
      return _getAttribute("resource-env-ref");
   }

   /**
    * Sets the resource-env-ref attribute
    *
    * @param resourceEnvRef resource-env-ref attribute value
    */
   public void setResourceEnvRefAttribute (String resourceEnvRef)
   {
      _setAttribute("resource-env-ref", resourceEnvRef);
   }

   /**
    * Returns the id attribute
    */
   public String getIdAttribute ()
   {
      return _getAttribute("id");
   }

   /**
    * Sets the id attribute
    *
    * @param id id attribute value
    */
   public void setIdAttribute (String id)
   {
      _setAttribute("id", id);
   }

   /**
    * Returns the ID attribute
    */
   public String getIDAttribute ()
   {
      return _getAttribute("ID");
   }

   /**
    * Sets the ID attribute
    *
    * @param iD ID attribute value
    */
   public void setIDAttribute (String iD)
   {
      _setAttribute("ID", iD);
   }

   //
   // Element: sparse child elements
   //

   public List getChildren() { return _getChildren(); }
   public List getChildren(Class withElementClass) { return _getChildren(withElementClass); }

   /**
    * Adds a child description;
    */
   public void addDescription(Description value) {
      // Appends, so repeated calls keep every description in the order added, as description*
      // allows.
      addChild(value);
   }

   /**
    * Gets child description list.
    *
    * @return list of Description mappings
    */
   public List getDescriptionList() {
      // Returns only the Description children, filtered from the full child list.
      return (List)(getChildren(Description.class));
   }

   /**
    * Sets child description list.
    * The entire list of children of the Description type are discarded
    * and replaced with the content of the given list.
    *
    * @param list the list of class Description
    */
   public void setDescriptionList(List list) {
      // Old descriptions are removed before the new list is added, so calling this twice does not
      // duplicate them.
      _removeChildren(Description.class);
      // New entries are appended after the remaining children, so descriptions may end up after
      // the name and type.
      _getChildren().addAll(list);
   }

   /**
    * Setter for comment: Resource environment entry, specified by environment entry name
    *
    * @param resourceEnvRefName String value
    */
   public void setResourceEnvRefName(String resourceEnvRefName)
   {
      // setChild keyed by tag name, so a second call replaces the name rather than adding another.
      setChild("resource-env-ref-name", new ResourceEnvRefName(resourceEnvRefName));
   }

   /**
    * Getter for comment: Resource environment entry, specified by environment entry name
    * @return ResourceEnvRefName mapping
    */
   public ResourceEnvRefName getResourceEnvRefName()
   {
      // May be null when no name child is present; init relies on checkPresent to report that.
      return (ResourceEnvRefName)(ResourceEnvRefName) getChild(ResourceEnvRefName.class);
   }

   /**
    * Setter for comment: Resource environment entry, specified by environment entry name
    *
    * @param resourceEnvRefName ResourceEnvRefName mapping
    */
   public void setResourceEnvRefName(ResourceEnvRefName resourceEnvRefName)
   {
      setChild("resource-env-ref-name", resourceEnvRefName);
   }

   /**
    * Setter for comment: Resource environment entry type
    *
    * @param resourceEnvRefType String value
    */
   public void setResourceEnvRefType(String resourceEnvRefType)
   {
      // Replaces any existing type child instead of adding a second one.
      setChild("resource-env-ref-type", new ResourceEnvRefType(resourceEnvRefType));
   }

   /**
    * Getter for comment: Resource environment entry type
    * @return ResourceEnvRefType mapping
    */
   public ResourceEnvRefType getResourceEnvRefType()
   {
      // May be null when no type child is set; init checks for that after parsing.
      return (ResourceEnvRefType)(ResourceEnvRefType) getChild(ResourceEnvRefType.class);
   }

   /**
    * Setter for comment: Resource environment entry type
    *
    * @param resourceEnvRefType ResourceEnvRefType mapping
    */
   public void setResourceEnvRefType(ResourceEnvRefType resourceEnvRefType)
   {
      setChild("resource-env-ref-type", resourceEnvRefType);
   }

   //
   // Initialization by copying a super element
   //

   private static HashMap $indexMap = new HashMap(6);
   static {
      // The index values must match the cases in the switch in init; changing one without the
      // other misroutes children.
      $indexMap.put("description", new Integer(0));
      $indexMap.put("resource-env-ref-name", new Integer(1));
      $indexMap.put("resource-env-ref-type", new Integer(2));
   }

   public void init (XmlElement em)
   {
      checkName("resource-env-ref", em);
      // Child order in the input is not enforced here; repeated name or type children leave only
      // the last one.
      for (Iterator it = em._getChildren().iterator(); it.hasNext(); ) {
          XmlElement child = (XmlElement)(XmlElement) it.next();

          String name = child._getName();
          Integer index = (Integer)(Integer) $indexMap.get(name);
          // Rejects children whose names are not in the index map before the switch, so a null
          // index never reaches intValue.
          checkIndex(index, child, em);

          switch(index.intValue()) {
          case 0: // description
             // Children are rebuilt from normalized text and attributes rather than reusing the
             // parsed child objects.
             addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
             break;
          case 1: // resource-env-ref-name
             setResourceEnvRefName(new ResourceEnvRefName(child._getTextNormalize(), child._getAttributes()));
             break;
          case 2: // resource-env-ref-type
             setResourceEnvRefType(new ResourceEnvRefType(child._getTextNormalize(), child._getAttributes()));
             break;
          // Not reached for valid input, because checkIndex has already rejected unknown names.
          default:
          } // switch
      } // for
      // check presence of seq elements
      checkPresent("resource-env-ref-name", getResourceEnvRefName(), em);
      // Both required children are checked only after every child has been read, so their position
      // in the input does not matter.
      checkPresent("resource-env-ref-type", getResourceEnvRefType(), em);
   }
}
