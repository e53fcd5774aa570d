/*
 * Implements ParserLog with one logging method and one public format_ method per message. Each
 * logging method asks its format_ method for the text and passes it to the shared log together
 * with the receiver and the method's name. The three debug methods test debug() before building
 * any text and return nothing. Every error method builds its text first, logs it only when error()
 * is enabled, and returns it either way. Debug text is assembled from a fixed prefix and the
 * argument; error text comes from a LogMessageBundle, keyed by ParserLog's class name plus the
 * method name, with the arguments in declared order.
 */
package com.sybase.djc.expression;

public final class ParserLog_DJC extends ParserLog
{
    /**
     * Fetched once when the class loads and shared by every instance. It is requested for
     * ParserLog.class, so entries are logged under the abstract type's name rather than this
     * subclass's.
     */
    static com.sybase.djc.log.Log $djc_log = com.sybase.djc.log.LogManager.getInstance().getLog(ParserLog.class);

    public ParserLog_DJC()
    {}

    /**
     * Testing debug() first means the stack is not formatted at all when debug output is off.
     */
    public void debugEnterReduce(Stack stack)
    {
        if ($djc_log.debug()) {
            String $message_1 = format_debugEnterReduce(stack);
            $djc_log.debug(this, "debugEnterReduce", $message_1);

        }
    }

