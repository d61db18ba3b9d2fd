// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ecm.model.topo;

public interface IEcmTopoCustomStructure {
    default void alterGraphStructure(java.util.HashSet<oracle.sysman.emSDK.core.ecm.model.topo.EcmTopoLink> links, oracle.sysman.emSDK.core.topology.model.adfintg.UIFactory uiFactory) {}
}
