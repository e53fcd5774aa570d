package com.sybase.djc.util;

import java.util.Comparator;

/**
 * @comment Comparator for strings that ignores case; strings equal apart
 * from case are ordered case-sensitively.
 */

public class StringComparatorIgnoreCase implements Comparator
{
   //@constructor@private
   private StringComparatorIgnoreCase()
   {}

   //@field=singleton@super=static
   private static StringComparatorIgnoreCase singleton = new StringComparatorIgnoreCase();

   //@method=getInstance@super=static
   public static Comparator getInstance()
   {
      return singleton;
   }

   //@method=compare@type=int
   //@param=x@type=Object
   //@param=y@type=Object
   public int compare(Object x, Object y)
   {
      String a = (String) x;
      String b = (String) y;

      // Strings are first compared lowercased; on a tie, a case-sensitive comparison breaks it, so
      // "A" sorts before "a" and only identical strings compare as 0. Null or non-String arguments
      // throw.
      int c = (a.toLowerCase().compareTo(b.toLowerCase()));
      if (c == 0)
      {
         c = a.compareTo(b);
      }
      return c;
   }
}
