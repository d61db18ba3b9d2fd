/*
 * Contract for listing issue summaries that match IssuesQueryCriteria, sorted and paged by start
 * and count.
 */
package oracle.sysman.platform.events.service;

import java.util.List;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.events.service.model.IssueSummary;

public interface IssuesService {

  public List<IssueSummary> getIssues(IssuesQueryCriteria criteria, List<SortParameter> sort, int start, int count) throws Exception;

}
