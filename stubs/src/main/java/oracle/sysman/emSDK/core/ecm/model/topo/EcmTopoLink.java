// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ecm.model.topo;

public class EcmTopoLink {
    public EcmTopoLink() {}
    public java.util.HashSet<java.lang.String> getAssocTypes() { return new java.util.HashSet<>(); }
    public oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoNode getDest() { return new oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoNode(); }
    public oracle.sysman.emSDK.core.topology.model.adfintg.Link getLink() { return new oracle.sysman.emSDK.core.topology.model.adfintg.Link(); }
    public oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoNode getSource() { return new oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoNode(); }
}
