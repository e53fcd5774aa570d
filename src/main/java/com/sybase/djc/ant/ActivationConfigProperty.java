package com.sybase.djc.ant;

/**
 * An activation config entry of a message-driven component: stored as
 * "ActivationConfigProperty:name", which the connector endpoint applies to the activation spec.
 */
public class ActivationConfigProperty extends ConfigPropProperty
{
    public ActivationConfigProperty()
    {
        // e.g. name destination is stored as "ActivationConfigProperty:destination".
        super("ActivationConfigProperty:");
    }
}
