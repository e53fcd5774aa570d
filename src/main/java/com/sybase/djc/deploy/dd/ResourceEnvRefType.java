package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Resource environment entry type
 *
 * DTD: <!ELEMENT resource-env-ref-type (#PCDATA)>
 */
public class ResourceEnvRefType extends XmlElement
{
   /**
    * Encoded once per class and shared through tagBytes by all instances, so callers must not
    * modify it.
    */
   private static final byte[] $tagBytes = UTF8.fromString("resource-env-ref-type");

   /**
    * Attributes are copied before init because init copies only the normalized text.
    */
   public ResourceEnvRefType (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // checkName inside init rejects any element not named resource-env-ref-type.
      this.init(em);
   }

   public ResourceEnvRefType ()
   {
      super();
      // A default element has no attributes and empty, not null, text.
      _setAttributes(null);
      _setText("");
   }

   public ResourceEnvRefType (ResourceEnvRefType src)
   {
      super();
      // The attribute map is passed on as returned by src, so src and the copy may share it.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public ResourceEnvRefType (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public ResourceEnvRefType (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "resource-env-ref-type";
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
   // ATTLIST /resource-env-ref-type
   //

   /**
    * Returns the resource-env-ref-type attribute
    */
   public String getResourceEnvRefTypeAttribute ()
   {
      return _getAttribute("resource-env-ref-type");
   }

   /**
    * Sets the resource-env-ref-type attribute
    *
    * @param resourceEnvRefType resource-env-ref-type attribute value
    */
   public void setResourceEnvRefTypeAttribute (String resourceEnvRefType)
   {
      _setAttribute("resource-env-ref-type", resourceEnvRefType);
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
   // Text data implementation
   //

   public boolean isText ()
   {
      return true;
   }

   /**
    * Gets the text content
    *
    * @return the text of this element
    */
   public String getText ()
   {
      return _getText();
   }

   /**
    * Sets the text content
    *
    * @param text the text of this element
    */
   public void setText (String text)
   {
      _setText(text);
   }

   //
   // Initialization by copying a super element
   //

   public void init (XmlElement em)
   {
      checkName(tag(), em);
      // Stores normalized text, so the original whitespace of the parsed content is not preserved.
      this._setText(em._getTextNormalize());
   }
}
