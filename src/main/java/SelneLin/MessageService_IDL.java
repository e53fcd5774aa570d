/*
 * Holds three parallel lookup tables for a message service's remote operations. Each is a flat
 * String array of key-value pairs: an even index holds a Java method signature and the next odd
 * index holds its value. All three list the same signatures in the same alphabetical order, so a
 * signature found at index i in one table sits at index i in the others. Per operation, the tables
 * give the helper classes for its types, its parameter names and its bare operation name. Nothing
 * is computed; the arrays are static final constants.
 */
package SelneLin;

public class MessageService_IDL
{

    /**
     * Each value is a comma-separated list with one slot per parameter, in declaration order. In
     * the entries shown, an int or String parameter gets "~" and any other parameter gets a helper
     * class name; for example, deleteDq(java.lang.String, SelneLin.MessageKey) maps to "~,
     * SelneLin.MessageKeyHelper". Some values carry one slot more than the method has parameters:
     * getMessageKey() takes none yet lists SelneLin.MessageKeyHelper, and getStatistics, with
     * three parameters, lists four helpers ending in SelneLin.DoubleSeqHelper. deleteAllDq() maps
     * to the empty string.
     */
    public static final String[] HELPER_CLASSES =
    {
        "addListener(java.lang.String, java.lang.String)", "~, ~", "addRole(int, java.lang.String, java.lang.String)", "~, ~, ~", "addSelector(java.lang.String, java.lang.String)", "~, ~", "create(int, java.lang.String)", "~, ~", "deleteAllDq()", "", "deleteDq(java.lang.String, SelneLin.MessageKey)", "~, SelneLin.MessageKeyHelper", "destroy(int, java.lang.String)", "~, ~", "getListeners(java.lang.String)", "~, SelneLin.StringSeqHelper",
        "getMessageDq(int)", "~, SelneLin.MessageSeqHelper", "getMessageKey()", "SelneLin.MessageKeyHelper", "getMessageQueue(java.lang.String, java.lang.String, int)", "~, ~, ~, ~", "getMessageServiceStatus()", "~", "getNames(int)", "~, SelneLin.StringSeqHelper", "getPinnedObject()", "~", "getProperties(int, java.lang.String)", "~, ~, SelneLin.PropertiesHelper",
        "getQueueName(SelneLin.Message)", "SelneLin.MessageHelper, ~", "getRoles(int, java.lang.String)", "~, ~, SelneLin.StringSeqHelper", "getSelectors(java.lang.String)", "~, SelneLin.StringSeqHelper", "getStatistics(int, java.lang.String, short[])", "~, ~, SelneLin.ShortSeqHelper, SelneLin.DoubleSeqHelper", "getUniqueName(int)", "~, ~",
        "list(java.lang.String, java.lang.String, SelneLin.MessageKey, int)", "~, ~, SelneLin.MessageKeyHelper, ~, SelneLin.MessageSeqHelper", "move(java.lang.String, SelneLin.MessageKey, java.lang.String)", "~, SelneLin.MessageKeyHelper, ~, ~", "publish(java.lang.String, SelneLin.Message, int)", "~, SelneLin.MessageHelper, ~",
        "removeListener(java.lang.String, java.lang.String)", "~, ~", "removeRole(int, java.lang.String, java.lang.String)", "~, ~, ~", "removeSelector(java.lang.String, java.lang.String)", "~, ~", "restoreDq(java.lang.String, SelneLin.MessageKey)", "~, SelneLin.MessageKeyHelper", "send(java.lang.String, SelneLin.Message, int)", "~, SelneLin.MessageHelper, ~",
        "setListeners(java.lang.String, java.lang.String[])", "~, SelneLin.StringSeqHelper", "setProperties(int, java.lang.String, SelneLin.Property[])", "~, ~, SelneLin.PropertiesHelper", "setSelectors(java.lang.String, java.lang.String[])", "~, SelneLin.StringSeqHelper", "typeOf(java.lang.String)", "~, ~"
    };

