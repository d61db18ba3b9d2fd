// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emo.util.dbupgrade;

public class ListenerTaskInfo {
    private java.lang.String name;
    private java.lang.String port;
    private java.lang.String type;
    public ListenerTaskInfo() {}
    public java.lang.String getName() { return name; }
    public java.lang.String getPort() { return port; }
    public java.lang.String getType() { return type; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setPort(java.lang.String port) { this.port = port; }
    public void setType(java.lang.String type) { this.type = type; }
}
