/*
 * Rewrites the SOAP address of chosen ports in a web service's local WSDL file. execute loads the
 * named WebService's properties from the repository and builds a list of port name and location
 * pairs with getPortsInfo. With no pairs it stops; otherwise it finds the WSDL file, parses it
 * with the javax.wsdl reader, and looks up the service by its serviceName in the target namespace.
 * It then sets the location of each SOAPAddress on each listed port, copies the file to a ".orig"
 * backup, and writes the changed definition over the file.
 */
package com.sybase.djc.ant;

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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 *
 * <p>
 * Parameter:
 *      web service name (required)
 * </p>
 */
public class RewriteWsdlAddressTask extends Task
{
    /**
     * Name of the WebService component in the repository; it must be set before execute runs.
     */
    private String _wsComponentName;

    /**
     * One port to rewrite; getPortsInfo fills name and location.
     */
    class PortInfo {
      public String name;
      public String binding;
      public String location;
    }

    /**
     * This is used to specify the name of the web service
     *
     * @param webServiceName
     */
    public void setWebService(String webServiceName) throws BuildException{
       _wsComponentName = webServiceName;
    }

    /**
     * Main execution method
     * <p>
     * Steps:<br>
     * 1. Reads the web service properties<br>
     * 2. Determines the wsdl location<br>
     * 3. Sets the SOAP address of each configured port<br>
     * 4. Backs up the wsdl file and writes the modified wsdl
     *
     * </p>
     *
     * @throws org.apache.tools.ant.BuildException
     */
    public void execute() throws BuildException
    {
        // Null and empty names are both rejected before any repository lookup.
        if (_wsComponentName == null || _wsComponentName.length() == 0)
        {
          throw new BuildException("Error: WebService was not specified.");
        }

        PropertyMap props = null;
        try {
          // A name the repository does not know becomes a BuildException instead of a
          // PropertiesNotFoundException.
          props = Repository.getInstance().getProperties(WebService.class, _wsComponentName);
        } catch (PropertiesNotFoundException pnfe) {
          throw new BuildException("Error: Invalid WebService specified");
        }

        List portsInfo = getPortsInfo(props);

        // No port pairs means nothing to rewrite, so the WSDL is neither read nor backed up.
        if (portsInfo.size() == 0) {
          return;
        }

        String serviceName = props.getProperty("serviceName", "");
        if (serviceName.length() == 0) {
          throw new BuildException("Error: WebService does not have serviceName property set");
        }

        String wsdlOverride = props.getProperty("wsdlOverride", "");
        String wsdlLocation = props.getProperty("wsdlLocation", "");

        // A non-empty wsdlOverride takes precedence over wsdlLocation.
        if (wsdlOverride.length() != 0) {
          wsdlLocation = wsdlOverride;
        }

        if (wsdlLocation.length() == 0) {
          throw new BuildException("Error: WebService does not have wsdlLocation property set");
        }

        // Home-relative paths are expanded by FileUtil before the file checks.
        String wsdlPath = FileUtil.expandHomeRelativePath(wsdlLocation);
        String orPath = wsdlPath;
        File wsdlFile = new File(orPath);


        if (wsdlPath.startsWith("http://")) {
          // ignore http URL's
          System.out.println("WARNING : WebService wsdlLocation property does not "
                             +"specify a file, rewriting of address cannot be done.");
          return;
        } else {
          wsdlFile = new File(wsdlPath);
          // A missing path or a directory fails the build, and the path is appended to the
          // message.
          if (!wsdlFile.exists() || wsdlFile.isDirectory()) {
            throw new BuildException("Error: WebService wsdlLocation property does not "
                                   + "specify a valid file"
                                   + wsdlPath);
          }
        }

        try {
          WSDLFactory factory = WSDLFactory.newInstance();

          WSDLReader reader = factory.newWSDLReader();
          // Reader verbosity follows SystemProperties.verbose().
          reader.setFeature ("javax.wsdl.verbose", SystemProperties.verbose() );
          Definition definition = reader.readWSDL (wsdlPath);

          definition.getServices();
          String namespace = definition.getTargetNamespace();
          // The service is looked up by serviceName in the WSDL's target namespace, so the name
          // must match a service declared there.
          QName serviceQName = new QName(namespace, serviceName);
          Service service = definition.getService(serviceQName);

          Iterator ii = portsInfo.iterator();
          while (ii.hasNext()) {
            PortInfo pi = (PortInfo)ii.next();
            // getPortsInfo sets both fields of each entry, so every entry it returns passes this
            // check.
            if (pi.name != null && pi.location != null) {
              Port p = service.getPort(pi.name);
              List ee = p.getExtensibilityElements();
              Iterator iii = ee.iterator();
              while (iii.hasNext()) {
                Object o = iii.next();
                // Only SOAPAddress elements are changed; other extensibility elements of the port
                // are left as they are.
                if (o instanceof SOAPAddress) {
                  SOAPAddress sa = (SOAPAddress)o;
                  sa.setLocationURI(pi.location);
                }
              }
            }
          }

          WSDLWriter writer = factory.newWSDLWriter();
          // The backup is copied before FileWriter opens the path, because opening it truncates
          // the original.
          FileUtil.copyFile(wsdlPath, wsdlPath+".orig");
          FileWriter fw = new FileWriter(orPath);
          // The whole changed Definition is written, not only the ports that were changed.
          writer.writeWSDL(definition, fw);
          fw.close();

        } catch (IOException ioe){
          throw new BuildException(ioe);
        }
        catch (WSDLException we) {
          throw new BuildException(we);
        }

    }

    /**
     * Pairs properties by suffix: portName_1=OrderPort together with a portLocation_1 entry gives
     * a PortInfo named OrderPort with that location. A portName_ key with an empty suffix, or one
     * with no matching portLocation_ key, is skipped. Properties.propertyNames gives no set order,
     * so entries come back in no particular order.
     */
    private List getPortsInfo(PropertyMap props) {
      List retvalue = new ArrayList();
      Properties uprops = props.getProperties();
      for (Enumeration e =uprops.propertyNames(); e.hasMoreElements();) {
        String propName = (String) e.nextElement();
        if (propName.startsWith("portName_")) {
          String index = StringUtil.afterFirst("portName_", propName);
          if (index.length() != 0) {
            if (uprops.containsKey("portLocation_"+index)) {
              PortInfo pi = new PortInfo();
              pi.name = uprops.getProperty(propName);
              pi.location = uprops.getProperty("portLocation_"+index);
              retvalue.add(pi);
            }
          }
        }
      }
      return retvalue;
    }
}
