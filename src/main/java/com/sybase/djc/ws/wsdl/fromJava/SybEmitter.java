package com.sybase.djc.ws.wsdl.fromJava;

import com.sybase.djc.ws.encoding.EASTypeMapping;

import org.apache.axis.constants.Use;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.TypeMappingRegistry;
import org.apache.axis.encoding.TypeMappingRegistryImpl;
import org.apache.axis.wsdl.fromJava.Emitter;

/**
 * Emitter that fills the type mapping with the EAS registrations before the standard Axis
 * initialisation runs.
 */
public class SybEmitter extends Emitter {

    /** Set up the TypeMappingRegistry if this is EAS.
     */
    @Override
    protected void init(int mode)
    {
        // We need to initialize the type mapping and register any serializers.
        TypeMappingRegistry tmrint = new TypeMappingRegistryImpl();
        TypeMapping tmint = getTypeMapping();
        
        // A fresh registry is built only when no mapping was supplied; its mapping is looked up by
        // encoding style, empty for literal use and the SOAP encoding URI for encoded use.
        if (tmint == null) {
            String encodingStyle = "";
            if (getUse() == Use.ENCODED)
                encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

            setTypeMappingRegistry(tmrint);
            tmint = (TypeMapping) tmrint.getTypeMapping(encodingStyle);
        }
        
        // Register these type mappings
        // Register any special serializers necessary
        EASTypeMapping.registerAll(tmint);

        // Set this type mapping 
        setTypeMapping(tmint);

        // Runs after setTypeMapping, so the parent works with the mapping that already holds the
        // EAS registrations.
        super.init(mode);
    }
}
