/*
 * Translates an EJB-QL-style query string into one SQL select statement. init splits the text at
 * its order by, where, from and select keywords. The from clause becomes Path variables, with
 * aliases from the AliasMaker (T1, T2, ...) in a top-level query. Every path in the where clause
 * is then resolved, so navigated relations become extra joined variables. Entity, Relation and
 * Column descriptions come from the parser's attributes and relation fields, and are cached in the
 * parser's entity cache and in this query's relation cache. generateSQL writes the select list,
 * the from list with join tables and outer-join chains, the join and user conditions, and order
 * by. Sub-queries for exists tests, object paths and count rewrites are further EjbQuery instances
 * that copy the parent's paths and share its AliasMaker and parameter-type map.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.RelationField;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.ForeignKeyFieldAttribute;
import com.sybase.djc.attributes.PersistentFieldAttribute;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.attributes.PrimaryKeyClassAttribute;
import com.sybase.djc.attributes.PrimaryKeyFieldAttribute;
import com.sybase.djc.expression.Constant;
import com.sybase.djc.expression.ErrorValue;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.expression.Function;
import com.sybase.djc.expression.Parser;
import com.sybase.djc.expression.StringValue;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Translates an EJB query into SQL.
 */
public abstract class EjbQuery {

    /**
     * Factory handle used by every getInstance overload; the instance it yields is cast to
     * EjbQuery, so it has to produce a concrete subclass of this abstract class before init fills
     * it.
     */
    public static final Component component = new Component(EjbQuery.class);

    
    /**
     * Top-level query: with no parent, init creates fresh variables, paths, parameter types and an
     * AliasMaker, and parses any where text found in text itself.
     */
    public static EjbQuery getInstance(EjbQueryParser parser, String text) throws ErrorValue {
        EjbQuery query = (EjbQuery)component.getInstance();
        query.init(parser, null, text, null);
        return query;
    }

    /**
     * Sub-query of parent: reuses the parent's parser and, through init, starts from copies of the
     * parent's variables and paths while sharing its AliasMaker and parameter-type map.
     */
    public static EjbQuery getInstance(EjbQuery parent, String text) throws ErrorValue {
        EjbQuery query = (EjbQuery)component.getInstance();
        query.init(parent._parser, parent, text, null);
        return query;
    }

    /**
     * Sub-query whose condition is the already-parsed withWhereClause instead of any where text in
     * text; getSubQuery(Expression, ...) uses it to build exists sub-queries.
     */
    public static EjbQuery getInstance(EjbQuery parent, String text, Expression withWhereClause) throws ErrorValue {
        EjbQuery query = (EjbQuery)component.getInstance();
        query.init(parent._parser, parent, text, withWhereClause);
        return query;
    }

    /**
     * Passes all four arguments to init unchanged; a null parent gives a top-level query and a
     * null withWhereClause makes init parse the where text.
     */
    public static EjbQuery getInstance(EjbQueryParser parser, EjbQuery parent, String text, Expression withWhereClause) throws ErrorValue {
        EjbQuery query = (EjbQuery)component.getInstance();
        query.init(parser, parent, text, withWhereClause);
        return query;
    }


    /*
    **************************************************************************
    * Internal types
    **************************************************************************
    */

    class Entity {
        /**
         * Description of one entity bean class, built once per component by getEntity and kept in
         * the parser's entity cache; javaClass is the loaded component class, used for reflection
         * on its public fields.
         */
        Class       javaClass;
        String      localHome;
        /**
         * Class name of the component; also the entity cache key, the text of toString and the
         * name compared when sameObject checks that both sides are the same entity.
         */
        String      component;
        AttributeList attributes;
        /**
         * Relation fields by field name, from the parser; getPath looks a field up here to tell a
         * navigation from a plain value.
         */
        Map         relations;
        /**
         * Named data source ("default" when none is configured); it quotes identifiers and gives
         * the owner prefix written before table names.
         */
        DataSource  dataSource;
        DatabaseType databaseType;

        /**
         * Set only when the entity has a primary key field attribute; when null, keys are handled
         * as composite and foreign key columns are looked up as 'field.member'.
         */
        String      keyField;
        /**
         * keyFields and keyColumns are parallel arrays filled by setColumns, as are stateFields
         * and stateColumns; getJoinKey relies on a field and its column sharing the same index.
         */
        String[]    keyFields;
        Column[]    keyColumns;

        String[]    stateFields;
        Column[]    stateColumns;

        /**
         * Version column from the persistent object attribute, or null; when set, an object select
         * lists it after the state columns and reads it into :$version.
         */
        String      rowVersion;

        /**
         * Table from the persistent object attribute, else the component name suffix; getEntity
         * replaces it with a select view name when any state column lives in another table.
         */
        String      mainTable;
        boolean     isRelation;

        public String toString() {
            return component;
        }

        /**
         * Reads the primary key class attribute; sameObject records the result as the type of a
         * '?n' parameter compared with an object.
         */
        public Class getPrimaryKeyClass() { 
            PrimaryKeyClassAttribute pkca = (PrimaryKeyClassAttribute)attributes.find(PrimaryKeyClassAttribute.class);
            return pkca.getPrimaryKeyClass();
        }
    }

    class Column {
        Entity      entity;         // Entity column was found on.
        String      name;           // SQL column name.
        String      table;          // SQL table containing column.
        String      field;          // Java field name of this column if any.
        Column      copyOf;         // Fk column, if any, this column is a copy of.
        /**
         * Declared type of the Java field, found by reflection in getColumn; for a dotted field
         * 'prefix.member' it is the type of member inside the class of prefix.
         */
        Class       javaType;
        /**
         * Column found for the field in the main table (pass 1 of getColumn), or null; setColumns
         * restores it as the name of each key column.
         */
        String      nameInMainTable;

        public String toString() {
            return table + "." + name;
        }
    }

    class Relation {
        Entity      entity;         // join table (if useJoinTable)

        String      type;           // one-to-one, one-to-many, many-to-one, many-to-many
        /**
         * from is the entity the navigated field belongs to and to is its target; getPath swaps
         * every from/to pair when a path navigates the relation through its to field.
         */
        Entity      from;
        Entity      to;
        String      fromField;
        String      toField;

        /**
         * Fields of the join table entity that hold the from and to keys; set only when a join
         * table is used.
         */
        String      fromKeyField;
        String      toKeyField;

        /**
         * True when that side's entity holds the key columns for the relation; getJoin writes the
         * join condition from the side that has them.
         */
        boolean     fromForeignKey;
        boolean     toForeignKey;

        /**
         * Set only when neither side holds a foreign key and the relation field names a join
         * class.
         */
        boolean     useJoinTable;

        public String toString() {
            return entity.component;
        }
    }

    class Path {
        /**
         * Path this one extends by one field; null for a from-clause declaration, whose field is
         * its query name.
         */
        Path        parent;
        /**
         * For a declaration, the navigation path it ranges over; getPath also sets it to the
         * parent when it makes an implicit declaration.
         */
        Path        in;
        String      as;             // alias in query.
        String      alias;          // alias in sql.
        String      field;
        Entity      entity;
        Relation    relation;       // relation navigated from the parent, if any
        /**
         * isCollection marks a to-many navigation and isValue a field without a relation (a
         * column); both false means a single-valued object path.
         */
        boolean     isCollection;
        boolean     isValue;
        /**
         * -1 for none, otherwise the code init gives the select's aggregate: 48 avg, 49 min, 50
         * max, 51 sum, 52 count.
         */
        int         aggregateFunction = -1;
        boolean     aggregateDistinct = false;

        /**
         * Rebuilds the dotted text, e.g. parent 'a.dept' with field 'name' gives 'a.dept.name';
         * for a declaration it is just the query name, which is also its key in _paths.
         */
        public String toString() {
            if (parent == null) {
                return field;
            } else {
                return parent.toString() + "." + field;
            }
        }
    }

    class AliasMaker {
        /**
         * One counter shared by a query and all its sub-queries; next pre-increments, so the first
         * alias is T1, then T2, and no alias repeats within one statement.
         */
        int         index = 0;

        String next() {
            return "T" + ++index;
        }
    }

    class OrderByItem {
        boolean     ascending = true;
        Path        path;

        /**
         * Strips a trailing ' asc' or ' desc' in any case and resolves the rest as a path with
         * joins added; 'a.name DESC' gives ascending false and path 'a.name'. An empty remainder
         * is rejected.
         */
        OrderByItem(String value) throws ErrorValue {
            String ls = value.toLowerCase();
            if (ls.endsWith(" asc")) {
                ascending = true;
                value = value.substring(0, value.length() - 4);
            }
            else if (ls.endsWith(" desc")) {
                ascending = false;
                value = value.substring(0, value.length() - 5);
            }
            if (value.length() == 0) {
                throw new ErrorValue("Error: Empty OrderByItem");
            }
            path = getPath(value, true);
        }
    }

    class OuterJoin {
        /**
         * LEFT and RIGHT are instance constants; type starts at 0, the value of LEFT, until the
         * first term sets it.
         */
        int         LEFT = 0;
        int         RIGHT = 1;
        
        int         type;  // LEFT or RIGHT
        /**
         * table1 is the left side and table2 the right side of every '*=' or '=*' term; the column
         * arrays hold one entry per term, in term order.
         */
        String      table1Alias;
        Path        path1;
        String[]    table1Columns;
        String      table2Alias;
        Path        path2;
        String[]    table2Columns;
    
        /**
         * Parses the inside of one [[ ]] group written by getJoin; e.g. 'T1.ID *= T2.DEPT' gives
         * type LEFT, table1Alias T1, table1Columns {ID}, table2Alias T2 and table2Columns {DEPT}.
         */
        OuterJoin(String value) {
            // *   OuterJoin => OuterJoinTerm || OuterJoinTerm && OuterJoin
            // *   OuterJoinTerm => SelectVariable [*.]+ = SelectVariable [*.]+
    
            ArrayList parts = new ArrayList();
            // Terms are split on the lower-case, space-delimited ' and ' that getJoin writes; a
            // group without it is a single term.
            if (value.indexOf(" and ") == -1) {
                parts.add(value);
            } else {
                while (value.length() > 0) {
                    // Each pass takes the text before the next ' and ' as a term and continues
                    // with the text after it.
                    String part = StringUtil.beforeFirst(" and ", value);
                    parts.add(part);
                    value = StringUtil.afterFirst(" and ", value);
                }
            }
    
            table1Columns = new String[parts.size()];
            table2Columns = new String[parts.size()];
    
            for (int i = 0; i < parts.size(); i++) {
                String t1 = "";
                String t2 = "";
                
                String join = (String) parts.get(i);
    
                // This has to be figured out before parsing path names
                if (join.indexOf(" =* ") != -1) {
                    // All terms of one group must share one direction; the first term fixes it and
                    // a later term of the other kind is rejected.
                    if (i > 0) {
                        if (type != RIGHT) {
                            throw new SystemException("Bad Outer Join: mix of right and left");
                        }
                    } else {
                        type = RIGHT;
                    }
                    t1 = StringUtil.beforeFirst(" =* ", join);
                    t2 = StringUtil.afterFirst(" =* ", join);
                } else if (join.indexOf(" *= ") != -1) {
                    if (i > 0) {
                        if (type != LEFT) {
                            throw new SystemException("Bad Outer Join: mix of right and left");
                        }
                    } else {
                        type = LEFT;
                    }
                    t1 = StringUtil.beforeFirst(" *= ", join);
                    t2 = StringUtil.afterFirst(" *= ", join);
                } else {
                    throw new SystemException("Bad Outer Join: " + join);
                }
    
                // Each side must be alias.column, and every term must use the same alias on the
                // same side as the first term.
                if (t1.indexOf(".") == -1) {
                    throw new SystemException("Bad Alias in Outer Join: " + t1);
                }
                String alias = StringUtil.beforeFirst(".", t1).trim();
                if (i > 0) {
                    if (!alias.equals(table1Alias)) {
                        throw new SystemException("Bad Outer Join: mismatch in aliases");
                    }
                } else {
                    table1Alias = alias;
                }
    
                table1Columns[i] = StringUtil.afterFirst(".", t1).trim();
    
                if (t2.indexOf(".") == -1) {
                    throw new SystemException("Bad Alias in Outer Join: " + t2);
                }
                String alias1 = StringUtil.beforeFirst(".", t2).trim();
                if (i > 0) {
                    if (!alias1.equals(table2Alias)) {
                        throw new SystemException("Bad Outer Join: mismatch in aliases");
                    }
                } else {
                    table2Alias = alias1;
                }
                table2Columns[i] = StringUtil.afterFirst(".", t2).trim();
                // PATH VARS 
                // We now have an alias name like 'D', find associated path var 'D'
                // we stuff the table alias name and the path var in the outer join
                // values.
                //
                // a path variable is defined like this:
                // Select ... IN( D1.ltHouseDefs ) D
                for (Iterator iPath = _variables.iterator(); iPath.hasNext(); ) {
                    Path p = (Path)iPath.next();
                    // Matches by SQL alias (p.alias), not by query name; for every term after the
                    // first the same Path objects must be found again.
                    if (table1Alias.equals(p.alias)) {
                        if (i > 0) {
                            if (path1 != p) {
                              throw new SystemException("Bad Outer Join: path vars don't match");
                            }
                        } else {
                          path1 = p;
                        }
                    } else if (table2Alias.equals(p.alias)) {
                        if (i > 0) {
                            if (path2 != p) {
                              throw new SystemException("Bad Outer Join: path vars don't match");
                            }
                        } else {
                          path2 = p;
                        }
                    }
                }
                // Both aliases must belong to variables of this query, since generateSQL needs
                // their entities to write the table names.
                if (path1 == null || path2 == null) {
                    throw new SystemException("Could not find path in OuterJoin p1: " + path1 + " p2: " + path2);
                }
            }
        }
    }


