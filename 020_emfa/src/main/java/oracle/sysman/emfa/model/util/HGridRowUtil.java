/*
 * Fills a tree of grid rows, where each HGridRowInfo holds child rows, with monitoring data:
 * response status, three common performance metrics, incident counts and configuration change
 * counts. It also looks up a product's product family. While rows are built, setRowInfoRepo
 * records each row's name, type and GUID in parallel lists. The fetch methods take those lists or
 * target names, query the metric service or database functions, and push each result into the tree
 * with a recursive search by name and type or by GUID. The row tree is the shared mutable state,
 * so it must be fully built before any fetch method runs.
 */
package oracle.sysman.emfa.model.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricAssocDetail;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;

public class HGridRowUtil
{
  public static final String BEAN_NAME = "viewScope.emfa_model_util_HGridRowUtil";

  private static Logger s_log = Logger.getLogger(HGridRowUtil.class);

  /**
   * Bind 1 receives the function result and is registered as a cursor. Bind 2 is the GUID array,
   * and bind 3 is an integer set to 0 by the caller.
   */
  private static final String GET_INCIDENT_COUNTS = 
    "begin " +
    "?:=GC$EVENTS_ACCESS_MANAGER.GET_TARGET_INCIDENT_COUNTS(?,?); " +
    "end;";

  /**
   * Passes arguments by name. Bind 1 returns a number array, and binds 2 and 3 are parallel arrays
   * of target names and types. The last two arguments are fixed to constants of the same database
   * package.
   */
  private static final String GET_CONFIG_CHANGES =
    "begin ?:=GC$ECM_CONFIG_HISTORY.GET_CONFIG_CHANGES_COUNTS(p_target_names => ?," +
    "p_target_types => ?,p_config_or_assoc =>GC$ECM_CONFIG_HISTORY.CONFIGURATION_CHANGES, " + 
    "p_grouped =>  GC$ECM_CONFIG_HISTORY.GROUPED_CHANGES); end;";

  /**
   * Name of the database collection type used to register the out parameter of GET_CONFIG_CHANGES.
   */
  private static final String SMP_NUMBER_ARRAY="SMP_NUMBER_ARRAY";
 

  /**
   * Binds 1 and 2 are the product target's name and type. The query follows that target's
   * 'ProductFamily' association to the destination target and returns that target's name and type.
   */
  public static final String GET_PF_QUERY = "SELECT pf.target_name, pf.target_type FROM mgmt_targets pf," +
                                            " gc_agent_assoc_instances assocs, mgmt_targets pdt " +
                                            "WHERE pdt.target_name = ? AND pdt.target_type = ? AND assocs.source_me_guid " +
                                            "= pdt.target_guid AND assocs.assoc_type = 'ProductFamily' " +
                                            "AND pf.target_guid = assocs.dest_me_guid";
 
  /**
   * Builds one MetricTargetDetail per name at each level and collects the two target types into a
   * set, so a shared type is listed once. It then asks MetricUtil for the response values through
   * the given association target. For example, level 1 ["a","b"] of type T1 and level 2 ["c"] of
   * type T2 give three details and the types {T1, T2}.
   */
  public static Map<MetricTargetDetail, Integer>getResponseMetricsByAssociation(List <String>level1Targets, String level1TgtType,
                                                                                List <String>level2Targets, String level2TgtType,
                                                                                String assocTargetName, String assocTargetType)
  {
    List<MetricTargetDetail> responseMetricTargets = 
      new ArrayList<MetricTargetDetail>();
    Set<String> incTypes = new HashSet();
    for (String tgt: level1Targets)
    {
      MetricTargetDetail mtd = new MetricTargetDetail(tgt, level1TgtType);
      responseMetricTargets.add(mtd);
    }
    
    incTypes.add(level1TgtType);
    for (String tgt2: level2Targets)
    {
      MetricTargetDetail mtd = new MetricTargetDetail(tgt2, level2TgtType);
      responseMetricTargets.add(mtd);
    }
    
    incTypes.add(level2TgtType);
    MetricAssocDetail assocDetail = 
      new MetricAssocDetail(assocTargetName, assocTargetType, false, 
                            null, new ArrayList<String>(incTypes),null);
    Map<MetricTargetDetail, Integer> responses = 
      MetricUtil.getResponseByAssociation(responseMetricTargets, 
                                          assocDetail);
    return responses;
  }
  
