/*
 * Models the wsdl-file XML element as a text-only node: one string of content plus a map of
 * attributes. It can be built empty, copied from another WsdlFile, or given its text with an
 * optional attribute map. It can also be read from a generic XmlElement, in which case the
 * constructor takes the attributes and init stores the element's normalized text. The attribute
 * accessors read and write three keys, and isText reports true.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

//******************************************************************************
// class definition
//******************************************************************************

  public class WsdlFile extends XmlElement {

//******************************************************************************
// default constructor
//******************************************************************************

    public WsdlFile() {
      _setAttributes(null);
      // The default text is the empty string rather than null, so getText on a fresh instance
      // returns "".
      _setText("");
      }

//******************************************************************************
// copy constructor
//******************************************************************************

    public WsdlFile(WsdlFile src) {
      _setAttributes(src._getAttributes());
      // Both the text and the attribute map of src are taken through the XmlElement accessors.
      _setText(src._getText());
      }

//******************************************************************************
// selective constructors
//******************************************************************************

    public WsdlFile(String Text) {
      _setAttributes(null);
      _setText(Text);
      }
    
    public WsdlFile(String Text, TreeMap attributes) {
      // attributes may be null, which is what the one-argument form passes.
      _setAttributes(attributes);
      _setText(Text);
      }

//******************************************************************************
// operations
//******************************************************************************

    @Override public String tag()              { return("wsdl-file"); }
    @Override public byte[] docTypeBytes()     { return($DocType.BYTES);     }
    
    private static final byte[] $tagBytes = UTF8.fromString("wsdl-file");
    @Override public byte[] tagBytes() { return($tagBytes); }

//******************************************************************************
// set/get wsdl-file attribute
//******************************************************************************

    public String getWsdlFileAttribute() {
      return(_getAttribute("wsdl-file"));
      }

    public void setWsdlFileAttribute(String value) {
      _setAttribute("wsdl-file", value);
      }

//******************************************************************************
// set/get id attribute
//******************************************************************************

    public String getIdAttribute() {
      // id and ID are passed as different key strings, and each pair of accessors uses only its
      // own spelling.
      return(_getAttribute("id"));
      }

    public void setIdAttribute(String value) {
      _setAttribute("id", value);
      }

//******************************************************************************
// set/get ID attribute
//******************************************************************************

    public String getIDAttribute() {
      return(_getAttribute("ID"));
      }

    public void setIDAttribute(String value) {
      _setAttribute("ID", value);
      }

//******************************************************************************
// text
//******************************************************************************

    @Override public boolean isText() { return(true); }

    public String getText() {
      return(_getText());
      }

    public void setText(String text) {
      // Stores the text as given; only init normalizes text.
      _setText(text);
      }

//******************************************************************************
// initializing constructor
//******************************************************************************

    public WsdlFile(XmlElement src) {
      // Attributes come from src before init, which then handles just the name check and the text.
      _setAttributes(src._getAttributes());
      init(src);
      }
    
    @Override
    public void init(XmlElement src) {
      // The name is checked against tag(), so parsing and output use the same wsdl-file name.
      checkName(tag(), src);
      // The normalized text of src replaces any text set earlier.
      _setText(src._getTextNormalize());
      }
    }
