package com.sybase.djc.security;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ClearPasswordHistoryTest
{
    /**
     * The user's password history goes from its domain file; the password itself stays.
     */
    @Test
    void passwordHistoryIsClearedButNotThePassword(@TempDir Path home) throws Exception {
        File domains = home.resolve("Repository/Instance/com/sybase/djc/security/SecurityDomain").toFile();
        domains.mkdirs();
        Properties system = new Properties();
        system.setProperty("password:admin", PasswordUtil.hash("SHA-512", "admin", "secret1"));
        store(new File(domains, "system.properties"), system);
        String hash = PasswordUtil.hash("SHA-512", "bob", "bobpw2");
        Properties bob = new Properties();
        bob.setProperty("password:bob", hash);
        bob.setProperty("password-history:bob", hash + "," + PasswordUtil.hash("SHA-512", "bob", "bobpw1"));
        File defaultDomain = new File(domains, "default.properties");
        store(defaultDomain, bob);

        String output = run(home, "secret1\n", "bob");

        assertTrue(output.contains("Password history cleared for user: bob"), output);
        Properties props = load(defaultDomain);
        assertNull(props.getProperty("password-history:bob"));
        assertEquals(hash, props.getProperty("password:bob"));
    }

    private static void store(File file, Properties props) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        }
    }

    private static Properties load(File file) throws Exception {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        return props;
    }

    private static String run(Path home, String input, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path"), ClearPasswordHistory.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes("UTF-8"));
        }
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(0, process.waitFor(), output);
        return output;
    }
}
