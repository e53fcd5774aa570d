package com.sybase.djc.security;

//-----------------------------------------------------------------------------

/**
 * Caching key class for EJB action based role/actions.
 */
public class EJBMethodPermissionCacheKey extends PermissionCacheKey
{
   // C'tors /////////////////////////////////////////////////////////////////

   public EJBMethodPermissionCacheKey(String contextID, String name, String actions)
   {
      // All three values are passed through unchanged, so keys differ by context, name or actions.
      super(contextID, name, actions);
   }
}
