// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ucp.admin;

public class UniversalConnectionPoolManager {
    public UniversalConnectionPoolManager() {}
    public void setJmxEnabled(boolean a0) {}
    public void destroyConnectionPool(java.lang.String a0) {}
    public void refreshConnectionPool(java.lang.String a0) {}
}
