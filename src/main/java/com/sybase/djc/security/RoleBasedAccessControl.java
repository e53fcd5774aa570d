/*
 * Rebuilds the role-based access control properties stored in the Repository under the "default"
 * SecurityDomain entry from a queue of commands. execute() first sends queued role and user
 * deletions to the Repository. It then loads the stored role-roles, user-roles and exclusion lists
 * into in-memory TreeMaps, or drops them when merge is off. Next runCommands() adds the queued
 * grants and exclusions, and inheritRoles() derives inherited ("*"), excluded ("!") and
 * role-to-user entries. Every map is written back as comma-separated property values, together
 * with aggregate all-roles and all-users lists.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Subclasses must supply the three message formatters that the command getters use;
 * RoleBasedAccessControl_DJC does so.
 */
public abstract class RoleBasedAccessControl {

    /**
     * Singleton component
     */
    public static final Component component = new Component(RoleBasedAccessControl.class);

    /**
     * Yields the singleton instance
     * 
     */
    public static RoleBasedAccessControl getInstance() {
        return (RoleBasedAccessControl)component.getInstance();
    }

    /**
     * When false, execute() discards the stored role-roles, user-roles and exclusion properties
     * instead of merging queued commands into them.
     */
    private boolean _merge = true;
    /**
     * withDomain appends "@" and this name to users without an '@', unless it is "default"; it
     * does not change which Repository entry is read or written.
     */
    private String _securityDomain = "default";
    /**
     * Queued commands in call order; delete commands are applied in execute()'s first pass, before
     * the stored properties are read, and add commands later in runCommands().
     */
    private List _commands = new ArrayList();
    /**
     * Role name to a map of roles that holders of that role lose; every inner map has names as
     * keys and Boolean.TRUE as values.
     */
    private TreeMap _excludedRolesMap = new TreeMap();
    /**
     * Role name to a map of users who lose that role.
     */
    private TreeMap _excludedUsersMap = new TreeMap();
    /**
     * Role name to a map of roles it includes; inheritRoles() adds the transitive members with a
     * "*" prefix.
     */
    private TreeMap _roleRolesMap = new TreeMap();
    /**
     * Role name to a map of users holding it; filled only by inheritRoles() and never loaded from
     * stored properties.
     */
    private TreeMap _roleUsersMap = new TreeMap();
    /**
     * User name to a map of that user's roles: plain for explicit, "*" for inherited, "!" for
     * excluded.
     */
    private TreeMap _userRolesMap = new TreeMap();
    private ArrayList _deleteRoles = new ArrayList();
    private ArrayList _deleteUsers = new ArrayList();

    /**
     * Accepts any object; execute() and runCommands() act only on the command classes below, found
     * by instanceof, and skip anything else.
     */
    public void addCommand(Object command) {
        _commands.add(command);
    }

    /**
     * Inner (non-static) class so that getRole() can call the enclosing instance's formatter;
     * toRole defaults to "all", whose role-roles entry execute() removes before saving.
     */
    public class AddRole {
        private String role;
        private String toRole = "all";
        public void setRole(String role) {
            this.role = role;
        }
        public void setToRole(String toRole) {
            this.toRole = toRole;
        }
        public String getRole() {
            if (role == null) {
                throw new SystemException(formatMissingRoleParameter("addRole"));
            }

            return role;
        }
        public String getToRole() {
            return toRole;
        }
    }

    /**
     * Only queues the grant; nothing changes until execute() runs.
     */
    public void addRole(String role, String toRole) {
        AddRole command = new AddRole();
        command.setRole(role);
        command.setToRole(toRole);
        addCommand(command);
    }

    /**
     * Role names arrive as body text, possibly over several addText calls, and runCommands()
     * parses the concatenation with getSpaceSeparatedList. getToRole() is called once per listed
     * role, so an empty list never raises the missing-toRole error.
     */
    public class AddRoles {
        private String roles = "";
        private String toRole;
        public void addText(String text) {
            roles += text;
        }
        public void setToRole(String toRole) {
            this.toRole = toRole;
        }
        public String getToRole() {
            if (toRole == null) {
                throw new SystemException(formatMissingToRoleParameter("addRoles"));
            }

            return toRole;
        }
    }

