// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

public class NetworkAction {
    public NetworkAction() {}
    public NetworkAction(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public java.lang.String getAction() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.Object getText() { return null; }
}
