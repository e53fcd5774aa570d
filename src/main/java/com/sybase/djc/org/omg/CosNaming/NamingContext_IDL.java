/*
 * Holds per-operation metadata for the plain naming context as flat String arrays, in which each
 * full Java method signature is followed by its value. Every array lists the nine operations of
 * NamingContextOperations in the same alphabetical order. The layout matches NamingContextExt_IDL
 * without the four string and URL operations.
 */
package com.sybase.djc.org.omg.CosNaming;

public class NamingContext_IDL {

    /**
     * Each value names helper classes by position: one per parameter, then one for the return
     * value of a non-void method, with ~ where no helper applies. For example
     * bind_new_context(NameComponent[]) gives "NameHelper, ~", because the name parameter uses
     * NameHelper and the returned NamingContext needs none. The void unbind has only "NameHelper".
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
            "new_context()", "~",
            // Operation rebind : NameHelper
            "rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
            // Operation rebind_context : NameHelper
            "rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
            // Operation resolve : NameHelper
            "resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[])",
            "com.sybase.djc.org.omg.CosNaming.NameHelper, ~",
            // Operation unbind : NameHelper
            "unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[])",
            "com.sybase.djc.org.omg.CosNaming.NameHelper" };

    /**
     * Comma-separated parameter directions for each signature. list is "in, out, out" because its
     * two holder arguments carry results, and new_context has no parameters, hence the empty
     * string. Unlike HELPER_CLASSES there is no return-value entry, so resolve has one mode but
     * two helper positions.
     */
    public final static String[] PARAMETER_MODES = { "bind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "in, in", "bind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "in, in", "bind_new_context(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "in", "list(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder, com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder)", "in, out, out", "new_context()", "", "rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "in, in", "rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "in, in", "resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "in", "unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "in" };

    /**
     * Parameter names in declaration order, one for each mode in PARAMETER_MODES for the same
     * signature, for example "how_many, bl, bi" for list.
     */
    public final static String[] PARAMETER_NAMES = { "bind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "n, obj", "bind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "n, nc", "bind_new_context(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "n", "list(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder, com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder)", "how_many, bl, bi", "new_context()", "", "rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "n, obj", "rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "n, nc", "resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "n", "unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "n" };

    /**
     * Pairs each signature with its bare operation name, such as the rebind_context signature with
     * "rebind_context".
     */
    public final static String[] OPERATION_NAMES = { "bind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "bind", "bind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "bind_context", "bind_new_context(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "bind_new_context", "list(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder, com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder)", "list", "new_context()", "new_context", "rebind(com.sybase.djc.org.omg.CosNaming.NameComponent[], org.omg.CORBA.Object)", "rebind", "rebind_context(com.sybase.djc.org.omg.CosNaming.NameComponent[], com.sybase.djc.org.omg.CosNaming.NamingContext)", "rebind_context", "resolve(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "resolve", "unbind(com.sybase.djc.org.omg.CosNaming.NameComponent[])", "unbind" };

}
