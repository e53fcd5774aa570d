/*
 * Turns expression text into Expression trees by operator precedence, for four grammars: DJC
 * expressions, JMS selectors, EJB-QL and SQL. A static block fills two tables for each grammar,
 * one from operator or function name to function code and one from code to binding power. parse
 * tokenizes the text with a StreamTokenizer set up for the grammar and pushes operands, Function
 * markers and parenthesis markers onto a Stack. Each ')' and the end of input call reduce, which
 * keeps applying the tightest-binding function in the open span until one node remains. Instances
 * should come from getInstance, whose call to init sets the log that parse and reduce report
 * through.
 */
package com.sybase.djc.expression;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.StringUtil;

import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.HashMap;

/**
 * Parser <p> Parses expression strings to create expression trees.
 *  </p>
 */
public abstract class Parser {

    /** Component instance */
    public static final Component component =
        new Component(Parser.class);

    /**
     * Get Parser instance <p> This method returns an initialized Parser
     * instance using the Component.getInstance() method.
     *  </p>
     * 
     * @return a Parser instance
     */
    public static Parser getInstance() {
        // The component supplies the object; init must run before parsing because error and debug
        // output go through _log.
        Parser parser = (Parser) component.getInstance();
        parser.init();
        return parser;
    }

    /**
     * Set only by init, so a Parser made with new has no log until init runs.
     */
    private ParserLog _log;

    // function codes by name, per grammar

    private static HashMap[] _fn;

    // binding power by function code, per grammar

    public static int[][] _op;

    // grammars
    /** Grammar for DJC expressions */
    public static final int DJC_EXPRESSION = 1;
    /** Grammar for JMS selectors */
    public static final int JMS_SELECTOR = 2;
    /** Grammar for EJB-QL */
    public static final int EJB_QUERY = 3;
    /** Grammar for SQL-92 */
    public static final int SQL_QUERY = 4;
    /** Number of last grammar */
    public static final int LAST_GRAMMAR = 4;

    // function codes
    private static final int FN_PLUS = 1;
    private static final int FN_AND = 2;
    private static final int FN_BETWEEN = 3;
    private static final int FN_BITAND = 4;
    private static final int FN_CONVERT = 5;
    private static final int FN_BITOR = 6;
    private static final int FN_XOR = 7;
    private static final int FN_DEFINED = 8;
    private static final int FN_DIVIDE = 9;
    private static final int FN_EQ = 10;
    private static final int FN_ESCAPE = 11;
    private static final int FN_GE = 12;
    private static final int FN_CAST = 13;
    private static final int FN_GT = 14;
    private static final int FN_IN = 15;
    private static final int FN_IS = 16;
    private static final int FN_IS_NOT = 17;
    private static final int FN_LE = 18;
    private static final int FN_LIKE = 19;
    private static final int FN_LIST = 20;
    private static final int FN_LSHIFT = 21;
    private static final int FN_LT = 22;
    private static final int FN_MODULUS = 23;
    private static final int FN_TIMES = 24;
    private static final int FN_NEQ = 25;
    private static final int FN_NEGATE = 26;
    private static final int FN_NOT = 27;
    private static final int FN_NOT_BETWEEN = 28;
    private static final int FN_NOT_IN = 29;
    private static final int FN_NOT_LIKE = 30;
    private static final int FN_OR = 31;
    private static final int FN_RSHIFT = 32;
    private static final int FN_MINUS = 33;
    private static final int FN_BITNOT = 34;
    private static final int FN_CHOICE = 35;
    private static final int FN_ALTERNATIVE = 36;
    private static final int FN_BETWEEN_AND = 37;
    private static final int FN_MEMBER_OF = 38;
    private static final int FN_NOT_MEMBER_OF = 39;
    private static final int FN_CONCAT = 40;
    private static final int FN_SUBSTRING = 41;
    private static final int FN_LENGTH = 42;
    private static final int FN_LOCATE = 43;
    private static final int FN_ABS = 44;
    private static final int FN_SQRT = 45;
    private static final int FN_INVOKE = 46;
    private static final int FN_LOOKUP = 47;
    private static final int FN_AVG = 48;
    private static final int FN_MIN = 49;
    private static final int FN_MAX = 50;
    private static final int FN_SUM = 51;
    private static final int FN_COUNT = 52;
    /**
     * The highest code is 53, which sets the 54-entry size of each power row.
     */
    private static final int FN_MOD = 53;

    // binding power of prefix functions taking a single operand
    private static final int POWER_FUNCTION = 99;

