// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class ProvisioningAction {
    public ProvisioningAction() {}
    public java.lang.Iterable<oracle.sysman.emSDK.fmw.provisioning.pojo.profile.ProvisioningCommand> getCommand() { return new java.util.ArrayList<>(); }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getRetryFrom() { return null; }
}
