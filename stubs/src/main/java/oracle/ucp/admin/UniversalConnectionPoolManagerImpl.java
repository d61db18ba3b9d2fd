// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ucp.admin;

public class UniversalConnectionPoolManagerImpl {
    public UniversalConnectionPoolManagerImpl() {}
    public static oracle.ucp.admin.UniversalConnectionPoolManager getUniversalConnectionPoolManager() { return null; }
}
