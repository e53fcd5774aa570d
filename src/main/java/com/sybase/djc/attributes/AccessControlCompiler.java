/*
 * Generates access-control checks for a component's methods from its AccessControl, DenyAccess,
 * PermitAccess and AuthorizationComponent attributes. compile() writes a $checkAccess() method,
 * from the CheckAccess interface that addInterfaces() adds, holding the class-wide checks.
 * beforeSuperCall() inserts a call to a per-method $checkAccess_<signature> helper ahead of each
 * qualifying method's super call. Both routes go through checkAccess(), which resolves the deny
 * and permit lists and emits boolean tests against a static $djc_SecurityManager field and cached
 * static Role fields. It ends with a deny call, or an audited permit call; role field numbers live
 * in the component's compiler map, so one role name gets one field across methods.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.security.CheckAccess;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ListUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Automatic Access Control Compiler
 */

public class AccessControlCompiler extends AttributeCompiler
{
    private static final String SECURITY_MANAGER_CLASS = "com.sybase.djc.security.SecurityManager";
    /**
     * Generated code reaches the security manager through this name as a literal string, so it
     * must match the field that addSecurityManagerField() creates.
     */
    private static final String SECURITY_MANAGER_FIELD = "$djc_SecurityManager";
    /**
     * Role fields are named with this prefix plus the number from getRoleID(), for example
     * $djc_SecurityRole_1.
     */
    private static final String SECURITY_ROLE_PREFIX = "$djc_SecurityRole_";
    /**
     * Prefix of the per-method helper names; the rest is the mangled short signature of the
     * guarded method.
     */
    private static final String CHECK_ACCESS_PREFIX = "$checkAccess_";
    /**
     * Name passed as the first argument to invokeAuthorizationComponent when the component has an
     * AuthorizationComponentAttribute; the field itself is not created here.
     */
    private static final String AUTHORIZAITION_COMP_FIELD = "$authorization_comp";

    private AccessControlAttribute _attribute;

    /**
     * Fixed in the constructor; when true, every hook returns at once and no interface or code is
     * added.
     */
    private boolean _disable;
    /**
     * When true, checkAccess() discards both port lists before deciding whether any check is
     * needed.
     */
    private boolean _disablePortBasedAccessControl;
    /**
     * When true, checkAccess() discards both role lists before deciding whether any check is
     * needed.
     */
    private boolean _disableRoleBasedAccessControl;

    public AccessControlCompiler(AccessControlAttribute attribute)
    {
        _attribute = attribute;

        // The type is read once here, so a later type() call on the attribute does not change
        // whether code is generated.
        String type = _attribute.getType();

        // Types "none" and "jacc" generate no access-control code.
        _disable = type.equals("none") || type.equals("jacc");
    }

    @Override
    public List addInterfaces()
    {
        if (_disable)
        {
            return null;
        }

        // CheckAccess is added so that the generated class declares the $checkAccess() method that
        // compile() writes.
        List iFaces = new LinkedList();
        iFaces.add(CheckAccess.class);
        return iFaces;
    }

    @Override
    public void compile(Component component, ClassWriter cw)
    {
        if (_disable)
        {
            return;
        }

        Method checkAccessMethod;

        try
        {
            // The method is looked up reflectively so the MethodWriter copies its exact signature;
            // any lookup failure is rethrown as a SystemException.
            checkAccessMethod = CheckAccess.class.getMethod("$checkAccess", ArrayUtil.EMPTY_CLASS_ARRAY);
        }
        catch (Exception ex)
        {
            throw new SystemException(ex);
        }

        MethodWriter mw = cw.newMethod(checkAccessMethod);
        mw.beginMethod();
        // Passing $checkAccess itself makes checkAccess() treat this as top level: checks are
        // written inline, the signature string is "*" and remote handling is off.
        checkAccess(component, checkAccessMethod, mw);
        mw.endMethod();
    }

