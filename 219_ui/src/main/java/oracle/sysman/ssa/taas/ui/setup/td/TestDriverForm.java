/*
 * Mutable form bean holding the fields of one test driver being created or edited: id, name,
 * version, description, the test driver type id kept as text, and deployment plan name and URN
 * pairs for both the driver and its agent.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

public class TestDriverForm {
	private long id;
	private String name;
	private String version;
	private String deploymentPlanName;
	private String deploymentPlanUrn;
	/**
	 * Stored as text, the same form getCustomTypeItems uses for its item values.
	 */
	private String testDriverTypeId;
	private String description;
	private String agentVersion;
	private String agentDeploymentPlanName;
	private String agentDeploymentPlanUrn;
	
	/**
	 * Sets id to 0 and the other driver fields to null; the three agent fields keep their values.
	 */
	public void reset() {
		id = 0;
		name = null;
		version = null;
		deploymentPlanName = null;
		deploymentPlanUrn = null;
		testDriverTypeId = null;
		description = null;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setTestDriverTypeId(String id) {
		testDriverTypeId = id;
	}

	public String getTestDriverTypeId() {
		return testDriverTypeId;
	}

	public void setDeploymentPlanName(String deploymentPlanName) {
		this.deploymentPlanName = deploymentPlanName;
	}

	public String getDeploymentPlanName() {
		return deploymentPlanName;
	}

	public void setDeploymentPlanUrn(String deploymentPlanUrn) {
		this.deploymentPlanUrn = deploymentPlanUrn;
	}

	public String getDeploymentPlanUrn() {
		return deploymentPlanUrn;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
	public String getAgentVersion() {
		return agentVersion;
	}
	public void setAgentVersion(String agentVersion) {
		this.agentVersion = agentVersion;
	}
	public String getAgentDeploymentPlanName() {
		return agentDeploymentPlanName;
	}
	public void setAgentDeploymentPlanName(String agentDeploymentPlanName) {
		this.agentDeploymentPlanName = agentDeploymentPlanName;
	}
	public String getAgentDeploymentPlanUrn() {
		return agentDeploymentPlanUrn;
	}
	public void setAgentDeploymentPlanUrn(String agentDeploymentPlanUrn) {
		this.agentDeploymentPlanUrn = agentDeploymentPlanUrn;
	}
}
