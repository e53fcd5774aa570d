package com.sybase.djc.ws;

import com.sybase.djc.ws.client.TypeInfo;
import com.sybase.djc.ws.encoding.EASTypeMapping;
import com.sybase.djc.ws.server.ServiceInfo;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.Binding;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.Types;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.HandlerInfo;

import org.apache.axis.Constants;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.FieldDesc;
import org.apache.axis.description.JavaServiceDesc;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.TypeMappingRegistryImpl;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingType;
import org.apache.geronimo.xbeans.j2ee.JavaXmlTypeMappingType;
import org.apache.geronimo.xbeans.j2ee.MethodParamPartsMappingType;
import org.apache.geronimo.xbeans.j2ee.ParamValueType;
import org.apache.geronimo.xbeans.j2ee.PortComponentHandlerType;
import org.apache.geronimo.xbeans.j2ee.ServiceEndpointInterfaceMappingType;
import org.apache.geronimo.xbeans.j2ee.ServiceEndpointMethodMappingType;
import org.apache.geronimo.xbeans.j2ee.XsdQNameType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the Axis service description of a port component from its WSDL binding, its service
 * endpoint interface and its JAX-RPC mapping: one operation per binding operation, named after the
 * Java method the mapping gives (or the WSDL operation name), with the parameters of the WSDL
 * messages; the Java methods are then bound by introspecting the interface.
 */
public class AxisServiceBuilder
{
    private static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

    public static ServiceInfo createServiceInfo(PortInfo portInfo, ClassLoader classLoader) throws Exception
    {
        Class sei = classLoader.loadClass(portInfo.getServiceEndpointInterfaceName());
        Definition definition = portInfo.getDefinition();
        Port port = findPort(definition, portInfo.getPortQName());
        Binding binding = port.getBinding();

        // Without a style on soap:binding, the binding is document style, as in WSDL 1.1.
        String bindingStyle = "document";
        SOAPBinding soapBinding = (SOAPBinding)findExtension(binding.getExtensibilityElements(), SOAPBinding.class);
        if (soapBinding != null && soapBinding.getStyle() != null)
        {
            bindingStyle = soapBinding.getStyle();
        }

        // One operation with an encoded input body makes the whole service encoded.
        Use use = Use.LITERAL;
        List bindingOperations = binding.getBindingOperations();
        for (Iterator i = bindingOperations.iterator(); i.hasNext();)
        {
            SOAPBody body = getInputBody((BindingOperation)i.next());
            if (body != null && "encoded".equals(body.getUse()))
            {
                use = Use.ENCODED;
            }
        }

        // Any style other than "rpc" is taken as document.
        Style style = "rpc".equals(bindingStyle) ? Style.RPC : Style.DOCUMENT;
        // Wrapped only when every operation fits the pattern checked by isWrapped.
        if (style == Style.DOCUMENT && isWrapped(bindingOperations))
        {
            style = Style.WRAPPED;
        }

        JavaServiceDesc serviceDesc = new JavaServiceDesc();
        serviceDesc.setName(port.getName());
        serviceDesc.setEndpointURL(portInfo.getLocation());
        serviceDesc.setWSDLFile(portInfo.getWsdlLocation());
        serviceDesc.setStyle(style);
        serviceDesc.setUse(use);
        serviceDesc.setDefaultNamespace(definition.getTargetNamespace());

        TypeMappingRegistryImpl tmr = new TypeMappingRegistryImpl();
        // Encoded services use the SOAP encoding type mapping, literal ones the default mapping.
        TypeMapping tm = tmr.getOrMakeTypeMapping(use == Use.ENCODED ? Constants.URI_SOAP11_ENC : "");
        serviceDesc.setTypeMappingRegistry(tmr);
        serviceDesc.setTypeMapping(tm);

        List typeInfos = buildTypeInfos(portInfo.getJavaWsdlMapping(), classLoader);
        EASTypeMapping.addAllEASTypeMappings(typeInfos);
        TypeInfo.register(typeInfos, tm);

        ServiceEndpointInterfaceMappingType seiMapping = findSeiMapping(portInfo.getJavaWsdlMapping(), sei.getName());
        for (Iterator i = bindingOperations.iterator(); i.hasNext();)
        {
            BindingOperation bindingOperation = (BindingOperation)i.next();
            // Must come before the introspection below, which binds these operations to the
            // interface's methods.
            serviceDesc.addOperationDesc(buildOperation(definition, bindingOperation, style, use, seiMapping));
        }
        serviceDesc.loadServiceDescByIntrospection(sei, tm);

        List handlerInfos = buildHandlerInfos(portInfo.getHandlers(), classLoader);

        return new ServiceInfo(serviceDesc, handlerInfos, portInfo.getWsdlDocuments());
    }

