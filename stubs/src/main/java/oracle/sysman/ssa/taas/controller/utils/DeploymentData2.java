// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class DeploymentData2 {
    public DeploymentData2() {}
    public java.lang.String getAssemblyInstanceName() { return null; }
    public java.lang.String getDepPlanURN() { return null; }
}
