/*
 * Builds a snapshot of one server's listener endpoints from the repository. getInstance reads the
 * ApplicationServer entry's optional properties through RepositoryCache. It splits the
 * comma-separated IIOP and HTTP listener properties and normalizes each entry through
 * removeQueryStrings. loadMetric and dead are not set here, so they keep their defaults of 0 and
 * false.
 */
package com.sybase.djc.server;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServerInfo
{
   public String serverName;

   public List iiopListeners; // of String

   public List httpListeners; // of String

   public int loadMetric;

   public boolean dead = false;

   public static ServerInfo getInstance(String serverName)
   {
      ServerInfo info = new ServerInfo();

      info.serverName = serverName;

      PropertyMap serverProps = RepositoryCache.getInstance().getOptionalProperties(
         ApplicationServer.class, serverName);

      // host.name defaults to "", and an empty value skips the placeholder substitution in
      // removeQueryStrings.
      String djcHostName = serverProps.getProperty("host.name", "");
      List iiopList = ListUtil.getCommaSeparatedList(serverProps
         .getProperty(ApplicationServer.iiopListenersProperty
            .getPropertyName(), ""));
      List httpList = ListUtil.getCommaSeparatedList(serverProps
         .getProperty(ApplicationServer.httpListenersProperty
            .getPropertyName(), ""));

      info.iiopListeners = removeQueryStrings(iiopList, djcHostName);
      info.httpListeners = removeQueryStrings(httpList, djcHostName);

      return info;
   }

   /**
    * Returns a new list and leaves the input unchanged. Its size can be smaller than the input's,
    * because entries are dropped.
    */
   private static List removeQueryStrings(List x, String djcHostName)
   {
      // Normalize each listener and strip its query string and trailing
      // slash.
      List y = new ArrayList(x.size());
      Iterator iterator = x.iterator();

      while (iterator.hasNext())
      {
         String s = (String) iterator.next();

         // "none" stands for no listener, so a property of only "none" yields an empty list.
         if (s.equals("none"))
         {
            continue;
         }

         // Substitute the server's host name into the listener.
         if (djcHostName.length() != 0)
         {
            s = StringUtil.replace(s, "${host.name}", djcHostName);
         }

         // Parsing through SocketListener puts the entry in that class's string form before the
         // query and slash are trimmed. This relies on the host substitution above having produced
         // a parsable value.
         s = SocketListener.getInstance(s).toString();
         // For example, a rendered string "x/?a=1" becomes "x/" here and "x" on the next line.
         s = StringUtil.beforeFirst("?", s);
         s = StringUtil.removeSuffix(s, "/");

         y.add(s);
      }
      return y;
   }
}
