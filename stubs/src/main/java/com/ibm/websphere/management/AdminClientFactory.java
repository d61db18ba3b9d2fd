// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.ibm.websphere.management;

public class AdminClientFactory {
    public AdminClientFactory() {}
    public static com.ibm.websphere.management.AdminClient createAdminClient(java.util.Properties connectProps) { return new com.ibm.websphere.management.AdminClient(); }
}
