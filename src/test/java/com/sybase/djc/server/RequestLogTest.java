package com.sybase.djc.server;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A request log on a copy of the shipped home, whose cluster.db data source holds its table. The
 * program runs in a JVM of its own, with the home's generated classes on its class path.
 */
public class RequestLogTest
{
    @TempDir
    Path temp;

    /** A request log read back from its serialized form keeps its key and time. */
    @Test
    void serializedRequestLogKeepsKeyAndTime() throws Exception {
        String out = AfterLicence.run(AfterLicence.newHome(temp), RequestLogTest.class.getName());
        assertTrue(out.contains("read back k1 42"), out);
    }

    public static void main(String[] args) throws Exception {
        RequestLog log = RequestLog.getInstance();
        log.key = "k1";
        log.time = 42;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(log);
        }
        RequestLog copy = (RequestLog) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        System.out.println("read back " + copy.key + " " + copy.time);
    }
}
