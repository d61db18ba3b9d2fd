// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class DirectiveStep extends oracle.sysman.emSDK.core.job.procedure.Step {
    public DirectiveStep() {}
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.VariableDef> getUnboundVariableDefs() { return new java.util.ArrayList<>(); }
}