    private static Port findPort(Definition definition, QName portQName) throws Exception
    {
        for (Iterator i = definition.getAllServices().values().iterator(); i.hasNext();)
        {
            Service service = (Service)i.next();
            // Only the local part of the port name is compared; the first service with such a port
            // wins.
            Port port = service.getPort(portQName.getLocalPart());
            if (port != null)
            {
                return port;
            }
        }
        throw new Exception("Unable to find wsdl port: " + portQName);
    }

    private static Object findExtension(List extensions, Class type)
    {
        for (Iterator i = extensions.iterator(); i.hasNext();)
        {
            Object extension = i.next();
            if (type.isInstance(extension))
            {
                // Only the first matching extension is returned.
                return extension;
            }
        }
        return null;
    }

    private static SOAPBody getInputBody(BindingOperation bindingOperation)
    {
        BindingInput input = bindingOperation.getBindingInput();
        if (input == null)
        {
            return null;
        }
        return (SOAPBody)findExtension(input.getExtensibilityElements(), SOAPBody.class);
    }

    /**
     * Document style is wrapped when each input message has a single part, an element named like
     * its operation.
     */
    private static boolean isWrapped(List bindingOperations)
    {
        for (Iterator i = bindingOperations.iterator(); i.hasNext();)
        {
            Operation operation = ((BindingOperation)i.next()).getOperation();
            if (operation.getInput() == null || operation.getInput().getMessage() == null)
            {
                return false;
            }
            Map parts = operation.getInput().getMessage().getParts();
            if (parts.size() != 1)
            {
                return false;
            }
            Part part = (Part)parts.values().iterator().next();
            // E.g. operation "getQuote" needs a single input part whose element is named
            // "getQuote".
            if (part.getElementName() == null || !part.getElementName().getLocalPart().equals(operation.getName()))
            {
                return false;
            }
        }
        // A binding with no operations is not wrapped.
        return !bindingOperations.isEmpty();
    }

