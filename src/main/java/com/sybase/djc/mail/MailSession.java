/*
 * Declares the configurable JavaMail settings of a mail session as static property descriptors,
 * and turns a named repository entry into a JavaMail Session. Every descriptor takes its sort
 * position from the shared _sortOrder counter while the class initializes, so declaration order is
 * display order. Most descriptors after the general ones name either
 * showAdvancedPropertiesProperty or one of the four per-protocol toggles in displayOnlyIf, which
 * gives a two-level chain of visibility. At run time getInstance looks the name up in a
 * synchronized map. On a miss it obtains an instance from the component, runs init to load the
 * repository properties into Session.getInstance, and caches the result.
 */
package com.sybase.djc.mail;

import com.sybase.djc.Component;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.GroupProperty;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.statistics.CountStatistic;

import java.util.HashMap;
import java.util.Properties;

import javax.mail.Session;

/**
 * The MailSession component sets up a JavaMail session from the properties
 * stored in the repository under a given name. Instances are created through
 * the component and cached per name.
 */
public abstract class MailSession
{
	/**
	 * Component handle for this abstract class. getInstance asks it for an object, and that object
	 * must belong to a concrete subclass, since MailSession itself cannot be instantiated.
	 */
	public static final Component component = new Component(
			MailSession.class);

	/**
	 * Each descriptor below reads this counter and post-increments it, so every descriptor takes
	 * the next value in declaration order. It must be declared above them because static
	 * initializers run top to bottom. For example, generalGroup gets 0, hostProperty 1,
	 * showAdvancedPropertiesProperty 6 and smtpGroup 14. Inserting or moving a declaration shifts
	 * the number of every later one.
	 */
	protected static int _sortOrder = 0;
	/**
	 * First group, so it takes sort order 0 and heads the list. It names no display condition,
	 * unlike the groups declared after the master switch.
	 */
	public static final GroupProperty generalGroup = new GroupProperty(MailSession.class)
	.displayName("General Mail Settings")
	.sortOrder(_sortOrder++);
	
	/**
	 * The key strings here follow the standard JavaMail property names, which Session reads from
	 * the Properties object that init passes to it. This field takes sort order 1.
	 */
	public static final StringProperty hostProperty = new StringProperty(MailSession.class, "mail.host")
	.displayName("Host")
	.defaultValue("")
	.sortOrder(_sortOrder++)
	.consoleHelp("The default host name of the mail server for both Stores and Transports. Used if the mail.protocol.host property isn't set.");
	
	public static final StringProperty userProperty = new StringProperty(MailSession.class, "mail.user")
	.displayName("User")
	.defaultValue("")
	.sortOrder(_sortOrder++)
	.consoleHelp("The default user name to use when connecting to the mail server. Used if the mail.protocol.user property isn't set.");
	
	/**
	 * Sort order 3. The value is kept as a plain string, and this class does no address parsing on
	 * it.
	 */
	public static final StringProperty fromProperty = new StringProperty(MailSession.class, "mail.from")
	.displayName("From")
	.defaultValue("")
	.sortOrder(_sortOrder++)
	.consoleHelp("The return email address of the current user, used by the InternetAddress method getLocalAddress.");
	
	/**
	 * Store and transport protocol names are free strings. Nothing here checks them against the
	 * fields on the matching protocol tab.
	 */
	public static final StringProperty storeProtocolProperty = new StringProperty(MailSession.class, "mail.store.protocol")
	.displayName("Store Protocol")
	.defaultValue("")
	.sortOrder(_sortOrder++)
	.consoleHelp("Specifies the default message access protocol. The Session method getStore() returns a Store object that implements this protocol.");
	
	public static final StringProperty transportProtocolProperty = new StringProperty(MailSession.class, "mail.transport.protocol")
	.displayName("Transport Protocol")
	.defaultValue("")
	.sortOrder(_sortOrder++)
	.consoleHelp("Specifies the default message access protocol. The Session method getTransport() returns a Transport object that implements this protocol.");
	
