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
import static org.junit.jupiter.api.Assertions.assertTrue;

public class SetCertificateTest
{
    /**
     * The user's certificate goes through keytool into the repository truststore, and the domain
     * records it.
     */
    @Test
    void userCertificateIsImportedIntoTheTruststore(@TempDir Path home) throws Exception {
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String keystore = home.resolve("bob.jks").toString();
        String pem = home.resolve("bob.pem").toString();
        run(keytool, "-genkeypair", "-alias", "bob", "-keyalg", "RSA", "-dname", "CN=bob",
            "-keystore", keystore, "-storepass", "changeit", "-keypass", "changeit");
        run(keytool, "-exportcert", "-rfc", "-alias", "bob", "-file", pem,
            "-keystore", keystore, "-storepass", "changeit");
        File truststore = home.resolve("Repository/Security/truststore.jks").toFile();
        truststore.getParentFile().mkdirs();
        KeyStore empty = KeyStore.getInstance("JKS");
        empty.load(null, null);
        try (OutputStream out = new FileOutputStream(truststore)) {
            empty.store(out, "changeit".toCharArray());
        }

        String output = run(System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path"), SetCertificate.class.getName(), "bob", "-file", pem);

        assertTrue(output.contains("Certificate changed for username 'bob'."), output);
        KeyStore trusted = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(truststore)) {
            trusted.load(in, "changeit".toCharArray());
        }
        assertTrue(trusted.isCertificateEntry("user:bob"));
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(home.resolve(
                "Repository/Instance/com/sybase/djc/security/SecurityDomain/default.properties").toFile())) {
            props.load(in);
        }
        assertTrue(props.getProperty("user-cert:bob", "").startsWith("Owner: CN=bob"), props.toString());
        assertTrue(props.containsValue("bob"), props.toString());
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(0, process.waitFor(), output);
        return output;
    }
}
