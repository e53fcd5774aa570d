package com.sybase.djc.deploy.ejbjar;

/**
 * How one session or entity bean of a deployed EJB jar is bound: collected by the EjbCompiler
 * and used by the application client compiler to resolve the client's ejb-refs, by the ejb-ref
 * type and interfaces, by the ejb-link (jar name and ejb name) or by the reference name.
 */
public class BindingInfo {

    /** The archive name of the EJB jar, e.g. "orders.jar" (in an ear, its path there). */
    public String jarName;

    /** The ejb-name of the bean. */
    public String ejbName;

    /** "Session" or "Entity", as an ejb-ref-type names it. */
    public String ejbType;

    /** The home interface class name, or "" when the bean has none. */
    public String home;

    /** The remote interface class name, or "" when the bean has none. */
    public String remote;

    /** The component bound to the remote home, e.g. "ejb.components.orders.CartRemoteHome". */
    public String remoteHomeComponent;

    /**
     * Leaves every field null; callers fill the public fields.
     */
    public BindingInfo() {
    }

    public BindingInfo(String jarName, String ejbName, String ejbType, String home,
                       String remote, String remoteHomeComponent) {
        this.jarName = jarName;
        this.ejbName = ejbName;
        this.ejbType = ejbType;
        this.home = home;
        this.remote = remote;
        this.remoteHomeComponent = remoteHomeComponent;
    }

    /**
     * e.g. "Cart (Session, orders.jar) -> ejb.components.orders.CartRemoteHome"; unset fields
     * print as null.
     */
    public String toString() {
        return ejbName + " (" + ejbType + ", " + jarName + ") -> " + remoteHomeComponent;
    }
}
