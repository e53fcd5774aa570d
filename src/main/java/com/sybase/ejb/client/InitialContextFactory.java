package com.sybase.ejb.client;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ProviderUtil;
import com.sybase.djc.util.StringUtil;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Creates the initial naming context of an EJB client, handling the "ejb-provider:",
 * "run-server:" and "start-server:" provider URL prefixes.
 */
public class InitialContextFactory implements javax.naming.spi.InitialContextFactory {
  /**
   * The substring offsets are the prefix lengths: "ejb-provider:" and "start-server:" are 13,
   * "run-server:" is 11.
   */
  public Context getInitialContext(Hashtable env) throws NamingException {
    String url = (String)env.get(Context.PROVIDER_URL);

    if (url != null && url.length() != 0) {
      // Testing the first character skips the startsWith calls for most URLs.
      char c = url.charAt(0);

      if      (c == 'e' && url.startsWith("ejb-provider:"))  return ejbProvider(url.substring(13), env);
      else if (c == 'r' && url.startsWith("run-server:"))    return ProviderUtil.startServer(url.substring(11), env,  true, InitialContextFactory.class.getName());
      else if (c == 's' && url.startsWith("start-server:"))  return ProviderUtil.startServer(url.substring(13), env, false, InitialContextFactory.class.getName());
    }

    // Any other or missing URL names the server directly.
    return new NamingContext(env);
  }

  /**
   * Merges the named provider's properties into env, changing the caller's table in place.
   */
  private Context ejbProvider(String name, Hashtable env) throws NamingException {
    // One provider is shared per name, so its properties are read from the repository once.
    EjbProvider provider = EjbProvider.getInstance(name);
    PropertyMap props = provider.getInstanceProperties();
    Iterator i = props.entrySet().iterator();

    while (i.hasNext()) {
      Map.Entry entry = (Map.Entry)i.next();
      String property = (String)entry.getKey();
      String value = (String)entry.getValue();

      // The caller's provider URL is the "ejb-provider:" URL itself, which is why the provider's
      // own URL must replace it.
      if (env.get(property) == null || property.equals(Context.PROVIDER_URL)) { // properties already in the environment take precedence, except the provider URL
        if (value != null) value = StringUtil.replace(value, "${host.name}", ProcessInfo.getHostName());
        env.put(property, value);
      }
    }

    return new NamingContext(env);
  }
}
