// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the date it is made with and answers it as a date, an SQL date and a timestamp.
package oracle.jbo.domain;

public class Date {
    private java.util.Date value;
    public Date() {}
    public Date(java.util.Date sqlDate) { value = sqlDate; }
    public java.sql.Date dateValue() { return value == null ? null : new java.sql.Date(value.getTime()); }
    public java.util.Date getValue() { return value; }
    public java.sql.Timestamp timestampValue() { return value == null ? null : new java.sql.Timestamp(value.getTime()); }
}
