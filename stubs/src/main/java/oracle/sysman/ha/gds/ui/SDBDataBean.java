// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class SDBDataBean {
    public SDBDataBean() {}
    public java.lang.Object getReplicationType() { return null; }
    public void setName(java.lang.String a0) {}
    public void setPoolType(java.lang.Object a0) {}
    public void setReplicationType(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
}
