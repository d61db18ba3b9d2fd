// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.deploy;

public class DeploymentOptions {
    public DeploymentOptions() {}
    public oracle.sysman.emInternalSDK.core.patch.deploy.CommonOption getCommonOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.deploy.CommonOption(); }
    public oracle.sysman.emInternalSDK.core.patch.deploy.CustomOption getCustomOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.deploy.CustomOption(); }
}