  /**
   * Walks every row and, through recursion, all of its descendants. Each row whose name and type
   * match a response entry gets that value as its status. Rows with no match keep their current
   * status. A null list, such as a leaf's children, ends that branch.
   */
  public static void insertResponseMetrics(List<? extends HGridRowInfo> targets, 
                                           Map<MetricTargetDetail, Integer> responses)
  {
    if (targets != null)
    {
      for (HGridRowInfo info: targets)
      {
        String infoType = info.getType();
        String infoName = info.getName();
        Integer stat = getStatus(responses, infoName, infoType);
        if (stat != null)
        {
          info.setStatusInt(stat);
        }

        insertResponseMetrics(info.getChildren(), responses);
      }
    }
    return;
  }

  /**
   * Scans the map entries in order and compares name and type instead of building a key for a map
   * lookup. It returns the first matching value, or null when nothing matches or the map is null.
   */
  private static Integer getStatus(Map<MetricTargetDetail, Integer> responses, String tgtName, String tgtType)
  {
    Integer stat = null;
    if (responses != null)
    {
      for (Map.Entry<MetricTargetDetail, Integer> entry : responses.entrySet()) 
      {
        stat = entry.getValue();
        
        MetricTargetDetail mtd = entry.getKey();
        String targetName = mtd.getTargetName();
        String targetType = mtd.getTargetType();      
        if (targetName.equals(tgtName) && targetType.equals(tgtType))
        {
          return stat;
        }
      }
    }
    return null;
  }


  /**
   * Sets up one batch provider for both metrics, then reads them per target. metricName1 supplies
   * one row of values for the level-1 row itself. metricName2 supplies one row per server, and the
   * inserter places each of those by server name. Missing numbers become 0 through getNumberValue.
   */
  public static void getCommonMetrics(boolean isRepolessMode, HGridMetricsInserter inserter,
                                      List<? extends HGridRowInfo> gridTable, List<String> targets,
                                      String metricName1, List<String> metric1Cols,
                                      String metricName2, List<String> metric2Cols, List<String> metric2Keys,
                                      String level1TgtType, String level2TgtType,
                                      String assocTgtName, String assocTgtType)
  {
    MetricBatchProvider mbp;
    List<Map<String,Object>> metricRows = null;
    
    // Repoless mode lists every target in the queries. The repository mode finds the targets
    // through the association target instead.
    if (isRepolessMode)
    {
      mbp = setupMetricBatchProvider(targets, metricName1, metric1Cols, 
                                     metricName2, metric2Cols, metric2Keys, level1TgtType);
    }
    else
    {
      mbp = setupMetricBatchProviderRepo(targets, metricName1, metric1Cols, 
                                         metricName2, metric2Cols, metric2Keys, 
                                         level1TgtType, assocTgtName, assocTgtType);
    }
    if (mbp != null)
    {    
      for (String target: targets)
      {
        metricRows = mbp.getMetricRows(metricName1, target, level1TgtType);
        if (metricRows != null)
        {
          // Only a single result row counts as the target's level-1 values. With zero or several
          // rows, that target's row is left unchanged.
          if (metricRows.size() == 1)
          {
            Map<String,Object> metricRow = metricRows.get(0);
              // All three columns must be present. A key that is present with a null value still
              // passes here and is read as 0.
              if (metricRow.containsKey("session.active") &&
                  metricRow.containsKey("service.time") &&
                  metricRow.containsKey("service.throughput"))
              {
                Number val = getNumberValue(metricRow, "session.active");
                Long activeSessions = val.longValue();
                
                val = getNumberValue(metricRow, "service.time");
                Double reqProcTime = val.doubleValue();

                val = getNumberValue(metricRow, "service.throughput");
                Double reqPerMin = val.doubleValue();
             
                insertLevel1CommonMetrics(gridTable, target,
                                          activeSessions, reqProcTime, reqPerMin, level1TgtType);
              } 
          }
        }
        // The second metric is also looked up under the level-1 target and type, because it is
        // queried on the level-1 targets.
        List<Map<String,Object>> level2MetricRows =  mbp.getMetricRows(metricName2, target, level1TgtType);
        if (level2MetricRows != null)
        {
          for (Map<String,Object> row: level2MetricRows)
          {
            if (row.containsKey("serverName") &&
                row.containsKey("session.active") &&
                row.containsKey("service.time") &&
                row.containsKey("service.throughput"))
            {
              String serverName = (String)row.get("serverName");
              
              Number val = getNumberValue(row, "session.active");
              Long activeSessions = val.longValue();
              
              val = getNumberValue(row, "service.throughput");
              Double reqPerMin = val.doubleValue();
                
              val = getNumberValue(row, "service.time");
              Double reqProcTime = val.doubleValue();
             
              insertLevel2CommonMetrics(inserter, gridTable, target,
                                        level1TgtType,serverName,
                                        activeSessions, reqProcTime, reqPerMin);
            }
            
          }
      }
    }
  }
  }

