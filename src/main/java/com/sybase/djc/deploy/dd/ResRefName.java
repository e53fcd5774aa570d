package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Resource reference name.
 *
 * DTD: <!ELEMENT res-ref-name (#PCDATA)>
 */
public class ResRefName extends XmlElement
{
   /**
    * Encoded once per class and shared through tagBytes, so callers must not modify the array.
    */
   private static final byte[] $tagBytes = UTF8.fromString("res-ref-name");

   /**
    * Attributes are copied from the parsed element first; init itself copies only the text.
    */
   public ResRefName (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // checkName inside init rejects any element not named res-ref-name.
      this.init(em);
   }

   public ResRefName ()
   {
      super();
      // Default state is no attributes and empty, not null, text.
      _setAttributes(null);
      _setText("");
   }

   public ResRefName (ResRefName src)
   {
      super();
      // The attribute map is passed on as returned by src, so the copy may share it with src.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public ResRefName (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public ResRefName (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "res-ref-name";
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
   // ATTLIST /res-ref-name
   //

   /**
    * Returns the res-ref-name attribute
    */
   public String getResRefNameAttribute ()
   {
      return _getAttribute("res-ref-name");
   }

   /**
    * Sets the res-ref-name attribute
    *
    * @param resRefName res-ref-name attribute value
    */
   public void setResRefNameAttribute (String resRefName)
   {
      _setAttribute("res-ref-name", resRefName);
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
      // Keeps the normalized text, so parsed whitespace may differ from the source.
      this._setText(em._getTextNormalize());
   }
}
