package com.sybase.djc.wsh;

import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.security.User;
import com.sybase.djc.util.Base64Binary;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.UTF8;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The run servlet of the wsh application: the caller logs in with the Authorization header that
 * WshClient sends (Base64 of "user:password"), then the form field "command" is run by
 * AdminCommand and its output is the answer.
 */
public class WshServlet extends HttpServlet
{
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        try
        {
            if (!login(request, response))
            {
                return;
            }
            String command = request.getParameter("command").trim();
            String parameters = "";
            // Only the first space splits the command. "rm ~/a b" gives command "rm" and
            // parameters "~/a b", with tilde notation processed.
            int spacePos = command.indexOf(' ');
            if (spacePos != -1)
            {
                parameters = StringUtil.processTildeNotation(command.substring(spacePos).trim());
                command = command.substring(0, spacePos);
            }
            PrintWriter out = response.getWriter();
            AdminCommand.getInstance().run(out, command, parameters);
            out.flush();
        }
        finally
        {
            // Runs after every request, including a failed login or an exception, so the next
            // request on this thread starts with no current subject.
            SimpleSubject.setCurrent(null);
        }
    }

    /**
     * Logs the caller in; a failed login is answered with 401, a user without admin-role with 403.
     */
    public static boolean login(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        String auth = request.getHeader("Authorization");
        if (auth == null)
        {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return false;
        }
        // The scheme word before the first space is skipped. With no space, indexOf gives -1 and
        // the whole header is decoded.
        String credentials = UTF8.toString(Base64Binary.fromString(auth.substring(auth.indexOf(' ') + 1)));
        // The user name comes from before the first ':' of the credentials and the password from
        // after it.
        User user = User.getInstance(StringUtil.beforeFirst(":", credentials));
        try
        {
            user.login(StringUtil.afterFirst(":", credentials));
        }
        catch (SecurityException ex)
        {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return false;
        }
        if (!user.hasRole("admin-role"))
        {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return false;
        }
        return true;
    }
}
