package com.sybase.djc.properties;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ThreadContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Definition of one configuration property of a component: its name, the
 * metadata shown by the configuration tools (display name, help, sort order,
 * tab, group box, display condition, legal values) and the reading of its
 * value from a PropertyMap. The subclasses add the typed getters and the
 * fluent setters.
 */
public abstract class PropertyType
{
    /**
     * Properties declared on SystemProperties are read from the system properties; all others from
     * the component's or the instance's PropertyMap.
     */
    protected Class         _componentClass;
    protected String        _propertyName;

    private String          _displayName;
    private String          _description;
    private String          _consoleHelp;
    private int             _sortOrder;
    private String          _tabName;
    private String          _groupBoxName;
    private boolean         _displayOnly;
    /**
     * Pairs of other property name and value; the property is displayed only when each other
     * property holds its value.
     */
    private String[][]      _displayOnlyIf;
    private boolean         _required;
    private boolean         _readOnly;
    private boolean         _list;
    private boolean         _visible = true;
    private boolean         _dirName;
    private boolean         _fileName;
    /**
     * When set, "${name}" in a value is replaced by the system property "name".
     */
    private boolean         _expressionEvaluation = true;
    /**
     * Fixed legal values; for an entry "value=text" the value is the part before '=' and the text
     * is shown for it.
     */
    private List            _legalValues;
    /**
     * Maps a legal value to its display text. It is filled only by setLegalValues(List).
     */
    private HashMap         _legalValueText;
    /**
     * The legal values are the names of the instances of this class in the Repository.
     */
    private Class           _valueIsNameOf;
    /**
     * Keeping the name lets getLegalValues query the Repository without loading the class.
     * getValueIsNameOf loads the class on first use.
     */
    private String          _valueIsNameOfClassName;
    private PropertyValidator _validator;


    /*---------------
     * Constructor(s)
     *---------------*/

    protected PropertyType(
        Class       componentClass,
        String      propertyName)
    {
        _componentClass = componentClass;
        _propertyName = propertyName;
    }


    /*---------
     * Setters
     *---------*/

    protected void setDisplayName(String displayName) {
        _displayName = displayName;
    }


    protected void setDescription(String description) {
        _description = description;
    }


    protected void setConsoleHelp(String consoleHelp) {
        _consoleHelp = consoleHelp;
    }


    protected void setSortOrder(int sortOrder) {
        _sortOrder = sortOrder;
    }


    protected void setTabName(String tabName) {
        _tabName = tabName;
    }


    protected void setGroupBoxName(String groupBoxName) {
        _groupBoxName = groupBoxName;
    }


    protected void setDisplayOnly() {
        _displayOnly = true;
    }


    protected void setDisplayOnlyIf(String other, String value) {
        // A single condition replaces any pairs set earlier.
        _displayOnlyIf = new String[][] { { other, value } };
    }


    protected void setDisplayOnlyIf(PropertyType other, String value) {
        setDisplayOnlyIf(other.getPropertyName(), value);
    }


    protected void setDisplayOnlyIf(String[][] otherAndValue) {
        _displayOnlyIf = otherAndValue;
    }


    protected void setRequired() {
        _required = true;
    }


    protected void setReadOnly() {
        _readOnly = true;
    }


    protected void setList() {
        _list = true;
    }


    protected void setVisible(boolean visible) {
        _visible = visible;
    }


    protected void setDirName() {
        _dirName = true;
    }


    protected void setFileName() {
        _fileName = true;
    }


    protected void setExpressionEvaluation(boolean enabled) {
        _expressionEvaluation = enabled;
    }


    protected void setValidator(PropertyValidator validator) {
        _validator = validator;
    }


    protected void setLegalValues(Class valueIsNameOf) {
        _valueIsNameOf = valueIsNameOf;
        _valueIsNameOfClassName = valueIsNameOf.getName();
        // Each setLegalValues variant clears the fields of the other kinds, so only the last call
        // decides.
        _legalValues = null;
    }


    protected void setLegalValuesClassName(String valueIsNameOf) {
        _valueIsNameOf = null;
        _valueIsNameOfClassName = valueIsNameOf;
        _legalValues = null;
    }


