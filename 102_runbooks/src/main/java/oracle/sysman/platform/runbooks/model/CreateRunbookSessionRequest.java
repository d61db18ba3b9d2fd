package oracle.sysman.platform.runbooks.model;

import oracle.sysman.platform.common.util.StringUtil;

/**
 * Container for the Create Runbook Session API request.
 */

public class CreateRunbookSessionRequest
{

  private String          runbookId;
  private ExternalContext context;

  public CreateRunbookSessionRequest()
  {}

  /**
   * @return the runbookId
   */
  public String getRunbookId()
  {
    return runbookId;
  }

  /**
   * @param runbookId the runbookId to set
   */
  public void setRunbookId( final String runbookId )
  {
    this.runbookId = runbookId;
  }

  /**
   * @return the context
   */
  public ExternalContext getContext()
  {
    return context;
  }

  /**
   * @param context the context to set
   */
  public void setContext( final ExternalContext context )
  {
    this.context = context;
  }

  /**
   * Null fields are omitted, so an empty request prints as an empty JSON object.
   */
  @Override
  public String toString()
  {
    return StringUtil.convertToJsonByExcludingNulls(this);
  }
}
