/*
 * Groups the values for one deployment: a homogeneous group label, an instance GUID, an execution
 * URL, a schedule and a map from string ids to plan wizard buttons. Only the default constructor
 * exists, so each field is null until its setter runs. The map is kept by reference.
 */
package oracle.sysman.mos.patchauto.model.entities;

import java.util.Map;

import oracle.sysman.emSDK.sch.Schedule;

public class DeploymentInfo {
	private String homogeneousGroupLabel;
	private String instanceGuid;
	private String executionUrl;
	private Schedule schedule;
	private Map<String, EMPlanWizardButton> idButtonMap;

	public void setHomogeneousGroupLabel(String homogeneousGroupLabel) {
		this.homogeneousGroupLabel = homogeneousGroupLabel;
	}

	public String getHomogeneousGroupLabel() {
		return this.homogeneousGroupLabel;
	}

	public void setExecutionUrl(String executionUrl) {
		this.executionUrl = executionUrl;
	}

	public String getExecutionUrl() {
		return this.executionUrl;
	}

	public void setIdButtonMap(Map<String, EMPlanWizardButton> idButtonMap) {
		this.idButtonMap = idButtonMap;
	}

	public Map<String, EMPlanWizardButton> getIdButtonMap() {
		return this.idButtonMap;
	}

	public void setInstanceGuid(String instanceGuid) {
		this.instanceGuid = instanceGuid;
	}

	public String getInstanceGuid() {
		return this.instanceGuid;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public Schedule getSchedule() {
		return this.schedule;
	}
}
