package com.sybase.djc.server;

import com.sybase.djc.util.ProcessInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Partition lease rows and the cluster time, on a copy of the shipped home. Each program runs in
 * a JVM of its own, with the home's generated classes on its class path.
 */
public class PartitionLockTest
{
    @TempDir
    Path temp;

    @Test
    void rowIsFoundByAnotherRowWithTheSameKey() throws Exception {
        String out = AfterLicence.run(AfterLicence.newHome(temp), PartitionLockTest.class.getName(), "rows");
        assertTrue(out.contains("found true"), out);
    }

    /** cluster.db answers its date and time query after 150 ms, as under load. */
    @Test
    void clusterTimeIsReadFromASlowDatabase() throws Exception {
        Path home = AfterLicence.newHome(temp);
        Path sql = home.resolve("Repository/Instance/com/sybase/djc/sql");
        Files.write(sql.resolve("DatabaseType/SlowH2.properties"), ("driverClass=org.h2.Driver\n"
            + "databaseURL=jdbc:h2:mem:cluster;DB_CLOSE_DELAY=-1;INIT=CREATE ALIAS IF NOT EXISTS SLOW_NOW FOR"
            + " 'com.sybase.djc.server.PartitionLockTest.slowNow'\nuser=sa\npassword=\n"
            + "getDateAndTime=select SLOW_NOW()\n").getBytes("ISO-8859-1"));
        Files.write(sql.resolve("DataSource/cluster.db.properties"), "databaseType=SlowH2\n".getBytes("ISO-8859-1"));

        String out = AfterLicence.run(home, PartitionLockTest.class.getName(), "slow");
        assertTrue(out.contains("cluster time read"), out);
    }

    public static Timestamp slowNow() throws InterruptedException {
        Thread.sleep(150);
        return new Timestamp(System.currentTimeMillis());
    }

    public static void main(String[] args) {
        try {
            ProcessInfo.setClusterName("");
            ProcessInfo.setServerName("local");
            if (args[0].equals("rows")) {
                PartitionCycle row = PartitionCycle.getInstance();
                row.cid = 1;
                row.partition = "p1";
                PartitionCycle same = PartitionCycle.getInstance();
                same.cid = 1;
                same.partition = "p1";
                System.out.println("found " + new HashSet(Arrays.asList(new Object[] { row })).contains(same));
            } else {
                PartitionLock lock = PartitionLock.getInstance("slow");
                Thread reader = new Thread(() -> {
                    lock.getClusterTime();
                    System.out.println("cluster time read");
                });
                reader.setDaemon(true);
                reader.start();
                reader.join(20000);
            }
        } catch (Throwable ex) {
            ex.printStackTrace(System.out);
        }
        System.exit(0);
    }
}
