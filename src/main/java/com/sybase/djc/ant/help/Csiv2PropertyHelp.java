/*
 * Declares help metadata for CSIv2 security settings as three string properties keyed under this
 * class, each with a default: quality of protection "nossl", identity type "none", and a list of
 * supported identity token types.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class Csiv2PropertyHelp
{
    public static final StringProperty qopProperty            = new StringProperty(Csiv2PropertyHelp.class,"qop")
                                                                      .displayName("Quality of Protection")
                                                                      .defaultValue("nossl");

    /**
     * The default is one string holding four token type names separated by commas with no spaces;
     * ITTAnonymous, for example, is the third entry.
     */
    public static final StringProperty supportedIDProperty    = new StringProperty(Csiv2PropertyHelp.class,"supportedID")
                                                                      .displayName("Supported ID")
                                                                      .defaultValue("ITTPrincipalName,ITTX509CertChain,ITTAnonymous,ITTDistinguishedName");

    public static final StringProperty identityTypeProperty   = new StringProperty(Csiv2PropertyHelp.class,"identityType")
                                                                      .displayName("Identity Type")
                                                                      .defaultValue("none");

}
