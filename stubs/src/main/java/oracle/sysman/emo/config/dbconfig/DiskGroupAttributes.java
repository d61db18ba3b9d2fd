// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.dbconfig;

public class DiskGroupAttributes {
    public DiskGroupAttributes() {}
    public java.lang.String getDgName() { return null; }
    public void setDgName(java.lang.String a0) {}
    public void setFreeSize(java.lang.String a0) {}
}
