package com.sybase.djc.ws;

import com.sybase.djc.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingDocument;
import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingType;
import org.apache.geronimo.xbeans.j2ee.PortComponentType;
import org.apache.geronimo.xbeans.j2ee.ServiceImplBeanType;
import org.apache.geronimo.xbeans.j2ee.WebserviceDescriptionType;
import org.apache.geronimo.xbeans.j2ee.WebservicesDocument;
import org.apache.geronimo.xbeans.j2ee.WebservicesType;
import org.mortbay.jetty.webapp.WebAppContext;
import org.mortbay.resource.Resource;

/**
 * Reads webservices.xml of a module together with the WSDL and JAX-RPC mapping files it names.
 */
public class WSDescriptorParser
{
    /**
     * Returns a PortInfo for every port component, keyed by the name of the servlet (or, for an
     * EJB module, of the bean) that implements it. servletLocations gives the endpoint path of a
     * servlet by its name.
     */
    public static Map parseWebServiceDescriptor(InputStream in, WebAppContext context, boolean isEJB, Map servletLocations)
        throws Exception
    {
        // The stream is closed here even when parsing fails, so callers must not read it again.
        WebservicesDocument document;
        try
        {
            document = WebservicesDocument.Factory.parse(in);
        }
        finally
        {
            in.close();
        }
        WebservicesType webservices = document.getWebservices();

        Map portMap = new HashMap();
        WebserviceDescriptionType[] descriptions = webservices.getWebserviceDescriptionArray();
        for (int i = 0; i < descriptions.length; i++)
        {
            WebserviceDescriptionType description = descriptions[i];

            // Descriptor values are trimmed because element text may carry surrounding whitespace.
            String wsdlLocation = description.getWsdlFile().getStringValue().trim();
            URL wsdlURL = getResourceURL(context, wsdlLocation);
            Definition definition = readWsdl(wsdlURL);
            Map wsdlDocuments = new HashMap();
            // Documents are keyed without a leading slash, matching getWsdlLocation. For example,
            // "/WEB-INF/wsdl/Hello.wsdl" becomes "WEB-INF/wsdl/Hello.wsdl".
            addWsdlDocuments(wsdlDocuments, StringUtil.removePrefix(wsdlLocation, "/"), wsdlURL, definition);

            // This stays null when the description names no mapping file. A named file that cannot
            // be found throws instead.
            JavaWsdlMappingType mapping = null;
            if (description.getJaxrpcMappingFile() != null)
            {
                String mappingLocation = description.getJaxrpcMappingFile().getStringValue().trim();
                InputStream mis = getResourceURL(context, mappingLocation).openStream();
                try
                {
                    mapping = JavaWsdlMappingDocument.Factory.parse(mis).getJavaWsdlMapping();
                }
                finally
                {
                    mis.close();
                }
            }

            PortComponentType[] ports = description.getPortComponentArray();
            for (int j = 0; j < ports.length; j++)
            {
                PortComponentType port = ports[j];
                ServiceImplBeanType bean = port.getServiceImplBean();
                String link;
                if (isEJB)
                {
                    link = bean.getEjbLink() == null ? null : bean.getEjbLink().getStringValue().trim();
                }
                else
                {
                    link = bean.getServletLink() == null ? null : bean.getServletLink().getStringValue().trim();
                }
                // A port without a link for this module kind is left out of the map.
                if (link == null)
                {
                    continue;
                }
                String location = (String)servletLocations.get(link);
                // A link with no known location falls back to "/" plus the link, for example
                // "/HelloServlet".
                if (location == null)
                {
                    location = "/" + link;
                }
                PortInfo portInfo = new PortInfo(
                    port.getPortComponentName().getStringValue().trim(),
                    port.getWsdlPort().getQNameValue(),
                    port.getServiceEndpointInterface().getStringValue().trim(),
                    definition,
                    mapping,
                    port.getHandlerArray(),
                    location,
                    StringUtil.removePrefix(wsdlLocation, "/"),
                    wsdlDocuments);
                // A later port with the same link replaces the earlier one.
                portMap.put(link, portInfo);
            }
        }
        return portMap;
    }

    private static URL getResourceURL(WebAppContext context, String path) throws IOException
    {
        // Context resources are looked up by paths starting with "/", so both "WEB-INF/x" and
        // "/WEB-INF/x" work.
        Resource resource = context.getResource(StringUtil.ensureStartsWith("/", path));
        if (resource == null || !resource.exists())
        {
            throw new IOException("Unable to locate resource: '" + path + "'");
        }
        return resource.getURL();
    }

    private static Definition readWsdl(URL url) throws Exception
    {
        WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
        reader.setFeature("javax.wsdl.verbose", false);
        // Imported documents must be loaded here, or addWsdlDocuments finds no imported Definition
        // and skips them.
        reader.setFeature("javax.wsdl.importDocuments", true);
        return reader.readWSDL(url.toString());
    }

    /**
     * Keeps the text of the WSDL document and, under their import locations, of the WSDL documents
     * it imports.
     */
    private static void addWsdlDocuments(Map documents, String location, URL url, Definition definition) throws IOException
    {
        // Each location is read only once. This also ends the recursion when WSDL documents import
        // each other.
        if (documents.containsKey(location))
        {
            return;
        }
        documents.put(location, readText(url));
        Map imports = definition.getImports();
        for (Iterator i = imports.values().iterator(); i.hasNext();)
        {
            List list = (List)i.next();
            for (Iterator j = list.iterator(); j.hasNext();)
            {
                Import imported = (Import)j.next();
                Definition importedDefinition = imported.getDefinition();
                if (importedDefinition == null || imported.getLocationURI() == null)
                {
                    continue;
                }
                // The import location is resolved against the importing document's URL but stored
                // as written, so the key stays relative.
                addWsdlDocuments(documents, imported.getLocationURI(), new URL(url, imported.getLocationURI()), importedDefinition);
            }
        }
    }

    private static String readText(URL url) throws IOException
    {
        InputStream is = url.openStream();
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1)
            {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever encoding the document declares.
            return out.toString("UTF-8");
        }
        finally
        {
            is.close();
        }
    }
}
