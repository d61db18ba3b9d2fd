// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a datum the ARRAY and STRUCT stand-ins make keeps the plain value it stands for and answers it as text or int (a datum without one answers null and 0).
package oracle.sql;

public class Datum {
    private java.lang.Object value;
    public Datum() {}
    Datum(java.lang.Object value) { this.value = value; }
    public java.lang.String stringValue() throws java.sql.SQLException { return value == null ? null : value.toString(); }
    public int intValue() throws java.sql.SQLException { return value instanceof java.lang.Number ? ((java.lang.Number) value).intValue() : value == null ? 0 : new java.math.BigDecimal(value.toString().trim()).intValue(); }
    /** Each of the values (an array) as a datum: a datum as it is, null as null, another value a datum keeping it. */
    static oracle.sql.Datum[] of(java.lang.Object values) {
        oracle.sql.Datum[] datums = new oracle.sql.Datum[values == null ? 0 : java.lang.reflect.Array.getLength(values)];
        for (int i = 0; i < datums.length; i++) {
            java.lang.Object v = java.lang.reflect.Array.get(values, i);
            datums[i] = v == null || v instanceof oracle.sql.Datum ? (oracle.sql.Datum) v : new oracle.sql.Datum(v);
        }
        return datums;
    }
    public java.sql.Timestamp timestampValue() { return null; }
}
