package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Remote interface value
 *
 * DTD: <!ELEMENT remote (#PCDATA)>
 */
public class Remote extends XmlElement
{
   /**
    * Encoded once and shared by every instance through tagBytes, so callers must not modify it.
    */
   private static final byte[] $tagBytes = UTF8.fromString("remote");

   /**
    * Attributes come from the parsed element; init copies only the text.
    */
   public Remote (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // checkName inside init rejects any element whose name is not remote.
      this.init(em);
   }

   public Remote ()
   {
      super();
      // The default element has no attributes and empty, not null, text.
      _setAttributes(null);
      _setText("");
   }

   public Remote (Remote src)
   {
      super();
      // The attribute map is passed on as returned by src, so both objects may share it.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public Remote (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public Remote (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "remote";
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
   // ATTLIST /remote
   //

   /**
    * Returns the remote attribute
    */
   public String getRemoteAttribute ()
   {
      return _getAttribute("remote");
   }

   /**
    * Sets the remote attribute
    *
    * @param remote remote attribute value
    */
   public void setRemoteAttribute (String remote)
   {
      _setAttribute("remote", remote);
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
      // Stores normalized text, so parsed whitespace is not kept exactly.
      this._setText(em._getTextNormalize());
   }
}
