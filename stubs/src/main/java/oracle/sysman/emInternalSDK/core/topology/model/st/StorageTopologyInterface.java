// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.st;

public class StorageTopologyInterface {
    public StorageTopologyInterface() {}
    public java.util.ArrayList<oracle.sysman.emInternalSDK.core.topology.model.st.StorageTopologyConnection> getConnectionList() { return new java.util.ArrayList<>(); }
    public java.util.ArrayList<oracle.sysman.emInternalSDK.core.topology.model.st.StorageTopologyTarget> getTargetList() { return new java.util.ArrayList<>(); }
}
