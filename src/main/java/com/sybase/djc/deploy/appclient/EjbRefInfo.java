/*
 * Keeps the name, type, home, remote and link elements of one ejb-ref descriptor entry and exposes
 * their text. A getter returns null for any element the entry lacks. ClientJarInfo builds one per
 * ejb-ref and passes these getters to getEjbRefBindValue.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.deploy.appclient.dd.EjbLink;
import com.sybase.djc.deploy.appclient.dd.EjbRef;
import com.sybase.djc.deploy.appclient.dd.EjbRefName;
import com.sybase.djc.deploy.appclient.dd.EjbRefType;
import com.sybase.djc.deploy.appclient.dd.Home;
import com.sybase.djc.deploy.appclient.dd.Remote;

public class EjbRefInfo {

    private EjbRefName _name;
    private EjbRefType _type;
    private Home _home;
    private Remote _remote;
    private EjbLink _link;
    private boolean _componentLevel;

    /**
     * Holds the element objects rather than their text, so the text is read each time a getter is
     * called.
     */
    public EjbRefInfo(EjbRef ref) {
        _name = ref.getEjbRefName();
        _type = ref.getEjbRefType();
        _home = ref.getHome();
        _remote = ref.getRemote();
        _link = ref.getEjbLink();
    }

    /**
     * This value becomes the key in ClientJarInfo.ejbRefMap and also drives name-based matching
     * there.
     */
    public String getName() {
        return (_name != null) ? _name.getText() : null;
    }

    public String getType() {
        return (_type != null) ? _type.getText() : null;
    }

    public String getHome() {
        return (_home != null) ? _home.getText() : null;
    }

    public String getRemote() {
        return (_remote != null) ? _remote.getText() : null;
    }

    public String getLink() {
        return (_link != null) ? _link.getText() : null;
    }

}
