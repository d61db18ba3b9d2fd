// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.lcm;

public class ShardDataBean extends oracle.sysman.ha.gds.ui.lcm.PrimaryShardDataBean {
    public ShardDataBean() {}
    public void setHostName(java.lang.String hostName) {}
    public void setServiceName(java.lang.String serviceName) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
    public void setVersion(java.lang.String version) {}
}
