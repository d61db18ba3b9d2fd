/*
 * Holds the issue type read from a repository Issue at construction and returns it unchanged;
 * IncidentSummaryImpl passes its Incident here through super.
 */
package oracle.sysman.platform.events.service.model.impl;

import oracle.sysman.platform.events.repository.model.Issue;
import oracle.sysman.platform.events.service.model.IssueSummary;

public class IssueSummaryImpl implements IssueSummary {

	private String issueType;
	
	public IssueSummaryImpl(Issue issue) {
		this.issueType = issue.getIssueType();
	}

	@Override
	public String getIssueType() {
		return issueType;
	}
}