    /**
     * Each value names the parameters in declaration order, separated by ", ", giving one name per
     * type in the key. For example, list(java.lang.String, java.lang.String, SelneLin.MessageKey,
     * int) gives queue, selector, after, maximum. Methods with no parameters, such as
     * deleteAllDq() and getPinnedObject(), map to the empty string. String.split on "" returns one
     * blank element, so a reader must treat "" as zero names.
     */
    public static final String[] PARAMETER_NAMES =
    {
        "addListener(java.lang.String, java.lang.String)", "queue, listener", "addRole(int, java.lang.String, java.lang.String)", "type, name, role", "addSelector(java.lang.String, java.lang.String)", "queue, selector", "create(int, java.lang.String)", "type, name", "deleteAllDq()", "", "deleteDq(java.lang.String, SelneLin.MessageKey)", "queue, key", "destroy(int, java.lang.String)", "type, name", "getListeners(java.lang.String)", "queue", "getMessageDq(int)", "maxrow",
        "getMessageKey()", "", "getMessageQueue(java.lang.String, java.lang.String, int)", "queue, config, options", "getMessageServiceStatus()", "", "getNames(int)", "type", "getPinnedObject()", "", "getProperties(int, java.lang.String)", "type, name", "getQueueName(SelneLin.Message)", "msg", "getRoles(int, java.lang.String)", "type, name", "getSelectors(java.lang.String)", "queue",
        "getStatistics(int, java.lang.String, short[])", "type, name, keys", "getUniqueName(int)", "type", "list(java.lang.String, java.lang.String, SelneLin.MessageKey, int)", "queue, selector, after, maximum", "move(java.lang.String, SelneLin.MessageKey, java.lang.String)", "from, key, to", "publish(java.lang.String, SelneLin.Message, int)", "topic, msg, options",
        "removeListener(java.lang.String, java.lang.String)", "queue, listener", "removeRole(int, java.lang.String, java.lang.String)", "type, name, role", "removeSelector(java.lang.String, java.lang.String)", "queue, selector", "restoreDq(java.lang.String, SelneLin.MessageKey)", "queue, key", "send(java.lang.String, SelneLin.Message, int)", "queue, msg, options", "setListeners(java.lang.String, java.lang.String[])", "queue, listeners",
        "setProperties(int, java.lang.String, SelneLin.Property[])", "type, name, props", "setSelectors(java.lang.String, java.lang.String[])", "queue, selectors", "typeOf(java.lang.String)", "name"
    };

    /**
     * Each value is the signature's text before the opening parenthesis, so a lookup matches on
     * the full signature while the value gives the plain name. No method here is overloaded, so
     * every value is distinct.
     */
    public static final String[] OPERATION_NAMES =
    {
        "addListener(java.lang.String, java.lang.String)", "addListener", "addRole(int, java.lang.String, java.lang.String)", "addRole", "addSelector(java.lang.String, java.lang.String)", "addSelector", "create(int, java.lang.String)", "create", "deleteAllDq()", "deleteAllDq", "deleteDq(java.lang.String, SelneLin.MessageKey)", "deleteDq", "destroy(int, java.lang.String)", "destroy", "getListeners(java.lang.String)", "getListeners", "getMessageDq(int)", "getMessageDq",
        "getMessageKey()", "getMessageKey", "getMessageQueue(java.lang.String, java.lang.String, int)", "getMessageQueue", "getMessageServiceStatus()", "getMessageServiceStatus", "getNames(int)", "getNames", "getPinnedObject()", "getPinnedObject", "getProperties(int, java.lang.String)", "getProperties", "getQueueName(SelneLin.Message)", "getQueueName", "getRoles(int, java.lang.String)", "getRoles",
        "getSelectors(java.lang.String)", "getSelectors", "getStatistics(int, java.lang.String, short[])", "getStatistics", "getUniqueName(int)", "getUniqueName", "list(java.lang.String, java.lang.String, SelneLin.MessageKey, int)", "list", "move(java.lang.String, SelneLin.MessageKey, java.lang.String)", "move", "publish(java.lang.String, SelneLin.Message, int)", "publish",
        "removeListener(java.lang.String, java.lang.String)", "removeListener", "removeRole(int, java.lang.String, java.lang.String)", "removeRole", "removeSelector(java.lang.String, java.lang.String)", "removeSelector", "restoreDq(java.lang.String, SelneLin.MessageKey)", "restoreDq", "send(java.lang.String, SelneLin.Message, int)", "send", "setListeners(java.lang.String, java.lang.String[])", "setListeners",
        "setProperties(int, java.lang.String, SelneLin.Property[])", "setProperties", "setSelectors(java.lang.String, java.lang.String[])", "setSelectors", "typeOf(java.lang.String)", "typeOf"
    };

}
