// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uifwk;

public class UIStateManager {
    public UIStateManager() {}
    public java.lang.Object getProperty(java.lang.String a0) { return null; }
    public java.lang.String getStatus() { return null; }
    public void setProperty(java.lang.String a0, java.io.Serializable value) {}
    public void setStatus(java.lang.String status) {}
}
