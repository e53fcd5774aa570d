/*
 * Declares string descriptors for a web service reference: an EJB provider, a component name, a
 * WSDL location and a JAX RPC mapping file location.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class WebServiceRefTaskHelp
{
    public final static StringProperty ejbProviderProperty = new StringProperty( WebServiceRefTaskHelp.class,
                    "ejbProvider" ).displayName( "EJB Provider" );

    /**
     * Here and in the two descriptors below, displayName receives a full descriptive sentence
     * rather than a short label like ejbProviderProperty's.
     */
    public final static StringProperty componentNameProperty = new StringProperty( WebServiceRefTaskHelp.class,
                    "componentName" ).displayName( "When exposing an EJB as a WebService, specifies the name of the EJB Component implementing the WebService." );

    public final static StringProperty wsdlLocationProperty = new StringProperty( WebServiceRefTaskHelp.class,
                    "wsdlLocation" ).displayName( "Specifies the location of the WSDL file for the WebService." );

    public final static StringProperty serviceRefNameProperty = new StringProperty( WebServiceRefTaskHelp.class,
                    "jaxrpcMappingFile" ).displayName( "Specifies the location of the JAX RPC Mapping file for the WebService." );
    
}
