/*
 * Declares an empty attribute array for RepositoryLog, so this factory contributes no attributes.
 */
package com.sybase.djc.repository;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RepositoryLog$DA extends AttributeFactory
{
    public static final Attribute[] attributes = 
    {
    };
}
