/*
 * Ant builds one TableInfo per nested table element through createTable, and execute then walks
 * them in declaration order. For each table it writes the trigger text to a single script file
 * through one shared FileWriter. The data source only decides the dialect: it must be a Sybase
 * type, and an ASA type changes the batch separator. The script path defaults from the data source
 * name. Any exception along the way is turned into a BuildException carrying the stack trace.
 */
package com.sybase.djc.ant;

import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.sql.DatabaseType;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;

import java.io.FileWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Writes a SQL script of Sybase triggers that increment a table's version column on update
 * and its parent's updated column on insert, update and delete.
 */
public class GenerateDatabaseTriggersTask extends Task {
    public GenerateDatabaseTriggersTask() {
    }

    /**
     * One nested <table> element; the comma-separated primary key list pairs columns of the same
     * name, and the parent key list pairs with the foreign key list by position.
     */
    public class TableInfo {
        String dataSource;
        String name;
        String primaryKey; // allows for comma separated list
        String foreignKey; // allows for comma separated list
        String parent;
        String parentKey;
        boolean updateVersion;
        /**
         * Has an effect only when foreignKey, parent and parentKey are all set.
         */
        boolean updateParentVersion;

        public void setName(String name) {
            this.name = name;
        }

        public void setPrimaryKey(String primaryKey) {
            this.primaryKey = primaryKey;
        }

        public void setForeignKey(String foreignKey) {
            this.foreignKey = foreignKey;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public void setParentKey(String parentKey) {
            this.parentKey = parentKey;
        }

        public void setUpdateVersion(boolean yesNo) {
            this.updateVersion = yesNo;
        }

        public void setUpdateParentVersion(boolean yesNo) {
            this.updateParentVersion = yesNo;
        }
    }

    /**
     * Name of the data source
     */
    private String _dataSource = "default";

    /**
     * Name of the sql script to write to, defaults to <home>/config/sql/<datasource>-triggers.sql
     */
    private String _sqlScript = null;

    /**
     * Writes to the sql script file.
     */
    private FileWriter _sqlWriter = null;

    /**
     * Stores TableInfo
     */
    private List _tables = new LinkedList();

    public void setDataSource(String dataSource) {
        _dataSource = dataSource;
    }

    public void setSqlScript(String sqlScript) {
        _sqlScript = sqlScript;
    }

    /**
     * Called by Ant for each nested table element; the instance is stored before its attributes
     * are set, so Ant's later setter calls fill the stored object.
     */
    public TableInfo createTable() {
        TableInfo tableInfo = new TableInfo();
        _tables.add(tableInfo);
        return tableInfo;
    }

    public void execute() throws BuildException {
        try {
            if (_dataSource == null) {
                throw new BuildException("dataSource is null");
            }

            // Only the database type is taken from the data source; no connection is opened and
            // the script is only written, never run.
            DataSource ds = DataSource.getInstance(_dataSource);
            if (_sqlScript == null) {
                // Default value for the sql script to write.
                _sqlScript = FileUtil.pretty(SystemProperties.getHome() + "/config/sql/" + _dataSource + "-triggers.sql");
            }

            System.out.println("Creating " + _sqlScript);
            FileUtil.mkdirs(_sqlScript);
            _sqlWriter = new FileWriter(_sqlScript);
            Iterator iterator = _tables.iterator();
            while (iterator.hasNext()) {
                TableInfo tableInfo = (TableInfo) iterator.next();
                DatabaseType dbType = ds.getDatabaseType();
                // All tables share one data source, so a non-Sybase type fails on the first table,
                // after the script file has already been opened.
                if (!dbType.getInstanceName().startsWith("Sybase")) {
                    throw new BuildException("dataSource = " + tableInfo.dataSource + ", databaseType = " +
                            dbType.getInstanceName());
                }
                generateSybaseTriggers(dbType, tableInfo);
            }
            _sqlWriter.close();
        } catch (Exception x) {
            // Every failure, including the BuildExceptions thrown above, is rewrapped with its
            // full stack trace as the message.
            throw new BuildException(ExceptionUtil.getStackTrace(x));
        }
    }

