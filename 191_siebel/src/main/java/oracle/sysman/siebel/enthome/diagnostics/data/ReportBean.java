/*
 * Carries the settings of one diagnostic report as strings: name, GUID, type, level, bucket, user,
 * target, chart types, time window, server, component and enterprise. They are filled by the long
 * constructor or by setters. Every field starts null. toString gives a space-separated name=value
 * dump, and the server-name list getter never returns null.
 */
package oracle.sysman.siebel.enthome.diagnostics.data;

import java.util.ArrayList;

public class ReportBean
{  
  private String m_reportType = null;
  private String m_reportLevel = null;
  private String m_user = null;
  private String m_reportGuid = null;
  private String m_targetType = null;
  private String m_bucketId = null;
  private String m_reportName = null;
  private String m_reportChartType = null;
  /**
   * Has no setter, so only the long constructor assigns it.
   */
  private String m_reportPieChartType = null;
  /**
   * The start and end of the report window are kept as plain strings, with no parsing or ordering
   * check here.
   */
  private String m_startTime = null;
  private String m_endTime = null;
  private String m_componentName = null;
  private String m_serverName = null;
  private String m_targetName = null;
  private String m_enterprise = null;

  /**
   * Stays null until set, and the getter turns null into an empty list.
   */
  private ArrayList m_reportServerNameList = null;

  public ReportBean()
  {
  }

  /**
   * Parameter order differs from field order: name and GUID come first and the pie chart type
   * last, so callers passing arguments by position must follow this signature. Enterprise,
   * component and the server list stay null and need their setters.
   */
  public ReportBean(String p_reportName, String p_reportGuid, String p_reportLevel, String p_reportType,
                    String p_bucketId, String p_user, String p_targetName, String p_targetType,
                    String p_reportChartType, String p_startTime, String p_endTime, String p_serverName, String p_reportPieChartType)
  {

    m_reportPieChartType = p_reportPieChartType;
    m_reportType = p_reportType;
    m_reportLevel = p_reportLevel;
    m_user = p_user;
    m_reportGuid = p_reportGuid;
    m_bucketId = p_bucketId;
    m_reportName = p_reportName;
    m_targetName = p_targetName;
    m_targetType = p_targetType;
    m_reportChartType = p_reportChartType;
    m_startTime = p_startTime;
    m_endTime = p_endTime;
    m_serverName = p_serverName;
  }

  /**
   * The dump covers type, level, enterprise, user, GUID, bucket, name, target name and type, chart
   * type and the two times. Server name, pie chart type, component and the list are not included,
   * and null fields print as the text null.
   */
  public String toString()
  {
    // 100 is only the starting capacity, and the buffer grows past it when the dump is longer.
    StringBuffer buffer = new StringBuffer(100);

    buffer.append("m_reportType=").append(m_reportType);
    buffer.append(" m_reportLevel=").append(m_reportLevel);
    buffer.append(" m_enterprise=").append(m_enterprise);
    buffer.append(" m_user=").append(m_user);
    buffer.append(" m_reportGuid=").append(m_reportGuid);
    buffer.append(" m_bucketId=").append(m_bucketId);
    buffer.append(" m_reportName=").append(m_reportName);
    buffer.append(" m_targetName=").append(m_targetName);
    buffer.append(" m_targetType=").append(m_targetType);
    buffer.append(" m_reportChartType=").append(m_reportChartType);
    buffer.append(" m_startTime=").append(m_startTime);
    buffer.append(" m_endTime=").append(m_endTime);

    return buffer.toString();
  }

  /*
   * @return Returns the reportComponent.
   */
  public String getReportComponent()
  {
    return m_componentName;
  }
  /*
   * @param p_componentName The reportComponent to set.
   */
  public void setReportComponent(String p_componentName)
  {
    this.m_componentName = p_componentName;
  }
  /*
   * @return Returns the reportEnterprise.
   */
  public String getEnterprise()
  {
    return m_enterprise;
  }
  /*
   * @param enterprise The reportEnterprise to set.
   */
  public void setEnterprise(String enterprise)
  {
    this.m_enterprise = enterprise;
  }
  /*
   * @return Returns the endTime.
   */
  public String getReportEndTime()
  {
    return m_endTime;
  }
  /*
   * @param p_endTime The endTime to set.
   */
  public void setReportEndTime(String p_endTime)
  {
    this.m_endTime = p_endTime;
  }
  /*
   * @return Returns the startTime.
   */
  public String getReportStartTime()
  {
    return m_startTime;
  }
  /*
   * @param p_startTime The startTime to set.
   */
  public void setReportStartTime(String p_startTime)
  {
    this.m_startTime = p_startTime;
  }
  /*
   * @return Returns the pieChartType.
   */
  public String getReportPieChartType()
  {
    return m_reportPieChartType;
  }

  public String getReportChartType()
  {
    return m_reportChartType;
  }
  /*
   * @param p_reportChartType The chartType to set.
   */
  public void setReportChartType(String p_reportChartType)
  {
    m_reportChartType = p_reportChartType;
  }
  /*
   * @return Returns the targetName.
   */
  public String getReportTargetName()
  {
    return m_targetName;
  }
  /*
   * @return Returns the targetType.
   */
  public String getReportTargetType()
  {
    return m_targetType;
  }


  public String getReportGuid()
  {
    return m_reportGuid;
  }

  public String getReportType()
  {
    return m_reportType;
  }

  public String getReportBucketId()
  {
    return m_bucketId;
  }


  public String getReportName()
  {
    return m_reportName;
  }

  public String getReportLevel()
  {
    return m_reportLevel;
  }

  public String getReportUser()
  {
    return m_user;
  }

  public void setReportGuid(String p_reportGuid)
  {
    m_reportGuid = p_reportGuid;
  }

  public void setReportType(String p_type)
  {
    m_reportType = p_type;
  }

  public void setReportBucketId(String p_bucketId)
  {
    m_bucketId = p_bucketId;
  }

  public void setReportName(String p_name)
  {
    m_reportName = p_name;
  }

  public void setReportLevel(String p_level)
  {
    m_reportLevel = p_level;
  }

  public void setReportUser(String p_user)
  {
    m_user = p_user;
  }

  public void setReportTargetName(String p_targetName)
  {
    m_targetName = p_targetName;
  }

  public void setReportTargetType(String p_targetType)
  {
    m_targetType = p_targetType;
  }

  public String getReportServerName()
  {
    return m_serverName;
  }
  
  public void setReportServerName(String p_serverName)
  {
    m_serverName = p_serverName;
  }

  /**
   * The caller's list is what gets stored, so the caller's later changes to it show through. If
   * null is passed, the getter falls back to an empty list.
   */
  public void setReportServerNameList(ArrayList siebelServers)
  {
    m_reportServerNameList = new ArrayList();
    m_reportServerNameList = siebelServers;
  }

  /**
   * Returns the stored list, or a fresh empty list on each call when none is set. Adding to that
   * empty list changes nothing that is stored.
   */
  public ArrayList getReportServerNameList()
  {
    if ( m_reportServerNameList != null )
      return m_reportServerNameList;
    else
      return (new ArrayList());
  }
}
