package oracle.sysman.ssa.taas.controller.utils;

import java.util.Map;

import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;

/**
 * What the deployment procedures of a trial need of it: the environment, the test driver and the
 * test asset, as TrialUtils.prepareTrialData fills them in.
 */
public class TrialData
{
	private Integer trialID;
	private String trialName;
	private String owner;
	private TrialStatus currentTrialStatus;
	EnvironmentDetails environmentDetails;
	private TestDriverDetails testDriverDetails;
	private TestAssetDetails testAssetDetails;

	public Integer getTrialID()
	{
		return trialID;
	}

	public void setTrialID(Integer trialID)
	{
		this.trialID = trialID;
	}

	public String getTrialName()
	{
		return trialName;
	}

	public void setTrialName(String trialName)
	{
		this.trialName = trialName;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public TrialStatus getCurrentTrialStatus()
	{
		return currentTrialStatus;
	}

	public void setCurrentTrialStatus(TrialStatus currentTrialStatus)
	{
		this.currentTrialStatus = currentTrialStatus;
	}

	public EnvironmentDetails getEnvironmentDetails()
	{
		return environmentDetails;
	}

	public void setEnvironmentDetails(EnvironmentDetails environmentDetails)
	{
		this.environmentDetails = environmentDetails;
	}

	public TestDriverDetails getTestDriverDetails()
	{
		return testDriverDetails;
	}

	public void setTestDriverDetails(TestDriverDetails testDriverDetails)
	{
		this.testDriverDetails = testDriverDetails;
	}

	public TestAssetDetails getTestAssetDetails()
	{
		return testAssetDetails;
	}

	public void setTestAssetDetails(TestAssetDetails testAssetDetails)
	{
		this.testAssetDetails = testAssetDetails;
	}

	/**
	 * Seconds from now until an instance is stopped or deleted; -1 means never.
	 */
	public static class TaasInstanceSchedule
	{
		private final int numSeconds;

		private TaasInstanceSchedule(int numSeconds)
		{
			this.numSeconds = numSeconds;
		}

		public static TaasInstanceSchedule getInstance(int numSeconds)
		{
			return new TaasInstanceSchedule(numSeconds);
		}

		public int getNumSeconds()
		{
			return numSeconds;
		}
	}

	/**
	 * The request of an environment or test driver deployment; the creator is the trial's owner.
	 */
	public class InstanceDeploymentData extends DeploymentData
	{
		private String agentInstallUserPassword;

		public String getAgentInstallUserPassword()
		{
			return agentInstallUserPassword;
		}

		public void setAgentInstallUserPassword(String agentInstallUserPassword)
		{
			this.agentInstallUserPassword = agentInstallUserPassword;
		}

		@Override
		public String getCreatedBy()
		{
			return TrialData.this.owner;
		}
	}

	public class EnvironmentDetails
	{
		boolean isSystem;
		boolean noEnv;
		private int environmentID;
		private boolean existing;
		private String systemGUID;
		private String instanceName;
		private String rootPassword;
		private String webComponent;
		private String zone;
		private String hostName;
		private String assemblyInstanceTargetGUID;
		private TaasInstanceSchedule stopSchedule;
		private TaasInstanceSchedule deleteSchedule;
		private EnvironmentDeploymentData deploymentData;

		public boolean isSystem()
		{
			return isSystem;
		}

		public void setIsSystem(boolean isSystem)
		{
			this.isSystem = isSystem;
		}

		public boolean isNoEnv()
		{
			return noEnv;
		}

		public void setNoEnv(boolean noEnv)
		{
			this.noEnv = noEnv;
		}

		public void setEnvironmentID(int environmentID)
		{
			this.environmentID = environmentID;
		}

		public boolean isExisting()
		{
			return existing;
		}

		public void setExisting(boolean existing)
		{
			this.existing = existing;
		}

		public String getSystemGUID()
		{
			return systemGUID;
		}

		public void setSystemGUID(String systemGUID)
		{
			this.systemGUID = systemGUID;
		}

		public String getInstanceName()
		{
			return instanceName;
		}

		public void setInstanceName(String instanceName)
		{
			this.instanceName = instanceName;
		}

		public String getRootPassword()
		{
			return rootPassword;
		}

		public void setRootPassword(String rootPassword)
		{
			this.rootPassword = rootPassword;
		}

		public String getWebComponent()
		{
			return webComponent;
		}

		public void setWebComponent(String webComponent)
		{
			this.webComponent = webComponent;
		}

		public String getZone()
		{
			return zone;
		}

		public void setZone(String zone)
		{
			this.zone = zone;
		}

		public String getHostName()
		{
			return hostName;
		}

		public void setHostName(String hostName)
		{
			this.hostName = hostName;
		}

		public String getAssemblyInstanceTargetGUID()
		{
			return assemblyInstanceTargetGUID;
		}

		public void setAssemblyInstanceTargetGUID(String assemblyInstanceTargetGUID)
		{
			this.assemblyInstanceTargetGUID = assemblyInstanceTargetGUID;
		}

		public TaasInstanceSchedule getStopSchedule()
		{
			return stopSchedule;
		}

		public void setStopSchedule(TaasInstanceSchedule stopSchedule)
		{
			this.stopSchedule = stopSchedule;
		}

		public TaasInstanceSchedule getDeleteSchedule()
		{
			return deleteSchedule;
		}

		public void setDeleteSchedule(TaasInstanceSchedule deleteSchedule)
		{
			this.deleteSchedule = deleteSchedule;
		}

		public EnvironmentDeploymentData getDeploymentData()
		{
			return deploymentData;
		}

		public void setDeploymentData(EnvironmentDeploymentData deploymentData)
		{
			this.deploymentData = deploymentData;
		}

		public class EnvironmentDeploymentData extends InstanceDeploymentData
		{
		}
	}

	public class TestDriverDetails
	{
		private Integer testDriverID;
		private boolean existing;
		private String instanceName;
		private String rootPassword;
		private String zone;
		private String hostName;
		private String assemblyInstanceTargetGUID;
		private TaasInstanceSchedule stopSchedule;
		private TaasInstanceSchedule deleteSchedule;
		private TestDriverDeploymentData deploymentData;

		public Integer getTestDriverID()
		{
			return testDriverID;
		}

		public void setTestDriverID(int testDriverID)
		{
			this.testDriverID = testDriverID;
		}

		public boolean isExisting()
		{
			return existing;
		}

		public void setExisting(boolean existing)
		{
			this.existing = existing;
		}

		public String getInstanceName()
		{
			return instanceName;
		}

		public void setInstanceName(String instanceName)
		{
			this.instanceName = instanceName;
		}

		public String getRootPassword()
		{
			return rootPassword;
		}

		public void setRootPassword(String rootPassword)
		{
			this.rootPassword = rootPassword;
		}

		public String getZone()
		{
			return zone;
		}

		public void setZone(String zone)
		{
			this.zone = zone;
		}

		public String getHostName()
		{
			return hostName;
		}

		public void setHostName(String hostName)
		{
			this.hostName = hostName;
		}

		public String getAssemblyInstanceTargetGUID()
		{
			return assemblyInstanceTargetGUID;
		}

		public void setAssemblyInstanceTargetGUID(String assemblyInstanceTargetGUID)
		{
			this.assemblyInstanceTargetGUID = assemblyInstanceTargetGUID;
		}

		public TaasInstanceSchedule getStopSchedule()
		{
			return stopSchedule;
		}

		public void setStopSchedule(TaasInstanceSchedule stopSchedule)
		{
			this.stopSchedule = stopSchedule;
		}

		public TaasInstanceSchedule getDeleteSchedule()
		{
			return deleteSchedule;
		}

		public void setDeleteSchedule(TaasInstanceSchedule deleteSchedule)
		{
			this.deleteSchedule = deleteSchedule;
		}

		public TestDriverDeploymentData getDeploymentData()
		{
			return deploymentData;
		}

		public void setDeploymentData(TestDriverDeploymentData deploymentData)
		{
			this.deploymentData = deploymentData;
		}

		public class TestDriverDeploymentData extends InstanceDeploymentData
		{
		}
	}

	public class TestAssetDetails
	{
		private int testAssetID;
		private String scenarioEntityURN;
		private Map<String, Object> testAssetConfiguration;

		public void setTestAssetID(int testAssetID)
		{
			this.testAssetID = testAssetID;
		}

		public String getScenarioEntityURN()
		{
			return scenarioEntityURN;
		}

		public void setScenarioEntityURN(String scenarioEntityURN)
		{
			this.scenarioEntityURN = scenarioEntityURN;
		}

		public Map<String, Object> getTestAssetConfiguration()
		{
			return testAssetConfiguration;
		}

		public void setTestAssetConfiguration(Map<String, Object> testAssetConfiguration)
		{
			this.testAssetConfiguration = testAssetConfiguration;
		}
	}
}
