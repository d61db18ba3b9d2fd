/*
 * Holds the issue type and a processing hints map for subclasses; IncidentImpl fills the hints
 * when reading a repository row and later looks up its runbook name there.
 */
package oracle.sysman.platform.events.repository.model.impl;

import java.util.Map;

import oracle.sysman.platform.events.repository.model.Issue;

/**
 * Super class for all common attributes across issue types
 **/
public class IssueImpl implements Issue
{
  protected String issueType;
  private Map<String,String> mProcessingHints = null;
  
  public String getIssueType() {
    return issueType;
  }
  
  public void setIssueType(String issueType) {
    this.issueType = issueType;
  }
  
  /**
   * Returns a raw Map, so callers must cast it; it is null until hints are set.
   */
  protected Map getProcessingHints()
  {
    return this.mProcessingHints;
  }
  
  protected void setProcessingHints(Map<String,String> processingHints)
  {
    this.mProcessingHints=processingHints;
  }
  
 

}
