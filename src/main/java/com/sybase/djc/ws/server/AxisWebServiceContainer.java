package com.sybase.djc.ws.server;

import com.sybase.djc.ws.WebServiceContainer;

import java.io.OutputStream;
import java.net.URI;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.SOAPPart;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.server.AxisServer;
import org.apache.axis.transport.http.HTTPConstants;

/**
 * Serves one SOAP service: invoke runs a SOAP request through the Axis service, getWsdl returns
 * the service's WSDL with the address of the port set to the URL it was asked from.
 */
public class AxisWebServiceContainer implements WebServiceContainer
{
    private static final long serialVersionUID = 1L;

    /**
     * One engine with an empty configuration is shared by all containers. Each service is bound to
     * it in the constructor.
     */
    private static final AxisEngine ENGINE = new AxisServer(new SimpleProvider());

    private final URI _location;
    private final URI _wsdlLocation;
    /**
     * These fields are transient, so they are lost when the container is serialized; only the two
     * locations remain.
     */
    private final transient SOAPService _service;
    private final transient Map _wsdlMap;
    private final transient ClassLoader _classLoader;

    public AxisWebServiceContainer(URI location, URI wsdlLocation, SOAPService service, Map wsdlMap, ClassLoader classLoader)
    {
        _location = location;
        _wsdlLocation = wsdlLocation;
        _service = service;
        _wsdlMap = wsdlMap;
        _classLoader = classLoader;
        _service.setEngine(ENGINE);
    }

    public URI getLocation()
    {
        return _location;
    }

    public void invoke(Request request, Response response) throws Exception
    {
        // The stream is passed with bodyInStream false, so it is read as a full SOAP envelope with
        // the content type and location of the request.
        Message requestMessage = new Message(request.getInputStream(), false,
            request.getHeader(Request.HEADER_CONTENT_TYPE), request.getHeader(HTTPConstants.HEADER_CONTENT_LOCATION));

        MessageContext context = new MessageContext(ENGINE);
        context.setRequestMessage(requestMessage);
        context.setTransportName("http");
        context.setClassLoader(_classLoader);
        context.setProperty(MessageContext.TRANS_URL, request.getURI().toString());
        // Copying the target object from the request lets the service call the servlet instance
        // that received the request.
        context.setProperty(WebServiceContainer.POJO_INSTANCE, request.getAttribute(WebServiceContainer.POJO_INSTANCE));
        context.setProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST, request.getOriginalRequest());
        context.setProperty(HTTPConstants.MC_HTTP_SERVLETRESPONSE, response.getOriginalResponse());
        request.setAttribute(WebServiceContainer.MESSAGE_CONTEXT, context);

        String soapAction = request.getHeader(HTTPConstants.HEADER_SOAP_ACTION);
        if (soapAction != null)
        {
            context.setUseSOAPAction(true);
            // SOAPAction is usually sent quoted, so "\"urn:op\"" is stored as urn:op.
            context.setSOAPActionURI(stripQuotes(soapAction));
        }

