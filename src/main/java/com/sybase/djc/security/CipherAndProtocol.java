/*
 * Maps a quality-of-protection name (qop) to the TLS/SSL protocol list and the cipher-suite list
 * used for a connection. A static block fills three shared Hashtables once when the class loads:
 * one for FIPS enabled, one for FIPS available or Certicom, and one for neither. Each instance
 * keeps only its qop and a FIPS-enabled flag, but the constructor also writes the static Certicom
 * and FIPS-available flags, which every instance reads. getProtocols picks protocols by searching
 * the qop for "tls" or "ssl" and by checking the runtime JDK. getCiphers picks one table by those
 * flags and looks the qop up in it.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.SystemUtil;

import java.util.Hashtable;

/**
 * A class to abstract the cipher suite and supported protocol support.
 * ssl - SSL Secure Protocol only. tls - TLS Secured Protocol only. strong - Strong SSL
 * protocol + Strong cipher suites. intl - international version supports weak export ciphers only. domestic - domestic full version. domestic_anon - supports anonymous ciphers except
 * for NULL ciphers. tls_rsa_with_3des_ede_cbc_sha - 3DES key ciphers. tls_rsa_with_aes_256_cbc_sha - 256 bit AES key ciphers.
 * tls_rsa_with_aes_128_cbc_sha - 128 bit AES key ciphers. tls_rsa_with_des_cbc_sha - DES 56 bit key ciphers.
 */
public class CipherAndProtocol
{

    /** Instance name. */
    private static final String INTL = "intl";
    /**
     * Each constant's lowercase value, not its Java name, is the key the tables store and that a
     * caller must pass as qop. Any value containing "_mutual" makes getReqClientCert return true.
     */
    private static final String INTL_MU = "intl_mutual";
    private static final String STRONG = "strong";
    private static final String STRONG_MU = "strong_mutual";
    private static final String DOMESTIC = "domestic";
    private static final String DOMESTIC_MU = "domestic_mutual";
    private static final String SIMPLE = "simple";
    private static final String SIMPLE_MU = "simple_mutual";
    private static final String STRONG_MU_TLS = "strong_mutual_tls";
    private static final String STRONG_TLS = "strong_tls";
    private static final String DOMESTIC_MU_TLS = "domestic_mutual_tls";
    private static final String DOMESTIC_TLS = "domestic_tls";
    private static final String INTL_MU_TLS = "intl_mutual_tls";
    private static final String INTL_TLS = "intl_tls";
    private static final String SIMPLE_MU_TLS = "simple_mutual_tls";
    private static final String SIMPLE_TLS = "simple_tls";
    private static final String DOMESTIC_ANON_TLS = "domestic_anon_tls";
    private static final String DOMESTIC_ANON = "domestic_anon";
    private static final String TLS_RSA_WITH_3DES_EDE_CBC_SHA = "tls_rsa_with_3des_ede_cbc_sha";
    private static final String TLS_RSA_WITH_3DES_EDE_CBC_SHA_MU = "tls_rsa_with_3des_ede_cbc_sha_mutual";
    private static final String TLS_RSA_WITH_AES_256_CBC_SHA_MU = "tls_rsa_with_aes_256_cbc_sha_mutual";
    private static final String TLS_RSA_WITH_AES_256_CBC_SHA = "tls_rsa_with_aes_256_cbc_sha";
    private static final String TLS_RSA_WITH_AES_128_CBC_SHA_MU = "tls_rsa_with_aes_128_cbc_sha_mutual";
    private static final String TLS_RSA_WITH_AES_128_CBC_SHA = "tls_rsa_with_aes_128_cbc_sha";
    private static final String TLS_RSA_WITH_DES_CBC_SHA = "tls_rsa_with_des_cbc_sha";
    private static final String TLS_RSA_WITH_DES_CBC_SHA_MU = "tls_rsa_with_des_cbc_sha_mutual";
    private static final String TLS_RSA_WITH_RC4_128_SHA_MU = "tls_rsa_with_rc4_128_sha_mutual";
    private static final String TLS_RSA_WITH_RC4_128_SHA = "tls_rsa_with_rc4_128_sha";
    private static final String TLS_RSA_EXPORT_WITH_RC4_40_MD5_MU = "tls_rsa_export_with_rc4_40_md5_mutual";
    private static final String TLS_RSA_EXPORT_WITH_RC4_40_MD5 = "tls_rsa_export_with_rc4_40_md5";

