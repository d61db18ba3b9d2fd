package oracle.sysman.ssa.taas.controller.utils;

public class AgentDeploymentData extends DeploymentData
{
    private int numAgentVM;
    private long reqId;
    private String tierName;
    private boolean agentAssemblyExists;

    public int getNumAgentVM()
    {
        return numAgentVM;
    }

    public long getReqId()
    {
        return reqId;
    }

    public String getTierName()
    {
        return tierName;
    }

    public boolean isAgentAssemblyExists()
    {
        return agentAssemblyExists;
    }

    public void setAgentAssemblyExists(boolean agentAssemblyExists)
    {
        this.agentAssemblyExists = agentAssemblyExists;
    }

    public void setNumAgentVM(Integer numAgentVM)
    {
        this.numAgentVM = numAgentVM;
    }

    public void setReqId(long reqId)
    {
        this.reqId = reqId;
    }

    public void setTierName(String tierName)
    {
        this.tierName = tierName;
    }
}