    @Override
    public void beforeSuperCall(Component component, Method method, MethodWriter mw)
    {
        if (_disable)
        {
            return;
        }

        // Object methods, persistent-object components and, with remoteOnly, components lacking a
        // RemoteInterfaceAttribute get no per-method check.
        if (!methodRequiresAC(component, method))
        {
            return;
        }

        // Writes into mw a call to a generated helper, so the checks run before the super call.
        checkAccess(component, method, mw);
    }

    private void checkAccess(Component component, Method method, MethodWriter mw)
    {
        // Protected methods get no access checks.
        if (Modifier.isProtected(method.getModifiers()))
        {
            return;
        }

        AttributeList attributes = component.getAttributes();
        AttributeList denies = attributes.findAll(DenyAccessAttribute.class);
        AttributeList permits = attributes.findAll(PermitAccessAttribute.class);
        AttributeList authorizationComps = attributes.findAll(AuthorizationComponentAttribute.class);
        // Any AuthorizationComponentAttribute switches the role path to the
        // invokeAuthorizationComponent overload that also passes $authorization_comp.
        boolean callAuthorizationComponent = !authorizationComps.isEmpty();
        // Top level means the $checkAccess() method written by compile(); for it the signature
        // string is "*" and the local deny call is used.
        boolean toplevel = method.getName().equals("$checkAccess");

        boolean remote = false;

        // Remote handling applies only when the base class implements java.rmi.Remote and this is
        // a per-method check; it adds RemoteException to the helper and selects
        // denyMethodAccessRemote.
        if (Remote.class.isAssignableFrom(component.getBaseClass()))
        {
            if (!toplevel)
            {
                remote = true;
            }
        }

        // These start from the component-level flags; any matched DenyAccess or PermitAccess entry
        // with audit set turns the matching flag on, in either pass.
        boolean auditDeny   = _attribute.getAuditDeny();
        boolean auditPermit = _attribute.getAuditPermit();

        // If the user is auditing permits, then permit reasons are recorded
        // as well as deny reasons.

        LinkedList denyPorts = null;
        // A list left null means no entry gave that setting; an empty list means the chosen entry
        // named only none.
        LinkedList denyRoles = null;
        LinkedList permitPorts = null;
        LinkedList permitRoles = null;

        //
        // The first pass <pass=1> looks at @DenyAccess and @PermitAccess entries
        // that match this method; the second pass <pass=2> looks at the general
        // entries without a method name.  For each list, the first entry found
        // is the one that is used.
        //

        for (int pass = 1; pass <= 2; pass++)
        {
            // Example: a method-specific @DenyAccess(roles = "a") and a general @DenyAccess(roles
            // = "b") leave denyRoles as [a], because pass 1 fills it and pass 2 only fills lists
            // that are still null.
            for (Iterator i = denies.iterator(); i.hasNext(); )
            {
                DenyAccessAttribute attr = (DenyAccessAttribute)i.next();

                // If it's the first pass, skip the non-matching ones.
                // If it's the second pass, skip the more specific ones.
                if(pass == 1 ? !attr.matches(method) : attr.getMethodName() != null)
                {
                   continue;
                }

                if (attr.getAudit())
                {
                    auditDeny = true;
                }

                String ports = attr.getPorts();

                // We don't check for the "none" value until later.
                if (ports != null && denyPorts == null)
                {
                    // Normalising puts local first and turns any list containing all into [*];
                    // removing none can leave an empty, non-null list that still blocks the pass-2
                    // fallback.
                    denyPorts = getLinkedListWithLocalFirst(ports);
                    denyPorts.remove("none");
                }

                String roles = attr.getRoles();

                // We don't check for the "none" value until later.
                if (roles != null && denyRoles == null)
                {
                    denyRoles = getLinkedListWithLocalFirst(roles);
                    denyRoles.remove("none");
                }
            }

            // Same selection rules as the deny loop, filling permitPorts and permitRoles and the
            // permit audit flag.
            for (Iterator i = permits.iterator(); i.hasNext(); )
            {
                PermitAccessAttribute attr = (PermitAccessAttribute)i.next();

                // If it's the first pass, skip the non-matching ones.
                // If it's the second pass, skip the more specific ones.
                if(pass == 1 ? !attr.matches(method) : attr.getMethodName() != null)
                {
                   continue;
                }

                if (attr.getAudit())
                {
                    auditPermit = true;
                }

                String ports = attr.getPorts();

                // We don't check for the "none" value until later.
                if (ports != null && permitPorts == null)
                {
                    permitPorts = getLinkedListWithLocalFirst(ports);
                    permitPorts.remove("none");
                }

                String roles = attr.getRoles();

                // We don't check for the "none" value until later.
                if (roles != null && permitRoles == null)
                {
                    permitRoles = getLinkedListWithLocalFirst(roles);
                    permitRoles.remove("none");
                }
            }
        }

        // If there are "none" settings for the deny lists ...
        if (denyPorts != null && denyPorts.isEmpty())
        {
            // An empty deny list came from none, which denies nobody, so no deny test is generated
            // for it; empty permit lists are kept.
            denyPorts = null;
        }

        if (denyRoles != null && denyRoles.isEmpty())
        {
            denyRoles = null;
        }

        // If a permit list contains an asterisk, meaning "all", and auditing
        // is off, then the permit list can be safely ignored.
        //
        if (permitPorts != null && (permitPorts.contains("*") && !auditPermit))
        {
            permitPorts = null;
        }

        if (permitRoles != null && (permitRoles.contains("*") && !auditPermit))
        {
            permitRoles = null;
        }

        // Ignore the lists if port or role-based access control is turned off.
        if (_disablePortBasedAccessControl)
        {
            denyPorts = null;
            permitPorts = null;
        }

        if (_disableRoleBasedAccessControl)
        {
            denyRoles = null;
            permitRoles = null;
        }

        // Bail out if we don't have anything to do.
        if (denyPorts == null && denyRoles == null && permitPorts == null && permitRoles == null)
        {
            // With nothing to check, neither a helper method nor a call to it is generated.
            return;
        }

        String methodSig = "*";

        // For an ordinary method, generate a call to a separate
        // $checkAccess_<signature>() method and write the checks into it.
        if (!toplevel)
        {
            // The same signature string names the helper and is reported to the security manager
            // in the deny and permit calls.
            methodSig = JavaMethod.getShortSignature(method);
            String checkAccess = CHECK_ACCESS_PREFIX + JavaIdentifier.mangle(methodSig);
            // The call goes into the caller's body before mw is replaced; everything below is
            // written into the new helper, which endMethod() closes at the end.
            mw.call(checkAccess);
            mw = mw.newMethod(void.class, checkAccess);

            if (remote)
            {
                mw.addException(RemoteException.class);
            }

            mw.beginMethod();
        }

        // The static $djc_SecurityManager field is created once per class, since the helper checks
        // hasStaticField first.
        addSecurityManagerField(component, mw);

        // These hold the names of generated booleans; each stays null until its first check is
        // emitted, and only non-null ones join the final condition.
        String deny1 = null;
        String deny2 = null;
        String permit1 = null;
        String permit2 = null;
        // denyReason collects tokens such as -P(0); or !R(a, b); and is declared even if nothing
        // appends to it; permitReason exists only when permits are audited.
        LocalVariable denyReason = mw.newLocalVariable(String.class, "reason", mw.string(""));
        LocalVariable permitReason = null;

        if (auditPermit)
        {
            permitReason = mw.newLocalVariable(String.class, "reason", mw.string(""));
        }

        // Denied ports
        if (denyPorts != null)
        {
            for (Iterator i = denyPorts.iterator(); i.hasNext(); )
            {
                String port = (String)i.next();

                if (isLocal(port))
                {
                    // Any entry starting with local, such as local or local-port, is tested as
                    // port 0.
                    port = "0";
                }

                String inPort = mw.invoke("$djc_SecurityManager.inPort", port);

                if (isAll(port))
                {
                    inPort = "true";
                }

                if (deny1 == null)
                {
                    deny1 = mw.newLocalVariable(boolean.class, "deny", "false").name;
                }

                // Each test is guarded by the negated deny flag, so at run time the first matching
                // port wins and later ports are not tested; a "*" entry makes the test simply
                // true.
                mw.beginIf("! " + deny1);
                mw.assign(deny1, inPort);
                mw.beginIf(deny1);
                mw.statement(denyReason + " += " + mw.string("-P(" + port + ");"));
                mw.endIf();
                mw.endIf();
            }
        }

        // Denied roles
        if (denyRoles != null)
        {
            for (Iterator i = denyRoles.iterator(); i.hasNext(); )
            {
                String role = (String)i.next();
                // getRoleID() returns the same number for the same role name, so one private
                // static Role field serves every method of the class.
                int id = getRoleID(role, component, method);
                String roleID = SECURITY_ROLE_PREFIX + id;

                if (!mw.hasStaticField(roleID))
                {
                    mw.newStaticField("com.sybase.djc.security.Role", roleID,
                                            mw.invoke("com.sybase.djc.security.Role.getInstance", mw.string(role))).setPrivate();
                }

                String inRole = mw.invoke("$djc_SecurityManager.inRole", roleID);

                if (isAll(role))
                {
                    inRole = "true";
                }

                // The names 0, local and local-role are tested as port 0 instead of by role
                // membership; the Role field is still created for them.
                if (role.equals("0") ||
                    role.toLowerCase().equals("local") ||
                    role.toLowerCase().equals("local-role"))
                {
                    inRole = mw.invoke("$djc_SecurityManager.inPort", "0");
                }

                if (deny2 == null)
                {
                    deny2 = mw.newLocalVariable(boolean.class, "deny", "false").name;
                }

                mw.beginIf("! " + deny2);
                mw.assign(deny2, inRole);
                mw.beginIf(deny2);
                mw.statement(denyReason + " += " + mw.string("-R(" + role + ");"));
                mw.endIf();
                mw.endIf();
            }
        }

         // Permitted ports
         if (permitPorts != null)
         {
             for (Iterator i = permitPorts.iterator(); i.hasNext(); )
             {
                 String port = (String)i.next();

                 if (isLocal(port))
                 {
                     port = "0";
                 }

                 String inPort = mw.invoke("$djc_SecurityManager.inPort", port);

                 if (isAll(port))
                 {
                     inPort = "true";
                 }

                 if (permit1 == null)
                 {
                     permit1 = mw.newLocalVariable(boolean.class, "permit", "false").name;
                 }

                 mw.beginIf("! " + permit1);
                 // As in the deny loop, later ports are tested only while permit is still false;
                 // with permit auditing each granted port adds +P(port);.
                 mw.assign(permit1, inPort);

                 if (auditPermit)
                 {
                     mw.beginIf(permit1);
                     mw.statement(permitReason + " += " + mw.string("+P(" + port + ");"));
                     mw.endIf();
                 }

                 mw.endIf();
             }

             // A "none" permit list admits no caller.
             if (permit1 == null)
             {
                 // Example: a permit entry naming only none leaves permitPorts empty, the loop
                 // emits nothing, permit stays false and the final condition denies every caller
                 // with reason !P();.
                 permit1 = mw.newLocalVariable(boolean.class, "permit", "false").name;
             }
         }

         if (permit1 != null)
         {
             mw.beginIf("! " + permit1);
             // When no permitted port matched, the reason lists all of them, for example !P(0,
             // 8080);.
             mw.statement(denyReason + " += " + mw.string("!P(" + ListUtil.formatListWithSeparator(permitPorts, ", ") + ");"));
             mw.endIf();
         }

        // Permitted roles
        if (permitRoles != null)
        {
            String type = _attribute.getType();
            // In the csi branch permit2 stays null, so no !R reason is recorded and the final
            // condition does not include a role permit test.
            if(type.equals("csi"))
            {
               //Handling type = csi case. Call AccessControlManager.checkAuthorization()
               //with 2 args: "string roles" and "string package"
               //Final strings would be like these:
               //"role1,role2,role3",  "myapp.test"
               String pkg = _attribute.getScope();

               // Example: permitRoles [a, b] with scope myapp.test generates locals holding "a,b"
               // and "myapp.test", which are passed to checkAuthorization.
               String str = "\"";
               for (Iterator i = permitRoles.iterator(); i.hasNext();)
               {
                   str +=  (String)i.next();
                   if(i.hasNext())
                   {
                       str += ",";
                   }
               }
               str += "\"";

               LocalVariable lv1 = mw.newLocalVariable(String.class, "roles",  str);
               LocalVariable lv2 = mw.newLocalVariable(String.class, "package", "\"" + pkg + "\"");
               mw.call("com.sybase.djc.mobilink.AccessControlManager.checkAuthorization", lv1, lv2);
            } else
            {

               if (permit2 == null)
               {
                   permit2 = mw.newLocalVariable(boolean.class, "permit", "false").name;
               }

               // Builds an initializer such as new String[]{"a", "b"}; for the rolearray local,
               // which later goes to invokeAuthorizationComponent.
               String roleList = "new String[]{";
               String roleArrays = null;

               for (Iterator i = permitRoles.iterator(); i.hasNext(); )
               {
                   roleList += "\"" + (String)i.next() + "\"";

                   if (i.hasNext())
                   {
                       roleList += ", ";
                   }
               }

               roleList += "};";
               roleArrays = mw.newLocalVariable(String[].class, "rolearray", roleList).name;

               for (Iterator i = permitRoles.iterator(); i.hasNext(); )
               {
                   String role = (String)i.next();
                   int id = getRoleID(role, component, method);
                   String roleID = SECURITY_ROLE_PREFIX + id;

                   if (!mw.hasStaticField(roleID))
                   {
                       mw.newStaticField("com.sybase.djc.security.Role", roleID,
                                           mw.invoke("com.sybase.djc.security.Role.getInstance", mw.string(role))).setPrivate();
                   }

                   String inRole = mw.invoke("$djc_SecurityManager.inRole", roleID);

                   if (isAll(role))
                   {
                      inRole = "true";
                   }

                   if (role.equals("0") ||
                       role.toLowerCase().equals("local") ||
                       role.toLowerCase().equals("local-role"))
                   {
                       inRole = mw.invoke("$djc_SecurityManager.inPort", "0");
                   }

                   // Roles are tested in list order only while permit is still false; with permit
                   // auditing each granted role adds +R(role);.
                   mw.beginIf("! " + permit2);
                   mw.assign(permit2, inRole);

                   if (auditPermit)
                   {
                       mw.beginIf(permit2);
                       mw.statement(permitReason + " += " + mw.string("+R(" + role + ");"));
                       mw.endIf();
                   }

                   mw.endIf();
               }

               if (callAuthorizationComponent)
               {
                    // The component has an AuthorizationComponentAttribute, so the
                    // authorization component field is passed along.
                   String methodCall = mw.invoke("$djc_SecurityManager.invokeAuthorizationComponent",
                                                    AUTHORIZAITION_COMP_FIELD, roleArrays, permit2);
                   // permit2 is overwritten with the authorization component's answer, which is
                   // given the role array and the role-test result, so that call sets the final
                   // role permit.
                   mw.assign(permit2, methodCall);

               }
               else
               {
                   String methodCall = mw.invoke("$djc_SecurityManager.invokeAuthorizationComponent",
                                                    roleArrays, permit2);
                   mw.assign(permit2, methodCall);
               }
            }
        }

        if (permit2 != null)
        {
            mw.beginIf("! " + permit2);
            // When the role permit ends false, the reason lists every permitted role, for example
            // !R(a, b);.
            mw.statement(denyReason + " += " + mw.string("!R(" + ListUtil.formatListWithSeparator(permitRoles, ", ") + ");"));
            mw.endIf();
        }

        // Deny access if a permit check failed or a deny check matched;
        // otherwise audit the permit if requested.
        List conds = new ArrayList();
        // Example: with permitPorts and denyRoles set the condition reads like "! permit || deny",
        // so any matching deny, or any failed permit, takes the deny branch.
        if (permit1 != null)
        {
            conds.add("! " + permit1);
        }
        if (permit2 != null)
        {
            conds.add("! " + permit2);
        }
        if (deny1 != null)
        {
            conds.add(deny1);
        }
        if (deny2 != null)
        {
            conds.add(deny2);
        }

        String cond = ListUtil.formatListWithSeparator(conds, " || ");

        // The condition is empty only when the sole remaining list is permitRoles under type csi;
        // then no deny or permit call is emitted.
        if (cond.length() != 0)
        {
            mw.beginIf(cond);

            if (remote)
            {
                // The component's class literal and the signature string identify the method; the
                // deny audit flag is passed as a literal true or false.
                mw.call("$djc_SecurityManager.denyMethodAccessRemote", component.getName() + ".class", mw.string(methodSig), denyReason, String.valueOf(auditDeny));
            } else
            {
                mw.call("$djc_SecurityManager.denyMethodAccess", component.getName() + ".class", mw.string(methodSig), denyReason, String.valueOf(auditDeny));
            }

            if (auditPermit)
            {
                // Permitted calls are reported only when auditing permits, together with the
                // collected +P and +R reasons.
                mw.elseBlock();
                mw.call("$djc_SecurityManager.permitMethodAccess", component.getName() + ".class", mw.string(methodSig), permitReason, String.valueOf(auditPermit));
            }

            mw.endIf();
        }

        if (!toplevel)
        {
            // Closes the helper opened for ordinary methods; the top-level $checkAccess method is
            // closed by compile().
            mw.endMethod();
        }
    }

