// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sql;

public class Datum {
    public Datum() {}
    public java.lang.String stringValue() throws java.sql.SQLException { return null; }
    public int intValue() throws java.sql.SQLException { return 0; }
    public java.sql.Timestamp timestampValue() { return null; }
}
