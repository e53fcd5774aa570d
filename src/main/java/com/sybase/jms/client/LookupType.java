/*
 * Integer codes that name the kind of object a lookup targets, from 1 to 5.
 */
package com.sybase.jms.client;

/*
** Lookup type codes.
**/

public abstract class LookupType
{

   /*
   ** Public LookupTypes
   **/

   public static final int QUEUE = 1;
   public static final int TOPIC = 2;
   public static final int CONNECTION_FACTORY = 3;
   public static final int QUEUE_CONNECTION_FACTORY = 4;
   public static final int TOPIC_CONNECTION_FACTORY = 5;
}
