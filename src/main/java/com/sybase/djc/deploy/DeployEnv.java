/*
 * Loads deployment environment properties once from genfiles/deploy-env.txt under the system home
 * directory and caches them in a static field, so every getEnvValue lookup reads one shared
 * Properties object.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.properties.SystemProperties;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class DeployEnv {
  private static final String ENV_FILENAME = File.separator + "genfiles" + File.separator
    + "deploy-env.txt";

  private static Properties _env = null;

  public DeployEnv() {}

  public static Properties getEnv() {
    // Runs only on the first call, because _env is non-null afterwards; a missing or unreadable
    // file leaves an empty Properties that is never reloaded.
    if (_env == null) {
      _env = new Properties();

      File envPropsFile = new File(SystemProperties.getHome(), ENV_FILENAME);

      if (!envPropsFile.exists()) {
        return _env;
      }

      FileInputStream fin = null;
      try {
        fin = new FileInputStream(envPropsFile);
        _env = EAServerConfigUtil.readEAServerProperties(fin);
      } catch (Exception ex) {
        return _env;
      } finally {
        if (fin != null) {
          try {
            fin.close();
          } catch (Exception ex) {
          }
        }
      }
    }

    return _env;
  }

  public static String getEnvValue(String envVar) {
    Properties props = getEnv();
    return props.getProperty(envVar);
  }
}
