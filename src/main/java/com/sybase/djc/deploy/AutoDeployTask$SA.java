/*
 * Declares the message templates for the four abstract logging methods of AutoDeployTask, each
 * keyed by its method signature. The ${name} placeholders match the parameter names, and
 * AutoDeployTask_DJC formats them through a message bundle.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class AutoDeployTask$SA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
    LogMethod("infoDeploying(java.lang.String file)").message("Deploying ${file}"),
    LogMethod("infoScanning(java.lang.String dir)").message("Scanning directory ${dir} for deployment modules"),
    LogMethod("infoSkippingLocked(java.lang.String file)").message("Skipping file ${file} because it is locked, will retry later"),
    LogMethod("warnException(java.lang.String file, java.lang.Exception ex, java.lang.String tempFile)").message("Exception while deploying ${file}.\nException: ${ex}\nFile has been moved to ${tempFile}")
  };
}
