package com.sybase.djc.deploy.webapp;

import com.sybase.djc.ant.AntScriptWriter;
import com.sybase.djc.deploy.webapp.dd.AuthConstraint;
import com.sybase.djc.deploy.webapp.dd.FilterMapping;
import com.sybase.djc.deploy.webapp.dd.HttpMethod;
import com.sybase.djc.deploy.webapp.dd.RoleLink;
import com.sybase.djc.deploy.webapp.dd.RoleName;
import com.sybase.djc.deploy.webapp.dd.SecurityConstraint;
import com.sybase.djc.deploy.webapp.dd.SecurityRole;
import com.sybase.djc.deploy.webapp.dd.SecurityRoleRef;
import com.sybase.djc.deploy.webapp.dd.Servlet;
import com.sybase.djc.deploy.webapp.dd.ServletMapping;
import com.sybase.djc.deploy.webapp.dd.TransportGuarantee;
import com.sybase.djc.deploy.webapp.dd.UrlPattern;
import com.sybase.djc.deploy.webapp.dd.UserDataConstraint;
import com.sybase.djc.deploy.webapp.dd.WebApp;
import com.sybase.djc.deploy.webapp.dd.WebResourceCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Translates the security constraints and security-role-refs of a web application into JACC
 * permissions (WebResourcePermission, WebUserDataPermission, WebRoleRefPermission), written as
 * the nested elements of a jaccPolicyConfiguration task. Each url-pattern of a constraint, and
 * the default pattern "/", is named by its qualified form (see URLPattern). Per pattern and
 * HTTP method the constraints combine as the servlet specification says: an empty
 * auth-constraint excludes, a constraint without auth-constraint leaves the method unchecked,
 * otherwise the roles of all constraints add up; a transport guarantee of NONE wins over the
 * others.
 */
public class WebJaccBuilder
{
    /** The HTTP methods a constraint without http-method applies to. */
    public static final String[] HTTP_METHODS = { "DELETE", "GET", "HEAD", "OPTIONS", "POST", "PUT", "TRACE" };

    /**
     * Transport guarantee of a method no user-data-constraint names. It is written without a
     * transportGuarantee attribute.
     */
    private static final String NONE = "NONE";

    private WebApp _webApp;

    /** Every url-pattern of the application (mappings and constraints) and "/". */
    private TreeSet _allPatterns = new TreeSet();

    /** pattern -> PatternInfo, for the patterns of the security constraints and "/". */
    private TreeMap _patterns = new TreeMap();

    /** Names of all security roles, for an auth-constraint naming "*". */
    private List _securityRoles = new ArrayList();

    public WebJaccBuilder(WebApp webApp)
    {
        _webApp = webApp;
        // Everything is read once here; later changes to the web app are not seen by the generate
        // methods.
        init();
    }

    /**
     * Per pattern: excluded holds the methods an empty auth-constraint excludes, and unchecked
     * holds the methods a constraint without auth-constraint leaves open.
     */
    private static class PatternInfo
    {
        URLPattern pattern;
        TreeSet excluded = new TreeSet();
        TreeSet unchecked = new TreeSet();
        /** role -> TreeSet of methods */
        TreeMap roles = new TreeMap();
        /** method -> transport guarantee */
        TreeMap transport = new TreeMap();

        PatternInfo(URLPattern pattern)
        {
            this.pattern = pattern;
        }
    }

