// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its common and custom options (as made with or added) and finds an option by name among them.
package oracle.sysman.emInternalSDK.core.patch.common;

public class DeploymentOption {
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> commonOptions = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> customOptions = new java.util.ArrayList<>();
    public DeploymentOption() {}
    @SuppressWarnings("unchecked")
    public DeploymentOption(java.util.List commonOptions, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> options) { this.commonOptions = commonOptions; customOptions = options; }
    public void addCustomOption(oracle.sysman.emInternalSDK.core.patch.common.Option prefCreds) { customOptions.add(prefCreds); }
    public oracle.sysman.emInternalSDK.core.patch.common.CommonOption getCommonOption(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.common.CommonOption(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> getCommonOptions() { return commonOptions; }
    public oracle.sysman.emInternalSDK.core.patch.common.Option getCustomOption(java.lang.String name) { return find(customOptions, name); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> getCustomOptions() { return customOptions; }
    public oracle.sysman.emInternalSDK.core.patch.common.Option getOption(java.lang.String name) {
        oracle.sysman.emInternalSDK.core.patch.common.Option option = find(commonOptions, name);
        return option != null ? option : find(customOptions, name);
    }
    private static oracle.sysman.emInternalSDK.core.patch.common.Option find(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> options, java.lang.String name) {
        for (oracle.sysman.emInternalSDK.core.patch.common.Option option : options) if (java.util.Objects.equals(name, option.getName())) return option;
        return null;
    }
    public java.lang.String getOptionValue(java.lang.String name) {
        oracle.sysman.emInternalSDK.core.patch.common.Option option = getOption(name);
        return option == null ? null : option.getValue();
    }
    public java.lang.String toXML() { return null; }
}
