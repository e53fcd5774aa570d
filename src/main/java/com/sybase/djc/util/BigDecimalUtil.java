/*
 * Formats a BigDecimal without exponent notation by calling toPlainString reflectively and caching
 * the looked-up Method. If that method does not exist, _is14 is set and every later call goes
 * straight to toString(). Any other failure falls back to toString() for that call only.
 */
package com.sybase.djc.util;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class BigDecimalUtil
  {
    private static boolean _is14 = false;
    private static Method _toPlainStringMethod = null;
    
    public static String toPlainString(BigDecimal bd)
      {
        if (_is14)
          {
            return bd.toString();
          }
        else
          {
            try
              {
                if (_toPlainStringMethod == null)
                  {
                    _toPlainStringMethod = BigDecimal.class.getMethod("toPlainString", (Class[])null);
                  }
                return (String) _toPlainStringMethod.invoke(bd, (Object[])null);
              }
            catch (NoSuchMethodException nsme)
              {
                _is14 = true;
                return bd.toString();
              }
            catch (Throwable t)
              {
                return bd.toString();
              }
          }
      }
  }
