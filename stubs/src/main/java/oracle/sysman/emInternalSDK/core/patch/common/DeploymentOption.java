// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class DeploymentOption {
    public DeploymentOption() {}
    public DeploymentOption(java.util.List a0, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> options) {}
    public void addCustomOption(oracle.sysman.emInternalSDK.core.patch.common.Option prefCreds) {}
    public oracle.sysman.emInternalSDK.core.patch.common.CommonOption getCommonOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.common.CommonOption(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> getCommonOptions() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.patch.common.Option getCustomOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.common.Option(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> getCustomOptions() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.patch.common.Option getOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.common.Option(); }
    public java.lang.String getOptionValue(java.lang.String a0) { return null; }
    public java.lang.String toXML() { return null; }
}