    /**
     * toRole defaults to "all"; runCommands() stores it as a role of the resolved,
     * domain-qualified user.
     */
    public class AddUser {
        private String user;
        private String toRole = "all";
        public void setUser(String user) {
            this.user = user;
        }
        public void setToRole(String toRole) {
            this.toRole = toRole;
        }
        public String getUser() {
            if (user == null) {
                throw new SystemException(formatMissingUserParameter("addUser"));
            }

            return user;
        }
        public String getToRole() {
            return toRole;
        }
    }

    public void addUser(String user, String toRole) {
        AddUser command = new AddUser();
        command.setUser(user);
        command.setToRole(toRole);
        addCommand(command);
    }

    /**
     * toRole defaults to "*" here, so users queued without a toRole get "*" as a role key.
     */
    public class AddUsers {
        private String users = "";
        private String toRole = "*";
        public void addText(String text) {
            users += text;
        }
        public void setToRole(String toRole) {
            this.toRole = toRole;
        }
        public String getToRole() {
            if (toRole == null) {
                throw new SystemException(formatMissingToRoleParameter("addUsers"));
            }

            return toRole;
        }
    }

    /**
     * Recorded by runCommands() as: holders of toRole lose role.
     */
    public class AddExcludedRole {
        private String role;
        private String toRole;
        public void setRole(String role) {
            this.role = role;
        }
        public void setToRole(String toRole) {
            this.toRole = toRole;
        }
        public String getRole() {
            if (role == null) {
                throw new SystemException(formatMissingRoleParameter("addExcludedRole"));
            }

            return role;
        }
        public String getToRole() {
            return toRole;
        }
    }

    /**
     * Every listed role is excluded for holders of toRole; a missing toRole throws only when the
     * list is non-empty.
     */
    public class AddExcludedRoles {
        private String roles = "";
        private String toRole;
        public void addText(String text) {
            roles += text;
        }
        public void setToRole(String toRole) {
            this.toRole = toRole;
        }
        public String getToRole() {
            if (toRole == null) {
                throw new SystemException(formatMissingToRoleParameter("addExcludedRoles"));
            }

            return toRole;
        }
    }

    /**
     * Recorded as: this user loses toRole; the name goes through resolveUser and then withDomain
     * before it is stored.
     */
    public class AddExcludedUser {
        private String user;
        private String toRole;
        public void setUser(String user) {
            this.user = user;
        }
        public void setToRole(String toRole) {
            this.toRole = toRole;
        }
        public String getUser() {
            if (user == null) {
                throw new SystemException(formatMissingUserParameter("addExcludedUser"));
            }
            return user;
        }
        public String getToRole() {
            return toRole;
        }
    }

    /**
     * Lists users who lose toRole; runCommands() applies withDomain to the whole list and then
     * resolveUser to each name.
     */
    public class AddExcludedUsers {
        private String users = "";
        private String toRole;
        public void addText(String text) {
            users += text;
        }
        public void setToRole(String toRole) {
            this.toRole = toRole;
        }
        public String getToRole() {
            if (toRole == null) {
                throw new SystemException(formatMissingToRoleParameter("addExcludedUsers"));
            }

            return toRole;
        }
    }

    public class MutuallyExclusive {
        private String roles = "";
        public void addText(String text) {
            roles += text;
        }
    }

    /**
     * Handled only in execute()'s first pass, where the role name goes to Repository.deleteRole as
     * given, without withDomain.
     */
    public class DeleteRole {
        private String _role = "";
        public void setRole(String role) {
            _role = role;
        }
        public String getRole() {
            return _role;
        }
    }

    /**
     * execute() passes the name through withDomain before Repository.deleteUser.
     */
    public class DeleteUser {
        private String _user = "";
        public void setUser(String user) {
            _user = user;
        }
        public String getUser() {
            return _user;
        }
    }

    public void setMerge(boolean merge) {
        _merge = merge;
    }

    /**
     * Affects only user names; execute() always reads and writes the "default" SecurityDomain
     * entry.
     */
    public void setSecurityDomain(String name) {
        _securityDomain = name;
    }

