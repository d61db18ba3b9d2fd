/*
 * Holds one sampled value of an OLT counter, as read by OltReportDAO.getCounterRuns from
 * em_taas_olt_counterrun; sessionId and counterId tie it back to its OltCounter.
 */
package oracle.sysman.ssa.taas.model.report.olt;

import java.util.Date;

public class OltCounterRun
{
  private Long sessionId;
  private Long counterId;
  private Long counterRunId;
  private double counterValue;
  /**
   * Filled from a timestamp the DAO reads with a UTC calendar, so the instant does not shift with
   * the JVM's default time zone.
   */
  private Date counterTime;

  public OltCounterRun()
  {
  }

  public void setSessionId(Long sessionId)
  {
    this.sessionId = sessionId;
  }

  public Long getSessionId()
  {
    return sessionId;
  }

  public void setCounterId(Long counterId)
  {
    this.counterId = counterId;
  }

  public Long getCounterId()
  {
    return counterId;
  }

  public void setCounterRunId(Long counterRunId)
  {
    this.counterRunId = counterRunId;
  }

  public Long getCounterRunId()
  {
    return counterRunId;
  }

  public void setCounterValue(double counterValue)
  {
    this.counterValue = counterValue;
  }

  public double getCounterValue()
  {
    return counterValue;
  }

  public void setCounterTime(Date counterTS)
  {
    this.counterTime = counterTS;
  }

  public Date getCounterTime()
  {
    return counterTime;
  }
}
