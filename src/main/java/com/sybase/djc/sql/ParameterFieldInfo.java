package com.sybase.djc.sql;

/**
 *  Class ParameterFieldInfo is used to hold information about parameters
 *  referenced by SQL update methods.
 */
public class ParameterFieldInfo
{
   /**
    * Name of field used by parameter.
    */
   public String fieldName;

   /**
    *  Whether the parameter uses a field.
    */
   public boolean usesField;

   /**
    * Original index of the parameter.
    */
   public int origIndex;

   /**
    * Original value
    */
   public String origValue;

   /**
    * New index of the parameter.
    */
   public int newIndex;

   /**
    * Replacement value
    */
   public String newValue;
} /* end class ParameterFieldInfo */
