// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class ShardgroupDataBean {
    public ShardgroupDataBean() {}
    public java.lang.Object getName() { return null; }
    public java.lang.String getTargetName() { return null; }
    public void setDeployAs(java.lang.String a0) {}
    public void setDiscovered(boolean a0) {}
    public void setName(java.lang.String a0) {}
    public void setRegion(java.lang.String a0) {}
    public void setShardspace(java.lang.String a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setTargetName(java.lang.String targetName) {}
}
