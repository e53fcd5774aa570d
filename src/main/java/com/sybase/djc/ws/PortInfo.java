package com.sybase.djc.ws;

import java.util.Map;

import javax.wsdl.Definition;
import javax.xml.namespace.QName;

import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingType;
import org.apache.geronimo.xbeans.j2ee.PortComponentHandlerType;

/**
 * One port component of webservices.xml, with what its service is built from: the WSDL port,
 * the service endpoint interface, the JAX-RPC mapping, the handlers and the endpoint location.
 */
public class PortInfo
{
    private final String _portComponentName;
    private final QName _portQName;
    private final String _seiInterfaceName;
    private final Definition _definition;
    private final JavaWsdlMappingType _javaWsdlMapping;
    private final PortComponentHandlerType[] _handlers;
    private final String _location;
    private final String _wsdlLocation;
    private final Map _wsdlDocuments;

    /**
     * Values are kept as given, not copied. Ports of one webservice description share the same
     * Definition, mapping and WSDL document map, so a change made through one port is seen by all
     * of them.
     */
    public PortInfo(String portComponentName, QName portQName, String seiInterfaceName, Definition definition,
        JavaWsdlMappingType javaWsdlMapping, PortComponentHandlerType[] handlers, String location,
        String wsdlLocation, Map wsdlDocuments)
    {
        _portComponentName = portComponentName;
        _portQName = portQName;
        _seiInterfaceName = seiInterfaceName;
        _definition = definition;
        _javaWsdlMapping = javaWsdlMapping;
        _handlers = handlers;
        _location = location;
        _wsdlLocation = wsdlLocation;
        _wsdlDocuments = wsdlDocuments;
    }

    public String getPortComponentName()
    {
        return _portComponentName;
    }

    public QName getPortQName()
    {
        // This is the wsdl-port of the port component, naming the port within the WSDL service.
        return _portQName;
    }

    public String getServiceEndpointInterfaceName()
    {
        return _seiInterfaceName;
    }

    public Definition getDefinition()
    {
        return _definition;
    }

    /**
     * Null when the description names no mapping file.
     */
    public JavaWsdlMappingType getJavaWsdlMapping()
    {
        return _javaWsdlMapping;
    }

    public PortComponentHandlerType[] getHandlers()
    {
        // The held array itself is returned, so changes to its elements are seen by every caller.
        return _handlers;
    }

    /**
     * The path of the endpoint, for example "/ctx/HelloService".
     */
    public String getLocation()
    {
        return _location;
    }

    /**
     * The WSDL file as named in webservices.xml, for example "WEB-INF/wsdl/Hello.wsdl".
     */
    public String getWsdlLocation()
    {
        return _wsdlLocation;
    }

    /**
     * The text of the WSDL file and of the WSDL files it imports, by location.
     */
    public Map getWsdlDocuments()
    {
        return _wsdlDocuments;
    }
}
