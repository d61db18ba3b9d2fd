// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.deploy;

public class DeployObj {
    public DeployObj() {}
    public java.lang.Object getCollectionNames(oracle.sysman.emInternalSDK.core.patch.common.Target tgt) { return null; }
    public java.lang.Object getHostNameWherePatchingIsDone(java.lang.Object a0, oracle.sysman.emInternalSDK.core.patch.common.Target tgt) { return null; }
}
