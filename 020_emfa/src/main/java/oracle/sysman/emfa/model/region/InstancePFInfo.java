/*
 * Holds one instance row of a hierarchical grid: target identity, incident and SWB problem counts,
 * the target's descriptive properties and, for rows of type fusion_apps_instance, the Oracle home
 * and backing database. smartFactory builds a row from query columns and simpleCopy makes a
 * partial duplicate. compareInfo treats this object as a filter: each of its non-empty fields must
 * appear, ignoring case, in the matching field of a table row.
 */
package oracle.sysman.emfa.model.region;

import java.util.Locale;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emfa.model.util.HGridRowInfo;

public class InstancePFInfo extends HGridRowInfo
{
  /**
   * The database target name, type and display name are set together by smartFactory when a DB
   * target name is available.
   */
  private String m_dbSysName;
  private String m_dbSysType;
  private String m_dbSysDisplayName;
  /**
   * Set instead of the DB system fields when no database target name is given.
   */
  private String m_dbUrl;
  private String m_dbSortVal; // Used sorting final DB Target displayed
  private String m_oracleHomeName;

  // Target properties
  private String m_comment;
  private String m_contact;
  private String m_department;
  private String m_lifecycleStatus;
  private String m_lineOfBusiness;
  private String m_location;
  private String m_targetVersion;
  private String m_costCenter;

  private String m_custSupportId;

  public InstancePFInfo()
  {
    super();
  }

  /**
   * Maps columns onto a new row. The Oracle home and DB fields are set only when target_type is
   * fusion_apps_instance, and only one of the two database forms is filled. With dbName non-null,
   * it sets the name, type and display name and sorts by display name; otherwise it sets the URL,
   * which also becomes the sort value. Every other type leaves all of these null.
   */
  public static InstancePFInfo smartFactory(String target_guid,
                                            String target_type,
                                            String target_name,
                                            String display_name,
                                            String department,
                                            String lifecycle_status,
                                            String line_of_business,
                                            String location,
                                            String target_version,
                                            String user_comment,
                                            String contact,
                                            String cost_center,
                                            String csi,
                                            int fatal_count,
                                            int critical_count,
                                            int warning_count,
                                            int escalated_count,
                                            Integer swb_problem_count,
                                            String dbName,
                                            String dbType,
                                            String dbDisplayName,
                                            String orclHome,
                                            String dbUrl)
  {
    InstancePFInfo answer = new InstancePFInfo();

    answer.setGuid(target_guid);
    answer.setType(target_type);
    answer.setName(target_name);
    answer.setDisplayName(display_name);
    answer.setDepartment(department);
    answer.setLifecycleStatus(lifecycle_status);
    answer.setLineOfBusiness(line_of_business);
    answer.setLocation(location);
    answer.setTargetVersion(target_version);
    answer.setComment(user_comment);
    answer.setContact(contact);
    answer.setCostCenter(cost_center);

    answer.setCustSupportId(csi);

    // Incidents
    answer.setFatalIncidents(fatal_count);
    answer.setCriticalIncidents(critical_count);
    answer.setWarningIncidents(warning_count);
    answer.setEscalatedIncidents(escalated_count);

    // SWB Problems
    if (null != swb_problem_count)
      answer.setSwbProblems(swb_problem_count.intValue());

    if ("fusion_apps_instance".equals(target_type))
    {
       answer.setOracleHomeName(orclHome);

      if (null != dbName)
      {
        answer.setDbSysName(dbName);
        answer.setDbSysType(dbType);
        answer.setDbSysDisplayName(dbDisplayName);
        answer.setDbSortVal(dbDisplayName);
      }
      else
      {
        answer.setDbUrl(dbUrl);
        answer.setDbSortVal(dbUrl);
      }
    }
    
    return answer;
  }

  /**
   * Copies identity, DB, Oracle home, incident and configuration change counts and every property,
   * including the type display name that smartFactory never sets. The SWB problem count is not
   * copied, so the copy keeps whatever a new row holds.
   */
  public InstancePFInfo simpleCopy()
  {
    InstancePFInfo copy = new InstancePFInfo();

    copy.setName(getName());
    copy.setType(getType());
    copy.setDisplayName(getDisplayName());
    copy.setTypeDisplayName(getTypeDisplayName());
    copy.setGuid(getGuid());

    copy.setDbSysName(getDbSysName());
    copy.setDbSysType(getDbSysType());
    copy.setDbSysDisplayName(getDbSysDisplayName());
    copy.setDbUrl(getDbUrl());

    copy.setDbSortVal(getDbSortVal());

    copy.setOracleHomeName(getOracleHomeName());

    copy.setEscalatedIncidents(getEscalatedIncidents());
    copy.setCriticalIncidents(getCriticalIncidents());
    copy.setWarningIncidents(getWarningIncidents());
    copy.setFatalIncidents(getFatalIncidents());
    copy.setNumConfigChanges(getNumConfigChanges());

    copy.setComment(getComment());
    copy.setContact(getContact());
    copy.setDepartment(getDepartment());
    copy.setLifecycleStatus(getLifecycleStatus());
    copy.setLineOfBusiness(getLineOfBusiness());
    copy.setLocation(getLocation());
    copy.setTargetVersion(getTargetVersion());
    copy.setCostCenter(getCostCenter());

    copy.setCustSupportId(getCustSupportId());

    return copy;
  }

