// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class DeploymentOption {
    private java.util.List commonOptions;
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> customOptions;
    public DeploymentOption() {}
    public DeploymentOption(java.util.List a0, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> options) { this.commonOptions = a0; this.customOptions = options; }
    public void addCustomOption(oracle.sysman.emInternalSDK.core.patch.common.Option prefCreds) {}
    public oracle.sysman.emInternalSDK.core.patch.common.CommonOption getCommonOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.common.CommonOption(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> getCommonOptions() { return (java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option>) commonOptions; }
    public oracle.sysman.emInternalSDK.core.patch.common.Option getCustomOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.common.Option(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> getCustomOptions() { return customOptions; }
    public oracle.sysman.emInternalSDK.core.patch.common.Option getOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.common.Option(); }
    public java.lang.String getOptionValue(java.lang.String a0) { return null; }
    public java.lang.String toXML() { return null; }
}
