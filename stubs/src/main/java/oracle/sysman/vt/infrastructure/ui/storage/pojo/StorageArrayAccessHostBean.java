// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.infrastructure.ui.storage.pojo;

public class StorageArrayAccessHostBean {
    public StorageArrayAccessHostBean() {}
    public java.lang.String getHostName() { return null; }
    public java.lang.Object getPassword() { return null; }
    public java.lang.Object getPort() { return null; }
    public java.lang.Object getUserName() { return null; }
    public void setHostName(java.lang.Object a0) {}
    public void setPassword(java.lang.Object a0) {}
    public void setPort(java.lang.Object a0) {}
    public void setUserName(java.lang.Object a0) {}
}