    /**
     * These keys are stored only in the FIPS-available table. Their values contain "ssl" but not
     * "tls", so getProtocols treats them as SSL only.
     */
    private static final String SSL_RSA_WITH_3DES_EDE_CBC_SHA = "ssl_rsa_with_3des_ede_cbc_sha";
    private static final String SSL_RSA_WITH_3DES_EDE_CBC_SHA_MU = "ssl_rsa_with_3des_ede_cbc_sha_mutual";
    private static final String SSL_RSA_WITH_RC4_128_SHA = "ssl_with_rc4_128_sha";
    private static final String SSL_RSA_WITH_RC4_128_SHA_MU = "ssl_with_rc4_128_sha_mutual";
    
    /**
     * Every public method reads this through indexOf or Hashtable.get, so a null qop makes them
     * throw a NullPointerException. The constructor does not check for null.
     */
    private String _qop;
    /**
     * Constructor.
     * @param qop an instance of "supported ssl-tls protocols and cipher de jour"
     * @param useCerticom flag whether use certicom SSL
     * @param fipsAvailable flag whether fips mode is avaliable
     * @param fipsEnabled flag whether fips mode is enabled
     * 
     */
    public CipherAndProtocol(String qop, 
                                boolean useCerticom,
                                boolean fipsAvailable, 
                                boolean fipsEnabled)
    {
        _qop = qop;
        // _useCerticom and _fipsAvailable are static, so each construction overwrites them for all
        // existing instances; only _fipsEnabled is per instance.
        _useCerticom = useCerticom;
        _fipsAvailable = fipsAvailable;
        _fipsEnabled = fipsEnabled;
    }

     /** MU suffix */
     private static final String MU_SUFFIX = "_mutual";
    
    /** fips avaliablity flag */
    private static boolean _fipsAvailable = false;
    /** fips enablity flag */
    private boolean _fipsEnabled = false;

    /** certicom avaliablity flag */
    private static boolean _useCerticom = true;

    /** Hashtables to hold all ciphers for fips enabled, fips disabled, and non fips modes */
    private static Hashtable _fipsEnabledCipherHT = new Hashtable();
    /**
     * Has the most keys of the three tables and is also picked whenever Certicom is on, even if
     * FIPS is not available. Values are arrays that several keys share.
     */
    private static Hashtable _fipsAvailableCipherHT = new Hashtable();
    /**
     * Holds only six keys: intl, strong and domestic, each with its _mutual form. Any other qop
     * looks up null here.
     */
    private static Hashtable _nonFipsCipherHT = new Hashtable();

    /**
     * Returns the abstracted instance name for this configured protocol
     * and cipher support.
     * @return the instance name.
     */
    public String getInstanceName()
    {
        return _qop;
    }

    /**
     * Does this configuration require client cert(RSA Auth)?
     * @return true if the client certificate is required
     */
    public boolean getReqClientCert()
    {
        // Matches the suffix anywhere in the name: "strong_mutual_tls" gives true and "strong_tls"
        // gives false.
        return _qop.indexOf(MU_SUFFIX) != -1;
    }

