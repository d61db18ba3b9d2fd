/*
 * Builds the rows of a table that summarizes the infrastructure domains associated with one
 * target. For each of four kinds (bi, idm, osn, webchat) that FAAssocMgr reports, it adds a row
 * and then resolves that row's target GUID from mgmt_targets. The GUIDs are kept in
 * m_infraTgtGuids and keyed to their rows in m_targetGuidMap. They are bound as one collection
 * into two grouped queries that sum member availability states and open incident counts per domain
 * and write the sums back onto the rows. The steps must run in that order, because both summary
 * queries read the GUID list and the map that the lookup fills, and any failure leaves the table
 * empty.
 */
package oracle.sysman.emfa.model.region;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.FAAssocMgr;

public class InfraDomainsRegionModel extends EMASObject
{
  public static final String BEAN_NAME="pageFlowScope.InfraDomainsRegionModel";
  
  private static Logger s_log =
    Logger.getLogger(InfraDomainsRegionModel.class);

  /**
   * Holds one row per associated domain found, in the order bi, idm, osn, webchat; it is rebuilt
   * on each initializeData call and cleared on failure.
   */
  private ArrayList<InfraDomainsRegionInfo> m_tableInfo;
  /**
   * Holds the GUIDs returned by the mgmt_targets lookup; both summary queries bind them as
   * parameter 1.
   */
  private List<String>                      m_infraTgtGuids;
  
  private static final String INFRA_GUID      = "INFRA_GUID";

  private static final String SUM_FATAL_COUNT = "SUM_FATAL_COUNT";
  private static final String SUM_CRITICAL_COUNT = "SUM_CRITICAL_COUNT";
  private static final String SUM_WARNING_COUNT = "SUM_WARNING_COUNT";
  private static final String SUM_ESCALATED_COUNT = "SUM_ESCALATED_COUNT";
  
  /**
   * Cannot run alone because it ends in WHERE; getInfraGuidList appends one name-and-type clause
   * per row.
   */
  private static final String INFRA_TGTS_BASE_QUERY =
    " SELECT target_guid, target_name, target_type "+
    "FROM mgmt_targets "+
    "WHERE ";

  /**
   * Sums, per domain, how many flattened members have each current status: 0 counts as down, 1 as
   * up, 5 as blackout and anything else as other. For members with statuses 0, 1, 1, 5 and 3, the
   * row is down 1, up 2, blackout 1, other 1. Members with no availability row join to nulls,
   * which SUM ignores, and a domain with no members yields no row at all.
   */
  private static final String AVAIL_QUERY = 
    " SELECT INFRA_GUID, SUM(DOWN_COUNT) AS SUM_DOWN_COUNT, "+
    " SUM(UP_COUNT) AS SUM_UP_COUNT,   "+
    " SUM(BLACKOUT_COUNT) AS SUM_BLACKOUT_COUNT, "+
    "SUM(OTHER_COUNT) AS SUM_OTHER_COUNT "+
    " FROM "+
    "  (SELECT composite_target_guid AS INFRA_GUID, "+
    "    member_target_guid AS MEMBER_GUID "+
    "   FROM mgmt_flat_target_memberships m "+
    "   WHERE m.composite_target_guid IN (SELECT /*+ CARDINALITY(guids 10) */ * FROM TABLE( CAST ( ? as MGMT_TARGET_GUID_ARRAY ) ) guids ) ) infras "+
    " LEFT OUTER JOIN "+
    "   (SELECT (DECODE(current_status,0,1,0)) AS DOWN_COUNT, (DECODE(current_status,1,1,0)) AS UP_COUNT, "+
    "            (DECODE(current_status,5,1,0)) AS BLACKOUT_COUNT, "+
    "           (DECODE (current_status, '0',0, '1',0, '5',0, 1)) AS OTHER_COUNT, "+
    "           av.target_guid AS AV_TGT_GUID "+
    "     FROM mgmt_current_availability av) avails "+
    " ON (infras.MEMBER_GUID = avails.AV_TGT_GUID) "+
    "group by INFRA_GUID";
    
