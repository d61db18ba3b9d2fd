// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class TrialData {
    public oracle.sysman.ssa.taas.controller.utils.EnvironmentDetails environmentDetails;
    public TrialData() {}
    public oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus getCurrentTrialStatus() { return null; }
    public oracle.sysman.ssa.taas.controller.utils.TrialData.EnvironmentDetails getEnvironmentDetails() { return new oracle.sysman.ssa.taas.controller.utils.TrialData.EnvironmentDetails(); }
    public java.lang.String getOwner() { return null; }
    public oracle.sysman.ssa.taas.controller.utils.TestAssetDetails getTestAssetDetails() { return new oracle.sysman.ssa.taas.controller.utils.TestAssetDetails(); }
    public oracle.sysman.ssa.taas.controller.utils.TrialData.TestDriverDetails getTestDriverDetails() { return new oracle.sysman.ssa.taas.controller.utils.TrialData.TestDriverDetails(); }
    public java.lang.Integer getTrialID() { return null; }
    public java.lang.String getTrialName() { return null; }
    public void setCurrentTrialStatus(oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus a0) {}
    public void setEnvironmentDetails(oracle.sysman.ssa.taas.controller.utils.TrialData.EnvironmentDetails envDetails) {}
    public void setOwner(java.lang.String a0) {}
    public void setTestAssetDetails(oracle.sysman.ssa.taas.controller.utils.TrialData.TestAssetDetails taDetails) {}
    public void setTestDriverDetails(oracle.sysman.ssa.taas.controller.utils.TrialData.TestDriverDetails tdDetails) {}
    public void setTrialID(java.lang.Integer trialID) {}
    public void setTrialName(java.lang.String a0) {}
    public class EnvironmentDetails {
        public EnvironmentDetails() {}
        public java.lang.String getAssemblyInstanceTargetGUID() { return null; }
        public oracle.sysman.ssa.taas.controller.utils.TrialData.TaasInstanceSchedule getDeleteSchedule() { return new oracle.sysman.ssa.taas.controller.utils.TrialData.TaasInstanceSchedule(); }
        public oracle.sysman.ssa.taas.controller.utils.TrialData.EnvironmentDetails.EnvironmentDeploymentData getDeploymentData() { return new oracle.sysman.ssa.taas.controller.utils.TrialData.EnvironmentDetails.EnvironmentDeploymentData(); }
        public java.lang.String getHostName() { return null; }
        public java.lang.String getInstanceName() { return null; }
        public java.lang.String getRootPassword() { return null; }
        public oracle.sysman.ssa.taas.controller.utils.TrialData.TaasInstanceSchedule getStopSchedule() { return new oracle.sysman.ssa.taas.controller.utils.TrialData.TaasInstanceSchedule(); }
        public java.lang.String getSystemGUID() { return null; }
        public java.lang.String getWebComponent() { return null; }
        public java.lang.String getZone() { return null; }
        public boolean isExisting() { return false; }
        public boolean isNoEnv() { return false; }
        public boolean isSystem() { return false; }
        public void setAssemblyInstanceTargetGUID(java.lang.String assInstTgtGUID) {}
        public void setDeleteSchedule(java.lang.Object a0) {}
        public void setDeploymentData(oracle.sysman.ssa.taas.controller.utils.TrialData.EnvironmentDetails.EnvironmentDeploymentData envDeployData) {}
        public void setEnvironmentID(int a0) {}
        public void setExisting(boolean a0) {}
        public void setHostName(java.lang.String a0) {}
        public void setInstanceName(java.lang.String a0) {}
        public void setIsSystem(boolean a0) {}
        public void setNoEnv(boolean a0) {}
        public void setRootPassword(java.lang.String a0) {}
        public void setStopSchedule(java.lang.Object a0) {}
        public void setSystemGUID(java.lang.String systemGUID) {}
        public void setWebComponent(java.lang.String a0) {}
        public void setZone(java.lang.String tgtZone) {}
        public class EnvironmentDeploymentData {
            public EnvironmentDeploymentData() {}
            public java.lang.String getAgentInstallUserPassword() { return null; }
            public java.lang.String getAssemblyInstanceName() { return null; }
            public java.lang.String getCreatedBy() { return null; }
            public java.lang.String getCreatingApplication() { return null; }
            public java.lang.String getDepPlanURN() { return null; }
            public java.lang.String getRequestDescription() { return null; }
            public java.lang.String getRequestName() { return null; }
            public void setAgentInstallUserPassword(java.lang.String sPassword) {}
            public void setAssemblyInstanceName(java.lang.String a0) {}
            public void setDepPlanURN(java.lang.String a0) {}
            public void setRequestDescription(java.lang.String a0) {}
            public void setRequestName(java.lang.String a0) {}
        }
    }
    public static class TaasInstanceSchedule {
        public TaasInstanceSchedule() {}
        public static java.lang.Object getInstance(int a0) { return null; }
        public int getNumSeconds() { return 0; }
    }
    public class TestAssetDetails {
        public TestAssetDetails() {}
        public void setScenarioEntityURN(java.lang.String a0) {}
        public void setTestAssetConfiguration(java.util.Map<java.lang.String, java.lang.Object> testAssetConfig) {}
        public void setTestAssetID(int a0) {}
    }
    public class TestDriverDetails {
        public TestDriverDetails() {}
        public java.lang.String getAssemblyInstanceTargetGUID() { return null; }
        public oracle.sysman.ssa.taas.controller.utils.TrialData.TaasInstanceSchedule getDeleteSchedule() { return new oracle.sysman.ssa.taas.controller.utils.TrialData.TaasInstanceSchedule(); }
        public oracle.sysman.ssa.taas.controller.utils.TrialData.TestDriverDetails.TestDriverDeploymentData getDeploymentData() { return new oracle.sysman.ssa.taas.controller.utils.TrialData.TestDriverDetails.TestDriverDeploymentData(); }
        public java.lang.String getHostName() { return null; }
        public java.lang.String getInstanceName() { return null; }
        public java.lang.String getRootPassword() { return null; }
        public oracle.sysman.ssa.taas.controller.utils.TrialData.TaasInstanceSchedule getStopSchedule() { return new oracle.sysman.ssa.taas.controller.utils.TrialData.TaasInstanceSchedule(); }
        public java.lang.Integer getTestDriverID() { return null; }
        public java.lang.String getZone() { return null; }
        public boolean isExisting() { return false; }
        public void setAssemblyInstanceTargetGUID(java.lang.String assInstTgtGUID) {}
        public void setDeleteSchedule(java.lang.Object a0) {}
        public void setDeploymentData(oracle.sysman.ssa.taas.controller.utils.TrialData.TestDriverDetails.TestDriverDeploymentData tdDeployData) {}
        public void setExisting(boolean a0) {}
        public void setHostName(java.lang.String a0) {}
        public void setInstanceName(java.lang.String a0) {}
        public void setRootPassword(java.lang.String a0) {}
        public void setStopSchedule(java.lang.Object a0) {}
        public void setTestDriverID(int a0) {}
        public void setZone(java.lang.String tgtZone) {}
        public class TestDriverDeploymentData {
            public TestDriverDeploymentData() {}
            public java.lang.String getAgentInstallUserPassword() { return null; }
            public java.lang.String getAssemblyInstanceName() { return null; }
            public java.lang.String getCreatedBy() { return null; }
            public java.lang.String getCreatingApplication() { return null; }
            public java.lang.String getDepPlanURN() { return null; }
            public java.lang.String getRequestDescription() { return null; }
            public java.lang.String getRequestName() { return null; }
            public void setAgentInstallUserPassword(java.lang.String sPassword) {}
            public void setAssemblyInstanceName(java.lang.String a0) {}
            public void setDepPlanURN(java.lang.String depPLanURN) {}
            public void setRequestDescription(java.lang.String a0) {}
            public void setRequestName(java.lang.String a0) {}
        }
    }
}
