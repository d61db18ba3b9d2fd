// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the instant it is given (a date, milliseconds or timestamp text) and gives it back, and does no other work.
package oracle.jbo.domain;

public class Timestamp {
    private long time;
    public Timestamp() {}
    public Timestamp(java.lang.Object a0) {
        if (a0 instanceof java.util.Date) time = ((java.util.Date) a0).getTime();
        else if (a0 instanceof java.lang.Number) time = ((java.lang.Number) a0).longValue();
        else if (a0 instanceof java.lang.String) time = java.sql.Timestamp.valueOf((java.lang.String) a0).getTime();
    }
    public java.util.Date dateValue() { return new java.sql.Date(time); }
    public long getTime() { return time; }
    public java.sql.Timestamp timestampValue() { return new java.sql.Timestamp(time); }
}
