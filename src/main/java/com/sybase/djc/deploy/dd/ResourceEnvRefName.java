package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Resource environment entry, specified by environment entry name
 *
 * DTD: <!ELEMENT resource-env-ref-name (#PCDATA)>
 */
public class ResourceEnvRefName extends XmlElement
{
   /**
    * Encoded once per class and shared by all instances through tagBytes, so callers must not
    * modify it.
    */
   private static final byte[] $tagBytes = UTF8.fromString("resource-env-ref-name");

   /**
    * Used by ResourceEnvRef parsing indirectly; attributes are copied here because init copies
    * only the text.
    */
   public ResourceEnvRefName (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // checkName inside init rejects any element not named resource-env-ref-name.
      this.init(em);
   }

   public ResourceEnvRefName ()
   {
      super();
      // A new element has no attributes and empty text, never null text.
      _setAttributes(null);
      _setText("");
   }

   public ResourceEnvRefName (ResourceEnvRefName src)
   {
      super();
      // The source attribute map is handed over as returned, so the copy may share it with src.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public ResourceEnvRefName (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public ResourceEnvRefName (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "resource-env-ref-name";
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
   // ATTLIST /resource-env-ref-name
   //

   /**
    * Returns the resource-env-ref-name attribute
    */
   public String getResourceEnvRefNameAttribute ()
   {
      return _getAttribute("resource-env-ref-name");
   }

   /**
    * Sets the resource-env-ref-name attribute
    *
    * @param resourceEnvRefName resource-env-ref-name attribute value
    */
   public void setResourceEnvRefNameAttribute (String resourceEnvRefName)
   {
      _setAttribute("resource-env-ref-name", resourceEnvRefName);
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
      // Stores the normalized text, so whitespace in the parsed content may not be kept.
      this._setText(em._getTextNormalize());
   }
}
