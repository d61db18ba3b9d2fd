// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.db.config.ui.emdbu;

public class EmdbuListenerUIInfo {
    private java.lang.String home;
    private java.lang.String name;
    private java.lang.String port;
    public EmdbuListenerUIInfo() {}
    public java.lang.Object getHome() { return home; }
    public java.lang.Object getName() { return name; }
    public java.lang.Object getPort() { return port; }
    public void setHome(java.lang.String home) { this.home = home; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setPort(java.lang.String port) { this.port = port; }
    public void setTargetName(java.lang.String targetName) {}
    public void setType(java.lang.String type) {}
}
