// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data.tree;

public class ClientStateHGridDataProxy extends oracle.cabo.ui.data.tree.HGridDataProxy {
    public ClientStateHGridDataProxy() {}
    public ClientStateHGridDataProxy(java.lang.String state, java.lang.String root) {}
    public ClientStateHGridDataProxy(java.lang.String state, java.lang.String root, java.lang.Object node) {}
    public ClientStateHGridDataProxy(java.lang.String state, java.lang.String root, java.lang.String node, boolean a3) {}
    public void setBreadCrumbsEnabled(boolean a0) {}
}