    /**
     * The order matters: deletions first, then the stored rules, then runCommands() so queued
     * grants join the loaded ones, then inheritRoles() so derived entries cover both, and only
     * then the write-back.
     */
    public void execute() {
        Iterator commandIt = _commands.iterator();
        while (commandIt.hasNext()) {
            Object command = commandIt.next();
            if (command instanceof DeleteRole) {
                DeleteRole delete = (DeleteRole)command;
                String role = delete.getRole();

                // Delete role and all its internal associations
                Repository.getInstance().deleteRole(role);
            } else if (command instanceof DeleteUser) {
                DeleteUser delete = (DeleteUser)command;
                String user = delete.getUser();

                // Delete all user role associations
                Repository.getInstance().deleteUser(withDomain(user));
            }
        }

        /*
        ** Get the combined set of roles and user associations.
        */
        PropertyMap props = Repository.getInstance().getOptionalProperties(SecurityDomain.class, "default");

        // Walking the entry-set iterator lets entries be dropped from props with propIt.remove()
        // during the scan.
        Iterator propIt = props.entrySet().iterator();
        while (propIt.hasNext()) {
            Map.Entry entry = (Map.Entry)propIt.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();

            if (key.startsWith("excluded-roles:")) {
                // With merge off the stored rule is removed from props, so only rules built from
                // the queued commands are written back.
                if (!_merge) {
                    propIt.remove();
                    continue;
                }

                // 15 is the length of "excluded-roles:", so key "excluded-roles:manager" gives
                // role "manager"; getExplicitRoleMap drops the derived "*" and "!" entries of the
                // value.
                String role = key.substring(15);
                TreeMap map = getExplicitRoleMap(value);
                _excludedRolesMap.put(role, map);
            } else if (key.startsWith("excluded-users:")) {
                if (!_merge) {
                    propIt.remove();
                    continue;
                }

                // Also 15 characters; the key names a role and the value lists users, parsed by
                // the same helper, which likewise drops names starting with "*" or "!".
                String role = key.substring(15);
                TreeMap map = getExplicitRoleMap(value);
                _excludedUsersMap.put(role, map);
            } else if (key.startsWith("role-roles:")) {
                if (!_merge) {
                    propIt.remove();
                    continue;
                }

                // 11 is the length of "role-roles:", and also of "user-roles:" below.
                String role = key.substring(11);
                TreeMap map = getExplicitRoleMap(value);
                _roleRolesMap.put(role, map);
            } else if (key.startsWith("user-roles:")) {
                if (!_merge) {
                    propIt.remove();
                    continue;
                }

                String user = key.substring(11);
                TreeMap map = getExplicitRoleMap(value);
                _userRolesMap.put(user, map);
            } else if (key.startsWith("role-users:")) {
                /*
                ** role-users rules are discarded
                */
                propIt.remove();
            }
        }

        /*
        ** Execute all the RBAC commands
        */
        runCommands();

        /*
        ** Now inherit roles as necessary
        */
        inheritRoles();

        /*
        ** Update the RBAC maps in the component properties
        */
        TreeMap allRoles = new TreeMap();
        // Both aggregates start from the stored all-roles: and all-users: lists, so names only
        // accumulate apart from the pseudo-names removed below; TreeMap keys keep them sorted and
        // unique.
        TreeMap allUsers = new TreeMap();
        {
            Iterator allRoleIt = ListUtil.getCommaSeparatedList(props.getProperty("all-roles:", "")).iterator();
            while (allRoleIt.hasNext()) {
                String role = (String)allRoleIt.next();
                allRoles.put(role, Boolean.TRUE);
            }
        }
        Iterator allUserIt = ListUtil.getCommaSeparatedList(props.getProperty("all-users:", "")).iterator();
        while (allUserIt.hasNext()) {
            String user = (String)allUserIt.next();
            allUsers.put(user, Boolean.TRUE);
        }
        {
            // Each rewritten property lists the inner map's keys, "*" and "!" ones included, in
            // TreeMap sorted order; addAll strips one prefix character before adding names to an
            // aggregate.
            Iterator excludedRolesIt = _excludedRolesMap.entrySet().iterator();
            while (excludedRolesIt.hasNext()) {
                Map.Entry entry = (Map.Entry)excludedRolesIt.next();
                String role = (String)entry.getKey();
                TreeMap map = (TreeMap)entry.getValue();
                String roles = ListUtil.formatCommaSeparatedList(map.keySet());
                props.put("excluded-roles:" + role, roles);

                allRoles.put(role, Boolean.TRUE);
                addAll(map, allRoles);
            }
        }
        {
            // For excluded-users the key is a role and the members are users, so the key goes to
            // allRoles and the members to allUsers.
            Iterator excludedUsersIt = _excludedUsersMap.entrySet().iterator();
            while (excludedUsersIt.hasNext()) {
                Map.Entry entry = (Map.Entry)excludedUsersIt.next();
                String role = (String)entry.getKey();
                TreeMap map = (TreeMap)entry.getValue();
                String users = ListUtil.formatCommaSeparatedList(map.keySet());
                props.put("excluded-users:" + role, users);

                allRoles.put(role, Boolean.TRUE);
                addAll(map, allUsers);
            }
        }
        {
            Iterator roleRolesIt = _roleRolesMap.entrySet().iterator();
            while (roleRolesIt.hasNext()) {
                Map.Entry entry = (Map.Entry)roleRolesIt.next();
                String role = (String)entry.getKey();
                TreeMap map = (TreeMap)entry.getValue();
                String roles = ListUtil.formatCommaSeparatedList(map.keySet());
                props.put("role-roles:" + role, roles);

                allRoles.put(role, Boolean.TRUE);
                addAll(map, allRoles);
            }
        }
        {
            // Only the role-users entries that inheritRoles() rebuilt are written, since every
            // stored one was removed during the scan.
            Iterator roleUsersIt = _roleUsersMap.entrySet().iterator();
            while (roleUsersIt.hasNext()) {
                Map.Entry entry = (Map.Entry)roleUsersIt.next();
                String role = (String)entry.getKey();
                TreeMap map = (TreeMap)entry.getValue();
                String users = ListUtil.formatCommaSeparatedList(map.keySet());
                props.put("role-users:" + role, users);

                allRoles.put(role, Boolean.TRUE);
                addAll(map, allUsers);
            }
        }
        {
            // user-roles values mix explicit, "*" inherited and "!" excluded roles, and all of
            // them are written out.
            Iterator userRolesIt = _userRolesMap.entrySet().iterator();
            while (userRolesIt.hasNext()) {
                Map.Entry entry = (Map.Entry)userRolesIt.next();
                String user = (String)entry.getKey();
                TreeMap map = (TreeMap)entry.getValue();
                String roles = ListUtil.formatCommaSeparatedList(map.keySet());
                props.put("user-roles:" + user, roles);

                allUsers.put(user, Boolean.TRUE);
                addAll(map, allRoles);
            }
        }

        // Drops "none" and "all" from both aggregates, e.g. the default toRole "all" of AddRole
        // and AddUser.
        allRoles.remove("none");
        allRoles.remove("all");
        allUsers.remove("all");
        allUsers.remove("none");
        props.put("all-roles:", ListUtil.formatCommaSeparatedList(new ArrayList(allRoles.keySet())));
        props.put("all-users:", ListUtil.formatCommaSeparatedList(new ArrayList(allUsers.keySet())));
        /*
        ** Remove the "all" role mappings if present
        */
        props.remove("role-roles:all");
        // Removes the role-roles and role-users entries keyed by "all", such as those made by
        // AddRole's default toRole; user-roles entries that name "all" stay.
        props.remove("role-users:all");

        // Saves to the same "default" entry that was read.
        Repository.getInstance().setProperties(SecurityDomain.class, "default", props);
    }

