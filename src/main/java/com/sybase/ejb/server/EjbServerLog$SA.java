/*
 * Describes the messages of the EjbServerLog logging class as data in one static array: a
 * SharedObject marker, then FormatMethod entries that pair a method signature with the text it
 * returns, and LogMethod entries that pair a signature with a logged message. Each signature
 * matches an abstract method of EjbServerLog, and each text matches what EjbServerLog_DJC produces
 * for that method. A ${name} placeholder names a parameter of the same signature, as
 * ${alternative} does for formatDeprecatedMethod.
 */
package com.sybase.ejb.server;

/**
 * Entries whose signature takes no parameter are fixed text, which EjbServerLog_DJC returns as a
 * literal string, so a text changed here should be changed there too. The one parameterised format
 * entry, formatDeprecatedMethod, appends "deprecated method; please use " and then the alternative
 * argument as FormatBuffer formats it. The two LogMethod entries behave differently in
 * EjbServerLog_DJC: errorEjbCreateIsMissing builds its message from the message bundle and returns
 * it even when error logging is off, while infoStartingMessageListener builds nothing unless info
 * logging is on.
 */
public class EjbServerLog$SA
extends com.sybase.djc.attributes.AttributeFactory
{
    /** The attributes describing the format and log methods of EjbServerLog. */
    public static final com.sybase.djc.attributes.Attribute[] attributes = {
        com.sybase.djc.attributes.AttributeFactory.SharedObject(),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatBeanHasNoLocalInterface()")
            .format("enterprise bean does not have a local interface"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatBeanHasNoLocalHomeInterface()")
            .format("enterprise bean does not have a local home interface"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatBeanHasNoRemoteInterface()")
            .format("enterprise bean does not have a remote interface"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatBeanHasNoRemoteHomeInterface()")
            .format("enterprise bean does not have a remote home interface"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatBeanInstanceHasNoCurrentIdentity()")
            .format("bean instance has no current identity"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatBeanInstanceWasDiscarded()")
            .format("bean instance was discarded due to explicit removal or previous system exception"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatDeprecatedMethod(java.lang.String alternative)")
            .format("deprecated method; please use ${alternative}"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatNoSecurityContextForCall()")
            .format("no security context is available for this call"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatNoGetEJBObjectInFinder()")
            .format("getEJBObject cannot be called from a finder method"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatNoGetEJBLocalObjectInFinder()")
            .format("getEJBLocalObject cannot be called from a finder method"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatNoGetEJBObjectInSetContext()")
            .format("getEJBObject cannot be called from a setEjbContext method"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatNoGetEJBLocalObjectInSetContext()")
            .format("getEJBLocalObject cannot be called from a setEjbContext method"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatNoGetPrimaryKeyInFinder()")
            .format("getPrimaryKey cannot be called from a finder method"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatSessionBeanHasNoPrimaryKey()")
            .format("session bean has no primary key"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatSessionBeanHasNoPrimaryKeyClass()")
            .format("session bean has no primary key class"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatUserTransactionAccessNotPermitted()")
            .format("The UserTransaction object is only accessible to instances using bean-managed transaction demarcation"),
        com.sybase.djc.attributes.AttributeFactory.FormatMethod("formatUserTransactionAccessNotPermittedInSetContext()")
            .format("The UserTransaction object not accessible inside setEJBContext methods"),
        com.sybase.djc.attributes.AttributeFactory.LogMethod("errorEjbCreateIsMissing(java.lang.Class ejbClass)")
            .message("The 'ejbCreate' method is missing from EJB class '${ejbClass}'"),
        com.sybase.djc.attributes.AttributeFactory.LogMethod("infoStartingMessageListener(java.lang.String component)")
            .message("Starting Message Listener: ${component}")
    };
}
