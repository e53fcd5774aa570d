/*
 * Pairs each of FeatureManager's five abstract log methods, named by its full signature, with a
 * message template. Each ${name} placeholder names a parameter of that method, so the date,
 * fileName or edition argument passed by the caller fills the text. Four entries are informational
 * and one reports a failed edition checkout.
 */
package com.sybase.djc.lm;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class FeatureManager$SA extends AttributeFactory {

    public static final Attribute[] attributes = {
        AttributeFactory.LogMethod(
            "infoLicenseWillExpireOn(java.lang.String date)")
        .message("Current license will expire on: ${date}."),
        AttributeFactory.LogMethod(
            "infoLicenseHasExpired(java.lang.String date)")
        .message("Current license expired on: ${date}."),
        AttributeFactory.LogMethod(
            "infoLicenseFileDoesNotExist(java.lang.String fileName)")
        .message("License file does not exist: '${fileName}'."),
        AttributeFactory.LogMethod(
            "infoServerRunDefaultEdition(java.lang.String edition)")
        .message("Unable to checkout requested product edition: ${edition}, defaulting to DE."),
        AttributeFactory.LogMethod(
            "errorUnableToCheckoutProductEdition(java.lang.String edition)")
        .message("Error: Unable to checkout requested product edition: ${edition}.")
        };
}
