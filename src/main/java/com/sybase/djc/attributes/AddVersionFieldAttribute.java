package com.sybase.djc.attributes;

/** Container Manages Persistence: Add Version Field to Entity Bean
  * @param   name of the version field; the column can be set with column()
  *
  * @attributeType Class
  */
public class AddVersionFieldAttribute extends Attribute
{
    /**
     * Null unless column() is called.
     */
    private String _column;

    public AddVersionFieldAttribute(String name)
    {
        setFieldName(name);
    }

    public AddVersionFieldAttribute column(String x)
    {
        _column = x;
        return this;
    }

    public String getColumn()
    {
        return _column;
    }
}
