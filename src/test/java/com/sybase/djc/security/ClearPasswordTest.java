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
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ClearPasswordTest
{
    /**
     * The user's hash is removed from its domain file only once the admin password is right.
     */
    @Test
    void userPasswordIsClearedAfterTheAdminPassword(@TempDir Path home) throws Exception {
        File domains = home.resolve("Repository/Instance/com/sybase/djc/security/SecurityDomain").toFile();
        domains.mkdirs();
        store(new File(domains, "system.properties"), "password:admin", PasswordUtil.hash("SHA-512", "admin", "secret1"));
        File defaultDomain = new File(domains, "default.properties");
        store(defaultDomain, "password:bob", PasswordUtil.hash("SHA-512", "bob", "bobpw1"));

        String output = run(home, "wrong1\n", "bob");
        assertTrue(output.contains("Incorrect password for admin@system"), output);
        assertNotNull(load(defaultDomain).getProperty("password:bob"));

        output = run(home, "secret1\n", "bob");
        assertTrue(output.contains("Password cleared for username 'bob'."), output);
        assertNull(load(defaultDomain).getProperty("password:bob"));
    }

    private static void store(File file, String key, String value) throws Exception {
        Properties props = new Properties();
        props.setProperty(key, value);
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
            "-cp", System.getProperty("java.class.path"), ClearPassword.class.getName()));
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
