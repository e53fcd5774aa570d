package com.sybase.djc.deploy.ejbjar;

import java.util.TreeMap;

/**
 * One bean of an EJB jar as the jar info records it: its ejb-name and the bindings of its
 * ejb-refs (ejb-ref-name to the component the reference is bound to).
 */
public class EjbInfo {

    public String ejbName;

    /** The ejb-class of the bean. */
    public String ejbClass;

    /** ejb-ref-name (String) -> bound component name (String). */
    public TreeMap ejbRefMap = new TreeMap();

    /**
     * ejbRefMap starts empty and is filled afterwards; being a TreeMap, it keeps the refs sorted
     * by ejb-ref-name.
     */
    public EjbInfo(String ejbName, String ejbClass) {
        this.ejbName = ejbName;
        this.ejbClass = ejbClass;
    }
}
