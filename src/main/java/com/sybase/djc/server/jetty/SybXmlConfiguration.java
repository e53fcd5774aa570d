package com.sybase.djc.server.jetty;

import java.net.URL;

import org.mortbay.jetty.webapp.WebAppContext;
import org.mortbay.jetty.webapp.WebXmlConfiguration;
import org.mortbay.xml.XmlParser;

/**
 * web.xml configuration of a web application that parses with SybXmlParser, so the XML parser is
 * loaded through the server's class loader rather than the web application's.
 */
public class SybXmlConfiguration extends WebXmlConfiguration
{
    /**
     * Public ids and system ids of the descriptors' DTDs and schemas, each with its copy in the
     * servlet API jar.
     */
    private static final String[][] ENTITIES = {
        { "web-app_2_2.dtd", "web-app_2_2.dtd" },
        { "-//Sun Microsystems, Inc.//DTD Web Application 2.2//EN", "web-app_2_2.dtd" },
        { "web.dtd", "web-app_2_3.dtd" },
        { "web-app_2_3.dtd", "web-app_2_3.dtd" },
        { "-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN", "web-app_2_3.dtd" },
        { "XMLSchema.dtd", "XMLSchema.dtd" },
        { "http://www.w3.org/2001/XMLSchema.dtd", "XMLSchema.dtd" },
        { "-//W3C//DTD XMLSCHEMA 200102//EN", "XMLSchema.dtd" },
        { "jsp_2_0.xsd", "jsp_2_0.xsd" },
        { "http://java.sun.com/xml/ns/j2ee/jsp_2_0.xsd", "jsp_2_0.xsd" },
        { "jsp_2_1.xsd", "jsp_2_1.xsd" },
        { "http://java.sun.com/xml/ns/javaee/jsp_2_1.xsd", "jsp_2_1.xsd" },
        { "j2ee_1_4.xsd", "j2ee_1_4.xsd" },
        { "http://java.sun.com/xml/ns/j2ee/j2ee_1_4.xsd", "j2ee_1_4.xsd" },
        { "web-app_2_4.xsd", "web-app_2_4.xsd" },
        { "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd", "web-app_2_4.xsd" },
        { "web-app_2_5.xsd", "web-app_2_5.xsd" },
        { "http://java.sun.com/xml/ns/javaee/web-app_2_5.xsd", "web-app_2_5.xsd" },
        { "xml.xsd", "xml.xsd" },
        { "http://www.w3.org/2001/xml.xsd", "xml.xsd" },
        { "datatypes.dtd", "datatypes.dtd" },
        { "http://www.w3.org/2001/datatypes.dtd", "datatypes.dtd" },
        { "j2ee_web_services_client_1_1.xsd", "j2ee_web_services_client_1_1.xsd" },
        { "http://www.ibm.com/webservices/xsd/j2ee_web_services_client_1_1.xsd", "j2ee_web_services_client_1_1.xsd" },
        { "javaee_web_services_client_1_2.xsd", "javaee_web_services_client_1_2.xsd" },
        { "http://www.ibm.com/webservices/xsd/javaee_web_services_client_1_2.xsd", "javaee_web_services_client_1_2.xsd" }
    };

    public SybXmlConfiguration()
    {
        super();
        // Replaces the parser set up by the superclass constructor, so web.xml is read with
        // SybXmlParser.
        _xmlParser = sybWebXmlParser();
    }

    /**
     * Builds a new parser on each call, with every id of ENTITIES redirected to its local copy.
     */
    public static XmlParser sybWebXmlParser()
    {
        XmlParser xmlParser = new SybXmlParser();
        for (int i = 0; i < ENTITIES.length; i++)
        {
            // The leading '/' makes the name absolute, so it is found from the root of the class
            // loader of WebAppContext.
            URL url = WebAppContext.class.getResource("/javax/servlet/resources/" + ENTITIES[i][1]);
            // Both the public id and the system id forms are mapped, since a descriptor may refer
            // to either.
            xmlParser.redirectEntity(ENTITIES[i][0], url);
        }
        return xmlParser;
    }
}
