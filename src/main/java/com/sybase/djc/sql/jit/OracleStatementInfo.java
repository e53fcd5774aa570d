/*
 * Describes one prepared SQL statement by integer id; each description is built once and then
 * shared through a static ConcurrentIndexMap. getInstance returns the cached entry for the id or
 * builds one. The constructor splits the semicolon-separated SQL type list, derives a change code
 * from the mode, and fetches the SqlInfo that PersistenceManager holds for the same id. The fields
 * are public and are set only at construction.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.util.ConcurrentIndexMap;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class OracleStatementInfo
{
    /** Statement identifier. */
    public int id;

    /** Statement mode. */
    public int mode;

    /** SQL code. */
    public String sql;

    /** Number of SQL types in statement. */
    public int count;

    public List sqlTypes = new ArrayList();

    /** Handle change. */
    public int change;

    public SqlInfo sqlInfo;

    public static OracleStatementInfo getInstance(OracleConnection conn,
                                                  int id,
                                                  int mode,
                                                  String sql,
                                                  String sqlTypes) {
        // The unlocked read comes first, then a second check under the lock, so threads racing for
        // one id store a single entry; later calls get that entry whatever mode, sql or types they
        // pass.
        OracleStatementInfo info = (OracleStatementInfo) _infoList.get(id);
        if (info == null) {
            synchronized (_infoList) {
                info = (OracleStatementInfo) _infoList.get(id);
                if (info == null) {
                    info = new OracleStatementInfo(conn, id, mode, sql, sqlTypes);
                    _infoList.put(id, info);
                }
            }
        }
        return info;
    }

    protected OracleStatementInfo(OracleConnection conn,
                                  int id,
                                  int mode,
                                  String sql,
                                  String sqlTypes)
    {
        /*
         * Parse SQL types.
         */

        StringTokenizer st = new StringTokenizer(sqlTypes, ";");
        // Example: "INTEGER; VARCHAR; ;" yields INTEGER and VARCHAR, since the blank last token
        // trims to empty and is dropped, so count becomes 2.
        while (st.hasMoreTokens()) {
            String token = st.nextToken().trim();
            if (token.length() > 0)
                this.sqlTypes.add(token);
        }

        /*
         * Handle change, derived from the statement mode.
         */

        switch (mode) {
          // Delete maps to 3, insert to 1 and update to 2, for both cache and defer modes; any
          // other mode leaves change at its default of 0.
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
        }

        /*
         * Build "no batch" key for this statement.
         */

        BatchKey idKey = new BatchKey();
        idKey.append(id);
        idKey._noBatch = true;

        this.id = id;
        this.mode = mode;
        this.sql = sql;
        this.count = this.sqlTypes.size();
        this.sqlInfo = PersistenceManager.getSqlInfo(id);
    }

    /*
     * Statics.
     */

    private static ConcurrentIndexMap _infoList;

    static { _infoList = new ConcurrentIndexMap(); }

}
