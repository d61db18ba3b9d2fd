// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public interface VirtualSystemCollection extends oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node {
    default void fromJaxbObject(org.dmtf.schemas.ovf.envelope._1.VirtualSystemCollectionType content, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly ass, boolean a2) {}
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule> getAffinityRules() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node> getChildNodes() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StartUpOrder getStartUpOrder() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getSubNode(java.lang.Object a0) { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getSubNode(java.lang.String nodeID) { return null; }
}