    static {
        // name code [ DJC, JMS, EJB, SQL ]

        try {
            // Both tables are indexed directly by grammar constant 1..LAST_GRAMMAR, so slot 0
            // stays empty; _fn maps names to Integer codes and _op gives each code its binding
            // power, where 0 means not available.
            _fn = new HashMap[LAST_GRAMMAR + 1];
            _op = new int[LAST_GRAMMAR + 1][];

            for (int i = 1; i <= LAST_GRAMMAR; i++) {
                _fn[i] = new HashMap();
                // With 54 slots, codes 1 through 53 index directly, and codes that no row sets
                // keep power 0.
                _op[i] = new int[54];
            }

            // Each row gives the name, the code and the powers for DJC, JMS, EJB and SQL, and a
            // higher power binds tighter: with '+' at 12 and '*' at 13, a + b * c reduces b * c
            // first. The comma builds lists only in JMS and EJB.
            fun(",", FN_LIST, 0, 1, 1, 0);
            fun("?", FN_CHOICE, 1, 0, 0, 0);
            fun(":", FN_ALTERNATIVE, 2, 0, 0, 0);

            // Word and symbol spellings share one code per meaning, e.g. 'or' in JMS, EJB and SQL
            // and '||' in DJC.
            fun("or", FN_OR, 0, 3, 3, 3);
            fun("||", FN_OR, 3, 0, 0, 0);
            fun("and", FN_AND, 0, 4, 4, 4);
            fun("&&", FN_AND, 4, 0, 0, 0);
            fun("|", FN_BITOR, 5, 0, 0, 0);
            fun("^", FN_XOR, 6, 0, 0, 0);
            fun("&", FN_BITAND, 7, 0, 0, 0);
            // Comparisons sit above and/or, so a = 1 and b = 2 groups each comparison before the
            // and.
            fun("=", FN_EQ, 8, 9, 9, 9);
            fun("==", FN_EQ, 8, 0, 0, 0);
            fun("!=", FN_NEQ, 8, 0, 0, 0);
            fun("<>", FN_NEQ, 0, 9, 9, 9);
            fun("<", FN_LT, 9, 9, 9, 9);
            fun("<=", FN_LE, 9, 9, 9, 9);
            fun(">", FN_GT, 9, 9, 9, 9);
            fun(">=", FN_GE, 9, 9, 9, 9);
            fun("<<", FN_LSHIFT, 10, 0, 0, 0);
            fun(">>", FN_RSHIFT, 10, 0, 0, 0);
            fun("in", FN_IN, 0, 0, 0, 0);
            fun("~", FN_BITNOT, 0, 0, 0, 0);
            fun("+", FN_PLUS, 12, 12, 12, 12);
            fun("-", FN_MINUS, 12, 12, 12, 12);
            fun("*", FN_TIMES, 13, 13, 13, 13);
            fun("/", FN_DIVIDE, 13, 13, 13, 13);
            fun("%", FN_MODULUS, 13, 0, 0, 0);
            // Power 99 equals POWER_FUNCTION and marks a prefix function that takes the one
            // operand to its right.
            fun("defined", FN_DEFINED, 99, 0, 0, 0);
            fun("~", FN_CONVERT, 99, 0, 0, 0);
            fun("!", FN_NOT, 99, 0, 0, 0);
            // Only the power matters here: parse creates FN_NEGATE itself from a unary minus.
            fun("#negate#", FN_NEGATE, 99, 99, 99, 99);
            fun("not", FN_NOT, 0, 99, 99, 99);
            fun("in", FN_IN, 0, 6, 6, 6);
            // Multi-word names such as 'not in' are reached when parse joins the previous operator
            // word with the next word.
            fun("not in", FN_NOT_IN, 0, 6, 6, 6);
            fun("is", FN_IS, 0, 6, 6, 6);
            fun("is not", FN_IS_NOT, 0, 6, 6, 0);
            fun("between", FN_BETWEEN, 0, 6, 6, 0);
            fun("not between", FN_NOT_BETWEEN, 0, 6, 6, 0);
            fun("like", FN_LIKE, 0, 6, 6, 6);
            fun("not like", FN_NOT_LIKE, 0, 6, 6, 6);
            // Power 7 is one above between's 6, so in x between 1 and 5 the pair 1 and 5 is bound
            // first, and between then takes x and that pair; parse turns the matching 'and' into
            // this code.
            fun("between and", FN_BETWEEN_AND, 0, 7, 7, 0);
            // Escape binds tighter than like, so in x like 'a%' escape '!' the pattern is grouped
            // with its escape before like applies.
            fun("escape", FN_ESCAPE, 0, 7, 7, 7);
            fun("member", FN_MEMBER_OF, 0, 0, 6, 0);
            fun("member of", FN_MEMBER_OF, 0, 0, 6, 0);
            fun("not member", FN_NOT_MEMBER_OF, 0, 0, 6, 0);
            fun("not member of", FN_NOT_MEMBER_OF, 0, 0, 6, 0);

            // These function names are available only in EJB-QL, as prefix functions.
            fun("concat", FN_CONCAT, 0, 0, 99, 0);
            fun("substring", FN_SUBSTRING, 0, 0, 99, 0);
            fun("length", FN_LENGTH, 0, 0, 99, 0);
            fun("locate", FN_LOCATE, 0, 0, 99, 0);
            fun("abs", FN_ABS, 0, 0, 99, 0);
            fun("sqrt", FN_SQRT, 0, 0, 99, 0);
            fun("mod", FN_MOD, 0, 0, 99, 0);
            fun("avg", FN_AVG, 0, 0, 99, 0);
            fun("min", FN_MIN, 0, 0, 99, 0);
            fun("max", FN_MAX, 0, 0, 99, 0);
            fun("sum", FN_SUM, 0, 0, 99, 0);
            fun("count", FN_COUNT, 0, 0, 99, 0);

            // invoke and lookup are prefix functions in DJC and JMS only.
            fun("invoke", FN_INVOKE, 99, 99, 0, 0);
            fun("lookup", FN_LOOKUP, 99, 99, 0, 0);

        } catch (RuntimeException e) {
            // A failure while building the tables is printed and rethrown, so the class fails to
            // initialize.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Constructor
     */
    public Parser() {
    }

    /**
     * Add an operator or function to the tables
     *
     * @param name - the operator or function name
     * @param fn - the function code
     * @param djc - binding power in DJC expressions, 0 if not available
     * @param jms - binding power in JMS selectors, 0 if not available
     * @param ejb - binding power in EJB-QL, 0 if not available
     * @param sql - binding power in SQL, 0 if not available
     */
    private static void fun(
        String name, int fn,
        int djc, int jms, int ejb, int sql) {
        // A name enters a grammar's name table only where its power there is nonzero; the power is
        // stored by code, so a later row with the same code and a nonzero power replaces the
        // earlier power.
        Integer n = new Integer(fn);
        if (djc != 0) {
            _fn[DJC_EXPRESSION].put(name, n);
            _op[DJC_EXPRESSION][fn] = djc;
        }
        if (jms != 0) {
            _fn[JMS_SELECTOR].put(name, n);
            _op[JMS_SELECTOR][fn] = jms;
        }
        if (ejb != 0) {
            _fn[EJB_QUERY].put(name, n);
            _op[EJB_QUERY][fn] = ejb;
        }
        if (sql != 0) {
            _fn[SQL_QUERY].put(name, n);
            _op[SQL_QUERY][fn] = sql;
        }
    }

    /**
     * Parse an expression string
     * 
     * @param s
     *            the expression string
     * @param grammar
     *            a grammar constant
     * @return an expression
     * @exception ErrorValue
     *                if the expression contains syntax errors or if the
     *                grammar constant is invalid
     */
    public Expression parse(String s, int grammar)
        throws ErrorValue {
        // Same as the debug form with logging off; like it, any failure comes out wrapped in
        // SystemException.
        return parse(false, s, grammar);
    }

    /**
     * Debugging version of parse <p> If the debug flag is set, tokens and
     * reduce steps are logged through the parser log.
     *  </p>
     * 
     * @param debug
     *            set for debugging output
     * @param s
     *            the expression string
     * @param grammar
     *            a grammar constant
     * @return an expression
     * @exception ErrorValue
     *                if the expression contains syntax errors
     */
    public Expression parse(boolean debug, String s, int grammar)
        throws ErrorValue {

        try {
            // Range check on the grammar constant before it indexes the name and power tables.
            if (grammar < 0 || grammar > LAST_GRAMMAR) {
                throw new ErrorValue(_log.errorIllegalGrammar(grammar));
            }

            // we need to escape escapes in source
            if ((grammar == EJB_QUERY || grammar == SQL_QUERY)
                 || grammar == JMS_SELECTOR) {
                // StreamTokenizer treats a backslash inside quotes as an escape, so doubling it
                // keeps 'a\b' as a, backslash, b instead of a control character.
                s = StringUtil.replace(s, "\\", "\\\\");
            }

            StringReader sr = new StringReader(s);
            StreamTokenizer st = new StreamTokenizer(sr);
            // resetSyntax makes every character ordinary and only the classes below are restored,
            // so the tokenizer does no numeric parsing and numbers arrive as words.
            st.resetSyntax();
            st.quoteChar('\'');
            if (grammar == SQL_QUERY) {
                st.wordChars('"', '"'); // double-quoted names are read as words
            } else {
                st.quoteChar('"');
            }
            st.wordChars('0', '9');
            st.wordChars('a', 'z');
            st.wordChars('A', 'Z');
            st.wordChars('_', '_');
            // With '.' as a word character, 1.5 and a.b each come through as a single word.
            st.wordChars('.', '.');

            if (grammar == EJB_QUERY || grammar == SQL_QUERY) {
                st.wordChars('?', '?'); // input params begin with ?
            }

            if (grammar == DJC_EXPRESSION || grammar == EJB_QUERY || grammar == JMS_SELECTOR) {
                st.wordChars('$', '$');
            }

            // Control characters and space separate tokens; '+' and '-' stay ordinary, so 1e+5
            // reaches the loop as the word 1e, the character '+' and the word 5.
            st.whitespaceChars(0, 32);

            // The stack holds Expression operands, Function markers and the strings "(" and ")".
            Stack stack = new Stack(); // operands and operators
            // betweenFlag marks a between or not between whose 'and' has not yet been seen;
            // parenLevelAfterBetween counts the parentheses opened since, so only an 'and' at the
            // same depth becomes FN_BETWEEN_AND.
            boolean betweenFlag = false;
            int parenLevelAfterBetween = 0;
            // Text of the last operator pushed, kept so it can be joined with the next word or
            // character into a longer operator name.
            String lastText = "";

            while (st.nextToken() != StreamTokenizer.TT_EOF) {
                if (debug) {
                    // Logs the word or quoted text, or else the single character.
                    String token = st.sval == null ? "" + (char) st.ttype : st.sval;
                    _log.debugToken(token);
                }

                switch (st.ttype) {
                    case StreamTokenizer.TT_WORD:
                        // ls is the lower-case form used for numbers and keywords, while sval
                        // keeps the original case for names and operator lookup.
                        String ls = st.sval.toLowerCase();
                        char c = st.sval.charAt(0);

                        // A word that starts with a digit is a number, and NumericValue decides
                        // its type.
                        if (Character.isDigit(c)) {
                            // break apart numbers of form 111e+111
                            if (ls.endsWith("e")) {
                                // Joins the word 1e, the '+' and the word 5 into 1e+5, which
                                // becomes the Double 100000.0; anything other than a sign followed
                                // by a word is an illegal number.
                                st.nextToken();
                                char sign = (char) st.ttype;
                                st.nextToken();
                                String exp = st.sval;
                                if ((sign != '+' && sign != '-') || exp == null) {
                                    throw new ErrorValue(
                                    _log.errorIllegalNumericValue(ls));
                                }
                                ls += sign + exp;
                            }
                            stack.push(
                            new Constant(new NumericValue(ls)));
                            continue;
                        }
                        /* 
                         * combine with the previous operator word into
                         * multi-word operators such as "not in"
                         */
                        if (!stack.isEmpty()
                             && stack.top() instanceof Function
                             && lastText.length() > 0) {
                            // After an operator word, the two words are tried together: 'not' then
                            // 'in' becomes FN_NOT_IN, and 'not member' then 'of' becomes 'not
                            // member of'; the Function on top is replaced.
                            String word = lastText + " " + st.sval;
                            Integer i = get(word, grammar);
                            if (i != null) {
                                int n = i.intValue();
                                // handle between special case
                                if (n == FN_NOT_BETWEEN) {
                                    // 'not between' only arises by joining words, so its between
                                    // tracking starts here.
                                    betweenFlag = true;
                                    parenLevelAfterBetween = 0;
                                }
                                stack.pop();
                                stack.push(new Function(n));
                                lastText = word;
                                continue;
                            }
                        }

                        // in JMS selectors a word containing '.' is a numeric value
                        if (st.sval.indexOf('.') != -1 && grammar == JMS_SELECTOR) {
                        	// break apart numbers of form 111e+111
                            if (ls.endsWith("e")) {
                                // In JMS, a word that holds '.' without starting with a digit,
                                // such as .5, is also a number; exponents are rejoined as above.
                                st.nextToken();
                                char sign = (char) st.ttype;
                                st.nextToken();
                                String exp = st.sval;
                                if ((sign != '+' && sign != '-') || exp == null) {
                                    throw new ErrorValue(
                                    _log.errorIllegalNumericValue(ls));
                                }
                                ls += sign + exp;
                            }
                            stack.push(
                            new Constant(new NumericValue(ls)));
                            continue;
                        }

                        // Single-word operators and functions; outside DJC the lookup ignores
                        // case, so AND works in JMS.
                        Integer i = get(st.sval, grammar);
                        if (i != null) {
                            int n = i.intValue();
                            // handle between special case
                            if (betweenFlag
                                 && parenLevelAfterBetween == 0
                                 && n == FN_AND) {
                                // The first 'and' at the between's own depth becomes
                                // FN_BETWEEN_AND; an 'and' inside parentheses opened after the
                                // between stays FN_AND.
                                n = FN_BETWEEN_AND;
                                betweenFlag = false;
                            } else if (n == FN_BETWEEN || n == FN_NOT_BETWEEN) {
                                parenLevelAfterBetween = 0;
                                betweenFlag = true;
                            }
                            stack.push(new Function(n));
                            lastText = st.sval;
                            continue;
                        }

                        // Keywords are checked only after operator lookup, and in any case,
                        // because ls is lower-case.
                        if (ls.equals("null")) {
                            stack.push(Constant.NULL);
                            continue;
                        }

                        if (ls.equals("true")) {
                            stack.push(Constant.TRUE);
                            continue;
                        }

                        if (ls.equals("false")) {
                            stack.push(Constant.FALSE);
                            continue;
                        }

                        if (ls.equals("empty")) {
                            stack.push(Constant.EMPTY);
                            continue;
                        }

                        // handle special case of defined(symbol)
                        if (!stack.isEmpty()
                             && stack.top() instanceof Function
                             && "get defined".indexOf(stack.top().toString()) != -1) {
                            // A word that follows a Function whose text is part of "get defined"
                            // is kept as a plain string constant rather than wrapped as an
                            // identifier.
                            stack.push(new Constant(new StringValue(st.sval)));
                            continue;
                        }

                        if (grammar == JMS_SELECTOR
                             && !Character.isJavaIdentifierStart(c)) {
                            throw new ErrorValue(
                            _log.errorIllegalIdentifierStart(st.sval));
                        }

                        // any other word is an identifier
                        Expression e = new Constant(new StringValue(st.sval));
                        // Any other word is an identifier: a FN_CAST node over a string constant
                        // of its name, which is the shape reduce later checks for input
                        // parameters.
                        Expression[] ee = new Expression[] { e };
                        stack.push(
                        new Expression(new Function(FN_CAST), ee));
                        break;
                    case '\'':
                        // StreamTokenizer ends a quote at the next quote, so 'it''s' arrives as it
                        // and s; a string constant already on top is joined with the new text as
                        // it's, or as it''s in EJB-QL, where the doubled quote is kept.
                        if (stack.size() > 0
                             && stack.top() instanceof Constant
                             && ((Constant) stack.top())._value instanceof StringValue) {
                            // adjacent quoted strings: the quote was escaped by doubling
                            String prev = ((StringValue) ((Constant) stack.top())._value).
                                    toString();
                            stack.pop();
                            String newVal =
                                    prev + (grammar == EJB_QUERY ? "''" : "'") + st.sval;
                            stack.push(
                            new Constant(new StringValue(newVal)));
                        } else {
                            stack.push(new Constant(new StringValue(st.sval)));
                        }
                        break;
                    case '\"':
                        // Double-quoted text is also a string constant, without the doubled-quote
                        // joining.
                        stack.push(new Constant(new StringValue(st.sval)));
                        break;
                    case '(':
                        // Counted only for between tracking; the parentheses are matched in
                        // reduce.
                        parenLevelAfterBetween++;
                        stack.push("(");
                        break;
                    case ')':
                        parenLevelAfterBetween--;
                        stack.push(")");
                        // Collapses everything back to the matching "(" as soon as the group
                        // closes.
                        reduce(debug, grammar, stack);
                        break;
                    default:
                        String opText = "" + (char) st.ttype;
                        // Two-character operators are built one character at a time: '<' then '='
                        // becomes '<=', '&' '&' becomes '&&', and '<' '>' becomes '<>', provided
                        // the joined name exists in the grammar.
                        if (!stack.isEmpty()
                             && stack.top() instanceof Function
                             && lastText.length() > 0) {
                            String combined = lastText + opText;
                            Integer opFn = get(combined, grammar);
                            if (opFn != null) {
                                stack.pop();
                                stack.push(new Function(opFn.intValue()));
                                lastText = combined;
                                continue;
                            }
                        }
                        Integer fnOp = get(opText, grammar);
                        if (fnOp != null) {
                            int n = fnOp.intValue();
                            // special case of -1 and +1
                            if (stack.isEmpty() || stack.top().equals("(")
                                 || stack.top() instanceof Function) {
                                // At the start of input, after "(" or after an operator, '+' is
                                // dropped and '-' becomes FN_NEGATE with power 99, so -3 * 2
                                // reduces as (-3) * 2.
                                if (n == FN_PLUS) {
                                    n = 0; // ignore unary +
                                } else if (n == FN_MINUS) {
                                    n = FN_NEGATE;
                                }
                            }
                            if (n != 0) {
                                stack.push(new Function(n));
                                lastText = opText;
                            }
                            break;
                        }
                        // Any other character, such as ';', is an illegal operator.
                        throw new ErrorValue(_log.errorIllegalOperator(opText));
                }
            }
            // At end of input the whole stack is reduced until at most one item remains.
            while (stack.size() > 1) {
                reduce(debug, grammar, stack);
            }
            if (stack.size() == 0) {
                // Empty or blank input leaves nothing on the stack.
                throw new ErrorValue(_log.errorMissingExpression());
            }
            Object x = stack.top();
            if (!(x instanceof Expression)) {
                // A lone leftover such as "(" or an operator with no operands, like a single '*',
                // is not an expression.
                throw new ErrorValue(_log.errorIllegalExpression(x));
            }
            return (Expression) stack.top();

        } catch (Exception e) {
            // Every failure, including the ErrorValues raised above, leaves wrapped in a
            // SystemException.
            throw new SystemException(e);
        }
    }

    /**
     * Parse a multi-expression string <p> Multi-expression strings consist of
     * literals and sub-strings of the form ${expression} which are parsed as
     * expressions. The literal parts of the multi-expression string are
     * transformed into string literals and joined to the expressions with
     * the + function. A string without ${...} becomes a single string literal.
     *  </p>
     * 
     * @param s
     *            the multi-expression string
     * @param grammar
     *            a grammar constant
     * @return an expression tree
     * @exception ErrorValue
     *                if the expression contains syntax errors
     */
    public Expression parseMultiExpression(String s, int grammar)
        throws ErrorValue {

        // Without "${" the whole text is a literal.
        int pos = s.indexOf("${");
        if (pos == -1) {
            return new Constant(new StringValue(s));
        }

        int end = s.indexOf("}", pos);
        if (end == -1) {
            // An unclosed "${" is also taken literally.
            return new Constant(new StringValue(s));
        }
        String before = s.substring(0, pos);
        // The first } after "${" ends the expression, so the expression text itself cannot contain
        // }.
        String middle = s.substring(pos + 2, end);
        String after = s.substring(end + 1);

        Expression e = parse(middle, grammar);

        if (after.length() > 0) {
            // The rest may hold more ${...} parts, so it is parsed recursively: "Hi ${a} and
            // ${b}!" becomes "Hi " + (a + (" and " + (b + "!"))).
            Expression ae = parseMultiExpression(after, grammar);
            e = new Expression(new Function(FN_PLUS), new Expression[] { e, ae });
        }

        if (before.length() > 0) {
            // The literal prefix is added last so that it ends up as the left operand.
            Constant be = new Constant(new StringValue(before));
            e = new Expression(new Function(FN_PLUS), new Expression[] { be, e });
        }

        return e;
    }

    protected void init() {
        // Called by getInstance; parse and reduce send errors and debug output through this log.
        _log = ParserLog.getInstance();
    }

    /**
     * Lookup a function
     * <p> Returns the function code for a
     * user-specified function name or null
     * for undefined function names.
     *  </p>
     */
    protected Integer get(String name, int grammar) {
        // DJC names are matched with case; the other grammars fold to lower case to match the
        // lower-case names in the tables, and an unknown name gives null.
        if (grammar != DJC_EXPRESSION) {
            name = name.toLowerCase();
        }
        return (Integer) _fn[grammar].get(name);
    }

    /**
     * Reduce the stack
     * <p> This is called
     * <ul>
     * <li>when we encounter a closing parenthesis, or</li>
     * <li>at the end of the input string</li>
     * </ul>
     * to replace the expression on the stack by a reduced equivalent.
     *  </p>
     */
    protected void reduce(boolean debug, int grammar, Stack stack)
        throws ErrorValue {

        if (debug) {
            _log.debugEnterReduce(stack);
        }

        // from becomes the index of the matching "(" when a group closes, and otherwise -1, so
        // that the span is the whole stack.
        int from = stack.size() - 1;
        if (from < 0) {
            throw new ErrorValue(_log.errorReduceFailed(stack));
        }
        Object top = stack.top();
        // Drops the ")" and searches down for the nearest "(", which is the matching one because
        // inner groups were already reduced when they closed.
        if (top.equals(")")) {
            stack.pop();
            from--;
            for (; from > 0; from--) {
                Object x = stack.get(from);
                if (x.equals("(")) {
                    break;
                }
            }
        } else {
            from = -1;
        }

        // keep processing expressions until all done
        while (stack.size() > from + 2) {

            int to = stack.size();
            int apply = to;

            // find function call to apply
            // if there are two calls with the same binding power, pick leftmost
            int maxFP = -1;// function binding power never negative

            // Scanning right to left with >= keeps the leftmost of equal powers, which makes
            // operators left-associative: a - b - c reduces a - b first.
            for (int pos = to - 1; pos > from; pos--) {
                Object x = stack.get(pos);
                if (x instanceof Function) {
                    Function f = (Function) x;
                    int fn = f.fn();
                    int fp = _op[grammar][fn];
                    if (fp >= maxFP) {
                        maxFP = fp;
                        apply = pos;
                    }
                }
            }

            // for consecutive prefix functions, apply the innermost one first
            while (maxFP == POWER_FUNCTION && apply + 1 < to) {
                // For ! ! x the scan picks the first '!', and this step moves right to the '!'
                // next to x, so prefix functions apply from the inside out.
                if (stack.get(apply + 1) instanceof Function) {
                    Function f = (Function) stack.get(apply + 1);
                    int fn = f.fn();
                    int fp = _op[grammar][fn];
                    if (fp != POWER_FUNCTION) {
                        break; //while
                    }
                    apply++;
                } else {
                    break; //while
                }
            }

            if (apply == to) {
                // A span with several items but no Function, such as two adjacent operands a b,
                // cannot be reduced.
                throw new ErrorValue(_log.errorReduceFailed(stack));
            }

            Function f = (Function) stack.get(apply);
            int fn = f.fn();
            int fp = _op[grammar][fn];

            if (fp == POWER_FUNCTION) {

                // A prefix function takes the single item to its right, which must already be an
                // Expression.
                int xp = apply + 1;
                if (xp >= to) {
                    throw new ErrorValue(_log.errorMissingOperand(f));
                }
                Object x = stack.get(xp);
                if (! (x instanceof Expression)) {
                    throw new ErrorValue(_log.errorIllegalOperand(f, x));
                }
                // JMS does not allow a string literal as the operand of a prefix function, e.g.
                // not 'x'.
                if (grammar == JMS_SELECTOR
                     && x instanceof Constant
                     && ((Constant) x)._value instanceof StringValue) {
                    throw new ErrorValue(_log.errorIllegalOperand(f, x));
                }

                Expression[] args = new Expression[]{ (Expression) x };
                if (fn == FN_MINUS) {
                    f = new Function(FN_NEGATE);
                    // fold negation of a numeric constant
                    if (x instanceof Constant) {
                        Constant c = (Constant) x;
                        if (c._value instanceof NumericValue) {
                            c._value = new NumericValue("-" + x.toString());
                            stack.update(apply, xp, c);
                            f = null;
                        }
                    }
                }
                if (f != null) {
                    // The function and its operand are replaced on the stack by one node.
                    stack.update(apply, xp, new Expression(f, args));
                }
            } else {

                // An infix function takes the items just left and right of it, and both must lie
                // inside the span.
                int xp = apply - 1;
                int yp = apply + 1;

                if (xp <= from) {
                    throw new ErrorValue(_log.errorMissingOperand1(f));
                }
                if (yp >= to) {
                    throw new ErrorValue(_log.errorMissingOperand2(f));
                }

                Object x = stack.get(xp);
                Object y = stack.get(yp);

                if (! (x instanceof Expression)) {
                    throw new ErrorValue(_log.errorIllegalOperand(f, x));
                }
                if (! (y instanceof Expression)) {
                    throw new ErrorValue(_log.errorIllegalOperand(f, y));
                }

                // a string constant right of in / not in becomes a one-element list
                if (y instanceof Constant
                     && ((Constant) y)._value instanceof StringValue
                     && (fn == FN_IN || fn == FN_NOT_IN)) {
                    // This lets x in ('a') work: the group reduces to the bare constant 'a', which
                    // is wrapped here into a one-element LIST and stored back in its stack slot.
                    Function ff = new Function(FN_LIST);
                    Expression[] ee = new Expression[] { (Expression) y };
                    y = new Expression(ff, ee);
                    stack.set(yp, y);
                }

                Expression yEx = (Expression) y;

                // likewise for a quoted input parameter right of in / not in
                if (! (y instanceof Constant)
                     && yEx._func.fn() == FN_CAST
                     && yEx._args.length == 1
                     && yEx._args[0] != null
                     && yEx._args[0] instanceof Constant
                     && yEx._args[0].toString().startsWith("'?")
                     && (fn == FN_IN || fn == FN_NOT_IN)) {
                    // The same wrapping applies to an identifier node whose single constant
                    // argument prints starting with '?, so a lone parameter after in is also
                    // treated as a list.
                    Function ff = new Function(FN_LIST);
                    Expression[] ee = new Expression[] { (Expression) y };
                    y = new Expression(ff, ee);
                    stack.set(yp, y);
                }

                // JMS type rules: string literals are allowed only beside =, <>, the list comma,
                // escape, like and not like, so 'a' + 1 is rejected.
                if (grammar == JMS_SELECTOR) {
                    // check for various illegal expressions
                    if (((x instanceof Constant
                          && ((Constant) x)._value instanceof StringValue)
                         || (y instanceof Constant
                             && ((Constant) y)._value instanceof StringValue))
                         && fn != FN_EQ
                         && fn != FN_NEQ
                         && fn != FN_LIST
                         && fn != FN_ESCAPE
                         && fn != FN_LIKE
                         && fn != FN_NOT_LIKE) {
                        // strings not allowed except in =, etc.
                        throw new ErrorValue(_log.errorIllegalOperands(f, x, y));
                    }
                    // A boolean literal on the left is allowed only with and or or, and null or
                    // empty on the left never is.
                    if ((x instanceof Constant
                         && (((Constant) x)._value instanceof BooleanValue
                             && fn != FN_AND && fn != FN_OR
                             || ((Constant) x)._value instanceof NullValue
                            || (((Constant) x)._value instanceof EmptyValue)))) {
                        // bool can be used only in and/or; null and empty not at all
                        throw new ErrorValue(
                        _log.errorIllegalIdentifier(((Constant) x).
                        toString()));
                    }
                    switch (fn) {
                        // In JMS, each element right of a list comma must be a string literal, so
                        // ('a', 1) fails.
                        case FN_LIST:
                            if (!(y instanceof Constant
                                  && ((Constant) y)._value instanceof StringValue)) {
                                throw new ErrorValue(_log.errorIllegalOperands(f, x, y));
                            }
                            break;
                        case FN_NOT_LIKE:
                        // The like pattern may not be a numeric literal.
                        case FN_LIKE:
                            if (y instanceof Constant
                                 && ((Constant) y)._value instanceof NumericValue) {
                                throw new ErrorValue(_log.errorIllegalOperand(f, y));
                            }
                            break;
                        case FN_ESCAPE:
                            if (y instanceof Constant
                                 && ((Constant) y)._value instanceof StringValue) {
                                // The escape operand must be a string literal whose printed text
                                // is three characters long.
                                if (((Constant) y).toString().length() != 3) {
                                    throw new ErrorValue(
                                    _log.errorIllegalEscapeCharacter(
                                    ((Constant) y).toString()));
                                }
                            } else {
                                throw new ErrorValue(_log.errorIllegalOperands(f, x, y));
                            }
                            break;
                        case FN_IS:
                        case FN_IS_NOT:
                            // is and is not must be followed by null.
                            if (!(y instanceof Constant && ((Constant) y)._value instanceof NullValue)) {
                                throw new ErrorValue(_log.errorIllegalOperands(f, x, y));
                            }
                            break;
                    }
                }

                Expression xe = (Expression) x;
                Expression ye = (Expression) y;

                // Commas grow a single list: with equal powers the leftmost comma goes first, so
                // 'a', 'b', 'c' gives LIST(a, b) and then appends c to make LIST(a, b, c).
                if (xe._func != null && xe._func.fn() == FN_LIST) { // ,
                    stack.update(xp, yp, append(xe, ye));
                } else {
                    Expression[] args = new Expression[]{ xe, ye };
                    stack.update(xp, yp, new Expression(f, args));
                }
            }
        }

        if (from >= 0) {
            // Removes the "(" once its group has collapsed to one node, leaving that node in its
            // place.
            stack.remove(from);
        }
        if (debug) {
            _log.debugExitReduce(stack);
        }
    }

    /**
     * Extends the list node in place with an argument array one element longer and returns that
     * same node.
     */
    protected Expression append(Expression list, Expression item) {
        int n = list._args.length;
        Expression[] args = new Expression[n + 1];
        System.arraycopy(list._args, 0, args, 0, n);
        args[n] = item;
        list._args = args;
        return list;
    }
    
}
