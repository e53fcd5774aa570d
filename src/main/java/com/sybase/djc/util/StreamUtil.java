/*
 * Static helpers for copying streams and for closing them quietly. copy and copyStream read
 * through a buffer until the input is done, and wrap an IOException (in copyStream, any exception)
 * in SystemException. toByteArray collects an input stream into memory through copyStream. The
 * close methods accept null and ignore an IOException.
 */
package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * @comment=Utility methods related to InputStreams, OutputStreams, etc.
 */

public abstract class StreamUtil
{
   //@method=copy@super=static
   public static void copy(InputStream input, OutputStream output)
   {
      byte[] b = new byte[4096];
      int c;
      try
      {
         // The loop ends when read returns 0 as well as at end of stream (-1).
         while ((c = input.read(b)) > 0)
         {
            output.write(b, 0, c);
         }
      }
      catch (IOException ex)
      {
         throw new SystemException(ex);
      }
   }

   //@method=echo@super=static
   public static void echo(InputStream input, PrintStream output)
   {
      int c;
      try
      {
         // Reads and writes one byte at a time until read returns -1.
         while ((c = input.read()) != -1)
         {
            output.write(c);
         }
      }
      catch (IOException ex)
      {
         throw new SystemException(ex);
      }
   }
   
   //@method=toByteArray@super=static@param=InputStream@type=byte[]
   public static byte[] toByteArray(InputStream input) {
	   ByteArrayOutputStream bos = new ByteArrayOutputStream();
	   copyStream(input,bos);
	   return bos.toByteArray();
   }
   
   //@method=copyStream@param=InputStream@param=OutputStream@super=private
   private static void copyStream(InputStream is, OutputStream os) {
	   // Uses an 8192-byte buffer, twice the size of the one in copy.
	   int bufsize = 8192;
	   int bytesread = 0;
	   byte[] buffer = new byte[bufsize];
	   while (bytesread != -1) { 
		   try {
			   // A read or write error is rethrown, as is a failure to flush.
			   bytesread = is.read(buffer,0,bufsize);
			   if (bytesread != -1) {
				   // A zero-length read ends the loop in the same way as end of stream.
				   if (bytesread == 0) { break; }
				   os.write(buffer,0,bytesread);
			   }
		   }
		   catch (Exception e) { throw new SystemException(e); }
	   }
	   // Flushed once after the loop, and a flush failure is wrapped in SystemException as well.
	   try { os.flush(); }
	   catch( Exception e ) { throw new SystemException(e); }
   }
   
   //@method=close@super=static@param=InputStream
    public static void close( InputStream is ) {
   	  try {
   		 // A null stream is skipped and an IOException from close is swallowed, so callers can use
   		 // this in cleanup code without a try block.
   		 if( is != null ) { is.close(); } 
   		}
   	  catch( IOException ie ) { }
   	}
   
    //@method=close@super=static@param=OutputStream
    public static void close( OutputStream os ) {
      try {
         if( os != null ) { os.close(); }
        }
      catch( IOException ie ) { }
      }

}
