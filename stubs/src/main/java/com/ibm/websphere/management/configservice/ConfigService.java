// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.ibm.websphere.management.configservice;

public class ConfigService {
    public ConfigService() {}
    public void discard(com.ibm.websphere.management.Session session) {}
    public java.lang.Object getAttribute(com.ibm.websphere.management.Session session, javax.management.ObjectName a1, java.lang.String a2) { return null; }
    public javax.management.ObjectName[] queryConfigObjects(com.ibm.websphere.management.Session session, javax.management.ObjectName cellObjName, javax.management.ObjectName virtualHostPattern, java.lang.Object a3) { return new javax.management.ObjectName[0]; }
    public javax.management.ObjectName[] resolve(com.ibm.websphere.management.Session session, java.lang.String a1) { return new javax.management.ObjectName[0]; }
}
