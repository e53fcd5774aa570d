/*
 * Compresses a byte range into a new gzip-format array and expands gzip data back into a new
 * array, entirely in memory; any exception raised along the way is rethrown wrapped in
 * SystemException.
 */
package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Utilities to gzip and gunzip byte arrays.  This class will not gzip or
 * gunzip streams, only a byte array.
 */
public abstract class GzipUtil
{

    public static byte[] gzip(byte[] bytes)
    {
        return gzip(bytes, 0, bytes.length, false);
    }

    public static byte[] gzip(byte[] bytes, int offset, int length)
    {
        return gzip(bytes, offset, length, false);
    }

    public static byte[] gzip
    (
        byte[]  bytes,
        int     offset,
        int     length,
        boolean appendNonZeroByte
    )
    {   
        try
        {
            // length/2 is only a starting capacity; the output stream grows as needed.
            ByteArrayOutputStream bo = new ByteArrayOutputStream(length/2);
            GZIPOutputStream      go = new GZIPOutputStream(bo);
            go.write(bytes, offset, length);
            // finish writes the remaining compressed data and the gzip trailer without closing the
            // stream, so bo can still be written to below.
            go.finish();
            
            if (appendNonZeroByte) {
                // The extra '.' goes after the gzip trailer, so the returned array ends in a
                // non-zero byte.
                bo.write('.');
            }

            return bo.toByteArray();
        }
        catch (Exception ex)
        {
            throw new SystemException(ex);
        }
    }

    public static byte[] gunzip(byte[] bytes)
    {
        return gunzip(bytes, 0, bytes.length);
    }

    public static byte[] gunzip(byte[] bytes, int offset, int length)
    {
        try
        {
            ByteArrayInputStream  bi = new ByteArrayInputStream(bytes,offset,length);
            // Starts sized for output about four times the input; larger output just grows the
            // buffer.
            ByteArrayOutputStream bo = new ByteArrayOutputStream(length * 4);

            GZIPInputStream       gi = new GZIPInputStream(bi);
            int b;//single byte read

            // Reads one byte at a time until read returns -1 at the end of the decompressed data.
            while ((b = gi.read()) != -1)
            {
                bo.write(b);//single byte write
            }
            
            return bo.toByteArray();
        }
        catch (Exception ex)
        {            
           throw new SystemException(ex);
        }
    }

}
