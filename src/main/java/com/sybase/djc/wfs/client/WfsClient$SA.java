/*
 * Pairs the signatures of the seven abstract WfsClient message methods with their texts.
 * FormatMethod entries supply a format string, and LogMethod entries supply a log message.
 */
package com.sybase.djc.wfs.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WfsClient$SA extends AttributeFactory {

    /**
     * Each ${...} placeholder names a parameter in the same entry's signature string, so renaming
     * one means changing the other. Signatures must match the WfsClient declarations exactly, such
     * as "errorConnectFailed(java.lang.String url)".
     */
    public static final Attribute[] attributes =
    {
        FormatMethod("formatLoginRequired(java.lang.String server)")
            .format(
                 "Login is required. Please login first using the following command:\n" +
                 "\n" +
                 "    wlogin ${server}\n" +
                 "\n" +
                 "Then re-issue your command."),
        LogMethod("errorConnectFailed(java.lang.String url)")
            .message("Connect Failed. Please check if the server at URL ${url} is running."),
        LogMethod("errorServerInternal(java.lang.String url)")
            .message("Server Internal Error. Please check the log for server at URL ${url}."),
        LogMethod("errorLoginFailed()")
            .message("Login Failed. Please check if you used the correct username and password."),
        LogMethod("errorAccessDenied()")
            .message("Access Denied. You do not have permission to execute the requested operation."),
        FormatMethod("noServersInCluster()")
            .format("No servers in cluster."),
        LogMethod("errorFileDoesNotExist(java.lang.String fileName)")
            .message("The file '${fileName}' does not exist.")
    };

}
