package com.sybase.djc.security;

import com.sybase.djc.SystemException;

/**
 * Reads a password from the console.
 */
class DefaultPasswordReader extends PasswordReader
{
   /**
    * Reads a password from <code>System.in</code> up to the end of the line.
    */
   protected String read()
   {
      // Each byte is cast straight to char, so multi-byte input is not decoded as UTF-8. LF or end
      // of input ends the password; CR is dropped wherever it appears. I/O errors become a
      // SystemException.
      StringBuffer password = new StringBuffer();
      try
      {
         int c;
         while ( (c = System.in.read()) != -1)
         {
            if (c == 0xA) // Unix EOL
            {
               break;
            }
            if (c == 0xD) // Windows EOL
            {
               continue;
            }
            password.append((char)c);
         }
      }
      catch (final Exception ex)
      {
         throw new SystemException(ex);
      }
      return password.toString();
   }
}
