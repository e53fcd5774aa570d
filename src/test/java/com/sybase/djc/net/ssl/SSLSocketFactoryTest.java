package com.sybase.djc.net.ssl;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.security.KeyStore;

import static org.junit.jupiter.api.Assertions.assertTrue;

public class SSLSocketFactoryTest
{
    /** The default factory has the client SSL environment of the javax.net.ssl.* stores. */
    @Test
    void defaultFactoryCreatesASocket(@TempDir Path dir) throws Exception {
        System.setProperty("djc.home", AfterLicence.newHome(dir).toString());
        File store = dir.resolve("cacert").toFile();
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(null, null);
        try (FileOutputStream out = new FileOutputStream(store)) {
            ks.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.keyStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        assertTrue(SSLSocketFactory.getDefault().createSocket() instanceof SSLSocket);
    }
}
