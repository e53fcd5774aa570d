/*
 * Extends AttributeFactory with a static array holding two attributes:
 * AllowUnresolvedAbstractMethods and NoAutoInit.
 */
package XDT;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class
    RowSetImpl$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
	AttributeFactory.AllowUnresolvedAbstractMethods(),
	AttributeFactory.NoAutoInit()
    };
}
