/*
 * Attribute factory whose attributes array is empty, so it supplies no attributes.
 */
package XDT;

public class PackageInfo$SA extends com.sybase.djc.attributes.AttributeFactory
{
    public static final com.sybase.djc.attributes.Attribute[] attributes =
    {
    };
}
