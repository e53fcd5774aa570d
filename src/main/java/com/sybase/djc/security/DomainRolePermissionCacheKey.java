package com.sybase.djc.security;

//-----------------------------------------------------------------------------

/**
 * Caching key class for domain based role/actions.
 */
public class DomainRolePermissionCacheKey extends PermissionCacheKey
{
   // C'tors /////////////////////////////////////////////////////////////////

   public DomainRolePermissionCacheKey(String role)
   {
      // Context ID and actions are fixed empty, so domain keys differ only by role.
      super("", role, "");
   }
}
