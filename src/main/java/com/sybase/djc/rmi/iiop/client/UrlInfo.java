package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;
import com.sybase.djc.rmi.iiop.Protocol;

/**
 * The parts of a URL of the form
 * <code>scheme://[user[:password]@]host[:port][/objectKey]</code>,
 * for example "iiop://localhost:2000/NameService". A string without
 * "://" is taken as a bare host name with the iiop scheme.<p>
 *
 * Note that this class cannot be instantiated directly;
 * use the getInstance() factory method.
 */

public abstract class UrlInfo {
    /** The component used for allocating instances. */
    public static final Component component =
        new Component(UrlInfo.class);

    /** The object key used when the URL has none. */
    public static final String DEFAULT_OBJECT_KEY = "NameService";

    /**
     * Get the parsed form of a URL.
     * @param url The URL.
     */
    public static UrlInfo getInstance(String url) {
        UrlInfo info = (UrlInfo)component.getInstance();
        info.init(url);
        return info;
    }

// Members......................................................................

    private String _url;
    private String _scheme;
    private String _username;
    private String _password;
    private String _host;
    private int _port;
    private String _objectKey;

// Public operations............................................................

    /** The scheme, such as "iiop" or "iiops". */
    public String getScheme() {
        return _scheme;
    }

    /** The protocol number of the scheme (see Protocol). */
    public int getProtocol() {
        return Protocol.getNumber(_scheme);
    }

    public String getHost() {
        return _host;
    }

    public int getPort() {
        return _port;
    }

    /** The object key, "NameService" when the URL has none. */
    public String getObjectKey() {
        return _objectKey;
    }

    /** The user name, or null. */
    public String getUsername() {
        return _username;
    }

    /** The password, or null. */
    public String getPassword() {
        return _password;
    }

    /** The URL without its user and object key: "scheme://host:port". */
    public String toStringNoComponent() {
        // IPv6 hosts are bracketed again so the port colon stays unambiguous.
        String host = (_host.indexOf(':') != -1) ? "[" + _host + "]" : _host;
        return _scheme + "://" + host + ":" + _port;
    }

    public String toString() {
        return _url;
    }

// Protected operations.........................................................

    /**
     * Parse the URL.
     * @param url The URL or bare host name.
     */
    protected void init(String url) {
        _url = url;
        String rest = url.trim();
        int ssPos = rest.indexOf("://");
        // Example: "corbaloc:iiop:1.2@host:2000/Key" is reduced to "host:2000/Key". The "#name"
        // part of corbaname is dropped.
        if (rest.startsWith("corbaname:") || rest.startsWith("corbaloc:")) {
            // corbaname:iiop:1.2@host:port/key#name or corbaloc::host:port/key
            _scheme = "iiop";
            rest = rest.substring(rest.indexOf(':') + 1);
            int hashPos = rest.indexOf('#');
            if (hashPos != -1) {
                rest = rest.substring(0, hashPos);
            }
            if (rest.startsWith("iiop:")) {
                rest = rest.substring(5);
            } else if (rest.startsWith(":")) {
                rest = rest.substring(1);
            }
            int versionPos = rest.indexOf('@');
            int keyPos = rest.indexOf('/');
            // An '@' counts as a version separator only before the first '/'.
            if (versionPos != -1 && (keyPos == -1 || versionPos < keyPos)) {
                rest = rest.substring(versionPos + 1);
            }
        } else if (ssPos == -1) {
            _scheme = "iiop";
        } else {
            _scheme = rest.substring(0, ssPos).toLowerCase();
            rest = rest.substring(ssPos + 3);
        }

        int slashPos = rest.indexOf('/');
        if (slashPos != -1) {
            String key = rest.substring(slashPos + 1);
            _objectKey = (key.length() == 0) ? DEFAULT_OBJECT_KEY : key;
            rest = rest.substring(0, slashPos);
        } else {
            _objectKey = DEFAULT_OBJECT_KEY;
        }

        // The last '@' is taken, so a password containing '@' stays whole.
        int atPos = rest.lastIndexOf('@');
        if (atPos != -1) {
            String user = rest.substring(0, atPos);
            rest = rest.substring(atPos + 1);
            int colonPos = user.indexOf(':');
            if (colonPos != -1) {
                _username = user.substring(0, colonPos);
                _password = user.substring(colonPos + 1);
            } else {
                _username = user;
                // A user without ':' gets an empty password; the password is null only when there
                // is no '@'.
                _password = "";
            }
        }

        String port = null;
        if (rest.startsWith("[")) {
            // IPv6 address: [addr]:port
            int endPos = rest.indexOf(']');
            if (endPos == -1) {
                throw new IllegalArgumentException(url);
            }
            _host = rest.substring(1, endPos);
            // Example: "[::1]:2000" gives host "::1" and port 2000, while "[::1]" uses the default
            // port.
            if (rest.length() > endPos + 1 && rest.charAt(endPos + 1) == ':') {
                port = rest.substring(endPos + 2);
            }
        } else {
            int colonPos = rest.lastIndexOf(':');
            // Only a single colon separates host and port. An unbracketed IPv6 address is taken
            // whole as the host with the default port.
            if (colonPos != -1 && rest.indexOf(':') == colonPos) {
                _host = rest.substring(0, colonPos);
                port = rest.substring(colonPos + 1);
            } else {
                _host = rest;
            }
        }
        if (_host.length() == 0) {
            _host = "localhost";
        }

        if (port == null || port.length() == 0) {
            _port = getDefaultPort(_scheme);
        } else {
            try {
                // A non-numeric port is rejected; the range is not checked.
                _port = Integer.parseInt(port);
            } catch (NumberFormatException ex) {
                throw new IllegalArgumentException(url);
            }
        }
    }

    /** The port used when the URL has none. */
    protected int getDefaultPort(String scheme) {
        if (scheme.equals("iiops")) {
            return 2001;
        } else if (scheme.equals("http")) {
            return 8000;
        } else if (scheme.equals("https")) {
            return 8001;
        }
        return 2000;
    }
}
