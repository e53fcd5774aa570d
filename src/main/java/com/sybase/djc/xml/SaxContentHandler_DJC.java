/*
 * Final concrete subclass of SaxContentHandler; it adds nothing to the inherited behavior.
 */
package com.sybase.djc.xml;

public final class SaxContentHandler_DJC extends SaxContentHandler {

}
