// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class AgentDeploymentData extends oracle.sysman.ssa.taas.controller.utils.DeploymentData {
    public AgentDeploymentData() {}
    public java.lang.String getAssemblyInstanceName() { return null; }
    public java.lang.String getCreatedBy() { return null; }
    public java.lang.String getCreatingApplication() { return null; }
    public java.lang.String getDepPlanURN() { return null; }
    public java.lang.Integer getInstanceId() { return null; }
    public int getNumAgentVM() { return 0; }
    public java.lang.String getPassword() { return null; }
    public long getReqId() { return 0; }
    public java.lang.String getRequestDescription() { return null; }
    public java.lang.String getRequestName() { return null; }
    public java.lang.String getTierName() { return null; }
    public java.lang.String getZone() { return null; }
    public boolean isAgentAssemblyExists() { return false; }
    public void setAgentAssemblyExists(boolean a0) {}
    public void setAssemblyInstanceName(java.lang.String a0) {}
    public void setCreatedBy(java.lang.String a0) {}
    public void setDepPlanURN(java.lang.String a0) {}
    public void setExpiryDate(java.util.Date a0) {}
    public void setInstanceId(java.lang.Integer instanceId) {}
    public void setNumAgentVM(java.lang.Integer agentCount) {}
    public void setPassword(java.lang.String a0) {}
    public void setReqId(long a0) {}
    public void setRequestDescription(java.lang.String a0) {}
    public void setRequestName(java.lang.String a0) {}
    public void setTierName(java.lang.String a0) {}
    public void setZone(java.lang.String tgtZone) {}
}