    private static void addSecurityManagerField(Component component, CodeWriter cw)
    {
        if (!cw.hasStaticField(SECURITY_MANAGER_FIELD))
        {
            // The generated field is initialised from SecurityManager.getInstance() and made
            // private.
            cw.newStaticField(SECURITY_MANAGER_CLASS, SECURITY_MANAGER_FIELD, cw.invoke(SECURITY_MANAGER_CLASS + ".getInstance")).setPrivate();
        }

    }

    private LinkedList getLinkedListWithLocalFirst(String x)
    {
        ArrayList entries = ListUtil.getCommaSeparatedList(x);
        LinkedList ll = new LinkedList(entries);

        // Ensure that the keyword "local" appears as the first element in the
        // access control list.
        if (ll.contains("local"))
        {
            // Example: "a, local, b" becomes [local, a, b], and any list containing all, such as
            // "a, all", becomes [*]; only the exact entry local is moved.
            ll.remove("local");
            ll.addFirst("local");
        }

        if (ll.contains("all"))
        {
            ll.clear();
            ll.add("*");
        }

        return ll;
    }

    private int getRoleID(String role, Component component, Method method)
    {
        final String key = "roleID:" + role;
        final HashMap map = component.getCompilerMap();
        // New numbers are the compiler map's size plus one: with an empty map the first role gets
        // 1 and the next new role 2, while a repeated role returns its stored number; other keys
        // in the shared map also advance the count.
        Integer id = (Integer)component.getCompilerMap().get(key);

        if (id == null)
        {
            id = new Integer(map.size() + 1);
            map.put(key, id);
        }

        return id.intValue();
    }

    private int getPrincipalID(String name, Component component, Method method)
    {
        final String key = "principalID:" + name;
        final HashMap map = component.getCompilerMap();
        Integer id = (Integer)component.getCompilerMap().get(key);

        if (id == null)
        {
            id = new Integer(map.size() + 1);
            map.put(key, id);
        }

        return id.intValue();
    }

    private boolean isAll(String x)
    {
        return x.equals("*");
    }

    private boolean isLocal(String x)
    {
        // Any string beginning with local counts, for example local or local-port.
        return x.startsWith("local");
    }

    private boolean methodRequiresAC(Component component, Method method)
    {
        // With remoteOnly set, components without a RemoteInterfaceAttribute get no per-method
        // helpers, though compile() still writes $checkAccess.
        if (_attribute.getRemoteOnly())
        {
            if (component.getAttributes().find(RemoteInterfaceAttribute.class) == null)
            {
                return false;
            }
        }

        if (Component.isObjectMethod(method))
        {
            return false;
        }

        // A PersistentObjectAttribute on the component turns off every per-method check.
        if (component.getAttributes().find(PersistentObjectAttribute.class) != null)
        {
            return false;
        }

        return true;
    }

}
