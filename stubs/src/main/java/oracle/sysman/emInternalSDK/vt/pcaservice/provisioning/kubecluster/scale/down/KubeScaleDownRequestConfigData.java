// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down;

public interface KubeScaleDownRequestConfigData extends oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.KubeScalingRequestConfigData {
    default java.lang.String getNodeName() { return null; }
    default java.lang.String getPcaName() { return null; }
    default void setNodeName(java.lang.String a0) {}
}
