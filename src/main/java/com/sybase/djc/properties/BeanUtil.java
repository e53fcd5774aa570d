package com.sybase.djc.properties;

import com.sybase.djc.SystemException;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 * Sets JavaBean properties from String values.
 */
public abstract class BeanUtil
{
    /**
     * For each entry "name" = "value" calls the bean's public one-argument setter setName, with the
     * value converted to the setter's parameter type (String, a primitive or its wrapper). Entries
     * for which the bean has no such setter, and empty values for a non-String setter, are skipped.
     * A failing setter throws SystemException.
     */
    public static void setBeanProperties(Object bean, Map properties)
    {
        // getMethods lists public methods only, inherited ones included; it is fetched once per
        // bean rather than once per entry.
        Method[] methods = bean.getClass().getMethods();
        for (Iterator i = properties.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry) i.next();
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            // An empty name is skipped before charAt(0) below could fail, and a null value leaves
            // the property unset.
            if (name.length() == 0 || value == null)
            {
                continue;
            }
            // For example, the name "poolSize" gives the setter name "setPoolSize".
            String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            Method method = null;
            Object arg = null;
            for (int m = 0; m < methods.length; m++)
            {
                if (methods[m].getName().equals(setter)
                    && methods[m].getParameterTypes().length == 1)
                {
                    Class type = methods[m].getParameterTypes()[0];
                    // A String or Object overload wins over any convertible one and ends the
                    // search. Otherwise the first convertible overload found is kept.
                    if (type == String.class || type == Object.class)
                    {
                        method = methods[m];
                        arg = value;
                        break;
                    }
                    if (method == null && isConvertible(type))
                    {
                        method = methods[m];
                    }
                }
            }
            if (method == null)
            {
                continue;
            }
            try
            {
                // A null arg means the chosen setter takes a primitive or a wrapper, so the value
                // must be converted.
                if (arg == null)
                {
                    if (value.trim().length() == 0)
                    {
                        continue;
                    }
                    // A NumberFormatException from the conversion is caught below, so a bad number
                    // is reported the same way as a failing setter.
                    arg = convert(method.getParameterTypes()[0], value.trim());
                }
                method.invoke(bean, new Object[] { arg });
            }
            catch (Exception ex)
            {
                // The message holds the class, the setter and the untrimmed value, e.g.
                // "Pool.setSize(abc)".
                throw new SystemException(bean.getClass().getName() + "." + setter + "(" + value + ")", ex);
            }
        }
    }


    private static boolean isConvertible(Class type)
    {
        return type.isPrimitive() || type == Integer.class || type == Long.class
            || type == Short.class || type == Byte.class || type == Boolean.class
            || type == Double.class || type == Float.class || type == Character.class;
    }


    private static Object convert(Class type, String value)
    {
        if (type == int.class || type == Integer.class)
        {
            return Integer.valueOf(value);
        }
        if (type == long.class || type == Long.class)
        {
            return Long.valueOf(value);
        }
        if (type == short.class || type == Short.class)
        {
            return Short.valueOf(value);
        }
        if (type == byte.class || type == Byte.class)
        {
            return Byte.valueOf(value);
        }
        if (type == boolean.class || type == Boolean.class)
        {
            // Boolean.valueOf never fails: "TRUE" gives true and any other text gives false.
            return Boolean.valueOf(value);
        }
        if (type == double.class || type == Double.class)
        {
            return Double.valueOf(value);
        }
        if (type == float.class || type == Float.class)
        {
            return Float.valueOf(value);
        }
        // Only Character is left here. The value is non-empty after trimming, so charAt(0) exists,
        // and any further characters are ignored.
        return Character.valueOf(value.charAt(0));
    }
}