    private void init()
    {
        // "/" is always present, so the default pattern gets its permissions even when no
        // constraint names it. With no constraints at all, it is unchecked for every method.
        _allPatterns.add(new URLPattern("/"));
        _patterns.put("/", new PatternInfo(new URLPattern("/")));

        // Role names are collected before the constraints, because an auth-constraint naming "*"
        // is expanded from this list.
        for (Iterator i = _webApp.getSecurityRoleList().iterator(); i.hasNext();)
        {
            RoleName rn = ((SecurityRole) i.next()).getRoleName();
            if (rn != null && rn.getText() != null)
                _securityRoles.add(rn.getText());
        }

        // Mapping patterns only take part in qualifying names; they get no PatternInfo of their
        // own.
        for (Iterator i = _webApp.getFilterMappingList().iterator(); i.hasNext();)
            addPattern(((FilterMapping) i.next()).getUrlPattern());
        for (Iterator i = _webApp.getServletMappingList().iterator(); i.hasNext();)
            addPattern(((ServletMapping) i.next()).getUrlPattern());

        for (Iterator i = _webApp.getSecurityConstraintList().iterator(); i.hasNext();)
        {
            SecurityConstraint sc = (SecurityConstraint) i.next();
            AuthConstraint ac = sc.getAuthConstraint();
            // null means there is no auth-constraint, so the methods stay unchecked. An empty list
            // means the methods are excluded. This includes an auth-constraint whose role names
            // are all blank, or "*" when no security role is declared.
            List roles = null;
            if (ac != null)
            {
                roles = new ArrayList();
                for (Iterator r = ac.getRoleNameList().iterator(); r.hasNext();)
                {
                    String role = ((RoleName) r.next()).getText();
                    if (role == null || role.length() == 0)
                        continue;
                    if (role.equals("*"))
                        roles.addAll(_securityRoles);
                    else
                        roles.add(role);
                }
            }
            // Upper-cased, so "confidential" and "CONFIDENTIAL" combine as the same guarantee.
            String transport = NONE;
            UserDataConstraint udc = sc.getUserDataConstraint();
            if (udc != null)
            {
                TransportGuarantee tg = udc.getTransportGuarantee();
                if (tg != null && tg.getText() != null && tg.getText().length() > 0)
                    transport = tg.getText().toUpperCase();
            }

            for (Iterator j = sc.getWebResourceCollectionList().iterator(); j.hasNext();)
            {
                WebResourceCollection wrc = (WebResourceCollection) j.next();
                List methods = new ArrayList();
                for (Iterator m = wrc.getHttpMethodList().iterator(); m.hasNext();)
                {
                    String method = ((HttpMethod) m.next()).getText();
                    if (method != null && method.length() > 0)
                        methods.add(method);
                }
                // A collection without http-method covers all seven methods of HTTP_METHODS.
                if (methods.size() == 0)
                {
                    for (int m = 0; m < HTTP_METHODS.length; m++)
                        methods.add(HTTP_METHODS[m]);
                }
                for (Iterator p = wrc.getUrlPatternList().iterator(); p.hasNext();)
                {
                    UrlPattern up = (UrlPattern) p.next();
                    // The pattern counts for qualification even if addPattern is given null; it
                    // checks for null itself.
                    addPattern(up);
                    if (up == null || up.getText() == null)
                        continue;
                    PatternInfo info = getPatternInfo(up.getText());
                    for (Iterator m = methods.iterator(); m.hasNext();)
                        constrain(info, (String) m.next(), roles, transport);
                }
            }
        }
    }

    private void addPattern(UrlPattern up)
    {
        if (up != null && up.getText() != null)
            _allPatterns.add(new URLPattern(up.getText()));
    }

    private PatternInfo getPatternInfo(String pattern)
    {
        PatternInfo info = (PatternInfo) _patterns.get(pattern);
        if (info == null)
        {
            info = new PatternInfo(new URLPattern(pattern));
            _patterns.put(pattern, info);
        }
        return info;
    }

    private void constrain(PatternInfo info, String method, List roles, String transport)
    {
        // A method can end up in more than one of unchecked, excluded and roles. The generate
        // methods decide which one wins.
        if (roles == null)
            info.unchecked.add(method);
        else if (roles.size() == 0)
            info.excluded.add(method);
        else
        {
            for (Iterator r = roles.iterator(); r.hasNext();)
            {
                String role = (String) r.next();
                TreeSet methods = (TreeSet) info.roles.get(role);
                if (methods == null)
                {
                    methods = new TreeSet();
                    info.roles.put(role, methods);
                }
                methods.add(method);
            }
        }
        // the weaker guarantee wins: NONE, then INTEGRAL, then CONFIDENTIAL
        String old = (String) info.transport.get(method);
        // The first constraint sets the guarantee. For example, CONFIDENTIAL followed by INTEGRAL
        // gives INTEGRAL, while INTEGRAL followed by CONFIDENTIAL keeps INTEGRAL. The guarantee is
        // also recorded for excluded methods; generateUncheckedPermissions skips those.
        if (old == null)
            info.transport.put(method, transport);
        else if (old.equals(NONE) || transport.equals(NONE))
            info.transport.put(method, NONE);
        else if (transport.equals("INTEGRAL"))
            info.transport.put(method, transport);
    }

