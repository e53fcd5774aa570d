/*
 * Defines the ant package's message methods as abstract, reached through a single static Component
 * built for AntLog.class; callers use getInstance() and call a format method to get the message
 * text.
 */
package com.sybase.djc.ant;

import com.sybase.djc.Component;

/**
 * AntLog.java
 *
 */
public abstract class AntLog
{
    /** Common component instance, with which to retrieve the specific instance */
    public static final Component	component = new Component(AntLog.class);
    /**
     * The component's instance is cast to AntLog, so an instance of any other type fails here with
     * a ClassCastException.
     */
    public static AntLog getInstance(){ return (AntLog)component.getInstance(); }

	/** Message.formatRoleConfigurationRequiresSecurityDomain */
	public abstract String	formatRoleConfigurationRequiresSecurityDomain();

	/** Message.propertyConfigExceptionForClassField */
	public abstract String	propertyConfigExceptionForClassField( java.lang.String fieldName, java.lang.String instName );

	/** Message.propertyConfigExceptionForJavaBean */
	public abstract String	propertyConfigExceptionForJavaBean( java.lang.String jbsProp );

	/** Message.propertyConfigUnsupportedPropertyType */
	public abstract String	propertyConfigUnsupportedPropertyType( java.lang.String className );

}
