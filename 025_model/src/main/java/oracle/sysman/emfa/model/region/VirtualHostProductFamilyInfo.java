/*
 * Holds one row of web-tier routing data: a virtual host and port, the product families served
 * behind it, a processing time and the name of the OHS target it came from. An instance can also
 * act as a parent whose children list holds such rows.
 */
package oracle.sysman.emfa.model.region;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class VirtualHostProductFamilyInfo
{
  private String m_virtualHost = "";

  private String m_virtualPort = "";

  private String m_productFamily = "";

  private Float webtierTime;

  private String ohsTargetName = "";

  /**
   * Only parent entries fill this; it starts as an empty list, so iterating it is null-free unless
   * setChildren is given null.
   */
  private List children = new ArrayList();
  
  public void setVirtualHost(String m_virtualHost)
  {
    this.m_virtualHost = m_virtualHost;
  }

  public String getVirtualHost()
  {
    return m_virtualHost;
  }

  public void setProductFamily(String m_productFamily)
  {
    this.m_productFamily = m_productFamily;
  }

  public String getProductFamily()
  {
    return m_productFamily;
  }

  /**
   * Joins host and port only when both are non-null and not blank, e.g. "h1" and "443" give
   * "h1:443"; otherwise returns an empty string.
   */
  public String getVirtualHostPort()
  {
    if ((m_virtualHost != null) && (!m_virtualHost.trim().equals("")) && (m_virtualPort != null)
        && (!m_virtualPort.trim().equals("")))
    {
      return m_virtualHost + ":" + m_virtualPort;
    }
    else
    {
      return "";
    }
  }

  public void setWebtierTime(Float webtierTime)
  {
    this.webtierTime = webtierTime;
  }

  /**
   * A null time yields an empty string; otherwise the value is formatted for the client locale.
   */
  public String getWebtierTime()
  {
    if (webtierTime != null)
    {
      return NLSUtil.formatNumber(NLSUtil.getClientLocale(), webtierTime.floatValue(), 2, 2);
    }
    else
    {
      return "";
    }
  }

  public void setVirtualPort(String m_virtualPort)
  {
    this.m_virtualPort = m_virtualPort;
  }

  public String getVirtualPort()
  {
    return m_virtualPort;
  }

  public void setOhsTargetName(String ohsTargetName)
  {
    this.ohsTargetName = ohsTargetName;
  }

  public String getOhsTargetName()
  {
    return ohsTargetName;
  }

  public void setChildren(List children)
  {
    this.children = children;
  }

  public List getChildren()
  {
    return children;
  }

}
