// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.config.ui.emdbu;

public class EmdbuListenerUIInfo {
    public EmdbuListenerUIInfo() {}
    public java.lang.Object getHome() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getPort() { return null; }
    public void setHome(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setPort(java.lang.String a0) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setType(java.lang.String type) {}
}
