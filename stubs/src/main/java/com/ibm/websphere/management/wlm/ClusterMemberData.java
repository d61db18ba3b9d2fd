// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.ibm.websphere.management.wlm;

public class ClusterMemberData {
    public java.lang.String memberName;
    public javax.management.ObjectName memberObjectName;
    public java.lang.String nodeName;
    public ClusterMemberData() {}
}