  /**
   * Registers two queries on a provider that uses the home page default duration, adds each target
   * explicitly to both, and runs them. With an empty target list, no queries are added, but
   * queryMetrics is still called. Any exception is logged and the provider is still returned, so
   * the caller may read partial or no data.
   */
  private static MetricBatchProvider setupMetricBatchProvider(List<String> targetNames,
                                                              String metricName1,
                                                              List<String> metric1Cols,
                                                              String metricName2,
                                                              List<String> metric2Cols,
                                                              List<String> metric2Keys,
                                                              String tgtType)
  {
    MetricBatchProvider mbp = MetricUtil.getMetricBatchProvider(MetricUtil.Duration.HOME_PAGE_DEFAULT);
    try 
    { 
      if (!(targetNames.isEmpty()))
      {
        MetricQueryInput mqi = new MetricQueryInput(metricName1, metric1Cols, null);
        for (String tgtName : targetNames)
        {
          mqi.addTarget(tgtName, tgtType);
        }

        mbp.addMetricParams(mqi);
        LinkedHashMap<String, String> mqiKeyInfo = null;
        // A null or empty key list leaves mqiKeyInfo null. Otherwise each key is mapped to null,
        // in the order given.
        if (metric2Keys != null && metric2Keys.size() != 0)
        {
         mqiKeyInfo = new LinkedHashMap<String, String>();
          
          for (String key: metric2Keys)
          {
            mqiKeyInfo.put(key, null);
	  }
        }

        MetricQueryInput mqi2 = new MetricQueryInput(metricName2, metric2Cols, mqiKeyInfo);

        for (String tgtName : targetNames)
        {
          mqi2.addTarget(tgtName, tgtType);
        }
        mbp.addMetricParams(mqi2);
      }

      mbp.queryMetrics();
     
    }
    catch (Exception e)
    {
      s_log.severe("Error setting up MetricBatchProvider for common metrics", e);
    }
    return mbp;
  }

  /**
   * Registers both queries without naming any targets. Instead it attaches an association detail,
   * built from the association target and with tgtType as the only included type, and runs
   * everything in one query. The target names are checked only for emptiness. On an exception, as
   * in the repoless variant, the error is logged and the provider is returned.
   */
  private static MetricBatchProvider setupMetricBatchProviderRepo(List<String> targetNames,
                                                                  String metricName1, List<String> metric1Cols,
                                                                  String metricName2, List<String> metric2Cols, 
                                                                  List<String> metric2Keys, String tgtType,
                                                                  String assocTgtName, String assocTgtType)
  {
    MetricBatchProvider mbp = MetricUtil.getMetricBatchProvider(MetricUtil.Duration.HOME_PAGE_DEFAULT);

    try 
    {
      if (!(targetNames.isEmpty()))
      {

        MetricQueryInput mqi = new MetricQueryInput(metricName1, metric1Cols, null);
      
        mbp.addMetricParams(mqi);
        LinkedHashMap<String, String> mqiKeyInfo = null;
        if (metric2Keys != null && metric2Keys.size() != 0)
        {
         mqiKeyInfo = new LinkedHashMap<String, String>();
          
          for (String key: metric2Keys)
          {
            mqiKeyInfo.put(key, null);
	  }
        }
        MetricQueryInput mqi2 = new MetricQueryInput(metricName2, metric2Cols, mqiKeyInfo);
        mbp.addMetricParams(mqi2);

        List<String> incTypes = Collections.singletonList(tgtType);
        MetricAssocDetail assocDetail = 
        new MetricAssocDetail(assocTgtName, assocTgtType, true, 
                              null, incTypes,null);
        mbp.setMetricAssocDetail(assocDetail);
        mbp.setStrColDataReqd(false);
        
      }
      
      // Runs even when the target list is empty. In that case no queries or association detail
      // have been added.
      mbp.queryMultiMetricsByAssocOneQuery();
    }
    catch (Exception e)
    {
      s_log.severe("Error setting up MetricBatchProvider for common metrics", e);
     }
    return mbp;
  }

