package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Resource auth value
 *
 * DTD: <!ELEMENT res-auth (#PCDATA)>
 */
public class ResAuth extends XmlElement
{
   /**
    * Encoded once and shared by all instances through tagBytes, so callers must not modify it.
    */
   private static final byte[] $tagBytes = UTF8.fromString("res-auth");

   /**
    * Attributes are copied before init because init copies only the normalized text.
    */
   public ResAuth (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // checkName inside init rejects any element not named res-auth.
      this.init(em);
   }

   public ResAuth ()
   {
      super();
      // A default element has no attributes and empty text, never null text.
      _setAttributes(null);
      _setText("");
   }

   public ResAuth (ResAuth src)
   {
      super();
      // The source attribute map is passed on as returned, so src and the copy may share it.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public ResAuth (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public ResAuth (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "res-auth";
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
   // ATTLIST /res-auth
   //

   /**
    * Returns the res-auth attribute
    */
   public String getResAuthAttribute ()
   {
      return _getAttribute("res-auth");
   }

   /**
    * Sets the res-auth attribute
    *
    * @param resAuth res-auth attribute value
    */
   public void setResAuthAttribute (String resAuth)
   {
      _setAttribute("res-auth", resAuth);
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
      // Normalized text is stored, so whitespace in the source document may not be kept.
      this._setText(em._getTextNormalize());
   }
}
