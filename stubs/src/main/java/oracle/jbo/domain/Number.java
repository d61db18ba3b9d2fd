// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.domain;

public class Number {
    public Number() {}
    public Number(java.lang.Object reservationLength) {}
    public Number(java.lang.String a0) throws java.sql.SQLException {}
    public oracle.jbo.domain.Number add(oracle.jbo.domain.Number charge) { return new oracle.jbo.domain.Number(); }
    public java.math.BigDecimal bigDecimalValue() { return null; }
    public boolean booleanValue() { return false; }
    public int compareTo(java.lang.Object a0) { return 0; }
    public oracle.jbo.domain.Divide divide(oracle.jbo.domain.Number a0) { return new oracle.jbo.domain.Divide(); }
    public double doubleValue() { return 0; }
    public float floatValue() { return 0; }
    public java.lang.Double getValue() { return null; }
    public int intValue() { return 0; }
    public long longValue() { return 0; }
    public java.lang.String stringValue() { return null; }
}
