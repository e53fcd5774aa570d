package com.sybase.djc.statistics;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * DA (Design Attributes) for the StatisticLog class.
 */
public class StatisticLog$DA extends AttributeFactory {
    /**
     * An empty array, so this factory supplies no design attributes.
     */
    public static final Attribute[] attributes = new Attribute[0];
}
