/*
 * Holds one server instance's licensing settings and answers edition, expiry and user-limit
 * questions. getInstance creates the single instance and calls init with the application server's
 * configuration name. Init loads that instance's property map, falling back to a default set and
 * writing one if none exists, then asks LicenseManagerFactory for a LicenseManager chosen by the
 * license.mode property. start must follow: it starts that manager, checks out the configured
 * edition and fixes the registered-user limit, and the is...Edition methods answer true only after
 * it. The static property fields describe each setting with its display order and legal values.
 */
package com.sybase.djc.lm;

import com.sybase.djc.Component;
import com.sybase.djc.log.LogLevel;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.ProcessInfo;

import java.util.Arrays;
import java.util.Date;

/**
 * The FeatureManager holds the licensing settings of a server instance
 * (license mode, product edition, license type, email settings) and uses a
 * LicenseManager to check out the product edition and to read the license
 * expiry and registered user limits.
 */

public abstract class FeatureManager implements Component.InstanceName, Component.InstanceProperties {

    public static final Component component = new Component(FeatureManager.class);

    /**
     * Comma-separated edition codes. The static block sets plain codes, and init replaces them
     * with code=label pairs before reapplying them to peModeStringProperty.
     */
    private static String peLegalValues;

    /**
     * Comma-separated license type codes, set and replaced the same way as peLegalValues.
     */
    private static String ltLegalValues;
    /**
     * Holds the class lock on every call; only the first call creates the instance and runs init,
     * so later calls return the same object.
     */
    public static FeatureManager getInstance()
    {
        synchronized (FeatureManager.class)
        {
            if (_fm == null) {
                _fm = (FeatureManager) component.getInstance();
                // A null or blank server name falls back to "default", the same name init uses for
                // its fallback properties.
                String serverName = ProcessInfo.getServerName();
                if (serverName == null || serverName.trim().length() == 0) {
                    serverName = "default";
                }
                ApplicationServer appServ = ApplicationServer.getInstance(serverName);
                // The configuration string returned by the application server becomes the instance
                // name, which selects the property map init loads.
                _fm.init(appServ.getFeatureManagerConfig());

            }
        }
        return _fm;
    }

    /**
     * Edition actually checked out in start; empty until then, so every is...Edition method
     * returns false before start.
     */
    private String _productEdition = "";
    /**
     * Null until init assigns it, so getLicenseNotice, the expiry methods, start and stop must not
     * run before init.
     */
    private LicenseManager _lm = null;  // The LM which the FM uses to operate.
    private static FeatureManager _fm;
    private String _name;
    private PropertyMap _props;
    /**
     * Cache for the license manager's expiry date; a null result is asked for again on each later
     * call, since null also means no date is defined.
     */
    private Date _ExpireDate = null;
    /**
     * Set only in start; until then it stays 0, the same value UNLIMITED_REGISTERED_USER uses.
     */
    private int _maxRegisteredUserNumber = 0;

    public static final String LM_SYSAM = "SySAM"; // SyBase Secure Application
                                                 // Mgr.
    public static final String LM_FILE = "File";
    public static final String LM_CP = "CP";       // CPU License
    public static final String LM_SR = "SR";       // Server License
    public static final String LM_SS = "SS";       // Standalone Seat Licenses
    public static final String LM_OT = "OT";       // Other License
    public static final String LM_AO = "AO";       // Application Deployment Other
                                                 // License
    public static final String LM_SF = "SF";       // Standby CPU Licenses
    public static final String LM_DT = "DT";       // Development and Testing
                                                 // License
    public static final String LM_AC = "AC";       // Application Deployment
                                                 // CPU Licenses
    public static final String LM_BC = "BC";       // Application Deployment
                                                 // StandbyCPU Licenses

    // Product editions
    public static final String MMS_TE = "TE";      // Trial Edition
    public static final String MMS_PE = "PE";      // Person Developer Edition
    public static final String MMS_EE = "EE";      // Enterprise Developer
                                                 // Edition
    public static final String MMS_DE = "DE";      // Deployment Edition

    // Feature name of the product
    public static final String MMS = "UnwiredServer";
    public static final String MAX_REGISTERED_USER = "MRU";
    /**
     * Registered-user caps applied in start: 5 for trial and personal developer editions, 20 for
     * enterprise developer, and 0 for unlimited.
     */
    public static final int DEFAULT_MAX_REGISTERED_USER = 5;
    public static final int EE_MAX_REGISTERED_USER = 20;
    public static final int UNLIMITED_REGISTERED_USER = 0;

