/*
 * Holds one text-only scripting-invalid descriptor element as normalized text plus attributes.
 * Parsing from an XmlElement copies its attributes first. Then init passes the element and tag()
 * to checkName and keeps the normalized text. The remaining constructors take text and optional
 * attributes directly, and tagBytes() holds the tag as converted once by UTF8.fromString.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ScriptingInvalid extends XmlElement {
   private static final byte[] tagBytes =
      UTF8.fromString("scripting-invalid");

   /**
    * Attributes must be set before init, which changes only the text.
    */
   public ScriptingInvalid(XmlElement jdx) {
      _setAttributes(jdx._getAttributes());
      init(jdx);
   }
   /**
    * Starts with no attributes and empty text.
    */
   public ScriptingInvalid() {
      _setAttributes(null);
      _setText("");
   }

   public ScriptingInvalid(ScriptingInvalid src) {
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public ScriptingInvalid(String text) {
      _setAttributes(null);
      _setText(text);
   }
   public ScriptingInvalid(String text, TreeMap attributes) {
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag() { return "scripting-invalid"; }
   public byte[] docTypeBytes() { return $DocType.BYTES; }
   public byte[] tagBytes() { return tagBytes; }

   // Non-indexed attributes
   public String getScriptingInvalidAttribute() {return _getAttribute("scripting-invalid");}
   public void setScriptingInvalidAttribute(String a) { _setAttribute("scripting-invalid", a); }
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
      // The element goes to checkName before its text is read.
      checkName(tag(), element);
      _setText(element._getTextNormalize());
   }
}
