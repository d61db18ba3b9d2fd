// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up;

public class KubeScaleUpRequestManager {
    public KubeScaleUpRequestManager() {}
    public static oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequestManager getInstance() { return new oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequestManager(); }
    public java.lang.Object initKubeScaleUpRequest(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return null; }
}