    public static String VERSION = "2.00000";
    public static String product = "UnwiredServer";

    static {
        // Static initializers run in textual order, so this block fills peLegalValues and
        // ltLegalValues before the property fields below read them; if it were moved below them,
        // those fields would receive null.
        StringBuffer peBuf = new StringBuffer(256);
        peBuf.append(MMS_TE).append(",");
        peBuf.append(MMS_PE).append(",");
        peBuf.append(MMS_EE).append(",");
        peBuf.append(MMS_DE);
        // Result: "TE,PE,EE,DE".
        peLegalValues = peBuf.toString();

        StringBuffer ltBuf = new StringBuffer(256);
        ltBuf.append(LM_CP).append(",");
        ltBuf.append(LM_SR).append(",");
        ltBuf.append(LM_SS).append(",");
        ltBuf.append(LM_OT).append(",");
        ltBuf.append(LM_AO).append(",");
        ltBuf.append(LM_SF).append(",");
        ltBuf.append(LM_DT).append(",");
        ltBuf.append(LM_AC).append(",");
        ltBuf.append(LM_BC).append(",");
        // Holds the nine type codes, CP first, each followed by a comma.
        ltLegalValues = ltBuf.toString();
    }

    /**
     * Each _sortOrder++ below hands out the current value and then adds one, so display order
     * follows declaration order: edition 0, log level 1, type 2, heartbeat 3, email enable 4, then
     * severity, recipients, sender, host and port 5 to 9.
     */
    private static int _sortOrder = 0;  // Display Sort order

    // license.mode - the mode in which we should run the license.
    public static final StringProperty lmModeStringProperty = new StringProperty(
            FeatureManager.class, "license.mode").displayName("License Mode").defaultValue("SySAM").visible(false);
    /**
     * Not final, because init replaces it with the result of legalValues carrying code=label
     * pairs; it has no default, and start reads the requested edition from it.
     */
    public static StringProperty peModeStringProperty = new StringProperty(FeatureManager.class,
            "license.product.edition").displayName(
            "License Product Edition").legalValues(peLegalValues).sortOrder(
            _sortOrder++);

    // license.log.level = the level to log the license file at.
    public static final StringProperty logLevelProperty = new StringProperty(
            FeatureManager.class, "license.log.level").displayName("License Log Level").defaultValue(LogLevel.toString(4))
            .legalValues(
            Arrays.asList(LogLevel.toString(1),
                    LogLevel.toString(2),
                    LogLevel.toString(3),
                    LogLevel.toString(4),
                    LogLevel.toString(5),
                    LogLevel.toString(6),
                    LogLevel.toString(7),
                    LogLevel.toString(8))).sortOrder(_sortOrder++);

    /**
     * Not final for the same reason as peModeStringProperty; it defaults to CP, and
     * getLicenseTypeString maps its value to a label.
     */
    public static StringProperty ltStringProperty = new StringProperty(FeatureManager.class,
            "license.type").displayName("License Type").defaultValue(
            LM_CP).legalValues(ltLegalValues)
            .sortOrder(_sortOrder++);
    /**
     * Defaults to true here, while the default property file written by init sets it to false.
     */
    public static final BooleanProperty needHeartbeatProperty = new BooleanProperty(
            FeatureManager.class, "license.heartbeat").displayName(
            "Enable License Heartbeat").defaultValue(true).sortOrder(_sortOrder++).visible(false);

