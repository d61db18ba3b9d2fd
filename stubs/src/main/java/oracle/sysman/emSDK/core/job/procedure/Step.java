// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class Step {
    public Step() {}
    public oracle.sysman.emSDK.core.job.procedure.DisplayName getDisplayName() { return null; }
    public java.util.List<oracle.sysman.emSDK.core.job.cred.CredentialBindingDef> getCredentialBindingDefs() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.StepType getStepType() { return new oracle.sysman.emSDK.core.job.procedure.StepType(); }
    public boolean isEnabled() { return false; }
}
