package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Base class of all attributes. An attribute applies to a component,
 * to one of its fields, or to one of its methods.
 */
public abstract class Attribute {
	private Component _component;

	private String _fieldName;			// Attribute is on a field
	private String _methodName;			// Attribute is on a method
	private String _returnType;
	private ParameterList _parameters;	// For methods, the arguments

	/**
	 * A utility method for use in attribute Constraints.
	 */
	public void assertNotNull ( Object object, String name ) {
		if ( object == null ) {
			throw new InvalidAttributeException ( this, name + " is null" );
		}
	}

	/**
	 * Returns true if the attribute applies to the given field.
	 */
	public boolean matches ( Field field ) {
		return _fieldName != null && field.getName().equals ( _fieldName );
	}

	/**
	 * Returns true if the attribute applies to the given method.
	 */
	public boolean matches ( Method method ) {
		// A method attribute matches only by name, and by parameter types when a list was given.
		// With no list, every overload of that name matches.
		return _methodName != null && method.getName().equals ( _methodName ) && matchParameterTypes ( method );
	}

	/**
	 * Returns true if the given attribute overrides this attribute.
	 */
	public boolean overrides ( Attribute that ) {
		// Two attributes override each other only when they are of the same class and target the
		// same thing. That means the same method and parameter types, the same field, or both at
		// component level. The ternaries just return the boolean result.
		if ( getClass() != that.getClass() ) return false;
		if ( _methodName != null ) {
			if ( that._methodName != null ) {
				if ( _methodName.equals ( that._methodName ) ) {
					// A method given without a parameter list overrides only another one without a
					// list. It never overrides a typed overload.
					if ( _parameters == null ) {
						return that._parameters == null ? true : false;
					} else {
						return _parameters.hasSameTypes ( that._parameters );
					}
				} else {
					return false;
				}
			}
			return false;
		}
		// From here on, this attribute has no method. A method-level attribute therefore never
		// overrides, or is overridden by, a field-level or component-level one.
		if ( that._methodName != null ) return false;
		if ( _fieldName != null ) {
			if ( that._fieldName != null ) return _fieldName.equals ( that._fieldName ) ? true : false;
			return false;
		}
		if ( that._fieldName != null ) return false;

		return true;
	}

	/**
	 * Returns true if no error should occur if the method being analyzed
	 * cannot be found.
	 */
	public boolean okIfMethodNotFound() {
		return false;
	}

	/**
	 * Returns a number which is used to sort the list of attributes.
	 * The default is 0.
	 */
	public int getSortOrder() {
		return 0;
	}

	/**
	 * Assigns an attribute to a component.
	 */
	public void setComponent ( Component component ) {
		_component = component;
	}

	/**
	 * Returns the component to which this attribute is assigned.
	 */
	public Component getComponent() {
		return _component;
	}

	/**
	 * For attributes which apply to a field in a java class.
	 */
	public void setFieldName ( String fieldName ) {
		_fieldName = fieldName;
	}

	/**
	 * For attributes which apply to a field in a java class.
	 *
	 * @return null if this attribute has not field name.
	 */
	public String getFieldName() {
		return _fieldName;
	}

	/**
	 * For attributes which apply to a method in a java class.
	 *
	 * The identifier can be in any of these formats.
	 *
	 * methodSignature([paramType] [paramName], ...)
	 *
	 * methodSignature([paramType], ...)
	 *
	 * methodSignature
	 *
	 * Examples:
	 *
	 * doIt(java.util.Map map, int count)
	 *
	 * doIt(java.util.Map, int)
	 *
	 * main
	 */
	public void setMethodSignature ( String methodSignature ) {
		// Everything after the first "(" is handed to getParameterList. A trailing ")" is stripped
		// there.
		int paren = methodSignature.indexOf ( "(" );
		if ( paren != -1 ) {
			// For example, "void doIt(java.util.Map map, int count)" gives parameters
			// "java.util.Map map, int count)", name "doIt" and return type "void". A short type
			// such as "String" resolves to "java.lang.String".
			String params = methodSignature.substring ( paren + 1 ).trim();
			_methodName = methodSignature.substring ( 0, paren ).trim();
			_parameters = getParameterList ( params );
		} else {
			_methodName = methodSignature;
			_parameters = null;
		}
		// A leading word separated by a space is the return type
		int spacePos = _methodName.indexOf ( ' ' );
		if ( spacePos != -1 ) {
			_returnType = resolveType ( _methodName.substring ( 0, spacePos ).trim() );
			_methodName = _methodName.substring ( spacePos + 1 ).trim();
		}
	}

	/**
	 * For attributes which apply to a method in a java class.
	 *
	 * @return null if this attribute does not apply to a method.
	 */
	public String getMethodName() {
		return _methodName;
	}

	/**
	 * For attributes which apply to a method in a java class.
	 *
	 * Returns an empty string if this attribute does not apply to a method.
	 * Otherwise returns the method name, followed by the parameter list
	 * if one was given.
	 */
	public String getMethodSignature() {
		if ( _methodName == null ) return "";

		String sig = _methodName;
		if ( _parameters != null ) sig += _parameters.toStringWithTypes();
		return sig;
	}

