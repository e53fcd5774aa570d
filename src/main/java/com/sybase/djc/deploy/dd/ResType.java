package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Resource type.
 *
 * DTD: <!ELEMENT res-type (#PCDATA)>
 */
public class ResType extends XmlElement
{
   /**
    * Encoded once and shared by every instance through tagBytes; callers must not modify it.
    */
   private static final byte[] $tagBytes = UTF8.fromString("res-type");

   /**
    * Attributes are copied here because init copies only the normalized text.
    */
   public ResType (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // checkName inside init rejects any element not named res-type.
      this.init(em);
   }

   public ResType ()
   {
      super();
      // Default element has no attributes and empty, not null, text.
      _setAttributes(null);
      _setText("");
   }

   public ResType (ResType src)
   {
      super();
      // The attribute map is passed on as returned by src, so both objects may share it.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public ResType (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public ResType (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "res-type";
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
   // ATTLIST /res-type
   //

   /**
    * Returns the res-type attribute
    */
   public String getResTypeAttribute ()
   {
      return _getAttribute("res-type");
   }

   /**
    * Sets the res-type attribute
    *
    * @param resType res-type attribute value
    */
   public void setResTypeAttribute (String resType)
   {
      _setAttribute("res-type", resType);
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
      // Normalized text is stored, so the original whitespace is not kept.
      this._setText(em._getTextNormalize());
   }
}
