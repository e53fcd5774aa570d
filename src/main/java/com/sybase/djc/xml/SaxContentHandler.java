/*
 * Builds an XmlElement tree from SAX events. Start tags push a new element on a stack, and text is
 * appended to the innermost open element. End tags pop that element and attach it to its parent,
 * or record it as the root once the stack is empty. Errors and fatal errors are printed and
 * latched in _error for the caller to check after parsing. Warnings print only if
 * showParserWarnings was true when the class loaded.
 */
package com.sybase.djc.xml;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class SaxContentHandler extends DefaultHandler {

    //*******************************  Component  *********************************

    public static final Component component = new Component(SaxContentHandler.class);

    /**
     * Casts whatever the component supplies; XmlDocument.read fetches one per parse and registers
     * it as both content and error handler.
     */
    public static SaxContentHandler getInstance() {
	return (SaxContentHandler)component.getInstance();
    }

    /**
     * Set by error and fatalError and never reset in this class; XmlDocument.read turns a true
     * value into an XmlException once parse returns.
     */
    public boolean _error = false;

    //*******************************  Properties  **********************************

    protected static int propNum = 0;

    protected static final BooleanProperty showParserWarnings
        = new BooleanProperty(XmlDocument.class, "showParserWarnings")
        .defaultValue(false)
        .displayName("Show Parser Warnings: ")
        .sortOrder(propNum++);

    // property value cached once when the class is loaded
    private static boolean _showWarnings = 
    showParserWarnings.getBoolean();

    protected boolean empty() {
        return _stack.size() == 0;
    }

    protected void push(XmlElement elem) {
        _stack.add(elem);
    }

    /**
     * Removes and returns the innermost open element; throws SystemException when nothing is open.
     */
    protected XmlElement pop() {
        int n = _stack.size();
        if (n == 0) {
            throw new SystemException("SaxContentHandler.pop: empty stack");
        }
        return (XmlElement)_stack.remove(n - 1);
    }

    protected XmlElement top() {
        int n = _stack.size();
        if (n == 0) {
            throw new SystemException("SaxContentHandler.top: empty stack");
        }
        return (XmlElement)_stack.get(n - 1);
    }

    public void startElement(String uri,
        String localName,
        String qName, 
        Attributes atts) 
    {
        XmlElement elem = XmlElement.getInstance(uri, localName, qName, atts);
        push(elem);
    }

    /**
     * SAX may split one run of text over several calls, so each chunk is appended to the current
     * element rather than replacing its text.
     */
    public void characters(char ch[], int start, int length) {
        XmlElement parent = top();
        parent.addText(ch, start, length);
    }

    /**
     * Trace for <a><b/>x</a>: start a gives [a], start b gives [a,b], end b pops b and adds it to
     * a, x goes to a, end a pops a onto an empty stack, so a becomes the root.
     */
    public void endElement(String uri, String localName, String qName) {
        XmlElement child = pop();
        child.end(uri, localName, qName);
        if (empty()) {
            _rootElement = child;
        }
        else {
            XmlElement parent = top();
            parent.addChild(child);
        }
    }

    public XmlElement getRootElement() {
        return _rootElement;
    }

    public void error(SAXParseException e) throws SAXException {
        logSAXParseException(e);
        _error = true;
    }
    
    public void fatalError(SAXParseException e) throws SAXException {
        logSAXParseException(e);
        _error = true;
    }
    
    /**
     * Warnings never set _error, so they cannot make XmlDocument.read fail.
     */
    public void warning(SAXParseException e) throws SAXException {
        if (_showWarnings) {
            logSAXParseException(e);
        }
    }
    
    protected void logSAXParseException(SAXParseException e) {
   		System.out.println("SAXParserException: " + e.toString());
      
   		if (e.getSystemId() != null) {
          System.out.println("\tSystem ID: + " + e.getSystemId());
   		}
   		if (e.getPublicId() != null) {
   			System.out.println("\tPublic ID: + " + e.getPublicId());
   		}
   		System.out.println("\tColumn Number: + " + e.getColumnNumber());
   		System.out.println("\tLine Number: + " + e.getLineNumber());
   	}
    
    private ArrayList _stack = new ArrayList();
    private XmlElement _rootElement;
}
