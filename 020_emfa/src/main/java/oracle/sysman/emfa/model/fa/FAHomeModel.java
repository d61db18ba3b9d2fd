package oracle.sysman.emfa.model.fa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnType;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.HomeModel;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.PersistenceProvider;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.PermissionDescriptor;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.FAUtil;

/**
 * The Home Model relies on DataTree and DataRow information
 * to fill in various counts and TreeNode entries in the Tree
 *
 * The query manager populates it after various searches or refreshes.
 *
 */
public class FAHomeModel extends HomeModel
{
  // Logger instance
  private static final Logger s_log = Logger.getLogger(FAHomeModel.class);
 
  /**
   * Severity short names are cached once per model so pages compare against the same strings for
   * every row.
   */
  private String m_fatalSeverityVal;
  private String m_criticalSeverityVal;
  private String m_warningSeverityVal;
  /**
   * Starts true but is always overwritten by the privilege check in the constructor.
   */
  private boolean m_hasFApriv = true;
  private boolean m_hasOPCplugin;

  private static final String ROW_LIMIT_PROPERTY = "oracle.sysman.emfa.FATableTargetLimit";

  /**
   * Returns true if the user has one of the permissions required to view the fusion apps:
   * FA_VIEW_FASVC_TARGET or VIEW_ANY_TARGET
   */
  public boolean getHasFApriv()
  {
    return m_hasFApriv;
  }
  
  // Returns true if OPC plugin is installed, else false
  public boolean getHasOPCPlugin()
  {
    return m_hasOPCplugin;
  }
  
  /**
   * Constructor
   */
  public FAHomeModel(PersistenceProvider aka_FAHomeView)
  {
    super(aka_FAHomeView);
    
    m_fatalSeverityVal = SeverityCode.FATAL.getShortName();
    m_criticalSeverityVal = SeverityCode.CRITICAL.getShortName();
    m_warningSeverityVal = SeverityCode.WARNING.getShortName();
    
    // Resolved once at construction; a privilege change in the same session is not seen until a
    // new model is built.
    m_hasFApriv = hasFaViewOrViewAnyTargetPriv();
    m_hasOPCplugin = FAUtil.isOPCPluginInstalled();
  }
  
  /**
   * Checks if the user has one of the required priviledges  Either FA_VIEW_FASVC_TARGET
   * or VIEW_ANY_TARGET. Returns true if the user has at least one of these priviledges
   *
   * @return boolean True if the user has at least one of the priviledges, false otherwise.
   */  
  private boolean hasFaViewOrViewAnyTargetPriv()
  {
    boolean retVal = false;
    
    EMUserInfo userInfo = new EMUserInfo();
    userInfo.setEMUser(EMExecutionContext.getExecutionContext().getEMUser());
    EMSecurityContext secCtxt = new EMSecurityContext(userInfo);
    EMAuthzService authzService = secCtxt.getEMAuthzService();
    
    List<PermissionDescriptor> requiredPermissions = 
      new ArrayList<PermissionDescriptor>();
    
    requiredPermissions.add(PermissionDescriptor.createPermissionDescriptor("EM", 
      "oracle.sysman.emSDK.sec.authz.perms.SystemPermission", 
      "FA_VIEW_FASVC_TARGET", "Permission"));
    
    requiredPermissions.add(PermissionDescriptor.createPermissionDescriptor("EM", 
      "oracle.sysman.emSDK.sec.authz.perms.SystemPermission", 
      "VIEW_ANY_TARGET", "Permission"));
    
    HashMap<PermissionDescriptor, Boolean> hasPermissions = 
      authzService.checkPermission(requiredPermissions.toArray
      (new PermissionDescriptor[0]));
    
    for(Boolean hasPermission : hasPermissions.values()){
      if(hasPermission){
        retVal = true;
        break;
      }
    }
    
    return retVal;    
  }
  
  /**
   * Returns the name of the table limit property
   */
  @Override
  public String getPageTableLimitPropertyName()
  {
    return ROW_LIMIT_PROPERTY;
  }
  
  
  /**
   * Initialize the classes and settings after the constructor but
   * before any refresh occurs
   *
   * Needs customized QueryManager and ColumnManager classes. 
   */
  @Override
  public void initializeMgrs()
  {
    // Order matters: the query manager factory reads the tree and column manager, so both must be
    // set first.
    setDataTree(new FATree());
    setColumnMgr(new FAColumnManager());
    setQueryMgr(FAQueryManager.factory(getDataTree(), 
                                       getColumnMgr()));
  }
  
  //Fetches the join between mgmt_targets and relevant fusion apps targets
  //Only fetch data if one of the fusion apps inventory targets appears.
  private static final String INSTANCE_PARENTS_QUERY = "WITH fa_parents AS (SELECT NULL AS parent_guid, fapar.target_guid AS target_guid FROM mgmt_targets fapar WHERE fapar.target_type IN ('fusion_apps_dr_system', 'fusion_apps_instance_service', 'fusion_apps_pf_service')), fa_children AS (SELECT fapar.target_guid AS parent_guid, fachld.target_guid AS target_guid FROM mgmt_targets fachld, gc_assoc_instances assocs, fa_parents fapar WHERE assocs.assoc_type = 'app_composite_contains' AND assocs.dest_me_guid = fachld.target_guid  AND fapar.target_guid = assocs.source_me_guid AND fachld.target_type IN ('fusion_apps_instance', 'fusion_apps_pf_service', 'fusion_apps_product_service')) SELECT  target_guid, parent_guid FROM fa_children";
  
