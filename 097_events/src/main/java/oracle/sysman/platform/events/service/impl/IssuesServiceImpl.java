/*
 * Lists issues for a query. The criteria are turned into a search filter, and the repository is
 * queried with the sort list and paging window. Each returned issue is wrapped as an incident
 * summary in the client locale. The whole call is timed by a stopwatch stopped in finally, and
 * failures are logged and rethrown.
 */
package oracle.sysman.platform.events.service.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.events.repository.IssuesDataAccess;
import oracle.sysman.platform.events.repository.SearchFilter;
import oracle.sysman.platform.events.repository.SearchFilterFactory;
import oracle.sysman.platform.events.repository.model.Incident;
import oracle.sysman.platform.events.repository.model.Issue;
import oracle.sysman.platform.events.service.IssuesQueryCriteria;
import oracle.sysman.platform.events.service.IssuesService;
import oracle.sysman.platform.events.service.model.IssueSummary;
import oracle.sysman.platform.events.service.model.impl.IncidentSummaryImpl;

public class IssuesServiceImpl implements IssuesService {
	private static Logger logger = LoggerFactory.getLogger(IssuesServiceImpl.class);
	
	/**
	 * Resolved from ExecutionContext when the service is constructed.
	 */
	private IssuesDataAccess oIssuesDataAccess =
			(IssuesDataAccess) ExecutionContext.getImplementation(IssuesDataAccess.class);
	
	public IssuesServiceImpl() {
    }
	
	@Override
    public List<IssueSummary> getIssues(IssuesQueryCriteria queryCrit, List<SortParameter> sortByList,
    		int offset, int limit) throws Exception {	

		List<IssueSummary> issueSummaryList = new ArrayList<IssueSummary>();

		SearchFilter searchFilter = null;
		try {
			ThreadWatcher.startStopWatch("IssuesServiceImpl.getIssues");
			searchFilter = SearchFilterFactory.generateSearchFilterFromParams(queryCrit);
			
			List<Issue> issuesList = oIssuesDataAccess.getIssues(searchFilter,sortByList, offset,limit);
			if (issuesList != null) {
				// Every issue is cast to Incident. A result holding another Issue subtype ends in
				// a ClassCastException, which the catch below logs and rethrows.
				issuesList.forEach((issue) -> issueSummaryList.add(new IncidentSummaryImpl((Incident)issue, ExecutionContext.getClientLocale())));
			}
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw ex;
		} finally {
			ThreadWatcher.stopStopWatch("IssuesServiceImpl.getIssues");
		}
		return issueSummaryList;
	}

}