    /**
     * Adds to the unchecked policy: the resource permission of each pattern for the methods no
     * constraint protects, and the user-data permissions of the methods that are not excluded.
     */
    public void generateUncheckedPermissions(AntScriptWriter script)
    {
        List lines = new ArrayList();
        for (Iterator i = _patterns.values().iterator(); i.hasNext();)
        {
            PatternInfo info = (PatternInfo) i.next();
            String name = getName(info);

            // The order of these steps decides precedence: excluded beats unchecked, and unchecked
            // beats a role grant. For example, GET granted to a role and also left unchecked is
            // written as unchecked.
            TreeSet unchecked = new TreeSet(Arrays.asList(HTTP_METHODS));
            for (Iterator r = info.roles.values().iterator(); r.hasNext();)
                unchecked.removeAll((TreeSet) r.next());
            // a method that a constraint leaves without auth-constraint stays unchecked,
            // whatever the roles of the other constraints
            unchecked.addAll(info.unchecked);
            unchecked.removeAll(info.excluded);
            if (unchecked.size() > 0)
                lines.add(new String[] { "WebResourcePermission", name, getMethods(unchecked), null });

            // Methods are grouped by guarantee so that each guarantee gets one permission. Methods
            // no constraint names count as NONE.
            TreeMap byTransport = new TreeMap();
            for (int m = 0; m < HTTP_METHODS.length; m++)
            {
                String method = HTTP_METHODS[m];
                if (info.excluded.contains(method))
                    continue;
                String transport = (String) info.transport.get(method);
                if (transport == null)
                    transport = NONE;
                TreeSet methods = (TreeSet) byTransport.get(transport);
                if (methods == null)
                {
                    methods = new TreeSet();
                    byTransport.put(transport, methods);
                }
                methods.add(method);
            }
            for (Iterator t = byTransport.keySet().iterator(); t.hasNext();)
            {
                String transport = (String) t.next();
                String methods = getMethods((TreeSet) byTransport.get(transport));
                // A NONE guarantee is written with no transportGuarantee attribute.
                lines.add(new String[] { "WebUserDataPermission", name, methods, transport.equals(NONE) ? null : transport });
            }
        }
        writeCommand(script, "addToUncheckedPolicy", null, lines);
    }

    /**
     * Adds to the excluded policy the resource and user-data permissions of the methods that an
     * empty auth-constraint excludes.
     */
    public void generateExcludedPermissions(AntScriptWriter script)
    {
        List lines = new ArrayList();
        for (Iterator i = _patterns.values().iterator(); i.hasNext();)
        {
            PatternInfo info = (PatternInfo) i.next();
            // Patterns with nothing excluded produce no line. Both permissions carry the same
            // methods.
            if (info.excluded.size() == 0)
                continue;
            String name = getName(info);
            String methods = getMethods(info.excluded);
            lines.add(new String[] { "WebResourcePermission", name, methods, null });
            lines.add(new String[] { "WebUserDataPermission", name, methods, null });
        }
        writeCommand(script, "addToExcludedPolicy", null, lines);
    }

