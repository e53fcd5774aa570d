/*
 * Adapts the SyLAPI licensing library to the program's LicenseManager interface, and also acts as
 * the library's listener for messages and expiry callbacks. init has to run before any query. It
 * moves a stored install date into the library through a temporary instance, then initialises the
 * shared static library handle from per-instance and template property files. After that it may
 * start heartbeats, restores the install date and configures email notification. Until _init is
 * set, feature checks, edition checkout and report queries return false, null or -1. Queries read
 * the library's license report and match entries by feature name.
 */
package com.sybase.djc.lm.sysam;

import com.sybase.djc.lm.FeatureManager;
import com.sybase.djc.lm.LicenseManager;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogLevel;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.sylapi.SyLAPI;
import com.sybase.sylapi.SyLAPIConstants;
import com.sybase.sylapi.SyLAPIException;
import com.sybase.sylapi.SyLAPILicense;
import com.sybase.sylapi.SyLAPIListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SySAMLicenseManager implements LicenseManager,
                                            SyLAPIConstants,
                                            SyLAPIListener
{


	/**
	 * Logger that displayMsg uses to pass on messages from the library.
	 */
	private static Log log =
		Log.getInstance(SySAMLicenseManager.class.getName());

    /**
     * Static handle shared by all instances and by the heartbeat thread; it is assigned in init
     * and stays null if init never reached that point, which stop checks.
     */
    private static SyLAPI sylapi = null;

    /**
     * Set by initSyLAPI when the license location contains "@"; init reads it to decide whether
     * heartbeats are enabled.
     */
    private boolean needHeartBeat = false;

    /**
     * Starting wait for the heartbeat thread; init replaces it with the library's interval before
     * the thread starts.
     */
    private static int heartBeatInterval = 300;
       
    /**
     * Minimum severity that displayMsg passes on, set by initLogLevel; its default of 0 lets every
     * severity through until then.
     */
    private static int logLevel;
    
    /**
     * Waits heartBeatInterval through ThreadUtil.sleep and then asks the library for one
     * heartbeat; a library error is printed, not rethrown.
     */
    private static class HeartBeatThread extends Thread {
        public void run() {
            try {
                ThreadUtil.sleep(heartBeatInterval);
                sylapi.doHeartbeat();
            } catch (SyLAPIException se) {
                se.printStackTrace();
            }
        }
    }
    private FeatureManager featureManager = null;
    
    /**
     * Set by initSyLAPI once api.init returns, including the temporary init done for the install
     * date.
     */
    private boolean _init = false;
    
    public SySAMLicenseManager(FeatureManager fm) {
        featureManager = fm;
    } 
    
    public void start() 
    {
    }
    
	/**
	 * A feature counts as licensed when one unit checks out at FeatureManager.VERSION with no
	 * filter or group; checkout turns errors into null, so a failure reads as unlicensed.
	 */
	public boolean isFeatureLicensed(String featureName) {
        if( !_init ) { return false; }

        SyLAPILicense lic = this.checkout(featureName, FeatureManager.VERSION, null, null, 1, 0);
        if( lic != null ) { return true; }
        return false;
    }
    
    private void enableEmail() {
    	
        // On HP-UX with a 32-bit data model, email setup returns before touching the library.
        if (SystemProperties.getInstance().osNameProperty.getString().equals("HP-UX")) {
			if (SystemProperties.getInstance().jvmDataModelProperty.getString().equals("32")) {
				return;
			}        	
        }
        
    	if( !_init ) { return; }
    	
    	try {
        	if( FeatureManager.emailEnable.getBoolean(featureManager) ) {
        		String emailhost = FeatureManager.emailHost.getString(featureManager);
        		String emailPort = FeatureManager.emailPort.getString(featureManager);
        		String emailrecip = FeatureManager.emailRecip.getString(featureManager);
        		String emailSender = FeatureManager.emailSender.getString(featureManager);
        		String emailSeverity = FeatureManager.emailSeverity.getString(featureManager);
        		// Maps the configured name to the library's severity, matching case exactly: ERROR
        		// stays, WARN becomes WARNING, INFO becomes INFORMATIONAL, and anything else, for
        		// example "warn" or "DEBUG", becomes NONE.
        		if( emailSeverity.equals("ERROR") ) { emailSeverity = "ERROR"; }
        		else if( emailSeverity.equals("WARN") ) { emailSeverity = "WARNING"; }
        		else if( emailSeverity.equals("INFO") ) { emailSeverity = "INFORMATIONAL"; }
        		else { emailSeverity = "NONE"; }

        		sylapi.storeProperty("email.smtp.host", emailhost, false);
           		sylapi.storeProperty("email.smtp.port", emailPort, false);
        		sylapi.storeProperty("email.recipients", emailrecip, false);
        		sylapi.storeProperty("email.sender", emailSender, false);
        		sylapi.storeProperty("email.severity", emailSeverity, false);
            	sylapi.enableEmailNotification(true);
            	LMLog.getInstance().infoEnableEmailNotification( emailrecip );
        	} else {
        		// disable email notification
        		sylapi.storeProperty("email.smtp.host", "", false);
        		sylapi.enableEmailNotification(false);
            	LMLog.getInstance().infoDisableEmailNotification();
        	}
    	} catch (SyLAPIException se) {
    		// If any library call fails while configuring, notification is switched off so it is
    		// not left enabled with only part of its settings.
    		LMLog.getInstance().debugSyLAPIException(se);
    		try {
        		sylapi.enableEmailNotification(false);
            	LMLog.getInstance().infoDisableEmailNotification();
    		} catch (SyLAPIException ignore) {
        		LMLog.getInstance().debugSyLAPIException(se);
    		}
    	}
    }

	public String checkOutProductEdition(String edition) {
		if( !_init ) { return null; }

		// With edition "A" and LT property "B" the filter is "PE=A;LT=B"; with a null or empty
		// edition it is just "LT=B".
		String filter = null;
		if( edition != null && edition.length() != 0 ) {
			filter = "PE=" + edition + ";LT=" + FeatureManager.ltStringProperty.getString(featureManager);
		} else {
			filter = "LT=" + FeatureManager.ltStringProperty.getString(featureManager);
		}
		SyLAPILicense lic = this.checkout("UnwiredServer", FeatureManager.VERSION, filter, null, 1, 0);
	    if( lic != null ) {
	    	// If the caller named an edition, a successful checkout returns that name unchanged;
	    	// otherwise the PE attribute of the first report entry for the checked-out feature is
	    	// returned.
	    	if( edition != null && edition.length() > 0 ) {
	    		return edition;
	    	} else {
	            try {
	        		ArrayList<SyLAPILicense> report = sylapi.getReport();
	        		for( int i = 0; i < report.size(); i++ ) {
	        			SyLAPILicense license = (SyLAPILicense)report.get(i);
	        			if( license.featureName.equals("UnwiredServer") ) {
	        				String checkoutEdition = sylapi.getLicenseAttr(license, "PE");
	        				return checkoutEdition;
	        			}
	        		}		        	
	        	} catch (Exception e) {
	        		LMLog.getInstance().debugSyLAPIException(e);
	        		return null;
	        	}
	    	}
	    }
	    // Reached when checkout fails or the report has no entry for that feature.
	    return null;
	}

    public void init()
    {
        // Runs before the shared handle is assigned and uses its own temporary library instance,
        // so the migrated date is in the library's properties when init reads it back below.
        initInstallDate();
         
        try { 
        	
            sylapi = SyLAPI.getSyLAPI();
            
            initSyLAPI(sylapi, false);
            
            // needHeartBeat is set inside initSyLAPI, so this test has to follow it.
            if (needHeartBeat || FeatureManager.needHeartbeatProperty.getBoolean(featureManager)) {
                sylapi.enableAutoHeartbeats( true );
                // The interval is replaced before the thread starts, so the thread sleeps for the
                // library's own value.
                heartBeatInterval = sylapi.getHeartbeatInterval();    
                new HeartBeatThread().start();
            } else {
                sylapi.enableAutoHeartbeats( false );            
            }
                
        } catch (SyLAPIException se) {
    		LMLog.getInstance().debugSyLAPIException(se);       	
        }
        catch (Throwable t) {
    		LMLog.getInstance().debugSyLAPIException(t);      	
        }

        try {
            // The value is milliseconds stored as text by initInstallDate; blank or missing leaves
            // the library's date unchanged, and text that does not parse ends in the generic catch
            // with a warning.
            String installDate = sylapi.retrieveProperty("install.date", true);
            if( installDate != null && installDate.trim().length() > 0) {       
                sylapi.setInstallDate(new Date(Long.valueOf(installDate).longValue()));
            }
        	
        } catch (SyLAPIException se) {
        	LMLog.getInstance().warnNoInstallDate();
        }
        catch (Exception e) {
        	LMLog.getInstance().warnNoInstallDate();
        }
        
        // Runs last, after initSyLAPI has set _init, which enableEmail requires.
        enableEmail();
    }
               
    // forInstallDate: initialise against the template properties only, without instance settings
    private void initSyLAPI(SyLAPI api, boolean forInstallDate) throws SyLAPIException {
    	
        // Each server instance reads its own property file, named after the server, next to a
        // shared template file under the home config directory.
        String instance =  ProcessInfo.getServerName();       
        String propFile = FileUtil.pretty(SystemProperties.getHome() + "/config/sysam/" + instance + ".properties");                                     
        String templateFile = FileUtil.pretty(SystemProperties.getHome() + "/config/sysam/sysam.properties");
        String licenseDir = SystemProperties.lmLicenseFileProperty.getString();
        Locale loc = Locale.getDefault();
        String localeMsgDir = null;
        String licenseFile = "";
    
        // An unset, blank or bare path-separator location falls back to the licenses directory
        // under home; if that directory is absent, an error is logged and the process exits.
        if (licenseDir == null || licenseDir.trim().length() == 0 || licenseDir.equals(File.pathSeparator)) {    	
        	licenseFile = FileUtil.pretty(SystemProperties.getHome() + "/licenses/");
        	
        	File temp = new File(licenseFile);
        	
        	if (!temp.exists()) {
        		LMLog.getInstance().errorDefaultLicenseFileDirectoryNotFound(licenseFile);
        		System.exit(0);
        	}
        } else {
            licenseFile = licenseDir;         
        }
        
        // In install-date mode the template is loaded as the property file with no template, and
        // the heartbeat flag and log level are left untouched.
        if (forInstallDate) {
        	propFile = templateFile;
        	templateFile = null;
        } else {
            if ( licenseFile.indexOf( "@" ) != -1 ) {
            	needHeartBeat = true;
            }
        	LMLog.getInstance().infoLicenseFileLocation( licenseFile );
            initLogLevel();
        }
        
        // Passing this as the listener lets the library call displayMsg and expiryHandler.
        api.init(1, FeatureManager.product, instance, licenseFile, this, templateFile, propFile, loc, null);
        
        _init = true;
    }        

    private boolean isLogEnabled(int severity) {
        // A message passes when its severity is at or above the threshold; for example, at
        // threshold 60 a severity-80 message passes and a severity-20 one does not.
        if (severity >= logLevel)
            return true;
            
        return false;
    }

    private void initLogLevel() {    	
        String sLogLevel = FeatureManager.logLevelProperty.getString(featureManager);
        int nLogLevel = LogLevel.valueOf( sLogLevel );
        
        // Each code maps to a severity that displayMsg handles: 1 to 40 (trace), 2 to 20 (debug),
        // 3 to 60 (info), 4 to 80 (warn), 5 to 100 (error); 8 gives Integer.MAX_VALUE, so no
        // message passes.
        switch (nLogLevel) {
	        case 1:
	            logLevel = 40;
	            break;
	        case 2:
	            logLevel = 20;
	            break;
	        case 3:
	            logLevel = 60;
	            break;
	        case 4:
	            logLevel = 80;
	            break;
	        case 5:
	            logLevel = 100;
	            break;
	        case 8:
	            logLevel = Integer.MAX_VALUE;
	            break;
        	default:
	        	// Any other code logs a warning and falls back to 80, the warn threshold.
	        	LMLog.getInstance().warnLogLevelIsNotSetProperly();
	        	logLevel = 80;
        }
    }

	public void stop() {
		// Does nothing if init never assigned the shared handle.
		if (sylapi == null)
			return;
			
        try {
            sylapi.close();
        } catch (SyLAPIException se) {
            se.printStackTrace();
        }
	}

	public String getLicenseNotice(String feature) {
		if( !_init ) { return null; }

		try {
			// Returns the notice of the first report entry matching the feature; no match, or a
			// library error, gives null.
			ArrayList<SyLAPILicense> report = sylapi.getReport();
			for( int i = 0; i < report.size(); i++ ) {
				SyLAPILicense license = (SyLAPILicense)report.get(i);
				if( license.featureName.equals(feature) ) {
					return license.notice;
				}
			}
			return null;
		} catch (SyLAPIException se) {
			LMLog.getInstance().debugSyLAPIException(se);
		}
		
		return null;
	}
	
	public Date getLicenseExpired(String feature) {
		if( !_init ) { return null; }

		try {
			ArrayList<SyLAPILicense> report = sylapi.getReport();
			for( int i = 0; i < report.size(); i++ ) {
				SyLAPILicense license = (SyLAPILicense)report.get(i);
				if( license.featureName.equals(feature) ) {
					// Returns the later of the license and grace expiry dates; for example, a
					// license ending on the 1st with grace to the 15th yields the 15th. If either
					// date is missing, the result is null.
					if( license.licenseExpireDate != null && license.graceExpireDate != null ) {
						if( license.licenseExpireDate.compareTo(license.graceExpireDate) < 0 )
							return license.graceExpireDate;
						else
							return license.licenseExpireDate;
					} else {
						return null;
					}
				}
			}
			return null;
		} catch (SyLAPIException se) {
			se.printStackTrace();
		}
		
		return null;		
	}
	
	/**
	 * -1 means not read yet. Because it also stays -1 when no MRU value is found, each call then
	 * reads the report again.
	 */
	private int _maxRegisteredUser = -1;
	public int getMaxRegisteredUsers() {
		if( !_init ) { return -1; }
		
		if( _maxRegisteredUser == -1 ) {
			initMaxRegisteredUserInfo();
		}
		
		return _maxRegisteredUser;
	}
    
    private SyLAPILicense checkout(String featureName, String version, String filter, String group, int qty, int flags ){
    	
    	// A null or blank feature name returns null without calling the library; library
    	// exceptions are logged at debug level and also give null.
    	if (featureName==null || featureName.trim().length() == 0) {
    		return null;        	
        } else {
        	try {
                SyLAPILicense lic = sylapi.checkout(featureName, version, filter, group, qty, flags);
                
                if (lic == null)
                    return null;

                return lic;
        	} catch (SyLAPIException se) {
        		LMLog.getInstance().debugSyLAPIException(se);       	
        	}   
        }
        
        return null;
    }

    public void displayMsg(int severity, int id, String s) {

    	if (isLogEnabled(severity)){
    		
    		// Severities other than 20, 40, 60, 80 and 100 are dropped even when they pass the
    		// threshold.
    		switch (severity) {
			case 20:
				log.debug(this, "", "msgId: " + id + ", message: " + s);
				break;
			case 100:
				log.error(this, "", "msgId: " + id + ", message: " + s);
				break;
			case 60:
				log.info(this, "", "msgId: " + id + ", message: " + s);
				break;
			case 40:
				log.trace(this, "", "msgId: " + id + ", message: " + s);
				break;
			case 80:
				log.warn(this, "", "msgId: " + id + ", message: " + s);
				break;
			default:
				//do nothing.
				break;
    		}
    	}
    }

    public void expiryHandler(String feature, String version,
    	    String filter, String dup_group, int reason) {
    	
    	    String msg = null;
    	    
    	    // Reason 2 is reported as grace period expiry and 1 as expiry; any other value logs an
    	    // unknown-reason error and is then reported as expiry.
    	    if (reason == 2){
    	      msg = "grace period expiry";
    	    } else if (reason == 1){
    	      msg = "expiry";
    	    } else {
    	      LMLog.getInstance().errorLicenseExpiredIUnknownReason();
    	      msg = "expiry";
    	    }
    	    
    	    LMLog.getInstance().errorLicenseExpired(feature, version, filter, msg);
    }
    
    private Date readInstallDateFromFile(String fileName) throws Exception {
        File file = new File(fileName);
        FileInputStream fis = new FileInputStream(file);
        ObjectInputStream ois = new ObjectInputStream(fis);
        
        // The file has to hold one serialized Date object; anything else fails the cast or the
        // read and throws.
        Date date = (Date)ois.readObject();
        ois.close();
        fis.close();
        
        return date;        
    }
    
    private void cleanUpInstallDateFile(String file) {
    	FileUtil.deleteFile(file);
    }

    private void initInstallDate() {
        String installDateFile = FileUtil.pretty(SystemProperties.getHome() + "/config/sysam/install.date");
        
        // With no install.date file there is nothing to move and the library is not touched.
        if (!(new File(installDateFile).exists())) return;
        
        SyLAPI tempSylapi = null;
        
        try {
            tempSylapi = SyLAPI.getSyLAPI();
            
            // Initialised against the template only, so the date goes into the shared properties
            // rather than one instance's.
            initSyLAPI(tempSylapi, true);
            
            Date installDate = readInstallDateFromFile(installDateFile);    
            
            // Stored as millisecond text, which init parses back with Long.valueOf.
            tempSylapi.storeProperty("install.date", new Long(installDate.getTime()).toString(), true);
            tempSylapi.close();
            // Clearing the reference stops the finally block from closing it a second time.
            tempSylapi = null;
            
            // The file is deleted only after the date is stored; any earlier failure leaves it in
            // place, so the move is tried again on the next init.
            cleanUpInstallDateFile(installDateFile);
            
        } catch (Throwable t) {
			LMLog.getInstance().debugSyLAPIException(t);
        } finally {
            if (tempSylapi != null) {
                try {
                    tempSylapi.close();
                } catch (Exception ignore) {
    	   			LMLog.getInstance().debugSyLAPIException( ignore );
                }
            }
        }
    }
    
    private void initMaxRegisteredUserInfo() {
    	try {
			ArrayList<SyLAPILicense> report = sylapi.getReport();
			for( int i = 0; i < report.size(); i++ ) {
				SyLAPILicense license = (SyLAPILicense)report.get(i);
				// Every matching entry with a non-blank MRU value overwrites the cached count, so
				// the last one wins; a value that does not parse is caught and printed.
				if( license.featureName.equals("UnwiredServer") ) {
					String userNum = sylapi.getLicenseAttr(license, "MRU");
					if( userNum != null && userNum.trim().length() > 0 ) {
	                	_maxRegisteredUser = Integer.valueOf(userNum).intValue();
	                }
				}
			}		        	
    	} catch (SyLAPIException se) {
    			se.printStackTrace();
    	} catch (Exception e) {
    			e.printStackTrace();
    	}                  
    }
}
