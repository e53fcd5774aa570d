package com.sybase.djc.server;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The server start on a copy of the shipped home: the admin password is set with SetPassword,
 * then StartApplication runs ApplicationServer "local" past the password check up to the licence
 * step, where the licence manager refuses and the server stops.
 */
public class ServerStartTest
{
    @TempDir
    Path temp;

    @Test
    void startStopsAtLicenceRefusalAfterPasswordCheck() throws Exception {
        Path home = AfterLicence.newHome(temp);

        String setPassword = AfterLicence.run(home, "com.sybase.djc.security.SetPassword", "admin@system", "secret1");
        assertTrue(setPassword.contains("Password changed"), setPassword);

        String start = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication",
                                        "com.sybase.djc.server.ApplicationServer", "local");
        assertFalse(start.contains("password has not yet been set"), start);
        assertTrue(start.contains("com.sybase.djc.lm.LicenseException"), start);
        assertTrue(start.contains("the licence manager refuses to start"), start);
        assertTrue(Files.exists(home.resolve("logs/local.log")), start);
    }
}
