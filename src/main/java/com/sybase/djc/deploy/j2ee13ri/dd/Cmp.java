/*
 * Holds one cmp element of a deployment descriptor as typed child objects. init walks the source
 * element's children and maps each name through indexMap to a slot. It builds the matching child
 * object and then stores it or appends it, and at the end it requires five of the children to be
 * present. _getChildren rebuilds the child list from those slots in a fixed order, so output order
 * does not depend on input order. Text children are either replaced whole or created on first use
 * and then only have their text updated.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Cmp extends XmlElement {
    /**
     * UTF-8 bytes of the tag name, encoded once per class and handed out by tagBytes, so
     * byte-level writers need not re-encode "cmp" for each element.
     */
    private static final byte tagBytes[] = UTF8.fromString("cmp");

    public Cmp(XmlElement doc)

    {
        // Attributes are taken from the source before init reads its children; init first checks
        // the element's name through checkName.
        _setAttributes(doc._getAttributes());
        init(doc);
    }

    /**
     * Starts with every child slot empty, so each getter except getSqlStatementList returns null
     * until a setter or init fills it.
     */
    public Cmp() {
        _setAttributes(null);
    }

    /**
     * Copies child references, not children: the statement list object is shared, so
     * addSqlStatement on either instance changes both, and setDsJndiName(String) on one changes
     * the text the other sees.
     */
    public Cmp(Cmp copy) {
        _dsJndiName = copy._dsJndiName;

        _defaultResourcePrincipal = copy._defaultResourcePrincipal;

        _sqlStatementList = copy._sqlStatementList;

        _tableCreateSql = copy._tableCreateSql;

        _tableRemoveSql = copy._tableRemoveSql;

        _createTableDeploy = copy._createTableDeploy;

        _deleteTableUndeploy = copy._deleteTableUndeploy;
    }

    public String tag() {
        return "cmp";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    //
    // Xml Element interface
    //

    //------------- Element children

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * Builds a new list on each call in schema order: ds-jndi-name, default-resource-principal,
     * each sql-statement in insertion order, then the four table children, with null slots
     * skipped. For example, a cmp read with table-create-sql before ds-jndi-name still lists
     * ds-jndi-name first.
     */
    public List _getChildren() {
        List children = new LinkedList();
        DsJndiName child_0 = getDsJndiName();

        if (child_0 != null)
            children.add(child_0);

        DefaultResourcePrincipal child_1 = getDefaultResourcePrincipal();

        if (child_1 != null)
            children.add(child_1);

        // getSqlStatementList creates an empty list when the field is null, so after reset or
        // setSqlStatementList(null) this adds nothing instead of failing.
        children.addAll(getSqlStatementList());
        TableCreateSql child_3 = getTableCreateSql();

        if (child_3 != null)
            children.add(child_3);

        TableRemoveSql child_4 = getTableRemoveSql();

        if (child_4 != null)
            children.add(child_4);

        CreateTableDeploy child_5 = getCreateTableDeploy();

        if (child_5 != null)
            children.add(child_5);

        DeleteTableUndeploy child_6 = getDeleteTableUndeploy();

        if (child_6 != null)
            children.add(child_6);

        return children;
    }

    /**
     * Clears every slot; the next getSqlStatementList call starts a new empty list.
     */
    public void reset() {
        _dsJndiName = null;
        _defaultResourcePrincipal = null;
        _sqlStatementList = null;
        _tableCreateSql = null;
        _tableRemoveSql = null;
        _createTableDeploy = null;
        _deleteTableUndeploy = null;
    }

    //
    // ds-jndi-name
    //
    public void setDsJndiName(String ds_jndi_name) {
        // Keeps an existing DsJndiName object, with its attributes, and replaces only its text;
        // the first call creates one with no attributes.
        if (this._dsJndiName == null) {
            this._dsJndiName = new DsJndiName();
        }
        this._dsJndiName.setText(ds_jndi_name);
    }

    public DsJndiName getDsJndiName() {
        return this._dsJndiName;
    }

    public void setDsJndiName(DsJndiName ds_jndi_name) {
        this._dsJndiName = ds_jndi_name;
    }

    //
    // default-resource-principal
    //

    public DefaultResourcePrincipal getDefaultResourcePrincipal() {
        return this._defaultResourcePrincipal;
    }

    public void setDefaultResourcePrincipal(DefaultResourcePrincipal default_resource_principal) {
        this._defaultResourcePrincipal = default_resource_principal;
    }

    //
    // sql-statement
    //
    public void addSqlStatement(SqlStatement element) {
        // Appends in call order; init calls this once per sql-statement child, so repeated
        // statements accumulate instead of replacing each other.
        getSqlStatementList().add(element);
    }

    public List getSqlStatementList() {
        // Lazy creation means this never returns null; the returned list is the live field, so
        // changes made through it change this element.
        if (this._sqlStatementList == null) {
            this._sqlStatementList = new java.util.LinkedList();
        }

        return this._sqlStatementList;
    }

    public void setSqlStatementList(List list) {
        // Stores the given list itself; passing null makes the next get call start a new empty
        // list.
        this._sqlStatementList = list;
    }

    //
    // table-create-sql
    //
    public void setTableCreateSql(String table_create_sql) {
        // Same create-once, update-text rule as setDsJndiName(String): an existing element keeps
        // its attributes.
        if (this._tableCreateSql == null) {
            this._tableCreateSql = new TableCreateSql();
        }
        this._tableCreateSql.setText(table_create_sql);
    }

    public TableCreateSql getTableCreateSql() {
        return this._tableCreateSql;
    }

    public void setTableCreateSql(TableCreateSql table_create_sql) {
        this._tableCreateSql = table_create_sql;
    }

    //
    // table-remove-sql
    //
    public void setTableRemoveSql(String table_remove_sql) {
        if (this._tableRemoveSql == null) {
            this._tableRemoveSql = new TableRemoveSql();
        }
        this._tableRemoveSql.setText(table_remove_sql);
    }

    public TableRemoveSql getTableRemoveSql() {
        return this._tableRemoveSql;
    }

    public void setTableRemoveSql(TableRemoveSql table_remove_sql) {
        this._tableRemoveSql = table_remove_sql;
    }

    //
    // create-table-deploy
    //
    public void setCreateTableDeploy(String create_table_deploy) {
        if (this._createTableDeploy == null) {
            this._createTableDeploy = new CreateTableDeploy();
        }
        this._createTableDeploy.setText(create_table_deploy);
    }

    public CreateTableDeploy getCreateTableDeploy() {
        return this._createTableDeploy;
    }

    public void setCreateTableDeploy(CreateTableDeploy create_table_deploy) {
        this._createTableDeploy = create_table_deploy;
    }

    //
    // delete-table-undeploy
    //
    public void setDeleteTableUndeploy(String delete_table_undeploy) {
        if (this._deleteTableUndeploy == null) {
            this._deleteTableUndeploy = new DeleteTableUndeploy();
        }
        this._deleteTableUndeploy.setText(delete_table_undeploy);
    }

    public DeleteTableUndeploy getDeleteTableUndeploy() {
        return this._deleteTableUndeploy;
    }

    public void setDeleteTableUndeploy(DeleteTableUndeploy delete_table_undeploy) {
        this._deleteTableUndeploy = delete_table_undeploy;
    }

    /**
     * Maps each child tag name to the case number used by init's switch; seven names fit within
     * the capacity of 14. A name missing from this table looks up as null.
     */
    private static java.util.HashMap indexMap = new java.util.HashMap(14);

    static {
        indexMap.put("ds-jndi-name", new Integer(0));
        indexMap.put("default-resource-principal", new Integer(1));
        indexMap.put("sql-statement", new Integer(2));
        indexMap.put("table-create-sql", new Integer(3));
        indexMap.put("table-remove-sql", new Integer(4));
        indexMap.put("create-table-deploy", new Integer(5));
        indexMap.put("delete-table-undeploy", new Integer(6));
    }

    private DsJndiName _dsJndiName;
    private DefaultResourcePrincipal _defaultResourcePrincipal;
    private List _sqlStatementList;
    private TableCreateSql _tableCreateSql;
    private TableRemoveSql _tableRemoveSql;
    private CreateTableDeploy _createTableDeploy;
    private DeleteTableUndeploy _deleteTableUndeploy;

    /**
     * Reads children in document order. For single-valued children a later duplicate replaces the
     * earlier one, because those setters assign a field; sql-statement children are appended. Text
     * children are built from the child's normalized text and its attributes.
     */
    public void init(XmlElement doc) {
        checkName("cmp", doc);

        Iterator iter = doc._getChildren().iterator();

        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String name = child._getName();
            // For example, "table-create-sql" yields 3 and lands in case 3; an unlisted name
            // yields null, which checkIndex receives before intValue is called.
            Integer iin = (Integer) indexMap.get(name);
            checkIndex(iin, child, doc);

            switch (iin.intValue()) {
            case 0:
                this.setDsJndiName(new DsJndiName(child._getTextNormalize(), child._getAttributes()));

                break;

            case 1:
                this.setDefaultResourcePrincipal(new DefaultResourcePrincipal(child));

                break;

            case 2:
                this.addSqlStatement(new SqlStatement(child));

                break;

            case 3:
                this.setTableCreateSql(new TableCreateSql(child._getTextNormalize(),
                        child._getAttributes()));

                break;

            case 4:
                this.setTableRemoveSql(new TableRemoveSql(child._getTextNormalize(),
                        child._getAttributes()));

                break;

            case 5:
                this.setCreateTableDeploy(new CreateTableDeploy(child._getTextNormalize(),
                        child._getAttributes()));

                break;

            case 6:
                this.setDeleteTableUndeploy(new DeleteTableUndeploy(child._getTextNormalize(),
                        child._getAttributes()));

                break;
            }
        }

        // The presence checks run only after all children are read, so document order does not
        // matter; default-resource-principal and sql-statement are not checked and may be absent.
        checkPresent("ds-jndi-name", this.getDsJndiName(), doc);

        checkPresent("table-create-sql", this.getTableCreateSql(), doc);

        checkPresent("table-remove-sql", this.getTableRemoveSql(), doc);

        checkPresent("create-table-deploy", this.getCreateTableDeploy(), doc);

        checkPresent("delete-table-undeploy", this.getDeleteTableUndeploy(), doc);
    }
}
