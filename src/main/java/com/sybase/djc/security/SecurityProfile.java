/*
 * Caches one security profile per name and works out which TLS protocols and ciphers it exposes.
 * getInstance looks the name up in a shared map and, on a miss, creates an instance through
 * component, runs init and stores it, with a second lookup under the map's lock so concurrent
 * callers for one name share a single instance. init reads the server's FIPS flags, loads the
 * profile's property map from the repository, narrows the legal values of securityCharacteristics
 * by those flags, then builds a CipherAndProtocol from the selected name. The getters delegate to
 * that object and fall back to fixed defaults while it is null.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.StringList;

import java.util.ArrayList;

public abstract class SecurityProfile implements
                                     Component.InstanceName,
                                     Component.InstanceProperties
{

  public static final Component component =
    new Component(SecurityProfile.class);

  private static Log             log              = LogManager.getInstance()
                                                       .getLog(SecurityProfile.class);

  public static SecurityProfile getInstance(
    String profileName
  )
  {
    // Passes createIfNew as false; the flag only matters when this call is the one that creates
    // the profile.
    return getInstance(profileName, false);
  }

  public static SecurityProfile getInstance(
    String  profileName,
    boolean createIfNew
  )
  {
    // The first lookup takes no lock, so the usual hit returns without synchronizing.
    SecurityProfile profile =
      (SecurityProfile) _profileMap.get(profileName);
    if (profile == null)
    {
      synchronized (_profileMap)
      {
        // Repeated under the lock because another thread may have created and stored the same name
        // between the first lookup and taking the lock.
        profile = (SecurityProfile) _profileMap.get(profileName);
        if (profile == null)
        {
          profile = (SecurityProfile) component.getInstance();
          // init runs before put, so no other thread can get a profile whose _props and _cap are
          // not yet set; if init throws, nothing is stored and a later call for the same name
          // tries again.
          profile.init(profileName, createIfNew);

          _profileMap.put(profileName, profile);
        }
      }
    }
    return profile;
  }

   // security characteristics
   private static final String INTL            = "intl";
   /**
    * These names are used only by init, to build the lists of legal values for
    * securityCharacteristics.
    */
   private static final String INTL_MU         = "intl_mutual";
   private static final String STRONG          = "strong";
   private static final String STRONG_MU       = "strong_mutual";
   private static final String DOMESTIC        = "domestic";
   private static final String DOMESTIC_MU     = "domestic_mutual";
   private static final String SIMPLE          = "simple";
   private static final String SIMPLE_MU       = "simple_mutual";

   // new security characteristics for iiop over TLS
   private static final String STRONG_MU_TLS   = "strong_mutual_tls";
   private static final String STRONG_TLS      = "strong_tls";
   private static final String DOMESTIC_MU_TLS = "domestic_mutual_tls";
   private static final String DOMESTIC_TLS    = "domestic_tls";
   private static final String INTL_MU_TLS       = "intl_mutual_tls";
   private static final String INTL_TLS          = "intl_tls";
   private static final String SIMPLE_MU_TLS   = "simple_mutual_tls";
   private static final String SIMPLE_TLS      = "simple_tls";
   private static final String DOMESTIC_ANON_TLS = "domestic_anon_tls";
   private static final String DOMESTIC_ANON   = "domestic_anon";

   /**
    * Cipher-suite style names; each has a counterpart with a _mutual suffix, and init admits them
    * in pairs.
    */
   private static final String TLS_RSA_WITH_3DES_EDE_CBC_SHA =
	      "tls_rsa_with_3des_ede_cbc_sha";

   private static final String TLS_RSA_WITH_3DES_EDE_CBC_SHA_MU =
	      "tls_rsa_with_3des_ede_cbc_sha_mutual";

   private static final String TLS_RSA_WITH_AES_256_CBC_SHA_MU =
	      "tls_rsa_with_aes_256_cbc_sha_mutual";
   private static final String TLS_RSA_WITH_AES_256_CBC_SHA =
	      "tls_rsa_with_aes_256_cbc_sha";
   private static final String TLS_RSA_WITH_AES_128_CBC_SHA_MU =
      "tls_rsa_with_aes_128_cbc_sha_mutual";
   private static final String TLS_RSA_WITH_AES_128_CBC_SHA =
      "tls_rsa_with_aes_128_cbc_sha";

   private static final String TLS_RSA_WITH_DES_CBC_SHA =
      "tls_rsa_with_des_cbc_sha";
   private static final String TLS_RSA_WITH_DES_CBC_SHA_MU =
      "tls_rsa_with_des_cbc_sha_mutual";

   private static final String TLS_RSA_WITH_RC4_128_SHA_MU =
      "tls_rsa_with_rc4_128_sha_mutual";
   private static final String TLS_RSA_WITH_RC4_128_SHA =
      "tls_rsa_with_rc4_128_sha";

   private static final String TLS_RSA_EXPORT_WITH_RC4_40_MD5_MU =
      "tls_rsa_export_with_rc4_40_md5_mutual";
   private static final String TLS_RSA_EXPORT_WITH_RC4_40_MD5 =
      "tls_rsa_export_with_rc4_40_md5";

  // ssl mechs
   private static final String SSL_RSA_WITH_3DES_EDE_CBC_SHA =
      "ssl_rsa_with_3des_ede_cbc_sha";
   private static final String SSL_RSA_WITH_3DES_EDE_CBC_SHA_MU =
      "ssl_rsa_with_3des_ede_cbc_sha_mutual";
   private static final String SSL_RSA_WITH_RC4_128_SHA =
      "ssl_with_rc4_128_sha";
   private static final String SSL_RSA_WITH_RC4_128_SHA_MU =
      "ssl_with_rc4_128_sha_mutual";


  public String getInstanceName()
  {
    // The name passed to init, which is also the key in _profileMap.
    return _profile;
  }

  public PropertyMap getInstanceProperties()
  {
    // Null until init has run; init fills it from the Repository.
    return _props;
  }

  public boolean getReqClientCert() 
  {
     // With no cipher and protocol settings a client certificate is not required.
     if ( _cap != null)
     {
        // Uses the client-certificate setting of the CipherAndProtocol that init built from
        // securityCharacteristics.
        return _cap.getReqClientCert(); 
     }
     else
     {
        return false;
     }
  }

  public String getCertificateLabel()
  {
     // Read through the certificateLabel property, whose declared default is an empty string.
     return certificateLabel.getString(this);
  }

  public String[] getProtocols()
  {
    if (_cap != null)
    {
       String[] protocols = _cap.getProtocols();
       // The trace check comes first, so the joined protocol string is only built when tracing is
       // on.
       if ( log.trace())
       {
         log.trace(this,"",
         "SecurityProfile.getProtocols()," + 
         "protocols:"+StringList.fromArray(protocols).toString());
       }
       return protocols;
    }
    else
    {
       if ( log.trace())
       {
         log.trace(this,"",
         "SecurityProfile.getProtocols()," + 
         "protocols:");
       }
       // With no cipher and protocol settings, TLSv1 is the only protocol returned.
       return new String[] { "TLSv1" };
    }
  }

  public String[] getCiphers()
  {
    if (_cap != null)
    {
       String[] ciphers = _cap.getCiphers();
       if ( log.trace())
       {
         log.trace(this,"",
         "SecurityProfile.getCiphers()," + 
         "ciphers:"+StringList.fromArray(ciphers).toString());
       }
       return ciphers;
    }
    else
    {
       if ( log.trace())
       {
         log.trace(this,"",
         "SecurityProfile.getCiphers()," + 
         "ciphers:");
       }
       // Returns an empty array rather than null, so callers can loop over the result without a
       // null check.
       return new String[0];
    }
  }
 
  /**
   * The property object is static, so every init call replaces its legal values for all profiles;
   * the value init reads defaults to intl.
   */
  public static final StringProperty securityCharacteristics =
    new StringProperty(SecurityProfile.class, "securityCharacteristics")
          .displayName("Security Characteristics")
          .defaultValue("intl")
          .consoleHelp("The security characteristics of the security profile.");

  public short getTargetSupports()
  {
    // A fixed value that does not depend on this profile's settings.
    return 102;
  }

  public short getTargetRequires()
  {
    // Only two results are possible: 70 when getReqClientCert is true, otherwise 6. While _cap is
    // null this always gives 6.
    if (getReqClientCert())
     return 70;
    else
      return 6;
  }

  public String toString(){ return "SecurityProfile:" + _profile;}

  public static final StringProperty certificateLabel =
  new StringProperty(SecurityProfile.class, "certificateLabel")
        .displayName("Certificate Label")
        .defaultValue("")
        .consoleHelp("The label of the certificate used in this security profile.");

  /**
   * Shared by every getInstance call and keyed by profile name; this class only adds entries and
   * never removes them.
   */
  private static final ConcurrentHashMap _profileMap = new ConcurrentHashMap();

  /**
   * Used only around the assignment of _props in init.
   */
  private Object _propsLock = new Object();
  private PropertyMap _props;
  private String _profile;

  // fips settings, same as in ApplicationServer
  private static boolean _fipsAvailable = false;
  /**
   * These fields are static, so each init overwrites them for the whole class with the server's
   * current flags. The initial values apply only before the first init.
   */
  private static boolean _fipsEnabled = false;
  private static boolean _useCerticom = true;

  /**
   * When building the settings fails, init throws and the profile is not used; the getters above
   * fall back to defaults only while this is null.
   */
  private CipherAndProtocol _cap = null;

   public void init(
    String  profileName,
    boolean createIfNew
  )
  {
    _profile = profileName;

    // The server flags are read again on each init, so a profile created later picks up their
    // current values.
    ApplicationServer as = ApplicationServer.getInstance();
    _fipsAvailable = as.getFIPSAvailable();
    _fipsEnabled = as.getFIPSEnabled();
    _useCerticom = as.getUseCerticom();

    synchronized (_propsLock)  {
      // This is the only place createIfNew has an effect: it chooses which of the two Repository
      // calls loads the properties.
      if (createIfNew){
        _props = Repository.getInstance().getOptionalProperties(
                       SecurityProfile.class, profileName
                       );
      }else {
        _props = Repository.getInstance().getProperties(
                   SecurityProfile.class, profileName
                   );
      }       
    }

    // When FIPS is enabled the intl and simple names, the anonymous names, the single-DES and RC4
    // names and the export and SSL names are left out of the legal values.
    if (_fipsEnabled){
       ArrayList list = new ArrayList();
       list.add(STRONG);
       list.add(STRONG_MU);
       list.add(DOMESTIC);
       list.add(DOMESTIC_MU);

       list.add(STRONG_MU_TLS);
       list.add(STRONG_TLS);
       list.add(DOMESTIC_MU_TLS);
       list.add(DOMESTIC_TLS);

		   list.add(TLS_RSA_WITH_3DES_EDE_CBC_SHA);
		   list.add(TLS_RSA_WITH_3DES_EDE_CBC_SHA_MU);

		   list.add(TLS_RSA_WITH_AES_256_CBC_SHA);
		   list.add(TLS_RSA_WITH_AES_256_CBC_SHA_MU);

		   list.add(TLS_RSA_WITH_AES_128_CBC_SHA);
		   list.add(TLS_RSA_WITH_AES_128_CBC_SHA_MU);

       // Fourteen names remain legal. They are set before securityCharacteristics is read below,
       // so this read already uses the narrowed list.
       securityCharacteristics.legalValues(list);
    }else if (_fipsAvailable) {
       // FIPS is available but not enabled, so every name declared above is legal, including the
       // SSL names and the export, single-DES and RC4 names.
       ArrayList list = new ArrayList();
       list.add(INTL);	
       list.add(INTL_MU);
       list.add(STRONG);
       list.add(STRONG_MU);
       list.add(DOMESTIC);
       list.add(DOMESTIC_MU);
       list.add(SIMPLE);
       list.add(SIMPLE_MU);
                   		    
       list.add(STRONG_MU_TLS);
       list.add(STRONG_TLS);
       list.add(DOMESTIC_MU_TLS);
       list.add(DOMESTIC_TLS);

       list.add(INTL_MU_TLS);
       list.add(INTL_TLS);

       list.add(SIMPLE_MU_TLS);
       list.add(SIMPLE_TLS);
       list.add(DOMESTIC_ANON_TLS);
       list.add(DOMESTIC_ANON);
                   		    
		   list.add(TLS_RSA_WITH_3DES_EDE_CBC_SHA);
		   list.add(TLS_RSA_WITH_3DES_EDE_CBC_SHA_MU);

		   list.add(TLS_RSA_WITH_AES_256_CBC_SHA);
		   list.add(TLS_RSA_WITH_AES_256_CBC_SHA_MU);

		   list.add(TLS_RSA_WITH_AES_128_CBC_SHA);
		   list.add(TLS_RSA_WITH_AES_128_CBC_SHA_MU);

       list.add(TLS_RSA_WITH_DES_CBC_SHA);
       list.add(TLS_RSA_WITH_DES_CBC_SHA_MU);

       list.add(TLS_RSA_WITH_RC4_128_SHA);
       list.add(TLS_RSA_WITH_RC4_128_SHA_MU);
                   		    
		   list.add(TLS_RSA_WITH_3DES_EDE_CBC_SHA);
		   list.add(TLS_RSA_WITH_3DES_EDE_CBC_SHA_MU);

		   list.add(TLS_RSA_EXPORT_WITH_RC4_40_MD5);
		   list.add(TLS_RSA_EXPORT_WITH_RC4_40_MD5_MU);


       // add old mechs
		   list.add(SSL_RSA_WITH_3DES_EDE_CBC_SHA);
		   list.add(SSL_RSA_WITH_3DES_EDE_CBC_SHA_MU);

       list.add(SSL_RSA_WITH_RC4_128_SHA);
       list.add(SSL_RSA_WITH_RC4_128_SHA_MU);
                   		    
       securityCharacteristics.legalValues(list);
    }else {
       // Neither FIPS flag is set, so only the eight base names without a _tls suffix or
       // cipher-suite form are legal.
       ArrayList list = new ArrayList();
       list.add(INTL);	
       list.add(INTL_MU);
       list.add(STRONG);
       list.add(STRONG_MU);
       list.add(DOMESTIC);
       list.add(DOMESTIC_MU);
       list.add(SIMPLE);
       list.add(SIMPLE_MU);
  
       securityCharacteristics.legalValues(list);
    }
    try {
      // The selected name and the three server flags go to CipherAndProtocol. The getters above
      // read protocols, ciphers and the client-certificate flag from the object it returns.
      _cap = new CipherAndProtocol(securityCharacteristics.getString(this),
                                           _useCerticom,
                                           _fipsAvailable,
                                           _fipsEnabled
                                           );
    }catch (Exception e){
	    _cap=null;
	    // Wrapping the failure in a RuntimeException lets it pass out through getInstance, which
	    // then stores no profile for this name.
	    throw new RuntimeException(e);
    }
  }
   
}
