package com.sybase.djc.ws.client;

import com.sybase.djc.Component;
import com.sybase.djc.deploy.DeploymentException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.ws.AxisServiceBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;
import javax.xml.rpc.Stub;

import org.apache.axis.Constants;
import org.apache.axis.encoding.TypeMappingRegistry;
import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingDocument;
import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingType;

/**
 * Makes the object bound for a web service reference: a JAX-RPC Service over the reference's WSDL
 * that implements the reference's service interface. Ports it returns get the addresses
 * (portName_N / portLocation_N) and stub properties (stubProperty:...) of the reference's
 * properties, and the types of the JAX-RPC mapping file are registered with it.
 */
public abstract class ServiceRefFactoryImpl implements ServiceRefFactory, Component.InstanceRefresh
{
    /**
     * Each instance serves one web service reference. A PropertyMap is set through init or
     * setWebServiceProps, and processDeploymentDescriptor reads the WSDL. Until that has run,
     * getServiceRef returns null.
     */
    public static final Component component = new Component(ServiceRefFactoryImpl.class);

    private PropertyMap _props;
    private Map _pctable;
    private String _wsdlFile;
    private Definition _definition;
    private QName _serviceQName;
    private List _typeInfos = new ArrayList();
    private Object _serviceRef;

    /**
     * Takes the properties of the named web service reference.
     */
    public void init(String name)
    {
        setWebServiceProps(Repository.getInstance().getProperties(WebService.class, name));
    }

    public void setWebServiceProps(PropertyMap props)
    {
        _props = props;
    }

    public void setPCTable(Map pctable)
    {
        _pctable = pctable;
    }

    /**
     * Reads the WSDL (wsdlf, else the local copy) and the mapping file. A WSDL that cannot be read
     * is reported as DeploymentException.
     */
    public void processDeploymentDescriptor(String ddf, String deploymentDescriptorType, String jmf, String wsdlf,
        String localWsdlLocation) throws DeploymentException
    {
        String wsdlFile = wsdlf;
        // The reference's own wsdlf is tried first. The local copy is used only when wsdlf is
        // null, empty or names no existing file. If both fail, the error names the requested
        // wsdlf.
        if (wsdlFile == null || wsdlFile.length() == 0 || !new File(wsdlFile).exists())
        {
            wsdlFile = localWsdlLocation;
        }
        if (wsdlFile == null || wsdlFile.length() == 0 || !new File(wsdlFile).exists())
        {
            throw new DeploymentException("Unable to read the wsdl file: " + wsdlf);
        }

        Definition definition;
        try
        {
            WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
            // Turning the verbose feature off keeps the WSDL reader from printing progress while
            // it parses.
            reader.setFeature("javax.wsdl.verbose", false);
            // The reader takes a URI string, so the path is given as a file: URL.
            definition = reader.readWSDL(new File(wsdlFile).toURL().toString());
        }
        catch (Exception ex)
        {
            throw new DeploymentException("Unable to read the wsdl file: " + wsdlFile, ex);
        }

        List typeInfos = new ArrayList();
        // The mapping file is optional. When it is null, empty or missing, the list stays empty
        // and no custom types are registered.
        if (jmf != null && jmf.length() != 0 && new File(jmf).exists())
        {
            try
            {
                InputStream in = new FileInputStream(jmf);
                try
                {
                    JavaWsdlMappingType mapping = JavaWsdlMappingDocument.Factory.parse(in).getJavaWsdlMapping();
                    typeInfos = AxisServiceBuilder.buildTypeInfos(mapping, Thread.currentThread().getContextClassLoader());
                }
                finally
                {
                    in.close();
                }
            }
            catch (Exception ex)
            {
                throw new DeploymentException("Unable to read the jax-rpc mapping file: " + jmf, ex);
            }
        }

        // The fields are set only after both files have been read, so a failed deployment leaves
        // the previous state as it was.
        _wsdlFile = wsdlFile;
        _definition = definition;
        _serviceQName = findServiceQName(definition);
        _typeInfos = typeInfos;
        // Clearing the cached service makes the next getServiceRef build it again over the new
        // WSDL.
        _serviceRef = null;
    }

