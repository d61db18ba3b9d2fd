/*
 * Carries one counter header row of an OLT session. OltReportDAO.getCountersBySessionId fills one
 * instance per row of em_taas_olt_counterhdr, and its session id and counter id are what
 * getCounterRuns takes to fetch that counter's values.
 */
package oracle.sysman.ssa.taas.model.report.olt;

public class OltCounter
{
  private Long sessionId;
  /**
   * Together with sessionId, this picks the counter whose values OltReportDAO.getCounterRuns
   * returns.
   */
  private Long counterId;
  private String counterName;
  private String objName;
  private String instName;
  private String niceName;
  /**
   * Kept as a primitive, so it reads 0 until set; the DAO copies it straight from the
   * aggregationtype column.
   */
  private int aggregationType;

  public OltCounter()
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

  public void setCounterName(String counterName)
  {
    this.counterName = counterName;
  }

  public String getCounterName()
  {
    return counterName;
  }

  public void setObjName(String objName)
  {
    this.objName = objName;
  }

  public String getObjName()
  {
    return objName;
  }

  public void setInstName(String instName)
  {
    this.instName = instName;
  }

  public String getInstName()
  {
    return instName;
  }

  public void setNiceName(String niceName)
  {
    this.niceName = niceName;
  }

  public String getNiceName()
  {
    return niceName;
  }

  public void setAggregationType(int aggregationType)
  {
    this.aggregationType = aggregationType;
  }

  public int getAggregationType()
  {
    return aggregationType;
  }
}
