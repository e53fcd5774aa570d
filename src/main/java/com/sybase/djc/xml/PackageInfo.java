package com.sybase.djc.xml;

/**
 * PackageInfo lists the components of certain types that are found
 * within this package.
 */
public abstract class PackageInfo {

    /**
     * Listed classes are looked up as components of this package; a new component class must be
     * added here to be found.
     */
    public static final Class[] components = {
        SaxContentHandler.class,  
        XmlElement.class,
        XmlEntityResolver.class,
        XmlDocument.class,        
    };
}
