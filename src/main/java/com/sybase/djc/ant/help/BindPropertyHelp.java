/*
 * Lists help metadata for a binding entry: nineteen string properties and one boolean, each keyed
 * under this class and given only a display name, with no defaults, required marks or display
 * conditions. The keys cover a name, a target component and interface, several lookup forms,
 * naming-provider connection settings, and kinds of bound resource such as JDBC data sources, mail
 * sessions, JMS queues, topics and connection factories, and JCA objects.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

public class BindPropertyHelp
{
    public static final StringProperty nameProperty                 = new StringProperty(BindPropertyHelp.class,"name")
                                                                            .displayName("Name");

    public static final StringProperty componentProperty            = new StringProperty(BindPropertyHelp.class,"component")
                                                                            .displayName("Component");

    public static final StringProperty interfaceProperty            = new StringProperty(BindPropertyHelp.class,"interface")
                                                                            .displayName("Interface");

    /**
     * A general "lookup" key sits beside EJB-specific and JMS-specific variants; each is a
     * separate key with its own display name.
     */
    public static final StringProperty lookupProperty               = new StringProperty(BindPropertyHelp.class,"lookup")
                                                                            .displayName("Lookup");

    public static final StringProperty ejbLookupProperty            = new StringProperty(BindPropertyHelp.class,"ejbLookup")
                                                                    	    .displayName("EJB Lookup");

    public static final StringProperty jmsLookupProperty            = new StringProperty(BindPropertyHelp.class,"jmsLookup")
                                                                            .displayName("JMS Lookup");

    /**
     * url, factory, principal and credentials together describe how to reach a naming provider;
     * their display names follow the standard JNDI environment settings of provider URL, initial
     * context factory, security principal and security credentials.
     */
    public static final StringProperty urlProperty                  = new StringProperty(BindPropertyHelp.class,"url")
                                                                            .displayName("Provider URL");

    public static final StringProperty factoryProperty              = new StringProperty(BindPropertyHelp.class,"factory")
                                                                            .displayName("Initial Context Factory");

    public static final StringProperty principalProperty            = new StringProperty(BindPropertyHelp.class,"principal")
                                                                            .displayName("Security Principal (Username)");

    public static final StringProperty credentialsProperty          = new StringProperty(BindPropertyHelp.class,"credentials")
                                                                            .displayName("Security Credentials (Password))");

    /**
     * From here on, each key names a kind of resource to bind, each as its own string property.
     */
    public static final StringProperty dataSourceProperty           = new StringProperty(BindPropertyHelp.class,"dataSource")
                                                                            .displayName("JDBC Data Source");

    public static final StringProperty mailSessionProperty          = new StringProperty(BindPropertyHelp.class,"mailSession")
                                                                            .displayName("Java Mail Session");

    public static final StringProperty messageQueueProperty         = new StringProperty(BindPropertyHelp.class,"messageQueue")
                                                                            .displayName("JMS Message Queue");

    public static final StringProperty messageTopicProperty         = new StringProperty(BindPropertyHelp.class,"messageTopic")
                                                                            .displayName("JMS Message Topic");

    /**
     * This generic JMS factory key is separate from the queue-specific and topic-specific factory
     * keys that follow.
     */
    public static final StringProperty jmsConnectionFactoryProperty = new StringProperty(BindPropertyHelp.class,"jmsConnectionFactory")
                                                                            .displayName("JMS Connection Factory");

    public static final StringProperty queueConnectionFactoryProperty = new StringProperty(BindPropertyHelp.class,"queueConnectionFactory")
                                                                            .displayName("JMS Queue Connection Factory");

    public static final StringProperty topicConnectionFactoryProperty = new StringProperty(BindPropertyHelp.class,"topicConnectionFactory")
                                                                            .displayName("JMS Topic Connection Factory");

    public static final StringProperty administeredObjectProperty   = new StringProperty(BindPropertyHelp.class,"administeredObject")
                                                                            .displayName("JCA Administered Object");

    /**
     * This JCA factory key is distinct from the three JMS connection factory keys above, even
     * though the field names are similar.
     */
    public static final StringProperty connectionFactoryProperty    = new StringProperty(BindPropertyHelp.class,"connectionFactory")
                                                                            .displayName("JCA Connection Factory");

    /**
     * The only boolean in this class; like every other entry here, it has no default set.
     */
    public static final BooleanProperty stubProperty                = new BooleanProperty(BindPropertyHelp.class,"stub")
                                                                            .displayName("Stub");
}