    /**
     * Each entry is either a value or "value=text".
     */
    protected void setLegalValues(List valueIsInList) {
        List values = new ArrayList(valueIsInList.size());
        HashMap text = new HashMap();
        for (int i = 0; i < valueIsInList.size(); i++) {
            // String.valueOf makes a non-String entry use its toString, and a null entry becomes
            // "null".
            String entry = String.valueOf(valueIsInList.get(i));
            // Splitting happens at the first '=': "a=b=c" gives the value "a" and the text "b=c".
            // For a duplicate value, the later text wins.
            int eq = entry.indexOf('=');
            if (eq == -1) {
                values.add(entry);
            } else {
                String value = entry.substring(0, eq);
                values.add(value);
                text.put(value, entry.substring(eq + 1));
            }
        }
        _legalValues = values;
        _legalValueText = text;
        _valueIsNameOf = null;
        _valueIsNameOfClassName = null;
    }


    /**
     * A comma-separated list, e.g. "java,proxy" or "1=Monday,2=Tuesday".
     */
    protected void setLegalValues(String valueIsInList) {
        setLegalValues(ListUtil.getCommaSeparatedList(valueIsInList));
    }


    /*---------
     * Getters
     *---------*/

    public Class getComponentClass() {
        return _componentClass;
    }


    public String getPropertyName() {
        return _propertyName;
    }


    /**
     * The property name, as getPropertyName.
     */
    public String getName() {
        return _propertyName;
    }


    public String getDisplayName() {
        return _displayName != null ? _displayName : _propertyName;
    }


    public String getDescription() {
        return _description;
    }


    public String getConsoleHelp() {
        return _consoleHelp;
    }


    public int getSortOrder() {
        return _sortOrder;
    }


    public boolean getDisplayOnly() {
        return _displayOnly;
    }


    public String getDisplayOnlyIfOther() {
        // Only the first condition pair is exposed, e.g. the pairs
        // {{"mode","proxy"},{"ssl","true"}} give "mode".
        return _displayOnlyIf == null ? null : _displayOnlyIf[0][0];
    }


    public String getDisplayOnlyIfValue() {
        return _displayOnlyIf == null ? null : _displayOnlyIf[0][1];
    }


    public boolean isList() {
        return _list;
    }


    public boolean isReadOnly() {
        return _readOnly;
    }


    public boolean isRequired() {
        return _required;
    }


    /**
     * The default as stored in a properties file; null when there is none.
     */
    public String getDefaultValueAsString() {
        return null;
    }


    /**
     * The fixed legal values, or the names of the instances of the class given to legalValues;
     * null when any value is legal.
     */
    public List getLegalValues() {
        if (_legalValues != null) {
            return _legalValues;
        }
        if (_valueIsNameOfClassName != null) {
            // The Repository is asked on every call, so the list follows the instances present at
            // the time.
            return Repository.getInstance().getInstanceNames(_valueIsNameOfClassName);
        }
        return null;
    }


    public Class getValueIsNameOf() {
        if (_valueIsNameOf == null && _valueIsNameOfClassName != null) {
            // The class is loaded through ThreadContext on the first call and cached afterwards.
            _valueIsNameOf = ThreadContext.loadClass(_valueIsNameOfClassName);
        }
        return _valueIsNameOf;
    }


    /**
     * The text shown for a value: for a legal value given as "value=text" the text, otherwise the
     * value itself.
     */
    public String getDisplayValue(String value) {
        if (_legalValueText != null) {
            String text = (String) _legalValueText.get(value);
            if (text != null) {
                return text;
            }
        }
        return value;
    }


    /**
     * Reports a value rejected by a validator; the reason is a message or an exception.
     */
    public void badPropertyValue(String componentName, String value, Object message)
        throws SystemException
    {
        // This always throws SystemException, e.g. "Bad value 'x' for property 'size' of Pool: not
        // a number".
        throw new SystemException("Bad value '" + value + "' for property '" + _propertyName
                                  + "' of " + componentName + ": " + message);
    }


    /*----------------
     * Value reading
     *----------------*/

    /**
     * The properties the no-instance getters read: the system properties for a property declared
     * on SystemProperties, otherwise the component's properties from the Repository.
     */
    protected PropertyMap getComponentProperties() {
        if (_componentClass == SystemProperties.class) {
            return SystemProperties.getInstance();
        }
        PropertyMap props = Component.forClass(_componentClass).getProperties();
        // A component without properties gets an empty map, so every getter yields its default.
        return props != null ? props : new PropertyMap();
    }