    /**
     * Strips at most one leading "*" or "!", so "*admin" and "!admin" both add "admin"; the values
     * of items are ignored.
     */
    protected void addAll(Map items, Map allItems) {
        Iterator itemIt = items.keySet().iterator();
        while (itemIt.hasNext()) {
            String item = (String)itemIt.next();

            if (item.startsWith("*") || item.startsWith("!")) {
                item = item.substring(1);
            }

            allItems.put(item, Boolean.TRUE);
        }
    }

    /**
     * DeleteRole and DeleteUser are skipped here because execute() has already handled them. A
     * getter that throws for a missing parameter aborts the remaining commands, and the earlier
     * ones stay applied.
     */
    protected void runCommands() {
        Iterator commandIt = _commands.iterator();
        while (commandIt.hasNext()) {
            Object command = commandIt.next();

            // AddRole(role, toRole) makes toRole include role: role-roles:toRole gains role.
            if (command instanceof AddRole) {
                AddRole add = (AddRole)command;
                getRoleRoles(add.getToRole()).put(add.getRole(), Boolean.TRUE);
            } else if (command instanceof AddRoles) {
                AddRoles add = (AddRoles)command;
                // Reads the accumulated body text through the field directly.
                Iterator roleIt = ListUtil.getSpaceSeparatedList(add.roles).iterator();
                while (roleIt.hasNext()) {
                    String role = (String)roleIt.next();
                    getRoleRoles(add.getToRole()).put(role, Boolean.TRUE);
                }
            } else if (command instanceof AddUser) {
                AddUser add = (AddUser)command;
                // The role is stored under the user; the matching role-users entry is derived
                // later by inheritRoles().
                getUserRoles(withDomain(resolveUser(add.getUser()))).put(add.getToRole(), Boolean.TRUE);
            } else if (command instanceof AddUsers) {
                AddUsers add = (AddUsers)command;
                // withDomain is applied to the whole list before resolveUser runs on each name.
                Iterator userIt = withDomain(ListUtil.getSpaceSeparatedList(add.users)).iterator();
                while (userIt.hasNext()) {
                    String user = (String)userIt.next();
                    getUserRoles(resolveUser(user)).put(add.getToRole(), Boolean.TRUE);
                }
            }else if (command instanceof AddExcludedRole) {
                AddExcludedRole add = (AddExcludedRole)command;
                // Stored under toRole, so holders of toRole lose role in inheritRoles().
                getExcludedRoles(add.getToRole()).put(add.getRole(), Boolean.TRUE);
            } else if (command instanceof AddExcludedRoles) {
                AddExcludedRoles add = (AddExcludedRoles)command;
                Iterator roleIt = ListUtil.getSpaceSeparatedList(add.roles).iterator();
                while (roleIt.hasNext()) {
                    String role = (String)roleIt.next();
                    getExcludedRoles(add.getToRole()).put(role, Boolean.TRUE);
                }
            } else if (command instanceof AddExcludedUser) {
                AddExcludedUser add = (AddExcludedUser)command;
                // Stored under toRole, so this user loses toRole in inheritRoles().
                getExcludedUsers(add.getToRole()).put(withDomain(resolveUser(add.getUser())), Boolean.TRUE);
            } else if (command instanceof AddExcludedUsers) {
                AddExcludedUsers add = (AddExcludedUsers)command;
                Iterator userIt = withDomain(ListUtil.getSpaceSeparatedList(add.users)).iterator();
                while (userIt.hasNext()) {
                    String user = (String)userIt.next();
                    getExcludedUsers(add.getToRole()).put(resolveUser(user), Boolean.TRUE);
                }
            }
        }
    }

