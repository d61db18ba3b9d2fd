// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class ProvisioningCommand {
    public ProvisioningCommand() {}
    public oracle.sysman.emSDK.fmw.provisioning.pojo.profile.Cleanup getCleanup() { return new oracle.sysman.emSDK.fmw.provisioning.pojo.profile.Cleanup(); }
    public java.lang.String getDirectory() { return null; }
    public java.util.List<oracle.sysman.emSDK.fmw.provisioning.pojo.profile.CommandEnvironment> getEnv() { return new java.util.ArrayList<>(); }
    public java.lang.Object getErrorMode() { return null; }
    public oracle.sysman.emSDK.fmw.provisioning.pojo.profile.HostList getHostList() { return new oracle.sysman.emSDK.fmw.provisioning.pojo.profile.HostList(); }
    public java.util.List<oracle.sysman.emSDK.fmw.provisioning.pojo.profile.CommandLog> getLog() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getOutfile() { return null; }
    public java.util.List<oracle.sysman.emSDK.fmw.provisioning.pojo.profile.CommandParameter> getParam() { return new java.util.ArrayList<>(); }
    public java.lang.Object getRunOnHosts() { return null; }
    public java.lang.Object getType() { return null; }
    public boolean isBackground() { return false; }
    public java.lang.String resolveDirectoryVariables(java.util.Properties parameters) { return null; }
    public java.lang.String resolveExecutableVariables(java.util.Properties parameters) { return null; }
    public java.lang.String resolveOutputFileVariables(java.util.Properties parameters) { return null; }
}
