package com.sybase.djc.util;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.PropertyValidator;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This is a part of http iiop components property checks
 */
public class ListenerValidator implements PropertyValidator {

	/**
	 * http or iiop selects which scheme prefix is checked; any other value checks only the port.
	 */
	String _listenerType = null;

	public ListenerValidator(String listenerType) {
		_listenerType = listenerType;
	}

	@Override
	public boolean validate(PropertyType property, String listeners)
			throws SystemException {

		if (listeners.equals(""))
			property.badPropertyValue(property.getComponentClass().getName(),
					listeners, "Listener can not be empty.");
		ArrayList list = ListUtil.getCommaSeparatedList(listeners);

		for (int idx = 0; idx < list.size(); idx++) {
			String value = (String) list.get(idx);
			try {
				StringTokenizer st = new StringTokenizer(value, ":");

				String listenerType = st.nextToken();

				if (_listenerType.equals("http")) {
					// startsWith("http") already matches https as well.
					if ((!listenerType.startsWith("http"))
							&& (!listenerType.startsWith("https")))
						property
								.badPropertyValue(
										property.getComponentClass().getName(),
										value,
										"The format of listener should be something look like http(s)://machine:nnnn, nnnn should be the integer number > 255  and  < 65535");
				} else if (_listenerType.equals("iiop")) {
					if ((!listenerType.startsWith("iiop"))
							&& (!listenerType.startsWith("iiops")))
						property
								.badPropertyValue(
										property.getComponentClass().getName(),
										value,
										"The format of listener should be something look like iiop(s)://machine:nnnn, nnnn should be the integer number > 255  and  < 65535");
				}

				st.nextToken();

				int port = Integer.parseInt(st.nextToken());

				// The check accepts 255 through 65535 inclusive.
				if (port > 65535 || port < 255) {
					property
							.badPropertyValue(property.getComponentClass()
									.getName(), value,
									"The port number should be  > 255  and  < 65535");
				}
			} catch (Exception _e) {
				if (_listenerType.equals("http")) {
					property
							.badPropertyValue(
									property.getComponentClass().getName(),
									value,
									"The format of listener should be something like http(s)://machine:nnnn, nnnn should be the integer number > 255  and  < 65535");
				} else if (_listenerType.equals("iiop")) {
					property
							.badPropertyValue(
									property.getComponentClass().getName(),
									value,
									"The format of listener should be something like iiop(s)://machine:nnnn, nnnn should be the integer number > 255  and  < 65535");
				}
			}
		}
		return true;
	}
}