	/**
	 * Master switch, with sort order 6. The advanced group, the four per-protocol toggles, and the
	 * per-protocol groups with their host and user fields all test it in displayOnlyIf against the
	 * string "true".
	 */
	public static final BooleanProperty showAdvancedPropertiesProperty = new BooleanProperty(MailSession.class, "showAdvancedProperties")
	.displayName("Show Advanced Properties")
	.defaultValue(false)
	.sortOrder(_sortOrder++);	
	
	/**
	 * Takes sort order 7 and is gated on the same switch as the toggles and groups that follow it.
	 */
	public static final GroupProperty advancedMailGroup = new GroupProperty(MailSession.class)
	.displayName("Advanced Mail Settings")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.sortOrder(_sortOrder++);
	
	/**
	 * Unlike the other defaults, this one is read from the JVM system property of the same key,
	 * once, while the class initializes. Changing that system property later does not change the
	 * default. If the property is unset, getProperty yields null, and null is what gets passed
	 * here.
	 */
	public static final StringProperty debugQuoteProperty = new StringProperty(MailSession.class, "mail.debug.quote")
	.displayName("Debug")
	.defaultValue(System.getProperty("mail.debug.quote"))
	.consoleHelp("The initial debug mode. Default is false.")
	.displayName("Mail Debug Quote")
	.consoleHelp("Enables the quote debugging of the transport streams.")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.sortOrder(_sortOrder++);	

	/**
	 * This entry carries no displayOnlyIf, unlike the advanced entries around it.
	 */
	public static final BooleanProperty debugProperty = new BooleanProperty(MailSession.class, "mail.debug")
	.displayName("Debug")
	.defaultValue(false)
	.sortOrder(_sortOrder++)
	.consoleHelp("The initial debug mode.");
	