    /**
     * serviceQname ("namespace:local") comes first, then serviceName in the WSDL's target
     * namespace, then the WSDL's only service.
     */
    private QName findServiceQName(Definition definition)
    {
        String serviceQname = _props == null ? null : _props.getProperty("serviceQname");
        if (serviceQname != null && serviceQname.indexOf(':') != -1)
        {
            // The value is split at the last colon, so a namespace may itself hold colons:
            // "urn:a:b:Svc" gives namespace "urn:a:b" and local part "Svc". A value without a
            // colon is ignored.
            return new QName(StringUtil.beforeLast(":", serviceQname), StringUtil.afterLast(":", serviceQname));
        }
        String serviceName = _props == null ? null : _props.getProperty("serviceName");
        if (serviceName != null && serviceName.length() != 0)
        {
            return new QName(definition.getTargetNamespace(), serviceName);
        }
        Map services = definition.getServices();
        if (services.size() == 1)
        {
            return ((Service)services.values().iterator().next()).getQName();
        }
        // The result is null when the WSDL has zero or several services and neither property names
        // one.
        return null;
    }

    /**
     * Returns null until the WSDL has been read.
     */
    public synchronized Object getServiceRef(String bindName)
    {
        if (_wsdlFile == null)
        {
            return null;
        }
        // The service is built once on first use and then shared by every caller. The method is
        // synchronized, so two concurrent first calls build only one service.
        if (_serviceRef == null)
        {
            try
            {
                _serviceRef = createServiceRef();
            }
            catch (RuntimeException ex)
            {
                // Unchecked exceptions pass through as they are. Only checked ones are wrapped.
                throw ex;
            }
            catch (Exception ex)
            {
                throw new com.sybase.djc.SystemException(ex);
            }
        }
        return _serviceRef;
    }

