// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg;

public class HostCredMgr {
    public HostCredMgr() {}
    public void addCredentials(java.lang.String host, java.lang.Object[] primHostCreds) {}
    public java.util.Set<java.lang.String> keySet() { return new java.util.HashSet<>(); }
}
