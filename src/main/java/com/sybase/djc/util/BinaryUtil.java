/*
 * Splits a byte array into up to four chunks of 255 bytes, or stores it whole as a blob, and joins
 * such parts back together. Arrays of at most 1020 bytes (4 × 255) are carved into chunks, and
 * getBlob returns null for them. Longer arrays go only into the blob, and every getDataN returns
 * null for them.
 */
package com.sybase.djc.util;

public abstract class BinaryUtil
  {
    public static final int CHUNK_LENGTH = 255;

    /**
     * When data1 is null the blob is returned as is. Otherwise the length is taken from the last
     * non-null chunk, assuming each earlier chunk is a full 255 bytes. Example: chunks of 255, 255
     * and 10 bytes give 520 bytes, with data3 copied at offset 510.
     */
    public static byte[] getBytes(byte[] data1, byte[] data2, 
                                  byte[] data3, byte[] data4,
                                  byte[] blob)
      {
        if (data1 == null)
          {
            return blob;
          }
        else
          {
            int length;
            if (data4 != null)
              {
                length = CHUNK_LENGTH * 3 + data4.length;
              }
            else if (data3 != null)
              {
                length = CHUNK_LENGTH * 2 + data3.length;
              }
            else if (data2 != null)
              {
                length = CHUNK_LENGTH + data2.length;
              }
            else
              {
                length = data1.length;
              }
            byte[] bytes = new byte[length];
            System.arraycopy(data1, 0, bytes, 0, data1.length);
            if (data2 != null)
              {
                System.arraycopy(data2, 0, bytes, CHUNK_LENGTH, data2.length);
              }
            if (data3 != null)
              {
                System.arraycopy(data3, 0, bytes, CHUNK_LENGTH * 2, data3.length);
              }
            if (data4 != null)
              {
                System.arraycopy(data4, 0, bytes, CHUNK_LENGTH * 3, data4.length);
              }
            return bytes;
          }
      }
    
    public static byte[] getData1(byte[] bytes)
      {
        return getData(bytes, 0);
      }
    
    public static byte[] getData2(byte[] bytes)
      {
        return getData(bytes, CHUNK_LENGTH);
      }
    
    public static byte[] getData3(byte[] bytes)
      {
        return getData(bytes, CHUNK_LENGTH * 2);
      }
    
    public static byte[] getData4(byte[] bytes)
      {
        return getData(bytes, CHUNK_LENGTH * 3);
      }
    
    public static byte[] getBlob(byte[] bytes)
      {
        if (bytes.length > CHUNK_LENGTH * 4)
          {
            return bytes;
          }
        else
          {
            return null;
          }
      }
    
    private static byte[] getData(byte[] bytes, int offset)
      {
        int n = bytes.length;
        // Example: for 300 bytes, getData1 yields bytes 0–254 and getData2 yields 45 bytes from
        // offset 255, while getData3 has offset 510 ≥ 300 and returns null. An array of exactly
        // 1020 bytes fills all four chunks.
        if (offset >= n || n > CHUNK_LENGTH * 4)
          {
            return null;
          }
        else
          {
            n = Math.min(n - offset, CHUNK_LENGTH);
            byte[] data = new byte[n];
            System.arraycopy(bytes, offset, data, 0, n);
            return data;
          }
      }
  }
