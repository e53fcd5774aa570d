package com.sybase.djc.wfs;

import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StreamUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.wsh.WshServlet;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The wfs application: "put?file=F" stores the request body as F, "get?file=F" answers F (404 if
 * there is none), "delete?file=F" deletes F, F being under the server's home ("~/temp/x" or
 * "temp/x"), as WfsClient asks. The caller logs in as for wsh.
 */
public class WfsServlet extends HttpServlet
{
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        try
        {
            // Nothing more is done for a request whose login fails.
            if (!WshServlet.login(request, response))
            {
                return;
            }
            // the query is read as sent (the body of a put is the file, not a form), then decoded
            // as WfsClient encodes it
            String file = FileUtil.getAbsolutePath(URLDecoder.decode(StringUtil.afterFirst("file=", request.getQueryString()), "UTF-8"));
            if (request.getServletPath().equals("/put"))
            {
                // The parent directories are made before the file is written.
                FileUtil.mkdirs(file);
                OutputStream output = new FileOutputStream(file);
                StreamUtil.copy(request.getInputStream(), output);
                output.close();
            }
            else if (request.getServletPath().equals("/get"))
            {
                InputStream input;
                try
                {
                    input = new FileInputStream(file);
                }
                catch (FileNotFoundException ex)
                {
                    // A missing or unopenable file gives 404; other errors propagate.
                    response.sendError(HttpServletResponse.SC_NOT_FOUND, file);
                    return;
                }
                StreamUtil.copy(input, response.getOutputStream());
                input.close();
            }
            else
            {
                // Any other servlet path deletes the file.
                FileUtil.deleteFile(file);
            }
        }
        finally
        {
            // Runs on every exit, thrown or not, so the thread keeps no subject after the request.
            SimpleSubject.setCurrent(null);
        }
    }
}
