package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.transaction.IsolationLevel;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

public abstract class PersistenceManager 
				implements DataStore.Compiler, Component.InstanceName {
	private Class _poClass;
	private String _poDJC;
	private DatabaseType _databaseType;
	private List _persistentFields;
	private boolean _objectHasSomeNonKeyFields;
	private IsolationLevel _isolationLevel;
	private VerifyType _verifyWith;
	private TableVersion _tableVersion;
	private boolean _allowVerifyWithCache;
	private boolean _selectWithSharedLock;
	private boolean _selectWithUpdateLock;
	private ObjectCache _objectCache;
	private String _parentVersion;
	private String _parentField;
	private Class _maskType;
	private PersistentObject.UpdateMethod _updateMethod;
	private PersistentObject.VerifyMethod _verifyMethod;

	@Override
	public PersistentObject.UpdateMethod getUpdateMethod() {
		if (_updateMethod != null) {
			return _updateMethod;
		}
		// The generated class is named after the persistent class with a "$update" suffix. A
		// precompiled class of that name is looked up before any generation.
		String className = _poClass.getName() + "$update";
		// A prebuilt class is used only when both runtime compile and SQL compile are off. If it
		// is not found, the method falls through to generate one.
		if (!SystemProperties.allowRuntimeCompile() 
						&& !SystemProperties.sqlCompile()) {
			_updateMethod = (PersistentObject.UpdateMethod)getInstanceOrNullIfClassNotFound(className);
			if (_updateMethod != null) {
				_updateMethod.init(this);
				return _updateMethod;
			}
		}
		ClassWriter cw = new ClassWriter(className);
		cw.setFinal();
		cw.addImplements(PersistentObject.UpdateMethod.class);
		cw.beginClass();

		String sql = getUpdateSQL();
		// A missing update SQL is treated as an empty script, so no statements are emitted.
		if (sql == null) {
			sql = "";
		}

		MethodWriter mw = cw.newMethod(void.class, "invoke");
		mw.addParameter(PersistentObject.class, "object");
		mw.beginMethod();

		LocalVariable newObject = mw.newLocalVariable(_poDJC, "object", 
									mw.cast(_poDJC, "object"));
		LocalVariable verify = mw.newLocalVariable(boolean.class, "verify", 
									mw.invoke("object.$getVerify"));
		// Copy-on-write objects never write rows here. They only run the verify method when asked,
		// then return.
		mw.beginIf(mw.invoke(newObject + ".$copyOnWrite"));
		mw.beginIf(verify);
		mw.call("$vm.invoke", "object");
		mw.endIf();
		mw.returnVoid();
		mw.endIf();
		LocalVariable oldObject = mw.newLocalVariable(_poDJC, "object",
									mw.cast(_poDJC, "object.$getOldValues()"));
		// For scalar masks, the starting value of 1 records whether verification was requested;
		// the BitSet path records the same thing by setting bit 0 below.
		String init = verify + " ? 1 : 0";
		if (_maskType == BitSet.class) {
			init = mw.newObject("java.util.BitSet");
		}
		LocalVariable updateMask = mw.newLocalVariable(_maskType,
									"updateMask", init);

		initNullParentsOfNestedFields(mw, newObject, true);
		if (_maskType == BitSet.class) {
			mw.beginIf(verify);
			mw.call(updateMask + ".set", "0");
			mw.endIf();
		}
		
		LocalVariable anyChanges = null;
		if (_maskType == BitSet.class) {
			anyChanges = mw.newLocalVariable(boolean.class, "anyChanges",
										"false");
		}

		Iterator fi = _persistentFields.iterator();
		while (fi.hasNext()) {
			PersistentField field = (PersistentField)fi.next();
			// Only main foreign-key fields that have a copy field are handled. The copy is
			// refreshed before the change scan so both fields carry the new reference.
			if (!field.isMain || !field.foreignKey || field.copyOf == null) {
				continue;
			}
			// If the old value is null, the copy is assigned only when the new value is non-null.
			// A null-to-null pair leaves the copy untouched.
			mw.beginIf(oldObject + "." + field.get() + " == null");
			mw.beginIf(newObject + "." + field.get() + " != null");
			mw.assign(newObject + "." + field.copyOf.name, 
						newObject + "." + field.get());
			mw.endIf();
			mw.elseIf(newObject + "." + field.get() + " == null");
			mw.assign(newObject + "." + field.copyOf.name, "null");
			mw.elseIf("! (" + same(field, newObject, oldObject) + ")");
			mw.assign(newObject + "." + field.copyOf.name, 
						newObject + "." + field.get());
			mw.endIf();
		}
		
		fi = _persistentFields.iterator();
		while (fi.hasNext()) {
			PersistentField field = (PersistentField)fi.next();
			if (field.isKey) {
				continue;
			}
			if (field.isObject) {
				// For fields nested under a parent object, the parent can be null on either side.
				// Both the parent and the field are checked before comparing values, so same()
				// never dereferences a null parent.
				boolean complexPkFk = field.foreignKey 
									&& field.javaParentField != null;
				if (complexPkFk) {
					String parent = field.javaParentField.getName();
					mw.beginIf(oldObject + "." + parent + " == null"
									+ " || " + oldObject + "." + field.get() 
									+ " == null");
					mw.beginIf(newObject + "." + parent + " != null"
									+ " && " + newObject + "." + field.get() 
									+ " != null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
					// The is-null bit is set whenever the old value was null, whether or not it
					// changed. Parameter binding later uses it to decide whether old values are
					// bound.
					setIsNullMaskBit(mw, updateMask, field);
					mw.elseIf(newObject + "." + parent + " == null"
									+ " || " + newObject + "." + field.get() 
									+ " == null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.elseIf(newObject + "." + parent + " != null"
									+ " && " + oldObject + "." + parent 
									+ " != null");
					mw.beginIf("! (" + same(field, newObject, oldObject) 
									+ ")");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
					mw.endIf();
				} else {
					mw.beginIf(oldObject + "." + field.get() + " == null");
					mw.beginIf(newObject + "." + field.get() + " != null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
					setIsNullMaskBit(mw, updateMask, field);
					mw.elseIf(newObject + "." + field.get() + " == null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.elseIf("! (" + same(field, newObject, oldObject) + ")");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
				}
			} else {
				// Primitive fields are compared with !=. When they are nested, the parent's
				// nullness stands in for the field's nullness.
				boolean complexPkFk = field.foreignKey 
									&& field.javaParentField != null;
				if (complexPkFk) {
					String parent = field.javaParentField.getName();
					mw.beginIf(oldObject + "." + parent + " == null");
					mw.beginIf(newObject + "." + parent + " != null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
					setIsNullMaskBit(mw, updateMask, field);
					mw.elseIf(newObject + "." + parent + " == null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.elseIf(newObject + "." + field.get() + " != " 
									+ oldObject + "." + field.get());
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
				} else {
					mw.beginIf(newObject + "." + field.get() + " != " 
									+ oldObject + "." + field.get());
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
				}
			}
		}
		
		// The early return only applies when the object is not flagged for update; when it is
		// flagged, statements run even if no field changed.
		mw.beginIf("! object.$getUpdate()");
		
		if (_maskType == BitSet.class) {
			mw.beginIf("! " + anyChanges);
		} else {
			// The update is skipped when none of the mask bits selected by this constant is set;
			// int masks use the 32-bit form of the same pattern.
			String changes = "0xaaaaaaaaaaaaaaaaL";
			if (_maskType == int.class)
				changes = "0xaaaaaaaa";
			mw.beginIf("(" + updateMask + " & " + changes + ") == 0");
		}
		
		mw.beginIf(verify);
		mw.call("$vm.invoke", "object");
		mw.endIf();
		mw.returnVoid();
		mw.endIf();
		mw.endIf();

		if (_tableVersion != null)
			mw.call("$pm.updateTableVersion");
			
		LocalVariable t1 = mw.newLocalVariable(long.class, "time", 
										mw.invoke("$et.now"));
		LocalVariable conn = mw.newLocalVariable(Connection.class, "conn", 
										mw.invoke("$pm.getConnection"));
		// Statement index i must stay aligned with the create and remove SQL lists. For that
		// reason, empty and read-only statements still advance i instead of being dropped.
		List statements = getSeparateStatements(sql);
		int i = 0, statementCreateId = 0;
		for (Iterator s = statements.iterator(); s.hasNext(); ) {
			String statement = (String)s.next();
			if (statement.equals("")) {
				i += 1;
				continue;
			}
			StatementInfo statementInfo = StatementInfo.getInstance(statement, 
							_persistentFields, _databaseType);
			boolean joinFieldIsReadOnly = getJoinFieldIsReadOnly(statementInfo);
			if (joinFieldIsReadOnly) {
				i += 1;
				continue;
			}
			String joinFieldIsNotSame = getJoinFieldIsNotSame(statementInfo, 
									oldObject, newObject);
			String oldJoinFieldIsNotNull = getJoinFieldIsNotNull(statementInfo,
									oldObject);
			String newJoinFieldIsNotNull = getJoinFieldIsNotNull(statementInfo,
									newObject);
			List statementsInsert = null;
			List statementsDelete = null;
			if (joinFieldIsNotSame != null)
				mw.beginIf(joinFieldIsNotSame);
			// When the old join field can be non-null, a changed join value is applied as
			// delete-then-insert on the joined row rather than as an in-place update. Pass 1
			// deletes and pass 2 inserts.
			if (oldJoinFieldIsNotNull != null) {
				String insertSQL = getCreateSQL();
				String deleteSQL = getRemoveSQL();
				// Statements that delete and then insert the joined row
				statementsInsert = getSeparateStatements(insertSQL);
				statementsDelete = getSeparateStatements(deleteSQL);
			}
			// Pass 1 is the update, or the delete when the join uses delete-then-insert. Pass 2
			// runs only for the insert half.
			for (int j = 1 ; j <= 2 ; j++) {
				String statementType = "Update";
				boolean insertJoin = false;
				boolean deleteJoin = false;
				if (j == 2) {
					if (statementsInsert == null) {
						break;
					}
					statementType = "Insert";
					// This assumes the create SQL splits into at least as many statements as the
					// update SQL, because index i is reused.
					statement = (String)statementsInsert.get(i);
					statementInfo = StatementInfo.getInstance(statement, 
								_persistentFields, _databaseType);
					mw.beginIf(newJoinFieldIsNotNull);
					insertJoin = true;
					// The insert id is one-based. Its last value is passed to generateInitMethod,
					// so init sees the highest insert id used.
					statementCreateId = i + 1;
					
				} else if (statementsDelete != null) {
					statementType = "Delete";
					statement = (String)statementsDelete.get(i);
					statementInfo = StatementInfo.getInstance(statement, 
										_persistentFields, _databaseType);
					mw.beginIf(oldJoinFieldIsNotNull);
					deleteJoin = true;
				}
				
				mw.writeln("// " + statementInfo.getSqlForComment());
				LocalVariable ps;
				if (statementType.equals("Insert")) {
					ps = mw.newLocalVariable(PreparedStatement.class, "ps", 
									   mw.invoke("$pm.getPreparedInsertStatement", 
									   conn, "$id" + statementCreateId, 
									   MethodWriter.string(_poClass.getName() 
														   + ".update()"), 
									   MethodWriter.string(statementInfo.getSql()), 
									   MethodWriter.string(statementInfo.getSqlTypes(
													   _databaseType))));
				} else {
					ps = mw.newLocalVariable(PreparedStatement.class, "ps", 
								   mw.invoke("$pm.getPrepared" 
								   + statementType + "Statement", 
								   	conn, MethodWriter.string(_poClass.getName() 
								   	+ ".update()"), String.valueOf(i), 
								   	updateMask));
				}
					
				LocalVariable psIndex = mw.newLocalVariable(int.class, "index", "1");
				Iterator pi = statementInfo.getParameters().iterator();
				while (pi.hasNext()) {
					ParameterInfo parameter = (ParameterInfo)pi.next();
					PersistentField field = parameter.persistentField;
					// Old values are bound only while verifying. For nullable or nested non-key
					// fields, they are also skipped when the old value was null, which matches the
					// is-null bit set earlier.
					if (parameter.isOldValue) {
						boolean complexPkFk = field.foreignKey 
									&& field.javaParentField != null;
						if (! field.isKey 
							&& (field.isObject || complexPkFk)) {
							mw.beginIf(verify + " && " 
									+ getIsNullMaskBit(updateMask, field) 
									+ " == 0");
						} else {
							mw.beginIf(verify);
						}
						String debugName = "old." + field.name;
						generateSetParameter(mw, ps, debugName, psIndex + "++", 
											oldObject, parameter);
						mw.endIf();
					} else {
						boolean condition = ! field.isKey;
						// Changed non-key values are bound only when their change bit is set,
						// because the prepared statement is chosen by the same mask. Inserts bind
						// every parameter.
						if (condition && !insertJoin)
							mw.beginIf(getChangeMaskBit(updateMask, field) 
										+ " != 0");
						String debugName = field.isKey ? field.name 
													   : "new." + field.name;
						generateSetParameter(mw, ps, debugName, psIndex + "++",
											newObject, parameter);
						if (condition && !insertJoin)
							mw.endIf();
					}
				}
				if (insertJoin) {
					mw.call("$pm.executeInsert", ps);
				} else if (deleteJoin) {
					mw.call("$pm.executeAndCheckDeleteCount", ps, verify);
				} else {
					mw.call("$pm.executeAndCheckUpdateCount", ps, verify);
				}
				mw.call("$pm.close", ps);

				// This closes the beginIf opened for the delete or insert half in this pass.
				if (insertJoin || deleteJoin)
					mw.endIf();
			}
			if (joinFieldIsNotSame != null)
				mw.endIf();
			i += 1;
		}
		fi = _persistentFields.iterator();
		while (fi.hasNext()) {
			PersistentField field = (PersistentField)fi.next();
			// BLOB and CLOB columns are written separately after the statements, and only when
			// their change bit is set.
			if (field.isKey || (field.jdbcType != JdbcType.BLOB 
								&& field.jdbcType != JdbcType.CLOB)) {
				continue;
			}
			mw.beginIf(getChangeMaskBit(updateMask, field) + " != 0");
			updateBlobOrClob(mw, conn, newObject, field);
			mw.endIf();
		}
		mw.call("$pm.close", conn);
		LocalVariable t2 = mw.newLocalVariable(long.class, "time", 
								mw.invoke("$et.now"));
		mw.call("$et.add", t2 + " - " + t1);

		// Verify code 3 advances the object's version after a successful write.
		if (_verifyWith.getCode() == 3) {
			mw.call("$pm.setNextVersion", "object");
		}

		// The verify flag is cleared only after every statement has executed, so a failed write
		// leaves it set.
		mw.call("object.$setVerify", "false");

		// Refresh the cached copy, or drop it when the verify code is 2
		if (_objectCache != null) {
			if (_verifyWith.getCode() != 2) {
				mw.call("$oc.prepare", mw.invoke(newObject + ".getPrimaryKey"), 
									   "object");
			} else {
				mw.call("$oc.flush", mw.invoke(newObject + ".getPrimaryKey"));
			}
		}
		// When a parent version is tracked, the child is removed from the old parent and added to
		// the new one. Both calls run even if the parent key is unchanged.
		if (_parentVersion != null) {
			String oldParentKey = mw.invoke("$pm.asObject", 
											oldObject + "." + _parentField);
			forceParentUpdate(mw, oldParentKey, "removeChild", newObject);
			String newParentKey = mw.invoke("$pm.asObject", 
											newObject + "." + _parentField);
			forceParentUpdate(mw, newParentKey, "addChild", newObject);
		}
		flushOnChange(oldObject, mw);
		updateCacheChildren(mw, "object");
		mw.endMethod();
		
		// With no non-key fields, the generated body is marked empty and replaced by an empty
		// invoke method.
		if (! _objectHasSomeNonKeyFields) {
			mw.setEmpty(true);
			mw = cw.newMethod(void.class, "invoke");
			mw.addParameter(PersistentObject.class, "object");
			mw.beginMethod();
			mw.endMethod();
		}
		
		generateInitMethod(cw, statementCreateId, null, null, "update");

		cw.endClass();

		_updateMethod = (PersistentObject.UpdateMethod)getInstance(cw); 
		if (_updateMethod != null) {
			_updateMethod.init(this);
		}
		return _updateMethod;
	}
	
	@Override
	public PersistentObject.VerifyMethod getVerifyMethod() {
		if (_verifyMethod != null) {
			return _verifyMethod;
		}
		String className = _poClass.getName() + "$verify";
		if (!SystemProperties.allowRuntimeCompile() 
								&& !SystemProperties.sqlCompile()) {
			_verifyMethod 
				= (PersistentObject.VerifyMethod)getInstanceOrNullIfClassNotFound(className);
			if (_verifyMethod != null) {
				_verifyMethod.init(this);
				return _verifyMethod;
			}
		}
		ClassWriter cw = new ClassWriter(className);
		cw.setFinal();
		cw.addImplements(PersistentObject.VerifyMethod.class);
		cw.beginClass();

		String sql = getVerifySQL();
		
		generateInitMethod(cw, 0, null, null, "verify");

		MethodWriter mw = cw.newMethod(void.class, "invoke");
		mw.addParameter(PersistentObject.class, "object");
		mw.beginMethod();

		LocalVariable oldObject = mw.newLocalVariable(_poDJC, "object",
							   		mw.cast(_poDJC, "object.$getOldValues()"));
		String init = "0";
		if (_maskType == BitSet.class) {
			init = mw.newObject("java.util.BitSet");
		}
		LocalVariable verifyMask = mw.newLocalVariable(_maskType, 
					   		"verifyMask", init);
					   		
		initNullParentsOfNestedFields(mw, oldObject, true);

		Iterator fi = _persistentFields.iterator();
		while (fi.hasNext()) {
			PersistentField field = (PersistentField)fi.next();
			// Verify checks nullness only for non-key object fields and nested fields. Primitive
			// top-level fields cannot be null.
			if (field.isKey || (! field.isObject && field.javaParentField == null)) {
				continue;
			}
			boolean complexPkFk = field.foreignKey && field.javaParentField != null;
			// Nested fields count as null when the parent is null, or when the field itself is
			// null for object fields.
			if (complexPkFk) {
				String parent = field.javaParentField.getName();
				mw.beginIf(oldObject + "." + parent + " == null");
				setIsNullMaskBit(mw, verifyMask, field);
				if (field.isObject) {
					mw.elseIf(oldObject + "." + field.get() + " == null");
					setIsNullMaskBit(mw, verifyMask, field);
				}
				mw.endIf();
			} else {
				mw.beginIf(oldObject + "." + field.get() + " == null");
				setIsNullMaskBit(mw, verifyMask, field);
				mw.endIf();
			}
		}
		
		LocalVariable t1 = mw.newLocalVariable(long.class, "time", 
							mw.invoke("$et.now"));
		LocalVariable conn = mw.newLocalVariable(Connection.class, 
							"conn", mw.invoke("$pm.getConnection"));
		List statements = getSeparateStatements(sql);
		int i = 0;
		for (Iterator s = statements.iterator(); s.hasNext(); ) {
			String statement = (String)s.next();
			StatementInfo statementInfo 
				= StatementInfo.getInstance(statement, _persistentFields, _databaseType);
			boolean joinFieldIsReadOnly = getJoinFieldIsReadOnly(statementInfo);
			if (joinFieldIsReadOnly) {
				i += 1;
				continue;
			}
			String joinFieldIsNotNull = getJoinFieldIsNotNull(statementInfo, 
					oldObject);
			// Statements on a joined row run only when the old join field is non-null.
			if (joinFieldIsNotNull != null) {
				mw.beginIf(joinFieldIsNotNull);
			}			
			mw.writeln("// " + statementInfo.getSqlForComment());
			LocalVariable ps = mw.newLocalVariable(PreparedStatement.class, 
						"ps", mw.invoke("$pm.getPreparedVerifyStatement", 
						conn, MethodWriter.string(_poClass.getName() 
						+ ".verify()"), String.valueOf(i), 
						verifyMask));
			// When the cache may serve verification, the statement receives the old primary key
			// and version.
			if (_allowVerifyWithCache) {
				mw.call("$pm.allowCacheVerify", ps, 
						mw.invoke(oldObject + ".getPrimaryKey"), 
						mw.invoke("object.$getOldValues().$getVersion"));
			}
			LocalVariable psIndex = mw.newLocalVariable(int.class, 
							"index", "1");
			Iterator pi = statementInfo.getParameters().iterator();
			while (pi.hasNext()) {
				ParameterInfo parameter = (ParameterInfo)pi.next();
				PersistentField field = parameter.persistentField;
				if (parameter.isOldValue) {
					// Nullable old values are bound only when their is-null bit is clear. The SQL
					// chosen by verifyMask omits the null comparisons.
					if (! field.isKey 
						&& (field.isObject || field.javaParentField != null)) {
						mw.beginIf(getIsNullMaskBit(verifyMask, 
								field) + " == 0");
					}
					String debugName = "old." + field.name;
					generateSetParameter(mw, ps, debugName, 
									psIndex + "++", oldObject, parameter);
					if (! field.isKey 
						&& (field.isObject || field.javaParentField != null)) {
						mw.endIf();
					}
				} else {
					// Non-old parameters are also bound from the old object, since verify compares
					// against what was read.
					String debugName = field.name;
					generateSetParameter(mw, ps, debugName, 
									psIndex + "++", oldObject, parameter);
				}
			}
			mw.call("$pm.executeAndCheckVerifyCount", ps);
			mw.call("$pm.close", ps);
			if (joinFieldIsNotNull != null) {
				mw.endIf();
			}
			i += 1;
		}
		mw.call("$pm.close", conn);
		LocalVariable t2 = mw.newLocalVariable(long.class, "time", 
								mw.invoke("$et.now"));
		mw.call("$et.add", t2 + " - " + t1);
		mw.endMethod();
		
		// Verification is replaced by an empty method in the following cases: there are no non-key
		// fields, a parent or table version handles conflicts, reads were locked without a cache,
		// or the isolation level does not require verifying cached reads.
		if (! _objectHasSomeNonKeyFields
			|| _parentVersion != null 
			|| _tableVersion != null
			|| (_objectCache == null && (_selectWithSharedLock || _selectWithUpdateLock))
			|| (_objectCache != null && ! _isolationLevel.mustVerifyReadFromCache())) {
			mw.setEmpty(true);
			mw = cw.newMethod(void.class, "invoke");
			mw.addParameter(PersistentObject.class, "object");
			mw.beginMethod();
			mw.endMethod();
		}
		
		cw.endClass();

		_verifyMethod = (PersistentObject.VerifyMethod)getInstance(cw); 
		if (_verifyMethod != null) {
			_verifyMethod.init(this);
		}
		return _verifyMethod;
	}
	
	@Override
	public synchronized QueryMethod getQueryMethod(String methodName) {
		return getQueryMethod(methodName, false);
	}

}
