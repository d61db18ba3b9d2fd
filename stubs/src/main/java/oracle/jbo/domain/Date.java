// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.domain;

public class Date {
    public Date() {}
    public Date(java.util.Date sqlDate) {}
    public java.sql.Date dateValue() { return null; }
    public java.util.Date getValue() { return null; }
    public java.sql.Timestamp timestampValue() { return null; }
}
