// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class Get {
    public Get() {}
    public void destroyConnectionPool(java.lang.String cacheName) {}
    public void disconnect() {}
    public boolean isDisconnected() { return false; }
    public void refreshConnectionPool(java.lang.String externalName) {}
    public void setJmxEnabled(boolean a0) {}
}
