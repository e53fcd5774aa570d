package com.sybase.djc.ws;

import com.sybase.djc.deploy.DeploymentException;

import java.util.List;

import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingType;

/** A common interface to read and write JAX-RPC mapping files.  These mapping 
 * files are stored as xbeans but unfortunetly they don't conform to any of the 
 * standard Java to XML or XML to Java methodology that is supported by 
 * XBeans.  So, this class allows an intermediate step to convert the 
 * xbeans to a more robust representation.
 *
 */
public interface TypeInfoBuilder
{
    /**
     * Turns the mapping xbeans into a list of type information; failures are reported as
     * DeploymentException.
     */
    List buildTypeInfo( JavaWsdlMappingType mappings )
        throws DeploymentException;
}