    /*
    ** Inherit roles regardless for each user
    */
    protected void inheritRoles() {
        // Works in three phases: it closes role-roles transitively, expands and filters each
        // user's roles, and then rebuilds role-users from the result.
        boolean noChange;

        // Repeats whole passes until one adds nothing, and it ends because each change adds a new
        // key from a finite set of names. Example: manager→{staff} and staff→{guest} end as
        // manager→{staff, *guest}.
        do {
            noChange = true;

            Iterator roleRolesIt = _roleRolesMap.entrySet().iterator();
            while (roleRolesIt.hasNext()) {
                Map.Entry entry = (Map.Entry)roleRolesIt.next();
                TreeMap map = (TreeMap)entry.getValue();

                // Iterates a clone because map gains keys inside the loop, and TreeMap's fail-fast
                // iterators would throw ConcurrentModificationException.
                Iterator hasRoleIt = ((Map)map.clone()).keySet().iterator();
                while (hasRoleIt.hasNext()) {
                    String hasRole = (String)hasRoleIt.next();
                    // Lookups use the key as stored, so "*" members find no map; their contents
                    // still arrive through the plain member's own map, which this or a later pass
                    // has already expanded.
                    TreeMap hasMap = (TreeMap)_roleRolesMap.get(hasRole);

                    if (hasMap != null) {
                        Iterator inheritedIt = hasMap.keySet().iterator();
                        while (inheritedIt.hasNext()) {
                            // Strips the "*" so an inherited role is stored once as "*name", never
                            // as "**name".
                            String inheritedRole = StringUtil.removePrefix((String)inheritedIt.next(), "*");

                            /*
                            ** Inherit the contained role.
                            */
                            if (map.get(inheritedRole) == null) {
                                // Skips names already held explicitly or as inherited; only a real
                                // addition clears noChange.
                                if (map.get("*" + inheritedRole) == null) {
                                    map.put("*" + inheritedRole, Boolean.TRUE);
                                    noChange = false;
                                }
                            }
                        }
                    }
                }
            }
        } while (!noChange);

        /*
        ** Inherit roles from roles
        */
        Iterator userRolesIt = _userRolesMap.entrySet().iterator();
        // One pass per user is enough because role-roles is already closed, so a single lookup per
        // role yields every inherited role.
        while (userRolesIt.hasNext()) {
            Map.Entry entry = (Map.Entry)userRolesIt.next();
            String user = (String)entry.getKey();
            TreeMap map = (TreeMap)entry.getValue();

            // Walks only the roles present before this user's expansion, so exclusion lists are
            // looked up only for those roles.
            Iterator hasRoleIt = ((Map)map.clone()).keySet().iterator();
            while (hasRoleIt.hasNext()) {
                String hasRole = (String)hasRoleIt.next();
                TreeMap hasMap = (TreeMap)_roleRolesMap.get(hasRole);

                if (hasMap != null) {
                    Iterator inheritedIt = hasMap.keySet().iterator();
                    while (inheritedIt.hasNext()) {
                        String inheritedRole = StringUtil.removePrefix((String)inheritedIt.next(), "*");

                        /*
                        ** Inherit the contained role.
                        */
                        if (map.get(inheritedRole) == null) {
                            // The "*" form is not checked first here; putting a key that already
                            // exists just keeps it.
                            map.put("*" + inheritedRole, Boolean.TRUE);
                        }
                    }
                }

                // Holders of hasRole lose each listed role in both its plain and "*" form, and it
                // is replaced by "!". E.g. {manager, *guest} with excluded-roles:manager=guest
                // becomes {manager, !guest}.
                TreeMap excludedMap = (TreeMap)_excludedRolesMap.get(hasRole);

                if (excludedMap != null) {
                    Iterator excludedIt = excludedMap.keySet().iterator();
                    while (excludedIt.hasNext()) {
                        String excludedRole = (String)excludedIt.next();

                        /*
                        ** Exclude the role, whether explicit or inherited
                        */
                        if (map.get(excludedRole) != null) {
                            map.remove(excludedRole);
                            map.put("!" + excludedRole, Boolean.TRUE);
                        }
                        if (map.get("*" + excludedRole) != null) {
                            map.remove("*" + excludedRole);
                            map.put("!" + excludedRole, Boolean.TRUE);
                        }
                    }
                }
            }

            // Per-user exclusions: if excluded-users:R names this user, R in either form becomes
            // "!R". E.g. bob with *staff and excluded-users:staff=bob ends with !staff.
            Iterator excludedUserIt = ((Map)map.clone()).keySet().iterator();
            while (excludedUserIt.hasNext()) {
                String hasRole = StringUtil.removePrefix((String)excludedUserIt.next(), "*");
                TreeMap excludedMap = (TreeMap)_excludedUsersMap.get(hasRole);

                if (excludedMap != null) {
                    if (excludedMap.get(user) != null) {
                        map.remove(hasRole);
                        map.remove("*" + hasRole);
                        map.put("!" + hasRole, Boolean.TRUE);
                    }
                }
            }
        }

        // Rebuilds role-users from the final user maps: each explicit or inherited role of a user,
        // but no "!" role, gains that user.
        userRolesIt = _userRolesMap.entrySet().iterator();
        while (userRolesIt.hasNext()) {
            Map.Entry entry = (Map.Entry)userRolesIt.next();
            String user = (String)entry.getKey();
            TreeMap map = (TreeMap)entry.getValue();

            Iterator roleIt = ((Map)map.clone()).keySet().iterator();
            while (roleIt.hasNext()) {
                String hasRole = StringUtil.removePrefix((String)roleIt.next(), "*");
                // After the "*" is stripped, a "!" prefix marks an excluded role, which is not
                // listed.
                if (hasRole.startsWith("!")) {
                    continue;
                }

                TreeMap roleUsers = getRoleUsers(hasRole);
                roleUsers.put(user, Boolean.TRUE);
            }
        }
    }

