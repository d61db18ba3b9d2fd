// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own remove-node-pool manager (288).
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public class RemoveNodepoolManager {
    public RemoveNodepoolManager() {}
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolManager INSTANCE = new oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.RemoveNodepoolManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolManager getInstance() { return Holder.INSTANCE; }
    public oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest initRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) { return null; }
}
