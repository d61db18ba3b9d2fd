/*
 * Read-only view of an incident, built on Issue. It exposes identity and number, a summary with
 * its NLS id, params and bundle, the targets involved, lifecycle status, owner, contact and cost
 * center, and priority and severity codes along with the previous severity. It also covers
 * int-valued open, acknowledged, escalated, diagnostic, auto-closed and suppressed flags,
 * suppression details, and the rule that created it. The remaining getters give event counts,
 * grouping id and attributes, a linked problem, execution context, first event sequence id,
 * run-book name and ticket info.
 */
package oracle.sysman.platform.events.repository.model;

import java.util.HashMap;
import java.util.List;

import oracle.sysman.platform.events.model.PriorityCode;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.model.TargetInfo;
import oracle.sysman.platform.events.model.TicketInfo;

public interface Incident extends Issue {
	public SeverityCode getSeverityCode();

	public String getId();

	public int getNum();

	public String getSummary();

	public String getSummaryNLSId();

	public String getSummaryNLSParams();

	public String getSummaryResBundle();

	public String getUntranslatedMessage();

	public List<TargetInfo> getTargetInfoList();

	public String getLifeCycleStatus();

	public String getContact();

	public String getCostCenter();

	public PriorityCode getPriorityCode();

	public String getStatus();

	public String getTimeCreated();

	public String getTimeUpdated();

	public String getOwner();

	public int getIsOpen();

	public int getIsAcknowledged();

	public int getIsEscalated();

	public int getIsDiagnosticIncident();

	public List<String> getCategoryList();

	public TicketInfo getTicketInfo();

	public int getIsAutoClosed();

	public int getIsSuppressed();

	public int getSuppressionType();

	public String getSuppressUntil();

	public String getCreatedByRuleId();

	public int getEscalatedLevel();

	public String getSourceObjId();

	public String getSourceObjType();

	public String getSourceObjName();

	public String getSourceObjSubType();

	public SeverityCode getPreviousSeverityCode();

	/**
	 * The three counts are boxed Integers, so an implementation can return null for an unknown
	 * count instead of 0.
	 */
	public Integer getTotalEventsCount();

	public Integer getSymptomEventsCount();

	public Integer getCauseEventsCount();

	public String getGroupingId();

	/**
	 * The return type is a concrete HashMap, so implementations must supply that class rather than
	 * any Map.
	 */
	public HashMap<String, String> getGroupingAttributes();
	
	public Integer getProblemDisplayId();

	public String getProblemId();

	public String getExecutionContextId();

	public String getFirstEventSequenceId();

	public String getAssociatedRunBookInternalName();
}
