// Stand-in for a class of the project's own package sdkImpl.vi.service.target.auth (part 251) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.service.target.auth;

public class EMVITargetConnectionPool extends oracle.sysman.emSDK.sec.targetauth.EMTargetConnectionPool {
    public EMVITargetConnectionPool() {}
    public EMVITargetConnectionPool(oracle.sysman.emSDK.sec.targetauth.EMTargetInfo p_targetInfo, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference p_credRef) {}
}
