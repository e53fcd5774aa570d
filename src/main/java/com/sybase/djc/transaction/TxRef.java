/*
 * Counts, per transaction, how often each method performs each action, and writes those counts to
 * a text report. When the djc.txRef property is on, add and remove adjust a counter in a sorted
 * map. The key is built from the current transaction's context name, the method and the action.
 * writeLog and shutdown both call dump, which walks the map under its lock and writes one header
 * per transaction name, followed by each nonzero method count with its action spread over lines.
 * When the property is off the map is never created, counting does nothing and dump only logs a
 * warning.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.scheduler.ScheduledTask;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.StringUtil;

import java.io.FileWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class TxRef {
    
    public final static Component component = new Component(TxRef.class);
   
    public static TxRef getInstance() {
        return (TxRef) component.getInstance();
    }
    

    public static final BooleanProperty txRefProperty =
        new BooleanProperty(SystemProperties.class, "djc.txRef");

    /**
     * Read once when the class loads; later changes to the property have no effect here.
     */
    public static final boolean ENABLED = txRefProperty.getBoolean();

    private static TreeMap _txRefMap;

    static {
        if (ENABLED) {
            //use TreeMap since it keeps entries in key order
            _txRefMap = new TreeMap();
            // Started only when counting is on; the task is looked up by the name TxRef.
            ScheduledTask.getInstance("TxRef").start();
        }        
    }

    public void add(String method, String action) {
        change(method, action, 1);
    }

    public void remove(String method, String action) {
        change(method, action, -1);
    }

    public void writeLog() {
        dump(false);
    }

    public void shutdown() {
        dump(true);
    }
    
    /**
     * Example: transaction name T, method m and action "select x from y" give the key "T:m:select
     * x from y". An add followed by a remove leaves that count at 0, which dump skips, and a
     * remove without a matching add makes the count negative.
     */
    protected void change(String method, String action, int delta) {
        if (ENABLED) {
            Transaction current =
                TransactionManager.getInstance().getCurrentTransaction();
            String txName = current.getContext().getName();
            String refKey = StringBuilderUtil.append(txName, ":", method, ":", action);
            // Every read and write of the map holds its lock, because dump iterates it while other
            // threads may still be counting.
            synchronized(_txRefMap) {
                Long count = (Long) _txRefMap.get(refKey);
                if (count == null) {
                    count = new Long(0);
                }
                count = new Long(count.longValue() + delta);
                _txRefMap.put(refKey,  count);
            }
        }
    }
    
    protected void dump(boolean shutdown) {
        // The early return also keeps the synchronized block below from locking on the map, which
        // is null when counting is off.
        if (! ENABLED) {
            warnNotEnabled();
            return;
        }
        synchronized(_txRefMap) {
            try {
                //use file in logs/transactions directory if possible
                String txRefFile = getLogFileName(shutdown);
                FileWriter output = new FileWriter(txRefFile);
                infoWriting(txRefFile);
                String lastTxName = "";
                // The map is sorted by key, so all entries for one transaction name are adjacent
                // and the header check below prints each name once.
                for (Iterator i = _txRefMap.entrySet().iterator(); i.hasNext(); ) {

                    Map.Entry entry = (Map.Entry) i.next();
                    String refKey = (String) entry.getKey();
                    Long count = (Long) entry.getValue();
                    // Parsing splits only at the first two colons; everything after the second
                    // colon, colons included, stays in the action.
                    int colonPos = refKey.indexOf(':');
                    String txName = refKey.substring(0, colonPos);
                    // The statistic is looked up with the full name, before the batch prefix is
                    // shortened.
                    TimeStatistic txTime =
                        TransactionContext.transactionTimeStatistic.getInstance(txName);
                    if (txName.startsWith("com.sybase.djc.transaction.TransactionBatch.")) {
                        // 44 is the length of "com.sybase.djc.transaction.TransactionBatch.", so
                        // "com.sybase.djc.transaction.TransactionBatch.X" is shown as "batch X".
                        txName = "batch " + txName.substring(44);
                    }
                    refKey = refKey.substring(colonPos + 1);
                    colonPos = refKey.indexOf(':');
                    String method = refKey.substring(0, colonPos);
                    String action = refKey.substring(colonPos + 1);
                    // The header is written before the flush and zero-count checks, so a
                    // transaction whose entries are all skipped still gets a header line.
                    if (! txName.equals(lastTxName)) {
                        output.write("transaction " + txName + " [count = " + txTime.getCount() + "]\n\n");
                        lastTxName = txName;
                    }
                    if (action.equals("flush")) {
                        //ignore flush actions
                        continue;
                    }
                    // These replacements only insert line breaks and indentation before SQL
                    // keywords so long statements read as blocks; actions ending in "from object
                    // cache" or "from result cache" keep that phrase on one line.
                    action = StringUtil.replace(action, "\nselect ", "\n        select ");
                    action = StringUtil.replace(action, "? select ", "?\n        select ");
                    action = StringUtil.replace(action, " (select ", "\n            (select ");
                    if (! (action.endsWith(" from object cache")
                           || action.endsWith(" from result cache"))) {
                        action = StringUtil.replace(action, " from ", "\n            from ");
                    }
                    action = StringUtil.replace(action, " where ", "\n            where ");
                    action = StringUtil.replace(action, " order by ", "\n            order by ");
                    // A zero count means the add and remove calls cancelled out.
                    if (count.longValue() == 0) {
                        continue;
                    }
                    output.write("    method " + method + " [count = " + count + "]\n\n");
                    output.write("        " + action + "\n\n");
                }
                output.close();
            }
            catch (Exception ex) {
                // Any failure, including creating or writing the file, is wrapped in the
                // framework's SystemException.
                throw new SystemException(ex);
            }
        }
    }

    protected String getLogFileName(boolean shutdown) {

        String server = ProcessInfo.getServerName();
        // Without a server name the report goes to tx.ref, a path relative to the working
        // directory.
        if ((server == null) || (server.length() == 0)) {
            return "tx.ref";
        }
        long now = System.currentTimeMillis();
        if (! shutdown) {
            // Example: 12:34:56.789 becomes 12:34:00.000 and then 12:33:00.000, so a non-shutdown
            // report is named after the minute just completed.
            now -= (now % 60000); //current minute
            now -= 60000; //previous minute
        }
        // Only the first 16 characters of the formatted time are kept, or 19 on shutdown. Spaces
        // and colons then become dashes for the file name.
        String timePrefix = FormatUtil.formatDateTime(now).substring(0, shutdown ? 19 : 16);
        String logFile = SystemProperties.getHome()
            + "/logs/transactions/"
            + ProcessInfo.getServerName()
            + "-"
            + timePrefix.replace(' ', '-').replace(':', '-')
            + (shutdown ? "-shutdown" : "")
            + ".transactions";
        logFile = FileUtil.pretty(logFile);
        // Directories for the path are requested here, before the name is returned, so dump can
        // open the file directly.
        FileUtil.mkdirs(logFile);
        return logFile;
    }

    protected abstract void warnNotEnabled();

    protected abstract void infoWriting(String file);

}
