// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emo.config.dbconfig;

public class DiskGroupAttributes {
    private java.lang.String dgName;
    public DiskGroupAttributes() {}
    public java.lang.String getDgName() { return dgName; }
    public void setDgName(java.lang.String dgName) { this.dgName = dgName; }
    public void setFreeSize(java.lang.String a0) {}
}
