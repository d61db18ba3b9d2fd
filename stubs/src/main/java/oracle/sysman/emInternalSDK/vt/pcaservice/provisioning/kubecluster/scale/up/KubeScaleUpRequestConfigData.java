// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up;

public interface KubeScaleUpRequestConfigData extends oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.KubeScalingRequestConfigData {
    default java.lang.String getPcaName() { return null; }
}
