// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.scaleOut.domain;

public class NodeManager {
    public NodeManager() {}
    public java.lang.String getAddress() { return null; }
    public java.lang.Object getPort() { return null; }
    public void setAddress(java.lang.String nodeManagerAddress) {}
}
