package com.sybase.djc.server.jetty;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The web server of the later start steps, compiled at run time, answers HTTP on the shipped http1
 * listener on 127.0.0.1.
 */
public class WebServerTest
{
    @TempDir
    Path temp;

    @Test
    void unknownPathIsNotFound() throws Exception {
        Path home = AfterLicence.newHome(temp);
        Process server = AfterLicence.launch(home);
        try {
            assertTrue(Files.exists(home.resolve("genfiles/java/classes/com/sybase/djc/server/jetty/WebServer_DJC.class")));
            URL url = new URL("http://127.0.0.1:" + AfterLicence.port(home, "http1") + "/no-such-path");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            assertEquals(404, connection.getResponseCode());
        } finally {
            server.destroyForcibly().waitFor();
        }
    }
}
