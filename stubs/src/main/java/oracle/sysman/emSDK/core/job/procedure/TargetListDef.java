// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class TargetListDef {
    public TargetListDef() {}
    public java.util.List<oracle.sysman.emSDK.core.job.cred.CredentialUsageDef> getCredentialUsageDefs() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.PropertyDef> getPropertyDefs() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.TargetListDef> getTargetListDefs() { return new java.util.ArrayList<>(); }
}
