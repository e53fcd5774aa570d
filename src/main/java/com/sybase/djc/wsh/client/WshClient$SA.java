/*
 * Lists WshClient's message methods as attributes, pairing each method signature with a message
 * template whose ${...} placeholders name that method's parameters. Two entries are declared with
 * FormatMethod and give format texts, and four with LogMethod give log messages. WshClient_DJC
 * builds the formatLoginRequired and noServersInCluster texts directly, and fetches the other four
 * from a LogMessageBundle under keys made from WshClient's class name and the method name.
 */
package com.sybase.djc.wsh.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WshClient$SA
    extends AttributeFactory
{
    public static final Attribute[] attributes =
    {
        AttributeFactory.FormatMethod("formatLoginRequired(java.lang.String scriptSuffix, java.lang.String server)")
            .format("Login is required. Please login first using the following command:\n\n"
                    + "    wlogin${scriptSuffix} ${server}\n\n"
                    + "Then re-issue your command."),
        AttributeFactory.LogMethod("errorConnectFailed(java.lang.String url)")
            .message("Connection Failed. Please check if the server at URL ${url} is running."),
        AttributeFactory.LogMethod("errorServerInternal(java.lang.String url)")
            .message("Server Internal Error. Please check the log for server at URL ${url}."),
        AttributeFactory.LogMethod("errorLoginFailed()")
            .message("Login Failed. Please check if you used the correct username and password."),
        AttributeFactory.LogMethod("errorAccessDenied()")
            .message("Access Denied. You do not have permission to execute the requested operation."),
        AttributeFactory.FormatMethod("noServersInCluster()")
            .format("No servers in cluster.")
    };
}
