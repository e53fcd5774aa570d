package com.sybase.djc.server.jetty;

import com.sybase.djc.server.AfterLicence;
import com.sybase.djc.util.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.mortbay.jetty.Request;
import org.mortbay.jetty.Response;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.handler.ContextHandler;
import org.mortbay.jetty.security.Authenticator;
import org.mortbay.jetty.security.UserRealm;
import org.junit.jupiter.api.io.TempDir;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Principal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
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

    /**
     * A context whose handler is SybResourceHandler serves a file under its resource base.
     */
    @Test
    void sybResourceHandlerServesAStaticFile() throws Exception {
        Files.write(temp.resolve("hello.txt"), "hello".getBytes("UTF-8"));
        SybResourceHandler handler = new SybResourceHandler();
        handler.setResourceBase(temp.toString());
        ContextHandler context = new ContextHandler();
        context.setContextPath("/docs");
        context.addHandler(handler);
        Server server = new Server();
        SocketConnector connector = new SocketConnector();
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        server.setHandler(context);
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

    /**
     * A single sign-on credential whose user never comes back leaves the table once it has expired,
     * at the next login.
     */
    @Test
    void expiredSsoCredentialIsDroppedAtTheNextLogin() throws Exception {
        System.setProperty("djc.home", temp.toString());
        Principal user = () -> "user";
        Authenticator parent = new Authenticator() {
            public Principal authenticate(UserRealm realm, String path, Request request, Response response) { return user; }
            public String getAuthMethod() { return "BASIC"; }
        };
        List<String> ids = new ArrayList<>();
        Request request = new Request() {
            public Cookie[] getCookies() { return null; }
        };
        Response response = new Response(null) {
            public void addCookie(Cookie cookie) { ids.add(cookie.getValue()); }
        };
        Field period = SybSSOAuthenticator.class.getDeclaredField("valid_period");
        period.setAccessible(true);
        Field table = SybSSOAuthenticator.class.getDeclaredField("EASSSOSessionIDs");
        table.setAccessible(true);
        long restore = period.getLong(null);
        period.setLong(null, 1);
        try {
            SybSSOAuthenticator sso = new SybSSOAuthenticator(parent);
            sso.authenticate(null, "/", request, response);
            Thread.sleep(200);
            sso.authenticate(null, "/", request, response);
        } finally {
            period.setLong(null, restore);
        }
        assertEquals(2, ids.size());
        assertNull(((ConcurrentHashMap) table.get(null)).get(ids.get(0)));
    }
}
