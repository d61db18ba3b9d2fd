// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.storage;

public class EMAccessDescriptor {
    public EMAccessDescriptor() {}
    public java.lang.String getAccessHost() { return null; }
    public java.lang.String getPassword() { return null; }
    public int getPort() { return 0; }
    public java.lang.String getUsername() { return null; }
    public void setAccessHost(java.lang.Object a0) {}
    public void setPassword(java.lang.Object a0) {}
    public void setPort(int a0) {}
    public void setUsername(java.lang.Object a0) {}
}
