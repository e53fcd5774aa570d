/*
 * Exposes a public attributes array for Application that is declared with no entries.
 */
package com.sybase.djc;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Application$SA extends AttributeFactory {
    public static final Attribute[] attributes = {
            
    };
}
