package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.events.model.EscalationLevels;
import oracle.sysman.platform.events.model.IssueType;
import oracle.sysman.platform.events.model.TargetInfo;
import oracle.sysman.platform.events.service.model.IncidentSummary;

/**
 * Jackson writes these properties first, in this order; getters not listed here follow them.
 */
@JsonPropertyOrder ( {
		  "id",
	      "displayId",
	      "message",
		  "targets",	
		  "nonTargetEntities",	
		  "timeCreated",
		  "timeUpdated",
		  "ageInHours",
		  "isOpen",
		  "status",
		  "owner",
	      "isAcknowledged",
	      "isEscalated",
		  "escalationLevel",
		  "priority",
	      "suppressionStatus",
	      "severity",
	      "canBeManuallyClosed",
		  "ticket",
		  "isDiagnosticIncident"
})
public class IncidentSummaryResource {

	@JsonIgnore
	IncidentSummary incidentSummary;

	// Only these six fields are sortable, and their values are lower-case column names, unlike the
	// event map.
	@JsonIgnore
	public static Map<String, String> SORT_FIELD_TO_COLUMN_MAP = new HashMap<String, String>();

	@JsonProperty
	protected Links links;

	static {	
		SORT_FIELD_TO_COLUMN_MAP.put("id", "issue_id");
		SORT_FIELD_TO_COLUMN_MAP.put("displayId", "issue_num");
		SORT_FIELD_TO_COLUMN_MAP.put("timeCreated", "creation_date");
		SORT_FIELD_TO_COLUMN_MAP.put("timeUpdated", "last_updated_date");
		SORT_FIELD_TO_COLUMN_MAP.put("status", "resolution_state");
		SORT_FIELD_TO_COLUMN_MAP.put("owner", "owner");
	}

	public IncidentSummaryResource(IncidentSummary incidentSummary, HttpServletRequest request){

		this.incidentSummary = incidentSummary;
		// getId reads incidentSummary, so the assignment above must come first.
		this.links = getLinksWithSelfLink(request, getId(), incidentSummary);
	}

	/**
	 * Gets the issue id
	 */
	public String getId(){

		return incidentSummary.getId();
	}

	/**
	 * Gets the display id that is used for reference to the issue
	 */
	public int getDisplayId(){
		
		return incidentSummary.getDisplayId();
	}

	/**
	 * Gets the summary for the issue
	 */
	public String getMessage() {

		return incidentSummary.getSummary();
	}
	
	/**
	 * Gets the list of targets for which this issue was reported
	 */
	public List<Target> getTargets() {

		List<Target> targetsList = null;
		if (incidentSummary.getTargetInfoList() != null && !incidentSummary.getTargetInfoList().isEmpty()) {

			targetsList = new ArrayList<Target> ();
			for (TargetInfo targetInfo : incidentSummary.getTargetInfoList()) {
				targetsList.add (new Target (targetInfo));
			}
		}
		return targetsList;
	}

	/**
	 * Gets the non target entities for which this issue was reported
	 */
	public List<SourceEntity> getNonTargetEntities() {

		if (!StringUtil.isEmpty(incidentSummary.getSourceObjId())){

			List<SourceEntity> entitiesList = new ArrayList<SourceEntity>();
			entitiesList.add(new SourceEntity(incidentSummary));

			return entitiesList;
		}	

		return null;
	}
	
	/**
	 * Gets the severity of the issue.
	 */
	public String getSeverity() {

		if (incidentSummary.getSeverityCode() != null) {
			return incidentSummary.getSeverityCode().getLocalizedLabel(ExecutionContext.getClientLocale ());
		}
		return null;
	}

	/**
	 * Gets the un-translated message of the incident.
	 */
	public String getUntranslatedMessage() {
		
		return incidentSummary.getUntranslatedMessage();
	}
	
	/**
	 * Gets the lifecycle status of the issue
	 */
	public String getLifeCycleStatus() {
		
		return incidentSummary.getLifeCycleStatus();
	}
	
	/**
	 * Gets the contact information
	 */
	public String getContact() {
		
		return incidentSummary.getContact();
	}
	
	/**
	 * Gets the cost center information
	 */
	public String getCostCenter() {
		
		return incidentSummary.getCostCenter();
	}
	
	/**
	 * Gets the priority of the issue.
	 */
	public Priority getPriority() {
		
		return new Priority (incidentSummary.getPriorityCode());
	}

	/**
	 * Gets the issue status
	 */
	public String getStatus() {

		return incidentSummary.getStatus();
	}

	/**
	 * Gets the age of the incident in hours
	 */
	public Integer getAgeInHours() {

		if (incidentSummary.getAge() != null) {

			return incidentSummary.getAge().intValue();
		}
		return null;
	}
	
	/**
	 * Gets the time issue was reported
	 */
	public String getTimeCreated() {

		return incidentSummary.getTimeCreated();
	}
	
	/**
	 * Gets the time issue status was updated
	 */
	public String getTimeUpdated() {

		return incidentSummary.getTimeUpdated();
	}
	
	/**
	 * Gets the owner of the issue
	 */
	public String getOwner() {

		return incidentSummary.getOwner();
	}
		
	/**
	 * indicates if incident has been acknowledged
	 */
	public Boolean getIsAcknowledged() {

		return incidentSummary.getIsAcknowledged();
	}
		
	/**
	 * indicates if incident is escalated
	 */
	public Boolean getIsEscalated() {

		return incidentSummary.getIsEscalated();
	}
	
	/**
	 * Gets the escalation level of the incident.
	 */
	public EscalationLevel getEscalationLevel() {

		// Assumes getEscalationLevels maps every stored level. A null result would fail inside the
		// EscalationLevel constructor.
		if (incidentSummary.getEscalatedLevel() != null) { 

			return new EscalationLevel(EscalationLevels.getEscalationLevels(incidentSummary.getEscalatedLevel()));
		}
		return null;
	}
	

	/**	
	 * Gets the ticket for the incident, if any
	 */
	public TicketSummary getTicket() throws Exception {

		if (incidentSummary.getTicketInfo() != null) {

			return new TicketSummary (incidentSummary);
		}
		return null;
	}

	/**
	 * Gets the suppression of the incident
	 */
	public SuppressionStatus getSuppressionStatus() {

		return new SuppressionStatus (incidentSummary);
	}

	/**
	 * Indicates if the issue can be closed manually
	 */
	public Boolean getCanBeManuallyClosed() {

		return incidentSummary.getIsManuallyClosed();
	}

	/**
	 * Indicates whether issue is open
	 */
	public Boolean getIsOpen() {

		return incidentSummary.getIsOpen();
	}

	/**
	 * Gets flag which tells whether this a diagnostic incident or not
	 */
	public Boolean getIsDiagnosticIncident() {

		return incidentSummary.getIsDiagnosticIncident();
	}

	private static Links getLinksWithSelfLink(HttpServletRequest request, String id, IncidentSummary incidentSummary) {

		Links links = null;

		if (request != null && id != null) {

			// Example: id 42 gives /em/api/incidents/42, or /em/api/problems/42 when the issue
			// type parses to PROBLEM.
			String selfHref = "/em/api/incidents/" + id;
			
			// The issue type is a numeric string. A non-numeric value throws NumberFormatException
			// from the constructor.
			if (null != incidentSummary.getIssueType() && IssueType.PROBLEM.equals(IssueType.getIssueType(Integer.parseInt(incidentSummary.getIssueType()))))
			{
				selfHref = "/em/api/problems/" + id;
			}

			links = new Links();
			links.addSelfLink(selfHref);
		}
		return links;
	}
}
