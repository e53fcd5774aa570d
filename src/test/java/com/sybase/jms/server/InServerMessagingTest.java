package com.sybase.jms.server;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Messaging from code in the server (InServerMessaging, in a JVM of its own).
 */
public class InServerMessagingTest
{
    private static String output;

    @BeforeAll
    static void run() throws Exception {
        // InServerMessaging runs once in its own JVM with a fresh home; both tests only search the
        // text that one run returned.
        output = AfterLicence.run(AfterLicence.newHome(Files.createTempDirectory("jms")), InServerMessaging.class.getName());
    }

    @Test
    void asynchronousMethodRunsLaterFromItsQueue() {
        assertTrue(output.contains("recorded: call on AsynchronousMethodInvoker:asyncq"), output);
    }

    @Test
    void serverSideFactoryNamesReachTheMessageService() {
        assertTrue(output.contains("queue: queued"), output);
        assertTrue(output.contains("topic: published"), output);
    }
}
