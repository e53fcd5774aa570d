/*
 * Models the java-wsdl-mapping element, a container for package, Java-XML type, exception, service
 * interface and service endpoint interface mappings. init walks the parsed element's children and
 * looks up each tag in INDEX_MAP. It builds the matching typed object from each child and passes
 * it to that kind's add method, then requires at least one package-mapping. All five kinds share
 * one child list: the get-list methods filter it by class, and the set-list methods replace only
 * the entries of one class.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class JavaWsdlMapping extends XmlElement
{
    private static final byte[] TAG_BYTES = UTF8.fromString("java-wsdl-mapping");
    public JavaWsdlMapping (XmlElement element)
    {
        // Attributes come straight from the parsed element; init then fills in only the children.
        _setAttributes(element._getAttributes());
        init(element);
    }

    public JavaWsdlMapping ()
    {
        _setAttributes(null);
    }

    public JavaWsdlMapping (JavaWsdlMapping from)
    {
        _setChildren(from._getChildren());
    }

    public String tag ()
    {
        return "java-wsdl-mapping";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return TAG_BYTES;
    }

    public String getJavaWsdlMappingAttribute ()
    {
        return _getAttribute("java-wsdl-mapping");
    }

    public void setJavaWsdlMappingAttribute (String javaWsdlMapping)
    {
        _setAttribute("java-wsdl-mapping", javaWsdlMapping);
    }

    public String getVersionAttribute ()
    {
        return _getAttribute("version");
    }

    public void setVersionAttribute (String version)
    {
        _setAttribute("version", version);
    }

    public List getChildren ()
    {
        return _getChildren();
    }

    public List getChildren (Class withElementClass)
    {
        return _getChildren(withElementClass);
    }

    public void addPackageMapping (PackageMapping val)
    {
        addChild(val);
    }

    public List getPackageMappingList ()
    {
        // Filters the shared child list by class, so the result holds only PackageMapping children
        // and none of the other four kinds.
        return getChildren(PackageMapping.class);
    }

    public void setPackageMappingList (List val)
    {
        // Removes only the PackageMapping children, then appends val to the end of the list that
        // _getChildren() returns. The new entries therefore follow any children of other kinds
        // that remain: children [P, T] with val [P2] become [T, P2].
        _removeChildren(PackageMapping.class);
        _getChildren().addAll(val);
    }

    public void addJavaXmlTypeMapping (JavaXmlTypeMapping val)
    {
        addChild(val);
    }

    public List getJavaXmlTypeMappingList ()
    {
        return getChildren(JavaXmlTypeMapping.class);
    }

    public void setJavaXmlTypeMappingList (List val)
    {
        _removeChildren(JavaXmlTypeMapping.class);
        _getChildren().addAll(val);
    }

    public void addExceptionMapping (ExceptionMapping val)
    {
        addChild(val);
    }

    public List getExceptionMappingList ()
    {
        return getChildren(ExceptionMapping.class);
    }

    public void setExceptionMappingList (List val)
    {
        _removeChildren(ExceptionMapping.class);
        _getChildren().addAll(val);
    }

    public void addServiceInterfaceMapping (ServiceInterfaceMapping val)
    {
        addChild(val);
    }

    public List getServiceInterfaceMappingList ()
    {
        return getChildren(ServiceInterfaceMapping.class);
    }

    public void setServiceInterfaceMappingList (List val)
    {
        _removeChildren(ServiceInterfaceMapping.class);
        _getChildren().addAll(val);
    }

    public void addServiceEndpointInterfaceMapping (ServiceEndpointInterfaceMapping val)
    {
        addChild(val);
    }

    public List getServiceEndpointInterfaceMappingList ()
    {
        return getChildren(ServiceEndpointInterfaceMapping.class);
    }

    public void setServiceEndpointInterfaceMappingList (List val)
    {
        _removeChildren(ServiceEndpointInterfaceMapping.class);
        _getChildren().addAll(val);
    }


    /**
     * Maps each accepted child tag to the case number used by the switch in init. The numbers and
     * the cases must stay in step, and a tag missing here reaches no case.
     */
    private static HashMap INDEX_MAP = new HashMap(10);
    static {
        INDEX_MAP.put("package-mapping", new Integer(0));
        INDEX_MAP.put("java-xml-type-mapping", new Integer(1));
        INDEX_MAP.put("exception-mapping", new Integer(2));
        INDEX_MAP.put("service-interface-mapping", new Integer(3));
        INDEX_MAP.put("service-endpoint-interface-mapping", new Integer(4));
    }

    public void init (XmlElement element)
    {
        checkName("java-wsdl-mapping", element);
        for (Iterator i = element._getChildren().iterator(); i.hasNext(); ) {
            XmlElement xmlchild = (XmlElement)i.next();
            String tagname = xmlchild._getName();
            // A tag that is not in INDEX_MAP gives null here, and checkIndex receives that null
            // before n.intValue() would unbox it.
            Integer n = (Integer)JavaWsdlMapping.INDEX_MAP.get(tagname);
            checkIndex(n, xmlchild, element);
            switch (n.intValue()) {
                case 0: // package-mapping
                    addPackageMapping(new PackageMapping(xmlchild));
                    break;
                case 1: // java-xml-type-mapping
                    addJavaXmlTypeMapping(new JavaXmlTypeMapping(xmlchild));
                    break;
                case 2: // exception-mapping
                    addExceptionMapping(new ExceptionMapping(xmlchild));
                    break;
                case 3: // service-interface-mapping
                    addServiceInterfaceMapping(new ServiceInterfaceMapping(xmlchild));
                    break;
                case 4: // service-endpoint-interface-mapping
                    addServiceEndpointInterfaceMapping(new ServiceEndpointInterfaceMapping(xmlchild));
                    break;
            }
        }
        // Runs after the loop, so package-mapping may appear anywhere among the children; the
        // other four kinds have no such check and are optional.
        checkPresent("package-mapping", getChild(PackageMapping.class), element);
    }
}
