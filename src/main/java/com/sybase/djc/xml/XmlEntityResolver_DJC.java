package com.sybase.djc.xml;

/**
 * This class intercepts SAX parsing of external XML entities to keep repeated DTD and schema requests from consuming 
 * network resources. Local copies of DTDs and schemas are looked up on the classpath through this class's class loader.
 * 
 * For those DTDs and XML Schema documents not available locally this resolver will store the resource in 
 * DJC's repository on the first reference and use this cache for any subsequent references.
 * 
 * The cached entries are kept in the component properties of com.sybase.djc.xml.XmlEntityCache 
 * in the repository, keyed by system id, e.g. http://myserver.example/myproject/myschema.xsd.
 */

public final class XmlEntityResolver_DJC extends XmlEntityResolver {
}
