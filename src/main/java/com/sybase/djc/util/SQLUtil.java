package com.sybase.djc.util;

/**
 * @method=isReservedWord@super=static
 * @param=word@type=String@comment=the user-defined word
 * @return=isReserved@type=boolean@comment=true if the word is a reserved word,
 *      false otherwise
 * @comment=This method determines whether a word is reserved
 */
public abstract class SQLUtil
{
   public static String[] reservedWords = { "select", "insert", "update", "delete",
         "begin", "work", "start", "transaction", "commit", "rollback",
         "create", "drop", "grant", "revoke", "user", "date" };

   //@method=isReservedWord
   public static boolean isReservedWord(String word)
   {
      // A null or empty word is treated as not reserved rather than causing an error.
      if (word == null || word.length() == 0)
      {
         return false;
      }

      for (int i = 0; i < reservedWords.length; i++)
      {
         // Matching ignores case, so "SELECT" and "Select" are both reserved.
         if (word.equalsIgnoreCase(reservedWords[i]))
         {
            return true;
         }
      }
      return false;
   }
}
