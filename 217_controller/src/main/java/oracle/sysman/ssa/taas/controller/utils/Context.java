package oracle.sysman.ssa.taas.controller.utils;

import java.sql.Connection;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;

public class Context
{
    private Object agentDeploymentData;
    private Connection connection;
    private DeploymentData deploymentData;
    private ExecutionData executeData;
    private ExecutionContext executionContext;
    private TrialData trialData;
    private String trialOwner;

    @SuppressWarnings("unchecked")
    public <T> T getAgentDeploymentData()
    {
        return (T) agentDeploymentData;
    }

    public Connection getConnection()
    {
        return connection;
    }

    public DeploymentData getDeploymentData()
    {
        return deploymentData;
    }

    public ExecutionData getExecuteData()
    {
        return executeData;
    }

    public ExecutionContext getExecutionContext()
    {
        return executionContext;
    }

    public TrialData getTrialData()
    {
        return trialData;
    }

    public String getTrialOwner()
    {
        return trialOwner;
    }

    void setAgentDeploymentData(Object agentDeploymentData)
    {
        this.agentDeploymentData = agentDeploymentData;
    }

    void setConnection(Connection connection)
    {
        this.connection = connection;
    }

    void setDeploymentData(DeploymentData deploymentData)
    {
        this.deploymentData = deploymentData;
    }

    void setExecuteData(ExecutionData executeData)
    {
        this.executeData = executeData;
    }

    void setExecutionContext(ExecutionContext executionContext)
    {
        this.executionContext = executionContext;
    }

    void setTrialData(TrialData trialData)
    {
        this.trialData = trialData;
    }

    void setTrialOwner(String trialOwner)
    {
        this.trialOwner = trialOwner;
    }
}
