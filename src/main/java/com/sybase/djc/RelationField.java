package com.sybase.djc;

/**
 * This class defines a relationship attachment point in a persistent class, identifying either a foreign key
 * attachment to another persistent class, or an attachment to another persistent class via a join table.
 */
public class RelationField
{
	private String _toClass;
	private String _toField;
	private String _joinClass;
	private String _joinField;
	private String _joinOther;
	
	/**
	 * A constructor for a relationship identified by the target class only.
	 */
	public RelationField(String toClass)
	{
		// Only the target class is set here; the other fields stay null.
		_toClass = toClass;
	}
	
	/**
	 * A constructor for a "virtual" attachment point 
	 */
	public RelationField(String toClass, String toField)
	{
		_toClass = toClass;
		_toField = toField;
	}

	/**
	 * A constructor for an attachment via a join table 
	 */
	public RelationField(String toClass, String joinClass, String joinField, String joinOther)
	{
		_toClass = toClass;
		// A null _toField together with a non-null _joinClass marks this as a join-table relation.
		_toField = null;
		_joinClass = joinClass;
		_joinField = joinField;
		_joinOther = joinOther;
	}

	public String toClass()
	{
		return _toClass;
	}

	public String toField()
	{
		return _toField;
	}

	public String joinClass()
	{
		return _joinClass;
	}

	public String joinField()
	{
		return _joinField;
	}

	public String joinOther()
	{
		return _joinOther;
	}
}
