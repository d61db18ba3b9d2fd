// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth;

public class EMTargetAuthConfigManager {
    public EMTargetAuthConfigManager() {}
    public static oracle.sysman.emSDK.sec.targetauth.EMTargetAuthConfigManager getInstance() { return new oracle.sysman.emSDK.sec.targetauth.EMTargetAuthConfigManager(); }
    public void registerTargetAuthConfigInfo(oracle.sysman.emSDK.sec.targetauth.EMTargetAuthConfigInfo targetAuthConfigInfo) {}
}