    /*
    **************************************************************************
    * query fields
    **************************************************************************
    */

    protected HashMap       _relationCache = new HashMap();
    /**
     * Supplies entity attributes, relations, the package, the EJB class names and the shared
     * entity cache.
     */
    protected EjbQueryParser _parser;
    /**
     * Entity of the parser's component, replaced by the parent's in a sub-query; its database type
     * supplies the function templates and its state columns are used for EMPTY and NULL tests.
     */
    protected Entity        _entity;
    protected Path          _select;            // outer select variable
    protected boolean       _distinct;
    /**
     * True when the select names an object (OBJECT(...) or a single-valued path); it makes the
     * select list all key and state columns and lets getJoin write outer joins.
     */
    protected boolean       _object;
    protected ArrayList     _variables;         // select variables
    /**
     * Non-null in sub-queries; the first _parentQuery._variables.size() entries of _variables are
     * copies of the parent's and are skipped when writing the from list and join conditions.
     */
    protected EjbQuery      _parentQuery;
    protected HashMap       _paths;             // select variables & paths
    /**
     * Constant.TRUE when there is no condition, in which case generateSQL writes only the join
     * conditions.
     */
    protected Expression    _whereClause;
    protected ArrayList     _orderByItems;
    protected AliasMaker    _aliasMaker;
    /**
     * Parameter number to primary key class, filled by sameObject for '?n' compared with an
     * object; the same map is shared with every sub-query.
     */
    protected HashMap       _paramTypes;

    /**
     * Set by the count rewrite in init; the outer statement then becomes 'select count(*) from
     * (sub-query) as Tn'.
     */
    protected EjbQuery _fromSubQuery;
    protected boolean _countStar;
    /**
     * Makes object selects list bare columns, without compact aliases or the into list; set on the
     * count rewrite's sub-query.
     */
    protected boolean _skipInto;
    /**
     * Set by the getSubQuery methods when asked, so getJoin writes plain inner join conditions in
     * that sub-query.
     */
    protected boolean _disableOuterJoin = false;

    public HashMap getParamTypes() {
        return _paramTypes;
    }

    /**
     * Generate the equivalent SQL for this query
     */
    public String generateSQL() throws ErrorValue {
        // Parts are written in order: select list, from list of this query's own variables plus
        // their join tables, outer-join chains, then where (join conditions and user condition),
        // then order by.
        StringBuffer sql = new StringBuffer(200);

        // For an object select this is the key, state and version columns with an into list;
        // getJoin's text decides which variables leave the plain from list.
        String selectWhat = generateSQL(_select, _object, false);
        String joinClause = getJoin();

        sql.append("select ");
        if (_distinct) {
           sql.append("distinct ");
        }

        // In the count rewrite the select list is replaced by count(*).
        if (_countStar) {
            sql.append("count(*)");
        } else {
            sql.append(selectWhat);
        }

        sql.append(" from ");
        // A count rewrite ends here: its conditions are inside the sub-query, so no where or order
        // by is added outside, and the derived table takes the next alias from the shared
        // AliasMaker.
        if (_fromSubQuery != null) {
            sql.append("(");
            sql.append(_fromSubQuery.generateSQL());
            sql.append(") as ");
            sql.append(_aliasMaker.next());
            return sql.toString();
        }

        // getOuterJoins parses the [[ ]] groups and stripOuterJoins removes them, leaving only
        // inner join conditions for the where clause.
        List outerJoinList = getOuterJoins(joinClause);
        joinClause = stripOuterJoins(joinClause);

        boolean comma = false;
        // Variables inherited from the parent are already in the parent's from list, so only this
        // query's own ones, from index pn on, are listed here.
        int pn = (_parentQuery == null ? 0 : _parentQuery._variables.size());
        int n = _variables.size();
        for (int i = pn; i < n; i++) {
            Path path = (Path)_variables.get(i);
            // Variables that take part in an outer join are left out here and written in the join
            // chain below instead.
            if (!aliasInOuterJoin(outerJoinList, path)) {
                if (comma) { sql.append(", "); }
                comma = true;
                sql.append(path.entity.dataSource.getOwnerPrefix());
                sql.append(path.entity.dataSource.quote(path.entity.mainTable));
                sql.append(' ');
                sql.append(path.alias);
                // A declaration over a relation with a join table also lists that table, aliased
                // by replacing the first character of the variable's alias with J, e.g. T3 gives
                // J3; getJoin uses the same rule.
                if (path.in != null && path.relation != null) {
                    Path in = path.in;
                    Path parent = path.parent;
                    if (parent == null) {
                        parent = in.parent;
                    }
                    if (parent != null) { 
                        Relation r = path.relation;
                        if (r.useJoinTable) {
                            Entity join = r.entity;
                            String joinTable = join.mainTable;
                            String joinAlias = 'J' + path.alias.substring(1);
                            sql.append(", ");
                            sql.append(path.entity.dataSource.getOwnerPrefix());
                            sql.append(path.entity.dataSource.quote(joinTable));
                            sql.append(' ');
                            sql.append(joinAlias);
                        }
                    }
                }
            }
        }

        // A single outer join is written as 'table1 alias1 left|right outer join table2 alias2 on
        // (...)', with one equality per term joined by and.
        if (outerJoinList.size() == 1) {
            for (Iterator i = outerJoinList.iterator(); i.hasNext(); ) {
                if (comma) { sql.append(", "); }
                comma = true;
                OuterJoin oj = (OuterJoin)i.next();
                sql.append(oj.path1.entity.dataSource.getOwnerPrefix());
                sql.append(oj.path1.entity.dataSource.quote(oj.path1.entity.mainTable));
                sql.append(' ');
                sql.append(oj.path1.alias);
                if (oj.type == oj.LEFT) {
                    sql.append(" left outer join ");
                } else {
                    sql.append(" right outer join ");
                }
                sql.append(oj.path2.entity.dataSource.getOwnerPrefix());
                sql.append(oj.path2.entity.dataSource.quote(oj.path2.entity.mainTable));
                sql.append(' ');
                sql.append(oj.path2.alias);
                sql.append(" on (");
                for (int j = 0; j < oj.table1Columns.length; j++) {
                    if (j > 0) sql.append(" and ");  
                    sql.append(oj.table1Alias + "." + oj.path1.entity.dataSource.quote(oj.table1Columns[j]));
                    sql.append(" = ");
                    sql.append(oj.table2Alias + "." + oj.path2.entity.dataSource.quote(oj.table2Columns[j]));
                }
                sql.append(")");
            }
        } else if (outerJoinList.size() > 1) {
            // With several outer joins, the chain starts with the join whose aliases are used
            // most, and each later join is nested around what is already written.
            List sortedOuterJoinList = sortOuterJoins(outerJoinList);
            // Records aliases already placed in the chain, so a table is named only once and each
            // later join can be checked to start from a joined alias.
            Hashtable usedAliases = new Hashtable();
            boolean first = true;
            StringBuffer ojsql = new StringBuffer();
            if (comma) { ojsql.append(", "); }
            comma = true;
            for (Iterator i = sortedOuterJoinList.iterator(); i.hasNext(); ) {
                OuterJoin oj = (OuterJoin)i.next();
                if (first) {
                    ojsql.append(oj.path1.entity.dataSource.getOwnerPrefix());
                    ojsql.append(oj.path1.entity.dataSource.quote(oj.path1.entity.mainTable));
                    ojsql.append(' ');
                    ojsql.append(oj.path1.alias);
                    usedAliases.put(oj.path1.alias, new Boolean(true));
                    if (oj.type == oj.LEFT) {
                        ojsql.append(" left outer join ");
                    } else {
                        ojsql.append(" right outer join ");
                    }
                    ojsql.append(oj.path2.entity.dataSource.getOwnerPrefix());
                    ojsql.append(oj.path2.entity.dataSource.quote(oj.path2.entity.mainTable));
                    ojsql.append(' ');
                    ojsql.append(oj.path2.alias);
                    usedAliases.put(oj.path2.alias, new Boolean(true));
                    ojsql.append(" on (");
                    for (int j = 0; j < oj.table1Columns.length; j++) {
                        if (j > 0) ojsql.append(" and ");  
                        ojsql.append(oj.table1Alias + "." + oj.path1.entity.dataSource.quote(oj.table1Columns[j]));
                        ojsql.append(" = ");
                        ojsql.append(oj.table2Alias + "." + oj.path2.entity.dataSource.quote(oj.table2Columns[j]));
                    }
                    ojsql.append(")");
                    first = false;
                } else {
                    // The text so far is wrapped in parentheses before the next join is added,
                    // e.g. '(T1 left outer join T2 on (...)) left outer join T3 on (...)'.
                    ojsql.insert(0, '(');
                    ojsql.append(") ");
                    // each further join must start from an alias that is already joined
                    ojsql.append("left outer join ");
                    // For a LEFT term path1 must already be joined and path2 is added; for a RIGHT
                    // term the roles swap. The table name is written only when its alias is new.
                    if (oj.type == oj.LEFT) {
                        if (usedAliases.get(oj.path1.alias) == null) {
                            throw new SystemException("Problem nested join, alias not present: " + oj.path1.alias);
                        }
                        ojsql.append(oj.path2.entity.dataSource.getOwnerPrefix());
                        if (usedAliases.get(oj.path2.alias) == null) {
                            ojsql.append(oj.path2.entity.dataSource.quote(oj.path2.entity.mainTable));
                            ojsql.append(' ');
                            usedAliases.put(oj.path2.alias, new Boolean(true));
                        }
                        ojsql.append(oj.path2.alias);
                        ojsql.append(" on (");
                        for (int j = 0; j < oj.table1Columns.length; j++) {
                            if (j > 0) ojsql.append(" and ");  
                            ojsql.append(oj.table1Alias + "." + oj.path1.entity.dataSource.quote(oj.table1Columns[j]));
                            ojsql.append(" = ");
                            ojsql.append(oj.table2Alias + "." + oj.path2.entity.dataSource.quote(oj.table2Columns[j]));
                        }
                        ojsql.append(")");
                    } else {
                        if (usedAliases.get(oj.path2.alias) == null) {
                            throw new SystemException("Problem nested join, alias not present: " + oj.path2.alias);
                        }
                        ojsql.append(oj.path1.entity.dataSource.getOwnerPrefix());
                        if (usedAliases.get(oj.path1.alias) == null) {
                            ojsql.append(oj.path1.entity.dataSource.quote(oj.path1.entity.mainTable));
                            ojsql.append(' ');
                            usedAliases.put(oj.path1.alias, new Boolean(true));
                        }
                        ojsql.append(oj.path1.alias);
                        ojsql.append(" on (");
                        for (int j = 0; j < oj.table1Columns.length; j++) {
                            if (j > 0) ojsql.append(" and ");  
                            ojsql.append(oj.table1Alias + "." + oj.path1.entity.dataSource.quote(oj.table1Columns[j]));
                            ojsql.append(" = ");
                            ojsql.append(oj.table2Alias + "." + oj.path2.entity.dataSource.quote(oj.table2Columns[j]));
                        }
                        ojsql.append(")");
                    }
                }
            }
            sql.append(ojsql.toString());
        }
        StringBuffer where = new StringBuffer(100);
        where.append(joinClause);
        // The join conditions come first and the user's condition is ANDed after them.
        // Parser._op[EJB_QUERY][2] is passed as the precedence, so the user's condition gets
        // parentheses wherever the parser's precedence table calls for them.
        if (_whereClause != Constant.TRUE) {
            append(where, generateSQL(_whereClause, true, Parser._op[Parser.EJB_QUERY][2]));
        }
        // No where keyword is written when there are neither join conditions nor a user condition.
        if (where.length() > 0) {
            sql.append(" where ");
            sql.append(where.toString());
        }

        // Each item is written as its column (parent alias and quoted column) or, for an object
        // path, as a sub-query, then asc or desc, with commas between items.
        if (_orderByItems.size() > 0) {
            sql.append(" order by");
            int index = 0;
            int size = _orderByItems.size();
            for (Iterator i = _orderByItems.iterator(); i.hasNext(); ) {
                OrderByItem obi = (OrderByItem)i.next();
                sql.append(" " + generateSQL(obi.path));
                if (obi.ascending) {
                    sql.append(" asc");
                } else {
                    sql.append(" desc");
                }
                if (index != size - 1) {
                    sql.append(",");
                }
                index++;
            }
        }

        return sql.toString();
    }

