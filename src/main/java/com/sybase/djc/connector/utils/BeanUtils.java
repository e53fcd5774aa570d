package com.sybase.djc.connector.utils;

import com.sybase.djc.connector.ConfigPropertyInfo;
import com.sybase.djc.connector.ConnectorLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Utilities for loading config properties to JavaBeans.
 */
public final class BeanUtils {

	/**
	 * Sets every property whose key starts with <code>startKey</code> on the bean.
	 */
	public static void setBeanProps(Object bean, PropertyMap props,
			String startKey) {
		// Iterates every key in the map, so the cost grows with the whole map and not only with
		// the keys that match the prefix.
		Iterator dsProps = props.keySet().iterator();
		while (dsProps.hasNext()) {
			String key = (String) dsProps.next();
			if (key.startsWith(startKey)) {
				// Every value under a matching key is cast to ConfigPropertyInfo, so any other
				// value type fails with a ClassCastException.
				ConfigPropertyInfo cpi = (ConfigPropertyInfo) props.get(key);

				// The bean property name comes from the ConfigPropertyInfo, not from the map key.
				String propName = cpi.getName();
				String propValue = cpi.getValue();
				setProperty(bean, propName, propValue);

			}
		}
	}

	private static void setProperty(Object bean, String propName, String value) {
		// The setter name is "set" plus the property name with its first letter upper-cased, so
		// "port" looks up setPort.
		String reqMethodName = "set" + StringUtil.getUpperFirst(propName);
		Object[] args = new Object[1];

		try {
			Method[] mArray = bean.getClass().getMethods();
			for (int i = 0; i < mArray.length; i++) {
				Method m = mArray[i];
				// Overloads are not told apart: the first public method with this name is tried,
				// in whatever order getMethods returns them.
				if (m.getName().equals(reqMethodName)) {
					// The first parameter type must have a public constructor taking one String,
					// e.g. Integer for setPort("5000").
					Class[] pTypes = m.getParameterTypes();

					// The parameter type must be constructible from a String
					Constructor c = pTypes[0].getConstructor(
							new Class[] { String.class });
					// getConstructor throws NoSuchMethodException rather than returning null, so a
					// setter taking a primitive such as int ends in the catch below.
					if (c != null) {
						Object[] valueArgs = new Object[1];
						valueArgs[0] = value;
						args[0] = c.newInstance(valueArgs);
						m.invoke(bean, args);

						// Stops after the first matching setter that succeeds; if no method has
						// the name, nothing is set and nothing is logged.
						return;
					}
				}

			}

		} catch (NoSuchMethodException e) {
			// Reflection failures are logged and swallowed, so one bad property never stops the
			// others from being set.
			ConnectorLog.getInstance().errorInvalidMethodInvoke(propName,
					bean.getClass().getName(), e);
		} catch (IllegalAccessException e) {
			ConnectorLog.getInstance().errorInvalidMethodInvoke(propName,
					bean.getClass().getName(), e);
		} catch (InvocationTargetException e) {
			ConnectorLog.getInstance().errorInvalidMethodInvoke(propName,
					bean.getClass().getName(), e);
		} catch (InstantiationException e) {
			ConnectorLog.getInstance().errorInvalidMethodInvoke(propName,
					bean.getClass().getName(), e);

		}

	}

	/**
	 * Sets every entry of the table on the bean, with no key filter.
	 */
	public static void setBeanProps(Object bean, Hashtable configProps) {

		Iterator i = configProps.keySet().iterator();
		while (i.hasNext()) {
			String key = (String) i.next();
			ConfigPropertyInfo cpi = (ConfigPropertyInfo) configProps.get(key);

			String propName = cpi.getName();
			String value = cpi.getValue();
			setProperty(bean, propName, value);

		}
	}

	/**
	 * Return the class name of the parameter of the setter method of a
	 * bean property.
	 */
	public static String getPropertyType(Object bean, String property) {
		// Uses the same setter naming as setProperty.
		String methodName = "set" + StringUtil.getUpperFirst(property);
		// Get the Methods for this bean, go trough the list and search for
		// the Method with the 'setter' name looking for.
		Method[] methods = bean.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			// Only single-argument setters count, which keeps the parameters[0] access below in
			// range.
			if (methods[i].getName().equals(methodName)
					&& methods[i].getParameterTypes().length == 1) {
				// A 'setter' Method with one parameter found, return the
				// name of the parameter class.
				Class[] parameters = methods[i].getParameterTypes();
				return parameters[0].getName();
			}
		}
		// Returns null when the bean has no matching one-argument setter.
		return null;
	}

}
