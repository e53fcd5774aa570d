package com.sybase.djc.web.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sybase.djc.attributes.CacheResponseAttribute;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.servlet.ServletHolder;

/**
 * Runs a servlet behind the response cache on a loopback port and checks which requests reach it.
 */
class CacheManagerTest
{
    /**
     * Does what the code generated for @CacheResponse does around a servlet's service method; the
     * page it writes shows how many times it ran.
     */
    public static class CachedServlet extends HttpServlet
    {
        /**
         * The key takes in request parameter p, so requests that differ only in p get separate
         * entries.
         */
        private final CacheResponseAttribute _attribute = new CacheResponseAttribute().requestParameters("p");
        /**
         * Counts real runs only; an answer from the cache leaves it unchanged, which is how a
         * cache hit shows.
         */
        private int _runs;

        protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
        {
            CacheManager manager = CacheManager.getInstance(getServletContext());
            // Called on every request; the second "a" request being served from the cache depends
            // on a repeat call keeping existing entries.
            manager.createCache("test");
            ResponseCacheKey key = manager.getCacheKey(_attribute, request);
            ResponseCacheEntry entry = manager.getEntry("test", key);
            if (entry != null)
            {
                ResponseCache.writeResponse(entry, response);
                return;
            }
            // The first answer reaches the client through the wrapper, and the same wrapper then
            // becomes the cache entry.
            CacheResponseWrapper wrapped = new CacheResponseWrapper(response);
            wrapped.setContentType("text/plain");
            wrapped.getWriter().print(request.getParameter("p") + ":" + (++_runs));
            manager.putData("test", key, new ResponseCacheEntry(wrapped, _attribute));
        }
    }

    private Server _server;
    private SocketConnector _connector;

    @BeforeAll
    static void home() throws IOException
    {
        // A djc.home given from outside is kept; only when it is unset does a fresh temp directory
        // take its place.
        if (System.getProperty("djc.home") == null)
        {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    @BeforeEach
    void start() throws Exception
    {
        _server = new Server();
        _connector = new SocketConnector();
        _connector.setHost("127.0.0.1");
        _connector.setPort(0);
        _server.addConnector(_connector);
        Context context = new Context(_server, "/app", Context.NO_SESSIONS);
        context.addServlet(new ServletHolder(new CachedServlet()), "/*");
        _server.start();
    }

    @AfterEach
    void stop() throws Exception
    {
        _server.stop();
    }

    private String get(String p) throws IOException
    {
        URL url = new URL("http://127.0.0.1:" + _connector.getLocalPort() + "/app/page?p=" + p);
        BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
        try
        {
            return in.readLine();
        }
        finally
        {
            in.close();
        }
    }

    @Test
    void sameRequestIsAnsweredFromTheCache() throws Exception
    {
        assertEquals("a:1", get("a"));
        assertEquals("a:1", get("a"));
        // "b" is a new key, so the servlet runs again and the count is 2, not 1.
        assertEquals("b:2", get("b"));
    }
}
