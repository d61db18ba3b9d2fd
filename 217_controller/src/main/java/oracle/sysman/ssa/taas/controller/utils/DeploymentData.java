/*
 * Holds the parameters of a deployment request: the target instance, request names, plan URN,
 * password, owner, zone, expiry and deployment type. Getters are public, but setters are
 * package-private, so only code in this package can fill an instance.
 */
package oracle.sysman.ssa.taas.controller.utils;

import java.util.Date;

public class DeploymentData
{

	public enum DeploymentType
	{
		ENV,
		TD,
		TDAGENTSCALEUP,
		TDAGENTSCALEDOWN;

		/**
		 * Matches the exact, case-sensitive constant name. A null or unknown name returns null
		 * rather than throwing as valueOf would.
		 */
		public static DeploymentType fromName(String name)
		{
			if ("ENV".equals(name)) return ENV;
			if ("TD".equals(name)) return TD;
			if ("TDAGENTSCALEUP".equals(name)) return TDAGENTSCALEUP;
			if ("TDAGENTSCALEDOWN".equals(name)) return TDAGENTSCALEDOWN;
			return null;
		}
	}


	Integer instanceId;
	String assemblyInstanceName;
	String requestName;
	String requestDescription;
	String creatingApplication;
	String createdBy;
	String depPlanURN;
	String password;
	String owner;
	DeploymentType deploymentType;
	Date expiryDate;
	String zone;

	public Integer getInstanceId()
	{
		return instanceId;
	}

	void setInstanceId(Integer instanceId)
	{
		this.instanceId = instanceId;
	}

	public String getAssemblyInstanceName()
	{
		return assemblyInstanceName;
	}

	void setAssemblyInstanceName(String assemblyInstanceName)
	{
		this.assemblyInstanceName = assemblyInstanceName;
	}

	public String getRequestName()
	{
		return requestName;
	}

	void setRequestName(String requestName)
	{
		this.requestName = requestName;
	}

	public String getRequestDescription()
	{
		return requestDescription;
	}

	void setRequestDescription(String requestDescription)
	{
		this.requestDescription = requestDescription;
	}

	//TODO: Make it from a parameter entry.
	public String getCreatingApplication()
	{
		// This is the same fixed application name that getScaledDepPlan passes to initRequest.
		return "TAAS";
	}

	public String getCreatedBy()
	{
		// The creator is stored in the owner field, and setCreatedBy writes that same field.
		return owner;
	}

	void setCreatedBy(String owner)
	{
		this.owner = owner;
	}

	public String getDepPlanURN()
	{
		return depPlanURN;
	}

	void setDepPlanURN(String depPlanURN)
	{
		this.depPlanURN = depPlanURN;
	}

	public String getPassword()
	{
		return password;
	}

	void setPassword(String password)
	{
		this.password = password;
	}

	public DeploymentType getDeploymentType()
	{
		return deploymentType;
	}

	void setDeploymentType(DeploymentType deploymentType)
	{
		this.deploymentType = deploymentType;
	}

	public Date getExpiryDate()
	{
		return expiryDate;
	}

	void setExpiryDate(Date expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	public String getZone()
	{
		return zone;
	}

	void setZone(String zone)
	{
		this.zone = zone;
	}
}
