/*
 * Holds the per-id data for a deferred statement, built once and shared through a static
 * ConcurrentIndexMap. That data is the parameter type list and count, a change code derived from
 * the mode, the stored procedure obtained from the connection's database, and the matching
 * SqlInfo. getInstance is the entry point, and it also marks the SqlInfo ready once the procedure
 * reports that it has been created.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.util.ConcurrentIndexMap;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SybaseStatementInfo
{

  /**
   * Checks the map without locking, then checks again under the lock, so concurrent first requests
   * for an id build only one instance. Later calls get that instance, and their other arguments
   * are ignored.
   */
  public static SybaseStatementInfo getInstance(SybaseConnection conn, int id, int mode, String sql, String sqlTypes)
  {

    SybaseStatementInfo info = (SybaseStatementInfo) _infoList.get(id);

    if (info == null)
    {

      synchronized (_infoList)
      {

        info = (SybaseStatementInfo) _infoList.get(id);

        if (info == null)
        {

          info = new SybaseStatementInfo(conn, id, mode, sql, sqlTypes);
          _infoList.put(id, info);

        }

      }

    }

    // Flips spReady to true on the first lookup that finds the procedure created.
    if ((info.sqlInfo != null) && (! info.sqlInfo.spReady) && (info.sp.isCreated()))
    {

      info.sqlInfo.spReady = true;

    }

    return info;

  }

  protected SybaseStatementInfo(SybaseConnection conn, int id, int mode, String sql, String sqlTypes)
  {

    // Splits on ';' and drops blank tokens: "int; ;varchar;" gives [int, varchar] and a count of
    // 2.
    StringTokenizer st = new StringTokenizer(sqlTypes, ";");

    while (st.hasMoreTokens())
    {

      String token = st.nextToken().trim();

      if (token.length() > 0)
      {

        this.sqlTypes.add(token);

      }

    }

    // Sets the change code: delete gives 3, insert gives 1, update gives 2, and any other mode
    // leaves the default of 0.
    switch (mode)
    {

      case SqlInfo.CACHE_DELETE:
      case SqlInfo.DEFER_DELETE:
      change = 3;
      break;

      case SqlInfo.CACHE_INSERT:
      case SqlInfo.DEFER_INSERT:
      change = 1;
      break;

      case SqlInfo.CACHE_UPDATE:
      case SqlInfo.DEFER_UPDATE:
      change = 2;
      break;

      default:
      break;
    }


    // Builds a key holding only this id, marked _noBatch, to obtain the procedure for this
    // statement on its own.
    BatchKey idKey = new BatchKey();
    idKey._noBatch = true;
    idKey.append(id);

    this.id   = id;
    this.mode = mode;

    sp  = conn.getDatabase().call(idKey, conn, mode, false, sql, this.sqlTypes);

    this.sql    = sql;
    this.count  = this.sqlTypes.size();
    this.sqlInfo  = PersistenceManager.getSqlInfo(id);

  }

  public int    id;
  public int    mode;
  public String sql;
  /**
   * Holds the number of parameter slots, which equals sqlTypes.size().
   */
  public int    count;
  public List   sqlTypes = new ArrayList();
  public int    change;
  public SybaseStoredProcedure
                sp;
  public SqlInfo
                sqlInfo;

  private static ConcurrentIndexMap
                _infoList               = new ConcurrentIndexMap();

}
