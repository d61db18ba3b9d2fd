// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the date it is built with and gives it back, as its value and as a timestamp.
package oracle.sysman.emSDK.core.uifwk.model.domain.common;

public class EMDate {
    private java.util.Date date;
    public EMDate() {}
    public EMDate(java.util.Date date) { this.date = date; }
    public java.lang.Object getValue() { return date; }
    public java.sql.Timestamp timestampValue() { return date == null ? null : new java.sql.Timestamp(date.getTime()); }
    public java.util.Date timestampValue(java.util.Calendar a0) { return timestampValue(); }
}
