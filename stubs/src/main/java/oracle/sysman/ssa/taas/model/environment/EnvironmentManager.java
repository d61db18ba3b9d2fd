// Stand-in for a class of the project's own package ssa.taas.model.environment (part 219) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.environment;

public class EnvironmentManager {
    public EnvironmentManager() {}
    public oracle.sysman.ssa.taas.model.environment.EnvironmentInstance createEnvironmentInstance(oracle.sysman.ssa.taas.model.environment.Environment env, java.lang.String a1, java.lang.Integer requestid, java.lang.Object a3, java.lang.Object a4, boolean a5, java.lang.String a6, int a7) { return new oracle.sysman.ssa.taas.model.environment.EnvironmentInstance(); }
    public void deleteEnvironment(oracle.sysman.ssa.taas.model.environment.Environment env) {}
    public java.util.List<java.lang.String> getAppliancesFromDeploymentPlan(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public oracle.sysman.ssa.taas.model.environment.EnvironmentApplication getApplicationById(int appId) { return new oracle.sysman.ssa.taas.model.environment.EnvironmentApplication(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.EnvironmentApplication> getApplicationList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.ssa.taas.model.environment.Environment getEnvByGuid(java.lang.String envGuid) { return null; }
    public oracle.sysman.ssa.taas.model.environment.Environment getEnvByID(int a0) { return null; }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance> getEnvInstAppliance(oracle.sysman.ssa.taas.model.environment.EnvironmentInstance envIns) { return new java.util.ArrayList<>(); }
    public oracle.sysman.ssa.taas.model.environment.EnvironmentInstance getEnvInstanceByID(java.lang.Object a0) { return new oracle.sysman.ssa.taas.model.environment.EnvironmentInstance(); }
    public oracle.sysman.ssa.taas.model.environment.EnvironmentInstance getEnvInstanceByName(java.lang.String name) { return new oracle.sysman.ssa.taas.model.environment.EnvironmentInstance(); }
    public java.lang.Object getEnvironmentByFullName(java.lang.String envName) { return null; }
    public long getEnvironmentsCount() { return 0; }
    public static oracle.sysman.ssa.taas.model.environment.EnvironmentManager getInstance() { return new oracle.sysman.ssa.taas.model.environment.EnvironmentManager(); }
    public long getPriorEnvCount(java.util.Date beginDate) { return 0; }
    public long getPriorEnvInstanceCount(java.util.Date beginDate) { return 0; }
    public oracle.sysman.ssa.taas.model.environment.EnvironmentSourceType getSourceType(java.lang.String a0) { return new oracle.sysman.ssa.taas.model.environment.EnvironmentSourceType(); }
    public boolean isEnvironmentHasRunningInstance(oracle.sysman.ssa.taas.model.environment.Environment env) { return false; }
    public oracle.sysman.ssa.taas.model.environment.EnvironmentInstance listEnvInstance(int a0) { return new oracle.sysman.ssa.taas.model.environment.EnvironmentInstance(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.EnvironmentInstance> listEnvInstanceByName(java.lang.String name) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.EnvironmentInstance> listEnvInstancebyEnv(java.lang.String name) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.EnvironmentInstance> listEnvInstancesFromDate(java.util.Date beginDate) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.Environment> listEnvironmentByApplicationId(int appId) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.Environment> listEnvironmentbyApplication(java.lang.String queryInput) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.Environment> listEnvironmentbyName(java.lang.String queryInput) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.Environment> listEnvironmentbyPrincipals(java.util.List<java.lang.String> grantees) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.Environment> listEnvironments() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.Environment> listEnvironmentsFromDate(java.util.Date beginDate) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.Environment> listEnvironmentsbyDescription(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.taas.model.environment.Environment> listEnvironmentsbyTags(java.util.List<java.lang.String> tags) { return new java.util.ArrayList<>(); }
    public void saveEnvironment(oracle.sysman.ssa.taas.model.environment.Environment envToBeCreated) {}
    public void saveEnvironmentInstance(oracle.sysman.ssa.taas.model.environment.EnvironmentInstance envIns) {}
    public boolean updateInstanceStatus(oracle.sysman.ssa.taas.model.environment.EnvironmentInstance envIns, oracle.sysman.ssa.taas.model.common.instance.InstanceStatus status) { return false; }
}
