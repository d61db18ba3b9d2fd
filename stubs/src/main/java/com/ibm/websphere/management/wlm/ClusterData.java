// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.ibm.websphere.management.wlm;

public class ClusterData {
    public com.ibm.websphere.management.wlm.ClusterMemberData[] clusterMembers;
    public java.lang.String clusterName;
    public javax.management.ObjectName clusterObjectName;
    public ClusterData() {}
}
