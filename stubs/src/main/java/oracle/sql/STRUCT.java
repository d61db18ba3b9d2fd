// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the attributes it is built with (getAttributes; getOracleAttributes answers them as datums), and does no other work.
package oracle.sql;

public class STRUCT extends oracle.sql.Datum {
    private java.lang.Object[] attributes = new java.lang.Object[0];
    public STRUCT() {}
    public STRUCT(oracle.sql.StructDescriptor sd, java.lang.Object c, java.lang.Object[] attributes) { this.attributes = attributes; }
    public java.lang.Object[] getAttributes() { return attributes; }
    public oracle.sql.Datum[] getOracleAttributes() throws java.sql.SQLException { return oracle.sql.Datum.of(attributes); }
}
