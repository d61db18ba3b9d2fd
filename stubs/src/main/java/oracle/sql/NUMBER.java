// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sql;

public class NUMBER {
    public NUMBER() {}
    public NUMBER(java.lang.Object a0) {}
    public int compareTo(oracle.sql.NUMBER val2) { return 0; }
    public double doubleValue() { return 0; }
    public java.lang.String stringValue() { return null; }
}
