/*
 * Passes scheduled-task refresh requests to a new ScheduledTaskAdmin. With no argument it restarts
 * clustered tasks. With a name it reads a leading action such as "start-", "stop-" or "delete-"
 * and applies it to the rest of the name.
 */
package com.sybase.djc.server;

import com.sybase.djc.scheduler.admin.ScheduledTaskAdmin;
import com.sybase.djc.util.StringUtil;

public class ScheduledTaskRefreshUtil
{
   public static void refresh()
   {
      ScheduledTaskAdmin sta = new ScheduledTaskAdmin();
      sta.restartClusteredScheduledTasks();
   }

   public static void refresh(String taskName)
   {
      ScheduledTaskAdmin sta = new ScheduledTaskAdmin();

      String realName = StringUtil.afterFirst("-", taskName);
      // An empty remainder ends the call. A name with any other prefix also does nothing, because
      // no branch matches it.
      if (realName.equals(""))
      {
         return;
      }

      if (taskName.startsWith("start-"))
      {
         sta.startScheduledTask(realName);
      }
      else if (taskName.startsWith("stop-"))
      {
         sta.stopScheduledTask(realName);
      }
      else if (taskName.startsWith("delete-"))
      {
         sta.deleteScheduledTask(realName);
      }
   }
}
