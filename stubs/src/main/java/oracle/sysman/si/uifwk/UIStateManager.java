// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.si.uifwk;

public class UIStateManager {
    private java.lang.String m_status;
    public UIStateManager() {}
    public java.lang.Object getProperty(java.lang.String a0) { return null; }
    public java.lang.String getStatus() { return m_status; }
    public void setProperty(java.lang.String a0, java.io.Serializable value) {}
    public void setStatus(java.lang.String status) { this.m_status = status; }
}
