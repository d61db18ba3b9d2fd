/*
 * Describes one OLT load-test session and the trial it is linked to. OltReportDAO builds it
 * through the four-argument constructor from the session row, then sets the version and the trial
 * id and guid with setters. Those three fields stay null when only the constructor is used. A
 * session counts as complete once it has a finish time.
 */
package oracle.sysman.ssa.taas.model.report.olt;

import java.util.Date;

/**
 * OLT Session POJO
 */
public final class OltSession
{
  public static final int NULL_ID = -1;

  private Long trialId;
  private String trialGuid;
  private Long sessionId;
  private String sessionName;
  private Date startTime;
  private Date finishTime;

  /**
   * Public default constructor
   */
  public OltSession()
  {
  }

  /**
   * @param id the session identifier.
   */
  public OltSession(Long id, String name, Date start, Date finish)
  {
    this.sessionId = id;
    this.sessionName = name;
    this.startTime = start;
    this.finishTime = finish;
  }

  public void setSessionId(Long sessionId)
  {
    this.sessionId = sessionId;
  }

  public Long getSessionId()
  {
    return sessionId;
  }

  public void setSessionName(String sessionName)
  {
    this.sessionName = sessionName;
  }

  public String getSessionName()
  {
    return sessionName;
  }

  public void setStartTime(Date startTime)
  {
    this.startTime = startTime;
  }

  public Date getStartTime()
  {
    return startTime;
  }

  public void setFinishTime(Date finishTime)
  {
    this.finishTime = finishTime;
  }

  public Date getFinishTime()
  {
    return finishTime;
  }

  /**
   * Only the finish time is checked; a null start time does not change the result.
   */
  public boolean isComplete()
  {
    return this.finishTime != null;
  }

  public void setTrialId(Long trialId)
  {
    this.trialId = trialId;
  }

  public Long getTrialId()
  {
    return trialId;
  }

  public void setTrialGuid(String trialGuid)
  {
    this.trialGuid = trialGuid;
  }

  public String getTrialGuid()
  {
    return trialGuid;
  }

  /**
   * Set by the DAO from the second '|'-separated piece of the session's path column.
   */
  private String oltVersion;

  public void setOltVersion(String oltVersion)
  {
    this.oltVersion = oltVersion;
  }

  public String getOltVersion()
  {
    return oltVersion;
  }
}
