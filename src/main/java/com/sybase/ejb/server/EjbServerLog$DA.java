/*
 * Supplies an empty attribute array, so nothing is declared here.
 */
package com.sybase.ejb.server;

public class EjbServerLog$DA
extends com.sybase.djc.attributes.AttributeFactory
{
    public static final com.sybase.djc.attributes.Attribute[] attributes = {
    };
}
