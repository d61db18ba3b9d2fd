/*
 * Holds one target's incident counts, problem count and, for fusion instances, its database and
 * Oracle home details, and turns the counts into a stacked bar image. Every getter that casts
 * getDataTree() to FATree needs the row to belong to an FATree. Bar widths are scaled against the
 * tree's cached maximum total, which setIncidentData marks stale so FATree recomputes it on the
 * next read. The tree's show-warnings flag decides whether warnings count in the total and appear
 * in the bar.
 */
package oracle.sysman.emfa.model.fa;

import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree;
import oracle.sysman.emSDK.view.graph.StackedCigar;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * DataRow extended for FA data needs
 *
 */
public class FARow
  extends DataRow
{
  private static final int CIGAR_HEIGHT = 10;
  private static final int MIN_INCIDENT_COL_WIDTH = 10;
  private static final int MIN_INCIDENT_COUNT = 10;
  /**
   * When a nonzero count scales down to zero pixels, its segment is drawn at this width instead.
   */
  private static final int MIN_CIGAR_WIDTH = 1; // prevents a severity from not appearing at all.
  private static final String IMAGE_FATAL   = "/images/bar_fatal.png";
  private static final String IMAGE_CRITICAL = "/images/bar_critical.png";
  private static final String IMAGE_WARNING = "/images/bar_warning.png";

  private int m_fatalIncidents;
  private int m_criticalIncidents;
  private int m_warningIncidents;
  private int m_escalatedIncidents;
  private Integer m_swbProblems;
  
  // Specific to Fusion Instance targets detail.
  private String m_dbName;
  private String m_dbType;
  private String m_dbDisplayName; // Name user knows.
  private String m_dbUrl;
  /**
   * Holds dbUrl when dbName is null and dbDisplayName otherwise, so rows without a database name
   * still have a value to sort by.
   */
  private String m_dbSortVal; // Display name if DB name is available; else db URL. 
  private String m_oracleHomeName;

  /**
   * RowData constructor
   */
  public FARow(DataTree tree,
                  String   targetGuidString, 
                  String   targetName, 
                  String   targetType,
                  String   targetDisplayName,
                  String   parentGuidString)
  {
    super(tree, targetGuidString, targetName, targetType, targetDisplayName, parentGuidString);
  }
  
 // For rows which store incidents, update all the data
  public void setIncidentData(int numFatal, int numCritical, int numWarning, int numEscalated)
  {
    m_fatalIncidents = numFatal;
    m_criticalIncidents = numCritical;
    m_warningIncidents = numWarning;
    m_escalatedIncidents = numEscalated;
    
// Force the tree to recompute its maximum incident count
    ((FATree)getDataTree()).resetTotalIncidentCount();
  }
  
 // Data for Fusion Apps Instances.
  public void setInstanceLevelInfo(String dbName, String dbType, String dbDisplayName, String oracleHomeName, String dbUrl)
  {
    m_dbName = dbName;
    m_dbType = dbType;
    m_dbDisplayName = dbDisplayName;
    m_oracleHomeName = oracleHomeName;
    if (dbName == null)
      m_dbSortVal = dbUrl;
    else
      m_dbSortVal = dbDisplayName;
      
    m_dbUrl = dbUrl;
  }

  public void setSwbProblems(Integer swbProblems)
  {
    m_swbProblems = swbProblems;
  }
  
  // Can tell based on target type.
  public boolean getIsFusionPF() 
  {
    String typ = getTargetType();
    
    // This is true for types that TargetTypes treats as product family, except
    // fusion_apps_pf_service itself.
    return !"fusion_apps_pf_service".equals(typ) && TargetTypes.isProductFamilyTargetType(typ);
  }
  
  public int getFatalIncidents()
  {
    return m_fatalIncidents;
  }

  public int getCriticalIncidents()
  {
    return m_criticalIncidents;
  }

  public int getEscalatedIncidents()
  {
    return m_escalatedIncidents;
  }

  public int getWarningIncidents()
  {
    return m_warningIncidents;
  }
  
  public int getTotalIncidentCount()
  {
    // Escalated incidents are never added, and warnings are added only when the tree shows them.
    // For example, 2 fatal, 3 critical and 4 warning give 5 with warnings hidden and 9 with them
    // shown.
    int answer = m_fatalIncidents + m_criticalIncidents;
    
    if (((FATree)getDataTree()).getShowWarnings())
      answer = answer + m_warningIncidents;
      
    return answer;
  }
  
  public Integer getSwbProblems()
  {
    return m_swbProblems;
  }
  
  public String getDbName()
  {
    return m_dbName;
  }

  public String getDbType()
  {
    return m_dbType;
  }

  public String getDbDisplayName()
  {
    return m_dbDisplayName;
  }

  public String getDbUrl()
  {
    return m_dbUrl;
  }

  public String getDbSortVal()
  {
    return m_dbSortVal;
  }

  public String getOracleHomeName()
  {
    return m_oracleHomeName;
  }
  
  public StackedCigar getIncidentCigar()
  {
    StackedCigar incident_cigar = new StackedCigar();
    
    incident_cigar.setHeight(CIGAR_HEIGHT);
    int width = ((FATree)getDataTree()).getIncidentColumnWidth();
    
    // The width is floored at 10 pixels, so a narrow or unset column still gets a visible bar.
    if (width < MIN_INCIDENT_COL_WIDTH)
      width = MIN_INCIDENT_COL_WIDTH;
      
    incident_cigar.setWidthInPixel(width);
    
    int max_count = ((FATree)getDataTree()).getMaxIncidentCount();
    
    // The maximum is floored at 10, which keeps the division below from dividing by zero when
    // every row has no incidents. It also stops a tree whose largest total is small from
    // stretching each bar to full width.
    if (max_count < MIN_INCIDENT_COUNT)
      max_count = MIN_INCIDENT_COUNT;
    
    int incident_width = 0;
      
    if (m_fatalIncidents > 0)
    {
      // Integer division truncates. With width 300 and max 20, 3 fatal gives 45 pixels. With width
      // 10 and max 20, 1 fatal gives 0, which becomes MIN_CIGAR_WIDTH.
      incident_width = (m_fatalIncidents * width)/max_count;
      incident_cigar.addElement(new StackedCigar.CigarElement(IMAGE_FATAL, "", 
                                                             (incident_width > 0) ? incident_width : (double) MIN_CIGAR_WIDTH));
    }
      
    if (m_criticalIncidents > 0)
    {
      incident_width = (m_criticalIncidents * width)/max_count;
      incident_cigar.addElement(new StackedCigar.CigarElement(IMAGE_CRITICAL, "", 
                                                             (incident_width > 0) ? incident_width : (double) MIN_CIGAR_WIDTH));
    }
      
    // The warning segment follows the same flag as getTotalIncidentCount, so the bar matches the
    // scale that the maximum was computed with.
    if (((FATree)getDataTree()).getShowWarnings() && m_warningIncidents > 0)
    {
      incident_width = (m_warningIncidents * width)/max_count;
      incident_cigar.addElement(new StackedCigar.CigarElement(IMAGE_WARNING, "", 
                                                             (incident_width > 0) ? incident_width : (double) MIN_CIGAR_WIDTH));
    }
    return incident_cigar;
  }
    
}
