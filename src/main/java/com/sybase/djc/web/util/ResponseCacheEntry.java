package com.sybase.djc.web.util;

import com.sybase.djc.attributes.CacheResponseAttribute;
import com.sybase.djc.util.SystemClock;

/**
 * A cached response: its bytes, content type and status, valid for the attribute's timeout.
 */
public class ResponseCacheEntry
{
    private final byte[] _data;
    private final String _contentType;
    private final String _characterEncoding;
    private final int _status;
    private final long _expireTime;

    public ResponseCacheEntry(CacheResponseWrapper response, CacheResponseAttribute attribute)
    {
        // Taken when the entry is built: anything written later is not in it.
        _data = response.getData();
        _contentType = response.getContentType();
        _characterEncoding = response.getCharacterEncoding();
        _status = response.getStatus();
        // The timeout is added to SystemClock.now, so both must use the same unit; a timeout of 0
        // or less makes the entry expired at once.
        _expireTime = SystemClock.now() + attribute.getTimeout();
    }

    public byte[] getData()
    {
        return _data;
    }

    public String getContentType()
    {
        return _contentType;
    }

    public String getCharacterEncoding()
    {
        return _characterEncoding;
    }

    public int getStatus()
    {
        return _status;
    }

    public boolean isExpired()
    {
        return SystemClock.now() >= _expireTime;
    }
}