  /**
   * Sums, per domain, the open incidents on its members that are neither suppressed nor ADR-aware,
   * putting severity 32, 16 and 8 into fatal, critical and warning, plus the is_escalated values.
   * An incident on two members of the same domain counts twice, once per joined member row.
   */
  private static final String INCIDENTS_QUERY = 
    " SELECT INFRA_GUID, SUM(FATAL_COUNT) AS SUM_FATAL_COUNT, SUM(CRITICAL_COUNT) AS SUM_CRITICAL_COUNT, "+
    "         SUM(WARNING_COUNT) AS SUM_WARNING_COUNT, SUM(ESCALATED_COUNT) AS SUM_ESCALATED_COUNT "+
    "FROM "+
    "  (SELECT composite_target_guid AS INFRA_GUID, "+ 
    " member_target_guid AS MEMBER_GUID "+
    "   FROM mgmt_flat_target_memberships m "+ 
    "   WHERE m.composite_target_guid IN (SELECT /*+ CARDINALITY(guids 10) */ * FROM TABLE( CAST ( ? as MGMT_TARGET_GUID_ARRAY ) ) guids ) ) "+ 
    " infras "+
    " LEFT OUTER JOIN "+
    "  (SELECT "+
    "    DECODE(i.severity,32,1,0)              AS FATAL_COUNT, "+
    "    DECODE(i.severity,16,1,0)              AS CRITICAL_COUNT, "+
    "    DECODE(i.severity,8,1,0)               AS WARNING_COUNT, "+
    "    i.is_escalated                         AS ESCALATED_COUNT, "+
    "    it.target_guid                         AS INCIDENT_GUID "+
    " FROM gc_open_incidents i, gc_open_incident_target it "+ 
    " WHERE i.incident_id = it.incident_id AND i.suppressed = 0 AND i.is_adr_aware = 0 "+ 
    " ) ins "+
    " ON (infras.MEMBER_GUID = ins.INCIDENT_GUID) "+
    "group by INFRA_GUID";
  
  /**
   * Maps each resolved GUID to its row so that the grouped results, keyed by INFRA_GUID, can be
   * written back; getInfraGuidList fills it.
   */
  private Map<String, InfraDomainsRegionInfo> m_targetGuidMap = new HashMap<String, InfraDomainsRegionInfo>();

  /**
   * Runs after construction. Each association lookup may return null, and that kind then gets no
   * row, so the table holds zero to four rows.
   */
  @Override
  @PostConstruct
  public void initializeData()
  {
    ResultSet             results = null;
    OraclePreparedStatement stmt = null;
    Connection            conn = getConnection();
    
    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.sysman.emfa.view.rsc.EMFAViewMsg",
                               getLocale());

    m_tableInfo = new ArrayList<InfraDomainsRegionInfo>();

