/*
 * Implements traceSqlEx by logging "SQL [ds] sql" at trace level to the log obtained for SqlTrace.
 */
package com.sybase.djc.sql;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.util.FormatBuffer;

public final class SqlTrace_DJC
  extends
    SqlTrace
{
  static Log $djc_log = LogManager.getInstance().getLog( SqlTrace.class );

  public void traceSqlEx( String ds, String sql )
  {
    // The message is built only when trace is enabled, so disabled tracing costs one check.
    if ($djc_log.trace())
    {
      String $message_1 = format_traceSqlEx( ds, sql );
      $djc_log.trace( this, "traceSqlEx", $message_1 );
    }
  }

  public String format_traceSqlEx( String ds, String sql )
  {
    FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append( "SQL [" );
    $fb_1.format( ds );
    $fb_1.append( "] " );
    $fb_1.format( sql );
    String $djc_result = $fb_1.toString();
    return $djc_result;
  }
}