    public boolean selectObject() {
        // A count select (code 52) returns a number, so it is not an object even though init sets
        // _object when the counted path is an object.
        if (_select.aggregateFunction == 52) {
            return false;
        }
        return _object;
    }

    /**
     * Gives the class returned by the select - either the
     * EJB remote or local interface, or the type of a
     * selected value or aggregate.
     */
    public Class selectResult(boolean remote, Class expectedReturnType) {
        // A value path gives its column's Java type, changed by an aggregate; a count gives the
        // wrapper of the expected return type; an object path gives the bean class the parser
        // names, with Remote or Local appended.
        Path path = _select;
        if (path.isValue) {
            Path parent = path.parent;
            Entity entity = parent.entity;
            Column column = getColumn(entity, path.field);
            if (path.aggregateFunction != -1) {
                switch (path.aggregateFunction) {
                    // sum widens integral primitives to Long and floating ones to Double, keeps
                    // BigInteger and BigDecimal, and rejects other types; e.g. an int column gives
                    // Long.
                    case 51: // sum
                        // cast to long or double as appropriate
                        if (column.javaType == byte.class ||
                            column.javaType == short.class ||
                            column.javaType == int.class ||
                            column.javaType == long.class) {
                            return Long.class;
                        }
                        else if (column.javaType == float.class ||
                            column.javaType == double.class) {
                            return Double.class;
                        }
                        else if (column.javaType == BigInteger.class ||
                            column.javaType == BigDecimal.class) {
                            return column.javaType;
                        }
                        else {
                            throw new SystemException("Invalid Sum Column Type" + path.toString());
                        }
                    // avg gives Double whatever the column type.
                    case 48: // avg
                        return Double.class;
                    // min and max keep the column type, boxed when primitive, e.g. int gives
                    // Integer.
                    case 49: // min
                    case 50: // max
                        if (column.javaType.isPrimitive()) {
                            return JavaClass.getPrimitiveWrapperClass(column.javaType);
                        }
                        else {
                            return column.javaType;
                        }
                    // count ignores the column type: expected int gives Integer, while a return
                    // type such as double is rejected.
                    case 52: // count
                        Class retClass = expectedReturnType;
                        if (expectedReturnType.isPrimitive()) {
                            retClass = JavaClass.getPrimitiveWrapperClass(expectedReturnType);
                        }
                        if (retClass != Byte.class &&
                            retClass != Short.class &&
                            retClass != Integer.class &&
                            retClass != Long.class) {
                            throw new SystemException("Invalid return type for " + 
                                "select with COUNT aggregate function: " +
                                expectedReturnType.getName());
                        }
                        return retClass;
                }
            }
            return column.javaType;
        } else if (path.aggregateFunction == 52) {
            Class retClass = expectedReturnType;
            if (expectedReturnType.isPrimitive()) {
                retClass = JavaClass.getPrimitiveWrapperClass(expectedReturnType);
            }
            if (retClass != Byte.class &&
                retClass != Short.class &&
                retClass != Integer.class &&
                retClass != Long.class) {
                throw new SystemException("Invalid return type for " + 
                    "select with COUNT aggregate function: " +
                    expectedReturnType.getName());
            }
            return retClass;
        } else {
            // Null when the parser knows no EJB for the component; otherwise the class is loaded
            // through the thread context.
            Entity entity = path.entity;
            String ejb = _parser.getEJB(entity.component);
            return (ejb == null ? null : ThreadContext.loadClass(ejb + (remote ? "Remote" : "Local")));
        }
    }

    /**
     * Gives the persistent object class selected, or null when
     * a value or a count is selected.
     */
    public Class selectResultPO() {
        // Null for a value or count select, else the persistent object class of the selected
        // entity.
        Path path = _select;
        if (path.isValue) {
            return null;
        } else if (path.aggregateFunction == 52) {
            return null;
        } else {
            Entity entity = path.entity;
            return entity.javaClass;
        }
    }


    /*
    **************************************************************************
    * Internal Methods
    **************************************************************************
    */

    protected void init(EjbQueryParser parser, EjbQuery parent, String text, Expression withWhereClause) throws ErrorValue {
        // Order matters: shared state is set up first, the text is cut from the end (order by,
        // where, from), declarations are made before the where clause is mapped, and the select is
        // resolved last.
        _parser = parser;
        _entity = getEntity(_parser._entity);

        if (parent != null) {
            _parentQuery = parent;
            // A sub-query works on the parent's entity and starts from copies of the parent's
            // variables and paths, so it can use the parent's variable names while adding its own.
            _entity = parent._entity;
            _variables = new ArrayList();
            _paths = new HashMap();
            copyVariables(parent._variables);
            copyPaths(parent._paths);
            // Sharing the AliasMaker keeps every alias in the final SQL unique; sharing
            // _paramTypes collects parameter types found in sub-queries too.
            _aliasMaker = parent._aliasMaker;
            _paramTypes = parent._paramTypes;
            _orderByItems = new ArrayList();
        } else {
            _variables = new ArrayList();
            _paths = new HashMap();
            _paramTypes = new HashMap();
            _aliasMaker = new AliasMaker();
            _orderByItems = new ArrayList();
        }

        // Keywords are searched in the lower-cased copy ls while clauses are cut from text, so
        // clause text keeps its case; ls is refreshed after each cut.
        text = text.trim();
        String ls = text.toLowerCase();

        String orderBy = null;
        // E.g. 'select object(a) from Emp a order by a.name' gives orderBy 'a.name' and leaves
        // 'select object(a) from Emp a'; text that starts with order by has no select part.
        if (ls.startsWith("order by ")) {
            orderBy = text.substring(9);
            text = ""; // no select
        } else if (ls.endsWith(" order by")) {
            throw new ErrorValue("empty order by clause");
        } else {
            int pos = ls.indexOf(" order by ");
            if (pos != -1) {
                orderBy = text.substring(pos + 10);
                text = text.substring(0, pos).trim();
                ls = text.toLowerCase();
            }
        }

        String where = null;
        // Same scheme for where: ' where ' is 7 characters long, so the condition starts at pos +
        // 7.
        if (ls.startsWith("where ")) {
            where = text.substring(6);
            text = ""; // no select
        } else if (ls.endsWith(" where")) {
            throw new ErrorValue("empty where clause");
        } else {
            int pos = ls.indexOf(" where ");
            if (pos != -1) {
                where = text.substring(pos + 7);
                text = text.substring(0, pos).trim();
                ls = text.toLowerCase();
            }
        }

        // A supplied expression, used for exists sub-queries, replaces any where text.
        if (withWhereClause == null) {
            if (where == null) {
                _whereClause = Constant.TRUE;
            } else {
                _whereClause = Parser.getInstance().parse(where, Parser.EJB_QUERY);
            }
        } else {
            _whereClause = withWhereClause;
        }

        String fromClause = "";
        // Without a from part the clause stays empty and no variables are declared, as in
        // sub-queries that only use the parent's variables.
        if (ls.startsWith("from ")) {
            fromClause = text.substring(5);
            text = ""; // no select
        } else {
            int pos = ls.indexOf(" from ");
            if (pos != -1) {
                fromClause = text.substring(pos + 6);
                text = text.substring(0, pos).trim();
                ls = text.toLowerCase();
            }
        }
        // Declarations must exist before map runs, because map resolves where paths against _paths
        // and adds joined variables for them.
        parseFromClause(fromClause);
        // With addJoin true, navigations in the where clause become implicit variables joined in
        // the from list, except below code 31, where map stops adding joins.
        map(_whereClause, true);

        // Strips 'select', an optional 'distinct', then an optional 'object(' or aggregate name
        // with its parentheses; e.g. 'count(distinct a.id)' gives code 52, aggregateDistinct true
        // and path text 'a.id'.
        if (ls.startsWith("select ")) {
            text = text.substring(7).trim();
            ls = text.toLowerCase();

            if (ls.startsWith("distinct ")) {
                _distinct = true;
                text = text.substring(9).trim();
            }

            // OBJECT(...) or an aggregate function
            int aggregateFunction = -1;
            boolean aggregateDistinct = false;
            int pos = text.indexOf('(');
            if (pos != -1) {
                ls = text.substring(0,pos).trim().toLowerCase();
                text = text.substring(pos+1).trim();
                if (ls.equals("object")) {
                    _object = true;
                } else if (ls.equals("count")) {
                    aggregateFunction = 52;
                }  else if (ls.equals("max")) {
                    aggregateFunction = 50;
                }  else if (ls.equals("min")) {
                    aggregateFunction = 49;
                }  else if (ls.equals("avg")) {
                    aggregateFunction = 48;
                }  else if (ls.equals("sum")) {
                    aggregateFunction = 51;
                }
                if (aggregateFunction != -1) {
                    ls = text.toLowerCase();
                    if (ls.startsWith("distinct ")) {
                        aggregateDistinct = true;
                        text = text.substring(9, text.length());
                    }
                }
                if (text.endsWith(")")) {
                    text = text.substring(0, text.length() - 1).trim();
                }
            }
            // An empty select text makes getPath return null. A query text without SELECT leaves
            // _select null, which the COUNT rewrite below allows for.
            _select = getPath(text, true);
            _select.aggregateFunction = aggregateFunction;
            _select.aggregateDistinct = aggregateDistinct;
            // A to-many path cannot be selected. For an object path, resolving text + '.*' makes
            // the selected path a parent, which turns a navigation such as 'a.dept' into a
            // declared variable with its own alias.
            if (_select.isCollection) {
                throw new ErrorValue("bad select expression '" + _select + "' - path is not single-valued");
            } else if (!_select.isValue) {
                _object = true;
                getPath(text + ".*", true);
            }
        }

        // Items are split on commas and resolved after the select, so their joins are added as
        // well.
        if (orderBy != null) {
            ArrayList items = ListUtil.getCommaSeparatedList(orderBy);
            for (Iterator i = items.iterator(); i.hasNext(); ) {
                String item = (String)i.next();
                OrderByItem obi = new OrderByItem(item);
                _orderByItems.add(obi);
            }
        }
        // A count of an object path is rebuilt as a sub-query text run by a new top-level query on
        // the same parser; e.g. 'select count(a) from Emp a where a.x = 1' gives 'SELECT a FROM
        // Emp a WHERE a.x = 1', and this query keeps no condition.
        if (_select != null && _select.aggregateFunction == 52 && 
            _select.isValue == false) {
            String subQuery = "SELECT ";
            if (_select.aggregateDistinct) {
                subQuery += "DISTINCT ";
            }
            subQuery += _select.toString() + " FROM " + fromClause;
            if (where != null) {
                subQuery += " WHERE " + where;
            }
            _fromSubQuery = EjbQuery.getInstance(parser, subQuery);
            _fromSubQuery._skipInto = true;
            _countStar = true;
            _whereClause = Constant.TRUE;
        }
    }

