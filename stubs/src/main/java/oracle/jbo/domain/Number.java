// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// It holds its value as a decimal and answers as a number does (equal values are equal whatever their scale; a sum or quotient is a new Number).
package oracle.jbo.domain;

import java.math.BigDecimal;
import java.math.BigInteger;

public class Number {
    private final BigDecimal value;

    public Number() { this.value = BigDecimal.ZERO; }
    public Number(java.lang.Object reservationLength) { this.value = toDecimal(reservationLength); }
    public Number(java.lang.String a0) throws java.sql.SQLException {
        try {
            this.value = new BigDecimal(a0.trim());
        } catch (NumberFormatException e) {
            throw new java.sql.SQLException("Invalid number: " + a0, e);
        }
    }

    private static BigDecimal toDecimal(java.lang.Object o) {
        if (o == null) return BigDecimal.ZERO;
        if (o instanceof Number) return ((Number) o).value;
        if (o instanceof BigDecimal) return (BigDecimal) o;
        if (o instanceof BigInteger) return new BigDecimal((BigInteger) o);
        if (o instanceof Double || o instanceof Float) return BigDecimal.valueOf(((java.lang.Number) o).doubleValue());
        if (o instanceof java.lang.Number) return BigDecimal.valueOf(((java.lang.Number) o).longValue());
        if (o instanceof Boolean) return ((Boolean) o) ? BigDecimal.ONE : BigDecimal.ZERO;
        return new BigDecimal(o.toString().trim());
    }

    public oracle.jbo.domain.Number add(oracle.jbo.domain.Number charge) { return new oracle.jbo.domain.Number(value.add(charge.value)); }
    public java.math.BigDecimal bigDecimalValue() { return value; }
    public boolean booleanValue() { return value.signum() != 0; }
    public int compareTo(java.lang.Object o) { return value.compareTo(toDecimal(o)); }
    public oracle.jbo.domain.Number divide(oracle.jbo.domain.Number divisor) { return new oracle.jbo.domain.Number(value.divide(divisor.value, java.math.MathContext.DECIMAL128)); }
    public double doubleValue() { return value.doubleValue(); }
    public float floatValue() { return value.floatValue(); }
    public java.lang.Double getValue() { return value.doubleValue(); }
    public int intValue() { return value.intValue(); }
    public long longValue() { return value.longValue(); }
    public java.lang.String stringValue() { return value.stripTrailingZeros().toPlainString(); }

    @Override
    public boolean equals(java.lang.Object o) {
        return o instanceof Number && value.compareTo(((Number) o).value) == 0;
    }

    @Override
    public int hashCode() { return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode(); }

    @Override
    public java.lang.String toString() { return stringValue(); }
}
