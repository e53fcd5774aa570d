/*
 * Extends AttributeFactory with an empty static attribute array.
 */
package XDT;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class
    RowSetImpl$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute [0];
}