    private Object createServiceRef() throws Exception
    {
        final org.apache.axis.client.Service service = new org.apache.axis.client.Service(new File(_wsdlFile).toURL(), _serviceQName);
        TypeMappingRegistry tmr = (TypeMappingRegistry)service.getTypeMappingRegistry();
        // The types are registered both for the default (empty) encoding style and for SOAP 1.1
        // encoding, so they resolve in literal and in encoded messages.
        TypeInfo.register(_typeInfos, tmr.getOrMakeTypeMapping(""));
        TypeInfo.register(_typeInfos, tmr.getOrMakeTypeMapping(Constants.URI_SOAP11_ENC));

        Class serviceInterface = javax.xml.rpc.Service.class;
        String serviceInterfaceName = _props == null ? null : _props.getProperty("serviceInterface");
        if (serviceInterfaceName != null && serviceInterfaceName.length() != 0)
        {
            serviceInterface = ThreadContext.loadClass(serviceInterfaceName);
        }
        ClassLoader loader = serviceInterface.getClassLoader();
        // getClassLoader returns null for a class on the bootstrap path, such as
        // javax.xml.rpc.Service itself. Proxy needs a real loader, so the context loader is used
        // then.
        if (loader == null)
        {
            loader = Thread.currentThread().getContextClassLoader();
        }
        return Proxy.newProxyInstance(loader, new Class[] { serviceInterface }, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
            {
                return invokeService(service, proxy, method, args);
            }
        });
    }

    /**
     * Methods of javax.xml.rpc.Service go to the Axis service; a generated service interface's
     * getXxx() (a port) and getXxxAddress() are answered from the WSDL port Xxx.
     */
    private Object invokeService(org.apache.axis.client.Service service, Object proxy, Method method, Object[] args)
        throws Throwable
    {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class)
        {
            if (name.equals("equals"))
            {
                // Equality is by identity, and hashCode matches it with the identity hash.
                return Boolean.valueOf(proxy == args[0]);
            }
            if (name.equals("hashCode"))
            {
                return new Integer(System.identityHashCode(proxy));
            }
            return "WebService[" + _serviceQName + "]";
        }
        // This branch covers methods declared by javax.xml.rpc.Service or by one of its
        // supertypes. The target's own exception is rethrown so the caller sees it unwrapped.
        if (method.getDeclaringClass().isAssignableFrom(javax.xml.rpc.Service.class))
        {
            Object result;
            try
            {
                result = method.invoke(service, args);
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getTargetException();
            }
            if (name.equals("getPort") && result instanceof Stub)
            {
                // getPort(QName, Class) has two arguments and getPort(Class) has one, and the
                // interface is always the last argument. With no port name, only interface-keyed
                // stub properties apply and no configured location does.
                QName portName = args.length == 2 ? (QName)args[0] : null;
                Class sei = (Class)args[args.length - 1];
                configurePort((Stub)result, portName == null ? null : portName.getLocalPart(), sei);
            }
            return result;
        }
        if (name.startsWith("get") && name.endsWith("Address") && (args == null || args.length == 0))
        {
            // The name is cut by the 3 characters of "get" and the 7 of "Address", so
            // "getFooAddress" asks for port "Foo".
            return getAddress(name.substring(3, name.length() - 7));
        }
        if (name.startsWith("get") && Remote.class.isAssignableFrom(method.getReturnType()))
        {
            String portName = name.substring(3);
            Class sei = method.getReturnType();
            // The port is looked up in the namespace of the chosen service, under the method name
            // minus "get".
            Stub port = (Stub)service.getPort(new QName(_serviceQName.getNamespaceURI(), portName), sei);
            configurePort(port, portName, sei);
            // For getXxx(URL), the URL is set after configurePort, so it overrides any configured
            // location.
            if (args != null && args.length == 1 && args[0] instanceof URL)
            {
                port._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, args[0].toString());
            }
            return port;
        }
        throw new UnsupportedOperationException(method.toString());
    }

    private String getAddress(String portName)
    {
        String location = getConfiguredLocation(portName);
        if (location != null)
        {
            return location;
        }
        // A configured portLocation wins. Otherwise the first soap:address of the WSDL port is
        // used.
        Service service = _definition.getService(_serviceQName);
        Port port = service == null ? null : service.getPort(portName);
        if (port == null)
        {
            return null;
        }
        for (Iterator i = port.getExtensibilityElements().iterator(); i.hasNext();)
        {
            Object extension = i.next();
            if (extension instanceof SOAPAddress)
            {
                return ((SOAPAddress)extension).getLocationURI();
            }
        }
        return null;
    }

    private String getConfiguredLocation(String portName)
    {
        if (_props == null || portName == null)
        {
            return null;
        }
        // The indexes must run without a gap from 0. With portName_0 and portName_2 only,
        // portName_2 is never read.
        for (int i = 0; _props.getProperty("portName_" + i) != null; i++)
        {
            if (portName.equals(_props.getProperty("portName_" + i)))
            {
                // This can be null when portName_i has no matching portLocation_i.
                return _props.getProperty("portLocation_" + i);
            }
        }
        return null;
    }

    /**
     * Sets the configured address and the stub properties ("key:name=value", the key being the
     * service endpoint interface or the WSDL port name) on a port.
     */
    private void configurePort(Stub port, String portName, Class sei)
    {
        String location = getConfiguredLocation(portName);
        // An empty location leaves the address the port already has.
        if (location != null && location.length() != 0)
        {
            port._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, location);
        }
        if (_props == null)
        {
            return;
        }
        Properties props = _props.getProperties();
        for (Enumeration e = props.propertyNames(); e.hasMoreElements();)
        {
            String key = (String)e.nextElement();
            if (!key.startsWith("stubProperty:"))
            {
                continue;
            }
            String value = props.getProperty(key);
            // The value has the form "target:name=value". The target ends at the first colon and
            // the name at the first '='. So "MyPort:session=true" sets property "session" to
            // "true" on port MyPort. Only the value is parsed, and the rest of the key is not
            // used.
            String target = StringUtil.beforeFirst(":", value);
            String setting = StringUtil.afterFirst(":", value);
            // A null portName never matches, so the one-argument getPort only takes properties
            // keyed by interface name.
            if (target.equals(sei.getName()) || target.equals(portName))
            {
                port._setProperty(StringUtil.beforeFirst("=", setting), StringUtil.afterFirst("=", setting));
            }
        }
    }

    /**
     * Forgets the WSDL and the service made from it.
     */
    public synchronized void refresh()
    {
        // After a refresh, getServiceRef returns null until processDeploymentDescriptor runs
        // again.
        _wsdlFile = null;
        _definition = null;
        _serviceQName = null;
        _typeInfos = new ArrayList();
        _serviceRef = null;
    }
}
