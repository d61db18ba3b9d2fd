// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.smf.smis.beans;

public class Snapshot {
    public Snapshot() {}
    public java.lang.Object getCreationDate() { return null; }
    public java.lang.Object getDataSize() { return null; }
    public java.lang.String getErrorCode() { return null; }
    public java.lang.Object getErrorDesc() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getSystemGenerated() { return null; }
    public void setDataSize(java.math.BigDecimal a0) {}
    public void setName(java.lang.String a0) {}
    public void setSystemGenerated(int a0) {}
}
