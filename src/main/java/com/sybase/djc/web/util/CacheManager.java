package com.sybase.djc.web.util;

import com.sybase.djc.attributes.CacheResponseAttribute;
import com.sybase.djc.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The response caches of one web application, kept as an attribute of its servlet context. Used
 * by the code generated for the @CacheResponse attribute of a servlet.
 */
public class CacheManager
{
    private static final String ATTRIBUTE_NAME = CacheManager.class.getName();

    public static CacheManager getInstance(ServletContext context)
    {
        // Locks the context so that two concurrent first calls still create a single manager.
        synchronized (context)
        {
            CacheManager manager = (CacheManager)context.getAttribute(ATTRIBUTE_NAME);
            if (manager == null)
            {
                manager = new CacheManager();
                context.setAttribute(ATTRIBUTE_NAME, manager);
            }
            return manager;
        }
    }

    private final HashMap _caches = new HashMap();

    /**
     * A cache already made under that name is returned as it is.
     */
    public synchronized ResponseCache createCache(String name)
    {
        ResponseCache cache = (ResponseCache)_caches.get(name);
        if (cache == null)
        {
            cache = new ResponseCache(name);
            _caches.put(name, cache);
        }
        return cache;
    }

    /**
     * Unlike createCache, this never creates a cache and returns null for an unknown name.
     */
    private synchronized ResponseCache getCache(String name)
    {
        return (ResponseCache)_caches.get(name);
    }

    /**
     * The key holds the request URI and, as the attribute asks, the request parameters ("*" for
     * all), request headers and session attributes named in its comma-separated lists, the session
     * id (sessionLocal) and the locale (localeSensitive).
     */
    public ResponseCacheKey getCacheKey(CacheResponseAttribute attribute, HttpServletRequest request)
    {
        StringBuffer key = new StringBuffer(request.getRequestURI());

        List parameters;
        String requestParameters = attribute.getRequestParameters();
        if ("*".equals(requestParameters))
        {
            parameters = new ArrayList();
            for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
            {
                parameters.add(e.nextElement());
            }
            // Sorted so that the same parameters, in any order, give the same key.
            Collections.sort(parameters);
        }
        else
        {
            parameters = ListUtil.getCommaSeparatedList(requestParameters);
        }
        for (int i = 0; i < parameters.size(); i++)
        {
            String name = (String)parameters.get(i);
            String[] values = request.getParameterValues(name);
            // A listed parameter that is absent from the request adds nothing.
            for (int j = 0; values != null && j < values.length; j++)
            {
                // E.g. "/a?x=1&x=2" with the list "x" gives "/a\np:x=1\np:x=2".
                key.append("\np:").append(name).append('=').append(values[j]);
            }
        }

        List headers = ListUtil.getCommaSeparatedList(attribute.getRequestHeaders());
        for (int i = 0; i < headers.size(); i++)
        {
            String name = (String)headers.get(i);
            // getHeaders may return null when the container does not allow access to headers.
            for (Enumeration e = request.getHeaders(name); e != null && e.hasMoreElements();)
            {
                key.append("\nh:").append(name).append('=').append(e.nextElement());
            }
        }

        HttpSession session = request.getSession(false);
        List sessionAttributes = ListUtil.getCommaSeparatedList(attribute.getSessionAttributes());
        // Without a session, no session attribute goes into the key.
        for (int i = 0; session != null && i < sessionAttributes.size(); i++)
        {
            String name = (String)sessionAttributes.get(i);
            // An attribute that is not set appends "null".
            key.append("\ns:").append(name).append('=').append(session.getAttribute(name));
        }
        if (attribute.getSessionLocal())
        {
            // Without a session the id is empty, so all requests without a session share one
            // entry.
            key.append("\nsession=").append(session == null ? "" : session.getId());
        }
        if (attribute.getLocaleSensitive())
        {
            key.append("\nlocale=").append(request.getLocale());
        }
        return new ResponseCacheKey(key.toString());
    }

    /**
     * Returns null when nothing unexpired is cached for the key.
     */
    public ResponseCacheEntry getEntry(String cacheName, ResponseCacheKey key)
    {
        ResponseCache cache = getCache(cacheName);
        if (cache == null)
        {
            return null;
        }
        return cache.get(key);
    }

    /**
     * Only a successful (SC_OK) response is cached.
     */
    public void putData(String cacheName, ResponseCacheKey key, ResponseCacheEntry entry)
    {
        if (entry.getStatus() != HttpServletResponse.SC_OK)
        {
            return;
        }
        createCache(cacheName).put(key, entry);
    }
}
