// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class Phase extends oracle.sysman.emSDK.core.job.procedure.Step {
    public Phase() {}
    public oracle.sysman.emSDK.core.job.procedure.DisplayName getDisplayName() { return new oracle.sysman.emSDK.core.job.procedure.DisplayName(); }
    public oracle.sysman.emSDK.core.job.procedure.TargetListDef getTargetListDef() { return new oracle.sysman.emSDK.core.job.procedure.TargetListDef(); }
}
