package com.sybase.djc.ws;

import com.sybase.djc.SystemException;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.UTF8;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.geronimo.xbeans.j2ee.EjbLinkType;
import org.apache.geronimo.xbeans.j2ee.FullyQualifiedClassType;
import org.apache.geronimo.xbeans.j2ee.PathType;
import org.apache.geronimo.xbeans.j2ee.PortComponentType;
import org.apache.geronimo.xbeans.j2ee.ServiceImplBeanType;
import org.apache.geronimo.xbeans.j2ee.ServletLinkType;
import org.apache.geronimo.xbeans.j2ee.WebserviceDescriptionType;
import org.apache.geronimo.xbeans.j2ee.WebservicesDocument;
import org.apache.geronimo.xbeans.j2ee.WebservicesType;

/**
 * This class is used by WebServiceTool to manipulate a deployment descriptor file
 *
 */
public class WebServicesXmlHelper
{
    /**
     * Target of rewriteWebServiceDocument, independent of the file name passed to read methods.
     */
    String _webservicesxmlfile = null;

    /**
     *  Xml helper constructor
     * 
     * @param ws_xml_file the WebService xml file
     */
    public WebServicesXmlHelper(String ws_xml_file)
    {
        _webservicesxmlfile = ws_xml_file;
    }

    /**
     * Reads WebServices deployment descriptor into a WebServicesDocument
     * @param wsxf name of services xml file
     * @return the parsed document
     */
    public WebservicesDocument readWebServiceDocument(String wsxf) throws SystemException
    {
        WebservicesDocument wsd = null;

        try
        {
            // If parsing fails, the stream is not closed before the exception propagates.
            FileInputStream fis = new FileInputStream(wsxf);
            wsd = readWebServiceDocument(fis);
            fis.close();
        } catch (IOException ioe)
        {
            throw new SystemException(ioe);
        }

        return wsd;

    }

    /**
     * Reads WebServices deployment descriptor into a WebServicesDocument
     * @param is input stream to WebServices XML file
     * @return the parsed document
     */
    public WebservicesDocument readWebServiceDocument(InputStream is) throws SystemException
    {
        WebservicesDocument wsd = null;
        try
        {
            // Every parse failure, XML or I/O, is wrapped in SystemException.
            wsd = WebservicesDocument.Factory.parse(is);
        } catch (Exception e)
        {
            throw new SystemException(e);
        }
        return wsd;
    }

    /**
     * Removes the particular service from the WebServices XML file.  
     * If that service was the last service, the file will
     * be deleted.
     *  
     * @param webservicesxmlfile full name of the xml file
     * @param serviceName name of the service
     * @param info optional information that will be
     * set on the AdditionalInfo class
     * @return true if file deleted false otherwise
     */
    public boolean removeService(String webservicesxmlfile, String serviceName, AdditionalInfo info, boolean isEjb)
            throws SystemException
    {

        // Removes only the first matching port component in each description. Empty descriptions
        // are dropped, and the file is deleted when none remain.
        boolean deletefile = false;

        WebservicesDocument wsd = readWebServiceDocument(webservicesxmlfile);

        int removedcount = 0; // descriptions already removed from the live document
        //remove the port component
        
        WebservicesType wst = wsd.getWebservices();
        WebserviceDescriptionType[] dta = wst
                .getWebserviceDescriptionArray();  
        
        if (dta != null)
            for (int i = 0; i < dta.length; i++)//loop through the web service descriptions
            {
                WebserviceDescriptionType wsdt = dta[i];
                PathType jaxmappingfile = wsdt.getJaxrpcMappingFile();
                PathType wsdlfile = wsdt.getWsdlFile();
                // info may be null since it is optional; fields are overwritten
                // for every description, not only the matching one.
                if (info != null && jaxmappingfile != null)
                    info.mappingfile = jaxmappingfile.getStringValue();
                if (info != null && wsdlfile != null)
                    info.wsdlfile = wsdlfile.getStringValue();

                PortComponentType[] pcta = wsdt.getPortComponentArray(); //get the port component

                int pcremoveindex = -1; // -1 means no matching port component
                //loop through the get the index
                if (pcta != null)
                {
                    for (int ii = 0; ii < pcta.length; ii++)
                    {
                        PortComponentType pct = pcta[ii];
                        if (portComponentMatchesService(pct, serviceName, isEjb))
                        {
                            pcremoveindex = ii;
                            FullyQualifiedClassType seiclass = pct
                                    .getServiceEndpointInterface();
                            if (seiclass != null && info != null)
                                info.serviceendpointinterface = seiclass
                                        .getStringValue();
                            break;
                        }
                    }

                    if (pcremoveindex != -1)//the pc matches the service name to remove
                    {
                        wsdt.removePortComponent(pcremoveindex);//remove the pc element
                        if (wsdt.getPortComponentArray() == null || wsdt.getPortComponentArray().length==0)
                        {//there are no more pc, you need to remove web service descriptor
                            // The loop still walks the original array copy dta, so index i is
                            // adjusted by the number of descriptions already removed from the
                            // live document.
                            wst.removeWebserviceDescription(i - removedcount++);
                            if (wst.getWebserviceDescriptionArray() == null || wst.getWebserviceDescriptionArray().length==0)
                            {
                                //all of the web service description are gone...delete file
                                deletefile = true;
                            }
                        }
                    }
                }

            }

        // Always rewrites _webservicesxmlfile, not the webservicesxmlfile parameter, and makes a
        // backup first, even when nothing matched.
        rewriteWebServiceDocument(wsd,deletefile);
       
         return deletefile;
    }