    protected void parseFromClause(String fromClause) throws ErrorValue {
        // Declarations are split on commas; each is 'IN(path) [AS] x', 'Schema [AS] x', or 'a.rel
        // [AS] x' for a single-valued navigation.
        StringTokenizer st = new StringTokenizer(fromClause, ",", false);

        while (st.hasMoreTokens()) {
            Path path = new Path();
            String def = st.nextToken().trim();
            String saveDef = def;
            int pos = def.indexOf('(');
            // In the IN form, the path must be a collection navigation; the variable ranges over
            // its target entity and keeps its relation for getJoin.
            if (pos != -1) {
                String ls = def.substring(0, pos).toLowerCase().trim();
                if (!ls.equals("in")) {
                    throw new ErrorValue("bad from clause: " + fromClause);
                }

                def = def.substring(pos + 1).trim();
                pos = def.indexOf(')');
                if (pos == -1) {
                    throw new ErrorValue("bad from clause: " + fromClause);
                }

                String in = def.substring(0, pos).trim();
                String as = def.substring(pos + 1).trim();

                ls = as.toLowerCase();
                if (ls.startsWith("as ")) {
                    as = as.substring(3).trim();
                }

                path.in = getPath(in, true, true);
                if (!path.in.isCollection) {
                    throw new ErrorValue("bad declaration '" + saveDef + "' - path '" + path.in + "' is not a collection-valued navigation path");
                }

                path.as = as;
                path.entity = path.in.entity;
                path.relation = path.in.relation;
            } else {
                pos = def.indexOf(' ');
                // A declaration without a space, such as a bare 'Emp', has no variable name and is
                // rejected.
                if (pos == -1) {
                    throw new ErrorValue("bad from clause: " + fromClause);
                }

                String in = def.substring(0, pos).trim();
                String as = def.substring(pos + 1).trim();
                String ls = as.toLowerCase();
                if (ls.startsWith("as ")) {
                    as = as.substring(3).trim();
                }
                // a dotted name declares a single-valued navigation path,
                // as in 'select A.FIELD from X.REL A'
                if (in.indexOf('.') != -1) {
                    // The navigation is resolved as a parent with joins, so its own prefix is
                    // declared and joined too.
                    path.in = getPath(in, true, true);
                    if (path.in.isCollection || path.in.isValue) {
                        throw new ErrorValue("bad declaration '" + saveDef + "' - path '" + path.in + "' is not a single-valued navigation path");
                    }

                    path.as = as;
                    path.entity = path.in.entity;
                    path.relation = path.in.relation;
                } else {
                    path.as = as;
                    // A bare schema name is mapped to its component class, which becomes the
                    // variable's entity.
                    path.entity = getEntity(getComponent(in));
                }

            }
            // Sub-query variables use their query name as SQL alias, since getSubQuery names them
            // from the AliasMaker; top-level variables get the next T alias.
            if (_parentQuery != null) {
                path.alias = path.as;
            } else {
                path.alias = _aliasMaker.next();
            }
            // field equals the query name, so toString of a declaration is that name and copy and
            // getPath find it under it.
            path.field = path.as;

            // PATH VARS
            // Path variables are added to the _variables and _paths lists.
            // _paths maps query aliases to Path entries
            // and _variables is just a list of the defined Path entries.
            _variables.add(path);
            _paths.put(path.as, path);
        }
    }

    protected void map(Expression e, boolean addJoin) throws ErrorValue {

        // Walks the parsed where expression, resolving every path so getPath creates Path entries
        // and, when addJoin is true, implicit join variables; some code 27 nodes are rewritten in
        // place.
        if (e instanceof Constant) {
            return;
        }

        Function f = e._func;
        int fn = f.fn();

        switch (fn) {
        // Code 13 nodes carry path text; '?n' parameters are not paths and are skipped.
        case 13:
            {
                String pathStr = e.toString();
                if (!pathStr.startsWith("?")) {
                    getPath(pathStr, addJoin);
                }
            }
            break;

        case 27:
            // push the not into both operands of operator 2 or 31, swapping
            // the two operators; a double not is removed.
            f = e._args[0]._func;
            if (f != null) {
                fn = f.fn();
                if (fn == 2) {
                    fn = 31;
                } else if (fn == 31) {
                    fn = 2;
                } else if (fn == 27) {
                    // Code 27 over code 27: the innermost operand's function and arguments replace
                    // this node, removing both, and the result is mapped again.
                    Expression a = e._args[0]._args[0];
                    if (a._func != null) {
                        e._func = a._func;
                        e._args = a._args;
                    }
                    map(e, addJoin);
                    return;
                } else {
                    // 0 marks any other operand, which is left unchanged and mapped normally
                    // below.
                    fn = 0;
                }
                // E.g. 27(2(x, y)) becomes 31(27(x), 27(y)), and the rewritten node is mapped
                // again.
                if (fn != 0) {
                    Expression a = e._args[0]._args[0];
                    Expression b = e._args[0]._args[1];

                    Expression not_a = new Expression(new Function(27), new Expression[] { a });
                    Expression not_b = new Expression(new Function(27), new Expression[] { b });
                    e._func = new Function(fn);
                    e._args = new Expression[] { not_a, not_b };
                    map(e, addJoin);
                    return;
                }
            }
            break;

        // Operands below code 31 are resolved without adding joins.
        case 31:
            addJoin = false;
            break;
        }

        int n = e._args.length;
        for (int i = 0; i < n; i++) {
            map(e._args[i], addJoin);
        }
    }

    /**
     * Resolves a path that is not being used as the prefix of a longer one.
     */
    protected Path getPath(String pathStr, boolean addJoin) throws ErrorValue {
        return getPath(pathStr, addJoin, false);
    }

    /**
     * Resolves dotted text to a cached Path, building missing prefixes first: 'a.dept.name' needs
     * 'a.dept', which needs the declared 'a'. A name without a dot must already be declared. Empty
     * text (an empty select) yields null.
     */
    protected Path getPath(String pathStr, boolean addJoin, boolean isParent) throws ErrorValue {
        if (pathStr.length() == 0) { return null; }

        Path path = (Path)_paths.get(pathStr);
        if (path == null) {
            // construct the new path.
            path = new Path();
            String prefix = "";
            int lastDot = pathStr.lastIndexOf('.');
            if (lastDot == -1) {
                throw new ErrorValue("bad identification variable '" + pathStr + "'");
            }
            prefix = pathStr.substring(0,lastDot);
            int secondLastDot = prefix.lastIndexOf('.');
            // A '$' segment marks a value rather than a navigation, and the dot before it is the
            // split point; e.g. 'a.$addr.city' gives prefix 'a' and field 'addr.city' with
            // isValue.
            if (secondLastDot != -1 && prefix.charAt(secondLastDot+1) == '$') { // xxx.$yyy
                // handle $ as first char of field (value, not object).
                lastDot = secondLastDot;
                prefix = pathStr.substring(0,lastDot);
            }
            path.parent = getPath(prefix, addJoin, true);
            path.field = pathStr.substring(lastDot + 1);
            boolean isValue = path.field.startsWith("$");
            if (isValue) {
                path.field = path.field.substring(1);
            }
            getColumn(path.parent.entity, path.field);
            String entity = path.parent.entity.component;
            // A field listed among the parent entity's relations is a navigation; anything else,
            // or any '$' field, is a value.
            RelationField rf = (isValue ? null : (RelationField)path.parent.entity.relations.get(path.field));
            if (rf == null) {
                path.isValue = true;
            } else {
                Relation r = path.relation = getRelation(entity, path.field, rf, pathStr);
                if (path.field.equals(r.toField)) {
                    // This 'to' field has been used as this 'from' field in the map above.
                    // Switch directions around for the relation.
                    if (r.type.equals("one-to-many")) {
                        r.type = "many-to-one";
                    } else if (r.type.equals("many-to-one")) {
                        r.type = "one-to-many";
                    }
                    Entity e = r.from;
                    r.from = r.to;
                    r.to = e;

                    String s = r.fromField;
                    r.fromField = r.toField;
                    r.toField = s;

                    s = r.fromKeyField;
                    r.fromKeyField = r.toKeyField;
                    r.toKeyField = s;

                    boolean f = r.fromForeignKey;
                    r.fromForeignKey = r.toForeignKey;
                    r.toForeignKey = f;
                }
                // A relation type ending in 'many' makes the path a collection; the path's entity
                // is the relation's target.
                path.isCollection = r.type.endsWith("many");
                path.entity = r.to;
            }
            // Only single-valued object paths may be extended, so a field after a collection such
            // as 'a.items' is rejected.
            if (path.parent.isCollection || path.parent.isValue) {
                throw new ErrorValue("bad expression '" + path + "' - parent path '" + path.parent + "' is not a single-valued navigation path");
            }
            _paths.put(pathStr, path);
        }
        // With addJoin, a single-valued navigation used as a prefix gets an implicit declaration
        // and the next alias, then its parent is walked the same way; e.g. 'a.dept.name' declares
        // 'a.dept' as T2 if T1 was the last alias given.
        if (addJoin && path.alias == null && path.parent != null) {
            if (isParent && !path.isCollection && !path.isValue) {
                // PATH VARS 
                // We found a prefix in the select/on clause, no declaration exists
                // for it yet. Build up a pseudo declaration and add it to the lists.
                path.in = path.parent;
                path.as = pathStr;
                path.alias = _aliasMaker.next();
                _variables.add(path);
            }
            getPath(path.parent.toString(), true, true);
        } 
        return path;
    }

    /**
     * Turns a schema name into a class name in the parser's package: the component of the entity
     * bean of that abstract schema name (its ejb-name names it), else the name as mangled by
     * JavaIdentifier.
     */
    protected String getComponent(String abstractSchemaName) {
        // Scans the package's comma-separated components property for one whose abstractSchemaName
        // property matches; the first match wins, otherwise the mangled name is qualified with the
        // parser's package.
        Repository repository = Repository.getInstance();
        String components = repository.getPackageProperties(_parser._package).getProperty("components", "");
        for (Iterator i = ListUtil.getCommaSeparatedList(components).iterator(); i.hasNext(); ) {
            String component = (String)i.next();
            if (abstractSchemaName.equals(repository.getComponentProperties(component).getProperty("abstractSchemaName"))) {
                return component;
            }
        }
        return JavaClass.getName(_parser._package, JavaIdentifier.mangle(abstractSchemaName));
    }

    protected Entity getEntity(String component) throws ErrorValue {
        return getEntity(component, false);
    }

    protected Entity getEntity(String component, boolean isRelation) throws ErrorValue {
        // Entities are cached per component in the parser, so each is described once and shared by
        // every query and sub-query on that parser.
        Entity entity = (Entity)_parser._entityCache.get(component);

        if (entity == null) {
            entity = new Entity();
            entity.javaClass = ThreadContext.loadClass(component);
            entity.component = component;
            entity.isRelation = isRelation;

            entity.attributes = _parser.getAttributes(component);
            entity.relations = _parser.getRelations(component);

            PersistentObjectAttribute poa = (PersistentObjectAttribute)entity.attributes.find(PersistentObjectAttribute.class);
            PrimaryKeyFieldAttribute pkfa = (PrimaryKeyFieldAttribute)entity.attributes.find(PrimaryKeyFieldAttribute.class);

            String table = null;
            String dsName = null;
            if (poa != null) {
                table = poa.getTable();
                dsName = poa.getDataSource();
                // A version column is kept only when the attribute names one.
                if (poa.getVersionColumn() != null) {
                    entity.rowVersion = poa.getVersionColumn();
                }
            }
            // A missing or empty table falls back to JavaClass.getNameSuffix of the component.
            if (table == null || table.length() == 0) {
                table = JavaClass.getNameSuffix(component);
            }

            // A missing, empty or '???' data source name means the default data source.
            if (dsName == null || dsName.equals("") || dsName.equals("???")) {
                dsName = "default";
            }
            
            entity.dataSource = DataSource.getInstance(dsName);
            entity.databaseType = entity.dataSource.getDatabaseType();
            entity.mainTable = table;

            // setColumns requires entity.mainTable
            if (pkfa != null) {
                // only the key field is set here.
                entity.keyField = pkfa.getFieldName();
            }
            
            setColumns(entity);
            // Any state column whose table differs from the main table means the entity spans
            // several tables.
            boolean hasSecondaryTables = false;
            for (int i = 0; i < entity.stateColumns.length; i++) {
                Column c = entity.stateColumns[i];
                if (!c.table.equals(table)) {
                    hasSecondaryTables = true;
                }
            }
            
            // Queries then read one select view instead, by default 'cmp_sv_' plus the main table,
            // e.g. cmp_sv_EMP.
            if (hasSecondaryTables) {
                String selectView = poa.getSelectView();
                if (selectView == null || selectView.length() == 0) {
                    selectView = "cmp_sv_" + entity.mainTable;
                }
                entity.mainTable = selectView;
            }
            

            // Cached only after the columns and table are set up.
            _parser._entityCache.put(component, entity);
        }

        return entity;
    }

