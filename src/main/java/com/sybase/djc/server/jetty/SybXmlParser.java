package com.sybase.djc.server.jetty;

import java.io.File;
import java.io.IOException;

import org.mortbay.xml.XmlParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class is used to change current Thread ContextClassLoader to the one
 * that is used by DJC. Otherwise, since in JSE the ContextClassLoader used to
 * specify resources and java objects that can be used in libary code to load
 * java object which will use a different ClassLoader, would create a class
 * version consistency error. See SybXmlConfiguration to have an idea
 * 
 */
public class SybXmlParser extends XmlParser {

  /**
   * Captured at construction, so every parse runs with this loader regardless of which thread
   * calls.
   */
  ClassLoader _cl = null;

  public SybXmlParser() {
    // get the current Thread ContextClassLoader
    _cl = Thread.currentThread().getContextClassLoader();
    if (_cl == null) {
      // Falls back to the system loader when the constructing thread has no context loader.
      _cl = ClassLoader.getSystemClassLoader();
    }
  }

  /*
* (non-Javadoc)
* 
* @see org.mortbay.xml.XmlParser#parse(org.xml.sax.InputSource)
*/
  public synchronized Node parse(InputSource source) throws IOException,
    SAXException {
    // Save, swap, then restore in finally, so the caller's loader comes back even when parsing
    // throws. The method is synchronized, so one parse runs at a time per instance.
    ClassLoader old = Thread.currentThread().getContextClassLoader();
    Thread.currentThread().setContextClassLoader(_cl);
    try {
      return super.parse(source);
    } finally {
      Thread.currentThread().setContextClassLoader(old);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.mortbay.xml.XmlParser#parse(java.io.File)
   */
  public synchronized Node parse(File file) throws IOException, SAXException {
    // Same swap and restore as parse(InputSource).
    ClassLoader old = Thread.currentThread().getContextClassLoader();
    Thread.currentThread().setContextClassLoader(_cl);
    try {
      return super.parse(file);
    } finally {
      Thread.currentThread().setContextClassLoader(old);
    }
  }

  /* (non-Javadoc)
   * @see org.mortbay.xml.XmlParser#parse(java.lang.String)
   */
  public synchronized Node parse(String url) throws IOException, SAXException {
    // Same swap and restore as parse(InputSource).
    ClassLoader old = Thread.currentThread().getContextClassLoader();
    Thread.currentThread().setContextClassLoader(_cl);
    try {
      return super.parse(url);
    } finally {
      Thread.currentThread().setContextClassLoader(old);
    }
  }
}
