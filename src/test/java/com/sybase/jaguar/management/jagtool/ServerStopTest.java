package com.sybase.jaguar.management.jagtool;

import com.sybase.djc.server.AfterLicence;
import com.sybase.djc.server.ApplicationServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * jagtool shutdown and restart end the server through the management object: the process exits
 * with the stop or the restart status, for whatever started it to act on.
 */
public class ServerStopTest
{
    @TempDir
    Path dir;

    @Test
    void shutdownAndRestartEndTheServer() throws Exception {
        // Each run gets its own home directory under the temp dir, so the two servers do not share
        // one.
        assertEquals(ApplicationServer.EXIT_SERVER_STOP, stopWith(dir.resolve("a"), "shutdown", "Shutdown Server local"));
        assertEquals(ApplicationServer.EXIT_SERVER_RESTART, stopWith(dir.resolve("b"), "restart", "Restarted Server local"));
    }

    private static int stopWith(Path dir, String command, String message) throws Exception {
        Path home = AfterLicence.newHome(dir);
        Process server = AfterLicence.launch(home);
        try {
            String out = AfterLicence.run(home, jagtool.class.getName(), "-host", "127.0.0.1",
                "-port", String.valueOf(AfterLicence.port(home, "iiop1")), "-user", "admin@system",
                "-password", AfterLicence.ADMIN_PASSWORD, command);
            // Passing the output as the message shows what jagtool printed when the expected text
            // is missing.
            assertTrue(out.contains(message), out);
            // Without the 60-second wait, exitValue would throw if the process were still running.
            assertTrue(server.waitFor(60, TimeUnit.SECONDS));
            return server.exitValue();
        } finally {
            // Ends a server left running when an assertion fails.
            server.destroyForcibly();
        }
    }
}
