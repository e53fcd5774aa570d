package com.sybase.djc.ws.server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sybase.djc.ws.AxisServiceBuilder;
import com.sybase.djc.ws.PortInfo;
import com.sybase.djc.ws.WebServiceContainer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.apache.axis.handlers.soap.SOAPService;
import org.apache.geronimo.xbeans.j2ee.PortComponentHandlerType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Builds an AxisWebServiceContainer for one rpc/literal Echo port from the WSDL below, then checks
 * a SOAP call and a WSDL request through it.
 */
class AxisWebServiceContainerTest
{
    public interface Echo extends Remote
    {
        String echo(String text) throws RemoteException;
    }

    public static class EchoEndpoint implements Echo
    {
        private final String _prefix;

        public EchoEndpoint()
        {
            // The no-argument endpoint answers with "new:". The invoke test expects "pojo:", and
            // that prefix is what shows the request's POJO_INSTANCE was the object called.
            this("new:");
        }

        EchoEndpoint(String prefix)
        {
            _prefix = prefix;
        }

        public String echo(String text)
        {
            return _prefix + text;
        }
    }

    /**
     * The port name EchoPort in namespace urn:echo must match the QName given to PortInfo. The
     * soap:address location here is expected to come back as the address the WSDL was asked from.
     */
    private static final String WSDL =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<definitions name=\"EchoService\" targetNamespace=\"urn:echo\" xmlns:tns=\"urn:echo\"\n"
        + "    xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\"\n"
        + "    xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
        + "  <message name=\"echoRequest\"><part name=\"text\" type=\"xsd:string\"/></message>\n"
        + "  <message name=\"echoResponse\"><part name=\"result\" type=\"xsd:string\"/></message>\n"
        + "  <portType name=\"Echo\"><operation name=\"echo\"><input message=\"tns:echoRequest\"/>"
        + "<output message=\"tns:echoResponse\"/></operation></portType>\n"
        + "  <binding name=\"EchoBinding\" type=\"tns:Echo\">\n"
        + "    <soap:binding style=\"rpc\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>\n"
        + "    <operation name=\"echo\"><soap:operation soapAction=\"\"/>\n"
        + "      <input><soap:body use=\"literal\" namespace=\"urn:echo\"/></input>\n"
        + "      <output><soap:body use=\"literal\" namespace=\"urn:echo\"/></output></operation>\n"
        + "  </binding>\n"
        + "  <service name=\"EchoService\"><port name=\"EchoPort\" binding=\"tns:EchoBinding\">"
        + "<soap:address location=\"http://localhost/REPLACE\"/></port></service>\n"
        + "</definitions>\n";

    /**
     * The body element e:echo in urn:echo, with its part named text, matches the rpc operation
     * above. The endpoint gets "hi".
     */
    private static final String REQUEST =
        "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
        + "<soapenv:Body><e:echo xmlns:e=\"urn:echo\"><text>hi</text></e:echo></soapenv:Body></soapenv:Envelope>";

    /**
     * A fresh directory for each test, because the WSDL file is rewritten in every build.
     */
    @TempDir
    File _dir;

    private AxisWebServiceContainer _container;

