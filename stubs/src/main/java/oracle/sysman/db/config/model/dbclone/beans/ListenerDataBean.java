// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.db.config.model.dbclone.beans;

public class ListenerDataBean {
    private boolean selected;
    public ListenerDataBean() {}
    public ListenerDataBean(java.lang.String a0, java.lang.String a1, boolean a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {}
    public java.lang.String getListenerName() { return null; }
    public java.lang.String getListenerPort() { return null; }
    public java.lang.String getListenerProtocol() { return null; }
    public boolean isGiListener() { return false; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean a0) { this.selected = a0; }
}