    private static OperationDesc buildOperation(Definition definition, BindingOperation bindingOperation,
        Style style, Use use, ServiceEndpointInterfaceMappingType seiMapping)
    {
        Operation operation = bindingOperation.getOperation();
        String operationName = operation.getName();
        ServiceEndpointMethodMappingType methodMapping = findMethodMapping(seiMapping, operationName);

        OperationDesc od = new OperationDesc();
        // The mapping's Java method name is trimmed, since the XML text may carry whitespace.
        od.setName(methodMapping == null ? operationName : methodMapping.getJavaMethodName().getStringValue().trim());
        od.setStyle(style);
        od.setUse(use);

        SOAPOperation soapOperation = (SOAPOperation)findExtension(bindingOperation.getExtensibilityElements(), SOAPOperation.class);
        if (soapOperation != null && soapOperation.getSoapActionURI() != null)
        {
            od.setSoapAction(soapOperation.getSoapActionURI());
        }

        SOAPBody body = getInputBody(bindingOperation);
        // The soap:body namespace, else the target namespace; it names the operation element in
        // RPC style.
        String namespace = body != null && body.getNamespaceURI() != null ? body.getNamespaceURI() : definition.getTargetNamespace();

        List inParts = getParts(operation.getInput() == null ? null : operation.getInput().getMessage(), operation);
        List outParts = getParts(operation.getOutput() == null ? null : operation.getOutput().getMessage(), operation);

        if (style == Style.WRAPPED)
        {
            // isWrapped guarantees exactly one input part here.
            Part wrapper = (Part)inParts.get(0);
            od.setElementQName(wrapper.getElementName());
            List children = getWrapperChildren(definition, wrapper.getElementName());
            for (int i = 0; i < children.size(); i++)
            {
                // Each child of the wrapper element becomes an IN parameter with no type.
                od.addParameter(new ParameterDesc((QName)children.get(i), ParameterDesc.IN, null));
            }
            if (!outParts.isEmpty())
            {
                Part outWrapper = (Part)outParts.get(0);
                List outChildren = getWrapperChildren(definition, outWrapper.getElementName());
                if (!outChildren.isEmpty())
                {
                    // Only the first child of the output wrapper becomes the return value.
                    od.setReturnQName((QName)outChildren.get(0));
                }
            }
            return od;
        }

        Part firstIn = inParts.isEmpty() ? null : (Part)inParts.get(0);
        // Document style uses the first input part's element; otherwise the name is the operation
        // in the body namespace.
        od.setElementQName(style == Style.DOCUMENT && firstIn != null && firstIn.getElementName() != null
            ? firstIn.getElementName() : new QName(namespace, operationName));
        // Reordered after the element name is taken from the first part in WSDL order.
        inParts = orderByMapping(inParts, methodMapping);
        for (Iterator i = inParts.iterator(); i.hasNext();)
        {
            Part part = (Part)i.next();
            // A part named in both messages is INOUT.
            byte mode = containsPart(outParts, part.getName()) ? ParameterDesc.INOUT : ParameterDesc.IN;
            od.addParameter(newParameter(part, style, mode));
        }
        boolean returnSet = false;
        for (Iterator i = outParts.iterator(); i.hasNext();)
        {
            Part part = (Part)i.next();
            // INOUT parts were already added as parameters.
            if (containsPart(inParts, part.getName()))
            {
                continue;
            }
            // The first output-only part is the return value; any further ones become OUT
            // parameters.
            if (!returnSet)
            {
                if (style == Style.RPC)
                {
                    // RPC parts are unqualified accessors named after the part.
                    od.setReturnQName(new QName("", part.getName()));
                    od.setReturnType(part.getTypeName());
                }
                else
                {
                    od.setReturnQName(part.getElementName());
                }
                returnSet = true;
            }
            else
            {
                od.addParameter(newParameter(part, style, ParameterDesc.OUT));
            }
        }
        return od;
    }

    private static ParameterDesc newParameter(Part part, Style style, byte mode)
    {
        if (style == Style.RPC)
        {
            return new ParameterDesc(new QName("", part.getName()), mode, part.getTypeName());
        }
        return new ParameterDesc(part.getElementName(), mode, part.getTypeName());
    }

    private static List getParts(Message message, Operation operation)
    {
        if (message == null)
        {
            return new ArrayList();
        }
        // Parts missing from parameterOrder come first, then the ordered ones: parts a, b, c with
        // order "c a" give b, c, a.
        List ordered = message.getOrderedParts(operation.getParameterOrdering());
        List parts = new ArrayList();
        for (Iterator i = message.getOrderedParts(null).iterator(); i.hasNext();)
        {
            Object part = i.next();
            if (!ordered.contains(part))
            {
                parts.add(part);
            }
        }
        parts.addAll(ordered);
        return parts;
    }