    /**
     * Tells the relationship between a 'from' field and a 'to' field.
     */

    protected Relation getRelation(String fromClass, String fromField, RelationField relationField, String pathStr) throws ErrorValue {
        // lhsType is 'one' when toClass has a public field named toField and rhsType likewise for
        // fromClass and fromField; type joins them, e.g. 'one-to-many'.
        String toClass = relationField.toClass();
        String toField = relationField.toField();
        // relations are cached per target class and path
        String cacheKey = toClass + ":" + pathStr;
        
        Relation relation = (Relation)_relationCache.get(cacheKey);
        if (relation == null) {
            relation = new Relation();
            String lhsType = (hasField(toClass, toField)   ? "one" : "many");
            String rhsType = (hasField(fromClass, fromField) ? "one" : "many");
            relation.type = lhsType + "-to-" + rhsType;
            relation.from = getEntity(fromClass);
            relation.to = getEntity(toClass);
            relation.fromField = fromField;
            relation.toField = (toField == null ? "none" : toField);

            // With no inverse field and no join class, the from side is taken to hold the key.
            if (toField == null && relationField.joinClass() == null) {
                relation.fromForeignKey = true;
                relation.toForeignKey = false;
            } else if (relation.type.equals("many-to-many")) {
                // A many-to-many relation holds a key on neither side, so it depends on a join
                // table.
                relation.fromForeignKey = false;
                relation.toForeignKey = false; 
            } else {
                // a side holds a foreign key when the field has a state
                // column and the relation is single-valued on that side.
                relation.fromForeignKey = rhsType.equals("one") && hasStateColumn(relation.from, fromField);
                // handle concatenated key cases
                if (!relation.fromForeignKey && rhsType.equals("one") && relation.to.keyFields.length>1) {
                    // For a composite target key, the from entity holds the key when it has a
                    // state field fromField.member for every key member, e.g. 'dept.id' and
                    // 'dept.site'.
                    boolean fromForeignKey = true;
                    for (int i = 0; i < relation.to.keyFields.length; i++) {
                        if (!hasStateColumn(relation.from, fromField+"."+relation.to.keyFields[i])) {
                            fromForeignKey=false;
                            break;
                        }
                    }
                    if (fromForeignKey) {
                        relation.fromForeignKey = true;
                    }
                }
                // The same test on the to side, using toField and the from entity's key members.
                relation.toForeignKey = (toField != null && (lhsType.equals("one") && hasStateColumn(relation.to, toField)));
                // handle concatenated key cases
                if (!relation.toForeignKey && toField != null && (lhsType.equals("one") && relation.from.keyFields.length>1)) {
                    boolean toForeignKey = true;
                    for (int i = 0; i < relation.from.keyFields.length; i++) {
                        if (!hasStateColumn(relation.to, toField+"."+relation.from.keyFields[i])) {
                            toForeignKey=false;
                            break;
                        }
                    }
                    if (toForeignKey) {
                        relation.toForeignKey = true;
                    }
                }
            }

            // Without a key on either side, a join table is used only when the relation field
            // names one; its joinField holds the from key and joinOther the to key.
            relation.useJoinTable = (!relation.fromForeignKey) && (!relation.toForeignKey);
            if (relation.useJoinTable) {
                if (relationField.joinClass() != null) {
                    String joinClass = relationField.joinClass();
                    String joinField = relationField.joinField();
                    String joinOther = relationField.joinOther();
                    relation.entity = getEntity(joinClass);
                    relation.fromKeyField = joinField;
                    relation.toKeyField = joinOther;
                } else {
                    relation.useJoinTable = false;              // no join table needed 
                }
            }
            _relationCache.put(cacheKey, relation);
        }

        return relation;
    }

    protected Column getColumn(Entity entity, String field) {
        // Maps a field to its column in two passes over persistent field attributes: pass 1 takes
        // one without '@table' or naming the main table, pass 2 one naming another table.
        Column c = new Column();
        String column1 = null;
        String column2 = null;
        String table1;
        String table2 = null;
        
        // pass 1 looks in the main table, pass 2 in secondary tables
        for (int pass = 1; pass <= 2; pass++) {
            String column = null;
            for (Iterator i = entity.attributes.iterator(); i.hasNext(); ) {
                Attribute a = (Attribute)i.next();
                if (a instanceof PersistentFieldAttribute) {
                    PersistentFieldAttribute pfa = (PersistentFieldAttribute)a;
                    String pfaName = pfa.getFieldName();

                    String inTable = null;
                    if (pfaName.indexOf("@") != -1) {
                        inTable = StringUtil.afterFirst("@", pfaName);
                        pfaName = StringUtil.beforeFirst("@", pfaName);
                    }

                    if (inTable != null && inTable.equals(entity.mainTable)) {
                        inTable = null;
                    }

                    // (inTable == null) == (pass == 1) selects main-table attributes in pass 1 and
                    // secondary ones in pass 2; the first match in a pass is kept.
                    if ((inTable == null) == (pass == 1) && pfaName.equals(field)) {
                        column = pfa.getColumn();
                        if (pass == 2) {
                            table2 = inTable;
                        }
                        try {
                            if (field.indexOf(".") != -1) {
                                String prefix = StringUtil.beforeLast(".", field);
                                String suffix = StringUtil.afterLast(".", field);
                                // For 'prefix.member' the type is that of member inside prefix's
                                // declared class; reflection failures surface as SystemException.
                                Field theField = entity.javaClass.getField(prefix);
                                Class theClass = theField.getType();
                                Field realField = theClass.getField(suffix);
                                c.javaType = realField.getType();
                            } else {
                                Field theField = entity.javaClass.getField(field);
                                c.javaType = theField.getType();
                            }
                        } catch (Exception ex) {
                            throw new SystemException(ex);
                        }
                        break;  // found
                    }
                }
            } 
            if (pass == 1) {
                column1 = column;
            } else {
                column2 = column;
            }
        }

        // A secondary table column is used unless the field is a key.
        table1 = entity.mainTable;
        boolean isKey = false;
        // keyFields is still null while setColumns is building the entity, so key columns resolved
        // then may name a secondary table; setColumns puts back their main-table names afterwards.
        if (entity.keyFields != null) {
            for (int i = 0; i < entity.keyFields.length; i++) {
                if (field.equals(entity.keyFields[i])) {
                    isKey = true;
                }
            }
        }
        String column;
        // A secondary-table column wins unless the field is a key; e.g. 'name' mapped to NAME,
        // plus 'name@EXTRA' mapped to NAME2, gives table EXTRA, column NAME2 and nameInMainTable
        // NAME.
        if (column2 == null || isKey) {
            column = column1;
        } else {
            column = column2;
            table1 = table2;  // secondary table 
        }
        // With no matching attribute, the field name itself is used as the column name.
        if (column == null) {
            column = field;
        }

        c.entity = entity;
        c.name = column;
        c.nameInMainTable = column1;
        c.table = table1;
        c.field = field;
        
        return c;
    }

    /**
     * True when the loaded class declares or inherits a public field of that name; any reflection
     * failure gives false.
     */
    protected boolean hasField(String className, String fieldName) {
        Class theClass = ThreadContext.loadClass(className);
        try {
            theClass.getField(fieldName);
            return true;
        } 
        catch (Exception notFound) {
            return false;
        }
    }

