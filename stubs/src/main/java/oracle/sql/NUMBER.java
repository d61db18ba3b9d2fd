// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a number made from a Number or its text, kept as a BigDecimal, which it compares and answers as a double or text.
package oracle.sql;

public class NUMBER {
    private java.math.BigDecimal value;
    public NUMBER() {}
    public NUMBER(java.lang.Object a0) { value = a0 == null ? null : a0 instanceof java.math.BigDecimal ? (java.math.BigDecimal) a0 : new java.math.BigDecimal(a0.toString()); }
    public int compareTo(oracle.sql.NUMBER val2) { return value.compareTo(val2.value); }
    public double doubleValue() { return value == null ? 0 : value.doubleValue(); }
    public java.lang.String stringValue() { return value == null ? null : value.toString(); }
}
