// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public class RemoveNodepoolManager {
    public RemoveNodepoolManager() {}
    public static oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolManager getInstance() { return new oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolManager(); }
    public oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest initRequest(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) { return null; }
}