    /**
     * Returns the protocols supported by this configuration.
     * @return the list of supported protocol.
     */
    public String[] getProtocols()
    {
        boolean hasSSL = false;
        boolean hasTLS = false;
        String[] protocols = new String[0];
        // The "tls" test comes first, so a name containing both substrings counts as TLS only. The
        // search is case sensitive, so "TLS" in capitals does not match.
        if (_qop.indexOf(TLS_KEY) != -1) {
            hasTLS = true;
        } else if (_qop.indexOf(SSL_KEY) != -1) {
            hasSSL = true;
        } else {
            //must be simple(domestic) type only provide tls and ssl
            hasTLS = true;
            hasSSL = true;
        }

        if (hasSSL && hasTLS) {
            // default SSL choice
            if (_useCerticom) {
                // With Certicom the result is a single Certicom protocol token, not a list of JSSE
                // protocol names.
                protocols = new String[]{"TLS1/2HI"};
            } else {
                // If the JDK is neither Sun nor IBM, nothing is assigned and the empty array from
                // the start of the method is returned.
                if(SystemUtil.isSUNJDK()) {
                    // only use SUN JDK default supported protocols
                    protocols = new String[]{"SSLv2Hello", "SSLv3", "TLSv1"};
                }else if(SystemUtil.isIBMJDK()){
                    //ibm jdk
                    protocols = new String[]{"SSLv3", "TLSv1"};
                }
            }
        } else if (hasSSL) {
            // For example, "ssl_with_rc4_128_sha" contains no "tls" but does contain "ssl", so it
            // ends here and, with Certicom, gets "SSL3/2HI".
            if (_useCerticom) {
                protocols = new String[]{"SSL3/2HI"};
            } else {
                if(SystemUtil.isSUNJDK()) {
                    // only use SUN JDK default supported protocols
                    protocols = new String[]{"SSLv2Hello", "SSLv3"};
                }else if(SystemUtil.isIBMJDK()){
                    //ibm jdk
                    protocols = new String[]{"SSLv3"};
                }
            }
        } else if (hasTLS) {
            // "strong_tls" and every "tls_rsa_..." name reach this branch. The result does not
            // depend on the JDK vendor.
            if (_useCerticom) {
                protocols = new String[]{"TLS1-ONLY"};
            } else {
                protocols = new String[]{"TLSv1"};
            }
        } else {
            protocols = new String[]{"TLSv1"};
        }
        return protocols;
    }

    /**
     * Returns the cipher suites for this configuration.
     * @return the list of cipher suites
     */
    public String[] getCiphers()
    {
        // FIPS enabled takes precedence over both other flags. The result is the array stored in
        // the table itself, so changing its elements changes what every later caller with that
        // qop, or with a key sharing the array, receives.
        if (_fipsEnabled) {
            // Hashtable.get returns null for a missing key. For example, "intl" with FIPS enabled
            // returns null, because this table holds only the strong and domestic variants and the
            // single-suite tls_rsa keys.
            return (String[])_fipsEnabledCipherHT.get(_qop);
        } else {
            if (_fipsAvailable || _useCerticom) {
                // For example, "strong_tls" with FIPS disabled and Certicom on returns the
                // six-suite strong2 array.
                return (String[])_fipsAvailableCipherHT.get(_qop);
            } else {
                // Reached only when FIPS is disabled, FIPS is not available and Certicom is off.
                // Names outside the six keys of this table return null.
                return (String[])_nonFipsCipherHT.get(_qop);
            }
        }
    }

    /**
     * Tostring().
     * @return String
     */
    @Override
    public String toString()
    {
        return "CipherAndProtocol:" + _qop;
    }

