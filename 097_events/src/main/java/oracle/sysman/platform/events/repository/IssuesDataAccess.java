/*
 * Contract for issues of any type. It declares a privilege check taking an issue type and a
 * message, a filtered, sorted and paged issue search, and a string map of ticket information for
 * one GUID and issue type.
 */
package oracle.sysman.platform.events.repository;

import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.events.repository.model.Issue;

public interface IssuesDataAccess extends BaseDataAccess {
    /**
     * Privilege names; as interface fields they are implicitly public, static and final.
     */
    final String VIEW_ISSUES_PRIV = "VIEW_ISSUES";
    final String MANAGE_INCIDENT_PRIV = "MANAGE_INCIDENT";
    final String MANAGE_PROBLEM_PRIV = "MANAGE_PROBLEM";

    public void checkManageIssuePriv(int issueType, String message)
            throws Exception;

    public List<Issue> getIssues(
            SearchFilter filter,
            List<SortParameter> sortBy,
            int offset,
            int limit)
            throws Exception;

    public Map<String, String> getTicketInfo(String guid, int issueType)
            throws Exception;
}
