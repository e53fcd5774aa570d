package com.sybase.djc.deploy.webapp;

/**
 * The <code>URLPatternCheck</code> class defines methods for
 * checking whether or not two URLPatterns overlap.
 */

public abstract class URLPatternCheck {

    /**
     * Matching rules are left entirely to each implementation.
     */
    public abstract boolean matches(String name, String target);

    public abstract boolean check(URLPattern a, URLPattern b);

}