  /**
   * Searches depth first. Only rows of level1TgtType are compared by name, and rows of any other
   * type are searched through their children. The first match gets the three values. The return
   * stops only the list being scanned, so a match found in a child list does not stop the parent's
   * loop over later siblings.
   */
  private static void insertLevel1CommonMetrics(List<? extends HGridRowInfo> tgts,
                                                String targetName, Long activeSessions, Double reqProcTime,
                                                Double reqPerMin, String level1TgtType)
  {
    if (tgts != null)
    {
      for (HGridRowInfo info: tgts)
      {
        String infoType = info.getType();
        // A level-1 row that does not match is not searched further: its children are skipped.
        if (infoType != null && infoType.equals(level1TgtType))
        {
          if (info.getName().equals(targetName))
          {
            info.setActiveSessions(activeSessions);
            info.setReqProcTime(reqProcTime);
            info.setReqPerMin(reqPerMin);
            return;
          }
        }
        else if (info.getChildren() != null)
        {
          insertLevel1CommonMetrics(info.getChildren(), targetName,
                                    activeSessions, reqProcTime, reqPerMin, level1TgtType);
        }
      }
    }
    return;
  }

 /**
  * Walks the tree and recurses into every row that is not of level1TgtType. Each row whose name
  * equals level1TgtName is handed to the inserter together with the server name to match. The
  * inserter's result decides whether scanning of this list stops before the next sibling. Because
  * found is local, a placement inside a recursive call does not stop the caller's loop.
  */
 private static void insertLevel2CommonMetrics(HGridMetricsInserter inserter, 
                                               List<? extends HGridRowInfo> tgts, 
                                               String level1TgtName,
                                               String level1TgtType,
                                               String propertyToMatch,
                                               Long activeSessions, 
                                               Double reqProcTime, Double reqPerMin)
  {
    boolean found = false;
    if (tgts != null)
    {
      for (HGridRowInfo info: tgts)
      {
        if (found)
        {
          return;
        }
        // Every visited row must have a non-null type, or this comparison throws.
        if (!(info.getType()).equals(level1TgtType))
        {
          insertLevel2CommonMetrics(inserter, info.getChildren(),
                                    level1TgtName, level1TgtType, propertyToMatch,
                                    activeSessions, reqProcTime, reqPerMin);
        }
        if (info.getName().equals(level1TgtName))
        {
          // found is always false when it is passed here, because a true value ends the loop at
          // the next iteration first.
          found = inserter.insertCommonLevel2Metrics(info, propertyToMatch,  
                                                     activeSessions, reqProcTime,
                                                     reqPerMin, found);
        }

      }
    }
    return;
  }
  


  /**
   * Wraps the GUID list in a database array, calls the incident-count function and reads the
   * returned cursor. Each cursor row's four counts are pushed into the tree row with that GUID. An
   * SQLException is logged only at fine level and swallowed, which can leave the tree partly
   * filled. The statement and cursor are closed in finally whether or not the call succeeds.
   */
  public static void getIncidentCounts(Connection conn, List<String> guids, 
                                       List<? extends HGridRowInfo> tgts)
  {
      OracleCallableStatement stmtIncidents = null;
      ResultSet resultsIncidents = null;
      
      try 
      {
        ArrayDescriptor arrayDesc = 
          ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY",conn);
        
        ARRAY guidsArray = new ARRAY(arrayDesc,conn,guids.toArray());
        stmtIncidents = 
          (OracleCallableStatement) conn.prepareCall(
                                                     GET_INCIDENT_COUNTS);
        stmtIncidents.setARRAY(2, guidsArray);
        stmtIncidents.setInt(3, 0);
        stmtIncidents.registerOutParameter(1, OracleTypes.CURSOR);
        stmtIncidents.execute();
        
        resultsIncidents = stmtIncidents.getCursor(1);
        // Column positions are looked up by name once, before the loop, and reused for every row.
        int guidCol = resultsIncidents.findColumn("target_guid");
        int fatalCol = resultsIncidents.findColumn("fatal_count");
        int warningCol = resultsIncidents.findColumn("warning_count");
        int criticalCol = resultsIncidents.findColumn("critical_count");
        int escalatedCol = resultsIncidents.findColumn("escalated_count");
        while(resultsIncidents.next()) 
        {
          String targetGuid= resultsIncidents.getString(guidCol); //target guid
          int fatalCount = resultsIncidents.getInt(fatalCol); // fatal count
          int criticalCount = resultsIncidents.getInt(criticalCol); //critical count
          int warningCount = resultsIncidents.getInt(warningCol);//warning count
          int escalatedCount = resultsIncidents.getInt(escalatedCol);//escalated count
          insertIncidentCounts(tgts, targetGuid, fatalCount, criticalCount, warningCount, escalatedCount);
        }
      }
      catch (SQLException ex) 
      {
        if (s_log.isFineEnabled()) 
        {
          s_log.fine("Error getting incident counts for targets", ex);
        }
      } 
      finally
        {
        JDBCUtil.close(stmtIncidents, resultsIncidents);
      }
   }
  
