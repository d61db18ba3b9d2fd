// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class EnvironmentDetails {
    public static final boolean isSystem = false;
    public static final boolean noEnv = false;
    public EnvironmentDetails() {}
    public java.lang.String getAssemblyInstanceTargetGUID() { return null; }
    public oracle.sysman.ssa.taas.controller.utils.TrialData.EnvironmentDetails.EnvironmentDeploymentData getDeploymentData() { return null; }
    public java.lang.String getHostName() { return null; }
    public java.lang.Object getInstanceName() { return null; }
    public java.lang.String getRootPassword() { return null; }
    public java.lang.String getSystemGUID() { return null; }
    public java.lang.String getZone() { return null; }
    public boolean isExisting() { return false; }
    public boolean isNoEnv() { return false; }
    public boolean isSystem() { return false; }
}
