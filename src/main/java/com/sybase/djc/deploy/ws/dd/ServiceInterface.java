/*
 * Represents the service-interface element, which carries text and attributes and no children, as
 * an XmlElement subclass. Parsing goes through the XmlElement constructor, which copies attributes
 * and calls init to check the name and store normalized text. The other constructors set text
 * directly, optionally with an attribute TreeMap, or copy another ServiceInterface. The meta-data
 * methods give the tag, its UTF-8 bytes and the shared doc-type bytes.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ServiceInterface extends XmlElement {

//----------------------------------
// Constructors.

   public ServiceInterface (XmlElement original) {
      // init sets only the text, so attributes are copied first.
      _setAttributes (original._getAttributes());
      init (original);
   }

   public ServiceInterface () {
      // A new instance starts with empty text rather than null.
      _setAttributes (null);
      _setText ("");
   }

   public ServiceInterface (ServiceInterface original) {
      _setAttributes (original._getAttributes());
      // The stored text is copied without normalizing.
      _setText (original._getText());
   }

   public ServiceInterface (String text) {
      _setAttributes (null);
      _setText (text);
   }


   public ServiceInterface (String text, TreeMap attributes) {
      _setAttributes (attributes);
      _setText (text);
   }

//----------------------------------
// Meta-data.

   public String tag() {
       return "service-interface";
   }

   public byte[] docTypeBytes()
   {
       return $DocType.BYTES;
   }

   public byte[] tagBytes() {
       return $tagBytes;
   }

//----------------------------------
// Attributes.

   public String getServiceInterfaceAttribute () {
      return _getAttribute ("service-interface");
   }

   public void setServiceInterfaceAttribute (String value) {
      _setAttribute ("service-interface", value);
   }

   public String getIdAttribute () {
      return _getAttribute ("id");
   }

   public void setIdAttribute (String value) {
      _setAttribute ("id", value);
   }

   public String getIDAttribute () {
      return _getAttribute ("ID");
   }

   public void setIDAttribute (String value) {
      _setAttribute ("ID", value);
   }

//----------------------------------
// Text.

   public boolean isText() {
       return true;
   }

   public String getText() {
       return _getText();
   }

   public void setText (String text) {
      _setText (text);
   }

//----------------------------------
// Init.

       public void init (XmlElement original) {
           // Checks that the source element is named service-interface before storing its
           // normalized text.
           checkName (tag(), original);
           _setText (original._getTextNormalize());
       }

//----------------------------------
// Class data.

   private static final byte[] $tagBytes =
       UTF8.fromString ("service-interface");

}
