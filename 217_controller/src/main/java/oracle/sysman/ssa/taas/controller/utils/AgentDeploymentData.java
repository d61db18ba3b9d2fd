package oracle.sysman.ssa.taas.controller.utils;

import java.util.Date;

public class AgentDeploymentData extends DeploymentData
{
    private String assemblyInstanceName;
    private String createdBy;
    private String creatingApplication;
    private String depPlanURN;
    private Integer instanceId;
    private int numAgentVM;
    private String password;
    private long reqId;
    private String requestDescription;
    private String requestName;
    private String tierName;
    private String zone;
    private boolean agentAssemblyExists;
    private Date expiryDate;

    public String getAssemblyInstanceName()
    {
        return assemblyInstanceName;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public String getCreatingApplication()
    {
        return creatingApplication;
    }

    public String getDepPlanURN()
    {
        return depPlanURN;
    }

    public Integer getInstanceId()
    {
        return instanceId;
    }

    public int getNumAgentVM()
    {
        return numAgentVM;
    }

    public String getPassword()
    {
        return password;
    }

    public long getReqId()
    {
        return reqId;
    }

    public String getRequestDescription()
    {
        return requestDescription;
    }

    public String getRequestName()
    {
        return requestName;
    }

    public String getTierName()
    {
        return tierName;
    }

    public String getZone()
    {
        return zone;
    }

    public boolean isAgentAssemblyExists()
    {
        return agentAssemblyExists;
    }

    public void setAgentAssemblyExists(boolean agentAssemblyExists)
    {
        this.agentAssemblyExists = agentAssemblyExists;
    }

    public void setAssemblyInstanceName(String assemblyInstanceName)
    {
        this.assemblyInstanceName = assemblyInstanceName;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public void setDepPlanURN(String depPlanURN)
    {
        this.depPlanURN = depPlanURN;
    }

    public void setExpiryDate(Date expiryDate)
    {
        this.expiryDate = expiryDate;
    }

    public void setInstanceId(Integer instanceId)
    {
        this.instanceId = instanceId;
    }

    public void setNumAgentVM(Integer numAgentVM)
    {
        this.numAgentVM = numAgentVM;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setReqId(long reqId)
    {
        this.reqId = reqId;
    }

    public void setRequestDescription(String requestDescription)
    {
        this.requestDescription = requestDescription;
    }

    public void setRequestName(String requestName)
    {
        this.requestName = requestName;
    }

    public void setTierName(String tierName)
    {
        this.tierName = tierName;
    }

    public void setZone(String zone)
    {
        this.zone = zone;
    }
}
