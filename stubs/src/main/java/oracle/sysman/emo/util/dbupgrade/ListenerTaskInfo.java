// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbupgrade;

public class ListenerTaskInfo {
    public ListenerTaskInfo() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getPort() { return null; }
    public java.lang.String getType() { return null; }
    public void setName(java.lang.String a0) {}
    public void setPort(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
}
