package com.sybase.djc.web.util;

import com.sybase.djc.util.ConcurrentHashMap;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

/**
 * One named cache of responses; expired entries are dropped when they are looked up.
 */
public class ResponseCache
{
    private final String _name;
    private final ConcurrentHashMap _entries = new ConcurrentHashMap();

    public ResponseCache(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public ResponseCacheEntry get(ResponseCacheKey key)
    {
        ResponseCacheEntry entry = (ResponseCacheEntry)_entries.get(key);
        // Expired entries stay in the map until a lookup finds them.
        if (entry != null && entry.isExpired())
        {
            _entries.remove(key);
            return null;
        }
        return entry;
    }

    public void put(ResponseCacheKey key, ResponseCacheEntry entry)
    {
        _entries.put(key, entry);
    }

    /**
     * Sends a cached response.
     */
    public static void writeResponse(ResponseCacheEntry entry, HttpServletResponse response) throws IOException
    {
        // The headers are set before the body, since they cannot change once the response is
        // committed.
        if (entry.getContentType() != null)
        {
            response.setContentType(entry.getContentType());
        }
        if (entry.getCharacterEncoding() != null)
        {
            response.setCharacterEncoding(entry.getCharacterEncoding());
        }
        byte[] data = entry.getData();
        // Length of the cached bytes, so the client knows where the body ends.
        response.setContentLength(data.length);
        ServletOutputStream out = response.getOutputStream();
        out.write(data);
        out.flush();
    }
}
