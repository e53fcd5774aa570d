package com.sybase.djc.ws;

import com.sybase.djc.util.StringUtil;
import com.sybase.djc.ws.server.AxisWebServiceContainer;
import com.sybase.djc.ws.server.POJOProvider;
import com.sybase.djc.ws.server.ServiceInfo;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.description.JavaServiceDesc;
import org.apache.axis.handlers.HandlerInfoChainFactory;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.geronimo.xbeans.j2ee.ServletType;
import org.apache.geronimo.xbeans.j2ee.WebAppDocument;
import org.apache.geronimo.xbeans.j2ee.WebAppType;
import org.mortbay.jetty.Handler;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.webapp.WebAppContext;
import org.mortbay.resource.Resource;

/**
 * Builds the Axis web service containers for the servlets of a web application
 * and keeps them by servlet name.
 */
public class SoapService
{

    /**
     * Keyed by trimmed servlet name. A static map shared by all web apps, so a servlet with the
     * same name in another app replaces the earlier entry.
     */
    private static HashMap _containerMap = new HashMap();

    /**
     * Returns null when no container was built for the servlet.
     */
    public static AxisWebServiceContainer getContainer(String servletName)
    {
        return (AxisWebServiceContainer) _containerMap.get(servletName);
    };

    
    /**
     * Gets the resource that is arbitrarily relative to the context contained by this WebAppContext. This method
     * will extend the supplied path with "/" if it does not already start with a slash.
     * 
     * @param context
     *            the context associated to the resources
     * @param resName
     *            the path descriptor of resource
     * @return resource.
     * @throws Exception
     *             if any exception occurs during the resource acquisition
     */
    protected static InputStream getResource(WebAppContext context, String resName) throws Exception
    {
        // Finds a resource.
        resName = StringUtil.ensureStartsWith("/", resName);

        // A missing resource throws instead of returning null, so callers never see a null stream.
        Resource res = context.getResource(resName);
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

    /**
     * Builds containers only when WEB-INF/webservices.xml exists; then web.xml is required and a
     * missing one throws.
     */
    public static void buildWebService(String webPackage, WebAppContext context) throws Exception
    {
        // Turn on the creation and activation of webservice in the package
        InputStream wsis = null;
        //Locate the webservices.xml file
        try
        {
            // Only FileNotFoundException is swallowed; getResource reports a missing resource with
            // a plain Exception, and that still propagates.
            wsis = getResource(context, "/WEB-INF/webservices.xml");
        } catch (FileNotFoundException fne)
        {
        }

        //Only look for the webServices if there was a WEB-INF/webservices.xml file
        if (wsis != null)
        {

            Map portMap;
            InputStream webis = getResource(context, "/WEB-INF/web.xml");
            WebAppDocument wad = WebAppDocument.Factory.parse(webis);
            WebAppType wat = wad.getWebApp();

            // Order does not matter: every handler maps to the same context path.
            Handler[] hh = new Handler[4];
            hh[0] = context.getSecurityHandler();
            hh[1] = context.getHandler();
            hh[2] = context.getSessionHandler();
            hh[3] = context.getServletHandler();
            // every handler is located at the context path of the web application
            Context hc = context;

            //create the nameToLocationmap.
            HashMap nameToLocationMap = new HashMap(hh == null ? 0 : hh.length);
            for (int i = 0; hh != null && i < hh.length; i++)
            {
                // Keys are the handlers' toString values, so the descriptor parser can look up
                // locations by those strings.
                nameToLocationMap.put(hh[i].toString(), hc.getContextPath());
            }

            // Parse information about this servlet.
            portMap = WSDescriptorParser.parseWebServiceDescriptor(wsis, context, false, nameToLocationMap);

            // Servlets without a matching port in webservices.xml are skipped.
            ServletType[] st = wat.getServletArray();
            String servletName = "";
            for (int i = 0; st != null && i < st.length; i++)
            {
                // Trimmed so whitespace in web.xml does not break the lookup in portMap.
                servletName = st[i].getServletName().getStringValue().trim();

                Object portInfo = portMap.get(servletName);
                if (portInfo != null)
                {
                    configureContainer(context, portInfo, st[i]);
                }
            }
        }
    }

    public static void configureContainer(WebAppContext context, Object portInfoObject, ServletType st)
            throws Exception
    {
        // Only a PortInfo is accepted; any other type throws ClassCastException.
        PortInfo portInfo = (PortInfo) portInfoObject;

        ClassLoader classLoader = context.getClassLoader();

        ServiceInfo serviceInfo = AxisServiceBuilder.createServiceInfo(portInfo, classLoader);
        JavaServiceDesc serviceDesc = serviceInfo.getServiceDesc();
        String seiClassName = st.getServletClass().getStringValue().trim();
        try
        {
            // Loaded only to fail early with a clear message; the class object is discarded.
            classLoader.loadClass(seiClassName);
        } catch (ClassNotFoundException e)
        {
            throw new Exception("Unable to load servlet class for pojo webservice: " + seiClassName, e);
        }
        // create a new service, set the ServiceDesc and the ClassName option
        // XXX - Why do we need an RPCProvider?? The endpoint is a POJO.
        // The FQCN of each POJO is set as an option on the service.
        // See also the POJOProvider.
        RPCProvider provider = new POJOProvider();
        SOAPService service = new SOAPService(null, provider, null);
        service.setServiceDescription(serviceDesc);
        // POJOProvider looks up the endpoint class through this option.
        service.setOption("className", seiClassName);

        // add handlers into service.
        HandlerInfoChainFactory handlerInfoChainFactory = new HandlerInfoChainFactory(serviceInfo.getHandlerInfos());

        service.setOption("handlerInfoChain", handlerInfoChainFactory);

        URI location, wsdlURI;
        try
        {
            // The endpoint URL must parse as a URI, or deployment fails.
            location = new URI(serviceDesc.getEndpointURL());
            wsdlURI =null;
        } catch (URISyntaxException e2)
        {
            throw new Exception("Invalid webservice endpoint URI", e2);

        }
        try
        {
            // A null WSDL file name throws NullPointerException from the URI constructor instead
            // of URISyntaxException.
            wsdlURI = new URI(serviceDesc.getWSDLFile());
        } catch (URISyntaxException e2)
        {
            throw new Exception("Invalid wsdl URI", e2);
        }
        AxisWebServiceContainer axisWebServiceContainer = null;
         axisWebServiceContainer = new AxisWebServiceContainer(location, wsdlURI, service, serviceInfo.getWsdlMap(), classLoader);
        
        if (axisWebServiceContainer != null)
        {
            String servletName = st.getServletName().getStringValue().trim();
            // Stored under the same trimmed servlet name that getContainer uses.
            _containerMap.put(servletName,axisWebServiceContainer);
        }

    }

}// class - SoapService
