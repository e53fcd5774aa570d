/*
 * Ant task that stores web service reference settings in the repository, under the WebService
 * client component, for one computed instance name. Ant first sets the attributes and builds the
 * nested property, service and port-component elements through the create methods. execute then
 * derives the instance name from the config name, package, EJB name and service ref name, and
 * loads that instance's existing properties. It turns the services and port components into extra
 * name and value entries, applies every entry under the merge and operation rules, and saves the
 * result.
 */
package com.sybase.djc.ant;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.AlgorithmNotSupportedException;
import com.sybase.djc.security.PropertyHasher;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.NamedValueList;
import com.sybase.djc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class WebServiceRefTask extends Task {

    public void setPackage(String pkg) {
        this._package = pkg;
    }

    public void setEjbName(String ejb) {
        this._ejbName = ejb;
    }

    /**
     * The config name prefix selects the instance type: ejbjar gives ejb.components, webapp gives
     * web.components and appclient gives appclient. Any other prefix leaves the type unset, and
     * getInstance then fails with a NullPointerException.
     */
    public void setConfigName(String configName) {
        _configName = configName;
        if (configName.startsWith("ejbjar")) {
            _type = "ejb.components";
        }
        else if (configName.startsWith("webapp")) {
            _type = "web.components";
        }
        else if (configName.startsWith("appclient")) {
            _type = "appclient";
        }
    }

    public void setServiceRefName(String name) {
        // Slashes become dots so the name fits the dotted instance path; for example, service/Foo
        // becomes service.Foo.
        if (name != null) {
            name = StringUtil.replace(name, "/", ".");
        }
        this._name = name;
    }

    /**
     * Sets merge mode (default is true). If true, then merge with the
     * existing property values. If false clear existing values and
     * simply add the values specified in nested property elements.
     */
    public void setMerge(boolean merge) {
        this._merge = merge;
    }

    /**
     * Each nested property element is queued in the order Ant creates it, ahead of the entries
     * generated later from services and port components.
     */
    public Property createProperty() {
        Property property = new Property(this);
        this.addNewProperty(property);
        return property;
    }

    /**
     * Plain name and value holder for the entries generated from services and port components.
     * Unlike Property, it carries no operation, protection or hash setting, so these entries are
     * stored as given.
     */
    public class PropertyInfoImpl implements PropertyInfo {
        public void setName(String name) {
            _name = name;
        }

        public void setValue(String value) {
            _value = value;
        }

        public String getPropertyName() {
            return _name;
        }
        public String getPropertyValue() {
            return _value;
        }
        String _name;
        String _value;
    }
    /**
     * Nested service element holding an ordered list of port elements, whose fields become
     * numbered portName, portLocation and portBinding entries.
     */
    public class ServiceProperty {
        public void setName(String name) {
            printLog("DEBUG:service.setName called");
            _name = name;
        }

        public Port createPort() {
            printLog("DEBUG:service.createPort called");
            Port property = new Port();
            _ports.add(property);
            return property;
        }

        public class Port {
            public void setName(String name) {
                printLog("DEBUG:service.Port.setName called:name="+name);
                _name = name;
            }
            public void setBinding(String  binding) {
                _binding = binding;
            }                
            public void setLocation(String  location) {
                _location = location;
            }
            public String _name;
            public String _location;
            public String _binding;
        }
        public String _name;
        public ArrayList _ports = new ArrayList();
    }

    /**
     * Builds the instance name as type, package and service ref name joined by dots;
     * ejb.components also inserts the EJB name, so package p, EJB E and name service.Foo give
     * ejb.components.p.E.service.Foo. A name that already starts with a dot gets no extra
     * separator. For appclient, the package is overwritten with StringUtil.afterFirst applied to
     * the config name with the appclient- marker.
     */
    public String getInstance() {
        String instance = "";
        printLog("DEBUG:getInstance():_configName = "+_configName);
        printLog("DEBUG:getInstance():_type = "+_type);
        printLog("DEBUG:getInstance():_package = "+_package);
        printLog("DEBUG:getInstance():_name = "+_name);
        if (_type.equals("appclient")) {
            _package = StringUtil.afterFirst("appclient-", _configName);
        }
        String pack = _package;
        if (_type.equals("ejb.components")) {
            pack = _package + "." + _ejbName;
        }
        if (_name.startsWith(".")) {
            instance = _type + "." + pack + _name;
        }
        else {
            instance = _type + "." + pack + "." + _name;
        }
        return instance;
    }

    /**
     * Nested port-component element whose stub properties are recorded under the service endpoint
     * interface, under the WSDL port, or under both, whichever are set.
     */
    public class PortComponentProperty {
        public void setServiceEndpointInterface(String serviceEndpointInterface) {
            _serviceEndpointInterface = serviceEndpointInterface;
        }

        public void setWsdlPort(String wsdlPort) {
            _wsdlPort = wsdlPort;
        }

        public StubProperty createStubProperty() {
            StubProperty property = new StubProperty();
            _stubProperties.add(property);
            return property;
        }

        public class StubProperty {
            public void setName(String name) {
                _name = name;
            }

            public void setValue(String value) {
                _value = value;
            }

            public String _name;
            public String _value;
        }

        public String _serviceEndpointInterface;
        public String _wsdlPort;
        ArrayList _stubProperties = new ArrayList();
    }

    public ServiceProperty createService() {
        printLog("DEBUG:createService called");
        ServiceProperty property = new ServiceProperty();
        _serviceProperties.add(property);
        return property;
    }

    public PortComponentProperty createPortComponent() {
        PortComponentProperty property = new PortComponentProperty();
        _portComponentProperties.add(property);
        return property;
    }
    public void execute() throws BuildException {
        String instance = getInstance();
        if (instance != null) {
            if (_component == null) {
                throw new BuildException("setProperties element requires " +
                                        "'component' attribute when " +
                                        "'instance' attribute is specified");
            }
            PropertyMap properties = Repository.getInstance().getOptionalProperties(_component, instance);
            properties.setBranch(_branch);
            applyNewProperties(properties);
            // The #branch entry is written after the new properties are applied, so the clear done
            // in non-merge mode cannot remove it.
            setBranch(properties);
            Repository.getInstance().setProperties(_component, instance, properties);
        }

    }

    private void addNewProperty(PropertyInfo property) {
        // The list is created lazily on first use. applyNewProperties also creates it, so execute
        // works with no nested property elements.
        if (_newProperties == null) {
            _newProperties = new LinkedList();    
        }
        _newProperties.add(property);
    }
    private void addServiceProperties() {
        printLog("DEBUG:adding service properties");
        Iterator i = _serviceProperties.iterator();
        while (i.hasNext()) {
            ServiceProperty service = (ServiceProperty)i.next();
            String serviceName = service._name;
            printLog("DEBUG:service name="+serviceName);
            if (service._ports != null) {
                printLog("DEBUG:adding port properties");
                Iterator pi = service._ports.iterator();
                // The port counter restarts for every service and advances for each port even when
                // all of its fields are null, so the suffix is the port's position within its
                // service. For example, the second port yields portName_1, portLocation_1 and
                // portBinding_1, and two services produce the same names.
                int count = 0;
                while (pi.hasNext()) {
                    ServiceProperty.Port p = (ServiceProperty.Port)pi.next();
                    String portName = p._name;
                    String location = p._location;
                    String binding = p._binding;
                    printLog("DEBUG:port name="+portName);
                    printLog("DEBUG:port location="+location);
                    printLog("DEBUG:port binding="+binding);
                    if (portName != null) {
                        PropertyInfoImpl addme = new PropertyInfoImpl();
                        addme.setName("portName_"+count);
                        addme.setValue(p._name);
                        addNewProperty(addme);
                    }
                    if (location != null) {
                        PropertyInfoImpl addme = new PropertyInfoImpl();
                        addme.setName("portLocation_"+count);
                        addme.setValue(p._location);
                        addNewProperty(addme);
                    }
                    if (binding != null) {
                        PropertyInfoImpl addme = new PropertyInfoImpl();
                        addme.setName("portBinding_"+count);
                        addme.setValue(p._binding);
                        addNewProperty(addme);
                    }
                    count++;
                }
            }
        }
        
    }

    /**
     * Discards its argument, so the DEBUG calls in this class produce no output.
     */
    private void printLog(String log) {
    }
    private void addPortComponentProperties() {
        Iterator i = _portComponentProperties.iterator();
        while (i.hasNext()) {
            PortComponentProperty pc = (PortComponentProperty)i.next();
            String serviceEndpointInterface = pc._serviceEndpointInterface;
            String wsdlPort = pc._wsdlPort;
            if (pc._stubProperties != null) {
                Iterator spi = pc._stubProperties.iterator();
                // The index advances for every stub property, skipped ones included, and is
                // appended directly to the interface or port name. For example, interface
                // com.x.Foo with stub name a and value b at index 0 gives the name
                // stubProperty:SEI_com.x.Foo0 and the value com.x.Foo:a=b.
                int spcount = 0;
                while (spi.hasNext()) {
                    PortComponentProperty.StubProperty sp = (PortComponentProperty.StubProperty)spi.next();
                    // A stub property needs both a name and a value. It then yields up to two
                    // entries, one keyed by the service endpoint interface and one by the WSDL
                    // port.
                    if (sp != null && sp._name != null && sp._value != null) {
                        if (serviceEndpointInterface != null) {
                            PropertyInfoImpl addme = new PropertyInfoImpl();
                            addme.setName("stubProperty:SEI_"+serviceEndpointInterface+spcount);
                            addme.setValue(serviceEndpointInterface+":"+sp._name+"="+sp._value);
                            addNewProperty(addme);
                        }
                        if (wsdlPort != null) {
                            PropertyInfoImpl addme = new PropertyInfoImpl();
                            addme.setName("stubProperty:wsdlPort_"+wsdlPort+spcount);
                            addme.setValue(wsdlPort+":"+sp._name+"="+sp._value);
                            addNewProperty(addme);
                        }
                    }
                    spcount++;
                }
            }
        }
                
    }
    private void applyNewProperties(PropertyMap toProperties) {
        if (_newProperties == null) {
            _newProperties = new LinkedList();
        }
        addServiceProperties();
        addPortComponentProperties();
        // Without merge, the stored properties are cleared before any entry is applied, and the
        // annotation merging and operations below are skipped.
        if (!_merge) {
            toProperties.clear();
        }
        Iterator i = _newProperties.iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            String operation = null;
            boolean isProtected = false;
            String hashAlg = null;
            boolean allowDuplicate = false;
            String searchValue = null;
            // Only Property elements carry an operation, protection flag, hash algorithm,
            // duplicate flag and search value; generated entries keep the defaults, which amount
            // to a plain put.
            if (obj instanceof Property) {
                Property prop = (Property)obj;
                operation = prop.getPropertyOperation();
                isProtected = prop.getProtected();
                hashAlg = prop.getHashAlg();
                allowDuplicate = prop.getAllowDuplicate();
                searchValue = prop.getSearchValue();
            }
            PropertyInfo property = (PropertyInfo)obj;
            String name = property.getPropertyName();
            String value = property.getPropertyValue();
            printLog("DEBUG:propName="+name+":propValue="+value);
            // A value given in hashed form is turned back into plain text with the named algorithm
            // before it is stored. An unknown algorithm stops the build.
            if (hashAlg != null && hashAlg.length() > 0) {
                try {
                    value = PropertyHasher.unhash(value, hashAlg);
                } catch (AlgorithmNotSupportedException ansex) {
                    throw new BuildException("Illegal hashAlg specified: " + hashAlg, ansex);
                }
            }
            // In merge mode, an annotation entry, whose name begins with @, is combined with any
            // stored value through NamedValueList.mergeChangesFrom rather than replaced. With no
            // stored value, the new value is used as is.
            if (_merge && name.startsWith("@")) {
                String oldValue = toProperties.getProperty(name);
                if (oldValue != null) {
                    NamedValueList nv1 = new NamedValueList(oldValue);
                    NamedValueList nv2 = new NamedValueList(value);
                    nv1.mergeChangesFrom(nv2);
                    value = nv1.toString();
                }
            }
            else if (_merge && operation != null) {
                // delete removes the stored entry and skips the store below, so the value of a
                // delete element is never used.
                if (operation.equalsIgnoreCase("delete")) {
                    toProperties.remove(name);
                    continue;
                }
                String oldValue = toProperties.getProperty(name);
                // The list operations split the stored value on commas, change the list through
                // ListUtil using the duplicate flag and search value, and join it back into one
                // comma-separated string.
                if (operation.equalsIgnoreCase("append-value")) {
                    List list = ListUtil.getCommaSeparatedList(oldValue);
                    ListUtil.appendValueToList(list, value, allowDuplicate, searchValue);
                    value = ListUtil.formatCommaSeparatedList(list);
                }
                else if (operation.equalsIgnoreCase("insert-value")) {
                    List list = ListUtil.getCommaSeparatedList(oldValue);
                    ListUtil.insertValueToList(list, value, allowDuplicate, searchValue);
                    value = ListUtil.formatCommaSeparatedList(list);
                }
                else if (operation.equalsIgnoreCase("replace-value")) {
                    List list = ListUtil.getCommaSeparatedList(oldValue);
                    ListUtil.replaceValueInList(list, value, searchValue);
                    value = ListUtil.formatCommaSeparatedList(list);
                }
                else if (operation.equalsIgnoreCase("append-list")) {
                    // append-list joins only when a value is already stored; otherwise the new
                    // value is stored unchanged.
                    if (oldValue != null) {
                        List list = ListUtil.getCommaSeparatedList(oldValue);
                        List newList = ListUtil.getCommaSeparatedList(value);
                        ListUtil.appendListToList(list, newList);
                        value = ListUtil.formatCommaSeparatedList(list);
                    }
                }
                else if (operation.equalsIgnoreCase("set")) {
                }
                else {
                    // set falls through to a plain store. Any other operation name, compared
                    // without regard to case, stops the build.
                    throw new BuildException("Unsupported operation: " + operation);
                }
            }
            if (isProtected) {
                toProperties.addProtectedProperty(name, value);
            }
            else {
                printLog("DEBUG:adding property to toProperties:name="+name+":value="+value);
                toProperties.put(name, value);
            }
        }
        // ant.project is written after the loop, so it holds the current project's name even if a
        // nested element set that name.
        toProperties.put("ant.project", getProject().getName());
    }

    private void setBranch(PropertyMap props)
    {
        if (_branch != null) {
            props.put("#branch", _branch);
        }
    }

    /**
     * Nested service and port-component elements, kept in creation order and turned into entries
     * only when execute runs.
     */
    ArrayList _serviceProperties = new ArrayList();
    ArrayList _portComponentProperties = new ArrayList();
    private LinkedList _newProperties; // List of PropertyInfo
    private boolean _merge = true;
    /**
     * Repository component under which the reference instance is read and stored.
     */
    private String _component = "com.sybase.djc.ws.client.WebService";
    private String _ejbName;
    private String _package;
    private String _type;
    private String _configName;
    private String _name;
    private String _branch;
}
