package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Resource sharing scope value
 *
 * DTD: <!ELEMENT res-sharing-scope (#PCDATA)>
 */
public class ResSharingScope extends XmlElement
{
   /**
    * Encoded once per class and shared by every instance through tagBytes, so it must not be
    * modified.
    */
   private static final byte[] $tagBytes = UTF8.fromString("res-sharing-scope");

   /**
    * Attributes are copied before init because init transfers only the normalized text.
    */
   public ResSharingScope (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // checkName inside init rejects any element not named res-sharing-scope.
      this.init(em);
   }

   public ResSharingScope ()
   {
      super();
      // A new element has no attributes and empty text rather than null text.
      _setAttributes(null);
      _setText("");
   }

   public ResSharingScope (ResSharingScope src)
   {
      super();
      // The source attribute map is handed over as returned, so src and the copy may share it.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public ResSharingScope (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public ResSharingScope (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "res-sharing-scope";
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
   // ATTLIST /res-sharing-scope
   //

   /**
    * Returns the res-sharing-scope attribute
    */
   public String getResSharingScopeAttribute ()
   {
      return _getAttribute("res-sharing-scope");
   }

   /**
    * Sets the res-sharing-scope attribute
    *
    * @param resSharingScope res-sharing-scope attribute value
    */
   public void setResSharingScopeAttribute (String resSharingScope)
   {
      _setAttribute("res-sharing-scope", resSharingScope);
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
      // Stores the normalized text, so whitespace in the parsed content is not preserved exactly.
      this._setText(em._getTextNormalize());
   }
}
