/*
 * Reports the build number as a string: one constant for a PB server plugin or EJB proxy server or
 * client process, another otherwise.
 */
package com.sybase.djc.server;

import com.sybase.djc.util.ProcessInfo;

public class BuildNumber {
	private static final String EAS_BUILD_NUMBER = "62012";
	private static final String PBASP_BUILD_NUMBER = "12012";

	public static String getBuilderNumber() {
		if (ProcessInfo.isPbServerPlugin() || ProcessInfo.isEjbProxyServer() || 
				ProcessInfo.isEjbProxyClient()) {
			return PBASP_BUILD_NUMBER;
		} else {
			return BuildNumber.EAS_BUILD_NUMBER;
		}
	}
}