    /**
     * Populate three hashtables for three modes: fips enabled, fips available but not enabled, and non fips.
     */
    private static void populateCiperHSTable()
    {

        //Initial the cipher suites in FIPS enabled mode
        //strong, strong_mutual, domestic
        String[] strong = {"TLS_RSA_WITH_AES_128_CBC_SHA",
                           "TLS_RSA_WITH_AES_256_CBC_SHA",
                           "TLS_RSA_WITH_3DES_EDE_CBC_SHA"};
        // All eight strong and domestic keys, with and without _mutual or _tls, map to this one
        // three-suite array object.
        _fipsEnabledCipherHT.put(STRONG, strong);
        _fipsEnabledCipherHT.put(STRONG_MU, strong);
        _fipsEnabledCipherHT.put( DOMESTIC, strong);
        _fipsEnabledCipherHT.put(DOMESTIC_MU, strong);

        // strong_mutual_tls, strong_tls, domestic_mutual_tls, domestic_tls
        _fipsEnabledCipherHT.put(STRONG_MU_TLS, strong);
        _fipsEnabledCipherHT.put(STRONG_TLS, strong);
        _fipsEnabledCipherHT.put(DOMESTIC_MU_TLS, strong);
        _fipsEnabledCipherHT.put(DOMESTIC_TLS, strong);

        //tls instances
        String[] tls_3des = {"TLS_RSA_WITH_3DES_EDE_CBC_SHA"};
        // The mutual key is bound to the very same array, so the mutual and plain names always
        // give identical suites.
        String[] tls_3des_mu = tls_3des;
        _fipsEnabledCipherHT.put(TLS_RSA_WITH_3DES_EDE_CBC_SHA, tls_3des);
        _fipsEnabledCipherHT.put(TLS_RSA_WITH_3DES_EDE_CBC_SHA_MU, tls_3des_mu);
        String[] tls_aes_256 = {"TLS_RSA_WITH_AES_256_CBC_SHA"};
        String[] tls_aes_256_mu = tls_aes_256;
        _fipsEnabledCipherHT.put(TLS_RSA_WITH_AES_256_CBC_SHA, tls_aes_256);
        _fipsEnabledCipherHT.put(TLS_RSA_WITH_AES_256_CBC_SHA_MU, tls_aes_256_mu);
        String[] tls_aes_128 = {"TLS_RSA_WITH_AES_128_CBC_SHA"};
        String[] tls_aes_128_mu = tls_aes_128;
        _fipsEnabledCipherHT.put(TLS_RSA_WITH_AES_128_CBC_SHA, tls_aes_128);
        _fipsEnabledCipherHT.put(TLS_RSA_WITH_AES_128_CBC_SHA_MU, tls_aes_128_mu);

        //Initial the cipher suites in FIPS available but not enabled mode
        //Intl

        String[] intl = {"TLS_RSA_EXPORT_WITH_RC4_40_MD5",
                         "TLS_RSA_EXPORT_WITH_DES40_CBC_SHA"};
        // intl and intl_mutual allow only the export-grade suites.
        _fipsAvailableCipherHT.put(INTL, intl);
        _fipsAvailableCipherHT.put(INTL_MU, intl);

        //strong, strong_mutual
        String[] strong1 = {"TLS_RSA_WITH_RC4_128_MD5",
                            "TLS_RSA_WITH_RC4_128_SHA",
                            "TLS_RSA_WITH_3DES_EDE_CBC_SHA"};
        _fipsAvailableCipherHT.put(STRONG, strong1);
        _fipsAvailableCipherHT.put(STRONG_MU, strong1);

        //    domestic, domestic_mutual
        String[] domestic = {"TLS_RSA_WITH_RC4_128_MD5",
                             "TLS_RSA_WITH_RC4_128_SHA",
                             "TLS_RSA_WITH_DES_CBC_SHA",
                             "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
                             "TLS_RSA_EXPORT_WITH_RC4_40_MD5",
                             "TLS_RSA_EXPORT_WITH_DES40_CBC_SHA",
                             "TLS_RSA_WITH_NULL_MD5",
                             "TLS_RSA_WITH_NULL_SHA"};
        // The domestic list includes the NULL suites, so "domestic" can negotiate a connection
        // without encryption in this mode.
        _fipsAvailableCipherHT.put(DOMESTIC, domestic);
        _fipsAvailableCipherHT.put(DOMESTIC_MU, domestic);

        //  simple, simple_mutual
        String[] simple = {"TLS_RSA_WITH_NULL_MD5",
                           "TLS_RSA_WITH_NULL_SHA"};
        // "simple" maps only to NULL suites. In getProtocols it falls into the branch that allows
        // both protocol families.
        _fipsAvailableCipherHT.put(SIMPLE, simple);
        _fipsAvailableCipherHT.put(SIMPLE_MU, simple);

        //  strong_mutual_tls, strong_tls
        String[] strong2 = {"TLS_RSA_WITH_RC4_128_SHA",
                            "TLS_RSA_WITH_RC4_128_MD5",
                            "TLS_RSA_WITH_AES_128_CBC_SHA",
                            "TLS_RSA_WITH_AES_256_CBC_SHA",
                            "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_RSA_WITH_DES_CBC_SHA"};
        _fipsAvailableCipherHT.put(STRONG_MU_TLS, strong2);
        _fipsAvailableCipherHT.put(STRONG_TLS, strong2);

        //  domestic_mutual_tls, domestic_tls
        String[] dom_tls = {"TLS_RSA_WITH_RC4_128_SHA",
                            "TLS_RSA_WITH_RC4_128_MD5",
                            "TLS_RSA_WITH_AES_128_CBC_SHA",
                            "TLS_RSA_WITH_AES_256_CBC_SHA",
                            "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_RSA_WITH_DES_CBC_SHA",
                            "TLS_RSA_EXPORT_WITH_RC4_40_MD5",
                            "TLS_RSA_EXPORT_WITH_DES40_CBC_SHA",
                            "TLS_RSA_WITH_NULL_MD5",
                            "TLS_RSA_WITH_NULL_SHA"};
        _fipsAvailableCipherHT.put(DOMESTIC_MU_TLS, dom_tls);
        _fipsAvailableCipherHT.put(DOMESTIC_TLS, dom_tls);
        //    intl_mutual_tls, intl_tls
        String[] intl_tls = {"TLS_RSA_EXPORT_WITH_RC4_40_MD5",
                             "TLS_RSA_EXPORT_WITH_DES40_CBC_SHA"};

        _fipsAvailableCipherHT.put(INTL_MU_TLS, intl_tls);
        _fipsAvailableCipherHT.put(INTL_TLS, intl_tls);

        //    simple_tls, simple_mutual_tls
        String[] simple_tls = {"TLS_RSA_WITH_NULL_MD5",
                               "TLS_RSA_WITH_NULL_SHA"};
        _fipsAvailableCipherHT.put(SIMPLE_TLS, simple_tls);
        _fipsAvailableCipherHT.put(SIMPLE_MU_TLS, simple_tls);
        
        // anonymous cipher support
        String[] anon_cipher = {"TLS_DH_anon_WITH_3DES_EDE_CBC_SHA",
                               "TLS_DH_anon_WITH_RC4_128_MD5",
                               "TLS_DH_anon_WITH_DES_CBC_SHA",
                               "TLS_DH_anon_EXPORT_WITH_RC4_40_MD5",
                               "TLS_DH_anon_EXPORT_WITH_DES40_CBC_SHA"};
        // The _tls and plain anonymous names share one list, but "domestic_anon_tls" is TLS only
        // in getProtocols, while "domestic_anon" allows both families.
        _fipsAvailableCipherHT.put(DOMESTIC_ANON_TLS, anon_cipher);
        _fipsAvailableCipherHT.put(DOMESTIC_ANON, anon_cipher);

        // tls_rsa_with_3des_ede_cbc_sha,
        String[] tls_3des_fips = {"TLS_RSA_WITH_3DES_EDE_CBC_SHA"};
        // The mutual 3DES, AES-256 and AES-128 keys here take the arrays built for the
        // FIPS-enabled table. Each of those holds the same single suite as its non-mutual partner.
        String[] tls_3des_mu_fips = tls_3des;
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_3DES_EDE_CBC_SHA, tls_3des_fips);
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_3DES_EDE_CBC_SHA_MU, tls_3des_mu_fips);

        // tls_rsa_with_aes_256_cbc_sha,
        String[] tls_aes_256_fips = {"TLS_RSA_WITH_AES_256_CBC_SHA"};
        String[] tls_aes_256_mu_fips = tls_aes_256;
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_AES_256_CBC_SHA, tls_aes_256_fips);
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_AES_256_CBC_SHA_MU, tls_aes_256_mu_fips);

        // tls_rsa_with_aes_128_cbc_sha,
        String[] tls_aes_128_fips = {"TLS_RSA_WITH_AES_128_CBC_SHA"};
        String[] tls_aes_128_mu_fips = tls_aes_128;
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_AES_128_CBC_SHA, tls_aes_128_fips);
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_AES_128_CBC_SHA_MU, tls_aes_128_mu_fips);

        // tls_rsa_with_des_cbc_sha,
        String[] tls_des_fips = {"TLS_RSA_WITH_DES_CBC_SHA"};
        String[] tls_des_mu_fips = tls_des_fips;
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_DES_CBC_SHA, tls_des_fips);
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_DES_CBC_SHA_MU, tls_des_mu_fips);

        // tls_rsa_with_rc4_128_sha,
        String[] tls_rc4_fips = {"TLS_RSA_WITH_RC4_128_SHA"};
        String[] tls_rc4_mu_fips = tls_rc4_fips;
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_RC4_128_SHA, tls_rc4_fips);
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_RC4_128_SHA_MU, tls_rc4_mu_fips);

        // tls_rsa_3des_cbc
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_3DES_EDE_CBC_SHA, tls_3des_fips);
        _fipsAvailableCipherHT.put(TLS_RSA_WITH_3DES_EDE_CBC_SHA_MU, tls_3des_mu_fips);

        // tls_rsa_export_withRC4_40_md5
        String[] tls_rsa_exp_rc4 = {"TLS_RSA_EXPORT_WITH_RC4_40_MD5"};
        String[] tls_rsa_exp_rc4_mu = tls_rsa_exp_rc4;
        _fipsAvailableCipherHT.put(TLS_RSA_EXPORT_WITH_RC4_40_MD5, tls_rsa_exp_rc4);
        _fipsAvailableCipherHT.put(TLS_RSA_EXPORT_WITH_RC4_40_MD5_MU, tls_rsa_exp_rc4_mu);
        // ssl_rsa_3des
        String[] ssl_rsa_3des = {"TLS_RSA_WITH_3DES_EDE_CBC_SHA"};
        String[] ssl_rsa_3des_mu = ssl_rsa_3des;
        _fipsAvailableCipherHT.put(SSL_RSA_WITH_3DES_EDE_CBC_SHA, ssl_rsa_3des);
        _fipsAvailableCipherHT.put(SSL_RSA_WITH_3DES_EDE_CBC_SHA_MU, ssl_rsa_3des_mu);
        // ssl_rsa_with_rc4_128
        String[] ssl_rc4 = {"TLS_RSA_WITH_RC4_128_SHA"};
        String[] ssl_rc4_mu = ssl_rc4;
        _fipsAvailableCipherHT.put(SSL_RSA_WITH_RC4_128_SHA, ssl_rc4);
        _fipsAvailableCipherHT.put(SSL_RSA_WITH_RC4_128_SHA_MU, ssl_rc4_mu);


        //Initial the cipher suites in non fips mode
        //Intl

        String[] dintl = {"SSL_RSA_EXPORT_WITH_RC4_40_MD5",
                         "SSL_RSA_WITH_NULL_SHA", "SSL_RSA_WITH_NULL_MD5"};
        // This table uses "SSL_"-prefixed suite names, unlike the "TLS_"-prefixed names in the
        // other two tables.
        _nonFipsCipherHT.put(INTL, dintl);
        _nonFipsCipherHT.put(INTL_MU, dintl);

        //strong, strong_mutual
        String[] dstrong = {"SSL_RSA_WITH_3DES_EDE_CBC_SHA", "SSL_RSA_WITH_RC4_128_SHA",
                            "SSL_RSA_WITH_RC4_128_MD5"};
        _nonFipsCipherHT.put(STRONG, dstrong);
        _nonFipsCipherHT.put(STRONG_MU, dstrong);

        //domestic, domestic_mutual
        String[] ddomestic = {"SSL_RSA_WITH_3DES_EDE_CBC_SHA", "SSL_RSA_WITH_RC4_128_SHA",
                              "SSL_RSA_WITH_RC4_128_MD5", "SSL_RSA_WITH_DES_CBC_SHA",
                              "SSL_RSA_EXPORT_WITH_RC4_40_MD5", "SSL_RSA_WITH_NULL_SHA", "SSL_RSA_WITH_NULL_MD5"};
        _nonFipsCipherHT.put(DOMESTIC, ddomestic);
        _nonFipsCipherHT.put(DOMESTIC_MU, ddomestic);


    }
    // Protocol related keys
    private static final String TLS_KEY = "tls";
    /**
     * Being compile-time string constants, TLS_KEY and SSL_KEY are usable by getProtocols even
     * though they are declared after it.
     */
    private static final String SSL_KEY = "ssl";

    static{
        // Static initializers run in textual order, and this block comes after the three Hashtable
        // initializers, so the tables already exist when filled. Moved above them, the puts would
        // hit null fields. It runs once per class load, before any constructor.
        populateCiperHSTable();
    }
}
