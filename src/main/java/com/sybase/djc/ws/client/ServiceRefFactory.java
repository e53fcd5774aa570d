/*
 * Contract for building service references. WebService calls setWebServiceProps and setPCTable
 * before processDeploymentDescriptor, then fetches references by name with getServiceRef.
 */
package com.sybase.djc.ws.client;

import com.sybase.djc.deploy.DeploymentException;
import com.sybase.djc.properties.PropertyMap;

import java.util.Map;

public interface ServiceRefFactory
{
	void processDeploymentDescriptor(
		String ddf,
		String deploymentDescriptorType,
		String jmf,
		String wsdlf,
		String localWsdlLocation)
		throws DeploymentException;

    Object getServiceRef(String bindName);

    void setWebServiceProps(PropertyMap props);

    void setPCTable(Map pctable);

    void refresh();
}