	/**
	 * All four per-protocol toggles share one group box name, and each is itself gated on the
	 * master switch. For example, smtpAdvancedGroup tests showAdvancedSmtpPropertiesProperty, and
	 * that toggle's own display condition tests showAdvancedPropertiesProperty.
	 */
	public static final BooleanProperty showAdvancedPop3PropertiesProperty = new BooleanProperty(MailSession.class, "showAdvancedPop3Properties")
	.displayName("Show Advanced POP3 Properties")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);	
	public static final BooleanProperty showAdvancedPop3sPropertiesProperty = new BooleanProperty(MailSession.class, "showAdvancedPop3sProperties")
	.displayName("Show Advanced POP3S Properties")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);	
	public static final BooleanProperty showAdvancedSmtpPropertiesProperty = new BooleanProperty(MailSession.class, "showAdvancedSmtpProperties")
	.displayName("Show Advanced SMTP Properties")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.defaultValue(false)
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);	
	public static final BooleanProperty showAdvancedSmtpsPropertiesProperty = new BooleanProperty(MailSession.class, "showAdvancedSmtpsProperties")
	.displayName("Show Advanced SMTPS Properties")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);	
	
	/**
	 * Each per-protocol group tests only the master switch, while the matching Advanced group
	 * tests that protocol's own toggle. Host and user sit in the plain group; port and the
	 * remaining options sit in the advanced one.
	 */
	public static final GroupProperty smtpGroup = new GroupProperty(MailSession.class)
	.displayName("SMTP Settings")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.sortOrder(_sortOrder++);
	
	/**
	 * The host and user fields set a tab name but no group box name. The advanced fields of the
	 * same protocol set both.
	 */
	public static final StringProperty smtpHostProperty = new StringProperty(MailSession.class, "mail.smtp.host")
	.displayName("Host")
	.defaultValue("")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.tabName("SMTP")
	.sortOrder(_sortOrder++)
	.consoleHelp("The host name of the mail server for the SMTP protocol. Overrides the mail.host property.");
	
	public static final StringProperty smtpUserProperty = new StringProperty(MailSession.class, "mail.smtp.user")
	.displayName("User")
	.defaultValue("")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.tabName("SMTP")
	.sortOrder(_sortOrder++)
	.consoleHelp("The user name to use when connecting to mail servers using the SMTP protocol. Overrides the mail.user property.");
	
	/**
	 * Shown only when showAdvancedSmtpPropertiesProperty is "true". This is the SMTP toggle, not
	 * the master switch.
	 */
	public static final GroupProperty smtpAdvancedGroup = new GroupProperty(MailSession.class)
	.displayName("Advanced SMTP Settings")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.sortOrder(_sortOrder++);
	
	/**
	 * The port is a StringProperty, so a value such as "25" is stored as text. No numeric or range
	 * check happens in this class.
	 */
	public static final StringProperty smtpPortProperty = new StringProperty(MailSession.class, "mail.smtp.port")
	.displayName("Port")
	.defaultValue("25")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++)
	.consoleHelp("The port number of the mail server for the SMTP protocol. If not specified the protocol's default port number is used.");
	
	/**
	 * SMTP and SMTPS each keep their own copy of every advanced field under their own key prefix.
	 * A change to a field on one tab therefore has to be repeated by hand on the other.
	 */
	public static final StringProperty smtpFromProperty = new StringProperty(MailSession.class, "mail.smtp.from")
	.displayName("From")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("Email address to use for SMTP MAIL command. This sets the envelope return address. Defaults to msg.getFrom() or InternetAddress.getLocalAddress(). NOTE: mail.smtp.user was previously used for this.")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);
	
	public static final StringProperty smtpSubmitterProperty = new StringProperty(MailSession.class, "mail.smtp.submitter")
	.displayName("Submitter")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("The submitter to use in the AUTH tag in the MAIL FROM command. Typically used by a mail relay to pass along information about the original submitter of the message. See also the setSubmitter method of SMTPMessage. Mail clients typically do not use this.")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final StringProperty smtpExtensionsProperty = new StringProperty(MailSession.class, "mail.smtp.mailextensions")
	.displayName("Extensions")
	.defaultValue("")
	.consoleHelp("Extension string to append to the MAIL command. The extension string can be used to specify standard SMTP service extensions as well as vendor-specific extensions. Typically the application should use the SMTPTransport method supportsExtension to verify that the server supports the desired service extension. See RFC 1869 and other RFCs that define specific extensions.")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);
	
	/**
	 * The value is a free string; the option words listed in the help text are not checked here.
	 */
	public static final StringProperty smtpDnsNofityProperty = new StringProperty(MailSession.class, "mail.smtp.dsn.notify")
	.displayName("Delivery Status Notification")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("The NOTIFY option to the RCPT command. Either NEVER, or some combination of SUCCESS, FAILURE, and DELAY (separated by commas).")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final StringProperty smtpDnsRetProperty = new StringProperty(MailSession.class, "mail.smtp.dsn.ret")
	.displayName("Delivery Status Notification RET")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("The RET option to the MAIL command. Either FULL or HDRS.")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * Booleans in this block default to false, except the EHLO flag further down.
	 */
	public static final BooleanProperty smtpSendPartialProperty = new BooleanProperty(MailSession.class, "mail.smtp.sendpartial")
	.displayName("Send Partial")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("If set to true, and a message has some valid and some invalid addresses, send the message anyway, reporting the partial failure with a SendFailedException. If set to false (the default), the message is not sent to any of the recipients if there is an invalid recipient address.")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final BooleanProperty smtpQuitWaitProperty = new BooleanProperty(MailSession.class, "mail.smtp.quitwait")
	.displayName("Quit Wait")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("If set to true, causes the transport to wait for the response to the QUIT command. If set to false (the default), the QUIT command is sent and the connection is immediately closed. (NOTE: The default may change in the next release.)")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final BooleanProperty smtpReportSuccessProperty = new BooleanProperty(MailSession.class, "mail.smtp.reportsuccess")
	.displayName("Report Success")
	.defaultValue(false)
	.consoleHelp("If set to true, causes the transport to include an SMTPAddressSucceededException for each address that is successful. Note also that this will cause a SendFailedException to be thrown from the sendMessage method of SMTPTransport even if all addresses were correct and the message was sent successfully.")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * Defaults to false. The SMTPS block declares a twin of this flag under the mail.smtps prefix
	 * with the same help text.
	 */
	public static final BooleanProperty smtpStartTLSProperty = new BooleanProperty(MailSession.class, "mail.smtp.starttls.enable")
	.displayName("Enable STARTTLS")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("Enables the start TLS for mail delivery.")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final StringProperty smtpSASLRealmProperty = new StringProperty(MailSession.class, "mail.smtp.sasl.realm")
	.displayName("SASL Realm")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("The realm to use with DIGEST-MD5 authentication.")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * The only SMTP boolean whose default is true, so EHLO stays on unless this field is cleared.
	 */
	public static final BooleanProperty smtpUseEHLOProperty = new BooleanProperty(MailSession.class, "mail.smtp.ehlo")
	.displayName("Enable EHLO")
	.defaultValue(true)
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("If false, do not attempt to sign on with the EHLO command. Defaults to true. Normally failure of the EHLO command will fallback to the HELO command; this property exists only for servers that don't fail EHLO properly or don't implement EHLO properly.")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * Last SMTP field. The SMTPS entries that follow continue the same counter, so they always
	 * sort after every SMTP entry.
	 */
	public static final BooleanProperty smtpUseAUTHProperty = new BooleanProperty(MailSession.class, "mail.smtp.auth")
	.displayName("Enable AUTH")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpPropertiesProperty, "true")
	.consoleHelp("If true, attempt to authenticate the user using the AUTH command. Defaults to false.")
	.tabName("SMTP")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final GroupProperty smtpsGroup = new GroupProperty(MailSession.class)
	.displayName("SMTPS Settings")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.sortOrder(_sortOrder++);
	
	/**
	 * Follows the SMTP layout: host and user test the master switch, and the rest test
	 * showAdvancedSmtpsPropertiesProperty.
	 */
	public static final StringProperty smtpsHostProperty = new StringProperty(MailSession.class, "mail.smtps.host")
	.displayName("Host")
	.defaultValue("")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.tabName("SMTPS")
	.sortOrder(_sortOrder++)
	.consoleHelp("The host name of the mail server for the SMTPS protocol. Overrides the mail.host property.");
	
	public static final StringProperty smtpsUserProperty = new StringProperty(MailSession.class, "mail.smtps.user")
	.displayName("User")
	.defaultValue("")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.tabName("SMTPS")
	.sortOrder(_sortOrder++)
	.consoleHelp("The user name to use when connecting to mail servers using the SMTPS protocol. Overrides the mail.user property.");
	
	/**
	 * The SMTPS advanced block mirrors the thirteen SMTP advanced fields one to one, in the same
	 * order and with the same defaults, except the port.
	 */
	public static final GroupProperty smtpsAdvancedGroup = new GroupProperty(MailSession.class)
	.displayName("Advanced SMTPS Settings")
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.sortOrder(_sortOrder++);
	
	/**
	 * The port is stored as a string, and the default is the secure SMTPS port.
	 */
	public static final StringProperty smtpsPortProperty = new StringProperty(MailSession.class, "mail.smtps.port")
	.displayName("Port")
	.defaultValue("465")
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++)
	.consoleHelp("The port number of the mail server for the SMTPS protocol. If not specified the protocol's default port number is used.");
	
	public static final StringProperty smtpsFromProperty = new StringProperty(MailSession.class, "mail.smtps.from")
	.displayName("From")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("Email address to use for SMTP MAIL command. This sets the envelope return address. Defaults to msg.getFrom() or InternetAddress.getLocalAddress(). NOTE: mail.smtp.user was previously used for this.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);
	
	public static final StringProperty smtpsSubmitterProperty = new StringProperty(MailSession.class, "mail.smtps.submitter")
	.displayName("Submitter")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("The submitter to use in the AUTH tag in the MAIL FROM command. Typically used by a mail relay to pass along information about the original submitter of the message. See also the setSubmitter method of SMTPMessage. Mail clients typically do not use this.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final StringProperty smtpsExtensionsProperty = new StringProperty(MailSession.class, "mail.smtps.mailextensions")
	.displayName("Extensions")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("Extension string to append to the MAIL command. The extension string can be used to specify standard SMTP service extensions as well as vendor-specific extensions. Typically the application should use the SMTPTransport method supportsExtension to verify that the server supports the desired service extension. See RFC 1869 and other RFCs that define specific extensions.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);
	
	public static final StringProperty smtpsDnsNofityProperty = new StringProperty(MailSession.class, "mail.smtps.dsn.notify")
	.displayName("Delivery Status Notification")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("The NOTIFY option to the RCPT command. Either NEVER, or some combination of SUCCESS, FAILURE, and DELAY (separated by commas).")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final StringProperty smtpsDnsRetProperty = new StringProperty(MailSession.class, "mail.smtps.dsn.ret")
	.displayName("Delivery Status Notification RET")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("The RET option to the MAIL command. Either FULL or HDRS.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final BooleanProperty smtpsSendPartialProperty = new BooleanProperty(MailSession.class, "mail.smtps.sendpartial")
	.displayName("Send Partial")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("If set to true, and a message has some valid and some invalid addresses, send the message anyway, reporting the partial failure with a SendFailedException. If set to false (the default), the message is not sent to any of the recipients if there is an invalid recipient address.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final BooleanProperty smtpsQuitWaitProperty = new BooleanProperty(MailSession.class, "mail.smtps.quitwait")
	.displayName("Quit Wait")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("If set to true, causes the transport to wait for the response to the QUIT command. If set to false (the default), the QUIT command is sent and the connection is immediately closed. (NOTE: The default may change in the next release.)")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final BooleanProperty smtpsReportSuccessProperty = new BooleanProperty(MailSession.class, "mail.smtps.reportsuccess")
	.displayName("Report Success")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("If set to true, causes the transport to include an SMTPAddressSucceededException for each address that is successful. Note also that this will cause a SendFailedException to be thrown from the sendMessage method of SMTPTransport even if all addresses were correct and the message was sent successfully.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final BooleanProperty smtpsStartTLSProperty = new BooleanProperty(MailSession.class, "mail.smtps.starttls.enable")
	.displayName("Enable STARTTLS")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("Enables the start TLS for mail delivery.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final StringProperty smtpsSASLRealmProperty = new StringProperty(MailSession.class, "mail.smtps.sasl.realm")
	.displayName("SASL Realm")
	.defaultValue("")
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("The realm to use with DIGEST-MD5 authentication.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * Defaults to true like its SMTP twin. Every other SMTPS boolean defaults to false.
	 */
	public static final BooleanProperty smtpsUseEHLOProperty = new BooleanProperty(MailSession.class, "mail.smtps.ehlo")
	.displayName("Enable EHLO")
	.defaultValue(true)
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("If false, do not attempt to sign on with the EHLO command. Defaults to true. Normally failure of the EHLO command will fallback to the HELO command; this property exists only for servers that don't fail EHLO properly or don't implement EHLO properly.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * Last SMTPS entry, so the POP3 entries that follow take higher sort numbers.
	 */
	public static final BooleanProperty smtpsUseAUTHProperty = new BooleanProperty(MailSession.class, "mail.smtps.auth")
	.displayName("Enable AUTH")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedSmtpsPropertiesProperty, "true")
	.consoleHelp("If true, attempt to authenticate the user using the AUTH command. Defaults to false.")
	.tabName("SMTPS")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * POP3 repeats the layout: host and user depend on the master switch, while port and the login
	 * options depend on showAdvancedPop3PropertiesProperty.
	 */
	public static final GroupProperty pop3Group = new GroupProperty(MailSession.class)
	.displayName("POP3 Settings")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.sortOrder(_sortOrder++);
	
	public static final StringProperty pop3HostProperty = new StringProperty(MailSession.class, "mail.pop3.host")
	.displayName("Host")
	.defaultValue("")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.tabName("POP3")
	.sortOrder(_sortOrder++)
	.consoleHelp("The host name of the mail server for the POP3 protocol. Overrides the mail.host property.");
	
	public static final StringProperty pop3UserProperty = new StringProperty(MailSession.class, "mail.pop3.user")
	.displayName("User")
	.defaultValue("")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.tabName("POP3")
	.sortOrder(_sortOrder++)
	.consoleHelp("The user name to use when connecting to mail servers using the POP3 protocol. Overrides the mail.user property.");
	
	public static final GroupProperty pop3AdvancedGroup = new GroupProperty(MailSession.class)
	.displayName("Advanced POP3 Settings")
	.displayOnlyIf(showAdvancedPop3PropertiesProperty, "true")
	.sortOrder(_sortOrder++);

	/**
	 * Port "110" is kept as a string, like the other port fields.
	 */
	public static final StringProperty pop3PortProperty = new StringProperty(MailSession.class, "mail.pop3.port")
	.displayName("Port")
	.defaultValue("110")
	.displayOnlyIf(showAdvancedPop3PropertiesProperty, "true")
	.tabName("POP3")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++)
	.consoleHelp("The port number of the mail server for the POP3 protocol. If not specified the protocol's default port number is used.");

	/**
	 * Only the POP3 block has an APOP field. The POP3S advanced group holds just the port and
	 * reset-before-quit.
	 */
	public static final BooleanProperty pop3APopProperty = new BooleanProperty(MailSession.class, "mail.pop3.apop")
	.displayName("APOP")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedPop3PropertiesProperty, "true")
	.consoleHelp("If set to true, use APOP instead of USER/PASS to login to the POP3 server, if the POP3 server supports APOP. APOP sends a digest of the password rather than the clear text password. Defaults to false.")
	.tabName("POP3")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	public static final BooleanProperty pop3ResetBeforeQuitProperty = new BooleanProperty(MailSession.class, "mail.pop3.rsetbeforequit")
	.displayName("Reset before Quit")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedPop3PropertiesProperty, "true")
	.consoleHelp("Send a POP3 RSET command when closing the folder, before sending the QUIT command. Useful with POP3 servers that implicitly mark all messages that are read as \"deleted\"; this will prevent such messages from being deleted and expunged unless the client requests so. Default is false.")
	.tabName("POP3")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * POP3S uses its own mail.pop3s keys, so its host and user are set apart from the POP3 ones.
	 */
	public static final GroupProperty pop3sGroup = new GroupProperty(MailSession.class)
	.displayName("POP3S Settings")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.sortOrder(_sortOrder++);
	
	public static final StringProperty pop3sHostProperty = new StringProperty(MailSession.class, "mail.pop3s.host")
	.displayName("Host")
	.defaultValue("")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.tabName("POP3S")
	.sortOrder(_sortOrder++)
	.consoleHelp("The host name of the mail server for the POP3S protocol. Overrides the mail.host property.");
	
	public static final StringProperty pop3sUserProperty = new StringProperty(MailSession.class, "mail.pop3s.user")
	.displayName("User")
	.defaultValue("")
	.displayOnlyIf(showAdvancedPropertiesProperty, "true")
	.tabName("POP3S")
	.sortOrder(_sortOrder++)
	.consoleHelp("The user name to use when connecting to mail servers using the POP3S protocol. Overrides the mail.user property.");
	
	/**
	 * Gated on showAdvancedPop3sPropertiesProperty, which is itself gated on the master switch.
	 */
	public static final GroupProperty pop3sAdvancedGroup = new GroupProperty(MailSession.class)
	.displayName("Advanced POP3S Settings")
	.displayOnlyIf(showAdvancedPop3sPropertiesProperty, "true")
	.sortOrder(_sortOrder++);

	/**
	 * The port is stored as a string, and the default is the secure POP3S port.
	 */
	public static final StringProperty pop3sPortProperty = new StringProperty(MailSession.class, "mail.pop3s.port")
	.displayName("Port")
	.defaultValue("995")
	.displayOnlyIf(showAdvancedPop3sPropertiesProperty, "true")
	.tabName("POP3S")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++)
	.consoleHelp("The port number of the mail server for the POP3S protocol. If not specified the protocol's default port number is used.");

	/**
	 * Last descriptor to take a sort number; the statistic below does not use the counter.
	 */
	public static final BooleanProperty pop3sResetBeforeQuitProperty = new BooleanProperty(MailSession.class, "mail.pop3s.rsetbeforequit")
	.displayName("Reset before Quit")
	.defaultValue(false)
	.displayOnlyIf(showAdvancedPop3sPropertiesProperty, "true")
	.consoleHelp("Send a POP3 RSET command when closing the folder, before sending the QUIT command. Useful with POP3 servers that implicitly mark all messages that are read as \"deleted\"; this will prevent such messages from being deleted and expunged unless the client requests so. Default is false.")
	.tabName("POP3S")
	.groupBoxName("MailSessions_General_AdvancedProperties")
	.sortOrder(_sortOrder++);

	/**
	 * Template statistic for the count of messages sent through a session.
	 */
	public static final CountStatistic sentMailCountStatistic = new CountStatistic(
			MailSession.class, "sentMailCount", "MESSAGE")
			.displayName("Sent Message Count")
			.isTemplate();

	/**
	 * Cache of MailSession instances keyed by name. It is a raw HashMap, so values are cast back
	 * on read. Every read and write happens under the map's own monitor in getInstance, since
	 * HashMap is not thread-safe. This class never removes entries, so each name keeps its
	 * instance for as long as the class is loaded.
	 */
	private static HashMap _sessionMap = new HashMap();

	/**
	 * Get a particular instance of MailSession.
	 * 
	 * @param name
	 *            name of instance to get.
	 * @return instance of MailSession.
	 */
	public static MailSession getInstance(String name)
	{
		MailSession msinst = null;
		// The whole check, create and put sequence runs under the map lock, so two threads asking
		// for a new name cannot both build an instance. The cost is that init for one name blocks
		// lookups for every other name until it finishes.
		synchronized (_sessionMap)
		{
			// Only non-null instances are ever put, because init has already been called on the
			// object before the put. A null here therefore means the name has not been set up yet.
			msinst = (MailSession) _sessionMap.get(name);
			if (msinst == null)
			{
				// The cast expects the component to yield a MailSession subclass. Any other type
				// throws ClassCastException here, before anything is cached.
				msinst = (MailSession) component.getInstance();
				// init runs before put. If loading the repository properties or building the
				// Session throws, nothing is cached, and the next call for the same name tries
				// again.
				msinst.init(name);
				_sessionMap.put(name, msinst);
				// Returning inside the block gives the same result as falling through to the
				// return below; both paths hand back the instance now mapped to the name.
				return msinst;
			}
		}
		return msinst;
	}

	/**
	 * Get the JavaMail session underlying this component.
	 * 
	 * @return Mail Session
	 */
	public Session getMailSession()
	{
		// Returns the Session built by init, or null on an object that has not gone through init.
		// Every call returns the same Session, so all callers holding one named instance share it.
		return _session;
	}

	// mail session instance.
	private Session _session;
	/**
	 * Per-name instance of the sent-message template statistic, assigned in init under the same
	 * name as the repository lookup.
	 */
	private CountStatistic _sentMailCount;

	/**
	 * Loads the repository properties stored for MailSession under the given name and builds a
	 * JavaMail Session from them. Session.getInstance, unlike getDefaultInstance, creates a new
	 * unshared Session on each call, so each name gets its own Session with its own settings. This
	 * method merges in none of the defaults from the descriptors above; it uses the Properties
	 * exactly as the repository returns them.
	 */
	protected void init(String name)
	{
		Properties props = Repository.getInstance().getProperties(
				MailSession.class, name).getProperties();
		_session = Session.getInstance(props);
		// The statistic is looked up only after the Session has been built, so a failure in
		// Session.getInstance stops init before this line runs.
		_sentMailCount = sentMailCountStatistic.getInstance(name);
	}
}
