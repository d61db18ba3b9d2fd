// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.uifwk.model.domain.common;

public class EMDate {
    private java.util.Date value;
    public EMDate() {}
    public EMDate(java.util.Date a0) { this.value = a0; }
    public java.lang.Object getValue() { return value; }
    public java.sql.Timestamp timestampValue() { return null; }
    public java.util.Date timestampValue(java.util.Calendar a0) { return null; }
}
