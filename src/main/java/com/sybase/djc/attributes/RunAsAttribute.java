/*
 * Configures run-as for a method signature or a whole class. It holds a role, which getRole
 * asserts has been set, and an optional principal, both set through chained setters.
 */
package com.sybase.djc.attributes;

public class RunAsAttribute extends AttributeWithCompiler
{
   private String _role;
   private String _principal;
   
   public RunAsAttribute()
   {
   }

   public RunAsAttribute(String methodSignature)
   {
      setMethodSignature(methodSignature);
   }

   /**
    * Any other RunAsAttribute is overridden; attributes of other kinds never are.
    */
   public boolean overrides(Attribute thatAttribute)
   {
      if (!(thatAttribute instanceof RunAsAttribute))
      {
         return false;
      }
      return true;
   }

   public RunAsAttribute role(String role)
   {
      _role = role;
      return this;
   }

   public RunAsAttribute principal(String principal)
   {
      _principal = principal;
      return this;
   }

   public String getRole()
   {
      assertNotNull(_role, "role");
      return _role;
   }

   public String getPrincipal()
   {
      return _principal;
   }
}