    /**
     * Maps only the exact names "jagadmin" and "jagadmin@system" to "admin@system"; every other
     * name passes unchanged.
     */
    protected String resolveUser(String user) {
        if (user.equals("jagadmin") || user.equals("jagadmin@system")) {
            user = "admin@system";
        }
        return user;
    }

    /**
     * Returns null rather than an empty map when map1 and map2 share no keys, so callers must
     * check for null.
     */
    protected TreeMap getCommonUsers(TreeMap map1, TreeMap map2) {
        TreeMap overlap = null;

        Iterator userIt = map1.keySet().iterator();
        while (userIt.hasNext()) {
            String user = (String)userIt.next();
            if (map2.get(user) != null) {
                if (overlap == null) {
                    overlap = new TreeMap();
                }

                overlap.put(user, Boolean.TRUE);
            }
        }

        return overlap;
    }

    /**
     * Keeps only explicit names, since inheritRoles() derives the "*" and "!" entries again; e.g.
     * "staff,*guest,!temp" gives {staff}.
     */
    protected TreeMap getExplicitRoleMap(String value) {
        List roles = ListUtil.getCommaSeparatedList(value);

        TreeMap map = new TreeMap();
        Iterator roleIt = roles.iterator();
        while (roleIt.hasNext()) {
            String role = (String)roleIt.next();

            /*
            ** Ignore inherited and excluded roles
            */
            if (role.startsWith("*") || role.startsWith("!")) {
                continue;
            }

            map.put(role, Boolean.TRUE);
        }

        return map;
    }

