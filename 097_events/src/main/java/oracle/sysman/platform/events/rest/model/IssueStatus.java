package oracle.sysman.platform.events.rest.model;

import java.util.List;

import oracle.sysman.platform.events.model.Status;

/**
 * A plain holder. Both fields stay null until their setters are called.
 */
public class IssueStatus {

	private Status status;
	private List<ResolutionState> customStatus;
	
	/**
	 * Gets the  status of the Issue
	 */
	public Status getStatus() {
         return this.status;
	}
	public void setStatus(final Status status) {
		this.status = status;
	}
	
	/**
	 * Gets the list of custom resolution states of the issue.
	 */
	public List<ResolutionState> getCustomStatus() {
		return customStatus;
	}
	public void setCustomStatus(final List<ResolutionState> customStatus) {
		this.customStatus = customStatus;
	}

	
}
