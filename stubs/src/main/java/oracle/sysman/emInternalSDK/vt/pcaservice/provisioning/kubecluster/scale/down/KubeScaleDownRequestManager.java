// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own cluster scale-down manager (288).
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down;

public class KubeScaleDownRequestManager {
    public KubeScaleDownRequestManager() {}
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestManager INSTANCE = new oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.down.KubeScaleDownRequestManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestManager getInstance() { return Holder.INSTANCE; }
    public java.lang.Object initKubeScaleDownRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return null; }
}
