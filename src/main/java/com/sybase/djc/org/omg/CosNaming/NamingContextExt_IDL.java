/*
 * Holds the per-operation metadata of the extended naming context as flat String arrays. Each
 * array alternates a full Java method signature with the value for that method, so entries come in
 * pairs and the entry at index i+1 belongs to the signature at even index i. All four arrays list
 * the 13 operations in the same alphabetical order, and the signatures match
 * NamingContextExtOperations.
 */
package com.sybase.djc.org.omg.CosNaming;

public class NamingContextExt_IDL {

    /**
     * Each value names helper classes by position: one per parameter, plus a trailing entry for
     * the return value when the method is not void, with ~ where no helper is needed. For example
     * to_name(String) maps to "~, NameHelper", because the String parameter needs none and the
     * returned NameComponent array uses NameHelper. unbind is void, so it has just one entry.
     * NameComponent array positions use NameHelper, and the BindingListHolder parameter of list
     * uses BindingListHelper.
     */
    public final static String[] HELPER_CLASSES = {
// Operation bind : NameHelper
            "bind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
// Operation bind_context : NameHelper
            "bind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
// Operation bind_new_context : NameHelper
            "bind_new_context(com.sybase.djc.org.omg.CosNaming.NameComponent[])",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
// Operation list : BindingListHelper
            "list(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder, com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder)",
            "~, com.sybase.djc.org.omg.CosNaming.BindingListHelper, ~",
// Operation new_context : ~
            "new_context()",
            "~",
// Operation rebind : NameHelper
            "rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
// Operation rebind_context : NameHelper
            "rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
// Operation resolve : NameHelper
            "resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[])",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
// Operation resolve_str : ~
            "resolve_str(java.lang.String)",
            "~, ~",
// Operation to_name : NameHelper
            "to_name(java.lang.String)",
            "~, com.sybase.djc.org.omg.CosNaming.NameHelper",
// Operation to_string : NameHelper
            "to_string(com.sybase.djc.org.omg.CosNaming.NameComponent[])",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
// Operation to_url : ~
            "to_url(java.lang.String, java.lang.String)",
            "~, ~, ~",
// Operation unbind : NameHelper
            "unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[])",
            "com.sybase.djc.org.omg.CosNaming.NameHelper" };

    /**
     * Pairs each signature with comma-separated parameter directions: in for plain arguments and
     * out for the two holder arguments of list. new_context has no parameters, so its value is an
     * empty string. Return values get no entry here, so to_url lists two modes where
     * HELPER_CLASSES lists three positions.
     */
    public final static String[] PARAMETER_MODES = { "bind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "in, in", "bind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "in, in", "bind_new_context(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "in", "list(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder, com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder)", "in, out, out", "new_context()", "", "rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "in, in", "rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "in, in", "resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "in", "resolve_str(java.lang.String)", "in", "to_name(java.lang.String)", "in", "to_string(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "in", "to_url(java.lang.String, java.lang.String)", "in, in", "unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "in" };

    /**
     * Pairs each signature with its parameter names in declaration order, such as "addr, sn" for
     * to_url; for each signature the number of names matches the number of modes in
     * PARAMETER_MODES.
     */
    public final static String[] PARAMETER_NAMES = { "bind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "n, obj", "bind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "n, nc", "bind_new_context(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "n", "list(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder, com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder)", "how_many, bl, bi", "new_context()", "", "rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "n, obj", "rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "n, nc", "resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "n", "resolve_str(java.lang.String)", "n", "to_name(java.lang.String)", "sn", "to_string(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "n", "to_url(java.lang.String, java.lang.String)", "addr, sn", "unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "n" };

    /**
     * Maps each full signature to its bare operation name, for example the bind signature to
     * "bind".
     */
    public final static String[] OPERATION_NAMES = { "bind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "bind", "bind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "bind_context", "bind_new_context(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "bind_new_context", "list(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder, com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder)", "list", "new_context()", "new_context", "rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "rebind", "rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "rebind_context", "resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "resolve", "resolve_str(java.lang.String)", "resolve_str", "to_name(java.lang.String)", "to_name", "to_string(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "to_string", "to_url(java.lang.String, java.lang.String)", "to_url", "unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "unbind" };

}
