/*
 * Builds Axis SOAP services for a web application that ships WEB-INF/webservices.xml and records
 * each one in a static map. buildWebService reads web.xml twice: once into an XmlDocument to check
 * it through WebApp, and once through the XML beans to map servlet names to URL paths. The
 * descriptor parser returns port data keyed by servlet name. Each servlet in web.xml that has an
 * entry is passed to configureContainer. That method builds a SOAPService with a POJOProvider and
 * an EasHandlerInfoChainFactory carrying the servlet name, then wraps it in an
 * AxisWebServiceContainer.
 */
package com.sybase.djc.ws.server;

import com.sybase.djc.deploy.webapp.dd.WebApp;
import com.sybase.djc.server.jetty.SybWebAppContext;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.ws.AxisServiceBuilder;
import com.sybase.djc.ws.PortInfo;
import com.sybase.djc.ws.WSDescriptorParser;
import com.sybase.djc.xml.XmlDocument;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.description.JavaServiceDesc;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.geronimo.xbeans.j2ee.ServletMappingType;
import org.apache.geronimo.xbeans.j2ee.ServletType;
import org.apache.geronimo.xbeans.j2ee.WebAppDocument;
import org.apache.geronimo.xbeans.j2ee.WebAppType;
import org.mortbay.resource.Resource;