    // Email stuff...
    private static String emailGroupBoxName = "Email Properties";
    public static final BooleanProperty emailEnable = new BooleanProperty(
            FeatureManager.class, "email.enable").displayName(
            "Enable Email Properties").defaultValue(false).sortOrder(
            _sortOrder++);
    /**
     * Shown only while email.enable is true; the four email fields after it use the same
     * condition.
     */
    public static final StringProperty emailSeverity = new StringProperty(
            FeatureManager.class, "email.severity").displayName("Severity")
            .defaultValue("INFORMATIONAL").groupBoxName(emailGroupBoxName)
            .displayOnlyIf(emailEnable, "true").sortOrder(_sortOrder++);
    public static final StringProperty emailRecip = new StringProperty(
            FeatureManager.class, "email.recipients").displayName("Recipients")
            .defaultValue("recip@mail.example").groupBoxName(emailGroupBoxName)
            .displayOnlyIf(emailEnable, "true").sortOrder(_sortOrder++);
    public static final StringProperty emailSender = new StringProperty(
            FeatureManager.class, "email.sender").displayName("Sender")
            .defaultValue("sender@mail.example").groupBoxName(emailGroupBoxName)
            .displayOnlyIf(emailEnable, "true").sortOrder(_sortOrder++);
    public static final StringProperty emailHost = new StringProperty(
            FeatureManager.class, "email.smtp.host").displayName("SMTP host")
            .defaultValue("smtp.mail.example").groupBoxName(emailGroupBoxName)
            .displayOnlyIf(emailEnable, "true").sortOrder(_sortOrder++);
    public static final StringProperty emailPort = new StringProperty(
            FeatureManager.class, "email.smtp.port").displayName("SMTP port")
            .defaultValue("25").groupBoxName(emailGroupBoxName).displayOnlyIf(
            emailEnable, "true").sortOrder(_sortOrder++);

    /**
     * Log methods whose templates are in FeatureManager$SA; of these, start calls only
     * errorUnableToCheckoutProductEdition.
     */
    public abstract void infoLicenseWillExpireOn(String date);

    public abstract void infoLicenseHasExpired(String date);

    public abstract void infoLicenseFileDoesNotExist(String fileName);

    public abstract void infoServerRunDefaultEdition(String edition);

    public abstract void errorUnableToCheckoutProductEdition(String edition);

    /**
     * A null or empty notice from the license manager counts as no notice.
     */
    public boolean hasLicenseNotice()
    {
        String notice = getLicenseNotice();
        return notice != null && notice.length() > 0;
    }

    public String getLicenseNotice()
    {
        // Asks the license manager for the notice of the feature named by MMS.
        return _lm.getLicenseNotice(MMS);
    }

    /**
     * Gives the same answer as isTrialEdition, so it is false before start has set the edition.
     */
    public boolean hasLicenseExpirey()
    {
        // only TE license has expire date
        if (isTrialEdition())
            return true;
        else
            return false;
    }

    /**
     * Fetches the date once and caches it, querying whatever the edition. It returns the Date's
     * toString text, or an empty string when the license manager reports no date.
     */
    public String getLicenseExpireDate()
    {
        if (_ExpireDate == null) {
            _ExpireDate = _lm.getLicenseExpired(MMS);
        }

        return _ExpireDate != null ? _ExpireDate.toString() : "";
    }

    /**
     * Only a trial edition can be expired; any other edition, and a trial with no expiry date,
     * returns false.
     */
    public boolean isLicenseExpired()
    {
        boolean rc = false;

        // only TE license has expire date
        if (isTrialEdition()) {
            Date now = new Date(System.currentTimeMillis());

            if (_ExpireDate == null) {
                _ExpireDate = _lm.getLicenseExpired(MMS);
            }
            if (_ExpireDate == null) // no expire date defined
                return false;

            // compareTo is at most 0 while now is at or before the expiry, so a license expiring
            // at 12:00:00.000 still counts as valid at that millisecond and as expired one
            // millisecond later.
            rc = (now.compareTo(_ExpireDate) <= 0) ? false : true;
        }

        return rc;
    }

    /**
     * start stores the checked-out edition here; the is...Edition methods compare against whatever
     * was set last.
     */
    public void setProductEdition(String productEdition)
    {
        _productEdition = productEdition;
    }

    /**
     * Returns the checked-out edition, not the configured property value.
     */
    public String getProductEdtion()
    {
        return _productEdition;
    }

    /**
     * Returns the map init loaded; null before init.
     */
    public PropertyMap getInstanceProperties()
    {
        return _props;
    }

    /**
     * Returns the name init settled on, which is "default" when none was given.
     */
    public String getInstanceName()
    {
        return _name;
    }

