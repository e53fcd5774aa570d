/*
 * Models a port-component-ref element holding up to two children, a service-endpoint-interface and
 * a port-component-link. init walks the parsed children and looks each name up in indexMap to pick
 * a switch case. Each case stores a typed child built from that child's normalized text and
 * attributes. Afterwards checkPresent is run for service-endpoint-interface alone. _getChildren
 * rebuilds the child list from the two fields on every call.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PortComponentRef  extends XmlElement {

    public PortComponentRef(XmlElement copyFrom) {
        _setAttributes(copyFrom._getAttributes());
        init(copyFrom);
    }

    public PortComponentRef() {
        _setAttributes(null);
    }

    public PortComponentRef(PortComponentRef copyFrom) {
        // Copies only the two child references, so both objects share the same child instances: a
        // later setText through one object's String setter is seen by the other.
        _serviceEndpointInterface=copyFrom._serviceEndpointInterface;
        _portComponentLink=copyFrom._portComponentLink;
    }

    public String tag() {
        return TAG;
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getPortComponentRefAttribute() {
        return _getAttribute("port-component-ref");
    }

    public void setPortComponentRefAttribute(String _str) {
        _setAttribute("port-component-ref", _str);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String _str) {
        _setAttribute("id", _str);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String _str) {
        _setAttribute("ID", _str);
    }


    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    public List _getChildren() {
        // A new list is built on each call, always in the order service-endpoint-interface then
        // port-component-link, whatever order they were parsed in, with null fields left out; e.g.
        // a link parsed before the interface still gives [interface, link].
        List list = new LinkedList();
        ServiceEndpointInterface elem = getServiceEndpointInterface();
        if (elem != null) list.add(elem);
        PortComponentLink elem1 = getPortComponentLink();
        if (elem1 != null) list.add(elem1);
        return list;
    }

    public void reset() {
        _serviceEndpointInterface=null;
        _portComponentLink=null;
    }

    public void setServiceEndpointInterface(String _str) {
        // Creates the child only when absent; otherwise the existing object's text is changed in
        // place, which is also visible to any copy sharing that child.
        if (_serviceEndpointInterface ==null) _serviceEndpointInterface=new ServiceEndpointInterface();
        _serviceEndpointInterface.setText(_str);
    }

    public ServiceEndpointInterface getServiceEndpointInterface() {
        return _serviceEndpointInterface;
    }

    public void setServiceEndpointInterface(ServiceEndpointInterface _element) {
        _serviceEndpointInterface=_element;
    }

    public void setPortComponentLink(String _str) {
        if (_portComponentLink ==null) _portComponentLink=new PortComponentLink();
        _portComponentLink.setText(_str);
    }

    public PortComponentLink getPortComponentLink() {
        return _portComponentLink;
    }

    public void setPortComponentLink(PortComponentLink _element) {
        _portComponentLink=_element;
    }

    /** maps child element names to their switch index in init */
    private static HashMap indexMap = new HashMap(4);

    private ServiceEndpointInterface _serviceEndpointInterface;

    private PortComponentLink _portComponentLink;

    static {
        indexMap.put("service-endpoint-interface", new Integer(0));
        indexMap.put("port-component-link", new Integer(1));

    }

    public void init(XmlElement element) {
        checkName(tag(), element);
        for (Iterator it=element._getChildren().iterator(); it.hasNext();) {
            XmlElement c=(XmlElement) it.next();
            String name = c._getName();
            // The index is null for any child name missing from indexMap; checkIndex is handed it
            // before the switch reads it.
            Integer index = (Integer) indexMap.get(name);
            checkIndex(index, c, element);
            // A repeated child name replaces the earlier one, because each case calls a setter
            // that overwrites the field: links "a" then "b" leave only "b".
            switch (index.intValue()) {
            case 0: // service-endpoint-interface
                setServiceEndpointInterface(new ServiceEndpointInterface(c._getTextNormalize(),c._getAttributes()));
                break;
            case 1: // port-component-link
                setPortComponentLink(new PortComponentLink(c._getTextNormalize(),c._getAttributes()));
                break;

            }
        }
        // Only service-endpoint-interface is checked, so port-component-link may be absent. init
        // never calls reset, so a child set before init stays if the parsed element lacks it.
        checkPresent("service-endpoint-interface", getServiceEndpointInterface(), element); // service-endpoint-interface
    }

    private static final byte[] $tagBytes = UTF8.fromString("port-component-ref");
    private static final String TAG="port-component-ref";
}
