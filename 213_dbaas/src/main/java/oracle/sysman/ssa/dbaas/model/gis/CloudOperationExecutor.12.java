package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.PdbResizingDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.PdbResizingLifeCycleOperation;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.pdb.pool.beans.PdbaasPoolMemberBean;
import oracle.sysman.ssa.dbaas.model.pdb.pool.util.PdbaasPoolMemberUtil;

/**
 * Runs cloud maintenance operations on database pools and their members.
 */
public class CloudOperationExecutor implements EMWork
{
  Properties mProperties = null;
  Connection mConnection = null;
  private GIManager mGIManager = null;
  private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;
  private PrintStream mOutPrintStream = null;
  private String mNormalGuid = "";
  private String mRootGuid = "";
  private String mGIGuid = "";
  private String mcdbGuid = "";
  private Schedule startSchedule = null;
  private Schedule endSchedule = null;
  private List<GIMaintenanceWindowsDefObj> maintDefList = null;
  private String start_schedule = null;
  private String end_schedule = null;
  private String pool_name = null;
  private String pool_type = null;
  private String imageId = null;
  private String versionId = null;
  private String normalUserCredName = "";
  private String normalUserCredUserName = "";
  private String privUserCredName = "";
  private String privUserCredUserName = "";
  private String cdbCredName = "";
  private String cdbCredUserName = "";
  private String poolGuid = null;
  private String maintenanceWindowPurpose = null;
  private String prefCredSetname = "";
  private String prefCredSetTargetType = "";
  private String oracleHomeTargetDetails = "";
  private String privCredSetname="";  //privileged (root) credential set name for the oracle home
  private String cdbPrivCredSetname="";   //SYSDBA credential set name for the CDB
  /**
   * A single entry here selects the per-member activate and deactivate procedures and makes its
   * GUID the second bind value.
   */
  private List<String> targetGuidList = new ArrayList();
  private Map<String, PdbaasPoolMemberBean> pdbPoolMemberMap = null;
  private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);
  private  Map<String,Properties> tgtGuidProperties;//properties of each PDB target, keyed by target guid



  /**
   * Both PDB_NAME and WORKLOAD_NAME must be set, and the PDB must be a cloud instance, or this
   * returns -99. Exceptions thrown by the resize are reported and return -100.
   */
  private int resizeService()  throws ProcedureException, SQLException, CfwException, ValidationException, PAFException {
    int retCode = 0;
    try {
      String pdbName = mProperties.getProperty("PDB_NAME");
      String workloadName = mProperties.getProperty("WORKLOAD_NAME");
      
      if(SsaCommonUtil.isNullOrEmpty(pdbName) || SsaCommonUtil.isNullOrEmpty(workloadName)){
        this.writeMessage("PDB name and workload name cannot be empty....");
        s_log.severe("PDB name and workload name cannot be empty.", new Object[0]);
        return -99;
      }
      
      String entityGuid = null;
      entityGuid = SsaCommonUtil.checkserviceInstancesExists(EMExecutionContext.getExecutionContext().getConnection(),pdbName,"oracle_pdb");
      if(SsaCommonUtil.isNullOrEmpty(entityGuid))
      {
        this.writeMessage("The specified source PDB is not a cloud instance. Could not resize the specified PDB instance by db_cloud_maiantenenace.\\n\"");
        s_log.severe("The specified source PDB is not a cloud instance. Could not resize the specified PDB instance by db_cloud_maiantenenace.\n", new Object[0]);
        return -99;
      }
      
      Map<String, Object> propertyMap = new HashMap(); 
      propertyMap.put("PDB_NAME", new String(pdbName));
      propertyMap.put("WORKLOAD_NAME", new String(workloadName));
      propertyMap.put("MAINTENANCE_PURPOSE", "PDB_RESIZE");
      propertyMap.put("actionName", "RESIZING_PLUGGABLE_DATABASE");
      propertyMap.put("ACTION_TYPE", "PDB_RESIZE");
      propertyMap.put("dpName", "pdb_resizing_procedure");
      Date currentDate = new Date();
      TimeZoneInfo timeZoneInfo =  new TimeZoneInfo();
      // The schedule is built for the current time, then its start date is cleared while the start
      // date is flagged as available.
      Schedule opsSch = new Schedule((java.sql.Timestamp) new java.sql.Timestamp(currentDate.getTime()),  timeZoneInfo);
      opsSch.setStartDate(null);
      opsSch.setStartDateAvailable(true);
      PdbResizingDatabaseOperation relOp = new PdbResizingDatabaseOperation(pdbName, "oracle_pdb", opsSch, workloadName);
      int retVal = 0;
      retVal = new PdbResizingLifeCycleOperation().resizeOperation(propertyMap, relOp, "PDB");
      s_log.warning("PDB Resizing returned with retCode " + retVal, new Object[0]);
      if(retVal != 0){
        return retCode;     
      }else{
        this.writeMessage("PDB resizing is failed..");
        s_log.severe("PDB resizing is failed..", new Object[0]); 
        return -100;
      }
    
    } catch (ProcedureException e) {
      this.writeMessage("PDB resizing is failed..");
      s_log.severe("PDB resizing is failed.."+e.getMessage(), new Object[0]);
      return -100;
    } 
    catch (Exception e1){
      this.writeMessage("PDB resizing is failed..");
      s_log.severe("PDB resizing is failed.."+e1.getMessage(), new Object[0]);
      return -100;
    }
  }

  /**
   * Subscribes the pool itself first and returns -5 if its GUID cannot be found. For PDB pools it
   * then subscribes each member CDB, looked up as rac_database when the pool is RAC and
   * oracle_database otherwise.
   */
  private int upsertTargetSubscriptions(String poolName, String poolType,
      String imageId, String no_cascade) throws SQLException
  {
    // non_ssa_targets counts as true only for the text "true" in any case; a missing property
    // means false.
    int retCode=0;
    //for subscribing Non-SSA targets
    boolean nonSsaTargets = new Boolean(mProperties.getProperty("non_ssa_targets")).booleanValue();

    String subTargetGuid = getTargetGuid(poolName, poolType);

    if (subTargetGuid == null) {
      retCode = -5;
      s_log.severe("Error in getting '" + poolName + "' target details. Check OMS logs for more details.", new Object[0]);
      return retCode;
    }

    this.mGIManager.upsertTargetSubscription(subTargetGuid, "", imageId, 0, "", no_cascade);
    writeMessage("\nSuccessfully subscribed " + poolName);
    if (poolType.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType())) {
      String cdbTargetType = "oracle_database";
      boolean isRACPDBPool = PdbaasPoolMemberUtil.isRACPool(this.mConnection, poolName, poolType); 
      if (isRACPDBPool){
        cdbTargetType = "rac_database";
      }
      
      String cdbTargetList = getAllCDBTargets(poolName, poolType, null);
      List<String> cdbTargetNameList = SsaCommonUtil.explodeString(cdbTargetList, ",");
      // With non_ssa_targets, member CDBs go through upsertAllSubscription with the cascade flag;
      // otherwise only the pool-scoped subscription is written.
      for (String targetName : cdbTargetNameList){
        String cdbTargetGuid = getTargetGuid(targetName, cdbTargetType);
        if (!cdbTargetGuid.isEmpty()){
          writeMessage("\nTrying to subscribe " + targetName);
          // do insert individual cdb target subscriptions
          if(nonSsaTargets){
            this.mGIManager.upsertAllSubscription(cdbTargetGuid, imageId, subTargetGuid, no_cascade);
          }else{
            this.mGIManager.upsertTargetSubscription(cdbTargetGuid, imageId, subTargetGuid);
          }
          writeMessage("\nSuccessfully subscribed " + targetName);
        }
      }
    }
    return retCode;
  }

  /**
   * Only PDB pools are accepted. This returns -5 for a wrong pool type, a pool that cannot be
   * found, a missing deploy or attach, or a lookup error. It returns -19 if recording the
   * maintenance window or running the procedure throws, and 0 otherwise.
   */
  private int activateDeactivateCDB(String purpose) {
    // These overwrite the pool_name and pool_type fields that getActiveMembers also reads.
    pool_name = mProperties.getProperty("pool_name");
    pool_type = mProperties.getProperty("pool_type");
    
    if (!pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()))
    {
      writeMessage("Operation " + purpose + " cannot be performed on any pool type other than " + SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType());
      return -5;
    }

    boolean result = false;
    this.poolGuid = getTargetGuid(pool_name, pool_type);
    if (SsaCommonUtil.isNullOrEmpty(this.poolGuid)) {
      writeMessage("Unable to find pool object with the given pool name or pool type.");
      s_log.severe("Unable to find pool object with the given pool name or pool type.", new Object[0]);
      return -5;
    }
    try
    {
      // Activation needs either a deploy or an attach recorded as COMPLETED for this pool and
      // version. The home is activated first if ACTIVATE_OH has not completed yet.
      if (!(checkIfPurposeCompleted("DEPLOY_CDB")) && !(checkIfPurposeCompleted("ATTACH_CDB"))) {
        writeMessage("\nDeploy CDB is not completed for this pool.Activation cannot be performed. ");
        s_log.severe("Deploy CDB is not completed for this pool.Activation cannot be performed.", new Object[0]);
        return -5;
      }
      if (!(checkIfPurposeCompleted("ACTIVATE_OH"))){
        activateSoftware(poolGuid,mConnection,mOutPrintStream);
      }
    } catch (SQLException e) {
      writeMessage("Unable to find pool object with the given pool name or pool type.");
      s_log.severe("Unable to find pool object with the given pool name or pool type.", new Object[0]);
      return -5;
    }
    // The list is created once and only appended to, so a second call on the same instance passes
    // the earlier definitions to createMaintenanceWindow as well.
    if (null == maintDefList){
      maintDefList = new ArrayList();
    }
    String actionString = "CDB Activation";
    String sqlToExec = "BEGIN EM_SSA_GOLD_IMAGE.activate_new_cdb_members( ?,?); END;";
    // Any purpose other than DEACTIVATE_CDB keeps the activate_new_cdb_members default. A single
    // entry in targetGuidList switches to the per-member procedure.
    if (purpose.equalsIgnoreCase("ACTIVATE_CDB"))
    {
      if (null != targetGuidList && targetGuidList.size() == 1){
        sqlToExec = "BEGIN EM_SSA_GOLD_IMAGE.activate_selected_member( ?,?); END;";
      }
      actionString = "Activate CDB";
    }
    else if (purpose.equalsIgnoreCase("DEACTIVATE_CDB")) 
    {
      actionString = "Deactivate CDB";
      sqlToExec = "BEGIN EM_SSA_GOLD_IMAGE.deactivate_cdb_passive_members( ?,?); END;";
      if (null != targetGuidList && targetGuidList.size() == 1){
        sqlToExec = "BEGIN EM_SSA_GOLD_IMAGE.deactivate_selected_members( ?,?); END;";
      }
    }
    maintDefList.add(new GIMaintenanceWindowsDefObj("", this.poolGuid, this.versionId, getFormattedDateCurrentDate(), "1", "1", this.start_schedule, this.end_schedule, "none", EMExecutionContext.getExecutionContext().getEMUser(), actionString, actionString, purpose));
    try
    {
      String activatedMaintId = this.mGIMaintenanceWindowManager.createMaintenanceWindow(maintDefList, this.startSchedule, this.endSchedule, false);
      
      //if the user has selected a single target, pass the pool guid and that target's guid instead
      if (null != targetGuidList && targetGuidList.size() == 1)
      {
        // From here pool_name holds the pool GUID and pool_type holds the selected CDB's target
        // GUID, matching the two binds of the _selected_ procedures. Anything that later reads
        // these fields, such as getActiveMembers, sees GUIDs rather than a name and type.
        pool_name = poolGuid;
        pool_type = targetGuidList.get(0); //This time the pool_type will become target_guid of the individual CDB
      }
      result = cdbActivateDeactivate(pool_name, pool_type, mConnection, sqlToExec);
      // The window is marked COMPLETED only when the procedure call succeeded; otherwise its
      // status is left as created.
      if (result) {
        this.mGIMaintenanceWindowManager.updateMaintenanceWindowStatus(activatedMaintId, "COMPLETED");
      }      
    } catch (Exception e) {
      mOutPrintStream.println("Unable to update maintenance window, check the OMS log for details.");
      s_log.severe("Unable to update maintenance window, check the OMS log for details:"+e.getMessage(), new Object[0]);
      return -19;
    }
    return 0;
  }
  /**
   * Runs the given two-bind PL/SQL block. Any exception is reported and turned into false, and the
   * statement is closed either way.
   */
  private boolean cdbActivateDeactivate(String poolName, String poolType, Connection conn, String sql) {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement)conn.prepareCall(sql);
      cstmt.setString(1, poolName);
      cstmt.setString(2, poolType);
      cstmt.execute();
      writeMessage("Activation/Deactivation done successfully.");
    }
    catch (Exception e) {
      writeMessage("Error in Activating new software. Check OMS logs for more details." + e.getMessage());
      s_log.severe("Error in Activating new software. . Check OMS logs for more details." + e.getMessage(), new Object[0]);
      return false;
    } finally {
      JDBCUtil.close(cstmt);
    }
    return true;
  }
  /**
   * Does nothing when there are no pool members. For each member it first resolves the destination
   * CDB and PDB names, then sets the shared credential, image and version properties again.
   */
  private void updatePropertiesForUpdatePDB() throws SQLException
  {
    if ((null != pdbPoolMemberMap) && (!pdbPoolMemberMap.isEmpty()))
    {
      Set set = this.pdbPoolMemberMap.entrySet();
      Iterator i = set.iterator();
      Map.Entry me = null;
      while (i.hasNext())
      {
        me = (Map.Entry)i.next();
        PdbaasPoolMemberBean bean = (PdbaasPoolMemberBean)me.getValue();
        writeMessage("\nProcessing for PDB " + bean.getTargetName());
        updateTargetCDBName(bean.getParentTargetGuid(), bean.getTargetGuid(),bean.getParentTargetName(), this.mConnection);
        setProperty("NORMAL_CREDS_GUID", this.mNormalGuid);
        setProperty("GI_NORMAL_CREDS_GUID", this.mGIGuid);
        setProperty("PRIVILEDGE_CREDS_GUID", mRootGuid);
        setProperty("DB_CREDS_GUID", this.mcdbGuid);
        // A credential name is passed as "name:username" only when both parts are set; otherwise
        // the property is set to an empty string.
        if ((!(SsaCommonUtil.isNullOrEmpty(this.cdbCredName))) && (!(SsaCommonUtil.isNullOrEmpty(this.cdbCredUserName))))
          setProperty("DB_CREDS_NAME", this.cdbCredName + ":" + this.cdbCredUserName);
        else {
          setProperty("DB_CREDS_NAME", "");
        }
        setProperty("CDB_SYSDBA_CREDSET_NAME", this.cdbPrivCredSetname);

        setProperty("CREDSET_TARGET_TYPE", this.prefCredSetTargetType);

        setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", this.prefCredSetname);
        setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", this.privCredSetname);
        setProperty("ORACLE_HOME_TARGET_DETAILS", this.oracleHomeTargetDetails);

        setProperty("PARENT_ID", poolGuid);
        setProperty("IMAGE_ID", imageId);
        setProperty("MAINTENANCE_VERSION_ID", versionId);
        if ((!(SsaCommonUtil.isNullOrEmpty(this.normalUserCredName))) && (!(SsaCommonUtil.isNullOrEmpty(this.normalUserCredUserName))))
          setProperty("NORMAL_CREDS_NAME", this.normalUserCredName + ":" + this.normalUserCredUserName);
        else {
          setProperty("NORMAL_CREDS_NAME", "");
        }
        if ((!(SsaCommonUtil.isNullOrEmpty(this.privUserCredName))) && (!(SsaCommonUtil.isNullOrEmpty(this.privUserCredUserName))))
          setProperty("PRIV_CREDS_NAME", this.privUserCredName + ":" + this.privUserCredUserName);
        else
          setProperty("PRIV_CREDS_NAME", "");
      }
    }
  }

  /**
   * Fills DEST_CDB_TARGET_NAME, DEST_CDB_TARGET_TYPE and DEST_PDB_NAME for one PDB in
   * tgtGuidProperties. It does nothing if that PDB has no entry there.
   */
  private void updateTargetCDBName(String srcCDBTargetGuid, String pdbTargetGuid, String srcCDBTargetName,
      Connection conn) throws SQLException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try 
    {
      String sql = "select t.target_name,t.target_type " + 
      "    from mgmt$target t, GP_DB_GI_OH_LINEAGE o" + " where   o.successor_oh_guid=t.target_guid and   o.oh_guid= ?";
      // The default query follows lineage forward from the old home to its successor. ROLLBACK_PDB
      // reverses the join to go from successor back to the original home. maintenanceWindowPurpose
      // must be set before this call.
      if(maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")){
        sql = "select t.target_name,t.target_type " + 
        " from mgmt$target t, GP_DB_GI_OH_LINEAGE o" + " where   o.oh_guid=t.target_guid and   o.successor_oh_guid= ?";

      }


      stmt = conn.prepareStatement(sql);
      stmt.setString(1, srcCDBTargetGuid);
      rs = stmt.executeQuery();
      // Each lineage row overwrites the previous one, so with several successor homes the last row
      // returned wins.
      while (rs.next())
      {
        if ((null != this.tgtGuidProperties) && (this.tgtGuidProperties.containsKey(pdbTargetGuid)))
        {
          String cdbTargetName = rs.getString(1);
          String cdbTargetType = rs.getString(2);
          this.tgtGuidProperties.get(pdbTargetGuid).put("DEST_CDB_TARGET_NAME", cdbTargetName);
          this.tgtGuidProperties.get(pdbTargetGuid).put("DEST_CDB_TARGET_TYPE", cdbTargetType);
          String sourcePDBName = (String)this.tgtGuidProperties.get(pdbTargetGuid).get("SRC_PDB_TARGET_NAME");
          // replaceAll treats the CDB name as a regular expression and removes every match, not
          // just a leading one. For example, source PDB "cdb1_sales" with source CDB "cdb1" gives
          // "sales"; a '.' in a CDB name would match any character.
          String updatedPDBName = sourcePDBName.replaceAll(srcCDBTargetName + "_", "");
          updatedPDBName = updatedPDBName.trim();
          this.tgtGuidProperties.get(pdbTargetGuid).put("DEST_PDB_NAME", updatedPDBName);
        }
      }
    } finally {
      JDBCUtil.close(stmt, rs);
    }
  }




  /**
   * True when at least one COMPLETED window exists for poolGuid, versionId and the purpose. This
   * uses the execution-context connection rather than mConnection.
   */
  private boolean checkIfPurposeCompleted(String purpose) throws SQLException {
    String sql = "select count(*) from GP_DB_GI_TGT_MAINT_WINDOW_DEF where target_guid = ? and VERSION_ID = ? and STATUS = 'COMPLETED' and PURPOSE = ?";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    boolean result = false;
    try {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, this.poolGuid);
      stmt.setString(2, this.versionId);
      stmt.setString(3, purpose);

      int count = 0;
      rset = stmt.executeQuery();
      while (rset.next())
      {
        count = rset.getInt(1);
      }
      if (count > 0){
        result = true;
      }
    } finally {
      JDBCUtil.close(stmt, rset);
    }
    return result;
  }




