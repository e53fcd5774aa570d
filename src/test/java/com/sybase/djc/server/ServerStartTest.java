package com.sybase.djc.server;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The server start on a copy of the shipped home: with no admin password it names the home's
 * bin/set-admin-password script; once that has run, StartApplication runs ApplicationServer
 * "local" past the password check up to the licence step, where the licence manager refuses and
 * the server stops.
 */
public class ServerStartTest
{
    @TempDir
    Path temp;

    @Test
    void startNamesTheAdminPasswordScriptThenStopsAtLicenceRefusalAfterPasswordCheck() throws Exception {
        Path home = AfterLicence.newHome(temp);

        String start = start(home);
        assertTrue(start.contains("password has not yet been set"), start);
        // (?s) lets .* cross line breaks, so this keeps the first token after "following
        // command:", the script path. If the phrase is missing, the whole output is kept and the
        // next assertion fails on it.
        String command = start.replaceAll("(?s).*following command:\\s*(\\S+).*", "$1");
        assertTrue(command.endsWith("/bin/set-admin-password.sh") && Files.exists(Paths.get(command)), start);

        // run as the message says, answering its two prompts
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // Gives the script's JVM the same class path that AfterLicence builds for this home.
        builder.environment().put("CLASSPATH", AfterLicence.classPath(home));
        Process process = builder.start();
        // Closing stdin after both answers makes any further prompt read end of input instead of
        // waiting.
        try (OutputStream in = process.getOutputStream()) {
            in.write((AfterLicence.ADMIN_PASSWORD + "\n" + AfterLicence.ADMIN_PASSWORD + "\n").getBytes("UTF-8"));
        }
        // Reading to end of stream waits until the script has exited.
        String setPassword = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(setPassword.contains("Password changed for username 'admin@system'"), setPassword);

        // This is the same start as before. Only the password has changed, so it now gets past the
        // password check and fails at the licence step instead.
        start = start(home);
        assertFalse(start.contains("password has not yet been set"), start);
        assertTrue(start.contains("com.sybase.djc.lm.LicenseException"), start);
        assertTrue(start.contains("the licence manager refuses to start"), start);
        assertTrue(Files.exists(home.resolve("logs/local.log")), start);
    }

    /**
     * The home's bin/run-server.sh: the start with -bg runs it in a process of its own, whose
     * server stops at the licence step; run as the client providers run it, it starts the server
     * up to the licence step.
     */
    @Test
    void runServerScriptStartsTheServerUpToTheLicenceStep() throws Exception {
        Path home = AfterLicence.newHome(temp);
        // Sets the password directly, without the script, so the start below goes past the
        // password check.
        AfterLicence.run(home, "com.sybase.djc.security.SetPassword", "admin@system", AfterLicence.ADMIN_PASSWORD);

        String start = start(home, "-bg");
        assertTrue(start.contains("start-server OK"), start);
        Path log = home.resolve("logs/local.log");
        // With -bg the start returns before the background server reaches the licence step, so
        // poll the log every 500 ms for up to 120 s.
        for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end; Thread.sleep(500)) {
            if (Files.exists(log) && new String(Files.readAllBytes(log), "UTF-8").contains("Stopping server")) {
                break;
            }
        }
        // The log is read again after the loop, so a timeout fails here with the start output. If
        // the log was never written, this read throws instead.
        assertTrue(new String(Files.readAllBytes(log), "UTF-8").contains("Stopping server"), start);

        ProcessBuilder builder = new ProcessBuilder(home.resolve("bin/run-server.sh").toString(), "-x1", "local").redirectErrorStream(true);
        builder.environment().put("CLASSPATH", AfterLicence.classPath(home));
        String run = new String(builder.start().getInputStream().readAllBytes(), "UTF-8");
        assertTrue(run.contains("the licence manager refuses to start"), run);
    }

    /**
     * Extra arguments such as "-bg" go after "local".
     */
    private static String start(Path home, String... more) throws Exception {
        List<String> command = new ArrayList<>(List.of("com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.server.ApplicationServer", "local"));
        command.addAll(List.of(more));
        return AfterLicence.run(home, command.toArray(new String[0]));
    }
}
