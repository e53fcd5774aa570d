package web.components.wsh;

/**
 * The built-in web package of the web shell (home deploy/webapps/wsh), bound at the web step
 * as a deployed one is. Its servlet is the server's own, so it lists no components.
 */
public class PackageInfo
{
    public static final com.sybase.djc.attributes.Attribute[] attributes =
    {
        com.sybase.djc.attributes.AttributeFactory.IgnorePrivateMethods(),
    };
    /**
     * Left empty because the package binds with no components of its own.
     */
    public static final Class[] components =
    {
    };
}
