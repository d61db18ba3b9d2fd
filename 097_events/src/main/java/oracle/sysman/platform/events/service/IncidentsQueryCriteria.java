/*
 * Criteria whose issue type is always 1, regardless of the type field.
 */
package oracle.sysman.platform.events.service;

public class IncidentsQueryCriteria extends IssuesQueryCriteria {
  
  @Override
  public Integer getIssueType()
  {
    return new Integer(1);
  }
}