  /**
   * Returns true only if every field this search object has filled occurs in the row; empty fields
   * match anything. This object's type is checked against the row's type display name, not its
   * type, so a type search matches the displayed type name.
   */
  public boolean compareInfo(InstancePFInfo tblInfo)
  {
    // Name & Type
    if (!compareValues(getDisplayName(), tblInfo.getDisplayName()))
      return false;

    if (!compareValues(getType(), tblInfo.getTypeDisplayName()))
      return false;

    // Information
    if (!compareValues(getComment(), tblInfo.getComment()))
      return false;

    if (!compareValues(getContact(), tblInfo.getContact()))
      return false;

    if (!compareValues(getDepartment(), tblInfo.getDepartment()))
      return false;

    if (!compareValues(getLifecycleStatus(), tblInfo.getLifecycleStatus()))
      return false;

    if (!compareValues(getLineOfBusiness(), tblInfo.getLineOfBusiness()))
      return false;

    if (!compareValues(getLocation(), tblInfo.getLocation()))
      return false;

    if (!compareValues(getTargetVersion(), tblInfo.getTargetVersion()))
      return false;

    if (!compareValues(getCostCenter(), tblInfo.getCostCenter()))
      return false;

    // Customer Support Identifier
    if (!compareValues(getCustSupportId(), tblInfo.getCustSupportId()))
      return false;

    return true;
  }

  /**
   * Tests case-insensitive containment under the client locale. An empty or null search always
   * matches, and a null table value matches only such a search. For example, search fin against
   * Finance upper-cases to FIN and FINANCE and matches, while search fin against null fails.
   */
  private boolean compareValues(String searchStr, String tblStr)
  {
    Locale        locale = NLSUtil.getClientLocale();

    if ((null == searchStr) || (0 == searchStr.length()))
      return true;

    if (null == tblStr)
      return false;

    String        upcaseTblStr = tblStr.toUpperCase(locale);

    if (upcaseTblStr.contains(searchStr.toUpperCase(locale)))
      return true;

    return false;
  }

  public void setDbSysName(String dbSysName)
  {
    m_dbSysName = dbSysName;
  }

  public String getDbSysName()
  {
    return m_dbSysName;
  }

  public void setDbSysType(String dbSysType)
  {
    m_dbSysType = dbSysType;
  }

  public String getDbSysType()
  {
    return m_dbSysType;
  }

  public void setDbSysDisplayName(String dbSysDisplayName)
  {
    m_dbSysDisplayName = dbSysDisplayName;
  }

  public String getDbSysDisplayName()
  {
    return m_dbSysDisplayName;
  }

  public void setDbUrl(String dbUrl)
  {
    m_dbUrl = dbUrl;
  }

  public String getDbUrl()
  {
    return m_dbUrl;
  }

  /**
   * smartFactory sets this to the database display name or the URL, whichever the row carries, so
   * sorting works for both forms.
   */
  public void setDbSortVal(String dbSortVal)
  {
    m_dbSortVal = dbSortVal;
  }

  public String getDbSortVal()
  {
    return m_dbSortVal;
  }

  /**
   * Filled only by smartFactory for fusion_apps_instance rows, or by simpleCopy.
   */
  public void setOracleHomeName(String m_oracleHomeName)
  {
    this.m_oracleHomeName = m_oracleHomeName;
  }

  public String getOracleHomeName()
  {
    return m_oracleHomeName;
  }

  public void setComment(String m_comment)
  {
    this.m_comment = m_comment;
  }

  /**
   * This and the property getters below are read by compareInfo against the search values.
   */
  public String getComment()
  {
    return m_comment;
  }

  public void setContact(String m_contact)
  {
    this.m_contact = m_contact;
  }

  public String getContact()
  {
    return m_contact;
  }

  public void setDepartment(String m_department)
  {
    this.m_department = m_department;
  }

  public String getDepartment()
  {
    return m_department;
  }

  public void setLifecycleStatus(String m_lifecycleStatus)
  {
    this.m_lifecycleStatus = m_lifecycleStatus;
  }

  public String getLifecycleStatus()
  {
    return m_lifecycleStatus;
  }

  public void setLineOfBusiness(String m_lineOfBusiness)
  {
    this.m_lineOfBusiness = m_lineOfBusiness;
  }

  public String getLineOfBusiness()
  {
    return m_lineOfBusiness;
  }

  public void setLocation(String m_location)
  {
    this.m_location = m_location;
  }

  public String getLocation()
  {
    return m_location;
  }

  public void setTargetVersion(String m_targetVersion)
  {
    this.m_targetVersion = m_targetVersion;
  }

  public String getTargetVersion()
  {
    return m_targetVersion;
  }

  public void setCostCenter(String m_costCenter)
  {
    this.m_costCenter = m_costCenter;
  }

  public String getCostCenter()
  {
    return m_costCenter;
  }

  public void setCustSupportId(String m_custSupportId)
  {
    this.m_custSupportId = m_custSupportId;
  }

  /**
   * compareInfo checks this field last.
   */
  public String getCustSupportId()
  {
    return m_custSupportId;
  }
}
