// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class ShardspaceDataBean {
    public ShardspaceDataBean() {}
    public java.lang.Object getName() { return null; }
    public java.util.List getShardgroupList() { return new java.util.ArrayList<>(); }
    public void setChunks(java.lang.String a0) {}
    public void setChunksCreated(java.lang.String a0) {}
    public void setDiscovered(boolean a0) {}
    public void setName(java.lang.String a0) {}
    public void setProtectionMode(java.lang.String a0) {}
    public void setShardedDBName(java.lang.String a0) {}
    public void setShardspaceId(java.lang.String a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setTargetName(java.lang.String targetName) {}
}