    @BeforeAll
    static void home() throws IOException
    {
        // Only sets djc.home when the run has not given one, so an existing home is kept.
        if (System.getProperty("djc.home") == null)
        {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    @BeforeEach
    void build() throws Exception
    {
        // The WSDL is read from a file URI rather than from the string, so the Definition has a
        // document base.
        File wsdlFile = new File(_dir, "echo.wsdl");
        OutputStream out = new FileOutputStream(wsdlFile);
        out.write(WSDL.getBytes("UTF-8"));
        out.close();
        WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
        // WSDL4J's verbose feature off keeps its progress messages out of the test output.
        reader.setFeature("javax.wsdl.verbose", false);
        Definition definition = reader.readWSDL(wsdlFile.toURI().toString());

        // The key must be the same path as the PortInfo WSDL location and the container's wsdl
        // URI. All three name the one document.
        Map documents = new HashMap();
        documents.put("WEB-INF/wsdl/echo.wsdl", WSDL);
        // No handler chain: a null and an empty handler array.
        PortInfo portInfo = new PortInfo("Echo", new QName("urn:echo", "EchoPort"), Echo.class.getName(), definition,
            null, new PortComponentHandlerType[0], "/app/echo", "WEB-INF/wsdl/echo.wsdl", documents);
        // The same loader serves the builder and the container, so Echo and EchoEndpoint resolve
        // to the same classes.
        ClassLoader loader = getClass().getClassLoader();
        ServiceInfo serviceInfo = AxisServiceBuilder.createServiceInfo(portInfo, loader);

        SOAPService service = new SOAPService(null, new POJOProvider(), null);
        service.setServiceDescription(serviceInfo.getServiceDesc());
        // The class the POJOProvider is named to. The request attribute in the invoke test
        // competes with it.
        service.setOption("className", EchoEndpoint.class.getName());
        _container = new AxisWebServiceContainer(new URI("/app/echo"), new URI("WEB-INF/wsdl/echo.wsdl"), service,
            serviceInfo.getWsdlMap(), loader);
    }

    @Test
    void invokeCallsTheEndpointObjectOfTheRequest() throws Exception
    {
        // A null query makes TestRequest a POST with this body.
        TestRequest request = new TestRequest(REQUEST, null);
        request.setAttribute(WebServiceContainer.POJO_INSTANCE, new EchoEndpoint("pojo:"));
        TestResponse response = new TestResponse();
        _container.invoke(request, response);
        String body = response.out.toString("UTF-8");
        assertTrue(body.indexOf("pojo:hi") != -1, body);
    }

    @Test
    void wsdlGetsTheAddressItWasAskedFrom() throws Exception
    {
        TestResponse response = new TestResponse();
        // An empty body with query "wsdl" makes a GET of ".../app/echo?wsdl", and
        // getParameter("wsdl") gives "".
        _container.getWsdl(new TestRequest("", "wsdl"), response);
        String wsdl = response.out.toString("UTF-8");
        // The expected host and port are those of TestRequest.getURI, followed by the port's path
        // /app/echo.
        assertTrue(wsdl.indexOf("location=\"http://127.0.0.1:8000/app/echo\"") != -1, wsdl);
    }

    /**
     * A fixed request: the content type is always text/xml in UTF-8, and the method follows from
     * the query (none means POST, any query means GET).
     */
    private static class TestRequest implements WebServiceContainer.Request
    {
        private final byte[] _body;
        private final String _query;
        private final Map _attributes = new HashMap();

        TestRequest(String body, String query)
        {
            // The bodies here are ASCII, so the platform charset gives the same bytes as UTF-8.
            _body = body.getBytes();
            _query = query;
        }

        public String getHeader(String headerName)
        {
            return headerName.equals(HEADER_CONTENT_TYPE) ? "text/xml; charset=UTF-8" : null;
        }

        public URI getURI()
        {
            return URI.create("http://127.0.0.1:8000/app/echo" + (_query == null ? "" : "?" + _query));
        }

        public int getContentLength()
        {
            return _body.length;
        }

        public String getContentType()
        {
            return "text/xml; charset=UTF-8";
        }

        public InputStream getInputStream()
        {
            return new ByteArrayInputStream(_body);
        }

        public int getMethod()
        {
            return _query == null ? POST : GET;
        }

        public String getParameter(String name)
        {
            // Only the query string itself counts as a parameter, with an empty value.
            // getParameters stays empty.
            return name.equals(_query) ? "" : null;
        }

        public Map getParameters()
        {
            return new HashMap();
        }

        public Object getAttribute(String name)
        {
            return _attributes.get(name);
        }

        public void setAttribute(String name, Object value)
        {
            _attributes.put(name, value);
        }

        public Object getOriginalRequest()
        {
            return null;
        }
    }

    /**
     * Keeps the body, status and content type. Headers and the status message are dropped.
     */
    private static class TestResponse implements WebServiceContainer.Response
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * 200 until the container sets a status.
         */
        private int _status = 200;
        private String _contentType;

        public void setHeader(String headerName, String headerValue)
        {
        }

        public String getHeader(String headerName)
        {
            return null;
        }

        public OutputStream getOutputStream()
        {
            return out;
        }

        public void setStatusCode(int statusCode)
        {
            _status = statusCode;
        }

        public int getStatusCode()
        {
            return _status;
        }

        public void setContentType(String contentType)
        {
            _contentType = contentType;
        }

        public String getContentType()
        {
            return _contentType;
        }

        public void setStatusMessage(String statusMessage)
        {
        }

        public Object getOriginalResponse()
        {
            return null;
        }
    }
}
