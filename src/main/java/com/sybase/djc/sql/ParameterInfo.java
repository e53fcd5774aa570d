package com.sybase.djc.sql;

import com.sybase.djc.util.MethodParameter;

/**
 * ParameterInfo contains information about a parameter of an update.
 * The parameter takes its value either from the new state or from the
 * old state of the persistent field.
 */
public class ParameterInfo
{
   /**
    * The corresponding method parameter.
    */
   public MethodParameter methodParameter;

   /**
    * The corresponding persistent field.
    */
   public PersistentField persistentField;

   /**
    * This indicates that the parameter takes its value from the old state
    * of the persistent field.
    */
   public boolean isOldValue;

} /* end class ParameterInfo */