    try
    {
      TargetKey     faInstTgtKey = new TargetKey(getTargetName(),
                                                 getTargetType());
      FAAssocMgr    faAssocMgr = new FAAssocMgr(faInstTgtKey, getLocale());
      TargetInstance tgtInst = faAssocMgr.getAssociatedDomainForBI(conn);

      if (tgtInst != null)
        m_tableInfo.add(new InfraDomainsRegionInfo(tgtInst,
                                                   "bi",
                                                   bundle.getString("INFRA_BI_LBL")));

      tgtInst = faAssocMgr.getAssociatedDomainForIDM(conn);

      if (tgtInst != null)
        m_tableInfo.add(new InfraDomainsRegionInfo(tgtInst,
                                                   "idm",
                                                   bundle.getString("INFRA_IDM_LBL")));

      tgtInst = faAssocMgr.getAssociatedDomainForOSN(conn);

      if (tgtInst != null)
        m_tableInfo.add(new InfraDomainsRegionInfo(tgtInst,
                                                   "osn",
                                                   bundle.getString("INFRA_OSN_LBL")));

      tgtInst = faAssocMgr.getAssociatedDomainForWebChat(conn);

      if (tgtInst != null)
        m_tableInfo.add(new InfraDomainsRegionInfo(tgtInst,
                                                   "webchat",
                                                   bundle.getString("INFRA_WEB_CHAT_LBL")));

      // Must run before either summary query: it fills m_infraTgtGuids, which executeQuery binds,
      // and m_targetGuidMap, which the loops below read.
      m_infraTgtGuids = getInfraGuidList(m_tableInfo);

      stmt = ((OraclePreparedStatement)conn.prepareStatement(AVAIL_QUERY));
      results=executeQuery(stmt);
      
      // executeQuery returns null when the statement yields no result set; the rows then keep
      // their default counts.
      if (results != null)
      {
         int guidIndex = results.findColumn(INFRA_GUID);
         int downIndex = results.findColumn("SUM_DOWN_COUNT");
         int upIndex = results.findColumn("SUM_UP_COUNT");
         int blackoutIndex = results.findColumn("SUM_BLACKOUT_COUNT");
         int otherIndex = results.findColumn("SUM_OTHER_COUNT");
         // Each result row is one domain, and the map lookup finds its table row because the bound
         // GUIDs came from the same lookup that filled the map. A SUM over only null joins is
         // NULL, which getInt reads as 0.
         while(results.next())
         {       
            String targetGuid = results.getString(guidIndex);
            InfraDomainsRegionInfo info = m_targetGuidMap.get(targetGuid);
            info.setStatusSummaryDown(results.getInt(downIndex));
            info.setStatusSummaryUp(results.getInt(upIndex));
            info.setStatusSummaryBlackout(results.getInt(blackoutIndex));
            info.setStatusSummaryOther(results.getInt(otherIndex));
         }
      }

      // Closes the first statement before the variables are reused, since the finally block sees
      // only the second.
      JDBCUtil.close(stmt, results);
      
      stmt = ((OraclePreparedStatement)conn.prepareStatement(INCIDENTS_QUERY));
      results=executeQuery(stmt);
      
      if (results != null)
      {
         
         int guidIndex = results.findColumn(INFRA_GUID);
         int fatalIndex = results.findColumn(SUM_FATAL_COUNT);
         int criticalIndex = results.findColumn(SUM_CRITICAL_COUNT);
         int warningIndex = results.findColumn(SUM_WARNING_COUNT);
         int escalatedIndex = results.findColumn(SUM_ESCALATED_COUNT);
         
         while(results.next())
         {        
            String targetGuid = results.getString(guidIndex);
            InfraDomainsRegionInfo info = m_targetGuidMap.get(targetGuid);
            info.setFatalIncidents(results.getInt(fatalIndex));
            info.setCriticalIncidents(results.getInt(criticalIndex));
            info.setWarningIncidents(results.getInt(warningIndex));
            info.setEscalatedIncidents(results.getInt(escalatedIndex));
         }
      }
    }
    catch (Exception e)
    {
      s_log.severe("Error initializing infrastructure target data: ", e);

      // Any failure drops the rows already added to m_tableInfo, since their counts may be partly
      // or entirely unset.
      m_tableInfo.clear();
      return;
    }
    finally
    {
      // Runs both on success and after the return in the catch block.
      JDBCUtil.close(stmt, results);
    }
    
    
  }

  /**
   * Looks up the GUID of each row's target by name and type, stores it on the row and in
   * m_targetGuidMap, and returns the GUIDs in cursor order. If the SQL fails, it throws an
   * unchecked exception wrapping the failure.
   */
  private List<String> getInfraGuidList(ArrayList<InfraDomainsRegionInfo> infoTable)
  {
    List<String>          guidList = new ArrayList<String>();
    Connection            conn  = getConnection();
    OraclePreparedStatement stmt  = null;
    OracleResultSet       cursor = null;
    // Starts as one space so that the length check skips the OR before the first clause. With two
    // rows the text becomes target_name = ? AND target_type = ? OR target_name = ? AND target_type
    // = ?, and because AND binds tighter than OR, each name stays paired with its type.
    String                infraTgts = " ";
    InfraDomainsRegionInfo info;
    Iterator<InfraDomainsRegionInfo> iter;

    for (iter = infoTable.iterator(); iter.hasNext();)
    {
      info = iter.next();

      if (infraTgts.length() > 1)
        infraTgts += " OR ";

      infraTgts += " target_name = ? AND " +
                   " target_type = ?";
    }

    String         infraQuery = INFRA_TGTS_BASE_QUERY+infraTgts;

    try
    {
      stmt  = ((OraclePreparedStatement)conn.prepareStatement(infraQuery));

      // Bind name and type of each infrastructure target in query order
      int paramIndex = 1;
      for (Iterator<InfraDomainsRegionInfo> p = infoTable.iterator();
           p.hasNext();)
      {
        info = p.next();
        stmt.setString(paramIndex++, info.getInfraTargetName());
        stmt.setString(paramIndex++, info.getInfraTargetType());
      }

      cursor = (OracleResultSet)stmt.executeQuery();

      int guidIndex = cursor.findColumn("target_guid");
      int nameIndex = cursor.findColumn("target_name");
      int typeIndex = cursor.findColumn("target_type");

      // Each returned target adds its GUID to the list, whether or not a row match follows.
      while (cursor.next())
      {
        String targetGuid = cursor.getString(guidIndex);
        String targetName = cursor.getString(nameIndex);
        String targetType = cursor.getString(typeIndex);
        guidList.add(targetGuid);

        // Attaches the GUID to the first row with the same name and type; because of the break, a
        // later row with an identical pair gets no GUID or map entry.
        for (Iterator<InfraDomainsRegionInfo> i = infoTable.iterator();
             i.hasNext();)
        {
          info = i.next();

          if (info.getInfraTargetName().equals(targetName) &&
              info.getInfraTargetType().equals(targetType))
          {

            info.setInfraTargetGuid(targetGuid);
            m_targetGuidMap.put(targetGuid, info);
            break;
          }
        }
      }
    }
    catch (SQLException ex)
    {
      if (s_log.isFineEnabled())
        s_log.fine("Error guids for infrastructure targets", ex);
      throw new RuntimeException(ex);
    }
    finally
    {
      JDBCUtil.close(stmt, cursor);
    }

    return guidList;
  }
  
  /**
   * Binds the domain GUID list as the MGMT_TARGET_GUID_ARRAY collection in parameter 1, which both
   * summary queries expect. Throws an unchecked exception wrapping any failure.
   */
  private ResultSet executeQuery(OraclePreparedStatement stmt)
  {
    Connection conn = getConnection();
    ResultSet results = null;
    
    try
    { 
        JDBCUtil.setArray(conn, stmt, 1, "MGMT_TARGET_GUID_ARRAY", 
                          m_infraTgtGuids.toArray());
        stmt.execute();
        // getResultSet returns null when the execution produced an update count instead of rows,
        // which is why callers test for null.
        results = stmt.getResultSet();
    }
    catch (Exception e)
    {
       if (s_log.isFineEnabled())
         s_log.fine("Error executing query in InfraDomainsModel", e);
       throw new RuntimeException(e);
    }
    
    return results;
  }

  public static Logger getLog()
  {
    return s_log;
  }

  /**
   * Gives the page short severity names that match the fatal, critical and warning incident counts
   * each row carries.
   */
  public String getFatalSeverityVal()
  {
    return SeverityCode.FATAL.getShortName();
  }
  
  public String getCriticalSeverityVal()
  {
    return SeverityCode.CRITICAL.getShortName();
  }
  
  public String getWarningSeverityVal()
  {
    return SeverityCode.WARNING.getShortName();
  }

  /**
   * Returns the live list, not a copy; it is empty after a failed initialization and null before
   * the first one.
   */
  public ArrayList<InfraDomainsRegionInfo> getTableInfo()
  {
    return m_tableInfo;
  }
}