    /**
     * Must run after init, since it uses the license manager init created.
     */
    public void start()
    {
        // The license manager is started before any checkout is attempted.
        _lm.start();

        // Reads the requested edition code from this instance's properties.
        String edition = peModeStringProperty.getString(this);
        String checkOutEdition = _lm.checkOutProductEdition(edition);
        // A null checkout logs the requested edition and ends the whole process with exit status
        // 10, so nothing after this runs.
        if (checkOutEdition == null) {
            errorUnableToCheckoutProductEdition(edition);
            System.exit(10); // Could'nt checkout productEdition.
        }
        // Stores the edition the manager returned, which is what the is...Edition tests then see.
        setProductEdition(checkOutEdition);

        _maxRegisteredUserNumber = _lm.getMaxRegisteredUsers();

        // The manager's limit survives only for a deployment edition or an unrecognized code.
        // Trial and personal developer editions get 5 and enterprise developer gets 20, whatever
        // the manager reported; for deployment, a 0 from the manager stays 0, meaning unlimited.
        if (isTrialEdition() || isPersonDeveloperEdition())
            _maxRegisteredUserNumber = DEFAULT_MAX_REGISTERED_USER;
        else if (isEnterpriseDeveloperEdition())
            _maxRegisteredUserNumber = EE_MAX_REGISTERED_USER;
        else if (isDeploymentEdition()) {
            if (_maxRegisteredUserNumber == UNLIMITED_REGISTERED_USER) {
                _maxRegisteredUserNumber = UNLIMITED_REGISTERED_USER;
            }
        }
    }

    /**
     * Stops the license manager init created; the stored edition and user limit keep their values.
     */
    public void stop()
    {
        _lm.stop();
    }

    /**
     * Maps the configured type code to the same label used in init's legal values; null or an
     * unmatched code yields "Unknown License".
     */
    public String getLicenseTypeString()
    {
        String lt = ltStringProperty.getString(this);

        if (lt != null){
           if (lt.equals(LM_CP)) return "CPU License (CP)";
           if (lt.equals(LM_SR))  return "Server License (SR)";
           if (lt.equals(LM_SS))  return "Standalone Seat License (SS)";
           if (lt.equals(LM_OT))  return "Other License (OT)";
           if (lt.equals(LM_AO))  return "Application Deployment Other License (AO)";
           if (lt.equals(LM_SF))  return "Standby CPU License (SF)";
           if (lt.equals(LM_DT)) return "Development and Testing License (DT)";
           if (lt.equals(LM_AC))  return "Application Deployment CPU License (AC)";
           if (lt.equals(LM_BC)) return "Application Deployment Standby CPU License (BC)";
        }

        return "Unknown License";
    }

    /**
     * Labels the configured edition property, not the checked-out edition, so after a checkout
     * that returned a different code the two can disagree. Null or an unmatched code gives
     * "Unknown License".
     */
    public String getProductEditionString()
    {
       String pe = peModeStringProperty.getString(this);
       if (pe != null) {
           if (pe.equals(MMS_TE)) return "Trial Edition (TE)";
           if (pe.equals(MMS_PE)) return "Personal Developer Edition (PE)";
           if (pe.equals(MMS_EE)) return "Enterprise Developer Edition (EE)";
           if (pe.equals(MMS_DE)) return "Deployment Edition (DE)";
       }
       return "Unknown License";
    }

    /**
     * Compares the checked-out edition; this test and the three after it return false before
     * start.
     */
    public boolean isTrialEdition()
    {
        return _productEdition.equals(MMS_TE);
    }

    public boolean isPersonDeveloperEdition()
    {
        return _productEdition.equals(MMS_PE);
    }

    public boolean isEnterpriseDeveloperEdition()
    {
        return _productEdition.equals(MMS_EE);
    }

    public boolean isDeploymentEdition()
    {
        return _productEdition.equals(MMS_DE);
    }

    /**
     * A value of 0 means unlimited for a deployment edition, but 0 is also returned before start
     * runs.
     */
    public int getMaxRegisteredUsers()
    {
        return _maxRegisteredUserNumber;
    }

