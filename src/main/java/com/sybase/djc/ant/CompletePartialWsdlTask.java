/*
 * Completes a partial WSDL for a WebService component whose repository properties set partialWsdl
 * to true. The WSDL at wsdlLocation must declare no service. It gains one service named
 * serviceName, with a port for each portName_, portBinding_ and portLocation_ set sharing a
 * suffix, and is written to the wsdlOverride path. execute fails the build on the first missing
 * required property, but ends quietly when the flag is off, no port set is complete, or a remote
 * WSDL cannot be fetched.
 */
package com.sybase.djc.ant;

import com.ibm.wsdl.extensions.soap.SOAPAddressImpl;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.ws.client.WebService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * completePartialWsdl ant task
 */
public class CompletePartialWsdlTask extends Task {
	// the WebService component whose partial wsdl is to be completed
	private String _wsComponentName;

	// port name, binding and location read from the WebService properties
	class PortInfo {
		public String name;

		public String binding;

		public String location;
	}

	public void setWebService(String webServiceName) throws BuildException {
		_wsComponentName = webServiceName;
	}

	public void execute() throws BuildException {
		if (_wsComponentName == null || _wsComponentName.length() == 0) {
			throw new BuildException("Error: WebService was not specified.");
		}

		PropertyMap props = null;
		try {
			props = Repository.getInstance().getProperties(WebService.class, _wsComponentName);
		} catch (PropertiesNotFoundException pnfe) {
			throw new BuildException("Error: Invalid WebService specified");
		}

		// only process partial wsdl flag set to true
		String partialWsdl = props.getProperty("partialWsdl", "false");
		// Compared case-insensitively, and an absent property counts as false, so True and TRUE
		// also proceed.
		if (!partialWsdl.equalsIgnoreCase("true"))
			return;

		// ports information
		List portsInfo = getPortsInfo(props);
		// Returning here skips the later checks, so a component with no complete port set succeeds
		// even if serviceName, wsdlOverride or wsdlLocation are missing.
		if (portsInfo.size() == 0) {
			return;
		}

		// serviceName
		String serviceName = props.getProperty("serviceName", "");
		if (serviceName.length() == 0) {
			throw new BuildException("Error: WebService does not have serviceName property set");
		}

		// wsdlOverride
		String wsdlOverride = props.getProperty("wsdlOverride", "");
		if (wsdlOverride.length() == 0) {
			throw new BuildException("Error: WebService does not have wsdlOverride property set");
		}

		String orPath = FileUtil.expandHomeRelativePath(wsdlOverride);
		File orFile = new File(orPath);
		// The override path is the output, so a file that does not exist yet is accepted; only an
		// existing directory is rejected.
		if (orFile.exists() && orFile.isDirectory()) {
			throw new BuildException(
					"Error: WebService wsdlOverride property specifies a directory");
		}

		// wsdlLocation
		String wsdlLocation = props.getProperty("wsdlLocation", "");
		if (wsdlLocation.length() == 0) {
			throw new BuildException("Error: WebService does not have wsdlLocation property set");
		}

		// see if we can find the wsdlLocation file
		String wsdlPath = FileUtil.expandHomeRelativePath(wsdlLocation);
		if (wsdlPath.startsWith("http://")) {
			// remote web service checks
			try {
				URL url = new URL(wsdlPath);
				// The content is fetched only to check reachability: a null result or an I/O error
				// prints a warning and ends the task without failing the build, whereas a
				// malformed URL fails it.
				Object content = url.getContent();
				if (content == null) {
					System.out
							.println("WARNING : WebService wsdlLocation property does not specify a valid file:"
									+ wsdlPath);
					return;
				}
			} catch (MalformedURLException mue) {
				throw new BuildException(
						"Error: WebService wsdlLocation property does not specify a valid file"
								+ wsdlPath + ":" + mue);
			} catch (IOException ioe) {
				System.out
						.println("WARNING : WebService wsdlLocation property does not specify a valid file"
								+ wsdlPath + ":" + ioe);
				return;
			}
		} else {
			File wsdlFile = new File(wsdlPath);
			if ((!wsdlFile.exists()) || (wsdlFile.isDirectory())) {
				throw new BuildException(
						"Error: WebService wsdlLocation property does not specify a valid file"
								+ wsdlPath);
			}
		}

		try {
			// load wsdl file into memory
			// get services, for each ports.size():
			// load port, attach to service

			// Create a WSDL factory
			WSDLFactory factory = WSDLFactory.newInstance();

			// Create a WSDL reader
			WSDLReader reader = factory.newWSDLReader();
			reader.setFeature("javax.wsdl.verbose", SystemProperties.verbose());

			// Read a WSDL file
			Definition definition = reader.readWSDL(wsdlPath);

			Map services = definition.getServices();
			// Any declared service means the file is not partial, so the build fails rather than
			// adding a second service.
			if (services.size() != 0)
				throw new BuildException(
						"Error: wsdlLocation specifies a wsdl file which is already complete");

			String namespace = definition.getTargetNamespace();

			// create service
			QName serviceQName = new QName(namespace, serviceName);
			Service service = definition.createService();
			service.setQName(serviceQName);

			// for each port in portsInfo, create ports and add to service

			for (Iterator i = portsInfo.iterator(); i.hasNext();) {
				PortInfo pi = (PortInfo) i.next();
				//
				// SOAPAddress
				//
				SOAPAddressImpl sa = new SOAPAddressImpl();
				sa.setLocationURI(pi.location);

				//
				// Binding
				//
				Binding binding = definition.createBinding();
				// The binding name is placed in the target namespace.
				QName bindingQName = new QName(namespace, pi.binding);
				binding.setQName(bindingQName);
				//
				// Port
				//
				Port port = definition.createPort();
				port.setName(pi.name);
				port.setBinding(binding);
				port.addExtensibilityElement(sa);
				service.addPort(port);
				definition.addService(service);

			}
			// write out new file to OR
			// Create a WSDL writer
			WSDLWriter writer = factory.newWSDLWriter();
			// Write a WSDL file
			try (FileWriter fw = new FileWriter(orPath)) {
				// FileWriter replaces any existing file at orPath, and try-with-resources closes
				// it even when writeWSDL throws.
				writer.writeWSDL(definition, fw);
			}
		} catch (IOException ioe) {
			// I/O failures and WSDL read or write errors both surface as a BuildException wrapping
			// the cause.
			throw new BuildException(ioe);
		} catch (WSDLException we) {
			throw new BuildException(we);
		}
	}

	/**
	 * Takes the text after portName_ in each matching key as a suffix; e.g. portName_1=P with
	 * portBinding_1=B and portLocation_1=L yields one PortInfo of P, B, L. Keys with an empty
	 * suffix or lacking either companion are skipped, and order follows the propertyNames
	 * enumeration, not the suffix.
	 */
	private List getPortsInfo(PropertyMap props) {
		List retvalue = new ArrayList();
		Properties uprops = props.getProperties();

		for (Enumeration e = uprops.propertyNames(); e.hasMoreElements();) {
			String propName = (String) e.nextElement();
			if (propName.startsWith("portName_")) {
				String index = StringUtil.afterFirst("portName_", propName);
				if (index.length() == 0)
					continue;
				if ((uprops.containsKey("portBinding_" + index))
						&& (uprops.containsKey("portLocation_" + index))) {
					PortInfo pi = new PortInfo();
					pi.name = uprops.getProperty(propName);
					pi.binding = uprops.getProperty("portBinding_" + index);
					pi.location = uprops.getProperty("portLocation_" + index);
					retvalue.add(pi);
				}
			}
		}
		return retvalue;
	}
}
