/*
 * Models an "ejb20-cmp" element: zero or more sql-statement children plus the required
 * create-table-deploy and delete-table-undeploy text children. init dispatches each child tag
 * through indexMap into the typed fields. _getChildren writes the fields back out in a fixed
 * order. String setters and element setters share the same fields.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Ejb20Cmp extends XmlElement {

	private static final byte[] TAG_BYTES = UTF8.fromString("ejb20-cmp");

	public Ejb20Cmp(XmlElement from) {
		_setAttributes(from._getAttributes());
		init(from);
	}

	public Ejb20Cmp() {
		_setAttributes(null);
	}

	/**
	 * Copies references, so the sql-statement list is shared with from rather than duplicated.
	 */
	public Ejb20Cmp(Ejb20Cmp from) {
		_sqlStatementList = from._sqlStatementList;
		_createTableDeploy = from._createTableDeploy;
		_deleteTableUndeploy = from._deleteTableUndeploy;
	}

	public String tag() {
		return "ejb20-cmp";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return TAG_BYTES;
	}

	public List getChildren() {
		return _getChildren();
	}

	public List getChildren(Class clz) {
		return _getChildren(clz);
	}

	/**
	 * Always emits the SQL statements first, then create-table-deploy, then delete-table-undeploy,
	 * whatever order the source used. The lazy list getter keeps addAll from seeing null.
	 */
	public List _getChildren() {
		List list = new LinkedList();
		list.addAll(getSqlStatementList());
		CreateTableDeploy createTableDeploy = getCreateTableDeploy();
		if (createTableDeploy != null) {
			list.add(createTableDeploy);
		}
		DeleteTableUndeploy deleteTableUndeploy = getDeleteTableUndeploy();
		if (deleteTableUndeploy != null) {
			list.add(deleteTableUndeploy);
		}
		return list;
	}

	/**
	 * After this, getSqlStatementList recreates an empty list, and both required text children are
	 * null until set again.
	 */
	public void reset() {
		_sqlStatementList = null;
		_createTableDeploy = null;
		_deleteTableUndeploy = null;
	}

	public void addSqlStatement(SqlStatement sqlStatement) {
		getSqlStatementList().add(sqlStatement);
	}

	/**
	 * Creates the list on first use, so it never returns null. The live list is returned, so
	 * caller changes are reflected in getChildren.
	 */
	public List getSqlStatementList() {
		if (_sqlStatementList == null) {
			_sqlStatementList = new LinkedList();
		}
		return _sqlStatementList;
	}

	public void setSqlStatementList(List sqlStatementList) {
		_sqlStatementList = sqlStatementList;
	}

	/**
	 * Keeps an existing CreateTableDeploy and its attributes, changing only its text. A new
	 * element is made only when the field is null.
	 */
	public void setCreateTableDeploy(String createTableDeploy) {
		if (_createTableDeploy == null) {
			_createTableDeploy = new CreateTableDeploy();
		}
		_createTableDeploy.setText(createTableDeploy);
	}

	public CreateTableDeploy getCreateTableDeploy() {
		return _createTableDeploy;
	}

	public void setCreateTableDeploy(CreateTableDeploy createTableDeploy) {
		_createTableDeploy = createTableDeploy;
	}

	public void setDeleteTableUndeploy(String deleteTableUndeploy) {
		if (_deleteTableUndeploy == null) {
			_deleteTableUndeploy = new DeleteTableUndeploy();
		}
		_deleteTableUndeploy.setText(deleteTableUndeploy);
	}

	public DeleteTableUndeploy getDeleteTableUndeploy() {
		return _deleteTableUndeploy;
	}

	public void setDeleteTableUndeploy(DeleteTableUndeploy deleteTableUndeploy) {
		_deleteTableUndeploy = deleteTableUndeploy;
	}

	/**
	 * Three accepted child tags. Any other tag looks up as null and is handed to checkIndex in
	 * init.
	 */
	private static HashMap indexMap = new HashMap(6);

	static {
		indexMap.put("sql-statement", new Integer(0));
		indexMap.put("create-table-deploy", new Integer(1));
		indexMap.put("delete-table-undeploy", new Integer(2));
	}

	private List _sqlStatementList;
	private CreateTableDeploy _createTableDeploy;
	private DeleteTableUndeploy _deleteTableUndeploy;

	/**
	 * Each sql-statement child is appended in document order. A repeated create-table-deploy or
	 * delete-table-undeploy overwrites the earlier one, so the last occurrence wins.
	 */
	public void init(XmlElement elem) {
		checkName("ejb20-cmp", elem);
		Iterator iter = elem._getChildren().iterator();
		while (iter.hasNext()) {
			XmlElement child = (XmlElement) iter.next();
			String tag = child._getName();
			Integer index = (Integer) indexMap.get(tag);
			checkIndex(index, child, elem);
			switch (index.intValue()) {
			case 0:
				addSqlStatement(new SqlStatement(child));
				break;
			case 1:
				setCreateTableDeploy(new CreateTableDeploy(child._getTextNormalize(), child._getAttributes()));
				break;
			case 2:
				setDeleteTableUndeploy(new DeleteTableUndeploy(child._getTextNormalize(), child._getAttributes()));
				break;
			}
		}
		// Both flags are required, but only after all children are read, so their position among
		// the sql-statement elements does not matter. sql-statement may be absent entirely.
		checkPresent("create-table-deploy", getCreateTableDeploy(), elem);
		checkPresent("delete-table-undeploy", getDeleteTableUndeploy(), elem);
	}

}
