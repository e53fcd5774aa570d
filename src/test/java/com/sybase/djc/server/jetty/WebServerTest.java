package com.sybase.djc.server.jetty;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.handler.ContextHandler;
import org.junit.jupiter.api.io.TempDir;

import java.io.InputStream;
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
        // The server runs in a process of its own and is destroyed in the finally block even when
        // an assertion fails.
        Process server = AfterLicence.launch(home);
        try {
            // This class file in the home's genfiles shows that WebServer_DJC was compiled at run
            // time.
            assertTrue(Files.exists(home.resolve("genfiles/java/classes/com/sybase/djc/server/jetty/WebServer_DJC.class")));
            // The port comes from the home's configuration of listener http1.
            URL url = new URL("http://127.0.0.1:" + AfterLicence.port(home, "http1") + "/no-such-path");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            assertEquals(404, connection.getResponseCode());
        } finally {
            server.destroyForcibly().waitFor();
        }
    }

    /**
     * A context whose handler is SybResourceHandler serves a file under its resource base.
     */
    @Test
    void sybResourceHandlerServesAStaticFile() throws Exception {
        // The request path /docs/hello.txt, less the context path /docs, maps to this file under
        // the resource base.
        Files.write(temp.resolve("hello.txt"), "hello".getBytes("UTF-8"));
        SybResourceHandler handler = new SybResourceHandler();
        handler.setResourceBase(temp.toString());
        ContextHandler context = new ContextHandler();
        context.setContextPath("/docs");
        context.addHandler(handler);
        Server server = new Server();
        // No port is set here; the test reads the bound port with getLocalPort after start.
        SocketConnector connector = new SocketConnector();
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        server.setHandler(context);
        // Started before the try, so a failed start leaves nothing to stop.
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + connector.getLocalPort() + "/docs/hello.txt");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            assertEquals(200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                assertEquals("hello", new String(in.readAllBytes(), "UTF-8"));
            }
        } finally {
            server.stop();
        }
    }
}
