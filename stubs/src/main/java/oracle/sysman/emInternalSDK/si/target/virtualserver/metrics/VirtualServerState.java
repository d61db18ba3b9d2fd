// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a virtual server's state, which keeps its name and gives it back.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtualServerState {
    private java.lang.String name;
    public VirtualServerState() {}
    protected VirtualServerState(java.lang.String name) { this.name = name; }
    public java.lang.String getName() { return name; }
}