/**
 * Returns null, not an empty list, when the pool has no ACTIVE single-instance or RAC database
 * members.
 */
public List<String> getActiveMembers(Connection conn) throws SQLException{
	List<String> activeMembers = null;
	String newHomeGuid = null;
	PreparedStatement stmt = null;
	ResultSet rs = null;

	stmt = conn.prepareStatement("SELECT B.TARGET_NAME FROM SSA_POOL_MEMBER_STATUS A, MGMT$TARGET B WHERE A.MEMBER_GUID = B.TARGET_GUID AND A.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME =? AND TARGET_TYPE =?) AND A.STATUS      IN  ('ACTIVE') and B.TARGET_TYPE IN ('rac_database','oracle_database')");
	stmt.clearParameters();
	stmt.setString(1, pool_name);
	stmt.setString(2, pool_type);
	rs = stmt.executeQuery();
	while (rs.next()){
		if(activeMembers == null){
			activeMembers = new ArrayList<String>();
		}
		activeMembers.add(rs.getString(1));
	}
	
    JDBCUtil.close(rs);
    JDBCUtil.close(stmt);
	return activeMembers;
}




/**
 * True when the destination CDB runs on a host that belongs to one of the zones associated with
 * the pool; rows with an empty host name do not count.
 */
private boolean isCDBPartOfZone(String poolName, String poolType, String destCDB, String destCDBType)
  throws SQLException
  {
    String sql = "select mt.HOST_NAME " +
    " from mgmt$target mt, " +
    "(select hz.host_name, hz.host_guid from SSA_XAAS_POOL_ZONE_ASSOC pz, SSA_XAAS_HOST_ZONE_ASSOC hz where pz.pool_name=?  and pz.pool_type=?" +
    " and pz.parent_zone_guid=hz.parent_zone_guid ) sq where target_name=?  and target_type=? and mt.host_name in (sq.host_name) ";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    boolean result = false;
    try {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, poolName);
      stmt.setString(2, poolType);
      stmt.setString(3, destCDB);
      stmt.setString(4, destCDBType);

      rset = stmt.executeQuery();
      while (rset.next())
      {
        String hostName = rset.getString(1);
        if (!(SsaCommonUtil.isNullOrEmpty(hostName))){
          result = true;
        }
      }
    }
    finally {
      JDBCUtil.close(stmt, rset);
    }
    return result;
  }
}
