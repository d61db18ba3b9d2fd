/*
 * Serializable holder for a counter's header name and its last, minimum, maximum and average
 * values. All of them are stored as strings and none are computed here.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.io.Serializable;

public class CounterStatistic implements Serializable
{
  private String m_sCounterHeaderName;
  /**
   * This field backs getLastValue and setLastValue, even though its name is simply value.
   */
  private String m_sValue;
  private String m_sMinimum;
  private String m_sMaximum;
  private String m_sAverage;

  public CounterStatistic()
  {
  }

  public void setCounterHeaderName(String counterHeaderName)
  {
    m_sCounterHeaderName = counterHeaderName;
  }

  public String getCounterHeaderName()
  {
    return m_sCounterHeaderName;
  }
  
  public String getLastValue()
  {
    return m_sValue;
  }

  public void setLastValue(String value)
  {
    m_sValue = value;
  }
  
  public String getMinimum()
  {
    return m_sMinimum;
  }
  
  public void setMinimum(String minimum)
  {
    m_sMinimum = minimum;
  }

  public String getMaximum()
  {
    return m_sMaximum;
  }
  
  public void setMaximum(String maximum)
  {
    m_sMaximum = maximum;
  }
  
  public String getAverage()
  {
    return m_sAverage;
  }
  
  public void setAverage(String average)
  {
    m_sAverage = average;
  }
}
