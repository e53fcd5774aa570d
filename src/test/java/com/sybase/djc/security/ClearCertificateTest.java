package com.sybase.djc.security;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ClearCertificateTest
{
    /**
     * The user's entry leaves the truststore and the domain files.
     */
    @Test
    void userCertificateIsRemovedFromTheTruststore(@TempDir Path home) throws Exception {
        File truststore = home.resolve("Repository/Security/truststore.jks").toFile();
        truststore.getParentFile().mkdirs();
        run(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "user:bob",
            "-keyalg", "RSA", "-dname", "CN=bob", "-storetype", "JKS", "-keystore", truststore.getPath(),
            "-storepass", "changeit", "-keypass", "changeit");
        File defaultDomain = home.resolve("Repository/Instance/com/sybase/djc/security/SecurityDomain/default.properties").toFile();
        defaultDomain.getParentFile().mkdirs();
        Properties props = new Properties();
        props.setProperty("user-cert:bob", "Owner: CN=bob");
        props.setProperty("cert-user:0A1B", "bob");
        try (OutputStream out = new FileOutputStream(defaultDomain)) {
            props.store(out, null);
        }

        String output = run(System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path"), ClearCertificate.class.getName(), "bob");

        assertTrue(output.contains("Certificate cleared for username 'bob'."), output);
        KeyStore trusted = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(truststore)) {
            trusted.load(in, "changeit".toCharArray());
        }
        assertFalse(trusted.containsAlias("user:bob"));
        props = new Properties();
        try (InputStream in = new FileInputStream(defaultDomain)) {
            props.load(in);
        }
        assertFalse(props.containsKey("user-cert:bob"), props.toString());
        assertFalse(props.containsKey("cert-user:0A1B"), props.toString());
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(0, process.waitFor(), output);
        return output;
    }
}
