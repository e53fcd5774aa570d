/*
 * Declares the attribute table for the Jetty WebServer: a SharedObject marker, then one
 * FormatMethod and ten LogMethod entries. Each entry names a full method signature and a message
 * template whose ${...} placeholders match that signature's parameter names. Each of the eleven
 * signatures matches an abstract method declared in WebServer, which calls them to build the
 * banner text and to write log messages.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebServer$SA extends AttributeFactory {
	public static final Attribute[] attributes = new Attribute[] {
		SharedObject(),
		FormatMethod("formatAcceptingConnections(java.lang.String protocol, java.lang.String host, java.lang.String port)").
			format("Accepting Connections: ${protocol}://${host}:${port}"),
		LogMethod("infoUsingDirectory(java.lang.String webAppName, java.lang.String warFile, java.lang.String dirName)").
			message("The web application '${webAppName}' exists in two places: " +
				"the web archive '${warFile}', and the directory '${dirName}'. " +
				"Using the directory version."),
		LogMethod("infoExceptionWithStackTrace(java.lang.String exceptionClassName, java.lang.String stackTrace)").
			message("${exceptionClassName} was thrown\n${stackTrace}"),
		LogMethod("warnDefaultingHttpContextPathTo(java.lang.String httpContextPath)").
			message("No http context path was specified, defaulting to: '${httpContextPath}'."),
		LogMethod("warnInvalidSecurityProfile(java.lang.String profile)").
			message("Listener ${profile} is not valid."),
		LogMethod("errorShutdownException(java.lang.String except)").
			message("Exception occurred during server shutdown: ${except}."),
		LogMethod("errorCouldNotStartRequestLogContext(java.lang.Throwable th)").
			message("Exception occurred starting the request log contex: '${th}'"),
		LogMethod("warnContextPathAlreadyUsed(java.lang.String contextPath, java.lang.String webapp, java.lang.String unavailableWebapp)").
			message("The context path '${contextPath}' is already used by the web application '${webapp}'.  The web application '${unavailableWebapp}' will not be available."),
		LogMethod("warnHttpContextNotAvailable(java.lang.String contextPath, java.lang.String webapp, java.lang.String unavailableHttpContext)").
			message("The context path '${contextPath}' is already used by the web application '${webapp}'.  The HttpContext '${unavailableHttpContext}' will not be available."),
		LogMethod("warnFailedToStartWebServer(java.lang.Throwable th)").
			message("Failed to start Web Server: '${th}'"),
		LogMethod("debugFailedToStartWebServer(java.lang.Throwable th)").
			message("Failed to start Web Server: '${th}'")
	};
}
