/*
 * Holds one named status with display text, a progress percentage string and related values.
 * ModelFactory.createStatusDetail sets the key and fills the rest from a map through BeanUtils.
 */
package oracle.sysman.vt.ovca.model;

import java.util.Map;

/**
 *
 * A StatusDetail model represents a possible status with its corresponding info attributes.
 *
 */
public class StatusDetail
{
  private String m_key;

  private String m_text;

  /**
   * RackComponent reads this as text, where exactly "100" means provisioning ended good.
   */
  private String m_pct;

  private Map<String, Object> m_func;

  private String m_good;

  private String m_bad;

  public StatusDetail(String key)
  {
    m_key = key;
  }

  public String getKey()
  {
    return m_key;
  }

  public void setKey(String key)
  {
    m_key = key;
  }

  public String getText()
  {
    return m_text;
  }

  public void setText(String text)
  {
    m_text = text;
  }

  public String getPct()
  {
    return m_pct;
  }

  public void setPct(String pct)
  {
    m_pct = pct;
  }

  /**
   * Returns the stored map, typed as Object.
   */
  public Object getFunc()
  {
    return m_func;
  }

  public void setFunc(Map<String, Object> func)
  {
    m_func = func;
  }

  public String getGood()
  {
    return m_good;
  }

  public void setGood(String good)
  {
    m_good = good;
  }

  public String getBad()
  {
    return m_bad;
  }

  public void setBad(String bad)
  {
    m_bad = bad;
  }
}
