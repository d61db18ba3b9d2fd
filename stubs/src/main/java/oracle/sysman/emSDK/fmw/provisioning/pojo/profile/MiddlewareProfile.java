// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class MiddlewareProfile {
    public MiddlewareProfile() {}
    public oracle.sysman.emSDK.fmw.provisioning.pojo.profile.ProvisioningAction findAction(java.lang.String action) { return new oracle.sysman.emSDK.fmw.provisioning.pojo.profile.ProvisioningAction(); }
    public oracle.sysman.emSDK.fmw.provisioning.pojo.profile.PlatformInfo getPlatformInfo() { return new oracle.sysman.emSDK.fmw.provisioning.pojo.profile.PlatformInfo(); }
    public oracle.sysman.emSDK.fmw.provisioning.pojo.profile.Products getProducts() { return new oracle.sysman.emSDK.fmw.provisioning.pojo.profile.Products(); }
}
