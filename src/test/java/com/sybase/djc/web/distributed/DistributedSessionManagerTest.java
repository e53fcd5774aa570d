package com.sybase.djc.web.distributed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.servlet.ServletHolder;

/**
 * Jetty on a loopback port, with DistributedSessionManager as the session manager of /app.
 */
class DistributedSessionManagerTest
{
    /**
     * Counts the requests of a session.
     */
    public static class CounterServlet extends HttpServlet
    {
        protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
        {
            HttpSession session = request.getSession(true);
            Integer count = (Integer)session.getAttribute("count");
            // The first request of a session gives 1 and each later one adds 1, so the body tells
            // whether the session survived.
            count = Integer.valueOf(count == null ? 1 : count.intValue() + 1);
            session.setAttribute("count", count);
            response.getWriter().print(count);
        }
    }

    private Server _server;
    private SocketConnector _connector;
    private Context _context;
    private DistributedSessionManager _manager;
    private String _cookie;

    @BeforeEach
    void start() throws Exception
    {
        _server = new Server();
        _connector = new SocketConnector();
        _connector.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port; getLocalPort reads it back once the server has
        // started.
        _connector.setPort(0);
        _server.addConnector(_connector);
        _context = new Context(_server, "/app", Context.SESSIONS);
        _manager = new DistributedSessionManager();
        _context.getSessionHandler().setSessionManager(_manager);
        _context.addServlet(new ServletHolder(new CounterServlet()), "/*");
        _server.start();
    }

    @AfterEach
    void stop() throws Exception
    {
        _server.stop();
    }

    private String get() throws IOException
    {
        URL url = new URL("http://127.0.0.1:" + _connector.getLocalPort() + "/app/count");
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        if (_cookie != null)
        {
            connection.setRequestProperty("Cookie", _cookie);
        }
        // Reading a header sends the request, so the Cookie property has to be set before this
        // line.
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null)
        {
            // Only the name=value pair is kept; attributes such as Path are not sent back.
            _cookie = setCookie.split(";")[0];
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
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
    void sessionOutlivesRestartOfItsApplication() throws Exception
    {
        assertEquals("1", get());
        // A plain stop and start of the context must keep the session, so the count goes on to 2.
        _context.stop();
        _context.start();
        assertEquals("2", get());
    }

    @Test
    void sessionEndsWhenApplicationIsRemoved() throws Exception
    {
        assertEquals("1", get());
        // notifyShutdown before the stop makes it count as a removal: the session is gone and the
        // count starts again at 1.
        _manager.notifyShutdown();
        _context.stop();
        _context.start();
        assertEquals("1", get());
    }
}