        Message responseMessage;
        Thread thread = Thread.currentThread();
        ClassLoader oldLoader = thread.getContextClassLoader();
        try
        {
            // Axis loads the service classes through the context loader. The finally block
            // restores the old loader and clears the current context, even when the call fails.
            thread.setContextClassLoader(_classLoader);
            AxisEngineAccessor.setCurrentMessageContextInternal(context);
            context.setService(_service);
            _service.invoke(context);
            responseMessage = context.getResponseMessage();
        }
        catch (AxisFault fault)
        {
            // A fault code whose local part starts with "Server.Unauth" gives 401. Every other
            // fault gives 500.
            response.setStatusCode(fault.getFaultCode().getLocalPart().startsWith("Server.Unauth")
                ? HttpServletResponse.SC_UNAUTHORIZED : HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            responseMessage = faultMessage(context, fault);
        }
        catch (Exception ex)
        {
            response.setStatusCode(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            responseMessage = faultMessage(context, AxisFault.makeFault(ex));
        }
        finally
        {
            AxisEngineAccessor.setCurrentMessageContextInternal(null);
            thread.setContextClassLoader(oldLoader);
        }

        if (responseMessage == null)
        {
            response.setStatusCode(HttpServletResponse.SC_ACCEPTED);
            return;
        }
        response.setContentType(responseMessage.getContentType(context.getSOAPConstants()));
        OutputStream out = response.getOutputStream();
        responseMessage.writeTo(out);
        out.flush();
    }

    private static Message faultMessage(MessageContext context, AxisFault fault)
    {
        // A response message the service already built is kept. Otherwise a message is made from
        // the fault and bound to the context.
        Message message = context.getResponseMessage();
        if (message == null)
        {
            message = new Message(fault);
            ((SOAPPart)message.getSOAPPart()).getMessage().setMessageContext(context);
        }
        return message;
    }

    private static String stripQuotes(String soapAction)
    {
        // Quotes are stripped only when both ends have one, so a single '"' is returned unchanged.
        if (soapAction.length() >= 2 && soapAction.startsWith("\"") && soapAction.endsWith("\""))
        {
            return soapAction.substring(1, soapAction.length() - 1);
        }
        return soapAction;
    }

    /**
     * "?wsdl" returns the service's WSDL file, "?wsdl=location" a WSDL file it imports. The
     * address of every soap:address is replaced by the URL of the request.
     */
    public void getWsdl(Request request, Response response) throws Exception
    {
        String location = request.getParameter("wsdl");
        // With no wsdl value, the main WSDL is returned. Any other value must equal a key of the
        // map exactly, or the answer is 404.
        if (location == null || location.length() == 0)
        {
            location = _wsdlLocation.toString();
        }
        String wsdl = (String)_wsdlMap.get(location);
        if (wsdl == null)
        {
            response.setStatusCode(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        URI uri = request.getURI();
        // The query and fragment are dropped, so a request for .../Svc?wsdl advertises the address
        // .../Svc.
        String address = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath(), null, null).toString();
        wsdl = replaceAddresses(wsdl, address);

        response.setContentType("text/xml; charset=UTF-8");
        OutputStream out = response.getOutputStream();
        out.write(wsdl.getBytes("UTF-8"));
        out.flush();
    }

    /**
     * Sets the location attribute of each address element (soap:address) to the given address.
     */
    private static String replaceAddresses(String wsdl, String address)
    {
        StringBuffer result = new StringBuffer(wsdl.length());
        int from = 0;
        while (true)
        {
            int tag = indexOfAddressTag(wsdl, from);
            if (tag == -1)
            {
                break;
            }
            int end = wsdl.indexOf('>', tag);
            int attr = wsdl.indexOf("location", tag);
            // When a tag has no location attribute before its '>', only the '<' is copied and the
            // scan resumes after it.
            if (end == -1 || attr == -1 || attr > end)
            {
                result.append(wsdl.substring(from, tag + 1));
                from = tag + 1;
                continue;
            }
            int eq = wsdl.indexOf('=', attr);
            int quote = eq + 1;
            // Whitespace after '=' is skipped. Only a value quoted with '"' or '\'' is replaced.
            while (quote < end && Character.isWhitespace(wsdl.charAt(quote)))
            {
                quote++;
            }
            char q = wsdl.charAt(quote);
            int close = wsdl.indexOf(q, quote + 1);
            if ((q != '"' && q != '\'') || close == -1 || close > end)
            {
                result.append(wsdl.substring(from, tag + 1));
                from = tag + 1;
                continue;
            }
            // Text is copied up to and including the opening quote. from is set to the closing
            // quote, so that quote is kept.
            result.append(wsdl.substring(from, quote + 1));
            result.append(address);
            from = close;
        }
        result.append(wsdl.substring(from));
        return result.toString();
    }

    private static int indexOfAddressTag(String wsdl, int from)
    {
        int i = from;
        while ((i = wsdl.indexOf('<', i)) != -1)
        {
            int nameEnd = i + 1;
            // A tag name ends at whitespace, '>' or '/'. It matches "address" or any prefix ending
            // in ":address", such as soap:address.
            while (nameEnd < wsdl.length() && !Character.isWhitespace(wsdl.charAt(nameEnd)) && wsdl.charAt(nameEnd) != '>' && wsdl.charAt(nameEnd) != '/')
            {
                nameEnd++;
            }
            String name = wsdl.substring(i + 1, nameEnd);
            if (name.equals("address") || name.endsWith(":address"))
            {
                return i;
            }
            i = nameEnd;
        }
        return -1;
    }
}
