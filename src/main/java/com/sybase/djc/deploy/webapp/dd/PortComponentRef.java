/*
 * Models a port-component-ref element with two optional children, a service-endpoint-interface and
 * a port-component-link, each kept in its own field. init walks the parsed children, turns each
 * name into a switch case through INDEX_MAP, and stores a new child object for that case. After
 * the walk it requires the interface to be set, while the link may stay null. _getChildren then
 * lists the children in a fixed order.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PortComponentRef extends XmlElement {
    public PortComponentRef(XmlElement _$e) { _setAttributes(_$e._getAttributes()); init(_$e); }
    public PortComponentRef() { _setAttributes(null); }
    /**
     * Only the two child references are assigned, so the copy shares child instances with the
     * source; setPortComponentLink(String) on either object changes the text seen by both.
     */
    public PortComponentRef(PortComponentRef _$c) { _serviceEndpointInterface = _$c._serviceEndpointInterface; _portComponentLink = _$c._portComponentLink; }

    public String tag() { return "port-component-ref"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes()  { return TAG_BYTES; } private static final byte[] TAG_BYTES = UTF8.fromString("port-component-ref");

    public String getPortComponentRefAttribute() { return _getAttribute("port-component-ref"); }

    public void setPortComponentRefAttribute(String v) { _setAttribute("port-component-ref", v); }

    public String getIdAttribute() { return _getAttribute("id"); }

    public void setIdAttribute(String v) { _setAttribute("id", v); }

    public String getIDAttribute() { return _getAttribute("ID"); }

    public void setIDAttribute(String v) { _setAttribute("ID", v); }

    //CHILDREN ---------------------------
    public List getChildren() { return _getChildren(); }
    public List getChildren(Class v) { return _getChildren(v); }
    /**
     * The output order is fixed, interface first and then link, whatever order the source had.
     * Null children are skipped, so an empty instance yields an empty list.
     */
    public List _getChildren() {
        LinkedList l = new LinkedList();
        ServiceEndpointInterface c0 = getServiceEndpointInterface();
        if (c0 != null) {l.add(c0);}

        PortComponentLink c1 = getPortComponentLink();
        if (c1 != null) {l.add(c1);}

        return l;
    }

    public void reset() { _serviceEndpointInterface=null;_portComponentLink=null;}


    /**
     * An existing child is reused and only its text replaced, so its attributes survive; a bare
     * child is created only when the field is null.
     */
    public void setServiceEndpointInterface(String _$v) { if (_serviceEndpointInterface==null) {_serviceEndpointInterface = new ServiceEndpointInterface();} _serviceEndpointInterface.setText(_$v); }
    public ServiceEndpointInterface getServiceEndpointInterface() { return _serviceEndpointInterface; }
    public void setServiceEndpointInterface(ServiceEndpointInterface _$v) { _serviceEndpointInterface = _$v; }

    public void setPortComponentLink(String _$v) { if (_portComponentLink==null) {_portComponentLink = new PortComponentLink();} _portComponentLink.setText(_$v); }
    public PortComponentLink getPortComponentLink() { return _portComponentLink; }
    public void setPortComponentLink(PortComponentLink _$v) { _portComponentLink = _$v; }

    /**
     * Maps each allowed child tag to its case in init; a new child kind needs both an entry here
     * and a matching case.
     */
    private static HashMap INDEX_MAP=new HashMap(4);
    private ServiceEndpointInterface _serviceEndpointInterface;
    private PortComponentLink _portComponentLink;

    static {INDEX_MAP.put("service-endpoint-interface", new Integer(0)); INDEX_MAP.put("port-component-link", new Integer(1)); }
    public void init(XmlElement _$e) {
        checkName("port-component-ref", _$e);
        XmlElement $c; String $cn; Integer $i;
        for (Iterator _$i=_$e._getChildren().iterator();_$i.hasNext(); ) {
            $c = (XmlElement) _$i.next();
            $cn = $c._getName();
            // The label shares its name with the Integer variable, which Java allows because
            // labels have their own namespace; break $i leaves this block once a case has stored
            // its child.
            $i:
            { $i = (Integer) INDEX_MAP.get($cn);
            checkIndex($i, $c, _$e);
            switch($i.intValue()) { 
            // A repeated child replaces the earlier one, so with two service-endpoint-interface
            // elements only the last is kept.
            case 0: setServiceEndpointInterface(new ServiceEndpointInterface( $c._getTextNormalize(), $c._getAttributes())); break $i; 
            case 1: setPortComponentLink(new PortComponentLink( $c._getTextNormalize(), $c._getAttributes())); break $i; 

            } 
            
            }}
        // This runs after the loop, so the interface may sit at any position among the children.
        checkPresent("service-endpoint-interface", getServiceEndpointInterface(), _$e);
    }
}