    private void generateSybaseTriggers(DatabaseType dbType, TableInfo tableInfo) throws Exception {
        // The match is a case-insensitive substring, so any Sybase instance name containing "ASA"
        // gets semicolon-terminated statements instead of go batches.
        boolean asa = dbType.getInstanceName().toUpperCase().indexOf("ASA") != -1;
        String go = asa ? ";\n\n" : "\ngo\n\n";

        String table = tableInfo.name;
        String primaryKey = tableInfo.primaryKey;
        String foreignKey = tableInfo.foreignKey;
        String parent = tableInfo.parent;
        String parentKey = tableInfo.parentKey;

        // Without a table name no update trigger is written, because its name and body both need
        // it.
        boolean updateVersion = tableInfo.updateVersion && table != null;

        /* Only update the parent.updated column if foreignKey, parent, and parentKey variables are set. */
        boolean updateParentVersion = tableInfo.updateParentVersion && foreignKey != null && parent != null && parentKey != null;

        // Generate insert trigger to increment parent.updated
        if (updateParentVersion) {
            // e.g. table item, parent orders, parentKey id, foreignKey order_id gives "where
            // parent.id = inserted.order_id".
            String ti = "" +
                    dropIfExistsAndCreate("ti_" + table, table, "insert", go) +
                    "begin" + "\n" +
                    "    set nocount on" + "\n" +
                    "    update " + parent + " set parent.updated = parent.updated + 1" + "\n" +
                    "        from " + parent + " parent, inserted" + "\n" +
                    "        where " + join("parent", parentKey, "inserted", foreignKey) + "\n" +
                    "end" +
                    go;
            _sqlWriter.write(ti);
        }

        // The parent counter is bumped on update only inside this trigger, so with updateVersion
        // off the parent is not touched by updates, only by inserts and deletes.
        if (updateVersion) {
            // Generate update trigger to increment this.version (and parent.updated if updateParentVersion)
            String tu = "" +
                    dropIfExistsAndCreate("tu_" + table, table, "update", go) +
                    "begin" + "\n" +
                    "    set nocount on" + "\n" +
                    "    update " + table + " set this.version = this.version + 1" + "\n" +
                    "        from " + table + " this, inserted" + "\n" +
                    "        where " + join("this", "inserted", primaryKey) + "\n" +
                    (!updateParentVersion ? "" : "" +
                            "    update " + parent + " set parent.updated = parent.updated + 1" + "\n" +
                            "        from " + parent + " parent, inserted" + "\n" +
                            "        where " + join("parent", parentKey, "inserted", foreignKey) + "\n") +
                    "end" +
                    go;
            _sqlWriter.write(tu);
        }

        if (updateParentVersion) {
            // Generate delete trigger to increment parent.updated
            String td = "" +
                    dropIfExistsAndCreate("td_" + table, table, "delete", go) +
                    "begin" + "\n" +
                    "    set nocount on" + "\n" +
                    "    update " + parent + " set parent.updated = parent.updated + 1" + "\n" +
                    "        from " + parent + " parent, deleted" + "\n" +
                    "        where " + join("parent", parentKey, "deleted", foreignKey) + "\n" +
                    "end" +
                    go;
            _sqlWriter.write(td);
        }
    }

    /**
     * The separator after the drop ends that batch, so the create trigger starts its own batch as
     * the dialect needs; the returned text stops at "as" and a newline, ready for the body.
     */
    private String dropIfExistsAndCreate(String trigger, String table, String forWhat, String go) {
        return "" +
                "if exists (select 1 from sysobjects where name = '" + trigger + "')" + "\n" +
                "    drop trigger " + trigger + go +
                "create trigger " + trigger +
                " on " + table +
                " for " + forWhat + " as" + "\n";
    }

    /**
     * Pairs stop at the shorter list, so extra columns in either list are ignored; e.g. "id,ver"
     * against "pid" gives only "t1.id = t2.pid".
     */
    private String join(String table1, String key1, String table2, String key2) {
        // Columns of the two lists are paired by position.
        Iterator iterator1 = ListUtil.getCommaSeparatedList(key1).iterator();
        Iterator iterator2 = ListUtil.getCommaSeparatedList(key2).iterator();
        StringBuffer join = new StringBuffer();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            if (join.length() > 0) {
                join.append(" and ");
            }
            join.append(table1).append('.').append((String) iterator1.next());
            join.append(" = ");
            join.append(table2).append('.').append((String) iterator2.next());
        }
        return join.toString();
    }

    /**
     * For keys whose columns have the same names in both tables.
     */
    private String join(String table1, String table2, String key) {
        return join(table1, key, table2, key);
    }
}