    protected static String getInstanceName(Object instance) {
        return ((Component.InstanceName) instance).getInstanceName();
    }


    protected static PropertyMap getInstanceProperties(Object instance) {
        return ((Component.InstanceProperties) instance).getInstanceProperties();
    }


    /**
     * Returns the value of this property in props, or defaultValue when props has no entry for it.
     * References "${name}" to system properties are replaced. A required property without a value
     * throws MissingRequiredPropertyException.
     */
    protected String getValue(String instanceName, PropertyMap props, String defaultValue) {
        // The default is substituted before evaluation, so a default may itself contain "${name}".
        String value = props.getProperty(_propertyName);
        if (value == null) {
            value = defaultValue;
        }
        if (value != null && _expressionEvaluation && value.indexOf("${") != -1) {
            value = evaluate(instanceName, props, value);
        }
        // The check runs after evaluation, so a value that evaluates to "" also counts as missing.
        if (_required && (value == null || value.length() == 0)) {
            String context = getContext(instanceName, props);
            String message;
            PropertyLog log = getLog();
            if (log != null) {
                message = log.errorMissingValueForRequiredProperty(_propertyName, context);
            } else {
                message = "Missing value for required property '" + _propertyName + "' in "
                    + context + ".";
            }
            throw new MissingRequiredPropertyException(message);
        }
        return value;
    }


    /**
     * Replaces each "${name}" by the value of system property "name". A reference to a system
     * property that is not set becomes "" or, for a required property, throws
     * MissingRequiredPropertyException.
     */
    private String evaluate(String instanceName, PropertyMap props, String value) {
        StringBuffer sb = new StringBuffer(value.length());
        int from = 0;
        int start;
        // Replaced text is appended and never rescanned. For example, with the system property
        // home=/x, "${home}/logs" gives "/x/logs".
        while ((start = value.indexOf("${", from)) != -1) {
            int end = value.indexOf('}', start + 2);
            if (end == -1) {
                // An unterminated "${" ends replacement, and the rest of the value is copied as
                // written.
                break;
            }
            sb.append(value.substring(from, start));
            String name = value.substring(start + 2, end);
            String sysValue = SystemProperties.getInstance().getProperty(name);
            if (sysValue == null) {
                if (_required) {
                    String context = getContext(instanceName, props);
                    String message;
                    PropertyLog log = getLog();
                    if (log != null) {
                        message = log.errorMissingValueForRequiredSystemProperty(name, _propertyName,
                                                                                 context);
                    } else {
                        message = "Missing value for required system property '" + name
                            + "', which was referenced by property '" + _propertyName + "' in "
                            + context + ".";
                    }
                    throw new MissingRequiredPropertyException(message);
                }
                SystemPropertyLog sysLog = getSystemPropertyLog();
                if (sysLog != null) {
                    sysLog.debugSystemPropertyNotSet(name, _propertyName);
                }
                sysValue = "";
            }
            sb.append(sysValue);
            from = end + 1;
        }
        sb.append(value.substring(from));
        return sb.toString();
    }


    private String getContext(String instanceName, PropertyMap props) {
        // When the map came from a file, the file name alone is the context. Otherwise it is the
        // class name plus any instance name.
        String fileName = props.getFileName();
        if (fileName != null) {
            return fileName;
        }
        String context = _componentClass.getName();
        if (instanceName != null) {
            context += " " + instanceName;
        }
        return context;
    }


    /**
     * No component log is used for the system properties (they are read while the component
     * machinery starts) or during bootstrap.
     */
    private boolean canLog() {
        return _componentClass != SystemProperties.class && !SystemProperties.bootstrap();
    }


    private PropertyLog getLog() {
        // Each property gets its own log, named by the component class name, a dot and the
        // property name.
        return canLog() ? PropertyLog.getInstance(_componentClass.getName() + "." + _propertyName)
                        : null;
    }


    private SystemPropertyLog getSystemPropertyLog() {
        return canLog() ? SystemPropertyLog.getInstance() : null;
    }
}