    private static boolean containsPart(List parts, String name)
    {
        for (Iterator i = parts.iterator(); i.hasNext();)
        {
            if (((Part)i.next()).getName().equals(name))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the parts in the order of the Java parameters given by the method mapping.
     */
    private static List orderByMapping(List parts, ServiceEndpointMethodMappingType methodMapping)
    {
        if (methodMapping == null)
        {
            return parts;
        }
        MethodParamPartsMappingType[] paramMappings = methodMapping.getMethodParamPartsMappingArray();
        // A mapping that does not cover every part leaves the WSDL order.
        if (paramMappings.length != parts.size())
        {
            return parts;
        }
        Part[] ordered = new Part[parts.size()];
        for (int i = 0; i < paramMappings.length; i++)
        {
            // Positions are 0-based Java parameter indexes: positions 1 and 0 for parts a and b
            // give b, a.
            int position = paramMappings[i].getParamPosition().getBigIntegerValue().intValue();
            String partName = paramMappings[i].getWsdlMessageMapping().getWsdlMessagePartName().getStringValue().trim();
            if (position < 0 || position >= ordered.length)
            {
                return parts;
            }
            for (Iterator j = parts.iterator(); j.hasNext();)
            {
                Part part = (Part)j.next();
                if (part.getName().equals(partName))
                {
                    // A repeated position overwrites the earlier part, and the gap it leaves makes
                    // the loop below keep the WSDL order.
                    ordered[position] = part;
                }
            }
        }
        List list = new ArrayList();
        for (int i = 0; i < ordered.length; i++)
        {
            if (ordered[i] == null)
            {
                return parts;
            }
            list.add(ordered[i]);
        }
        return list;
    }

    /**
     * The names of the elements of the sequence of a wrapper element declared in the WSDL types.
     */
    private static List getWrapperChildren(Definition definition, QName elementName)
    {
        List children = new ArrayList();
        Types types = definition.getTypes();
        if (types == null || elementName == null)
        {
            return children;
        }
        for (Iterator i = types.getExtensibilityElements().iterator(); i.hasNext();)
        {
            Object extension = i.next();
            if (!(extension instanceof Schema))
            {
                continue;
            }
            Element schema = ((Schema)extension).getElement();
            String targetNamespace = schema.getAttribute("targetNamespace");
            // A schema without targetNamespace matches only a name with no namespace.
            if (!elementName.getNamespaceURI().equals(targetNamespace))
            {
                continue;
            }
            boolean qualified = "qualified".equals(schema.getAttribute("elementFormDefault"));
            // Only top-level element declarations are searched; children come only from an inline
            // type, not from a type referenced by name.
            for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (isXsd(n, "element") && elementName.getLocalPart().equals(((Element)n).getAttribute("name")))
                {
                    // Children take the target namespace only under
                    // elementFormDefault="qualified".
                    collectSequenceElements((Element)n, qualified ? targetNamespace : "", children);
                    return children;
                }
            }
        }
        return children;
    }

    private static void collectSequenceElements(Element element, String namespace, List children)
    {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (isXsd(n, "element"))
            {
                String name = ((Element)n).getAttribute("name");
                // Element references, which have no name, are skipped.
                if (name.length() != 0)
                {
                    children.add(new QName(namespace, name));
                }
            }
            else if (isXsd(n, "complexType") || isXsd(n, "sequence") || isXsd(n, "all"))
            {
                // Only complexType, sequence and all are descended into.
                collectSequenceElements((Element)n, namespace, children);
            }
        }
    }

    private static boolean isXsd(Node node, String localName)
    {
        return node.getNodeType() == Node.ELEMENT_NODE && XSD_NS.equals(node.getNamespaceURI())
            && localName.equals(node.getLocalName());
    }

    private static ServiceEndpointInterfaceMappingType findSeiMapping(JavaWsdlMappingType mapping, String seiName)
    {
        if (mapping == null)
        {
            return null;
        }
        ServiceEndpointInterfaceMappingType[] seiMappings = mapping.getServiceEndpointInterfaceMappingArray();
        for (int i = 0; i < seiMappings.length; i++)
        {
            if (seiMappings[i].getServiceEndpointInterface().getStringValue().trim().equals(seiName))
            {
                return seiMappings[i];
            }
        }
        return null;
    }

    private static ServiceEndpointMethodMappingType findMethodMapping(ServiceEndpointInterfaceMappingType seiMapping, String operationName)
    {
        if (seiMapping == null)
        {
            return null;
        }
        ServiceEndpointMethodMappingType[] methodMappings = seiMapping.getServiceEndpointMethodMappingArray();
        for (int i = 0; i < methodMappings.length; i++)
        {
            if (methodMappings[i].getWsdlOperation().getStringValue().trim().equals(operationName))
            {
                return methodMappings[i];
            }
        }
        return null;
    }

