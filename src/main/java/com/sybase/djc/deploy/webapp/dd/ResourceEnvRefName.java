/*
 * Represents one text-only resource-env-ref-name descriptor element as its normalized text plus an
 * attribute map. An instance is either parsed from an XmlElement or built directly from text with
 * optional attributes. When parsed, the element's attributes are taken first, then init passes the
 * element to checkName and stores its normalized text. tag() gives the element name as a string,
 * and tagBytes() gives the same name as converted once by UTF8.fromString.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ResourceEnvRefName extends XmlElement {
   private static final byte[] tagBytes =
      UTF8.fromString("resource-env-ref-name");

   /**
    * Attributes must be set before init, because init only sets the text.
    */
   public ResourceEnvRefName(XmlElement jdx) {
      _setAttributes(jdx._getAttributes());
      init(jdx);
   }
   /**
    * Starts with no attributes and empty text.
    */
   public ResourceEnvRefName() {
      _setAttributes(null);
      _setText("");
   }

   public ResourceEnvRefName(ResourceEnvRefName src) {
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public ResourceEnvRefName(String text) {
      _setAttributes(null);
      _setText(text);
   }
   public ResourceEnvRefName(String text, TreeMap attributes) {
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag() { return "resource-env-ref-name"; }
   public byte[] docTypeBytes() { return $DocType.BYTES; }
   public byte[] tagBytes() { return tagBytes; }

   // Non-indexed attributes
   public String getResourceEnvRefNameAttribute() {return _getAttribute("resource-env-ref-name");}
   public void setResourceEnvRefNameAttribute(String a) { _setAttribute("resource-env-ref-name", a); }
   public String getIdAttribute() {return _getAttribute("id");}
   public void setIdAttribute(String a) { _setAttribute("id", a); }

   public String getIDAttribute() {return _getAttribute("ID");}
   public void setIDAttribute(String a) { _setAttribute("ID", a); }



   // Text
   public boolean isText() { return true; }
   public String getText() { return _getText(); }
   public void setText(String a) { _setText(a); }

   // init
   public void init(XmlElement element) {
      checkName(tag(), element);
      _setText(element._getTextNormalize());
   }
}
