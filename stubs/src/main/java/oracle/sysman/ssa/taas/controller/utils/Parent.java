// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class Parent {
    public Parent() {}
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.execution.StepState> getChildren() { return new java.util.ArrayList<>(); }
}