    /**
     * Returns a list of the service names from the WebServiceType
     * 
     * @param webservicesxmlfile full name of services xml file
     * @param info optional information that will be set on the AdditionalInfo class
     * @return list, list of all service names, can be empty
     * @throws SystemException
     */
    public List getServiceNames(String webservicesxmlfile, AdditionalInfo info, boolean isEjb)
            throws SystemException
    {
        ArrayList serviceNames = new ArrayList();
        WebservicesDocument wsd = readWebServiceDocument(webservicesxmlfile);
        
        WebservicesType wst = wsd.getWebservices();
        WebserviceDescriptionType[] dta = wst
                .getWebserviceDescriptionArray();
       
        if (dta != null)
            for (int i = 0; i < dta.length; i++)//loop through the web service descriptions
            {
                WebserviceDescriptionType wsdt = dta[i];
                PathType jaxmappingfile = wsdt.getJaxrpcMappingFile();
                PathType wsdlfile = wsdt.getWsdlFile();
                if (info != null && jaxmappingfile != null)
                    info.mappingfile = jaxmappingfile.getStringValue();
                if (info != null && wsdlfile != null)
                    info.wsdlfile = wsdlfile.getStringValue();

                PortComponentType[] pcta = wsdt.getPortComponentArray(); //get the port component

                //loop through the port components and collect their names
                if (pcta != null)
                {
                    for (int ii = 0; ii < pcta.length; ii++)
                    {
                        PortComponentType pct = pcta[ii];
                        // May add null when a port component lacks the requested link type.
                        String serviceName = getServiceName(pct,isEjb);
                            // info may be null; like removeService, it keeps the values from
                            // the last description.
                            serviceNames.add(serviceName);
                    }
                }

            }

       
         return serviceNames;
    }


    /** 
     * Gets the ejb or Servlet link name
     * 
     * @param pct port component type
     * @param isEJB if true gets ejb link
     */
    protected String getServiceName(PortComponentType pct,boolean isEJB)
    {
        // Returns null when the component, the impl bean or the requested link is missing.
        String serviceName = null;
        
        if (pct != null)
        {
            ServiceImplBeanType sib = pct.getServiceImplBean();
            if (sib != null)
            {
               
                if (isEJB)
                {
                    EjbLinkType elt = sib.getEjbLink();
                    if (elt != null)
                    {
                        serviceName = elt.getStringValue();
                    }
                }
                else
                {
                    ServletLinkType slt = sib.getServletLink();
                    if (slt != null)
                    {
                        serviceName = slt.getStringValue();
                    }
                }
               
            }
        }
        return serviceName;
    }

    /**
     * Rewrites the xml file from the XmlBeans
     * Copies the current XML file to a .bak file first
     * This makes restoring the original XML file possible
     * 
     * @param wsd webservices xml beans
     * @param deletefile if true, deletes the XML file
     * @throws SystemException if any exception thrown from the write
     */
    protected void rewriteWebServiceDocument(WebservicesDocument wsd,
            boolean deletefile) throws SystemException
    {

        try
        {
            // The .bak copy is made before deleting or overwriting, and replaces any earlier
            // backup.
            FileUtil.copyFile(_webservicesxmlfile, _webservicesxmlfile
                    + ".bak");

            if (deletefile)
            {
                FileUtil.deleteFile(_webservicesxmlfile);
            } else
            {

                String document = wsd.toString();

                FileOutputStream fos = new FileOutputStream(
                        _webservicesxmlfile);
                // Written as UTF-8 bytes from the xbean's string form. If write fails, the stream
                // is left open.
                fos.write(UTF8.fromString(document));
                fos.flush();
                fos.close();

            }
        } catch (IOException ioe)
        {
            throw new SystemException(ioe);
        }

    }

    /** 
     * Checks to see if the port component type matches the service name 
     * @param pct 
     * @param serviceName
     * @param isEJB if true, check ejblink
     * @return true if matches, false otherwise.
     */
    public boolean portComponentMatchesService(PortComponentType pct, String serviceName, boolean isEJB)
    {
        boolean rc = false;

        // A null service name never matches, even when the component's link is also null.
        if (pct != null && serviceName != null)
        {/** get the name of the service that the port component represents **/
            String pcServiceName = getServiceName(pct, isEJB);
            if (serviceName.equals(pcServiceName))
            {
                rc = true;
            }
        }

        return rc;
    }

};
