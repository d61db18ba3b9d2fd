// Stand-in for a class of the project's own package si.network.model.topology (part 171) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.network.model.topology;

public class NetworkLayerType {
    public static final oracle.sysman.si.network.model.topology.NetworkLayerType DATALINK = new oracle.sysman.si.network.model.topology.NetworkLayerType();
    public static final oracle.sysman.si.network.model.topology.NetworkLayerType INTERFACE = new oracle.sysman.si.network.model.topology.NetworkLayerType();
    public static final oracle.sysman.si.network.model.topology.NetworkLayerType PORT = new oracle.sysman.si.network.model.topology.NetworkLayerType();
    public NetworkLayerType() {}
}