    /**
     * Linear search of the key field names.
     */
    protected boolean hasKeyColumn(Entity entity, String fieldName) {
        int k = entity.keyFields.length;
        for (int i = 0; i < k; i++) {
            if (entity.keyFields[i].equals(fieldName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search of the state field names; getRelation uses it to decide which side holds a
     * foreign key.
     */
    protected boolean hasStateColumn(Entity entity, String fieldName) {
        int s = entity.stateFields.length;
        for (int i = 0; i < s; i++) {
            if (entity.stateFields[i].equals(fieldName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the persistent fields of the entity into key and state
     * columns, using the primary key field or the primary key class
     * attribute.
     */
    protected void setColumns(Entity entity) throws ErrorValue {
        // Fields named 'field@table' are skipped in the first scan. A primary key field attribute
        // makes only that field a key; otherwise a primary key class makes a key of each field it
        // has a public field for, including 'prefix.member' fields.
        ArrayList kf = new ArrayList();
        ArrayList kc = new ArrayList();
        ArrayList sf = new ArrayList();
        ArrayList sc = new ArrayList();
        
        PrimaryKeyClassAttribute pkca = (PrimaryKeyClassAttribute)entity.attributes.find(PrimaryKeyClassAttribute.class);
        PrimaryKeyFieldAttribute pkfa = (PrimaryKeyFieldAttribute)entity.attributes.find(PrimaryKeyFieldAttribute.class);
        for (Iterator i = entity.attributes.iterator(); i.hasNext(); ) {
            Attribute a = (Attribute)i.next();
            if (a instanceof PersistentFieldAttribute) {
                PersistentFieldAttribute pfa = (PersistentFieldAttribute)a;
                String field = pfa.getFieldName();
                if (field.indexOf("@") != -1) {
                    continue;
                }
                // if uses Key-Field anno.
                if (pkfa != null) {
                    if (pkfa.getPrimaryKeyField().equals(field)) {
                        addColumn(entity, field, kf, kc);
                    } else {
                        addColumn(entity, field, sf, sc);
                    }
                    continue;
                }

                if (pkca != null) {
                    try {
                        // a field that the primary key class has is a key member field.
                        if (field.indexOf(".") != -1) {
                            String prefix = StringUtil.beforeLast(".", field);
                            String suffix = StringUtil.afterLast(".", field);
                            Field theField = pkca.getPrimaryKeyClass().getField(prefix);
                            Class theClass = theField.getType();
                            theClass.getField(suffix);
                            addColumn(entity, field, kf, kc);
                        } else {
                            pkca.getPrimaryKeyClass().getField(field);
                            addColumn(entity, field, kf, kc);
                        }
                    } catch (Exception ex) {
                        // A field the primary key class lacks makes getField throw, which puts it
                        // among the state columns.
                        addColumn(entity, field, sf, sc);
                    }
                } else {
                    addColumn(entity, field, sf, sc);
                }
            }
        }

        // Pass 1 compares key columns and pass 2 state columns with each state column; a state
        // column that shares its column name with another and is a foreign key field becomes a
        // copy, which object selects skip.
        for (int pass = 1; pass <= 2; pass++) {
            List columns = (pass == 1 ? kc : sc);
            for (Iterator i = columns.iterator(); i.hasNext(); ) {
                Column ci = (Column)i.next();
                for (Iterator j = sc.iterator(); j.hasNext(); ) {
                    Column cj = (Column)j.next();
                    if (cj != ci && 
                            cj.entity == ci.entity && 
                            cj.name.equals(ci.name) && 
                            isForeignKey(cj)) {
                        cj.copyOf = ci;
                    }
                }
            }
        }


        // Now we add in any extra state columns
        for (Iterator i = entity.attributes.iterator(); i.hasNext(); ) {
            Attribute a = (Attribute)i.next();
            if (a instanceof PersistentFieldAttribute) {
                PersistentFieldAttribute pfa = (PersistentFieldAttribute)a;
                String field = pfa.getFieldName();
                if (field.indexOf("@") == -1) {
                    continue;
                }

                // A field mapped only as 'field@table' is added as a state column once, unless it
                // is already a key or state field.
                String pfaName = StringUtil.beforeFirst("@", field);
                if (!sf.contains(pfaName) && !kf.contains(pfaName)) {
                    addColumn(entity, pfaName, sf, sc);
                } 
            }
        } 

        entity.keyFields = (String[])kf.toArray(new String[kf.size()]);
        entity.keyColumns = (Column[])kc.toArray(new Column[kc.size()]);
        entity.stateFields = (String[])sf.toArray(new String[sf.size()]);
        entity.stateColumns = (Column[])sc.toArray(new Column[sc.size()]);
        
        // Key columns return to their main-table names, since the key fields were not yet known
        // when getColumn resolved them.
        for (int idx = 0; idx < entity.keyColumns.length; idx++) {
            Column c= entity.keyColumns[idx];
            if (c.nameInMainTable != null) {
                c.name = c.nameInMainTable;
            }
        }
    }

    /**
     * Fields whose column is named none, plain or quoted, are left out of both lists.
     */
    protected void addColumn(Entity entity, String field, ArrayList fields, ArrayList columns) {
        Column column = getColumn(entity, field);
        if (!column.name.equals("none") && !column.name.equals("\"none\"")) {
            fields.add(field);
            columns.add(column);
        }
    }

    /**
     * True when a foreign key field attribute names the column's field.
     */
    protected boolean isForeignKey(Column c) {
        for (Iterator i = c.entity.attributes.iterator(); i.hasNext(); ) {
            Attribute a = (Attribute)i.next();
            if (a instanceof ForeignKeyFieldAttribute) {
                ForeignKeyFieldAttribute fkfa = (ForeignKeyFieldAttribute)a;
                if (fkfa.getFieldName().equals(c.field)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Make the SQL join clause that matchs all the variables
     * to their parent variables (a variable can be a path
     * whose parent is a path).
     *
     * Outer joined paths are bracketed by [[ ]].  These are
     * removed from the inner join conditions, and the outer
     * join condition is regenerated in generateSQL().
     */
    protected String getJoin() throws ErrorValue {

        StringBuffer sql = new StringBuffer(50);

        int pn = (_parentQuery == null ? 0 : _parentQuery._variables.size());
        int n = _variables.size();

        // Outer-join syntax is written only for object selects and not in sub-queries that set
        // _disableOuterJoin.
        boolean doOuterJoin = (!_disableOuterJoin && _object);

        for (int i = pn; i < n; i++) {
            Path path = (Path)_variables.get(i);
            Entity entity = path.entity;
            // Only variables over a relation need a condition; a plain schema declaration joins
            // nothing.
            if (path.in == null || path.relation == null) {
                continue;
            }

            Path in = path.in;
            Path parent = path.parent;
            // A from-clause IN declaration has no parent of its own, so the IN path's parent
            // supplies the alias to join from.
            if (parent == null) {
                parent = in.parent;
            }
            if (parent == null) {
                continue;
            }

            Relation r = path.relation;
            // Join table case: each from key column on the parent is equated with the join table's
            // fromKeyField column, and each to key column on the variable with its toKeyField
            // column, e.g. 'T1.ID = J2.EMP_ID and T2.ID = J2.PROJ_ID'.
            if (r.useJoinTable) {
                String joinAlias = 'J' + path.alias.substring(1);

                // handle concatenated keys
                int k = r.from.keyFields.length;
                for (int j = 0; j < k; j++) {
                    String mainKey = r.from.keyColumns[j].name;
                    String joinKey;
                    if (r.from.keyField==null) {
                        joinKey = getJoinKey(r.entity, r.fromKeyField+"."+r.from.keyFields[j]);
                    } else {
                        joinKey = getJoinKey(r.entity, r.fromKeyField);
                    }
                    append(sql, parent.alias);
                    sql.append('.');
                    sql.append(entity.dataSource.quote(mainKey));
                    sql.append(" = ");
                    sql.append(joinAlias);
                    sql.append('.');
                    sql.append(entity.dataSource.quote(joinKey));
                }

                // handle concatenated keys
                k = r.to.keyFields.length;
                for (int j = 0; j < k; j++) {
                    String mainKey = r.to.keyColumns[j].name;
                    String joinKey;
                    if (r.to.keyField==null) {
                        joinKey = getJoinKey(r.entity, r.toKeyField+"."+r.to.keyFields[j]);
                    } else {
                        joinKey = getJoinKey(r.entity, r.toKeyField);
                    }
                
                    append(sql, path.alias);
                    sql.append('.');
                    sql.append(entity.dataSource.quote(mainKey));
                    sql.append(" = ");
                    sql.append(joinAlias);
                    sql.append('.');
                    sql.append(entity.dataSource.quote(joinKey));
                }
            } else {
                // The from entity holds the key: each target key column on the variable is matched
                // with the from entity's fromField column on the parent; under outer join the
                // group is bracketed and unquoted, e.g. '[[T2.ID =* T1.DEPT_ID]]'.
                if (r.fromForeignKey) {
                    StringBuffer jsql = new StringBuffer(50);
                    int k = r.to.keyFields.length;
                    if (k>0 && doOuterJoin) {
                        jsql.append("[[");
                    }
                    for (int j = 0; j < k; j++) {
                        String mainKey = r.to.keyColumns[j].name;
                        String joinKey;
                        if (r.to.keyField==null) {
                            joinKey = getJoinKey(r.from, r.fromField+"."+r.to.keyFields[j]);
                        } else {
                            joinKey = getJoinKey(r.from, r.fromField);
                        }
                        // The length test skips the '[[' prefix, so ' and ' is written only
                        // between terms.
                        if (jsql.length() > 2) {
                            jsql.append(" and ");
                        }
                        jsql.append(path.alias);
                        jsql.append('.');
                        if (doOuterJoin) {
                            jsql.append(mainKey);
                            jsql.append(" =* ");
                        } else {
                            jsql.append(entity.dataSource.quote(mainKey));
                            jsql.append(" = ");
                        }
                        jsql.append(parent.alias);
                        jsql.append('.');
                        if (doOuterJoin) {
                            jsql.append(joinKey);
                        } else {
                            jsql.append(entity.dataSource.quote(joinKey));
                        }
                    }
                    if (k>0 && doOuterJoin) {
                        jsql.append("]]");
                    }
                    // A bracketed group is added directly, since stripOuterJoins later cuts it out
                    // of the where text; plain conditions go through append and are ANDed.
                    if (doOuterJoin) {
                        sql.append(jsql.toString());
                    } else {
                        append(sql, jsql.toString());
                    }
                } else {
                    // Otherwise the to entity holds the key: each from key column on the parent is
                    // matched with toField's column on the variable, written with '*=' under outer
                    // join.
                    StringBuffer jsql = new StringBuffer(50);
                    int k = r.from.keyFields.length;
                    if (k>0 && doOuterJoin) {
                        jsql.append("[[");
                    }
                    for (int j = 0; j < k; j++) {
                        String mainKey = r.from.keyColumns[j].name;
                        String joinKey;
                        if (r.from.keyField==null) {
                            joinKey = getJoinKey(r.to, r.toField+"."+r.from.keyFields[j]);
                        } else {
                            joinKey = getJoinKey(r.to, r.toField);
                        }
                        if (jsql.length() > 2) {
                            jsql.append(" and ");
                        }
                        jsql.append(parent.alias);
                        jsql.append('.');
                        if (doOuterJoin) {
                            jsql.append(mainKey);
                            jsql.append(" *= ");
                        } else {
                            jsql.append(entity.dataSource.quote(mainKey));
                            jsql.append(" = ");
                        }
                        jsql.append(path.alias);
                        jsql.append('.');
                        if (doOuterJoin) {
                            jsql.append(joinKey);
                        } else {
                            jsql.append(entity.dataSource.quote(joinKey));
                        }
                    }
                    if (k>0 && doOuterJoin) {
                        jsql.append("]]");
                    }
                    if (doOuterJoin) {
                        sql.append(jsql.toString());
                    } else {
                        append(sql, jsql.toString());
                    }
                }
            }
        }
        return sql.toString();
    }


    // Parses each [[ ]] bracketed term of the join clause into an OuterJoin.
    protected List getOuterJoins(String joinClause) {
        // E.g. 'T1.X = T3.Y[[T2.ID =* T1.DEPT]]' gives one OuterJoin parsed from 'T2.ID =*
        // T1.DEPT'; text without '[[' gives an empty list.
        ArrayList list = new ArrayList();
        if (joinClause == null || joinClause.indexOf("[[") == -1) {
            return list;
        }
        // Each pass parses the text between the next '[[' and ']]' and continues after that ']]'.
        while (joinClause.indexOf("[[") != -1) {
            String outerJoin = StringUtil.afterFirst("[[", joinClause);
            outerJoin = StringUtil.beforeFirst("]]", outerJoin);
            OuterJoin oj = new OuterJoin(outerJoin);
            list.add(oj);
            joinClause = StringUtil.afterFirst("]]", joinClause);
        }
        return list;
    } 


    // Orders the outer joins by how often their aliases are used, most used first.
    protected List sortOuterJoins(List ojl) {
        // Counts how many joins mention each alias, scores each join as the sum for its two
        // aliases, then lists joins from the highest score down; e.g. joins T1-T2 and T1-T3 count
        // T1 twice, so each scores 3.
        Hashtable aliasList = new Hashtable();
        Iterator i = ojl.iterator();
        while (i.hasNext()) {
            OuterJoin oj = (OuterJoin)i.next();
            if (aliasList.containsKey(oj.table1Alias)) {
                Integer count = ((Integer) aliasList.get(oj.table1Alias));
                aliasList.put(oj.table1Alias, new Integer(count.intValue() + 1));
            } else {
                aliasList.put(oj.table1Alias, new Integer(1));
            }
            if (aliasList.containsKey(oj.table2Alias)) {
                Integer count = ((Integer) aliasList.get(oj.table2Alias));
                aliasList.put(oj.table2Alias, new Integer(count.intValue() + 1));
            } else {
                aliasList.put(oj.table2Alias, new Integer(1));
            }

        }
        int aliasScore[] = new int[ojl.size()];
        int highestScore = 0;
        int scoreIndex = 0;
        Iterator scoreIt = ojl.iterator();
        while (scoreIt.hasNext()) {
            OuterJoin oj = (OuterJoin)scoreIt.next();
            aliasScore[scoreIndex] = 0;
            if (aliasList.containsKey(oj.table1Alias)) {
                Integer count = ((Integer) aliasList.get(oj.table1Alias));
                aliasScore[scoreIndex] = aliasScore[scoreIndex] + count.intValue();
            } else {
                throw new SystemException("Error sorting joins");
            }
            if (aliasList.containsKey(oj.table2Alias)) {
                Integer count = ((Integer) aliasList.get(oj.table2Alias));
                aliasScore[scoreIndex] = aliasScore[scoreIndex] + count.intValue();
            } else {
                throw new SystemException("Error sorting joins");
            }
            if (aliasScore[scoreIndex] > highestScore) {
                highestScore = aliasScore[scoreIndex];
            }
            scoreIndex++;
        }
        List sortedList = new ArrayList();
        // Scores are visited from highest to zero, keeping the original order among joins with
        // equal scores.
        for (int score = highestScore; score >= 0; score--) {
            for (int k = 0; k < aliasScore.length; k++) {
                if (aliasScore[k] == score) {
                    sortedList.add(ojl.get(k));
                }
            }
        }
        return sortedList;
    }

    /**
     * Tells whether the alias of the path takes part in an outer join.
     */
    protected boolean aliasInOuterJoin(List ojl, Path path) {
        // Compares SQL aliases; a path without an alias is never part of an outer join.
        if (path.alias == null || path.alias.length() == 0) {
            return false;
        }
        for (Iterator i = ojl.iterator(); i.hasNext();) {
            OuterJoin oj = (OuterJoin)i.next();
            if (oj.table1Alias.equals(path.alias)) {
                return true;
            }
            if (oj.table2Alias.equals(path.alias)) {
                return true;
            }
        }
        return false;
    }

    protected String stripOuterJoins(String joinClause) {
        // Removes each '[[...]]' group with its brackets and keeps the text around it; text with
        // no group is returned as given.
        if (joinClause == null || joinClause.indexOf("[[") == -1) {
            return joinClause;
        }
        while (joinClause.indexOf("[[") != -1) {
            joinClause = StringUtil.beforeFirst("[[", joinClause) + StringUtil.afterFirst("]]", joinClause);
        }
        return joinClause;
    }

    public String getJoinKey(Entity entity, String field) {
        // now for a key or a state field return the SQL column name
        // by searching for the field name.
        int k = entity.keyFields.length;
        // Searches key fields first, then state fields, and returns the column at the same index;
        // composite keys are looked up as 'field.member'.
        for (int i = 0; i < k; i++) {
            if (entity.keyFields[i].equals(field)) {
                return entity.keyColumns[i].name;
            }
        }
        int s = entity.stateFields.length;
        for (int i = 0; i < s; i++) {
            if (entity.stateFields[i].equals(field)) {
                return entity.stateColumns[i].name;
            }
        }
        System.out.println("*** <unknown> getJoinKey: entity = " + entity.component + ", field = " + field);
        for (int i = 0; i < k; i++) {
            System.out.println("    keyFields[" + i + "] = " + entity.keyFields[i]);
        }
        for (int i = 0; i < s; i++) {
            System.out.println("    stateFields[" + i + "] = " + entity.stateFields[i]);
        }
        return "<unknown>";
    }

    /**
     * These overloads default to no surrounding precedence (0, so no outer parentheses) and to
     * outer joins allowed.
     */
    protected String generateSQL(Expression e) throws ErrorValue {
        return generateSQL(e, true, 0);
    }

    protected String generateSQL(Expression e, boolean mightBeSimpleNode) throws ErrorValue {
        return generateSQL(e, mightBeSimpleNode, 0);
    }

    protected String generateSQL(Expression e, boolean mightBeSimpleNode, boolean disableOuterJoin) throws ErrorValue {
        return generateSQL(e, mightBeSimpleNode, 0, disableOuterJoin);
    }

    private String generateSQL(Expression e, boolean mightBeSimpleNode, int precedence) throws ErrorValue {
        return generateSQL(e, mightBeSimpleNode, precedence, false);
    }

    protected String generateSQL(Expression e, boolean mightBeSimpleNode, int precedence, boolean disableOuterJoin) throws ErrorValue {
        // Constants are written as their text, with TRUE and FALSE as 1 and 0.
        if (e instanceof Constant) {

            // TRUE and FALSE are written as 1 and 0
            String s = e.toString();
            if(s.equals("TRUE")) {
                return "1";
            } else if(s.equals("FALSE")) {
                return "0";
            } else {
                return s;
            }
        }

        Function f = e._func;
        int fn = f.fn();
        // At the top of a condition, and below codes 2 and 31 which pass the flag down, a node is
        // checked for paths whose parent has no alias; such a node becomes an exists sub-query
        // over the root variable, where those paths get joins.
        boolean simpleNode = mightBeSimpleNode && fn != 2 && fn != 31;

        if (simpleNode) {
            mightBeSimpleNode = false;

            // paths whose parent has no alias are resolved in an exists sub-query
            HashMap unresolved = new HashMap();
            getUnresolvedPaths(e, unresolved);
            if (unresolved.size() != 0) {
                // Only the top-level query may do this; unresolved paths in a sub-query condition
                // are an error.
                if (_parentQuery != null) {
                    throw new ErrorValue("f " + f + ": unresolved paths in sub-query where clause: " + e);
                }
                return "exists (" + getSubQuery(e, unresolved, true).generateSQL() + ")";
            }
        }

        String fs = f.toString().toLowerCase();
        int op = Parser._op[Parser.EJB_QUERY][fn];
        // A child whose operator binds looser than the precedence passed in gets parentheses;
        // binary operands are generated with this node's own precedence.
        boolean needParen = op < precedence;

        Expression a = null;
        Expression b = null;
        Expression c = null;

        if (e._args.length >= 1) {
            a = e._args[0];
        }
        if (e._args.length >= 2) {
            b = e._args[1];
        }
        if (e._args.length >= 3) {
            c = e._args[2];
        }

        // Codes 10 and 25 with an object path on the left compare keys instead of columns; 25 puts
        // not in front.
        if ((fn == 10 || fn == 25) &&
            isObject(a)) {

            // comparison of persistent objects by their keys
            String not = fn == 10 ? "" : "not ";
            return not + sameObject(a, b);
        } else {
            switch(fn) {
            // A '?n' parameter stays as written; a value path becomes alias.column and an object
            // path a parenthesised sub-query.
            case 13:
                {
                    String pathStr = ((StringValue)((Constant)a)._value).toString();
                    if (pathStr.startsWith("?")) {
                        return pathStr;
                    }
                    Path path = getPath(pathStr, false);
                    String sql = generateSQL(path, false, disableOuterJoin);
                    if (sql.startsWith("select ")) {
                        sql = "(" + sql + ")";
                    }
                    return sql;
                }

            // Codes 16 and 17 against EMPTY or NULL: a sub-query operand becomes exists (17) or
            // not exists (16), otherwise a null test on the column; outer joins are turned off for
            // the left operand.
            case 16:
            case 17:
                if (b instanceof Constant) {
                    String lhs = generateSQL(a, mightBeSimpleNode, true);
                    String rhs = generateSQL(b, mightBeSimpleNode);
                    if (rhs.equals("EMPTY") || rhs.equals("NULL")) {
                        // Are we on a object (select * from...)
                        if (lhs.startsWith("(select ")) {
                            String not = fn == 16 ? "not " : "";
                            return not + "exists " + lhs;
                        } else {
                            return generateSQL(b, lhs, fs+" null");
                          
                        }
                    }
                }
                break;

            // Argument list: each item is generated and joined with ', ' inside parentheses.
            case 20:
                {
                    String sql = "";
                    int n = e._args.length;
                    for (int i = 0; i < n; i++) {
                        if (i > 0) {
                            sql += ", ";
                        }
                        sql += generateSQL(e._args[i], mightBeSimpleNode, disableOuterJoin);
                    }
                    return "(" + sql + ")";
                }

            // Codes 38 and 39 test membership with an exists sub-query over the right side's
            // collection, 39 negated; see getSubQuery(String, String, boolean).
            case 38:
            case 39:
                {
                    String lhs = a.toString();
                    String rhs = b.toString();
                    String not = fn == 38 ? "" : "not ";
                    return not + "exists (" + getSubQuery(lhs, rhs, true).generateSQL() + ")";
                }

                // string functions
            case 40:
                // Functions map to templates named by function and parameters in the database
                // type's properties, defaulting to the JDBC '{fn ...}' escape.
                return fun2("CONCAT", "string1", "string2", a);
            case 41:
                return fun3("SUBSTRING", "string", "start", "length", a);
            case 42:
                return fun1("LENGTH", "string", a);
            case 43:
                return fun3("LOCATE", "string1", "string2", "start", a);

            case 44:
                return fun1("ABS", "number", a);
            case 45:
                return fun1("SQRT", "double", a);
            case 53:
                return fun2("MOD", "number1", "number2", a);

            // Binary operators are written 'a op b' with the lower-cased operator name,
            // parenthesised when needed; unary ones as 'op (a)'.
            default:
                if (a != null) {
                    String sql;
                    if (b != null) {
                        sql = generateSQL(a, mightBeSimpleNode, op, disableOuterJoin) + " " + fs + " " + generateSQL(b, mightBeSimpleNode, op, disableOuterJoin);
                        if (needParen) {
                            sql = "(" + sql + ")";
                        }
                    } else {
                        sql = fs + " (" + generateSQL(a, mightBeSimpleNode, disableOuterJoin) + ")";
                    }
                    return sql;
                }
                break;
            }
        }
        throw new ErrorValue("failed to generate SQL for expression: " + e);
    }

    /**
     * ${name} placeholders in the template are filled from env; e.g. with no property, ABS over
     * T1.X gives '{fn ABS(T1.X)}'.
     */
    protected String fun1(String fn, String p1, Expression param) throws ErrorValue {
        if (param == null) {
            throw new ErrorValue(fn + " - missing parameter");
        }

        HashMap env = new HashMap();
        env.put(p1, generateSQL(param));

        String expr = _entity.databaseType.getInstanceProperties().getProperty("ejbQuery." + fn + "(" + p1 + ")", "{fn " + fn + "(${" + p1 + "})}");
        return Expression.evaluate(expr, env);
    }

    /**
     * Takes a two-item argument list (code 20); CONCAT is always written with the SQL || operator,
     * e.g. 'T1.A||T1.B'.
     */
    protected String fun2(String fn, String p1, String p2, Expression list) throws ErrorValue {
        if (list._func == null || list._func.fn() != 20) {
            throw new ErrorValue(fn + " - bad parameter list: " + list);
        }

        if (list._args.length != 2) {
            throw new ErrorValue(fn + " - expected 2 parameters");
        }

        HashMap env = new HashMap();
        env.put(p1, generateSQL(list._args[0]));
        env.put(p2, generateSQL(list._args[1]));

        String expr;
        if (",CONCAT,".indexOf(fn) != -1) {
            expr = "${" + p1 + "}||${" + p2 + "}";
        } else {
            expr = _entity.databaseType.getInstanceProperties().getProperty("ejbQuery." + fn + "(" + p1 + "," + p2 + ")", "{fn " + fn + "(${" + p1 + "},${" + p2 + "})}");
        }
        return Expression.evaluate(expr, env);
    }

    protected String fun3(String fn, String p1, String p2, String p3, Expression list) throws ErrorValue {
        if (list._func == null || list._func.fn() != 20) {
            throw new ErrorValue(fn + " - bad parameter list: " + list);
        }

        // LOCATE also accepts two arguments and then uses the two-parameter template.
        if (list._args.length == 2 && ",LOCATE,".indexOf(fn) != -1) {
            return fun2(fn, p1, p2, list);
        }

        if (list._args.length != 3) {
            throw new ErrorValue(fn + " - expected 3 parameters");
        }

        HashMap env = new HashMap();
        env.put(p1, generateSQL(list._args[0]));
        env.put(p2, generateSQL(list._args[1]));
        env.put(p3, generateSQL(list._args[2]));

        String expr = _entity.databaseType.getInstanceProperties().getProperty("ejbQuery." + fn + "(" + p1 + "," + p2 + "," + p3 + ")", "{fn " + fn + "(${" + p1 + "},${" + p2 + "},${" + p3 + "})}");
        return Expression.evaluate(expr, env);
    }

    /**
     * True only for a code 13 path reference that is neither a parameter, a collection nor a
     * value.
     */
    protected boolean isObject(Expression e) throws ErrorValue {
        Function f = e._func;
        if (f == null) {
            return false;
        }

        if (f.fn() != 13) {
            return false;
        }

        String pathStr = e.toString();
        if (pathStr.startsWith("?")) {
            return false;
        }

        Path path = getPath(pathStr, false);
        return (!path.isCollection && !path.isValue);
    }

    protected String sameObject(Expression x1, Expression x2) throws ErrorValue {
        // returns p1.ID = p2.ID
        // p2 might be a parameter
        String        s1 =  x1.toString();
        String        s2 =  x2.toString();

        Entity        e1 = null;
        Entity        e2 = null;
        Path        p1 = null;
        Path        p2 = null;
        String        param = null;

        // A '?n' right side reuses the left path, so the left key column is compared with the
        // parameter.
        p1 = getPath(s1,false); 
        e1 = p1.entity;

        if (s2.startsWith("?")) {
            p2 = p1;
            e2 = e1;
            param = s2;
        } else {
            p2 = getPath(s2,false);
            e2 = p2.entity;
        }

        String a1 = p1.alias;
        String a2 = p2.alias;

        // Records the entity's primary key class as the parameter's type, e.g. '?2' maps 2 to that
        // class.
        if (s2.startsWith("?")) {
            Integer key = Integer.valueOf(s2.substring(1));
            _paramTypes.put(key, e1.getPrimaryKeyClass());
        }
        
        // Both sides must be the same component.
        if (!e1.component.equals(e2.component)) {
            throw new ErrorValue("cannot compare " + e1 + " for equality with " + e2);
        }

        // Path p1 is defined as: From... IN(ZZ.D6.srcCode) D
        // p1.alias is "D"
        // BUT - if there is no declaration for the path,
        // the alias of the parent path (here 'ZZ.D6') is used.
        if (a1 == null && p1.parent != null && p1.parent.alias != null) {
            a1 = p1.parent.alias;
        }

        if (a2 == null && p2.parent != null && p2.parent.alias != null) {
            a2 = p2.parent.alias;
        }

        if (a1 == null) {
            throw new ErrorValue("missing alias for " + p1);
        }

        if (a2 == null) {
            throw new ErrorValue("missing alias for " + p2);
        }

        // With a single key field, a navigation path compares its key column in the parent table
        // and a declared variable its own key column, e.g. '(T1.DEPT_ID = ?1)'.
        if (e1.keyField != null) {
            String c1, c2;
            if (p1.parent != null) {
                c1 = p1.parent.entity.dataSource.quote(getJoinKey(p1.parent.entity, p1.field));
            } else {
                c1 = e1.dataSource.quote(getJoinKey(e1, e1.keyField));
            }

            if (p2.parent != null) {
                c2 = p2.parent.entity.dataSource.quote(getJoinKey(p2.parent.entity, p2.field));
            } else {
                c2 = e2.dataSource.quote(getJoinKey(e2, e2.keyField));
            }
            
            if (param != null) {
                return "(" + a1 + "." + c1 + " = " + param + ")";
            } else {
                return "(" + a1 + "." + c1 + " = " + a2 + "." + c2 + ")";
            }
        } else {
            // Composite keys compare one column per key member, ANDed, with navigation columns
            // found as 'field.member' in the parent entity.
            String sql = "";
            int k = e1.keyFields.length;
            for (int i = 0; i < k; i++) {
                String c1, c2;
                if (p1.parent != null) {
                    c1 = p1.parent.entity.dataSource.quote(getJoinKey(p1.parent.entity, p1.field+"."+e1.keyFields[i]));
                }
                else 
                    c1 = e1.dataSource.quote(getJoinKey(e1, e1.keyFields[i]));
                if (p2.parent != null) {
                    c2 = p2.parent.entity.dataSource.quote(getJoinKey(p2.parent.entity, p2.field+"."+e2.keyFields[i]));
                }
                else 
                    c2 = e2.dataSource.quote(getJoinKey(e2, e2.keyFields[i]));

                if (sql.length() != 0) {
                    sql += " and ";
                }

                if (param != null) {
                    sql += a1 + "." + c1 + " = " + param + "." + c1;
                } else {
                    sql += a1 + "." + c1 + " = " + a2 + "." + c2;
                }
            }
            return "(" + sql + ")";
        }
    }

    /**
     * Gives a table of unresolved paths
     */
    protected void getUnresolvedPaths(Expression e, HashMap unresolved) throws ErrorValue {
        // Collects, by path text, each path reference under e whose parent has no SQL alias;
        // recursion stops at path nodes and skips nodes without a function.
        if (e._args == null) {
            return;
        }

        int n = e._args.length;
        for (int i = 0; i < n; i++) {
            Expression x = e._args[i];
            Function f = x._func;
            if (f != null) {
                if (f.fn() == 13) {
                    String pathStr = x.toString();
                    if (!pathStr.startsWith("?")) {
                        Path path = getPath(pathStr, false);
                        if (path.parent != null && path.parent.alias == null) {
                            unresolved.put(pathStr, path);
                        }
                    }
                } else {
                    getUnresolvedPaths(x, unresolved);
                }
            }
        }
    }

    /**
     * Indexes 0 to 25 give 'A' to 'Z'; 26 and up give '_26' and so on.
     */
    protected String getAliasSuffix(Entity entity, int otherTableIndex) {
        if (otherTableIndex < 26) {
            return "" + (char)('A' + otherTableIndex);
        } else {
            return "_" + otherTableIndex;
        }
    }

    protected EjbQuery getSubQuery(Expression withWhereClause, HashMap unresolved, boolean disableOuterJoin) throws ErrorValue {
        // Builds 'SELECT OBJECT(x)' on the first declared variable, with e as its condition; the
        // sub-query holds the parent's paths, so paths in e resolve there and its map adds their
        // joins.
        Path root = (Path)_variables.get(0);
        String text = "SELECT OBJECT(" + root.as + ")";

        EjbQuery eq = getInstance(this, text, withWhereClause);
        eq._disableOuterJoin = disableOuterJoin;
        return eq;
    }

    protected EjbQuery getSubQuery(Path path, boolean disableOuterJoin) throws ErrorValue {
        // A collection becomes 'SELECT OBJECT(Tn) FROM IN(path) Tn'; a single-valued path 'SELECT
        // path', e.g. 'SELECT a.dept'.
        String alias = _aliasMaker.next();

        String text;
        if (path.isCollection) {
            text = "SELECT OBJECT(" + alias + ") FROM IN(" + path.toString() + ") " + alias;
        } else {
            text = "SELECT " + path.toString();
        }

        EjbQuery eq = getInstance(this, text);
        eq._disableOuterJoin = disableOuterJoin;
        return eq;
    }

    protected EjbQuery getSubQuery(String lhs, String rhs, boolean disableOuterJoin) throws ErrorValue {
        // lhs is an expression of type path
        // rhs is a query parameter or collection path
        // the subselect returned is:
        //    select OBJECT(alias) from IN(rhs) alias where alias = lhs

        String alias = _aliasMaker.next();
        // E.g. lhs 'a.dept', rhs 'b.depts' and alias T4 give 'SELECT OBJECT(T4) FROM IN(b.depts)
        // T4 WHERE T4 = a.dept'.
        String text = "SELECT OBJECT(" + alias + ") FROM IN(" + rhs + ") " + alias + " WHERE " + alias + " = " + lhs;
        EjbQuery eq = getInstance(this, text);
        eq._disableOuterJoin = disableOuterJoin;
        return eq;
    }

    protected EjbQuery getCountSubQuery(String lhs, String rhs) throws ErrorValue {
        // lhs is an expression of type path
        // rhs is a query parameter or collection path
        // the subselect returned is:
        //    select OBJECT(alias) from IN(rhs) alias where alias = lhs

        String alias = _aliasMaker.next();
        // Same text as getSubQuery(String, String, boolean), but the sub-query keeps outer joins
        // allowed.
        String text = "SELECT OBJECT(" + alias + ") FROM IN(" + rhs + ") " + alias + " WHERE " + alias + " = " + lhs;
        return getInstance(this, text);
    }

    protected String generateSQL(Path path) throws ErrorValue {
        return generateSQL(path, false, false);
    }

    protected String generateSQL(Path path, boolean asObject, boolean disableOuterJoin) throws ErrorValue {
        // As an object, the path must be a declared variable: its key columns, then in a top-level
        // query its state columns (skipping copies) and version column, each through
        // addCompactColumnAlias, with an into list such as ' into :id,:name,:$version'.
        if (asObject) {
           if (path.aggregateFunction == 52) {
               return "count(*)";
           }

           String pathStr = path.toString();

           int n = _variables.size();
           // Counts listed columns from 1 and gives each its number for the compact alias.
           int compactAliasIndex = 1;
           for (int i = 0; i < n; i++) {
               Path var = (Path)_variables.get(i);
               if (var.as.equals(pathStr)) {
                   Entity entity = var.entity;
                   StringBuffer selectList = new StringBuffer();
                   StringBuffer selectInto = new StringBuffer();

                    int k = entity.keyFields.length;
                    for (int j = 0; j < k; j++) {
                        String field = entity.keyFields[j];
                        Column column = entity.keyColumns[j];

                        if (selectList.length() > 0) {
                            selectList.append(',');
                        }
                        String columnInfo = var.alias + '.' + entity.dataSource.quote(column.name);
                        if (_skipInto) {
                            selectList.append(columnInfo);
                        } else {
                            selectList.append(addCompactColumnAlias(entity, compactAliasIndex, columnInfo));
                        }

                        if (_parentQuery != null) {
                            // a sub-query selects only the first key column
                            break;
                        }

                        if (selectInto.length() > 0) {
                            selectInto.append(',');
                        }
                        selectInto.append(':');
                        selectInto.append(field);
                        compactAliasIndex++;
                    }

                    if (_parentQuery == null) {
                        int s = entity.stateFields.length;
                        for (int j = 0; j < s; j++) {
                         String field = entity.stateFields[j];
                         Column column = entity.stateColumns[j];

                         // columns that copy another column are skipped
                         if (column.copyOf == null) {
                             String columnInfo = var.alias + '.' + entity.dataSource.quote(column.name);
                             selectList.append(',');
                             if (_skipInto) {
                                selectList.append(columnInfo);
                             } else {
                                selectList.append(addCompactColumnAlias(entity, compactAliasIndex, columnInfo));
                             }
                             selectInto.append(",:");
                             selectInto.append(field);
                             compactAliasIndex++;
                          }
                        }

                        if (entity.rowVersion != null) {
                            String columnInfo = var.alias + '.' + entity.dataSource.quote(entity.rowVersion);
                            selectList.append(',');
                            if (_skipInto) {
                                selectList.append(columnInfo);
                            } else {
                                selectList.append(addCompactColumnAlias(entity, compactAliasIndex, columnInfo));
                            }
                            selectInto.append(",:$version");
                            compactAliasIndex++;
                        }
                    }

                    if (_parentQuery == null && !_skipInto) {
                        selectList.append(" into ");
                        selectList.append(selectInto);
                    }

                    return selectList.toString();
                }
           }
           throw new ErrorValue("failed to generate SQL for OBJECT(" + path + ")");
        } else {
            // As a value: the column on the parent alias, wrapped in the aggregate's function name
            // with optional DISTINCT when an aggregate is set.
            if (path.isValue) {
                Path parent = path.parent;
                Entity entity = parent.entity;
                Column column = getColumn(entity, path.field);
                StringBuffer sql = new StringBuffer(); 
                if (path.aggregateFunction != -1) {
                    sql.append(Function.getFunctionName(path.aggregateFunction) + "(");
                    if (path.aggregateDistinct) {
                        sql.append("DISTINCT ");
                    }
                }
                sql.append(parent.alias + "." + entity.dataSource.quote(column.name));
                if (path.aggregateFunction != -1) {
                    sql.append(")");
                }
                return sql.toString();
            } else {
                // An object path that is not written as columns here becomes a sub-query.
                return getSubQuery(path, disableOuterJoin).generateSQL();
            }
        }
    }

    /**
     * Joins conditions with ' and ', with no separator before the first.
     */
    protected void append(StringBuffer where, String cond) {
        if (where.length() == 0) {
            where.append(cond);
        } else {
            where.append(" and ");
            where.append(cond);
        }
    }

    /**
     * Each variable goes through copy, so the entry in _variables is the same Path object as the
     * one in _paths.
     */
    protected void copyVariables(ArrayList original) throws ErrorValue {
        try {
            int n = original.size();
            for (int i = 0; i < n; i++) {
                Path path = (Path)original.get(i);
                _variables.add(copy(path));
            }
        } catch(Exception ex) {
            throw new ErrorValue(ex.toString());
        }
    }

    /**
     * Also copies paths that are not variables, so the sub-query resolves them without rebuilding
     * them.
     */
    protected void copyPaths(HashMap original) throws ErrorValue {
        try {
            for (Iterator i = original.values().iterator(); i.hasNext(); ) {
                Path path = (Path)i.next();
                copy(path);
            }
        } catch(Exception ex) {
            throw new ErrorValue(ex.toString());
        }
    }

    /**
     * Copies are keyed by path text, so shared parents and IN paths are copied once; entity and
     * relation objects are shared with the original.
     */
    public Path copy(Path path) throws CloneNotSupportedException {
        String pathStr = path.toString();
        Path copy = (Path)_paths.get(pathStr);
        if (copy == null) {
            copy = new Path();
            if (path.parent != null) {
                copy.parent = copy(path.parent);
            }
            if (path.in != null) {
                copy.in = copy(path.in);
            }
            copy.as = path.as;
            copy.alias = path.alias;
            copy.field = path.field;
            copy.entity = path.entity;
            copy.relation = path.relation;
            copy.isCollection = path.isCollection;
            copy.isValue = path.isValue;

            _paths.put(pathStr, copy);
        }
        return copy;
    }

    protected String generateSQL(Expression e, String columnName, String fs) throws ErrorValue {
        Entity entity = _entity;
        int s = entity.stateFields.length;
        String key = "";
      
        // columnName is of the form alias.column; the condition is applied
        // to every state column named "column_..." of the same alias, or
        // to columnName itself when there are none.
        int pos = columnName.indexOf(".");
        // E.g. 'T1.ADDR' with state columns named '"ADDR_CITY"' and '"ADDR_ZIP"' and fs 'is null'
        // gives 'T1."ADDR_CITY" is null and T1."ADDR_ZIP" is null'.
        String pref = columnName.substring(0, pos+1);
        String tmpName = pref + "\"" + columnName.substring(pos+1) + "_";
        for (int i = 0; i < s; i++) {
            Column column = entity.stateColumns[i];
            String c = pref + column.name;
            if (c.startsWith(tmpName)) {
               key += " and "+c+" "+fs;
            }
        }
        if (key.startsWith(" and")) {
            key = key.substring(5);
        }
        if (key.equals("")) {
            key = columnName + " " + fs;
        }
      
        return key;
    }

    /**
     * Sub-queries list bare columns; in the top-level query the database type attaches the
     * numbered alias.
     */
    protected String addCompactColumnAlias(Entity entity, int compactAliasIndex, String columnInfo) {
        if (_parentQuery != null) {
            return columnInfo;
        } else {
            return entity.databaseType.addCompactColumnAlias(compactAliasIndex, columnInfo);
        }
    }

} // EjbQuery
