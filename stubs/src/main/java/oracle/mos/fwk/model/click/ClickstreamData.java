// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.fwk.model.click;

public class ClickstreamData {
    private java.sql.Timestamp timestamp;
    public ClickstreamData() {}
    public java.lang.Object getTimestamp() { return timestamp; }
    public void setActionCategory(java.lang.String a0) {}
    public void setActionType(java.lang.String a0) {}
    public void setGuid(java.lang.String a0) {}
    public void setP1(java.lang.String a0) {}
    public void setP10(java.lang.String a0) {}
    public void setP11(java.lang.String a0) {}
    public void setP12(java.lang.String a0) {}
    public void setP13(java.lang.String a0) {}
    public void setP14(java.lang.String a0) {}
    public void setP15(java.lang.String a0) {}
    public void setP2(java.lang.String a0) {}
    public void setP3(java.lang.String a0) {}
    public void setP4(java.lang.String a0) {}
    public void setP5(java.lang.String a0) {}
    public void setP6(java.lang.String a0) {}
    public void setP7(java.lang.String a0) {}
    public void setP8(java.lang.String a0) {}
    public void setP9(java.lang.String a0) {}
    public void setSourceSystem(java.lang.String a0) {}
    public void setTimestamp(java.sql.Timestamp timestamp) { this.timestamp = timestamp; }
}