public class SoapServiceImpl 
    implements SoapService 
{

    // Containers keyed by context path and servlet name
    private static HashMap _containerMap = new HashMap();

    /** Return the containers.
     */
    public static HashMap getContainers()
    {
        // Returns the map itself, so callers see later registrations and can change its entries.
        return _containerMap;
    }
    
    /** Return the container registered under the specified name.
     * 
     * @param servletName
     */
    public static AxisWebServiceContainer getContainer(String servletName)
    {
        // The key must take the form built in configureContainer (context path, slash, servlet
        // name); null when nothing is registered under it.
        return (AxisWebServiceContainer) _containerMap.get(servletName);
    }
    
    protected static InputStream getResource(SybWebAppContext context, 
        String resName)
        throws Exception
    {
        // A leading slash is added, so "WEB-INF/web.xml" and "/WEB-INF/web.xml" resolve the same
        // way.
        resName = StringUtil.ensureStartsWith("/", resName);
        Resource res = context.getResource(resName);
        // A missing resource becomes a plain Exception that names the resource.
        if (res == null)
        {
            throw new Exception("Unable to locate resource: '" + resName + "'");
        }
        InputStream is = res.getInputStream();
        if (is == null)
        {
            throw new Exception("Unable to open resource: '" + resName + ";");
        }
        return is;
    }
    
    public void buildWebService(String context, SybWebAppContext sctx)
        throws Exception
    {
        // Check for and process any webservices.xml
        InputStream wsis = null;
        try
        {
            // Only FileNotFoundException is ignored; it leaves wsis null, so the whole build is
            // skipped.
            wsis = getResource(sctx, "/WEB-INF/webservices.xml");
        }
        catch (FileNotFoundException fne)
        {
        }
        if (wsis != null)
        {
            InputStream wis = null;
            wis = getResource(sctx, "/WEB-INF/web.xml");
            XmlDocument dd = null;
            if (wis != null)
            {
                dd = XmlDocument.getInstance();
                dd.read(wis);
                wis.close();
            }

            if (dd == null)
            {
                throw new Exception("Error: Unable to read the 'web.xml' deployment descriptor."); 
            }
            // Creating WebApp to validate validity of web.xml
            new WebApp(dd.getRootElement());
            
            // web.xml is opened again because the first stream was read to the end and closed.
            InputStream webis = getResource(sctx, "/WEB-INF/web.xml");
            WebAppDocument wad = WebAppDocument.Factory.parse(webis);
            WebAppType wat = wad.getWebApp();
            
            // Servlet name to full URL path, which the descriptor parser needs to place each port.
            Map servletNameToPath = buildServletNameToPathMap(wat, sctx.getContextPath());
            
            // Register webservices and register servlets
            Map portMap;            
            // Values are PortInfo objects keyed by servlet name; configureContainer casts them
            // back.
            portMap = portMap = WSDescriptorParser.parseWebServiceDescriptor(wsis,
                sctx, false, servletNameToPath);
            
            
            ServletType[] st = wat.getServletArray();
            String servletName = "";
            // Servlets without a port entry are skipped, and a null servlet array is treated as
            // empty.
            for (int i = 0; (st != null) && i < st.length; i++)
            {
                servletName = st[i].getServletName().getStringValue().trim();
                Object portInfo = portMap.get(servletName);
                if(portInfo != null) {
                    configureContainer(sctx, portInfo, st[i]);
                }
            }
        }
    }

    private Map buildServletNameToPathMap(WebAppType webApp, String contextRoot) {
    	
    	// Example: context path "shop" becomes "/shop"; "/shop" becomes "//shop" and is trimmed
    	// back to "/shop" in the loop.
    	contextRoot = "/" + contextRoot;
    	
        Map map = new HashMap();
        ServletMappingType[] servletMappings = webApp.getServletMappingArray();
        for(int j=0;j<servletMappings.length ;j++) {
                ServletMappingType servletMapping = servletMappings[j];
                String servletName = servletMapping.getServletName().getStringValue().trim();
                String servletURLPattern = servletMapping.getUrlPattern().getStringValue();               
                
                // If the context root already starts with "/", drop the
                // doubled leading slash
                if(contextRoot.startsWith("//"))
                	contextRoot = contextRoot.substring(1, contextRoot.length());
                // The URL pattern is appended as written, so "/shop" and "/quote" give
                // "/shop/quote".
                map.put(servletName,  contextRoot + servletURLPattern);
        }
        return map;
}
    
    public static void configureContainer(SybWebAppContext context, 
            Object portInfoObject, ServletType st)
        throws Exception
    {
        // The caller must pass a PortInfo, or the cast throws ClassCastException.
        PortInfo portInfo = (PortInfo) portInfoObject;
        
        ClassLoader classLoader = context.getClassLoader();

        ServiceInfo serviceInfo = 
            AxisServiceBuilder.createServiceInfo(portInfo, classLoader);
        JavaServiceDesc serviceDesc = serviceInfo.getServiceDesc();

        // Set up the SoapService to use the POJO Provider, which
        // will invoke the POJO directly.
        String seiClassName = st.getServletClass().getStringValue().trim();

        try 
        {
            // The class is loaded only to fail early, with a clear message, when it is not on the
            // web application's loader; the loaded class is not kept.
            classLoader.loadClass(seiClassName);
        }
        catch (ClassNotFoundException e)
        {
            throw new Exception("Unable to load servlet class for pojo webservice: " +
                seiClassName, e);
        }
        
        // The provider calls the servlet class directly; the "className" option below tells it
        // which class to use.
        RPCProvider provider = new POJOProvider();
        SOAPService service = new SOAPService(null, provider, null);
        service.setServiceDescription(serviceDesc);
        
        service.setOption("className", seiClassName);
        
        // EasHandlerInfoChainFactory configures EasHandlerChainImpl which
        // pushes the naming context during axis handler execution
        EasHandlerInfoChainFactory handlerInfoChainFactory =
            new EasHandlerInfoChainFactory(serviceInfo.getHandlerInfos());
        // The servlet name lets each EasHandlerChainImpl the factory creates find its class and
        // push that class's naming context.
        handlerInfoChainFactory.setServletName(
            st.getServletName().getStringValue().trim());
        service.setOption("handlerInfoChain", handlerInfoChainFactory);
        
        URI location = null;
        URI wsdlURI = null;
        try 
        {
            // The endpoint URL and the WSDL file must both parse as URIs; a syntax error is
            // wrapped with a message saying which one failed.
            location = new URI(serviceDesc.getEndpointURL());
        } 
        catch (URISyntaxException e)
        {
            throw new Exception("Invalid webservice endpoint URI", e);
        }
        
        try 
        {
            wsdlURI = new URI(serviceDesc.getWSDLFile());
        } 
        catch (URISyntaxException e)
        {
            throw new Exception("Invalid wsdl URI", e);
        }
        
        AxisWebServiceContainer axisWebServiceContainer = null;
        axisWebServiceContainer =
            new AxisWebServiceContainer(  
                    location, wsdlURI, service, 
                    serviceInfo.getWsdlMap(), classLoader);                
        
        
        if (axisWebServiceContainer != null)
        {
             // Containers are registered under the context path plus servlet name
             String servletName = context.getContextPath() + "/" +
             	st.getServletName().getStringValue().trim(); 
             // Example: context path "/shop" and servlet "Quote" give the key "/shop/Quote"; a
             // later service under the same key replaces the earlier one.
             _containerMap.put(servletName, axisWebServiceContainer);
        }
    }         
}
