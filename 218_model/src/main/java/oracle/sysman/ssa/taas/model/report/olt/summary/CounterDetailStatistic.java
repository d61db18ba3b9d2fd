/*
 * Extends CounterStatistic with per-counter detail used in summary reports. The values are held as
 * plain fields and read and written through paired accessors, with no validation or derived
 * values. Most values are strings, so any number formatting must happen before they are set.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

public class CounterDetailStatistic extends CounterStatistic
{
  /**
   * This is a boxed Long, so it stays null until setCounterHeaderId is called.
   */
  private Long m_lCounterHeaderId;
  private String m_sObjectName;
  private String m_sInstanceName;
  private String m_sNiceName;
  /**
   * The pass, warning and fail values are kept as text, exactly as the caller supplies them.
   */
  private String m_sPass;
  private String m_sWarning;
  private String m_sFail;
  private String m_sStandardDeviation;
  private String m_sPercentile;

  public CounterDetailStatistic()
  {
     super();
  }
  
  public void setCounterHeaderId(Long counterHeaderId)
  {
    m_lCounterHeaderId = counterHeaderId;
  }

  public Long getCounterHeaderId()
  {
    return m_lCounterHeaderId;
  }
  
  public void setObjectName(String objectName)
  {
    m_sObjectName = objectName;
  }

  public String getObjectName()
  {
    return m_sObjectName;
  }

  public void setInstanceName(String instanceName)
  {
    m_sInstanceName = instanceName;
  }

  public String getInstanceName()
  {
    return m_sInstanceName;
  }  

  public void setPass(String pass)
  {
    m_sPass = pass;
  }

  public String getPass()
  {
    return m_sPass;
  }

  public void setFail(String fail)
  {
    m_sFail = fail;
  }

  public String getFail()
  {
    return m_sFail;
  }
  
  public void setStandardDeviation(String standardDeviation)
  {
    m_sStandardDeviation = standardDeviation;
  }
  
  public String getStandardDeviation()
  {
    return m_sStandardDeviation;
  }
  
  public void setPercentile(String percentile)
  {
    m_sPercentile = percentile;
  }
  
  public String getPercentile()
  {
    return m_sPercentile;
  }

  public void setWarning(String warning)
  {
    m_sWarning = warning;
  }
  
  public String getWarning()
  {
    return m_sWarning;
  }     
  
  public void setNiceName(String niceName)
  {
    m_sNiceName = niceName;
  }
  
  public String getNiceName()
  {
    return m_sNiceName;
  }  

}
