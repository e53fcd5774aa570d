package com.sybase.djc.deploy.webapp;

import com.sybase.djc.deploy.webapp.dd.WebApp;
import com.sybase.djc.util.UTF8;

/**
 * A web-app written back in the 2.3 form: the same children as WebApp, with the DOCTYPE of the
 * 2.3 DTD, so that a descriptor read without a schema is written out the way it came in.
 */
public class WebApp23 extends WebApp
{
    /**
     * UTF-8 bytes of the 2.3 DOCTYPE text, returned in place of the one WebApp would return.
     */
    private static final byte[] DOC_TYPE_BYTES = UTF8.fromString("web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\" \"http://java.sun.com/dtd/web-app_2_3.dtd\"");

    public WebApp23()
    {
        super();
    }

    /**
     * Shares the children of the source, as the WebApp copy constructor does; attributes are not
     * copied.
     */
    public WebApp23(WebApp from)
    {
        super(from);
    }

    /**
     * The only difference from WebApp: children, tag and attributes are inherited unchanged.
     */
    public byte[] docTypeBytes()
    {
        return DOC_TYPE_BYTES;
    }
}