  /**
   * Searches depth first by GUID. A matching row gets the four counts and its children are not
   * visited. A non-matching row is searched through its children. As in the other insert methods,
   * the return ends only the current list. A null GUID from the cursor changes nothing.
   */
  private static void insertIncidentCounts(List<? extends HGridRowInfo> targets,
                                           String targetGuid, int fatalCount,
                                           int criticalCount, int warningCount, 
                                           int escalatedCount)
  {
    if (targets != null && targetGuid != null )
    {
      for (HGridRowInfo node: targets)
      {
        if (node.getGuid() != null && node.getGuid().equals(targetGuid))
        {
          node.setFatalIncidents(fatalCount);
          node.setCriticalIncidents(criticalCount);
          node.setWarningIncidents(warningCount);
          node.setEscalatedIncidents(escalatedCount);
          return;
        }
        else
        {
          insertIncidentCounts(node.getChildren(), targetGuid, fatalCount,
                               criticalCount, warningCount, escalatedCount);
        }
      }
    }
  }
 

  /**
   * tgtNames and tgtTypes must be parallel lists, such as those filled by setRowInfoRepo. Element
   * i of the returned number array is read as the count for pair i. For example, names [a,b],
   * types [T,T] and a result of [3,0] give a/T 3 changes and b/T 0. An empty name list skips the
   * database call entirely.
   */
  public static void getConfigChangesCount(Connection conn, List<String> tgtNames,
                                           List<String> tgtTypes, 
                                           List<? extends HGridRowInfo> targets) 
  {
    OracleCallableStatement stmtConfigChanges = null;
    ARRAY configChangesArray = null;
    try 
    {
      if (tgtNames.size() > 0) 
      {
        ArrayDescriptor mediumArray =
          ArrayDescriptor.createDescriptor("MGMT_MEDIUM_STRING_ARRAY",conn);
        ArrayDescriptor shortArray =
          ArrayDescriptor.createDescriptor("MGMT_SHORT_STRING_ARRAY",conn);
        ARRAY tgtNamesArray = new ARRAY(mediumArray,conn,tgtNames.toArray());
        ARRAY tgtTypesArray = new ARRAY(shortArray,conn,tgtTypes.toArray());

      stmtConfigChanges = 
        (OracleCallableStatement) conn.prepareCall(GET_CONFIG_CHANGES);
      stmtConfigChanges.setARRAY(2, tgtNamesArray);
      stmtConfigChanges.setARRAY(3, tgtTypesArray);
      stmtConfigChanges.registerOutParameter(1,OracleTypes.ARRAY,SMP_NUMBER_ARRAY);
      stmtConfigChanges.execute();
      
      int index = 0;
      configChangesArray = 
        stmtConfigChanges.getARRAY(1);
      // An empty result array leaves every row unchanged. A non-empty one is read by position for
      // each name in tgtNames.
      if ((configChangesArray.length()) > 0) 
      {
        Object[] configChangesCountArray = (Object[])configChangesArray.getArray();
        for (String targetName: tgtNames)
        {          
          // NUMBER elements of the database array are read as BigDecimal and truncated to int.
          int configChangesCount = ((BigDecimal)configChangesCountArray[index]).intValue();
          insertConfigChangesCount(targets, targetName, tgtTypes.get(index), configChangesCount);
          index++;
        }
      }
     }
    } 
    catch (SQLException ex) 
      {
      if (s_log.isFineEnabled()) 
      {
        s_log.fine("Error getting config changes counts", ex);
      }
    } 
    finally 
    {
      JDBCUtil.close(stmtConfigChanges);
    }

  }