    /**
     * Adds to each role the resource permissions of the patterns and methods granted to it, and
     * the role-ref permission of each security-role-ref of each servlet (to the linked role, or
     * to the role of the same name when there is no role-link).
     */
    public void generateRolePermissions(AntScriptWriter script)
    {
        TreeMap roleLines = new TreeMap();
        for (Iterator i = _patterns.values().iterator(); i.hasNext();)
        {
            PatternInfo info = (PatternInfo) i.next();
            String name = getName(info);
            for (Iterator r = info.roles.keySet().iterator(); r.hasNext();)
            {
                String role = (String) r.next();
                // Copied, so removing methods here does not alter info.roles, which
                // generateUncheckedPermissions also reads. Because of this, the generate methods
                // can be called in any order.
                TreeSet methods = new TreeSet((TreeSet) info.roles.get(role));
                methods.removeAll(info.excluded);
                methods.removeAll(info.unchecked);
                if (methods.size() > 0)
                    getLines(roleLines, role).add(new String[] { "WebResourcePermission", name, getMethods(methods), null });
            }
        }

        for (Iterator i = _webApp.getServletList().iterator(); i.hasNext();)
        {
            Servlet servlet = (Servlet) i.next();
            if (servlet.getServletName() == null)
                continue;
            String servletName = servlet.getServletName().getText();
            for (Iterator j = servlet.getSecurityRoleRefList().iterator(); j.hasNext();)
            {
                SecurityRoleRef ref = (SecurityRoleRef) j.next();
                RoleName rn = ref.getRoleName();
                if (rn == null || rn.getText() == null)
                    continue;
                RoleLink rl = ref.getRoleLink();
                // The role-link is used when it has text; otherwise the role-ref name itself is
                // taken as the role.
                String role = rl != null && rl.getText() != null && rl.getText().length() > 0 ? rl.getText() : rn.getText();
                // For this permission, the name slot holds the servlet name and the methods slot
                // holds the role-ref name.
                getLines(roleLines, role).add(new String[] { "WebRoleRefPermission", servletName, rn.getText(), null });
            }
        }

        // One addToRole command per role, in role-name order, because roleLines is a TreeMap.
        for (Iterator r = roleLines.keySet().iterator(); r.hasNext();)
        {
            String role = (String) r.next();
            writeCommand(script, "addToRole", role, (List) roleLines.get(role));
        }
    }

    private static List getLines(TreeMap map, String key)
    {
        List lines = (List) map.get(key);
        if (lines == null)
        {
            lines = new ArrayList();
            map.put(key, lines);
        }
        return lines;
    }

    private String getName(PatternInfo info)
    {
        return info.pattern.getQualifiedPattern(_allPatterns);
    }

    /**
     * Comma-separated methods, or null (all methods) when the set holds every HTTP method.
     */
    private static String getMethods(TreeSet methods)
    {
        // Null is returned whenever all seven methods are present, even if the set holds others
        // too.
        boolean all = true;
        for (int m = 0; m < HTTP_METHODS.length; m++)
        {
            if (!methods.contains(HTTP_METHODS[m]))
                all = false;
        }
        if (all)
            return null;
        StringBuffer sb = new StringBuffer();
        // The TreeSet gives sorted output, for example {POST, GET} becomes "GET,POST".
        for (Iterator i = methods.iterator(); i.hasNext();)
        {
            if (sb.length() > 0)
                sb.append(',');
            sb.append((String) i.next());
        }
        return sb.toString();
    }

    /**
     * Each line is { permission, name, methods or role-ref, transport guarantee }.
     */
    private static void writeCommand(AntScriptWriter script, String command, String role, List lines)
    {
        // An empty list writes nothing, not even an empty command tag.
        if (lines.size() == 0)
            return;
        if (role == null)
            script.beginTag(command);
        else
            script.beginTag(command, "role", AntScriptWriter.escape(role));
        for (Iterator i = lines.iterator(); i.hasNext();)
        {
            String[] line = (String[]) i.next();
            String name = AntScriptWriter.escape(line[1]);
            // Role-ref lines are checked first, because their slots hold a servlet name and a
            // role-ref, not methods. A null methods or guarantee slot leaves that attribute out.
            if (line[0].equals("WebRoleRefPermission"))
                script.emptyTag(line[0], "servletName", name, "roleRef", AntScriptWriter.escape(line[2]));
            else if (line[2] == null && line[3] == null)
                script.emptyTag(line[0], "urlPatterns", name);
            else if (line[3] == null)
                script.emptyTag(line[0], "urlPatterns", name, "httpMethods", line[2]);
            else if (line[2] == null)
                script.emptyTag(line[0], "urlPatterns", name, "transportGuarantee", line[3]);
            else
                script.emptyTag(line[0], "urlPatterns", name, "httpMethods", line[2], "transportGuarantee", line[3]);
        }
        script.endTag(command);
    }
}
