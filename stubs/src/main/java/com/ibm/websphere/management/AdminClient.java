// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.ibm.websphere.management;

public class AdminClient {
    public AdminClient() {}
    public java.lang.Object getAttribute(javax.management.ObjectName clusterObjName, java.lang.String a1) { return null; }
    public javax.management.ObjectName getServerMBean() { return null; }
    public java.lang.Object invoke(javax.management.ObjectName objName, java.lang.String operationName, java.lang.Object[] params, java.lang.String[] signature) { return null; }
    public java.util.Set queryNames(javax.management.ObjectName objName, java.lang.Object a1) { return new java.util.HashSet<>(); }
}
