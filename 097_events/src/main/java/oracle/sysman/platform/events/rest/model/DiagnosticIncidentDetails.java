package oracle.sysman.platform.events.rest.model;

import oracle.sysman.platform.events.service.model.IncidentDetails;

/**
 * The values are copied once at construction, so later changes to the source details are not seen.
 */
public class DiagnosticIncidentDetails {

	private Integer problemDisplayId;
	private String problemId;
	private String executionContextId;

	/**
	 * A null incidentDetails throws here. IncidentResource builds this only when a problem id is
	 * set.
	 */
	public DiagnosticIncidentDetails (IncidentDetails incidentDetails) {

		problemDisplayId = incidentDetails.getProblemDisplayId();
		problemId = incidentDetails.getProblemId();
		executionContextId = incidentDetails.getExecutionContextId();
	}

	/**
	 * returns the display id that is used for reference to the diagnostic problem
	 */
	public Integer getProblemDisplayId() {
		return problemDisplayId;
	}

	/**
	 * Returns the problem id of the diagnostic problem 
	 */
	public String getProblemId() {
		return problemId;
	}

	/**
	 * returns the execution context id of the diagnostic problem
	 */
	public String getExecutionContextId() {
		return executionContextId;
	}

}