	/**
	 * For attributes which apply to a method in a java class.
	 *
	 * Returns null if no parameter list was given.
	 */
	public ParameterList getParameterList() {
		return _parameters;
	}

	/**
	 * For attributes which apply to a method in a java class, this returns
	 * the return type given in the method signature, or null if there was none.
	 */
	public String getReturnType() {
		return _returnType;
	}

	/**
	 * Recreates the entire statement, except for the @.
	 */
	public String toString() {
		// The simple class name without "Attribute" is used. For example, TransactionAttribute
		// prints as "Transaction(...)".
		String simpleName = StringUtil.removeSuffix ( JavaClass.getNameSuffix ( getClass().getName() ), "Attribute" );
		String s;
		if ( _methodName != null ) {
			s = simpleName + "(\"" + getMethodSignature() + "\")";
		} else {
			if ( _fieldName != null ) {
				s = simpleName + "(\"" + getFieldName() + "\")";
			} else {
				s = simpleName + "()";
			}
		}

		Method [] methods = getClass().getMethods();
		for ( int i = 0, n = methods.length; i < n; i++ ) {
			Method method = methods [ i ];
			// A public method that returns this attribute's class is treated as a fluent setter.
			// Its value is read back through the matching "get" method. Setters without such a
			// getter throw, and are skipped silently.
			if ( method.getReturnType() == getClass() ) {
				String getMethodName = "get" + StringUtil.getUpperFirst ( method.getName() );
				try {
					Method getMethod = getClass().getMethod ( getMethodName );
					Object value = getMethod.invoke ( this );
					if ( value != null ) {
						if ( value instanceof String ) {
							// String values are quoted so the output reads like the original
							// statement. Null values are left out entirely.
							value = '"' + value.toString() + '"';
						}
					}
					if ( value != null ) {
						s += ( "." + method.getName() + "(" + value + ")" );
					}
				} catch ( Exception ignore ) {}
			}
		}
		return s;
	}

	private ParameterList getParameterList ( String params ) {
		ParameterList list = new ParameterList();

		// Removes the closing parenthesis left by setMethodSignature. An empty list such as
		// "doIt()" yields no tokens, and so an empty, non-null ParameterList.
		if ( params.endsWith ( ")" ) ) params = params.substring ( 0, params.length() - 1 ).trim();
		StringTokenizer st = new StringTokenizer ( params, "," );
		for ( int p = 0; st.hasMoreTokens(); p++ ) {
			String token = st.nextToken().trim();
			int space = token.indexOf ( ' ' );
			String type;
			String name;
			if ( space == -1 ) {
				type = token;
				// With a type only and no name, names default by position: "p1", "p2" and so on.
				// Short names are resolved only in the "type name" form, so a bare "String" stays
				// as "String".
				name = "p" + ( p + 1 );
			} else {
				type = token.substring ( 0, space ).trim();
				type = resolveType ( type );
				name = token.substring ( space + 1 ).trim();
			}
			// Tokens that trim to empty, such as those from "doIt(int, )", are rejected with the
			// method name and the parameter text.
			if ( type.length() == 0 || name.length() == 0 ) throw new SystemException ( "Bad Method Parameter List: " + _methodName + "(" + params + ")" );
			list.add ( type, name );
		}

		return list;
	}

	private boolean matchParameterTypes ( Method method ) {
		// No parameter list was given, so any parameter types match.
		if ( _parameters == null ) return true;

		Class [] types = method.getParameterTypes();
		if ( types.length != _parameters.size() ) return false;

		int p = 0;
		Iterator i = _parameters.iterator();
		while ( i.hasNext() ) {
			MethodParameter mp = (MethodParameter) i.next();
			String type = JavaType.getName ( types [ p ] );
			// A given type matches either the full type name or a trailing part after a dot. For
			// example, "Map" matches "java.util.Map". Matching is by position, and the arity is
			// checked first.
			if ( type.equals ( mp.type ) || type.endsWith ( "." + mp.type ) ) {
				p++;
				continue;
			}
			return false;
		}

		return true;
	}

	/**
	 * Maps short names used in signatures to full class names. Only the names listed here are
	 * expanded. Any other name is returned unchanged.
	 */
	private static HashMap _resolve = new HashMap();

	static {
		_resolve.put ( "Boolean", "java.lang.Boolean" );
		_resolve.put ( "Character", "java.lang.Character" );
		_resolve.put ( "Byte", "java.lang.Byte" );
		_resolve.put ( "Short", "java.lang.Short" );
		_resolve.put ( "Integer", "java.lang.Integer" );
		_resolve.put ( "Long", "java.lang.Long" );
		_resolve.put ( "Float", "java.lang.Float" );
		_resolve.put ( "Double", "java.lang.Double" );
		_resolve.put ( "String", "java.lang.String" );
		_resolve.put ( "BigDecimal", "java.math.BigDecimal" );
		_resolve.put ( "BigInteger", "java.math.BigInteger" );
		_resolve.put ( "Collection", "java.util.Collection" );
		_resolve.put ( "Date", "java.util.Date" );
	}

	/**
	 * Unknown names pass through unchanged, including primitives and fully qualified names.
	 */
	public String resolveType ( String type ) {
		String r = (String) _resolve.get ( type );
		if ( r != null ) return r;
		return type;
	}
}
