/*
 * Builds the log messages for expression evaluation and writes them through a single shared Log.
 * Each public method pairs with a format_ method that only builds the text. The debug methods
 * build their message only when debug output is enabled. The error methods always build their
 * message, log it only when error output is enabled, and return it to the caller either way. Error
 * texts come from a message bundle, keyed by the ExpressionLog class name plus the method name,
 * with the method's arguments passed as parameters.
 */
package com.sybase.djc.expression;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

/**
 * A set of log methods for Expression.
 */
public final class ExpressionLog_DJC extends ExpressionLog {
	
	/**
	 * This is one static instance for every ExpressionLog_DJC. It is fetched under
	 * ExpressionLog.class, not this subclass, so the settings for that name decide what gets
	 * written here.
	 */
	static Log log = LogManager.getInstance().getLog(ExpressionLog.class);
	
	@Override
	public void debugEnterEvaluate(Expression expression) {
    	// The check comes first, so no FormatBuffer is built and no expression is formatted while
    	// debug output is off. Callers can still get the text by calling format_debugEnterEvaluate
    	// directly.
    	if( log.debug() ) {
    		String message = format_debugEnterEvaluate(expression);
    		log.debug(this, "debugEnterEvaluate", message); 
    	}
    }
       
    public String format_debugEnterEvaluate(Expression expression) {
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("evaluate: ");
        // FormatBuffer.format renders the expression object; the plain append above adds only the
        // fixed prefix.
        buffer.format(expression);
        String result = buffer.toString();
        return result;
    }
        
    @Override
    public void debugExitEvaluate(Expression expression, Value result) {
    	if( log.debug() ) {
    		String message = format_debugExitEvaluate(expression, result);
    		log.debug(this, "debugExitEvaluate", message); 
    	}
    }
       
    /**
     * This builds the same prefix as the enter message, then " -> " and the result value, so enter
     * and exit lines for one expression start alike in the log.
     */
    public String format_debugExitEvaluate(Expression expression, Value result) {
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("evaluate: ");
        buffer.format(expression);
        buffer.append(" -> ");
        buffer.format(result);
        // The local is named result2 because the parameter already uses the name result.
        String result2 = buffer.toString();
        return result2;
    }
        
    @Override
    public String errorBinaryOperator(Function function, int type) {
		// The message is built before the level check, not inside it as in the debug methods,
		// because it is returned even when error logging is off.
		String message = format_errorBinaryOperator(function, type);
        if( log.error() ) {
		    log.error(this, "errorBinaryOperator", message);
        }
		return message;
	}
	
	public String format_errorBinaryOperator(Function function, int type) {
	    // The int type is autoboxed to an Integer here. The order in the array is the order in
	    // which the values reach getLogMessage.
	    Object[] params = new Object[] {function, type};
		// The bundle is looked up by name on every call, and nothing is cached in this class. The
		// key is ExpressionLog's qualified name plus this method's name.
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorBinaryOperator", params );
		return result;
	}
			
    @Override
    public String errorIllegalBooleanValue(Object object) {
		// This follows the same pattern as errorBinaryOperator: format, log if error is enabled,
		// then return the text unchanged.
		String message = format_errorIllegalBooleanValue(object);
        if( log.error() ) {
		    log.error(this, "errorIllegalBooleanValue", message);
        }
		return message;
	}
	
	public String format_errorIllegalBooleanValue(Object object) {
	    // The single offending object is the only parameter for this key.
	    Object[] params = new Object[] {object};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorIllegalBooleanValue", params );
		return result;
	}
			
    @Override
    public String errorIllegalConditionalValues(Object object) {
		String message = format_errorIllegalConditionalValues(object);
        if( log.error() ) {
		    log.error(this, "errorIllegalConditionalValues", message);
        }
		return message;
	}
	
	public String format_errorIllegalConditionalValues(Object object) {
	    Object[] params = new Object[] {object};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorIllegalConditionalValues", params );
		return result;
	}
			
    @Override
    public String errorIllegalNumericRange(Object object) {
		// The message is returned even when nothing is logged, so the caller always gets the text.
		String message = format_errorIllegalNumericRange(object);
        if( log.error() ) {
		    log.error(this, "errorIllegalNumericRange", message);
        }
		return message;
	}
	
	public String format_errorIllegalNumericRange(Object object) {
	    Object[] params = new Object[] {object};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorIllegalNumericRange", params );
		return result;
	}
			
    @Override
    public String errorIllegalNumericValue(Object object) {
		String message = format_errorIllegalNumericValue(object);
        if( log.error() ) {
		    log.error(this, "errorIllegalNumericValue", message);
        }
		return message;
	}
	
	public String format_errorIllegalNumericValue(Object object) {
	    Object[] params = new Object[] {object};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorIllegalNumericValue", params );
		return result;
	}
			
    @Override
    public String errorIllegalOperand(Function function, Object type) {
		// The type is an Object here, unlike the int in errorBinaryOperator and
		// errorUnaryOperator, so it is passed to the bundle as given.
		String message = format_errorIllegalOperand(function, type);
        if( log.error() ) {
		    log.error(this, "errorIllegalOperand", message);
        }
		return message;
	}
	
	public String format_errorIllegalOperand(Function function, Object type) {
	    Object[] params = new Object[] {function, type};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorIllegalOperand", params );
		return result;
	}
			
    @Override
    public String errorIllegalOperands(Function function, Object leftType, Object rightType) {
		// Both operand types go into the message, so one call reports the pair of operands
		// together.
		String message = format_errorIllegalOperands(function, leftType, rightType);
        if( log.error() ) {
		    log.error(this, "errorIllegalOperands", message);
        }
		return message;
	}
	
	public String format_errorIllegalOperands(Function function, Object leftType, Object rightType) {
	    // The parameter order is function, left type, then right type.
	    Object[] params = new Object[] {function, leftType, rightType};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorIllegalOperands", params );
		return result;
	}
			
    @Override
    public String errorIllegalPatternEscape(String pattern) {
		// The pattern string itself is the only value given to the message.
		String message = format_errorIllegalPatternEscape(pattern);
        if( log.error() ) {
		    log.error(this, "errorIllegalPatternEscape", message);
        }
		return message;
	}
	
	public String format_errorIllegalPatternEscape(String pattern) {
	    Object[] params = new Object[] {pattern};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorIllegalPatternEscape", params );
		return result;
	}
			
    @Override
    public String errorIllegalStringValue(Object object) {
		// This uses the same format, log, and return sequence as the other error methods.
		String message = format_errorIllegalStringValue(object);
        if( log.error() ) {
		    log.error(this, "errorIllegalStringValue", message);
        }
		return message;
	}
	
	public String format_errorIllegalStringValue(Object object) {
	    Object[] params = new Object[] {object};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorIllegalStringValue", params );
		return result;
	}
			
    @Override
    public String errorUnaryOperator(Function function, int type) {
		// This mirrors errorBinaryOperator; only the bundle key differs.
		String message = format_errorUnaryOperator(function, type);
        if( log.error() ) {
		    log.error(this, "errorUnaryOperator", message);
        }
		return message;
	}
	
	public String format_errorUnaryOperator(Function function, int type) {
	    // As in format_errorBinaryOperator, the int type is boxed, and it follows the function in
	    // the parameter array.
	    Object[] params = new Object[] {function, type};
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String result = bundle.getLogMessage( "com.sybase.djc.expression.ExpressionLog.errorUnaryOperator", params );
		return result;
	}
			
}