    /**
     * Bean (or array) serializers for the complex types of the mapping whose Java classes load.
     */
    public static List buildTypeInfos(JavaWsdlMappingType mapping, ClassLoader classLoader)
    {
        List typeInfos = new ArrayList();
        if (mapping == null)
        {
            return typeInfos;
        }
        JavaXmlTypeMappingType[] typeMappings = mapping.getJavaXmlTypeMappingArray();
        for (int i = 0; i < typeMappings.length; i++)
        {
            JavaXmlTypeMappingType typeMapping = typeMappings[i];
            XsdQNameType root = typeMapping.getRootTypeQname();
            // A mapping without a qname scope counts as complexType.
            String scope = typeMapping.getQnameScope() == null ? "complexType" : typeMapping.getQnameScope().getStringValue().trim();
            // Mappings without a root type, and those whose scope is element or simpleType, are
            // skipped.
            if (root == null || !scope.equals("complexType"))
            {
                continue;
            }
            String javaType = typeMapping.getJavaType().getStringValue().trim();
            Class clazz = loadType(javaType, classLoader);
            // A type whose class does not load is skipped rather than failing the build.
            if (clazz == null)
            {
                continue;
            }
            TypeInfo.UpdatableTypeInfo typeInfo = new TypeInfo.UpdatableTypeInfo();
            typeInfo.setClazz(clazz);
            typeInfo.setQName(root.getQNameValue());
            if (clazz.isArray())
            {
                typeInfo.setSerializerClass(ArraySerializerFactory.class);
                typeInfo.setDeserializerClass(ArrayDeserializerFactory.class);
            }
            else
            {
                typeInfo.setSerializerClass(BeanSerializerFactory.class);
                typeInfo.setDeserializerClass(BeanDeserializerFactory.class);
            }
            typeInfo.setFields(new FieldDesc[0]);
            typeInfos.add(typeInfo.buildTypeInfo());
        }
        return typeInfos;
    }

    private static Class loadType(String javaType, ClassLoader classLoader)
    {
        try
        {
            if (javaType.endsWith("[]"))
            {
                Class component = loadType(javaType.substring(0, javaType.length() - 2), classLoader);
                // Each "[]" is peeled off and wrapped back: "p.A[][]" loads p.A, then p.A[], then
                // p.A[][].
                return component == null ? null : Array.newInstance(component, 0).getClass();
            }
            // A name without a dot, such as a primitive like "int", is not loaded, nor are arrays
            // of it.
            if (javaType.indexOf('.') == -1)
            {
                return null;
            }
            return classLoader.loadClass(javaType);
        }
        catch (ClassNotFoundException ex)
        {
            return null;
        }
    }

    private static List buildHandlerInfos(PortComponentHandlerType[] handlers, ClassLoader classLoader) throws ClassNotFoundException
    {
        List handlerInfos = new ArrayList();
        for (int i = 0; handlers != null && i < handlers.length; i++)
        {
            PortComponentHandlerType handler = handlers[i];
            // Unlike a type, a handler class that does not load fails the whole build.
            Class handlerClass = classLoader.loadClass(handler.getHandlerClass().getStringValue().trim());
            Map config = new HashMap();
            ParamValueType[] params = handler.getInitParamArray();
            for (int j = 0; j < params.length; j++)
            {
                // If an init parameter name repeats, its last value wins.
                config.put(params[j].getParamName().getStringValue().trim(), params[j].getParamValue().getStringValue().trim());
            }
            XsdQNameType[] soapHeaders = handler.getSoapHeaderArray();
            QName[] headers = new QName[soapHeaders.length];
            for (int j = 0; j < soapHeaders.length; j++)
            {
                headers[j] = soapHeaders[j].getQNameValue();
            }
            handlerInfos.add(new HandlerInfo(handlerClass, config, headers));
        }
        return handlerInfos;
    }
}