    /**
     * Like the other get* helpers, it creates and registers an empty map on first use, so callers
     * can put into the result directly and the key exists even if nothing is put.
     */
    protected TreeMap getExcludedRoles(String role) {
        TreeMap map = (TreeMap)_excludedRolesMap.get(role);
        if (map == null) {
            map = new TreeMap();
            _excludedRolesMap.put(role, map);
        }
        return map;
    }

    protected TreeMap getExcludedUsers(String role) {
        TreeMap map = (TreeMap)_excludedUsersMap.get(role);
        if (map == null) {
            map = new TreeMap();
            _excludedUsersMap.put(role, map);
        }
        return map;
    }

    protected TreeMap getRoleRoles(String role) {
        TreeMap map = (TreeMap)_roleRolesMap.get(role);
        if (map == null) {
            map = new TreeMap();
            _roleRolesMap.put(role, map);
        }
        return map;
    }

    protected TreeMap getRoleUsers(String role) {
        TreeMap map = (TreeMap)_roleUsersMap.get(role);
        if (map == null) {
            map = new TreeMap();
            _roleUsersMap.put(role, map);
        }
        return map;
    }

    protected TreeMap getUserRoles(String user) {
        TreeMap map = (TreeMap)_userRolesMap.get(user);
        if (map == null) {
            map = new TreeMap();
            _userRolesMap.put(user, map);
        }
        return map;
    }

    /**
     * "bob@default" gives "bob" and "bob@corp" stays unchanged. With domain "corp", "bob" gives
     * "bob@corp"; with domain "default", "bob" stays. A null user throws NullPointerException.
     */
    protected String withDomain(String user) {
        if (user.indexOf('@') != -1) {
            return StringUtil.removeSuffix(user, "@default");
        } else if (!_securityDomain.equals("default")) {
            return StringBuilderUtil.append(user, "@", _securityDomain);
        } else {
            return user;
        }
    }

    /**
     * Returns a new list in the same order and leaves the argument unmodified.
     */
    protected List withDomain(List userList) {
        List users = new ArrayList(userList.size());

        Iterator userIt = userList.iterator();
        while (userIt.hasNext()) {
            String user = (String)userIt.next();
            users.add(withDomain(user));
        }

        return users;
    }

    /**
     * Each returns the message for the SystemException a command getter throws when a parameter is
     * missing; RoleBasedAccessControl_DJC builds it as the method name followed by a fixed suffix.
     */
    protected abstract String formatMissingRoleParameter(String method);
    protected abstract String formatMissingUserParameter(String method);
    protected abstract String formatMissingToRoleParameter(String method);
}