    /**
     * Builds the text as a literal prefix followed by FormatBuffer's rendering of the stack. Being
     * public, it yields the same text without logging anything.
     */
    public String format_debugEnterReduce(Stack stack)
    {

        com.sybase.djc.util.FormatBuffer $fb_1 = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("enter reduce: stack = ");
        $fb_1.format(stack);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * Same shape as debugEnterReduce but with the exit prefix; nothing is formatted unless debug()
     * is true.
     */
    public void debugExitReduce(Stack stack)
    {
        if ($djc_log.debug()) {
            String $message_1 = format_debugExitReduce(stack);
            $djc_log.debug(this, "debugExitReduce", $message_1);

        }
    }

    public String format_debugExitReduce(Stack stack)
    {

        com.sybase.djc.util.FormatBuffer $fb_1 = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("exit reduce: stack = ");
        $fb_1.format(stack);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * Called per token at debug level; the token goes through FormatBuffer.format rather than
     * plain concatenation.
     */
    public void debugToken(String token)
    {
        if ($djc_log.debug()) {
            String $message_1 = format_debugToken(token);
            $djc_log.debug(this, "debugToken", $message_1);

        }
    }

    public String format_debugToken(String token)
    {

        com.sybase.djc.util.FormatBuffer $fb_1 = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("token = ");
        $fb_1.format(token);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * The message is built before the level check because it is also the return value. Callers get
     * the text even when error logging is off, and the log receives the identical string.
     */
    public String errorIllegalEscapeCharacter(String c)
    {
        String $message_1 = format_errorIllegalEscapeCharacter(c);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalEscapeCharacter", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    /**
     * Packs the arguments into an array in declared order and fetches the bundle named
     * com.sybase.djc.log.LogMessageBundle on every call. It then looks up the key made of the
     * ParserLog class name and this method's name; the bundle decides how the array fills the
     * message.
     */
    public String format_errorIllegalEscapeCharacter(String c)
    {

        Object $params_1[] = new Object[] {
            c
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalEscapeCharacter", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * Same build, log-if-enabled, return order as errorIllegalEscapeCharacter.
     */
    public String errorIllegalExpression(Object x)
    {
        String $message_1 = format_errorIllegalExpression(x);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalExpression", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalExpression(Object x)
    {

        Object $params_1[] = new Object[] {
            x
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalExpression", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public String errorIllegalGrammar(int type)
    {
        String $message_1 = format_errorIllegalGrammar(type);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalGrammar", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalGrammar(int type)
    {

        // The int is boxed because the parameter array holds only objects.
        Object $params_1[] = new Object[] {
            new Integer(type)
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalGrammar", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * The identifier goes into the message unchanged as the bundle's only argument.
     */
    public String errorIllegalIdentifier(String id)
    {
        String $message_1 = format_errorIllegalIdentifier(id);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalIdentifier", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalIdentifier(String id)
    {

        Object $params_1[] = new Object[] {
            id
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalIdentifier", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public String errorIllegalIdentifierStart(String id)
    {
        String $message_1 = format_errorIllegalIdentifierStart(id);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalIdentifierStart", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalIdentifierStart(String id)
    {

        Object $params_1[] = new Object[] {
            id
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalIdentifierStart", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * Returns the message whether or not error logging is enabled.
     */
    public String errorIllegalNumericOperand(Function f, Object x)
    {
        String $message_1 = format_errorIllegalNumericOperand(f, x);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalNumericOperand", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalNumericOperand(Function f, Object x)
    {

        // Position 0 holds the function and position 1 the offending operand, the order the bundle
        // lookup receives them in.
        Object $params_1[] = new Object[] {
            f, x
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalNumericOperand", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public String errorIllegalNumericValue(Object x)
    {
        String $message_1 = format_errorIllegalNumericValue(x);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalNumericValue", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalNumericValue(Object x)
    {

        Object $params_1[] = new Object[] {
            x
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalNumericValue", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * Differs from errorIllegalNumericOperand only in its bundle key; the arguments and their
     * order are the same.
     */
    public String errorIllegalOperand(Function f, Object x)
    {
        String $message_1 = format_errorIllegalOperand(f, x);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalOperand", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalOperand(Function f, Object x)
    {

        Object $params_1[] = new Object[] {
            f, x
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalOperand", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public String errorIllegalOperands(Function f, Object x, Object y)
    {
        String $message_1 = format_errorIllegalOperands(f, x, y);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalOperands", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalOperands(Function f, Object x, Object y)
    {

        // Three parameters in declared order: the function first, then x and y.
        Object $params_1[] = new Object[] {
            f, x, y
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalOperands", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * Here the operator arrives as a String, not a Function, and is the only argument.
     */
    public String errorIllegalOperator(String f)
    {
        String $message_1 = format_errorIllegalOperator(f);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorIllegalOperator", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorIllegalOperator(String f)
    {

        Object $params_1[] = new Object[] {
            f
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorIllegalOperator", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public String errorMissingExpression()
    {
        String $message_1 = format_errorMissingExpression();
        if ($djc_log.error()) {
            $djc_log.error(this, "errorMissingExpression", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorMissingExpression()
    {

        // An empty array is passed because this message takes no arguments; the lookup is
        // otherwise identical.
        Object $params_1[] = new Object[] {
            
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorMissingExpression", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public String errorMissingOperand(Function f)
    {
        String $message_1 = format_errorMissingOperand(f);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorMissingOperand", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorMissingOperand(Function f)
    {

        Object $params_1[] = new Object[] {
            f
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorMissingOperand", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * Differs from errorMissingOperand only in its bundle key, which ends in 1; the function is
     * again the only argument.
     */
    public String errorMissingOperand1(Function f)
    {
        String $message_1 = format_errorMissingOperand1(f);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorMissingOperand1", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorMissingOperand1(Function f)
    {

        Object $params_1[] = new Object[] {
            f
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorMissingOperand1", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * As errorMissingOperand1, but keyed with a trailing 2.
     */
    public String errorMissingOperand2(Function f)
    {
        String $message_1 = format_errorMissingOperand2(f);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorMissingOperand2", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorMissingOperand2(Function f)
    {

        Object $params_1[] = new Object[] {
            f
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorMissingOperand2", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * Unlike the debug reduce messages, the stack here reaches the text through the bundle
     * parameters rather than FormatBuffer.
     */
    public String errorReduceFailed(Stack stack)
    {
        String $message_1 = format_errorReduceFailed(stack);
        if ($djc_log.error()) {
            $djc_log.error(this, "errorReduceFailed", $message_1);

        }
        String $djc_result = $message_1;
        return $djc_result;
    }

    public String format_errorReduceFailed(Stack stack)
    {

        // The stack object itself, not its string form, is placed in the array, so rendering is
        // left to the bundle.
        Object $params_1[] = new Object[] {
            stack
        };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.expression.ParserLog.errorReduceFailed", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

}
