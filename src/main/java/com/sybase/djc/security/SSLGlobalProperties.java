/*
 * Holds four mutable static string defaults for SSL: a callback implementation, certificate label,
 * quality of protection and PIN.
 */
package com.sybase.djc.security;

public class SSLGlobalProperties {

    public static String callBackImpl = "";
    public static String certLabel = "sample1";
    public static String qop = "domestic";
    public static String pin = "changeit";
}
