// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it or given to its constructor (name, port, protocol) and gives them back, and does no other work.
package oracle.sysman.db.config.model.dbclone.beans;

public class ListenerDataBean {
    private boolean selected;
    public ListenerDataBean() {}
    private java.lang.String listenerName, listenerPort, listenerProtocol;
    /** A listener by name, port, (a flag), home directory, type and protocol, as 059 DataGuardUtil reads them. */
    public ListenerDataBean(java.lang.String listenerName, java.lang.String listenerPort, boolean a2, java.lang.String a3, java.lang.String a4, java.lang.String listenerProtocol) { this.listenerName = listenerName; this.listenerPort = listenerPort; this.listenerProtocol = listenerProtocol; }
    public java.lang.String getListenerName() { return listenerName; }
    public java.lang.String getListenerPort() { return listenerPort; }
    public java.lang.String getListenerProtocol() { return listenerProtocol; }
    public boolean isGiListener() { return false; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