    /**
     * True only for trial and personal developer editions, so false before start.
     */
    public boolean isToolingIncluded() {
        if (isTrialEdition() || isPersonDeveloperEdition()) {
            return true;
        }
        return false;
    }
    /**
     * Refreshes the edition and type legal values, settles the instance name, loads that
     * instance's property map, then creates the license manager from the license.mode value. When
     * no file exists for the instance, the default instance's file is used, and if that is also
     * absent a built-in set is written to the repository first. The license mode is looked up with
     * the raw instanceName argument and the loaded map.
     */
    protected void init(final String instanceName)
    {
        // Re-generate the legal values together with their display names.
        StringBuffer peBuf = new StringBuffer(256);
        // Each entry is code=label and entries are separated by commas, for example "TE=Trial
        // Edition (TE),PE=...".
        peBuf.append(MMS_TE).append("=Trial Edition (TE),");
        peBuf.append(MMS_PE).append("=Personal Developer Edition (PE),");
        peBuf.append(MMS_EE).append("=Enterprise Developer Edition (EE),");
        peBuf.append(MMS_DE).append("=Deployment Edition (DE)");
        peLegalValues = peBuf.toString();

        StringBuffer ltBuf = new StringBuffer(256);
        ltBuf.append(LM_CP).append("=CPU License (CP),");
        ltBuf.append(LM_SR).append("=Server License (SR),");
        ltBuf.append(LM_SS).append("=Standalone Seat License (SS),");
        ltBuf.append(LM_OT).append("=Other License (OT),");
        ltBuf.append(LM_AO).append("=Application Deployment Other License (AO),");
        ltBuf.append(LM_SF).append("=Standby CPU License (SF),");
        ltBuf.append(LM_DT).append("=Development and Testing License (DT),");
        ltBuf.append(LM_AC).append("=Application Deployment CPU License (AC),");
        ltBuf.append(LM_BC).append("=Application Deployment Standby CPU License (BC)");
        ltLegalValues = ltBuf.toString();
        // The property fields are static, so this reassignment affects every reader, not just this
        // instance.
        peModeStringProperty = peModeStringProperty.legalValues(peLegalValues);
        ltStringProperty = ltStringProperty.legalValues(ltLegalValues);

        // The assignment inside the test keeps the given name, and a null or blank one is replaced
        // by "default".
        if ((_name = instanceName) == null || instanceName.trim().length() == 0) {
            _name = "default";
        }

        // The returned map is tested with fileExists below, so an instance without a stored file
        // still gets a map object here.
        _props = Repository.getInstance().getOptionalProperties(
                FeatureManager.class, _name);

        // Only an instance with no stored file gets defaults; an existing file is used as it is,
        // even if keys are missing.
        if (!_props.fileExists()) {
            PropertyMap pmDefault = Repository.getInstance()
                    .getOptionalProperties(FeatureManager.class, "default");

            // Fill in the Defaults:
            if (!pmDefault.fileExists()) { // Nothing found, put in our default
                                           // stuff:
                // Server default edition:
                if (ProcessInfo.isPbServerPlugin() || ProcessInfo.isEjbProxy()) {
                    // The edition default depends on the process kind: PE when ProcessInfo reports
                    // isPbServerPlugin or isEjbProxy, otherwise AE.
                    pmDefault.put("license.product.edition", MMS_PE);
                } else {
                    pmDefault.put("license.product.edition", "AE");
                }

                // The built-in set uses license type CP, heartbeat off, log level WARN and email
                // off, with recipient, sender and host values, port 25 and severity INFO.
                pmDefault.put("license.type", LM_CP);
                pmDefault.put("license.heartbeat", "false");

                pmDefault.put("license.log.level", "WARN");

                // Email stuff
                pmDefault.put("email.enable", "false");
                pmDefault.put("email.recipients", "recip@mail.example");
                pmDefault.put("email.sender", "sender@mail.example");
                pmDefault.put("email.smtp.host", "smtp.mail.example");
                pmDefault.put("email.smtp.port", "25");
                pmDefault.put("email.severity", "INFO");

                // Writing the set under "default" means later starts find that file and skip this
                // branch.
                Repository.getInstance().setProperties(FeatureManager.class,
                        "default", pmDefault);
            }

            // Now fill in missing Properties:
            if (!_name.equals("default")) { // Not the default instance, fill in
                                            // missing stuff:
                _props.putAll(pmDefault);
                // A named instance copies every default key into its own map and saves it under
                // its name, so its next start finds its own file.
                Repository.getInstance().setProperties(FeatureManager.class,
                        _name, _props);
            } else {
                // The default instance uses the default map itself.
                _props = pmDefault;
            }
        }

        // Start up a LicenseManager:
        _lm = LicenseManagerFactory.getLicenseManager(lmModeStringProperty
                .getString(instanceName, _props), this);
    }
}