  /**
   * This populates a DataRow with a parent guid
   *
   * Queries the repository association tables to find the parent
   * of each fusion apps row and sets it on the row.
   *
   */
  public void updateParentGuids()
  {
    boolean do_query = false;
    
    // See if we have to bother doing the query
    // Columns setup before this is called
    ColumnType typeCol = getColumnMgr().getType_col();
    // fusion_apps_dr_system counts only together with fusion_apps_instance, because the query
    // links DR systems to instance children.
    if (   (typeCol.hasChoice("fusion_apps_dr_system") && typeCol.hasChoice("fusion_apps_instance"))
        || typeCol.hasChoice("fusion_apps_instance_service")
        || typeCol.hasChoice("fusion_apps_pf_service")
        || typeCol.hasChoice("fusion_apps_product_service"))
    {
        do_query = true;
    }
    
    if (!do_query)
      return;
    
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    
    try {
      OracleConnection conn = (OracleConnection)
      EMExecutionContext.getExecutionContext().getConnection();
      
      stmt = (OraclePreparedStatement) 
          conn.prepareStatement(INSTANCE_PARENTS_QUERY, 
                                ResultSet.TYPE_FORWARD_ONLY, 
                                ResultSet.CONCUR_READ_ONLY);
      
      // Raises the driver prefetch to at least 100 rows but never lowers a larger default; for
      // example a default of 10 becomes 100, a default of 200 stays 200.
      final int MINIMUM_ORACLE_PREFETCH = 100;
      final int SQL_ROW_PREFETCH = (MINIMUM_ORACLE_PREFETCH > 
                                    stmt.getRowPrefetch()) ? 
                                    MINIMUM_ORACLE_PREFETCH : 
                                    stmt.getRowPrefetch();
      
      stmt.setRowPrefetch(SQL_ROW_PREFETCH);
      
      stmt.clearParameters();
      
      result = (OracleResultSet) stmt.executeQuery();
                                          
      DataTree tree = getDataTree();
      while (result.next()) {
        String targetGuid = result.getString(1);
        String parentGuid = result.getString(2);
        // Rows returned for targets not in the tree are ignored, so only targets already loaded
        // get a parent.
        DataRow row = tree.getDataRow(targetGuid);
        if (row != null) {
          row.setParentGuidString(parentGuid);
        }
      }
      
    } catch (SQLException e) {
      s_log.error("Error getting parent guids for Fusion Applications", e);
    } finally{
      JDBCUtil.close(stmt, result);
    }
  }
  
  //TARGET_TYPE = 'fusion_apps_dr_system' root of DR tree
  private static final String TARGET_TYPE_QUERY = "SELECT DISTINCT TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_TYPE LIKE 'fusion_apps_pf_%' OR TARGET_TYPE LIKE 'fusion_apps_product_%' OR TARGET_TYPE = 'oracle_gop_server' OR TARGET_TYPE = 'fusion_apps_dr_system' OR TARGET_TYPE = 'fusion_apps_instance' OR TARGET_TYPE = 'fusion_apps_instance_service'";

  /**
   * Fills in the query select list (type filters) with known fusion apps target types.
   *
   */
  public void addPageTargetTypes()
  {
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    OracleResultSet results = null;
    ColumnType type_col = getColumnMgr().getType_col();
    int debug_row_count = 0;
    
    try {
        conn = (OracleConnection)
          EMExecutionContext.getExecutionContext().getConnection();
     
        stmt = (OraclePreparedStatement) 
          conn.prepareStatement(TARGET_TYPE_QUERY, 
                                ResultSet.TYPE_FORWARD_ONLY, 
                                ResultSet.CONCUR_READ_ONLY);
           
        final int MINIMUM_ORACLE_PREFETCH = 100;
        final int SQL_ROW_PREFETCH = (MINIMUM_ORACLE_PREFETCH > 
                                      stmt.getRowPrefetch()) ? 
                                      MINIMUM_ORACLE_PREFETCH : 
                                      stmt.getRowPrefetch();
      
        stmt.setRowPrefetch(SQL_ROW_PREFETCH);
      
        stmt.clearParameters();
        
        results = (OracleResultSet) stmt.executeQuery();
        
        while (results.next()) {
            String target_type = results.getString(1);
            type_col.addItem(target_type, -1);
            debug_row_count++;
        }
        
    } catch (SQLException e) {
        s_log.error("Caught a SQL exception while executing fusion apps target types query", e);
    } finally {                                    
        JDBCUtil.close(stmt, results);
        
        if (s_log.isFineEnabled())
            s_log.fine("Found " + debug_row_count + " fusion apps target types");
    }
  }

  public String getFatalSeverityVal() {
    return m_fatalSeverityVal;
  }

  public String getCriticalSeverityVal() {
    return m_criticalSeverityVal;
  }

  public String getWarningSeverityVal() {
    return m_warningSeverityVal;
  }
}
