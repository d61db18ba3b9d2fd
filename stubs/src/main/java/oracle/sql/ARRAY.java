// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the elements it is built with (getArray, length; getOracleArray answers them as datums); the rest does no real work.
package oracle.sql;

public class ARRAY extends oracle.sql.Datum implements java.sql.Array {
    public ARRAY() {}
    private java.lang.Object elements;
    public ARRAY(oracle.sql.ArrayDescriptor destinationTargetsArrayDesc, java.sql.Connection conn, java.lang.Object destinationTargets) { elements = destinationTargets; }
    public oracle.sql.Datum[] getOracleArray() throws java.sql.SQLException { return oracle.sql.Datum.of(elements); }
    public int getBaseType() throws java.sql.SQLException { return 0; }
    public java.lang.Object getArray() throws java.sql.SQLException { return elements; }
    public java.lang.Object getArray(java.util.Map a0) throws java.sql.SQLException { return null; }
    public java.lang.Object getArray(long a0, int a1) throws java.sql.SQLException { return null; }
    public java.lang.Object getArray(long a0, int a1, java.util.Map a2) throws java.sql.SQLException { return null; }
    public java.lang.String getBaseTypeName() throws java.sql.SQLException { return null; }
    public java.sql.ResultSet getResultSet() throws java.sql.SQLException { return null; }
    public java.sql.ResultSet getResultSet(java.util.Map a0) throws java.sql.SQLException { return null; }
    public java.sql.ResultSet getResultSet(long a0, int a1) throws java.sql.SQLException { return null; }
    public java.sql.ResultSet getResultSet(long a0, int a1, java.util.Map a2) throws java.sql.SQLException { return null; }
    public void free() {}
    public int length() { return elements == null ? 0 : java.lang.reflect.Array.getLength(elements); }
}
