package oracle.sysman.ssa.taas.controller.utils;

public class TestDriverDetails
{
    private String assemblyInstanceTargetGUID;
    private TrialData.TestDriverDetails.TestDriverDeploymentData deploymentData;
    private String hostName;
    private Object instanceName;
    private String rootPassword;
    private Integer testDriverID;
    private String zone;
    private boolean existing;

    public String getAssemblyInstanceTargetGUID()
    {
        return assemblyInstanceTargetGUID;
    }

    public TrialData.TestDriverDetails.TestDriverDeploymentData getDeploymentData()
    {
        return deploymentData;
    }

    public String getHostName()
    {
        return hostName;
    }

    public Object getInstanceName()
    {
        return instanceName;
    }

    public String getRootPassword()
    {
        return rootPassword;
    }

    public Integer getTestDriverID()
    {
        return testDriverID;
    }

    public String getZone()
    {
        return zone;
    }

    public boolean isExisting()
    {
        return existing;
    }
}
