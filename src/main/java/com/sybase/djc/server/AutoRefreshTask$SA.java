/*
 * Declares the log templates for AutoRefreshTask. Each of the nine LogMethod signatures here
 * matches one of that class's abstract logging methods by name and parameter types, and the ${...}
 * placeholders name those parameters.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class AutoRefreshTask$SA extends AttributeFactory
{
      /**
       * SharedObject() comes ahead of the log entries. warnRefreshFailed puts ${ex} on a line of
       * its own. For module "ejbjar-orders", the first line reads "Refresh failed for module:
       * ejbjar-orders" and the exception follows on the next line.
       */
      public static final Attribute[] attributes =
      {
            AttributeFactory.SharedObject(),
            AttributeFactory.LogMethod("infoRefreshingModule(java.lang.String module)")
            	.message("Refreshing module: ${module}"),
            AttributeFactory.LogMethod("infoRefreshingJACCConfigurationForModule(java.lang.String module)")
            	.message("Refreshing JACC configuration for module: ${module}"),
            AttributeFactory.LogMethod("infoRefreshingJACCDeleteForModule(java.lang.String module)")
            	.message("Refreshing JACC deletion for module: ${module}"),
            AttributeFactory.LogMethod("warnRefreshModuleTypeNotSupported(java.lang.String moduleName)")
            	.message("Refresh not supported for module: ${moduleName}."),
            AttributeFactory.LogMethod("warnRefreshFailed(java.lang.String module, java.lang.Throwable ex)")
            	.message("Refresh failed for module: ${module}\n${ex}"),
            AttributeFactory.LogMethod("warnRefreshJaccUnsupportedAction(java.lang.String module)")
            	.message("Refresh JACC action not supported for module: ${moduleName}."),
            AttributeFactory.LogMethod("warnRefreshJaccNoAction(java.lang.String module)")
            	.message("Refresh JACC no action specified for module: ${moduleName}."),
            AttributeFactory.LogMethod("infoUnloadingModule(java.lang.String module)")
            	.message("Unloading module: ${module}"),
            AttributeFactory.LogMethod("warningRefreshScheduledTaskFailed(java.lang.String module, java.lang.String message)")
            	.message("Refresh scheduledTask: ${module} failed: ${message}"),
      };
}
