package TabularResults;

/**
 * One result column: its metadata, its values, and a null flag per row. The flags bits are 1 auto
 * increment, 2 case sensitive, 4 currency, 8 not nullable, 0x10 nullable, 0x20 read only, 0x40
 * searchable, 0x80 unsigned and 0x100 definitely writable. An empty nulls array means no value is
 * null.
 */
public final class Column implements org.omg.CORBA.portable.IDLEntity {
    public String name;
    public String label;
    public int flags;
    public int width;
    public int scale;
    public Data values;
    public boolean[] nulls;

    public Column() {
    }

    /**
     * Every argument is stored as given, so the values and nulls arrays stay shared with the
     * caller. A null nulls array is written as an empty one, meaning no value is null.
     */
    public Column(String name, String label, int flags, int width, int scale,
                  Data values, boolean[] nulls) {
        this.name = name;
        this.label = label;
        this.flags = flags;
        this.width = width;
        this.scale = scale;
        this.values = values;
        this.nulls = nulls;
    }
}
