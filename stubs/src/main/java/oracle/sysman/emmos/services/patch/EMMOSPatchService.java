// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.services.patch;

public class EMMOSPatchService {
    public EMMOSPatchService() {}
    public java.lang.String createPlan(oracle.sysman.csp.view.session.UserInfo a0, java.util.HashMap<java.lang.String, java.lang.String> paramsMap) { return null; }
    public java.lang.String getTargetUpgradeInfo(oracle.sysman.csp.view.session.UserInfo a0, java.lang.String targetGuid) { return null; }
    public java.lang.String isPlanNameUnique(oracle.sysman.csp.view.session.UserInfo a0, java.util.HashMap<java.lang.String, java.lang.String> paramsMap) { return null; }
}
