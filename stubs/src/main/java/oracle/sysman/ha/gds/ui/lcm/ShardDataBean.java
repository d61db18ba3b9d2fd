// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.lcm;

public class ShardDataBean {
    public ShardDataBean() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public boolean isPdbShard() { return false; }
    public void setEnableActiveDG(boolean a0) {}
    public void setName(java.lang.String name) {}
    public void setProtectionMode(java.lang.String a0) {}
    public void setRegion(java.lang.String a0) {}
    public void setShardGroup(java.lang.String a0) {}
    public void setShardSpace(java.lang.String a0) {}
    public void setSid(java.lang.String name) {}
    public void setHostName(java.lang.String hostName) {}
    public void setServiceName(java.lang.String serviceName) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
    public void setVersion(java.lang.String version) {}
}