  /**
   * Uses the same depth-first search as insertIncidentCounts, but matches on both name and type.
   * Every row visited must have a non-null name and type.
   */
  private static void insertConfigChangesCount(List<? extends HGridRowInfo> targets,
                                               String targetName, String targetType,
                                               int configChangesCount)
  {
    if (targets != null)
    {
      for (HGridRowInfo node: targets)
      {
        if (node.getName().equals(targetName) && node.getType().equals(targetType))
        {
          node.setNumConfigChanges(configChangesCount);
          return;
        }
        else
        {
          insertConfigChangesCount(node.getChildren(), targetName, targetType, configChangesCount);
        }
      }
    }
  }

 


  /**
   * Sets the row's identity fields. It appends name, type and GUID to the three lists, so that
   * index i of each list describes the same row. Callers must pass mutable lists and fill them
   * only through this method so the lists stay in step for getConfigChangesCount and
   * getIncidentCounts.
   */
  public static void setRowInfoRepo(HGridRowInfo row, 
                                    String name,
                                    String type,
                                    String guid,
                                    String displayName,
                                    List<String> targetGuids,
                                    List<String> targetNames, 
                                    List<String> targetTypes)
  {
    row.setName(name);
    targetNames.add(name);
    row.setDisplayName(displayName);
    row.setType(type);
    targetTypes.add(type);
    row.setGuid(guid);
    targetGuids.add(guid);
    return;
  }

  /**
   * Copies only name, display name and type. No GUID is set here, and no lists are filled.
   */
  public static void setRowInfoRepoless(HGridRowInfo row, TargetInstance instance)
  {
    row.setName(instance.getName());
    row.setDisplayName(instance.getDisplayName());
    row.setType(instance.getType());
  }

  /**
   * Searches in preorder. A row's children are searched before its later siblings, and the first
   * row whose GUID equals the argument is returned. A null or empty list, or no match, gives null.
   * A null guid matches no row.
   */
  public static HGridRowInfo findInTable(List<? extends HGridRowInfo> list, String guid)
  {
    HGridRowInfo inst = null;
    if (list != null && list.size() > 0)
    {

      for (HGridRowInfo node: list)
      {
        String nGuid = node.getGuid();
        if (nGuid != null && nGuid.equals(guid))
        {
          inst = node;
          return inst;
        }
        List<? extends HGridRowInfo> children = node.getChildren();
        inst = HGridRowUtil.findInTable(children, guid);
        if (inst != null)
        {
          return inst;
        }
      }
    }
    return inst;
  }

  /**
   * A missing column or a null value yields Integer 0. For example, {"session.active": null} reads
   * as 0. A non-null value must be a Number, or the cast throws.
   */
  public static Number getNumberValue(Map<String, Object> metricRow, String colName)
  {
    Number val = (Number)metricRow.get(colName);

    if (val == null)
    {
      val = new Integer(0);
    }
    return val;
  }


  /**
   * Runs GET_PF_QUERY for the product. If several rows come back, the last one read wins. With no
   * rows or on an SQLException, which is logged at fine level, the map holds empty strings. The
   * result always has exactly the keys "pfName" and "pfType".
   */
  public static Map<String, String> getProductFamilyInfo(Connection conn, 
                                                          String productName, 
                                                          String productType)
  {

    OraclePreparedStatement stmtpf = null;
    OracleResultSet resultspf = null;
    String pfName = "";
    String pfType = "";
    Map<String, String> pfInfo = new HashMap<String, String>();

    
     try {
       stmtpf = (OraclePreparedStatement) conn.prepareCall(GET_PF_QUERY);
       stmtpf.clearParameters();
       stmtpf.setString(1, productName);
       stmtpf.setString(2, productType);
       
       resultspf = (OracleResultSet) stmtpf.executeQuery();
       while (resultspf.next()) 
       {
         pfName = resultspf.getString(1); // Product Family Name
         pfType = resultspf.getString(2); //Product Family Type
       }
     }
     catch (SQLException ex) 
     {
       if (s_log.isFineEnabled()) 
       {
         s_log.fine("Error getting product family for product",  ex);
       }
     } 
     finally  
     {
       JDBCUtil.close(stmtpf, resultspf);
     }

     pfInfo.put("pfName", pfName);
     pfInfo.put("pfType", pfType);
     return pfInfo;
  }

}
